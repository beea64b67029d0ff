/*
 * Wraps one iFlytek SpeechSynthesizer in a process-wide singleton that reads text aloud.
 * getInstance creates the singleton on its first call with the given Context. play resets the
 * voice parameters and starts synthesis only while nothing is being spoken, and stop halts the
 * current speech.
 */
package com.wz.mobile.shop.utils.voice;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音合成器 文本转语音
 */
public class VoiceSpeaker {

    Context mContext;
    /**
     * Shared instance. The Context from the first getInstance call is the one kept; later contexts
     * are ignored.
     */
    private static VoiceSpeaker tts;

    private VoiceSpeaker(Context context) {
        this.mContext = context;
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
    }

    // 获取实例
    public static VoiceSpeaker getInstance(Context context) {
        if (tts == null) {
            tts = new VoiceSpeaker(context);
            try {
                // Pauses the caller for 50 ms, and only on the call that creates the instance. An
                // interruption is swallowed.
                Thread.sleep(50L);
            } catch (Exception localException) {
            }
        }
        return tts;
    }

    // 语音合成对象
    private SpeechSynthesizer mTts;

    // 初始化监听
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {

        }
    };


    /**
     * Returns 0 without speaking when speech is already in progress; otherwise it returns the code
     * from startSpeaking. If src is not null, it is called when speaking finishes.
     */
    public int play(String text, final SpeakerReadComplete src) {
        if (mTts.isSpeaking()) {
            return 0;
        }
        // 确保每次朗读前参数均为默认值
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");

        // 开始合成
        int code = mTts.startSpeaking(text, new SynthesizerListener() {

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int arg0, int arg1, int arg2) {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakBegin() {
            }

            @Override
            public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
            }

            @Override
            public void onCompleted(SpeechError arg0) {
                // onCompleted fires both with and without an error, and the callback runs in both
                // cases.
                if (src != null)
                    src.OnSpeakerReadComplete();
            }

            @Override
            public void onBufferProgress(int arg0, int arg1, int arg2,
                                         String arg3) {
            }
        });
        return code;
    }

    public void stop() {
        mTts.stopSpeaking();
    }

    public interface SpeakerReadComplete {
        void OnSpeakerReadComplete();
    }
}
