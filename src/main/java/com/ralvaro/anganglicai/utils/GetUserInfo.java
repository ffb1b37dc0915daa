/*
 * Fetches the signed-in user's account and finance data and copies it into the static UserInfo
 * fields. getUserInfo builds a signed parameter map for the c1_get_userinfo service with the
 * current session id and posts it through NetUtils. The JSON reply is parsed with Gson into a
 * UserFinanceBean and handed to initUserInfo, which copies the fields and persists them with
 * UserInfo.save. The single-field init setters only change UserInfo in memory. The Context given
 * here is used only for saving; the request itself uses the application context.
 */
package com.ralvaro.anganglicai.utils;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.common.AppConstants;
import com.ralvaro.anganglicai.bean.UserFinanceBean;
import com.ralvaro.anganglicai.bean.UserInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class GetUserInfo {
    private Context context;

    public GetUserInfo(Context context) {
        this.context = context;
    }

    public void getUserInfo() {
        // The callback adds the session id and user type after the common fields are in place, so
        // HttpMapUtils still includes them in the oriquery string it adds last.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_userinfo", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("type", AppConstants.USERTYPE);
            }
        });
        // NetUtils calls success only when the reply carries no nonzero errcode with a message. An
        // error reply therefore leaves UserInfo untouched. A network failure goes to the empty
        // error callback, so nothing changes then either.
        NetUtils.connect("c1_get_userinfo", Request.Method.POST, CCApp.getAppContext(), map, "getUserInfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String json = response.toString();
                Gson gson = new Gson();
                UserFinanceBean info = gson.fromJson(json, UserFinanceBean.class);
                // UPDATE is cleared only after a reply has been parsed into the bean, and before
                // the copy.
                UserInfo.UPDATE = false;
                initUserInfo(info);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Copies the bean into the static UserInfo store field by field, then saves. It can also be
     * called with a bean obtained elsewhere.
     */
    public void initUserInfo(UserFinanceBean result) {
        UserInfo.balance = result.getBalance();
        UserInfo.balance2 = result.getBalance2();
        UserInfo.bonus = result.getBonus();
        UserInfo.bonus2 = result.getBonus2();
        UserInfo.debtamount = result.getDebtamount();
        UserInfo.email = result.getEmail();
        UserInfo.head = result.getHead();
        UserInfo.nick = result.getNick();
        UserInfo.total_interest = result.getTotal_interest();
        UserInfo.total_principle = result.getTotal_principle();
        UserInfo.total_recharge = result.getTotal_recharge();
        UserInfo.total_withdraw = result.getTotal_withdraw();
        UserInfo.idcard = result.getIdcard();
        UserInfo.mobile = result.getMobile();
        UserInfo.realname = result.getRealname();
        UserInfo.degree = result.getDegree();
        UserInfo.defaultCardno = result.getDefaultCardno();
        UserInfo.tradepwd = result.getTradepwd();
        UserInfo.total_invite_buy = result.getTotal_invite_buy();
        UserInfo.total_invite = result.getTotal_invite();
        UserInfo.invite_link = result.getInvite_link();
        UserInfo.invite_code = result.getInvite_code();
        UserInfo.binding = result.getBinding();
        UserInfo.modify = result.getModify();
        UserInfo.integral = result.getIntegral();
        UserInfo.bindFlag = result.getBindFlag();
        UserInfo.bindId_reapal = result.getBindId();
        // Only these two fields get defaults when the bean holds null: the bind status becomes "0"
        // and the SMS mobile an empty string. Every other field is copied as it is, null included.
        UserInfo.bindIdStatus_reapal = result.getBindIdStatus() == null ? "0" : result.getBindIdStatus();
        UserInfo.smsMobile = result.getSmsMobile() == null ? "" : result.getSmsMobile();
        UserInfo.angCash = result.getAngCash();
        UserInfo.freeze_withdraw = result.getFreeze_withdraw();
        UserInfo.freeze_buy = result.getFreeze_buy();
        UserInfo.debt_principle = result.getDebt_principle();
        UserInfo.debt_interest = result.getDebt_interest();
        UserInfo.rebateCount = result.getRebateCount();
        UserInfo.ratecouponsCount = result.getRatecouponsCount();

        UserInfo.recname = result.getRecname();
        UserInfo.recphone = result.getRecphone();
        UserInfo.recprovince = result.getRecprovince();
        UserInfo.recity = result.getRecity();
        UserInfo.reczone = result.getReczone();
        UserInfo.recaddress = result.getRecaddress();

        UserInfo.investcounts = result.getInvestcounts();

        // Saving comes after every assignment, so the stored copy matches all the fields set
        // above.
        UserInfo.save(context);
    }

    /**
     * This setter and the ones below change a single field in memory and do not call
     * UserInfo.save. The change reaches storage only if something saves later, for example the
     * next initUserInfo.
     */
    public void initIdCard(String idcard) {
        UserInfo.idcard = idcard;
    }

    public void initTradePwd(String tradepwd) {
        UserInfo.tradepwd = tradepwd;
    }

    public void initRealName(String realname) {
        UserInfo.realname = realname;
    }

    public void initBinding(String binding) {
        UserInfo.binding = binding;
    }

    public void initrecname(String recname) {
        UserInfo.recname = recname;
    }

    public void initrecphone(String recphone) {
        UserInfo.recphone = recphone;
    }

    public void initrecprovince(String recprovince) {
        UserInfo.recprovince = recprovince;
    }

    public void initrecity(String recity) {
        UserInfo.recity = recity;
    }

    public void initreczone(String reczone) {
        UserInfo.reczone = reczone;
    }

    public void initrecaddress(String recaddress) {
        UserInfo.recaddress = recaddress;
    }
}
