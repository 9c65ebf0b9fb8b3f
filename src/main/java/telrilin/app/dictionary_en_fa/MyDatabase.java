/*
 * Opens the app's SQLite database, which SQLiteAssetHelper supplies from the packaged bank.sqlite
 * asset, at version 1.
 */
package telrilin.app.dictionary_en_fa;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "bank.sqlite";
    private static final int DATABASE_VERSION = 1;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

}
