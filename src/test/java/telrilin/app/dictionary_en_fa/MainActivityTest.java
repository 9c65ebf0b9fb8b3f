/*
 * Robolectric tests that build MainActivity against the app's seeded data, which has six words
 * with "book" at position 3 and "Green Cards" at product position 1. They check what each list row
 * shows, that a tap reaches PlayActivity, and how PlayActivity reacts to each engine init status
 * and to empty text. PlayActivity.txtEn is static, so a value set in one step carries into later
 * PlayActivity setups.
 */
package telrilin.app.dictionary_en_fa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test instance per test, so each test gets a freshly created and resumed
     * MainActivity.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private View row(int list, int position) {
        ListView listView = main.findViewById(list);
        // Passing null as the recycled view makes the adapter inflate a new row, so the row
        // reflects only that position.
        return listView.getAdapter().getView(position, null, listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns from the queue, so a second call sees the next
        // started activity, not the same one.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void wordsListShowsEveryRowInItsLanguageView() {
        assertEquals(6, ((ListView) main.findViewById(R.id.list_Words)).getCount());
        View en = row(R.id.list_Words, 0);
        assertEquals("hello", text(en, R.id.txt_Words_En));
        // An English row fills only the English view. The Farsi row below is the reverse, yet its
        // speech view still holds the English word the click handler passes on.
        assertEquals("", text(en, R.id.txt_Words_Fa));
        assertEquals("fonts/vazir.ttf", shadowOf(((TextView) en.findViewById(R.id.txt_Words_En))
                .getTypeface()).getFontDescription().getFamilyName());
        View fa = row(R.id.list_Words, 1);
        assertEquals("سلام", text(fa, R.id.txt_Words_Fa));
        assertEquals("", text(fa, R.id.txt_Words_En));
        assertEquals("hello", text(fa, R.id.txt_En_For_Speech));
    }

    // Nothing may be spoken before the engine reports that it is ready.
    private ShadowTextToSpeech play(int status) {
        Activity play = Robolectric.setupActivity(PlayActivity.class);
        // This is the engine PlayActivity created during setup; init is fired by hand below with
        // the chosen status.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertNull(tts.getLastSpokenText());
        tts.getOnInitListener().onInit(status);
        // The activity is expected to finish once it has handled init.
        assertTrue(play.isFinishing());
        return tts;
    }

    @Test
    public void tappingAWordSpeaksItsEnglish() {
        ListView list = main.findViewById(R.id.list_Words);
        // The handler reads the speech view from the clicked view, so a real row view must be
        // passed here.
        list.performItemClick(row(R.id.list_Words, 3), 3, 3);
        assertEquals(PlayActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Without English availability, a SUCCESS init shows the second toast and requests a TTS
        // data install instead of speaking.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        assertEquals("book", play(TextToSpeech.SUCCESS).getLastSpokenText());
    }

    @Test
    public void playSpeaksErrorForEmptyTextAndReportsEngineFailures() {
        PlayActivity.txtEn = "";
        // An ERROR status from init produces the first toast message.
        play(TextToSpeech.ERROR);
        assertEquals("بروز خطا در تلفط لغت، لطفاً دوباره امتحان کنید.", ShadowToast.getTextOfLatestToast());

        play(TextToSpeech.SUCCESS);
        assertEquals("متأسفانه امکان تلفط برروی دستگاه شما وجود ندارد.", ShadowToast.getTextOfLatestToast());
        // The install request is the intent queued after the tap-free setup, so it is the first
        // one started here.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, nextStarted().getAction());

        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // Once English is available, empty text makes the activity speak the literal "Error".
        assertEquals("Error", play(TextToSpeech.SUCCESS).getLastSpokenText());
    }

    @Test
    public void productsListShowsEachRowWithItsImage() {
        View product = row(R.id.list_Products, 1);
        assertEquals("Green Cards", text(product, R.id.txt_name));
        assertEquals("Flash cards to practise words", text(product, R.id.txtSub));
        assertEquals("https://example.com/cards", text(product, R.id.txt_Url));
        WebView img = product.findViewById(R.id.img_Products);
        // The image is drawn as HTML in a WebView whose img tag points into the asset images
        // folder.
        assertTrue(shadowOf(img).getLastLoadDataWithBaseURL().data
                .contains("src=\"file:///android_asset/images/green.png\""));
    }

    @Test
    public void settingsButtonOpensSettingsWithNoTitle() {
        main.findViewById(R.id.btn_Settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        Activity settings = Robolectric.setupActivity(SettingsActivity.class);
        // SettingsActivity must request the no-title window feature.
        assertTrue(settings.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    }
}
