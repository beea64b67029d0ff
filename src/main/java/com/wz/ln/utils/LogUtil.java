/*
 * Thin wrappers over android.util.Log that drop a message when debug logging is off or the message
 * is null. The varargs overloads first expand msg with String.format, and fall back to the raw
 * text if formatting throws. Each level keeps the same tag-first argument order as Log.
 */
package com.wz.ln.utils;

import android.util.Log;

import com.wz.ln.Ln;

public class LogUtil {

	/**
	 * Read once when the class loads, so a debug setting that changes later is never seen here.
	 */
	private static boolean isPrintLog = Ln.isDebug();

	public static void i(String PAGETAG, String msg) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.i(PAGETAG, msg);
		}
	}

	/** 打印日志 */
	public static void i(String PAGETAG, String msg, Throwable e) {
		if (null == msg)
			return;
		if (isPrintLog) {
			Log.i(PAGETAG, msg, e);
		}
	}

	public static void d(String PAGETAG, String msg) {
		if (null == msg)
			return;
		if (isPrintLog) {
			Log.d(PAGETAG, msg);
		}
	}

	public static void e(String PAGETAG, String msg) {
		if (null == msg)
			return;
		if (isPrintLog) {
			Log.e(PAGETAG, msg);
		}
	}

	public static void e(String PAGETAG, String msg, Throwable e) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.e(PAGETAG, msg, e);
		}
	}

	public static void v(String PAGETAG, String msg) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.v(PAGETAG, msg);
		}
	}

	public static void v(String PAGETAG, String msg, Object... values) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.v(PAGETAG, format(msg, values));
		}
	}

	/**
	 * A call passing one Throwable after msg never reaches this overload: Java picks the
	 * fixed-arity Throwable overload before any varargs one, so the stack trace is kept.
	 */
	public static void i(String PAGETAG, String msg, Object... values) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.i(PAGETAG, format(msg, values));
		}
	}

	public static void d(String PAGETAG, String msg, Object... values) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.d(PAGETAG, format(msg, values));
		}
	}

	public static void w(String PAGETAG, String msg, Object... values) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.w(PAGETAG, format(msg, values));
		}
	}

	public static void e(String PAGETAG, String msg, Object... values) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.e(PAGETAG, format(msg, values));
		}
	}

	/**
	 * If msg contains a specifier the values don't match, such as %d given a String, String.format
	 * throws and the unformatted msg is logged instead.
	 */
	private static String format(String msg, Object... values) {
		try {
			msg = String.format(msg, values);
		} catch (Exception e) {
		}
		return msg;
	}

	/** 打印日志 */
	public static void w(String PAGETAG, String msg, Exception e) {
		// Exception arguments select this overload over the Throwable one as the more specific
		// match; both log the same way.
		if (null == msg)
			return;
		if (isPrintLog) {
			Log.w(PAGETAG, msg, e);
		}
	}

	public static void w(String PAGETAG, String msg) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.w(PAGETAG, msg);
		}
	}

	public static void w(String PAGETAG, String msg, Throwable cause) {

		if (null == msg)
			return;
		if (isPrintLog) {
			Log.w(PAGETAG, msg, cause);
		}
	}
}
