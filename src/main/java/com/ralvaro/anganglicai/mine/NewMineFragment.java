/*
 * Shows the signed-in user's account summary and routes taps to the account screens. Each time the
 * fragment resumes it checks UserInfo.sessionId. With a session, it shows the balance area and
 * fires three independent requests: account total, user finance info and counters. Each callback
 * fills its own set of views, so the order in which responses arrive does not matter. Without a
 * session, initExit resets every figure to zero and shows the login panel. Click handlers send
 * logged-out users to login, and withdrawal and recharge also check verification, card binding and
 * trade password first.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.FreezeMoneyBean;
import com.ralvaro.anganglicai.bean.UserFinanceBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.bean.Userinfo2Bean;
import com.ralvaro.anganglicai.common.AppConstants;
import com.ralvaro.anganglicai.found.GoodsAcitivity;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.utils.NumberUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class NewMineFragment extends Fragment {


    /**
     * Views injected by ButterKnife.bind in onCreateView. They must not be touched before that
     * call, which the fragment lifecycle ensures for onResume. Network callbacks and initExit
     * write into these views.
     */
    @BindView(R.id.text_amount)
    TextView textAmount;
    @BindView(R.id.text_balance)
    TextView textBalance;
    @BindView(R.id.text_accumulative)
    TextView textAccumulative;
    @BindView(R.id.bt_set)
    ImageView btSet;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.text_message)
    TextView textMessage;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.text_tixian)
    TextView textTixian;
    @BindView(R.id.text_chongzhi)
    TextView textChongzhi;
    @BindView(R.id.text_calendar1)
    TextView textCalendar1;
    @BindView(R.id.text_calendar2)
    TextView textCalendar2;
    @BindView(R.id.text_salecard)
    TextView textSalecard;
    @BindView(R.id.text_licai1)
    TextView textLicai1;
    @BindView(R.id.text_licai2)
    TextView textLicai2;
    @BindView(R.id.button_lingqian)
    LinearLayout buttonLingqian;
    @BindView(R.id.button_calendar)
    LinearLayout buttonCalendar;
    @BindView(R.id.ll_salecard)
    LinearLayout llSalecard;
    @BindView(R.id.ll_licai)
    LinearLayout llLicai;
    @BindView(R.id.text_lingqian1)
    TextView textLingqian1;
    @BindView(R.id.text_lingqian2)
    TextView textLingqian2;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.text_mine_jifen)
    TextView textMineJifen;
    /**
     * Root of the inflated layout, kept after onCreateView returns.
     */
    private View view;
    /**
     * Latest user finance data parsed in initUserNetData's success callback; set to null when that
     * method runs without a session id.
     */
    private UserFinanceBean userFinanceBean;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        view = inflater.inflate(R.layout.fragment_mine_new, container, false);
        // Binds every @BindView field and @OnClick handler to this layout; the handlers below only
        // work after this.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 登录状态下加载数据并切换界面
     */

    private void initMineFragmentData() {
        // The three requests are started back to back without waiting on one another. Each one
        // writes a disjoint set of views, so a late or failed response only leaves its own views
        // stale.
        initAmount();
        initUserNetData();
        initGetuserinfo2();
        //隐藏登陆,显示其他内容
        textAmount.setVisibility(View.VISIBLE);
        rlLogin.setVisibility(View.GONE);
    }

    private void initGetuserinfo2() {
        // Each request method checks the session again, so calling it while logged out sends
        // nothing.
        if (!TextUtils.isEmpty(UserInfo.sessionId)) {
            // The action name is used both to build the parameter map and as the connect target;
            // the two must match.
            String url = "c1_get_userinfo2";
            HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD,
                    "c1_get_userinfo2", new HttpMapUtils.HttpMap() {
                @Override
                public void addRequest(HashMap<String, String> map) {
                    // Only the session id is added; HttpMapUtils supplies the rest of the STANDARD
                    // parameters.
                    map.put("sessionid", UserInfo.sessionId);
                }
            });
            NetUtils.connect(url, 1, getActivity(), map, "c1_get_userinfo2", new NetUtils
                    .JudgeCode() {
                @Override
                public void success(JSONObject response) {
                    String jsonString = response.toString();
                    Userinfo2Bean userinfo2Bean = JsonUtil.parseJsonToBean(jsonString, Userinfo2Bean
                            .class);
                    // A null bean from parsing is tolerated: initUserinfo2Data ignores it and
                    // leaves the views unchanged.
                    initUserinfo2Data(userinfo2Bean);
                }

                // Failure is ignored, so the counters keep whatever they showed before: zeros from
                // initExit or the last successful values.
                @Override
                public void error() {
                }
            });
        }
    }

    private void initUserinfo2Data(Userinfo2Bean userinfo2Bean) {
        if (userinfo2Bean != null) {
            // The badge is hidden only when both counts are zero. Otherwise it shows their sum.
            if (userinfo2Bean.getNewMessageCount() == 0 && userinfo2Bean.getSysmsgunread() == 0) {
                textMessage.setVisibility(View.GONE);
            } else {
                textMessage.setVisibility(View.VISIBLE);
                int i = userinfo2Bean.getNewMessageCount() + userinfo2Bean.getSysmsgunread();
                // The sum is capped for display: 60 new messages plus 50 unread system messages
                // gives 110, shown as "99+", while 3 plus 4 shows "7".
                if (i > 99) {
                    textMessage.setText("99+");
                } else {
                    textMessage.setText(i + "");
                }
            }
            textCalendar1.setText("今日剩余回款" + userinfo2Bean.getTodayPaymentSurplus() + "元");
            textCalendar2.setText(userinfo2Bean.getTodayPaymentSurplus());
            // Concatenating with an empty string turns the count into text before setText.
            textSalecard.setText(userinfo2Bean.getBonusCount() + "");
            textLicai1.setText("我的投资记录当前共" + userinfo2Bean.getInvestcounts() + "笔");
            textLicai2.setText(userinfo2Bean.getInvestcounts() + "笔");
        }

    }

    private void initUserNetData() {
        if (!TextUtils.isEmpty(UserInfo.sessionId)) {
            // Unlike the other two requests, this one also sends AppConstants.USERTYPE as "type".
            String url = "c1_get_userinfo";
            HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD,
                    "c1_get_userinfo", new HttpMapUtils.HttpMap() {
                @Override
                public void addRequest(HashMap<String, String> map) {
                    map.put("sessionid", UserInfo.sessionId);
                    map.put("type", AppConstants.USERTYPE);
                }
            });
            NetUtils.connect(url, 1, getActivity(), map, "userInfo", new NetUtils.JudgeCode() {
                @Override
                public void success(JSONObject response) {
                    String jsonString = response.toString();
                    LogUtil.e(jsonString);
                    // The field is updated before either consumer runs, so later code reading
                    // userFinanceBean sees this response.
                    userFinanceBean = JsonUtil.parseJsonToBean(jsonString, UserFinanceBean.class);
                    // The bean is handed to GetUserInfo.initUserInfo before it is displayed; the
                    // UserInfo values that onClick checks come from there.
                    new GetUserInfo(getActivity()).initUserInfo(userFinanceBean);//初始化用户信息
                    init(userFinanceBean);//显示用户信息
                }

                @Override
                public void error() {
                }
            });
        } else {
            // With no session, the cached bean is cleared and init shows the logged-out
            // placeholders.
            userFinanceBean = null;
            init(userFinanceBean);//显示用户信息
        }
    }

    private void init(UserFinanceBean userFinanceBean) {
        if (userFinanceBean != null) {
            // Only the exact string "0" gets the literal "0.00". A server value such as "0.00"
            // does not equal "0" and is still passed through NumberUtils.addComma.
            if (!("0").equals(userFinanceBean.getTotal_interest())) {
                String addComma = NumberUtils.addComma(userFinanceBean.getTotal_interest());
                textAccumulative.setText("累计收益: " + addComma);
            } else {
                textAccumulative.setText("累计收益: " + "0.00");
            }
            if (!("0").equals(userFinanceBean.getBalance2())) {
                String addComma = NumberUtils.addComma(userFinanceBean.getBalance2());
                textBalance.setText("可用余额: " + addComma);
            } else {
                textBalance.setText("可用余额: " + "0.00");
            }
            // Points are shown exactly as the server sent them, with no formatting.
            textMineJifen.setText(userFinanceBean.getIntegral());
        } else {//未登录状态
            textAccumulative.setText("累计收益: " + "0.00");
            textBalance.setText("可用余额: " + "0.00");
            textMineJifen.setText("0");
        }
    }

    /**
     * 账户总额
     */


    private void initAmount() {
        if (!TextUtils.isEmpty(UserInfo.sessionId)) {
            String url = "c1_get_userInvestorAccount";
            HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD,
                    "c1_get_userInvestorAccount", new HttpMapUtils.HttpMap() {
                @Override
                public void addRequest(HashMap<String, String> map) {
                    // Only the session id is sent; the response is read as a FreezeMoneyBean.
                    map.put("sessionid", UserInfo.sessionId);
                }
            });
            NetUtils.connect(url, 1, getActivity(), map, "freezedata", new NetUtils
                    .JudgeCode() {
                @Override
                public void success(JSONObject response) {
                    String jsonString = response.toString();
                    // This response is parsed with Gson directly rather than JsonUtil, so a
                    // malformed body would throw out of the callback instead of yielding null.
                    Gson gson = new Gson();
                    FreezeMoneyBean freezeMoneyBean = gson.fromJson(jsonString, FreezeMoneyBean
                            .class);
                    initZong(freezeMoneyBean);
                }

                // On failure textAmount keeps its previous text.
                @Override
                public void error() {

                }
            });
        }
    }


    private void initZong(final FreezeMoneyBean freezeMoneyBean) {
        if (freezeMoneyBean != null) {
            // As in init, only the exact string "0" is replaced with "0.00"; any other value is
            // formatted by NumUtils.addNum.
            if (!("0").equals(freezeMoneyBean.getTotalBalance())) {
                textAmount.setText(NumUtils.addNum(freezeMoneyBean.getTotalBalance()));
            } else {
                textAmount.setText("0.00");
            }
        }
    }


    @Override
    public void onResume() {
        // Runs on every resume, so the page refreshes after returning from login, top-up,
        // withdrawal or any other screen it opens.
        super.onResume();

        //友盟统计
        MobclickAgent.onPageStart("MainScreen");
        //有sessionid就加载数据
        if (!TextUtils.isEmpty(UserInfo.sessionId)) {
            initMineFragmentData();
        } else {
            initExit();//退出登陆初始化页面
        }
    }


    private void initExit() {
        // The logged-out state hides the total amount, shows the login panel and resets every
        // figure that the three callbacks would otherwise fill.
        textAmount.setVisibility(View.GONE);
        rlLogin.setVisibility(View.VISIBLE);
        textBalance.setText("可用余额：" + "0.00");
        textAccumulative.setText("累计收益：" + "0.00");
        textCalendar1.setText("今日剩余回款" + "0.00" + "元");
        textCalendar2.setText("0.00");
        textSalecard.setText("" + 0);
        textLicai1.setText("我的投资记录当前共" + 0 + "笔");
        textLicai2.setText(0 + "笔");
        textMineJifen.setText("0");
        // The badge is hidden rather than set to zero, matching the both-counts-zero case in
        // initUserinfo2Data.
        textMessage.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart("MainScreen") in onResume. The two names must stay identical for
        // the analytics page session to close.
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler serves all the listed views, dispatching on the clicked id. Except for the
     * points mall, every case sends a logged-out user to LoginActivity with a "not logged in"
     * toast.
     */
    @OnClick({R.id.ll_salecard, R.id.ll_licai, R.id.text_amount, R.id.text_accumulative, R.id.bt_set, R
            .id.rl_message, R.id.text_tixian, R.id.text_chongzhi, R.id.ll_goods, R.id.button_calendar, R.id.ll_kefu,
            R.id.text_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_amount://账号总额
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), MineAccumulativeActivity.class));

                } else {
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_salecard:

                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), SaleCardsActivity.class));

                } else {
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.text_accumulative://累计收益
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), AccumulativeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                }
                break;
            case R.id.bt_set://设置
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), SetActivity.class));
                } else {
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_message://消息
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                } else {
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.text_tixian://提现
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    // Withdrawal checks run in order: a realname of exactly "***" means not
                    // verified, then the card binding flag must be "1", then a trade password must
                    // exist. The first failing check picks the screen.
                    if ("***".equals(UserInfo.realname)) {//没有实名认证
                        ToastUtils.shortToast(getActivity(), "您尚未实名认证!");
                        startActivity(new Intent(getActivity(), RealNameActivity.class));
                    } else if (UserInfo.binding.equals("1")) {//绑定银行卡
                        if (!TextUtils.isEmpty(UserInfo.tradepwd)) {//有没有设置交易密码
                            // Even with all checks passed, a modify flag other than "1" routes to
                            // SetBankInfoActivity instead of the withdrawal screen.
                            if (UserInfo.modify.equals("1")) {
                                startActivity(new Intent(getActivity(), TakeOutActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), SetBankInfoActivity.class));
                            }
                        } else {
                            ToastUtils.longToast("您未设置交易密码!");
                            startActivity(new Intent(getActivity(), SetTradepwdActivity.class));
                        }
                    } else {
                        ToastUtils.longToast("您尚未绑定银行卡!");
                        startActivity(new Intent(getActivity(), BindCardActivity.class));
                    }
                } else {
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;

            case R.id.text_chongzhi://充值
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    // Recharge uses the same verification, card and trade password chain as
                    // withdrawal but has no modify step.
                    if (UserInfo.realname.equals("***")) {//没有实名认证
                        ToastUtils.shortToast(getActivity(), "您尚未实名认证!");
                        startActivity(new Intent(getActivity(), RealNameActivity.class));
                    } else if (UserInfo.binding.equals("1")) {//绑定银行卡
                        if (!TextUtils.isEmpty(UserInfo.tradepwd)) {
                            startActivity(new Intent(getActivity(), TakeInActivity.class));
                        } else {
                            ToastUtils.longToast("您未设置交易密码!");
                            startActivity(new Intent(getActivity(), SetTradepwdActivity.class));
                        }
                    } else {
                        ToastUtils.longToast("您尚未绑定银行卡!");
                        startActivity(new Intent(getActivity(), BindCardActivity.class));
                    }
                } else {
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_goods://积分商城
                // The points mall is the one destination opened without a session check.
                startActivity(new Intent(getActivity(), GoodsAcitivity.class));
                break;
            case R.id.button_calendar://回款
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), CalendarActivity.class));
                } else {
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_licai://投资记录
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), NewInvestRecordActivity.class));
                } else {
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.ll_kefu://客服
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), CustomerActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtils.shortToast(getActivity(), "您尚未登录!");
                }
                break;
        }

    }

    @OnClick(R.id.bt_login)
    public void onClick() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }
}
