/*
 * Builds one row per word from three parallel arrays: the word, a flag for its language, and an
 * English string. The Words array sets the item count, so the other two arrays need at least that
 * many entries. A flag equal to "En" puts the word in the English view. Any other value, null
 * included, puts it in the Persian view.
 */
package telrilin.app.dictionary_en_fa;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Word_Adapter extends ArrayAdapter<String> {
    private final Activity context;
    String[] Words;
    String[] Fa_Or_En;
    String[] en;
    /**
     * Reassigned on every getView call, so these fields only refer to the most recently built row.
     */
    TextView txtWordsFa, txtWordsEn, txtEn;

    public Word_Adapter(Activity context, String[] Words, String[] Fa_Or_En, String[] en) {
        super(context, R.layout.word_list, Words);
        this.context = context;
        this.Words = Words;
        this.Fa_Or_En = Fa_Or_En;
        this.en = en;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.word_list, null, true);

        txtWordsFa = rowView.findViewById(R.id.txt_Words_Fa);
        txtWordsEn = rowView.findViewById(R.id.txt_Words_En);

        txtEn = rowView.findViewById(R.id.txt_En_For_Speech);
        // This is set on every row, whatever the flag says.
        txtEn.setText(en[position]);

        try {
            // The font is loaded from assets again for each row. If the asset is missing, the
            // exception is caught, the default typeface stays, and the row is still returned.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/vazir.ttf");
            txtWordsFa.setTypeface(typeface);
            txtWordsEn.setTypeface(typeface);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Calling equals on the literal keeps a null flag from throwing. Only the chosen view gets
        // text; the other keeps whatever the layout gives it.
        if ("En".equals(Fa_Or_En[position])) {
            txtWordsEn.setText(Words[position]);
        } else {
            txtWordsFa.setText(Words[position]);
        }

        return rowView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

}
