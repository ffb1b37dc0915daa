/*
 * Holds the phone feature's home screen: it sends the user to UserRegisger when AlicallInterface
 * reports no registration, loads the cached verification status, and wires four buttons. The call
 * button opens DirectCallActivity, and the verification button opens AuthedPhoneActivity unless
 * the cached status is already verified. The user-info and call-log buttons make requests to
 * AlicallInterface whose JSON replies are parsed in the listener callbacks. Each reply's "msg"
 * goes through sendMsg to myHandler, which shows it as a toast.
 */
package com.ralvaro.anganglicai.phone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.utils.Clog;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhoneActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Each of the three codes gets the same handling in myHandler: a long toast of msg.obj, or of
	 * an empty string when obj is null.
	 */
	public static final int success_code = 10000;
	public static final int failer_code = 10001;
	public static final int default_code = 10002;

	Button call_btn;
	Button user_info_btn;
	Button authed_btn;
	Button calllog_btn;
	/**
	 * Created during field initialization, so it belongs to the thread that builds the activity.
	 * The request callbacks reach the UI only through sendMsg to this handler.
	 */
	Handler myHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case failer_code:
				String failer_string = "";
				if(msg.obj != null){
					failer_string = msg.obj.toString();
				}
				Toast.makeText(PhoneActivity.this, failer_string, Toast.LENGTH_LONG).show();
				break;
			case success_code:
				String success_string = "";
				if(msg.obj != null){
					success_string = msg.obj.toString();
				}
				Toast.makeText(PhoneActivity.this, success_string, Toast.LENGTH_LONG).show();
				break;	
			case default_code:
				String default_string = "";
				if(msg.obj != null){
					default_string = msg.obj.toString();
				}
				Toast.makeText(PhoneActivity.this, default_string, Toast.LENGTH_LONG).show();
				break;	
			}
			super.handleMessage(msg);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone);
		// The registration screen is started on top, but this method still goes on to load the
		// cache and wire the buttons.
		if (!AlicallInterface.getInstance().alicall_is_registed()) {
			Intent intent = new Intent();
			intent.setClass(this, UserRegisger.class);
			startActivity(intent);
		}
		// Must run before any SharedCache save call, because it sets the context those calls use.
		// It also loads authed_status, which the authed_btn case below checks.
		SharedCache.getAppInfoInit(this);
		call_btn = (Button)findViewById(R.id.call_btn);
		call_btn.setOnClickListener(this);
		user_info_btn = (Button)findViewById(R.id.user_info_btn);
		user_info_btn.setOnClickListener(this);
		authed_btn = (Button)findViewById(R.id.authed_btn);
		authed_btn.setOnClickListener(this);
		calllog_btn = (Button)findViewById(R.id.calllog_btn);
		calllog_btn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_btn:
			Intent intent = new Intent();
			intent.setClass(this, DirectCallActivity.class);
			startActivity(intent);
			break;
		case R.id.user_info_btn:
			AlicallInterface.getInstance().alicall_get_userinfo_req(this, new AlicallInterface.AlicallRegisterStateListener() {	
				@Override
				public void register_result(String result) {
					try {
                        JSONObject jObject = new JSONObject(result);
                        String retVal = jObject.getString("retVal");
                        String msg = jObject.getString("msg");
                        // Only when retVal is "0" is the data object read. Its "is_authed" value
                        // then updates both the in-memory authed_status and the saved preference,
                        // so the verification button reflects it right away and after a restart.
                        if("0".equals(retVal)){
                        	JSONObject mJSONObject = jObject.getJSONObject("data");
                        	String gcode = mJSONObject.getString("gcode");
                        	String mobile = mJSONObject.getString("mobile");
                        	String status = mJSONObject.getString("status");
                        	String is_authed = mJSONObject.getString("is_authed");
                        	SharedCache.authed_status = is_authed;
                        	SharedCache.saveSharedPreferencesStringValue(SharedCache.SHARE_PRE_AUTHED_STATUS, is_authed);
                        	String tc_status = mJSONObject.getString("tc_status");
                        }
                        // Runs whatever retVal is, so both success and failure messages appear as
                        // a toast. If the JSON cannot be parsed, the catch skips this and no toast
                        // is shown.
                        sendMsg(default_code, msg);
					} catch (Exception e) {
						e.printStackTrace();
					} 
					Clog.i("alicall user register is =============" + result);
				}
			});
			break;
		case R.id.authed_btn:
			// Only the cached value "0" (verified) shows the toast. Any other value, including the
			// default "-1", opens AuthedPhoneActivity.
			if(SharedCache.authed_status_success.equals(SharedCache.authed_status)){
				Toast.makeText(this, "当前手机号已验证!", Toast.LENGTH_LONG).show();
			}else{
				Intent intent1 = new Intent();
	   			intent1.setClass(this, AuthedPhoneActivity.class);
	   			startActivity(intent1);
			}
			break;
		case R.id.calllog_btn:
			Calendar calendar = Calendar.getInstance();
			String year = calendar.get(Calendar.YEAR)+"";
			// Calendar months start at 0, so 1 is added and single digits get a leading zero. For
			// example, index 2 becomes "03" and the request period is the year followed by "-03".
			// The third argument asks for page "1".
			int month = calendar.get(Calendar.MONTH)+1;
			String m_month = month+"";
			if(month < 10){
				m_month = "0"+month;
			}
			AlicallInterface.getInstance().alicall_get_calllog_req(this, year+"-"+m_month, "1", new AlicallInterface.AlicallRegisterStateListener() {		
				@Override
				public void register_result(String result) {
					try {
                        JSONObject jObject = new JSONObject(result);
                        String retVal = jObject.getString("retVal");
                        String msg = jObject.getString("msg");
                        if("0".equals(retVal)){
                        	JSONObject mJSONObject = jObject.getJSONObject("data");
                        	String total = mJSONObject.getString("total");
                        	String total_page = mJSONObject.getString("total_page");
                        	String page = mJSONObject.getString("page");
                        	String per_page = mJSONObject.getString("per_page");
                        	// Goes through each entry in "userCDR" and reads its fields, but stops
                        	// at the first missing field, which drops into the catch so no toast
                        	// is shown.
                        	JSONArray uJSONArray = mJSONObject.getJSONArray("userCDR");
                        	for(int i = 0;i < uJSONArray.length();i++){
                        		JSONObject uObject = uJSONArray.getJSONObject(i);
                        		String callingNumber = uObject.getString("callingNumber");
                        		String calleeNumber = uObject.getString("calleeNumber");
                        		String startTime = uObject.getString("startTime");
                        		String callPaid = uObject.getString("callPaid");
                        		String callTime = uObject.getString("callTime");
                        	}
                        }
                        sendMsg(default_code, msg);
					} catch (Exception e) {
						e.printStackTrace();
					} 
					Clog.i("alicall user register is =============" + result);
				}
			});
			break;
		default:
			break;
		}
	}
	
	/**
	 * Uses Message.obtain to take a pooled Message, and delivers the text with what_code to
	 * myHandler's queue.
	 */
	public void sendMsg(int what_code,String msgs){
		Message msg = Message.obtain();
		msg.what = what_code;
		msg.obj = msgs;
		myHandler.sendMessage(msg);
	}
}
