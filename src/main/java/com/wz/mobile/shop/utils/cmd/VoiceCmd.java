/*
 * Decodes a JSON result with Gson and runs each ParseIntent's app list through
 * VCSDispose.runAppCmd in order, stopping at the first list that returns 1 or 2. ThreadTeskObj
 * holds the state of one command together with a wait/notify completion latch.
 */
package com.wz.mobile.shop.utils.cmd;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.wz.voiceserver.NetResult;
import com.wz.voiceserver.ParseIntent;
import com.wz.voiceserver.ParseResult;

public class VoiceCmd {
    private static void logv(String txt) {
        Log.v("VCService", txt);
    }

    private static void SpeakText(String txt){
    }	
	
	/**
	 * Inner (non-static) class, so each instance needs an enclosing VoiceCmd. lock blocks until
	 * unlock sets isCompleted; an interrupted wait is printed and waiting resumes. The flag is
	 * never reset, so an object completes only once.
	 */
	class ThreadTeskObj {
        public String text = null;//指令内容
        public String result = null;//语音结果（json格式）
        public String webmsg = "";
        public String topAppPKname = null;//最上层运行app包名称
        public boolean isTopAppPermission = false;//当前最上层应用程序是否获得系统权限
        public ParseResult praseResult = null;
        public String runAppPKname = null;
        public String runAppText = null;
        public int runCount = 0;//运行次数
        public int rNum = -1;//0：表示成功，非0表示失败
        public boolean isTopAppSupper =false;
        boolean isCompleted = false;

        public ThreadTeskObj(String text) {
            this.text = text;
        }

        public synchronized void lock() {
            while (!isCompleted) {
                try {
                    wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        public synchronized void unlock() {
            isCompleted = true;
            notifyAll();
        }

    }

    /**
     * Returns 1 or 2 as passed up from runAppCmd. Returns -2 when the result is unsuccessful or
     * empty, when no entry succeeds, or when any exception occurs; a null script makes Gson return
     * null, and the resulting exception is caught.
     */
    public static int runVoiceResult(Context context,String sciprt){
        try {
            NetResult netResult =new Gson().fromJson(sciprt, NetResult.class);
            final ParseResult praseResult = netResult.getResult();
            if (netResult.isSuccess() && praseResult != null) {
                logv("指令成功识别!");
                logv(praseResult.getTimelog());
                for (ParseIntent pi : praseResult.getParselist()) {
                    if (pi != null) {
                        // The application context is passed on, which is why startActivityIntent
                        // adds NEW_TASK.
                        int retcode =
                        VCSDispose.runAppCmd(pi.getApplist(),
                            context.getApplicationContext());
                        switch (retcode) {
                            case 1: {
                                logv("优先指令处理成功!");
                                return 1;
                            }
                            case 2://表明当前命令执行成功，而且需要等待语音运行完成后才能继续运行
                            {
                                logv("优先指令处理成功!需传递２级参数.");
                                return 2;
                            }
                            default:
                                break;
                        }
                    }
                }
                logv("当前指令下的应用无法正确执行，系统自动结束指令.");
                SpeakText("很报歉，您的指令我没有找到!");
            } else {
                logv("不能识别的指令!");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return -2;
    }
	
	
}
