// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served by any registry.
// There is no speech service here: speaking says nothing and completes at once, on the main looper.
// Only a test reads what it was last asked to say, with getSpokenText.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Runnable mSession;

    private static String sSpokenText;

    private SpeechSynthesizer() {
    }

    /** For tests: the text of the last startSpeaking call. */
    public static String getSpokenText() {
        return sSpokenText;
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mMain.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    /**
     * Key and value are ignored here and always give true, so a voice or speed set here has no
     * effect, unlike iFlytek's SDK.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        sSpokenText = text;
        mSession = new Runnable() {
            @Override
            public void run() {
                mSession = null;
                listener.onSpeakBegin();
                listener.onCompleted(null);
            }
        };
        mMain.post(mSession);
        return 0;
    }

    public boolean isSpeaking() {
        return mSession != null;
    }

    public void stopSpeaking() {
        if (mSession != null) {
            mMain.removeCallbacks(mSession);
            mSession = null;
        }
    }
}
