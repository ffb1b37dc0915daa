/*
 * Registers a phone number. The click handler reads the country code and the number from two
 * fields. If either is empty it shows a short toast and stops; otherwise it passes the formatted
 * code and the code-prefixed number to toRegister. toRegister sends the request through the
 * AlicallInterface singleton and parses the JSON reply in a listener. A retVal of "0" records
 * is_authed, opens PhoneActivity and shows the server's msg, while any other retVal only shows
 * msg.
 */
package com.ralvaro.anganglicai.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.utils.Clog;
import com.valnerio.utils.Util;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;

import org.json.JSONObject;

public class UserRegisger extends BaseActivity {
	
	EditText phone_edit_text;
	EditText code_edit_text;
	
	Button btn_register;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
    {  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register);
  
		 phone_edit_text=(EditText) findViewById(R.id.phone_edit_text);
		 code_edit_text=(EditText) findViewById(R.id.code_edit_text);
		 btn_register=(Button) findViewById(R.id.button_register);
		 
		 btn_register.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				String gcode="";
				
				// A null Editable leaves gcode as the empty string, so the isEmpty check below
				// still rejects it.
				if (code_edit_text.getText()!=null) {
					gcode=code_edit_text.getText().toString();
				}
				if (TextUtils.isEmpty(gcode)) {
					Toast.makeText(UserRegisger.this, "请输入手机的国家区号!", Toast.LENGTH_SHORT).show();
				}
				else {
					gcode = Util.formatNumber(gcode);
					
					
					String phone="";
					
					if (phone_edit_text.getText()!=null) {
						phone=phone_edit_text.getText().toString();
					}
					if (TextUtils.isEmpty(phone)) {
						Toast.makeText(UserRegisger.this, "请输入您的手机号!", Toast.LENGTH_SHORT).show();
					}
					else {
						// The sent number is the formatted code with the typed digits appended,
						// e.g. a formatted code of 86 and input 13800000000 give 8613800000000.
						phone=gcode+phone;
						toRegister(gcode,phone);
					}
				}
				
				
			}
		});
		
		
    }
	
	
	
	private void toRegister(String gcode,String phone)
	{
		
		AlicallInterface.getInstance().alicall_send_register_req(this, gcode, phone, new AlicallInterface.AlicallRegisterStateListener(){
			@Override
			public void register_result(String result) {
				try {
		        	JSONObject jsonObject;
					// A malformed reply, or a missing retVal or msg key, throws into the catch
					// below. That catch only prints the trace, so the user sees no toast, but the
					// raw reply is still logged afterwards.
					jsonObject = new JSONObject(result);
			        String retVal = jsonObject.getString("retVal");	
			        String msg = jsonObject.getString("msg");	
			        if("0".equals(retVal)){ //注册成功
			        	// Each getString on data throws if its key is absent, which skips the
			        	// activity switch and the toast.
			        	JSONObject mJSONObject = jsonObject.getJSONObject("data"); 
						String gcode_user = mJSONObject.getString("gcode");	
						String mobile = mJSONObject.getString("mobile");	
						String status = mJSONObject.getString("status");	
						String is_authed = mJSONObject.getString("is_authed");
						// The flag is written both to the SharedCache field and, through
						// saveSharedPreferencesStringValue, under the SHARE_PRE_AUTHED_STATUS key.
						SharedCache.authed_status = is_authed;
						SharedCache.saveSharedPreferencesStringValue(SharedCache.SHARE_PRE_AUTHED_STATUS, is_authed);
						String tc_status = mJSONObject.getString("tc_status");
						

						Intent intent=new Intent();
						intent.setClass(UserRegisger.this, PhoneActivity.class);
						startActivity(intent);
						
						Toast.makeText(UserRegisger.this, msg, Toast.LENGTH_LONG).show();

						

			        	
			        }
			        else{ //注册失败
			        	 Toast.makeText(UserRegisger.this, msg, Toast.LENGTH_LONG).show();
			        }        
		        } catch (Exception e) {
					e.printStackTrace();
				}
				Clog.i("alicall user register is =============" + result);
			}
		}); 
	}
	
	

}
