/*
 * Builds the main screen from the app's SQLite database. Word and product rows are first copied
 * into per-column string arrays, and only then is the database closed. The arrays feed two list
 * adapters. Tapping a word hands the English text from that row to PlayActivity through a static
 * field and then starts it. The settings button opens SettingsActivity.
 */
package telrilin.app.dictionary_en_fa;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MyDatabase myDatabase = new MyDatabase(this);
        SQLiteDatabase db = myDatabase.getReadableDatabase();
        // Column order is significant: indexes 0, 1 and 2 of the result are passed to Word_Adapter
        // in exactly this order, and products likewise.
        String[][] words = readColumns(db, "SELECT word, fa_or_en, en FROM words");
        String[][] products = readColumns(db, "SELECT title, description, link, img FROM products");
        myDatabase.close();

        ListView list_Words = findViewById(R.id.list_Words);
        list_Words.setAdapter(new Word_Adapter(this, words[0], words[1], words[2]));
        list_Words.setOnItemClickListener((parent, view, position, id) -> {
            TextView txtEn = view.findViewById(R.id.txt_En_For_Speech);
            // PlayActivity receives the text through this static field rather than an Intent
            // extra, so it must be assigned before startActivity.
            PlayActivity.txtEn = txtEn.getText().toString();
            startActivity(new Intent(this, PlayActivity.class));
        });

        ListView list_Products = findViewById(R.id.list_Products);
        list_Products.setAdapter(new MyAdapter(this, products[0], products[1], products[2], products[3]));

        findViewById(R.id.btn_Settings).setOnClickListener(
                v -> startActivity(new Intent(this, SettingsActivity.class)));
    }

    // One array per column, each holding that column for every row.
    private static String[][] readColumns(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        // Both sizes come from the cursor up front, so a query with no rows yields one empty array
        // per column.
        String[][] columns = new String[cursor.getColumnCount()][cursor.getCount()];
        while (cursor.moveToNext()) {
            for (int i = 0; i < columns.length; i++) {
                // Cursor positions run from 0 to count-1, so each row lands at the same index in
                // every column; for example, the third row fills columns[0][2], columns[1][2] and
                // so on.
                columns[i][cursor.getPosition()] = cursor.getString(i);
            }
        }
        cursor.close();
        return columns;
    }
}
