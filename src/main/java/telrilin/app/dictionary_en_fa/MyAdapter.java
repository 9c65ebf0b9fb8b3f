/*
 * Builds each list row from four parallel string arrays: a name, a description, a tappable link
 * and an image. The image is drawn by a WebView from a small HTML page. The title array sets the
 * adapter's item count, and getView reads the other three arrays at the same position, so each
 * must be at least as long as title.
 */
package telrilin.app.dictionary_en_fa;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MyAdapter extends ArrayAdapter<String> {
    private final Activity context;
    String[] title;
    String[] description;
    String[] link;
    String[] img;
    /**
     * These fields are overwritten on every getView call, so they only ever refer to the views of
     * the last row built.
     */
    TextView txtName, txt_Url;
    WebView WebView_Img;

    public MyAdapter(Activity context, String[] title, String[] description, String[] link, String[] img) {
        // Passing title makes getCount equal title.length; a shorter description, link or img
        // array throws ArrayIndexOutOfBoundsException for the later rows.
        super(context, R.layout.item, title);
        this.context = context;
        this.title = title;
        this.description = description;
        this.link = link;
        this.img = img;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on each call; the recycled view passed in is ignored.
        View rowView = inflater.inflate(R.layout.item, null, true);

        txtName = rowView.findViewById(R.id.txt_name);
        TextView txtSub = rowView.findViewById(R.id.txtSub);

        txt_Url = rowView.findViewById(R.id.txt_Url);

        WebView_Img = rowView.findViewById(R.id.img_Products);

        String txt_name = title[position];
        String txt_sub = description[position];
        String Str_Url = link[position];
        String Str_Img = img[position];

        txtName.setText(txt_name);
        txtSub.setText(txt_sub);
        // The URL serves as both the href and the visible text; LinkMovementMethod on the next
        // line is what lets a tap on that text follow the link.
        txt_Url.setText(Html.fromHtml("<a href=" + Str_Url + ">" + Str_Url + "</a>"));
        txt_Url.setMovementMethod(LinkMovementMethod.getInstance());

        // Width and height of 100% stretch the image over the whole WebView, and the zero body
        // margin and padding remove the default gap around it.
        String dataString = "<html><body style=\"margin: 0; padding: 0\"><img src=\"" + Str_Img + "\" height=\"100%\" width=\"100%\"></body></html>";
        WebView_Img.loadDataWithBaseURL(null, dataString, "text/html", "utf-8", null);

        // A transparent WebView lets the row background show through where the image leaves space.
        WebView_Img.setBackgroundColor(Color.TRANSPARENT);
        return rowView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
