/*
 * Takes the bank-reserved phone number and an SMS code to confirm a recharge whose amount arrives
 * as the "amount" intent extra. The code button picks an endpoint, and requestCode sends the
 * phone, amount and current orderId; onCodeSent keeps the returned order number and counts each
 * success. The complete button checks input lengths and sends orderId with the typed code through
 * requestConfirmPay, and onPayConfirmed turns the reply into a toast or a return to MainActivity.
 * A code request must succeed before confirming, since orderId otherwise keeps its initial value.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.ReapalMsgBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.ProgressDialog;
import com.ralvaro.anganglicai.home.MainActivity;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyTimeReceiver;
import com.ralvaro.anganglicai.utils.Net2Utils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.utils.VerificationCodeUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Confirms a bank-card recharge in two steps: requestCode requests an SMS code, then requestConfirmPay
 * confirms the payment with that code and the order id the first step returned.
 */
public class ConfirRechargeReapalNewActivity extends BaseActivity {

    /**
     * Result code that onCodeSent and onPayConfirmed compare with result_code to detect success;
     * it is checked only after errcode is not 300.
     */
    private static final String REAPAL_RESULT_OK = "0000";

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.complete_btn)
    TextView completeBtn;
    /**
     * Latest parsed reply to a code request; payBean below holds the latest confirm reply.
     */
    private ReapalMsgBean codeBean;
    private ReapalMsgBean payBean;
    private String TIME_CHANGE_ACTION = getClass().getName() + "TIME_CHANGE_ACTION";
    private ProgressDialog dialog;
    private MyTimeReceiver receiver;
    private Intent serviceIntent;
    private String amount;
    private String codeUrl;
    /**
     * Number of successful code requests; once it is above zero, later taps on the code button use
     * the resend endpoint.
     */
    private int smsCount = 0;
    /**
     * Order number from the last successful code reply, sent with every later code and confirm
     * request.
     */
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_in_verify);
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);
        initData();
    }

    private void initData() {
        // Read once here and sent unchanged as amount in each code request; a missing extra leaves
        // it null.
        amount = getIntent().getStringExtra("amount");
    }

    @OnClick({R.id.back_rl, R.id.code_btn, R.id.complete_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.code_btn:
                String smsmobile = phoneEdt.getText().toString();
                // Only the length is checked: 11 or more characters passes, so a 10-digit entry is
                // rejected and a 12-digit one is accepted.
                if (smsmobile.length() < 11) {
                    ToastUtils.shortToast(this, "手机号码格式错误");
                } else if (UserInfo.smsMobile.equals("") || UserInfo.smsMobile.equals(smsmobile)) {
                    // Endpoint choice: after one successful code the resend endpoint is used, so
                    // for a bound user the first tap goes to bindCard and the second to reSms.
                    if (smsCount > 0) {
                        this.codeUrl = "reapalQuick_reSms";
                    } else if (UserInfo.isReapalBind()) {
                        this.codeUrl = "reapalQuick_bindCard";
                    } else {
                        this.codeUrl = "reapalQuick_debit";
                    }
                    requestCode();
                } else {
                    ToastUtils.shortToast(this, "银行预留手机号码错误");
                }
                break;
            case R.id.complete_btn:
                if (phoneEdt.getText().length() < 11) {
                    ToastUtils.shortToast(this, "手机号码格式错误");
                } else if (codeEdt.getText().length() != 6) {
                    ToastUtils.shortToast(this, "验证码格式错误");
                } else {
                    // codeUrl is shared with requestCode, so it is set here before
                    // requestConfirmPay builds its map and picks its URL from it.
                    this.codeUrl = "reapalQuick_confirmPay";
                    requestConfirmPay();
                }
                break;
        }

    }

    private void requestConfirmPay() {
        // This dialog cannot be cancelled, so it blocks repeat taps until the response arrives. It
        // is dismissed on every path in onPayConfirmed and in error().
        dialog = new ProgressDialog(this, R.style.transparentdialog);
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, this.codeUrl, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {

                map.put("sessionid", UserInfo.sessionId);
                map.put("orderId", orderId);
                map.put("smsCode", codeEdt.getText().toString());
            }
        });

        Net2Utils.connect(codeUrl, 1, this, map, "rongbaozhifu", new Net2Utils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsongString = response.toString();
                Log.i("QQQQQ", jsongString);
                // A null bean from parsing is handled in onPayConfirmed with a server-error toast.
                payBean = JsonUtil.parseJsonToBean(jsongString, ReapalMsgBean.class);
                onPayConfirmed(payBean);
            }

            @Override
            public void error() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks in order: a null reply, then errcode 300 with its err text, then result_code against
     * REAPAL_RESULT_OK, and otherwise result_msg is shown.
     */
    private void onPayConfirmed(ReapalMsgBean result) {
        if (result != null) {
            dialog.dismiss();
            if (300 == result.getErrcode()) {
                ToastUtils.shortToast(CCApp.getAppContext(), result.getErr());
            } else if (result.getResult_code().equals(REAPAL_RESULT_OK)) {
                ToastUtils.shortToast(CCApp.getAppContext(), "充值成功");
                // The activity is finished before MainActivity starts, so going back does not
                // return to this screen.
                finish();
                startActivity(new Intent(this, MainActivity.class));
            } else {
                ToastUtils.shortToast(CCApp.getAppContext(), result.getResult_msg());
            }
        } else {
            ToastUtils.shortToast(CCApp.getAppContext(), "服务器异常，请稍后尝试充值");
            dialog.dismiss();
        }

    }

    /**
     * Sends the phone, amount and current orderId to the endpoint onClick chose in codeUrl, and
     * the reply goes to onCodeSent; no progress dialog is shown for this request.
     */
    private void requestCode() {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, this.codeUrl, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("phone", phoneEdt.getText().toString());
                map.put("amount", amount);
                map.put("orderId", orderId);
                map.put("terminalType", "mobile");
                map.put("terminalInfo", CommonUtils.getDeviceInfoForReapal(CCApp.getAppContext()));
            }
        });

        NetUtils.connect(codeUrl, 1, this, map, "rongbao", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsongString = response.toString();
                Log.i("EEEEE", jsongString);
                codeBean = JsonUtil.parseJsonToBean(jsongString, ReapalMsgBean.class);
                onCodeSent(codeBean);
            }

            @Override
            public void error() {

            }
        });
    }

    private void onCodeSent(ReapalMsgBean result) {
        if (result != null) {
            if (300 == result.getErrcode()) {
                ToastUtils.shortToast(CCApp.getAppContext(), result.getErr());
            } else {
                if (result.getResult_code().equals(REAPAL_RESULT_OK)) {
                    ToastUtils.shortToast(CCApp.getAppContext(), "下发验证码成功");
                    smsCount++;
                    // The new order number replaces the old one, so a resend followed by confirm
                    // uses the order from the latest reply.
                    orderId = result.getOrder_no();
                } else {
                    ToastUtils.shortToast(CCApp.getAppContext(), result.getResult_msg());
                }
                // The button countdown starts for any non-null reply that isn't errcode 300, even
                // when result_code shows failure; 60 * 1000L is 60000 ms.
                VerificationCodeUtils.getVerifyCode(codeBtn, 60 * 1000L);
            }

        } else {
            ToastUtils.shortToast(CCApp.getAppContext(), "下发验证码失败");
        }
    }
}
