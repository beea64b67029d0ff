/*
 * Runs one iFlytek dictation session at a time and returns the recognized Mandarin text through a
 * VoiceTextCall. mIat doubles as the busy flag: getVoiceText creates a recognizer only while mIat
 * is null, and the listener clears it on an error or on the last result. Partial results arrive as
 * JSON, which Gson parses into the nested Result classes, and their words accumulate until the
 * chunk marked last. Whether a session ends in success or in cancel depends on which stop method
 * ran before that last chunk.
 */
package com.wz.mobile.shop.utils.voice;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.List;

/**
 * 语音识别器
 */
public class VoiceSpeecher {
    /**
     * Holds the current session's recognizer, or null when no session is running.
     */
    private SpeechRecognizer mIat = null;

    /**
     * Stops listening and clears mIat. When the final result then arrives, the listener sees null
     * and reports OnVoiceTextCancel instead of the text.
     */
    public void stopVoiceText() {
        if (mIat != null) {
            mIat.stopListening();
            mIat = null;
        }
    }

    /**
     * Stops listening but keeps mIat, so the final result is still delivered through
     * OnVoiceTextSucess. Until that happens, a new getVoiceText call returns -1.
     */
    public void stopVoice() {
        if (mIat != null) {
            mIat.stopListening();
        }
    }

    /**
     * Returns -1 while a session is active; otherwise it returns the code from startListening. A
     * new listener is built for each session.
     */
    public int getVoiceText(Context context, final VoiceTextCall call) {
        if (mIat != null) {
            return -1;
        } else {
            mIat = SpeechRecognizer.createRecognizer(context, null);

            // 设置领域：听写
            mIat.setParameter("domain", "iat");
            // 设置识别语言：中文
            mIat.setParameter("language", "zh_cn");
            // 设置口音：普通话
            mIat.setParameter("accent", "mandarin ");

            // 听写监听器，回调该方法时，通知调用者通过 results.getResultString()解析返回结果
            RecognizerListener mRecoListener = new RecognizerListener() {
                // Collects words across all partial results of one session. Each session gets a
                // new listener, and so starts with an empty buffer.
                private StringBuffer sBuffer = new StringBuffer();

                @Override
                // 识别回调错误.
                public void onError(SpeechError arg0) {
                    arg0.getPlainDescription(true);
                    mIat = null;// 必须有 ，不然重复录入的时候mIat为失败。

                    // Error code 10118 is reported as a success with empty text. Every other error
                    // goes to OnVoiceTextError with its description.
                    if (arg0.getErrorCode() == 10118) {
                        call.OnVoiceTextSucess("");
                    } else
                        call.OnVoiceTextError(arg0.getErrorDescription());
                }

                // 事件回调
                @Override
                public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

                }

                // 开始录音
                @Override
                public void onBeginOfSpeech() {

                }

                @Override
                public void onEndOfSpeech() {

                }

                // 解析说话内容
                @Override
                public void onResult(RecognizerResult results, boolean islast) {
                    Gson gson = new Gson();
                    Result result = gson.fromJson(results.getResultString(),
                            Result.class);

                    List<Result.TWs> tws = result.getWs();
                    // Every candidate of every word is appended, not only the first candidate of
                    // each word.
                    for (Result.TWs ws : tws) {
                        List<Result.TWs.TCw> tcws = ws.getCw();
                        for (Result.TWs.TCw tcw : tcws) {
                            sBuffer.append(tcw.getW());
                        }
                    }
                    // Only the chunk marked last ends the session; earlier chunks just extend
                    // sBuffer.
                    if (result.getLs()) {
                        if (mIat != null) {
                            mIat = null;
                            call.OnVoiceTextSucess(sBuffer.toString());
                        } else {
                            call.OnVoiceTextCancel();
                        }
                    }
                }

                // 音量回调
                @Override
                public void onVolumeChanged(int volume, byte[] data) {
                    call.onVolumeChanged(volume, data);
                }
            };

            return mIat.startListening(mRecoListener);
        }
    }

    public interface VoiceTextCall {
        public void OnVoiceTextError(String errorMsg);

        public void OnVoiceTextSucess(String resultMsg);

        public void OnVoiceTextCancel();

        public void onVolumeChanged(int volume, byte[] data);

    }

    /**
     * Gson target for one recognition chunk. Gson fills the fields by matching JSON names, and
     * this code reads only ws and ls.
     */
    public static class Result {

        private Integer bg;
        /**
         * 标记是否为最后一块结果
         **/
        private Boolean ls;
        private Integer sn;
        /**
         * 识别结果中的词列表
         **/
        private List<Result.TWs> ws;
        private Integer ed;

        public void setWs(List<Result.TWs> value) {
            this.ws = value;
        }

        public List<Result.TWs> getWs() {
            return this.ws;
        }

        public void setSn(Integer value) {
            this.sn = value;
        }

        public Integer getSn() {
            return this.sn;
        }

        public void setLs(Boolean value) {
            this.ls = value;
        }

        public Boolean getLs() {
            return this.ls;
        }

        public void setBg(Integer value) {
            this.bg = value;
        }

        public Integer getBg() {
            return this.bg;
        }

        public void setEd(Integer value) {
            this.ed = value;
        }

        public Integer getEd() {
            return this.ed;
        }

        public static class TWs {

            private Integer bg;
            /**
             * 该词的候选结果
             **/
            private List<TWs.TCw> cw;

            public void setCw(List<TWs.TCw> value) {
                this.cw = value;
            }

            public List<TWs.TCw> getCw() {
                return this.cw;
            }

            public void setBg(Integer value) {
                this.bg = value;
            }

            public Integer getBg() {
                return this.bg;
            }

            public static class TCw {

                private Integer sc;
                /**
                 * 识别得到的结果
                 **/
                private String w;

                public void setW(String value) {
                    this.w = value;
                }

                public String getW() {
                    return this.w;
                }

                public void setSc(Integer value) {
                    this.sc = value;
                }

                public Integer getSc() {
                    return this.sc;
                }

            }
        }
    }
}
