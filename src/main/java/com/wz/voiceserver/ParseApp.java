/*
 * The app a parsed intent maps to: a package name or system command, a class name, an action and a
 * startup parameter, all read through getters.
 */
package com.wz.voiceserver;

/**
 * 意图对应的应用
 */
public class ParseApp {
	private String packagename; // 包名，或系统指令（@runapp: 等）
	private String classname; // 类名
	private String action; // 动作
	private String startup_tag; // 启动参数

	public ParseApp(){
		
	}

	public String getPackagename() {
		return packagename;
	}

	public String getClassname() {
		return classname;
	}

	public String getAction() {
		return action;
	}

	public String getStartup_tag() {
		return startup_tag;
	}
}
