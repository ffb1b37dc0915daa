/*
 * Routes the password-settings screen's four rows to their target screens and closes on back. The
 * trade-password row chooses its destination from UserInfo's static state: a set tradepwd opens
 * ChangePwdActivity. Otherwise the user is sent to the first missing step among real-name
 * verification, card binding and setting a trade password.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

public class PwdManageActvity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.ll_change_login_pwd)
    LinearLayout llChangeLoginPwd;
    @BindView(R.id.ll_change_buy_pwd)
    LinearLayout llChangeBuyPwd;
    @BindView(R.id.ll_fingerpwd)
    LinearLayout llFingerpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwdmanage);
        // ButterKnife.bind must run after setContentView, because it looks the bound ids up in the
        // layout that was just set.
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);
    }

    @OnClick({R.id.back_rl, R.id.ll_change_login_pwd, R.id.ll_change_buy_pwd,R.id.ll_fingerpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.ll_change_login_pwd:
                startActivity(new Intent(this,SetChangeLoginPwdAcitivity.class));
                break;
            case R.id.ll_change_buy_pwd:
                // An empty or null tradepwd counts as unset, so the user goes down the setup chain
                // instead of the change screen.
                if(!TextUtils.isEmpty(UserInfo.tradepwd)){
                    //修改
                    startActivity(new Intent(this,ChangePwdActivity.class));
                }else{
                    //设置
                    if(UserInfo.realname.equals("***")){
                        //没有实名认证
                        startActivity(new Intent(this,RealNameActivity.class));
                        // In this branch the toast is shown after starting RealNameActivity, while
                        // the other two branches show the toast first.
                        ToastUtils.shortToast("您未实名认证!");
                    }else{
                        // Only the exact string "1" counts as a bound card. Any other value sends
                        // the user to BindCardActivity.
                        if(!UserInfo.binding.equals("1")){
                            //没有绑定银行卡
                            ToastUtils.shortToast("请先绑定银行卡!");
                            startActivity(new Intent(this,BindCardActivity.class));

                        }else{
                            //没有设置交易密码
                            ToastUtils.shortToast("您未设置交易密码!");
                            startActivity(new Intent(this,SetTradepwdActivity.class));

                        }
                    }
                }

                break;
            case R.id.ll_fingerpwd:
                startActivity(new Intent(this,FingerPwdManageActivity.class));
                break;
        }

    }

}
