/*
 * Drives a phone check by SMS code through AlicallInterface: onCreate asks for a code to be sent,
 * and the button submits the typed code. Both requests report through the same answer listener,
 * which takes the msg field from the JSON result and posts it to myHandler. The local empty-input
 * error is posted the same way, and handleMessage shows each message as a long toast.
 */
package com.ralvaro.anganglicai.phone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.valnerio.alicall.data.AlicallInterface;

import org.json.JSONObject;

/**
 * 手机认证
 * */
public class AuthedPhoneActivity extends BaseActivity implements View.OnClickListener{
    private EditText code_edit; //验证码
    private Button send_code_btn;

    /**
     * The three what codes that myHandler switches on; a message with any other code shows
     * nothing.
     */
    public static  final  int success_code=10000;  //表示成功
    public static final  int failer_code=10001;  //表示失败
    public static final  int default_code=10002;  //默认
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authed_phone_view);
        init_view();
        AlicallInterface.getInstance().alicall_getCode_req(this, answer);
    }
    /**
     * 控件相关初始化
     * */
    private void init_view() {
        code_edit= (EditText) findViewById(R.id.code_edit);
        send_code_btn= (Button) findViewById(R.id.send_code_btn);
        send_code_btn.setOnClickListener(this);
    }
    /**
     * 处理同步消息
     * */
    Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case success_code:  //表示成功
                   String  success_string="";
                    // A null obj yields an empty toast instead of a failure; the other two cases
                    // do the same.
                    if(msg.obj!=null){
                        success_string=msg.obj.toString();
                    }
                    Toast.makeText(AuthedPhoneActivity.this,success_string,Toast.LENGTH_LONG).show();

                    break;
                case failer_code: //表示失败
                    String  failer_string="";
                    if(msg.obj!=null){
                        failer_string=msg.obj.toString();
                    }
                    Toast.makeText(AuthedPhoneActivity.this,failer_string,Toast.LENGTH_LONG).show();
                    break;
                case default_code:  //默认值
                    String   default_string="";
                    if(msg.obj!=null){
                        default_string=msg.obj.toString();
                    }
                    Toast.makeText(AuthedPhoneActivity.this,default_string,Toast.LENGTH_LONG).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Shows the answer's msg.
     * */
    AlicallInterface.AlicallRegisterStateListener answer = new AlicallInterface.AlicallRegisterStateListener() {
        @Override
        public void register_result(String result) {
            try {
                // A result that is not JSON or lacks msg throws here; the exception is only
                // printed and no toast appears.
                sendMsg(default_code, new JSONObject(result).getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 发送同步消息
     * @param  what_code   消息标识码
     * @param  msgs         消息体
     * */
    public  void  sendMsg(int what_code,String msgs){
        // Message.obtain takes a message from the framework's pool instead of allocating a new
        // one.
        Message  msg= Message.obtain();
        msg.what=what_code;
        msg.obj=msgs;
        myHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.send_code_btn:  //发送验证码
                //  判断是否为空
                String  sms_code="";
                if(code_edit.getText()!=null){
                    sms_code=code_edit.getText().toString();
                }

                // Empty input is reported locally under the failure code, and no request is sent.
                if(TextUtils.isEmpty(sms_code)){
                    sendMsg(failer_code, "请输入短信验证码!");
                }else{
                    // The outcome comes back through answer and is shown under default_code, like
                    // the code request made in onCreate.
                    AlicallInterface.getInstance().alicall_sendCode_req(this, sms_code, answer);
                }
                break;
        }
    }
}
