/*
 * Plain data holder for one parsed voice intent. It holds the command, acceptance type,
 * priorities, app code, keyword and parameter strings, plus an optional list of ParseApp entries.
 * Values are filled through setters or copied from another instance, and toString gives a one-line
 * summary for logs.
 */
package com.wz.voiceserver;

import java.util.ArrayList;

/**
 * 意图实体
 */
public class ParseIntent {
	private long id = 0; // 本地ID
	private long intent_id; // 意图指令
	private long cmdtype; // 受理类型
	private long priority; // 优先级
	private long apptype_id; // 应用代码
	private int isinclude;
	private int exepriority;
	
	/**
	 * Values used for cmdtype.
	 */
	public static final int CMDTYPE_ZJYT = 1;//主机语音
	public static final int CMDTYPE_CKYT = 2;//厂库语音
	public static final int CMDTYPE_QTYT = 3;//其他语音

	/**
	 * Leaves every field at its default: numbers are 0, and strings and applist are null.
	 */
	public ParseIntent(){
		
	}
	private String keyword; // 关键字
	private int orderid;
	private String params; // 语音配置参数
	private String paramsValue; // 参数值
	private String defparams;// 默认参数

	private int iscovertparams; // 参数值是否需要转换

	private ArrayList<ParseApp> applist = null; // 应用
	
	/**
	 * Copies the number and string fields from source, which must not be null. exepriority and
	 * applist are not copied, so the copy has exepriority 0 and applist null.
	 */
	public ParseIntent(ParseIntent source){
		this.id = source.id;
		this.intent_id = source.intent_id;
		this.cmdtype = source.cmdtype;
		this.priority = source.priority;
		this.apptype_id = source.apptype_id;
		this.isinclude = source.isinclude;
		this.keyword = source.keyword;
		this.orderid = source.orderid;
		this.params = source.params;
		this.paramsValue = source.paramsValue;
		this.defparams = source.defparams;
		this.iscovertparams = source.iscovertparams;
	}
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getIntent_id() {
		return intent_id;
	}

	public void setIntent_id(long intent_id) {
		this.intent_id = intent_id;
	}

	public long getCmdtype() {
		return cmdtype;
	}

	public void setCmdtype(long cmdtype) {
		this.cmdtype = cmdtype;
	}

	public long getPriority() {
		return priority;
	}

	public void setPriority(long priority) {
		this.priority = priority;
	}

	public long getApptype_id() {
		return apptype_id;
	}

	public void setApptype_id(long apptype_id) {
		this.apptype_id = apptype_id;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getOrderid() {
		return orderid;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public int getIsinclude() {
		return isinclude;
	}

	public void setIsinclude(int isinclude) {
		this.isinclude = isinclude;
	}

	public String getParamsValue() {
		return paramsValue;
	}

	public void setParamsValue(String paramsValue) {
		this.paramsValue = paramsValue;
	}

	public String getDefparams() {
		return defparams;
	}

	public void setDefparams(String defparams) {
		this.defparams = defparams;
	}

	public int getIscovertparams() {
		return iscovertparams;
	}

	public void setIscovertparams(int iscovertparams) {
		this.iscovertparams = iscovertparams;
	}

	/**
	 * Returns the stored list reference itself, so a caller's changes to it show up here.
	 */
	public ArrayList<ParseApp> getApplist() {
		return applist;
	}

	public void setApplist(ArrayList<ParseApp> applist) {
		this.applist = applist;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("意图指令:");
		sb.append(this.intent_id);
		sb.append(" ");
		sb.append("应用代码:");
		sb.append(this.apptype_id);
		sb.append(" ");
		sb.append("受理类型:");
		sb.append(this.cmdtype);
		sb.append(" ");
		sb.append("关键字:");
		sb.append(this.keyword);
		sb.append(" ");
		sb.append("语音参数:");
		sb.append(this.params);
		sb.append(" ");
		sb.append("参数值:");
		sb.append(this.paramsValue);
		sb.append(" ");
		sb.append("默认参数:");
		sb.append(this.defparams);
		sb.append("}");
		
		return sb.toString();
	}
	public int getExepriority() {
		return exepriority;
	}
	public void setExepriority(int exepriority) {
		this.exepriority = exepriority;
	}
 
}
