/*
 * Speech-parsing reply: a success flag and a ParseResult, readable through getters only.
 */
package com.wz.voiceserver;

/**
 * 语音解析接口的返回
 */
public class NetResult {
	private boolean success; // 是否成功
	private ParseResult result; // 解析结果

	public boolean isSuccess() {
		return success;
	}

	public ParseResult getResult() {
		return result;
	}
}
