/*
 * Collects the outcome of one parse: a result code, the list of ParseIntent results, and two text
 * logs that grow line by line.
 */
package com.wz.voiceserver;

import java.util.ArrayList;

public class ParseResult {
	public final static int RESULTCODE_DBERROR = -1;
	public final static int RESULTCODE_NULL = 0;
	public final static int RESULTCODE_SUCCES = 1;
	/**
	 * Stays RESULTCODE_NULL until setResultcode changes it.
	 */
	int resultcode = RESULTCODE_NULL;// 解析结果
	String resultlog = "";// 结果信息
	String timelog = "";// 时间轴信息
	long usetime = 0;//解析耗时

	public int getResultcode() {
		return resultcode;
	}

	public void setResultcode(int resultcode) {
		this.resultcode = resultcode;
	}

	public String getResultlog() {
		return resultlog;
	}

	public void setResultlog(String resultlog) {
		this.resultlog = resultlog;
	}

	public long getUsetime() {
		return usetime;
	}

	public void setUsetime(long usetime) {
		this.usetime = usetime;
	}


	public ArrayList<ParseIntent> getParselist() {
		return parselist;
	}

	public void setParselist(ArrayList<ParseIntent> parselist) {
		this.parselist = parselist;
	}

	ArrayList<ParseIntent> parselist = null;

	/**
	 * Appends log and a newline to resultlog.
	 */
	public void println(String log) {
		this.resultlog += log + "\n";
	}
	/**
	 * Here usetime is a start time in milliseconds, not the field of the same name, which stays
	 * unchanged. The elapsed time is logged in seconds; for example, a start 1500 ms ago gives
	 * "load time:1.5s".
	 */
	public void printlntime(long usetime,String timemsg) {
		this.timelog += (timemsg + " time:" + (((double)System.currentTimeMillis() - usetime) / 1000) +"s"+ "\n");
	}

	public String getTimelog() {
		return timelog;
	}

	public void setTimelog(String timelog) {
		this.timelog = timelog;
	}

	@Override
	public String toString() {
		String format = "ParseResult{resultcode:%d\nusetime:%d\nnresultlog:%s\ntimelog:%s}";
		return String.format(format, resultcode, usetime,resultlog,timelog);
		
	}
}
