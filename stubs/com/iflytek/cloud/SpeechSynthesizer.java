// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served by any registry.
// There is no speech service here: speaking says nothing and completes at once, on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Runnable mSession;

    private SpeechSynthesizer() {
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

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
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
