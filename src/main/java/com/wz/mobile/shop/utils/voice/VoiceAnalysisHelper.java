/*
 * Maps recognized speech text to an app function using a keyword table that is loaded from the
 * SpeechConfig.txt asset when the class is first used. Each config line "keyword,TYPE" becomes one
 * entry in an insertion-ordered map. analysisText scans that map in file order and builds a
 * VoiceResultBean for the first keyword found in the text. A keyword ending in "*" asks for the
 * text after the keyword as the result; any other keyword gives the keyword itself.
 */
package com.wz.mobile.shop.utils.voice;

import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.App;
import com.wz.mobile.shop.bean.VoiceResultBean;
import com.wz.mobile.shop.enums.FunctionType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class VoiceAnalysisHelper {

    /**
     * Holds each keyword as written in the config, stars kept, with its function type. The
     * LinkedHashMap keeps file order, which decides which keyword wins when several match.
     */
    private static Map<String, FunctionType> mTypeMap;

    static {
        init();
    }

    /**
     * Puts a fresh map in place, so calling this again reloads the asset. Lines without exactly
     * one comma are skipped. A type name that is not a FunctionType constant makes valueOf throw
     * IllegalArgumentException, which the IOException handler does not catch.
     */
    public static void init() {

        mTypeMap = new LinkedHashMap<String, FunctionType>();
        try {

            InputStream is = App.self.getAssets().open("SpeechConfig.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);

            String lineStr = null;
            while ((lineStr = br.readLine()) != null) {
                String[] bodys = lineStr.split(",");
                if (bodys.length == 2) {
                    String key = bodys[0];
                    String type = bodys[1];
                    mTypeMap.put(key, FunctionType.valueOf(type));
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no keyword occurs in text, and text must not be null. Every "*" is removed
     * before the containment test. For example, "play*" matches "please play music" and the result
     * text is " music", which is what follows the first "play".
     */
    public static VoiceResultBean analysisText(String text) {
        VoiceResultBean resultBean = null;
        for (String key : mTypeMap.keySet()) {
            String k = key.replace("*", "");
            if (text.contains(k)) {
                FunctionType functionType = mTypeMap.get(key);
                resultBean = new VoiceResultBean();
                resultBean.setKey(k);
                resultBean.setKeyConfig(key);
                resultBean.setText(text);
                resultBean.setFunctionType(functionType);

                if (key.endsWith("*")) {
                    if(text.startsWith(k)){
                        resultBean.setResultText(substring(text,k,null));
                    }else{
                        resultBean.setResultText(substring(text,k,null));
                    }

                } else {
                    resultBean.setResultText(k);
                }

                break;
            }
        }
        return resultBean;
    }

    /**
     * Starts the cut right after the first occurrence of startStr, or at index 0 when startStr is
     * empty or absent. Empty data is returned unchanged.
     */
    private static String substring(String data, String startStr, String endStr) {
        if (!StringUtil.isEmpty(data)) {
            int startIndex = 0;
            int endIndex = data.length();
            if (!StringUtil.isEmpty(startStr)) {
                int index = data.indexOf(startStr);
                if (index != -1) {
                    startIndex = index + startStr.length();
                }
            }
            if (!StringUtil.isEmpty(endStr)) {
                int index = data.lastIndexOf(endStr, startIndex);
                if (index != -1) {
                    endIndex = index;
                }
            }
            data = data.substring(startIndex, endIndex);
        }
        return data;
    }
}
