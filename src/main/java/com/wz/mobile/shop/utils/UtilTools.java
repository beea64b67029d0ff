/*
 * Static Android helpers for launching or detecting another installed app, hiding the soft
 * keyboard, showing short toasts and checking connectivity. They also check a mobile-number
 * pattern, look up the SIM operator and read this app's version name and code. The methods share
 * no state apart from the log tag.
 */
package com.wz.mobile.shop.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilTools {
	private static final String TAG = "UtilTools";
	/**
	 * 跳转到某一个应用    Comman
	 * @param pkgName
	 */
	public static void jumpToPackage(Context mContext,String pkgName){
		Intent intent;
		// This one package starts through its launcher intent; any other is started at its
		// ".SplashActivity", e.g. "a.b" targets component a.b/a.b.SplashActivity.
		if("com.wz.bubble.controllar".equals(pkgName)){
			intent  = mContext.getPackageManager().getLaunchIntentForPackage(pkgName);
		}else{
			intent = new Intent();
			ComponentName componetName = new ComponentName(pkgName,pkgName+".SplashActivity");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setComponent(componetName);
		}
		// Any exception from starting the activity is caught and shown as a "未检测到应用" toast.
		try{
			mContext.startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
			Toast.makeText(mContext, "未检测到应用", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 判断是否安装了某一个应用    Comman
	 * @param packgeName
	 * @return
	 */
	public static boolean isPkgInstalled(Context context , String packgeName) {  
		boolean hasInstalled = false;  
		// A null or empty name returns false without asking the PackageManager.
		if(packgeName == null || "".equals(packgeName)){  
			return hasInstalled;  
		}
		try {      
			// getApplicationInfo throws NameNotFoundException for an unknown package, which is
			// mapped to false.
			hasInstalled = context.getPackageManager().getApplicationInfo(packgeName, 0)!=null;  
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			hasInstalled = false;     
		}  
		return hasInstalled;  
	} 
	
	/**
	 * 关闭输入法    Comman
	 * @param mContext
	 * @param view
	 */
	public static void operateInputSoft(Context mContext,View view) {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Toast封装    Comman
	 * @param mContext
	 * @param text
	 */
	public static void showToast(Context mContext,String text){
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 当前网络是否可用    Comman
	 * @param mActivity
	 * @return
	 */
	public static boolean isNetworkAvailable(Activity mActivity)
	{
		Context context = mActivity.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity == null)
		{
			return false;
		}
		else
		{
			// Returns true as soon as any network reports CONNECTED; a null array or no connected
			// entry gives false.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
			{
				for (int i = 0; i < info.length; i++)
				{
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 判断字符串是否符合手机号码格式  RegulatMisc
	 * @param str 待检测的字符串
	 * @return 是否符合手机号码格式
	 */
	public static boolean isMobileNum(String str) {
		// The whole string must match, e.g. an 11-digit number starting 138 passes, while one
		// starting 154 fails because the 15 branch excludes 4.
		String regex = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";  
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		Log.e(TAG,"<<= result =>>"+m.matches());
		return m.matches();
	}
	
	/**
	 * 获取运营商信息    Comman
	 */
	public static String simCardInfo(Context context){
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//取得相关系统服务
		String operator = telManager.getSimOperator();  //取得SIMCard信息
		String carrierString = null;
		// Operator codes not listed here leave the result null; only a null operator string gives
		// "未获取".
		if (operator != null) { 
			if (operator.equals("46000") || operator.equals("46002")){ 
				carrierString = "中国移动"; 
			} else if (operator.equals("46001")) { 
				carrierString = "中国联通"; 
			} else if (operator.equals("46003")) { 
				carrierString = "中国电信"; 
			} 
		}else{
			carrierString = "未获取";
		}
		Log.e(TAG,"<- 运营商: -->"+carrierString);
		return carrierString;
	}
	
	/**
	 * Both version getters read this app's own PackageInfo through getPackageInfo below.
	 */
	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}
	
	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}
	
	private static PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}
}
