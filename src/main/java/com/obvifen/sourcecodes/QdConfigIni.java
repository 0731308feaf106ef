/*
 * A static two-level table of string settings, grouped by section name, which initParams fills and
 * getParams hands out. Before initParams runs, the table is empty. Callers share one mutable map,
 * so entries they change are visible to everyone. Calling initParams again replaces each section
 * with a fresh inner map.
 */
package com.obvifen.sourcecodes;

import java.util.HashMap;

public class QdConfigIni {
	private static final String TAG = QdConfigIni.class.getName();
	/**
	 * Outer keys are section names and inner maps hold key/value pairs. Every value is a String,
	 * including flags such as "true" and "false".
	 */
	public final static HashMap<String, HashMap<String,String>> paramsMap = new HashMap<String, HashMap<String,String>>();
	public static HashMap<String, HashMap<String,String>> getParams(){
		return paramsMap;
	}

	public static void initParams(){

		HashMap<String, String> qdCommonSdkPlatInfo = new HashMap<String ,String>();
		// The inner map is stored before it is filled. The filling still shows up through
		// paramsMap because the same reference is held.
		paramsMap.put("qdCommonSdkPlatInfo",qdCommonSdkPlatInfo);
		qdCommonSdkPlatInfo.put("AppKey", "YOUR_APP_KEY");
		qdCommonSdkPlatInfo.put("PackageName", "com.obvifen.klx.mi");
		qdCommonSdkPlatInfo.put("AppID", "YOUR_APP_ID");

		HashMap<String, String> qdCommonSdkServerApi = new HashMap<String ,String>();
		paramsMap.put("qdCommonSdkServerApi",qdCommonSdkServerApi);
		qdCommonSdkServerApi.put("commonenvirment", "obvifen_release_envirment");

		HashMap<String, String> qdCommonSdkDitchInfo = new HashMap<String ,String>();
		paramsMap.put("qdCommonSdkDitchInfo",qdCommonSdkDitchInfo);
		qdCommonSdkDitchInfo.put("platform", "T4_90174");
		qdCommonSdkDitchInfo.put("ditchName", "xiaomi");
		qdCommonSdkDitchInfo.put("ditchId", "10573");

		HashMap<String, String> qdCommonSdkInfo = new HashMap<String ,String>();
		paramsMap.put("qdCommonSdkInfo",qdCommonSdkInfo);
		qdCommonSdkInfo.put("sdkProvider", "xiaomi");
		qdCommonSdkInfo.put("version", "V3.2.1");

		HashMap<String, String> qdCommonSdkSetting = new HashMap<String ,String>();
		paramsMap.put("qdCommonSdkSetting",qdCommonSdkSetting);
		qdCommonSdkSetting.put("forceValidateLoginInfo", "true");
		qdCommonSdkSetting.put("forceUseCommonPayNo", "true");
		qdCommonSdkSetting.put("forceUseSDKUID", "false");
	}
}
