/*
 * Builds the requests the client sends to the public servers and dispatches them off the calling
 * thread. Each method fills a NetHttpPost with the app id, platform, version, client signature and
 * package name. It adds an MD5 sign over app id, action name, mobile and app token, and logs the
 * full URL. The configuration, user-info, code and verification requests run on a new Thread, and
 * registration runs through AsyncRegisterLoad. The configuration and user-info replies pass
 * through ParseJson, while the others reach the listener as the raw reply string. Listener
 * callbacks from the Thread-based requests run on that worker thread, not the UI thread.
 */
package com.valnerio.utils;

import android.content.Context;

import com.ralvaro.anganglicai.R;
import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.gk.GetServerIp;

import org.json.JSONException;

/** 
 * 客户端与公网服务器交互的所有网络请求都在此类中实现
 * 
 * 
 */
public class Protocol {
	/** 
	 * 获取配置信息的请求
	 * @param context
	 * @param m_AlicallGetGK 回调接口类
	 */
	public static void alicallgetGKRequest(final Context context,final GetServerIp.AlicallGetGK m_AlicallGetGK){
		String url = context.getString(R.string.call_config_url) + "/sc.asp?";//公网平台配置信息接口
		final NetHttpPost m_NetHttpPost = new NetHttpPost(context);
		m_NetHttpPost.setUrl(url);

		// If hashing or encoding throws, sid keeps this initial value and the request is still
		// sent.
		String sid = "";
		try {
			// String concatenation turns a null username into the text "null" in both the hash
			// input and sid.
			String md = Data.MD5(""+AlicallInterface.username+"#$"+Data.getVersionName(context)+""+AppInfo.PLATFORM_NAME);
			// For username "u", version "1.0" and platform "P" this gives "u#1.0#P###" followed by
			// the hash, before Base64 encoding.
			sid =""+AlicallInterface.username+"#"+Data.getVersionName(context)+"#"+AppInfo.PLATFORM_NAME+"##"+""+"#"+md;
			sid = Base64.encode(sid.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 封装参数键值对，使用post方式
		m_NetHttpPost.addNameValuePair("",sid);
		m_NetHttpPost.addNameValuePair("package", AppInfo.getAppPackageName(context));//app的包名
		m_NetHttpPost.addNameValuePair("",Data.getVersionName(context)); //app的版本号
		m_NetHttpPost.addNameValuePair("platform", AppInfo.PLATFORM_NAME);//固定值
		m_NetHttpPost.addNameValuePair("linkid","");//linkid默认为空

		Clog.i("getGKRequest:"+m_NetHttpPost.showFullUrl(url, m_NetHttpPost.np));
		// The blocking doRequest call runs here, so the ParseJson parsing and the ok() callback
		// both happen on this thread.
		new Thread(){
			public void run(){
				String result = m_NetHttpPost.doRequest();		
				//解释公网服务器返回的响应信息
				Clog.i("alicallgetGKRequest return data ："+result);
				
				try {
					ParseJson.parserGKJsonData(result,m_AlicallGetGK);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}.start();			
	}
	/**
	 * 提交手机号
	 * 接口名称:register
	 * @param context
	 * @param gcode
	 * @param mobileNumber
	 * @param m_AlicallRegisterStateListener
	 */
	public static void alicall_register_req(final Context context,final String gcode,final String mobileNumber,
			final AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener ){
		final String url = context.getString(R.string.call_api_url)+ "call/register?";
		// Only gcode is reformatted, and it is not covered by the sign below.
		String gCode = Util.formatNumber(gcode);
		final NetHttpPost m_NetHttpPost = new NetHttpPost(context);
		m_NetHttpPost.setUrl(url);
		m_NetHttpPost.addNameValuePair("app_id", AlicallInterface.appId);
		m_NetHttpPost.addNameValuePair("gcode", gCode);
		m_NetHttpPost.addNameValuePair("mobile", mobileNumber);
		// For appId "a1", mobile "138" and token "t" the sign is MD5("a1register138t"); gcode,
		// version and package are not signed.
		m_NetHttpPost.addNameValuePair("sign", Data.MD5(AlicallInterface.appId +"register"+mobileNumber+AlicallInterface.app_token));
		m_NetHttpPost.addNameValuePair("platform", AppInfo.PLATFORM_NAME);
		m_NetHttpPost.addNameValuePair("", Data.getVersionName(context));
		m_NetHttpPost.addNameValuePair("client_sign",AppInfo.getSign(context));
		m_NetHttpPost.addNameValuePair("package",AppInfo.getAppPackageName(context));
		// The log line shows the full URL with every parameter, including the sign.
		Clog.i("getGKRequest:"+m_NetHttpPost.showFullUrl(url, m_NetHttpPost.np));
		try {
			// Only exceptions thrown while creating or starting the task are caught here; the
			// listener is not called in that case.
			new AsyncRegisterLoad(context,m_NetHttpPost,m_AlicallRegisterStateListener).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * 获取用户信息
	 * 接口名称: userinfo
	 * @param context
	 * @param gcode
	 * @param mobileNumber
	 * @param m_AlicallRegisterStateListener
	 */
	public static void alicall_getUserInfo_req(final Context context,final String gcode,final String mobileNumber,
			final AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener){
		final String url = context.getString(R.string.call_api_url)+ "call/userinfo?";
		String gCode = Util.formatNumber(gcode);
		final NetHttpPost m_NetHttpPost = new NetHttpPost(context);
		m_NetHttpPost.setUrl(url);
		m_NetHttpPost.addNameValuePair("app_id", AlicallInterface.appId);
		m_NetHttpPost.addNameValuePair("gcode", gCode);
		m_NetHttpPost.addNameValuePair("mobile", mobileNumber);
		// Same sign layout with the action name "userinfo", e.g. MD5("a1userinfo138t").
		m_NetHttpPost.addNameValuePair("sign", Data.MD5(AlicallInterface.appId +"userinfo"+mobileNumber+AlicallInterface.app_token));
		m_NetHttpPost.addNameValuePair("platform", AppInfo.PLATFORM_NAME);
		m_NetHttpPost.addNameValuePair("", Data.getVersionName(context));
		m_NetHttpPost.addNameValuePair("client_sign",AppInfo.getSign(context));
		m_NetHttpPost.addNameValuePair("package",AppInfo.getAppPackageName(context));
		Clog.i("getGKRequest:"+m_NetHttpPost.showFullUrl(url, m_NetHttpPost.np));
		new Thread(){
			public void run(){
				String result = m_NetHttpPost.doRequest();			

				try {
					// Malformed JSON or a missing field makes parserUserInfoData throw before
					// calling the listener, so the caller then gets no callback.
					ParseJson.parserUserInfoData(context,result, m_AlicallRegisterStateListener);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	
	
	/**
	 * 获取短信验证码
	 * 接口名称：getMobileCode
	 * @param mobileNumber
	 * @param m_AlicallRegisterStateListener
	 */
	public static void alicall_getCode_req(final Context context,final String mobileNumber,
			final AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener){
		final String url = context.getString(R.string.call_api_url)+ "call/getMobileCode?";
	
		final NetHttpPost m_NetHttpPost = new NetHttpPost(context);
		m_NetHttpPost.setUrl(url);
		m_NetHttpPost.addNameValuePair("app_id", AlicallInterface.appId);
		m_NetHttpPost.addNameValuePair("mobile", mobileNumber);
		// The sign uses the action name "getMobileCode" and no gcode, since this request sends
		// none.
		m_NetHttpPost.addNameValuePair("sign", Data.MD5(AlicallInterface.appId +"getMobileCode"+mobileNumber+AlicallInterface.app_token));
		m_NetHttpPost.addNameValuePair("platform", AppInfo.PLATFORM_NAME);
		m_NetHttpPost.addNameValuePair("", Data.getVersionName(context));
		m_NetHttpPost.addNameValuePair("client_sign",AppInfo.getSign(context));
		m_NetHttpPost.addNameValuePair("package",AppInfo.getAppPackageName(context));
		Clog.i("getGKRequest:"+m_NetHttpPost.showFullUrl(url, m_NetHttpPost.np));
		new Thread(){
			public void run(){
				String result = m_NetHttpPost.doRequest();
				Clog.i("alicall_register_req return data ："+result);
				try {
					// The raw reply is handed over unparsed; an exception thrown by the listener
					// is caught and printed so that it does not end the thread by surprise.
					m_AlicallRegisterStateListener.register_result(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();		
	}
	
	/**
	 * 提交验证码
	 * 接口名称：verifyMobile
	 * @param mobileNumber
	 * @param m_AlicallRegisterStateListener
	 */
	public static void alicall_sendCode_req(final Context context,final String mobileNumber,final String code,
			final AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener){
		final String url = context.getString(R.string.call_api_url)+ "call/verifyMobile?";
	
		final NetHttpPost m_NetHttpPost = new NetHttpPost(context);
		m_NetHttpPost.setUrl(url);
		m_NetHttpPost.addNameValuePair("app_id", AlicallInterface.appId);
		m_NetHttpPost.addNameValuePair("mobile", mobileNumber);
		m_NetHttpPost.addNameValuePair("code", code);
		// The code is placed between mobile and token, e.g. MD5("a1verifyMobile1381234t") for code
		// "1234".
		m_NetHttpPost.addNameValuePair("sign", Data.MD5(AlicallInterface.appId+
				"verifyMobile"+mobileNumber+code+AlicallInterface.app_token));
		m_NetHttpPost.addNameValuePair("platform", AppInfo.PLATFORM_NAME);
		m_NetHttpPost.addNameValuePair("", Data.getVersionName(context));
		m_NetHttpPost.addNameValuePair("client_sign",AppInfo.getSign(context));
		m_NetHttpPost.addNameValuePair("package",AppInfo.getAppPackageName(context));
		Clog.i("getGKRequest:"+m_NetHttpPost.showFullUrl(url, m_NetHttpPost.np));
		new Thread(){
			public void run(){
				String result = m_NetHttpPost.doRequest();
		
				try {
					m_AlicallRegisterStateListener.register_result(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();		
	}

	/**
	 * 获取通话记录
	 * 接口名称: userCDR
	 * @param context
	 * @param month
	 * @param page
	 * @param mobileNumber
	 */
	public static void alicall_get_calllog_req(final Context context,final String month,final String page,final String mobileNumber,
			final AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener){
		final String url = context.getString(R.string.call_api_url)+ "call/userCDR?";
	
	     
		final NetHttpPost m_NetHttpPost = new NetHttpPost(context);
		m_NetHttpPost.setUrl(url);
		m_NetHttpPost.addNameValuePair("app_id", AlicallInterface.appId);
	
		m_NetHttpPost.addNameValuePair("mobile", mobileNumber);
		m_NetHttpPost.addNameValuePair("month", month);
		m_NetHttpPost.addNameValuePair("page", page);
		// The sign covers app id, mobile and token only, so month and page are not part of it.
		m_NetHttpPost.addNameValuePair("sign", Data.MD5(AlicallInterface.appId+""+mobileNumber+AlicallInterface.app_token));
		m_NetHttpPost.addNameValuePair("platform", AppInfo.PLATFORM_NAME);
		m_NetHttpPost.addNameValuePair("", Data.getVersionName(context));
		m_NetHttpPost.addNameValuePair("client_sign",AppInfo.getSign(context));
		m_NetHttpPost.addNameValuePair("package",AppInfo.getAppPackageName(context));
		Clog.i("getGKRequest:"+m_NetHttpPost.showFullUrl(url, m_NetHttpPost.np));
		new Thread(){
			public void run(){
				String result = m_NetHttpPost.doRequest();		
	
				try {
					// The call-log reply goes to the same listener type as registration, so the
					// listener must tell the two kinds of reply apart itself.
					m_AlicallRegisterStateListener.register_result(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();		
	}
}
