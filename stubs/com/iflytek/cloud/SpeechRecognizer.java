// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served by any registry.
// There is no speech service here: a session hears nothing, so it reports the begin and end of speech
// and then error 10118 (nothing heard), on the main looper. Only a test may give it words to hear,
// with setHeardText; they then come as one result chunk followed by the last, empty chunk.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {

    private static String sHeardText;

    private final Handler mMain = new Handler(Looper.getMainLooper());

    private SpeechRecognizer() {
    }

    /** For tests: the words that the following sessions hear (null: nothing). */
    public static void setHeardText(String text) {
        sHeardText = text;
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mMain.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /**
     * Key and value are ignored here and always give true, whereas iFlytek's SDK applies a
     * parameter to the sessions that follow.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        final String heard = sHeardText;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                if (heard == null || heard.isEmpty()) {
                    listener.onError(new SpeechError(10118, "no speech heard"));
                } else {
                    listener.onResult(new RecognizerResult(chunk(heard, false)), false);
                    listener.onResult(new RecognizerResult(chunk(null, true)), true);
                }
            }
        });
        return 0;
    }

    public void stopListening() {
    }

    private static String chunk(String words, boolean last) {
        try {
            JSONArray ws = new JSONArray();
            if (words != null) {
                ws.put(new JSONObject().put("bg", 0)
                        .put("cw", new JSONArray().put(new JSONObject().put("sc", 0).put("w", words))));
            }
            return new JSONObject().put("sn", last ? 2 : 1).put("ls", last).put("bg", 0).put("ed", 0)
                    .put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
