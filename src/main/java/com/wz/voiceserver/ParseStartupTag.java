/*
 * Splits a startup tag string of the form type{name,type:value}; into ParseStartup entries, one
 * per segment. Each segment is cut at its first "{", then its first ",", then its first ":".
 */
package com.wz.voiceserver;

import java.util.ArrayList;

/**
 * 启动标签解析，格式为 类型{参数名,参数类型:参数值};
 */
public class ParseStartupTag {

	/**
	 * Holds one parsed segment. The fields keep the raw substrings, untrimmed.
	 */
	public static class ParseStartup {
		String type;// 匹配类型
		String paramsname;// 关联意图参数名称
		String paramstype;// 参数类型
		String paramsvalue;// 运行参数

		public ParseStartup(String type, String paramsname, String paramstype,
				String paramsvalue) {
			this.type = type;
			this.paramsname = paramsname;
			this.paramstype = paramstype;
			this.paramsvalue = paramsvalue;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getParamsname() {
			return paramsname;
		}

		public void setParamsname(String paramsname) {
			this.paramsname = paramsname;
		}

		public String getParamstype() {
			return paramstype;
		}

		public void setParamstype(String paramstype) {
			this.paramstype = paramstype;
		}

		public String getParamsvalue() {
			return paramsvalue;
		}

		public void setParamsvalue(String paramsvalue) {
			this.paramsvalue = paramsvalue;
		}

	}

	/**
	 * Segments that lack "{", "," or ":" are dropped. Only the first comma and colon split a
	 * segment, so "open{app,int:a:b};" gives type "open", name "app", param type "int" and value
	 * "a:b". A final segment without "};" keeps its "}", so "x{n,t:1}" yields value "1}".
	 * startuptag must not be null.
	 */
	public static ArrayList<ParseStartup> parse(String startuptag) {
		String[] list = startuptag.split("\\}\\;");
		ArrayList<ParseStartup> startups = new ArrayList<ParseStartup>();
		for (String l : list) {
			if (l == null)
				continue;

			int i = l.indexOf("{", 0);
			if (i > -1) {
				String type = l.substring(0, i);
				if (type != null) {
					// Line breaks and tabs are stripped from the type only.
					type = type.replaceAll("\n|\r|\t", "");
				}
				l = l.substring(i + 1);
				i = l.indexOf(",", 0);
				if (i > -1) {
					String paramsname = l.substring(0, i);
					l = l.substring(i + 1);
					i = l.indexOf(":", 0);
					if (i > -1) {
						String paramstype = l.substring(0, i);
						l = l.substring(i + 1);
						String paramsvalue = l;
						ParseStartup startup = new ParseStartup(type,
								paramsname, paramstype, paramsvalue);
						startups.add(startup);
					}
				}
			}
		}
		return startups;
	}

}
