/*
 * Speaks one English word aloud and then closes itself. The static field txtEn must already hold
 * the word when onInit runs, because onInit reads it there. onCreate only starts the TextToSpeech
 * engine. Its asynchronous onInit callback sets English and then either speaks the word or shows a
 * toast. onDestroy stops and releases the shared static engine.
 */
package telrilin.app.dictionary_en_fa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class PlayActivity extends Activity implements TextToSpeech.OnInitListener {

    public static TextToSpeech textToSpeech;

    /**
     * Null or empty is spoken as "Error" by convertTextToSpeech.
     */
    static String txtEn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The constructor returns before the engine is ready. This activity is passed as the
            // listener, so onInit receives the status later.
            textToSpeech = new TextToSpeech(this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            int result = textToSpeech.setLanguage(Locale.ENGLISH);

            textToSpeech.setSpeechRate(1.0f);
            textToSpeech.setPitch(1.0f);

            // Only these two results stop the word from being spoken; they show a toast and open
            // the system screen for installing voice data. Any other result from setLanguage goes
            // on to speak.
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {

                Toast.makeText(getBaseContext(), "متأسفانه امکان تلفط برروی دستگاه شما وجود ندارد.", Toast.LENGTH_SHORT).show();

                Intent install = new Intent();
                install.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(install);

            } else {
                convertTextToSpeech(txtEn);
            }
        } else {

            Toast.makeText(getBaseContext(), "بروز خطا در تلفط لغت، لطفاً دوباره امتحان کنید.", Toast.LENGTH_SHORT).show();

        }
        // The word is spoken only once the engine is ready; the activity ends on every path.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The engine can be null here if its constructor threw in onCreate.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    /**
     * QUEUE_FLUSH drops any speech still queued. The loop below holds this thread until isSpeaking
     * turns false. A further one-second sleep follows before finish.
     */
    private void convertTextToSpeech(String txt) {
        if (txt == null || "".equals(txt)) {
            txt = "Error";
        }

        textToSpeech.speak(txt, TextToSpeech.QUEUE_FLUSH, null);

        // Busy-wait until speech output has finished
        while (textToSpeech.isSpeaking()) {
        }

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        finish();
    }
}
