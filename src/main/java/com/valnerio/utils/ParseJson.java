/*
 * Parses replies from the servers and reports each outcome through a callback. An XML
 * configuration reply goes through a namespace-aware SAX reader into a new MyContentHandler, and
 * then the GetServerIp callback fires. A JSON registration or user-info reply on success stores
 * mobile, gcode and the AES-decrypted username and password in AlicallInterface's static fields
 * and in shared preferences. It then strips the encrypted credentials before the JSON text goes to
 * the listener. Protocol calls these methods from its background threads, so the callbacks run on
 * those threads.
 */
package com.valnerio.utils;

import android.content.Context;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.gk.GetServerIp;
import com.valnerio.gk.MyContentHandler;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * json字符串解析返回
 */

public class ParseJson {
	
	
	/**
	 * 解析接入服务器返回的XML配置信息
	 * @param result
	 * @param m_AlicallGetGK
	 * @throws JSONException
	 */
	static void parserGKJsonData(String result,GetServerIp.AlicallGetGK m_AlicallGetGK)throws JSONException{
		// A null result skips both parsing and the ok() callback, so the caller gets no signal at
		// all.
		if(result != null){
			try{
				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setNamespaceAware(true); // MyContentHandler 按 localName 匹配
				XMLReader xmlReader = factory.newSAXParser().getXMLReader();
				// 不解析外部实体
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// If the reader does not recognise a feature, setFeature throws a SAXException
				// subclass, which is caught below; parsing is skipped but ok() is still called.
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				xmlReader.setContentHandler(new MyContentHandler());
				// Trimming drops leading whitespace, which would otherwise make the parse fail
				// when the text starts with an XML declaration.
				xmlReader.parse(new InputSource(new StringReader(result.trim())));
				
			}catch( SAXException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// ok() runs whether parsing succeeded or threw one of the caught exceptions, because
			// parse errors are only printed.
			m_AlicallGetGK.ok();
		}
	}


	/**
	 * 获取接入服务器返回的注册状态JSON字符串解析返回
	 * @param result
	 * @param m_AlicallRegisterStateListener
	 * @throws JSONException
	 */
	static void parserRegisterData(Context context,String result,AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener)throws JSONException{
		if(result != null){
			//解释公网服务器返回的响应信息
			JSONObject jsonObject = new JSONObject(result);
			if(jsonObject.getString("").equals("0")){//请求成功
				// A missing data, mobile, gcode or status field throws JSONException before any
				// state is stored.
				JSONObject mJSONObject = jsonObject.getJSONObject("data");
				String mobile=mJSONObject.getString("mobile");
				String gcode = mJSONObject.getString("gcode");
				String status = mJSONObject.getString("status"); // status为"2"时需要连接接入服务器
 				// A GetServerIp is constructed only when status is "2"; a later read that throws
 				// leaves that already started.
 				if("2".equals(status)){
					new GetServerIp(context);
				}
				// The value is discarded, so this read only makes a missing tc_status abort the
				// method with JSONException.
				mJSONObject.getString("tc_status");
				String real_username=mJSONObject.getString("real_username");
				String real_password=mJSONObject.getString("real_password");
				AlicallInterface.gCode = gcode;
				AlicallInterface.mobile = mobile;
				AlicallInterface.username = CryptAES.AES_Decrypt("", real_username);//AES解密公网平台返回的账号密码
				AlicallInterface.password = CryptAES.AES_Decrypt("", real_password);
				// Persisting the decrypted values and the codes lets them be read back later
				// through the same AppInfo keys.
				AppInfo.saveSharedPreferencesStringValue(AppInfo.SHARE_PRE_USERNAME, AlicallInterface.username);
				AppInfo.saveSharedPreferencesStringValue(AppInfo.SHARE_PRE_PASSWORD, AlicallInterface.password);
				AppInfo.saveSharedPreferencesStringValue(AppInfo.SHARE_PRE_GCODE_KEY, gcode);
				AppInfo.saveSharedPreferencesStringValue(AppInfo.SHARE_PRE_MOBILE_KEY, mobile);
				// getJSONObject returns the instance held by jsonObject, so these removals keep
				// the encrypted credentials out of the string passed to the listener.
				mJSONObject.remove("real_username");
				mJSONObject.remove("real_password");	
				
 				
			}
			// Replies with any other result code are forwarded unchanged, so the listener must
			// check the code itself.
			m_AlicallRegisterStateListener.register_result(jsonObject.toString());	
		}else{
			// A null result is turned into a small JSON reply carrying "-1" and a msg field, so
			// the listener is still called on failure.
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", "-1");
			jsonObject.put("msg","");
			m_AlicallRegisterStateListener.register_result(jsonObject.toString());	
		}
		
	}

	
	/**
	 * 解析接入服务器返回的用户信息
	 * @param result
	 * @param m_AlicallRegisterStateListener
	 * @throws JSONException
	 */
	static void parserUserInfoData(Context context,String result,AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener)throws JSONException{
		if(result != null){
			//解释公网服务器返回的响应信息
			JSONObject jsonObject = new JSONObject(result);
			if(jsonObject.getString("").equals("0")){//请求成功
				JSONObject mJSONObject = jsonObject.getJSONObject("data");
				String mobile=mJSONObject.getString("mobile");
				String gcode = mJSONObject.getString("gcode");
				// Unlike parserRegisterData, status is only required to exist; no server
				// connection is started from here.
				mJSONObject.getString("status");

				mJSONObject.getString("tc_status");
				String real_username=mJSONObject.getString("real_username");
				String real_password=mJSONObject.getString("real_password");
				AlicallInterface.gCode = gcode;
				AlicallInterface.mobile = mobile;
				AlicallInterface.username = CryptAES.AES_Decrypt("", real_username);//AES解密公网平台返回的账号密码
				AlicallInterface.password = CryptAES.AES_Decrypt("", real_password);
				AppInfo.saveSharedPreferencesStringValue(AppInfo.SHARE_PRE_USERNAME, AlicallInterface.username);
				AppInfo.saveSharedPreferencesStringValue(AppInfo.SHARE_PRE_PASSWORD, AlicallInterface.password);
				AppInfo.saveSharedPreferencesStringValue(AppInfo.SHARE_PRE_GCODE_KEY, gcode);
				AppInfo.saveSharedPreferencesStringValue(AppInfo.SHARE_PRE_MOBILE_KEY, mobile);
				mJSONObject.remove("real_username");
				mJSONObject.remove("real_password");	
				
 				
			}
			// As in parserRegisterData, the listener receives the full reply minus the encrypted
			// credentials.
			m_AlicallRegisterStateListener.register_result(jsonObject.toString());	
		}else{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", "-1");
			jsonObject.put("msg","");
			m_AlicallRegisterStateListener.register_result(jsonObject.toString());	
		}
		
	}
	
	
}
