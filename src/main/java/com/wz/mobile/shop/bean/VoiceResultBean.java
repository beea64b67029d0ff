/*
 * Records how a spoken text matched the speech configuration: the matched key and its config
 * entry, the original and result texts, and the function to run. Every field can only be written,
 * one at a time through its setter.
 */
package com.wz.mobile.shop.bean;

import com.wz.mobile.shop.enums.FunctionType;

/**
 * What a spoken text was matched to in the speech configuration.
 */
public class VoiceResultBean extends BaseBean {

    private String key;
    private String keyConfig;
    private String text;
    private String resultText;
    /**
     * Stored as the FunctionType enum, so only the values that type defines can be held.
     */
    private FunctionType functionType;

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyConfig(String keyConfig) {
        this.keyConfig = keyConfig;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setFunctionType(FunctionType functionType) {
        this.functionType = functionType;
    }
}
