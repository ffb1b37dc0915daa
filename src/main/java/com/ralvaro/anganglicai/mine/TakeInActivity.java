/*
 * Recharges the user's account. On creation it initialises the FyPay SDK, shows the first bound
 * bank card, and loads the available pay channels into a selectable list. Tapping a channel row
 * sets the rongbao, fuyou and lianlian flags. The charge button checks the amount and then routes
 * to one of three paths: opening ConfirRechargeReapalNewActivity, posting for order data and then
 * calling requestOrder.Request(), or posting for a pay string that goes to MobileSecurePayer,
 * whose reply comes back through mHandler. The result of the fuyou path is read in onStart from
 * AppConfig keys, which are then cleared so each result is reported once.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fuiou.pay.FyPay;
import com.fuiou.pay.activity.RequestOrder;
import com.fuiou.pay.util.AppConfig;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.TakeInAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.FuiouMsgBean;
import com.ralvaro.anganglicai.bean.HuodongBannerBean;
import com.ralvaro.anganglicai.bean.LLPayBean;
import com.ralvaro.anganglicai.bean.NewMyCardBean;
import com.ralvaro.anganglicai.bean.TakeInBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.ProgressDialog;
import com.ralvaro.anganglicai.home.MainActivity;
import com.ralvaro.anganglicai.utils.BaseHelper;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MobileSecurePayer;
import com.ralvaro.anganglicai.utils.Net2Utils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 账户充值界面
 */

public class TakeInActivity extends BaseActivity {


    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.take_in_tv)
    TextView takeInTv;
    @BindView(R.id.ed_amount)
    EditText edAmount;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.text_weihao)
    TextView textWeihao;
    @BindView(R.id.take_in_record_tv)
    TextView takeInRecordTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Channel flags: a charge is routed by the first of rongbao, fuyou, lianlian that equals 1, in
     * that order. rongbao starts at 1; a recommended channel, shown selected, takes its place when
     * the channel rows arrive.
     */
    private int rongbao = 1;
    private int fuyou = 0;
    private int lianlian = 0;
    /**
     * Bound cards from c1_get_bankcards. Each successful reply replaces the whole list, and init()
     * shows only its first entry.
     */
    private List<NewMyCardBean.ListBean> list = new ArrayList<>();

    /**
     * Copies of the AppConfig keys sdk_data, rsp_code and rsp_desc, refreshed by initFuiouSDKData
     * on each onStart. Which of the three are empty decides the branch that onStart takes.
     */
    private String REQUEST_FUIOU_SDK_DATA = "";
    private String REQUEST_FUIOU_SDK_CODE = "";
    private String REQUEST_FUIOU_SDK_DESC = "";
    private ProgressDialog dialog;
    /**
     * Holds the last fuiou_recharge_app reply. Its fields are written to AppConfig before the
     * order request starts.
     */
    private FuiouMsgBean fuiouMsgBean;
    /**
     * Created in initFuyouData. Request() is called only after buildFuiouRequestParams has stored
     * the order fields under the mchnt_ keys.
     */
    public RequestOrder requestOrder;
    private TakeInAdapter takeInAdapter;
    /**
     * Channel rows, added in the order recommend, fuyou, lianLian, rongBao. A row's name picks the
     * branch in the click listener; for the recommend row, state 1, 2 or 3 picks lianlian, rongbao
     * or fuyou.
     */
    ArrayList<TakeInBean> payChannels = new ArrayList<>();
    private int mSelectedPos = -1;
    private int pay_type_flag = RECHANGE;

    //需要鉴权
    private boolean is_preauth = false;

    /**
     * Request code passed to payAuth and matched against msg.what in mHandler, so only messages
     * tagged with it get a result toast.
     */
    private static final int RECHANGE = 1;
    //连连支付的主线程handler
    private Handler mHandler = createHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_in);
        DisplayUtils.hindStatusBar(this);
        // Binding must come before the loaders below, because their callbacks write into the bound
        // views.
        ButterKnife.bind(this);
        // Runs before the loaders so requestOrder exists before any charge can reach
        // goFuiouRecharge.
        initFuyouData();
        initBankCardData();
        initHuodong();

    }

    /**
     * Runs once in onCreate, so requestOrder is set whatever the card list brings.
     */
    private void initFuyouData() {
        requestOrder = new RequestOrder(this);
        FyPay.init(this);
    }

    /**
     * Posts c1_get_bankcards with the session id. On success it parses the "list" field into
     * NewMyCardBean.ListBean rows, replaces list and calls init(). The error callback does
     * nothing, so the card views keep their layout defaults.
     */
    private void initBankCardData() {
        String url = "c1_get_bankcards";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_bankcards", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect(url, 1, this, map, "getbankcard", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String listString = JsonUtil.getFieldValue(response.toString(), "list");
                list = (List<NewMyCardBean.ListBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<NewMyCardBean.ListBean>>() {
                }.getType());
                init();
            }

            @Override
            public void error() {

            }
        });
        
    }

    /**
     * Posts appInitDate, adding sessionid only when one is set, and reads payList from the reply.
     * A channel whose value is zero gets no row. A non-zero recommend value sets to 1 only the
     * matching flag (1 lianlian, 2 rongbao, 3 fuyou), sets the other two to 0, and adds a
     * pre-selected recommend row ahead of the others.
     */
    private void initHuodong() {
        String url = "appInitDate";
        final HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    map.put("sessionid", UserInfo.sessionId);
                }
            }
        });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                HuodongBannerBean huodongBannerBean = JsonUtil.parseJsonToBean(jsonString, HuodongBannerBean.class);
                HuodongBannerBean.PayListBean payList = huodongBannerBean.getPayList();
                int fuYou = payList.getFuYou();
                int lianLian = payList.getLianLian();
                int recommend = payList.getRecommend();
                int rongBao = payList.getRongBao();
                // Example: recommend 2, fuYou 1, lianLian 0, rongBao 1 gives the rows recommend
                // (selected), fuyou and rongBao, with rongbao = 1 and fuyou = lianlian = 0.
                if (recommend != 0) {
                    lianlian = recommend == 1 ? 1 : 0;
                    rongbao = recommend == 2 ? 1 : 0;
                    fuyou = recommend == 3 ? 1 : 0;
                    TakeInBean recommendBean = new TakeInBean();
                    recommendBean.setName("recommend");
                    recommendBean.setState(recommend);
                    recommendBean.setSelected(true);
                    payChannels.add(recommendBean);
                }
                if (fuYou != 0) {
                    TakeInBean fuyouBean = new TakeInBean();
                    fuyouBean.setName("fuyou");
                    fuyouBean.setState(fuYou);
                    payChannels.add(fuyouBean);
                }
                if (lianLian != 0) {
                    TakeInBean lianLianBean = new TakeInBean();
                    lianLianBean.setName("lianLian");
                    lianLianBean.setState(lianLian);
                    payChannels.add(lianLianBean);
                }
                if (rongBao != 0) {
                    TakeInBean rongBaoBean = new TakeInBean();
                    rongBaoBean.setName("rongBao");
                    rongBaoBean.setState(rongBao);
                    payChannels.add(rongBaoBean);
                }
                // payChannels is a field, so each call to this callback appends more rows to the same
                // list.
                switchPay(payChannels);
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * Builds a new TakeInAdapter over payList with a vertical layout, then adds a touch listener;
     * each call adds one more listener to the same RecyclerView. A tap clears selected on every
     * row, marks the tapped row and redraws the list. It then sets one flag to 1 and the other two
     * to 0, except that a recommend row whose state is not 1, 2 or 3 leaves the flags as they
     * were.
     */
    private void switchPay(final ArrayList<TakeInBean> payList) {
        takeInAdapter = new TakeInAdapter(R.layout.item_take, payList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(takeInAdapter);

        recycleview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("position", position + "");
                for (TakeInBean data : payList) {
                    data.setSelected(false);
                }
                payList.get(position).setSelected(true);
                takeInAdapter.notifyDataSetChanged();

                TakeInBean item = (TakeInBean) adapter.getItem(position);
                if (item.getName().equals("recommend")) {
                    if (item.getState() == 1)//连连
                    {
                        lianlian = 1;
                        rongbao = 0;
                        fuyou = 0;
                    } else if (item.getState() == 2)//融宝
                    {
                        lianlian = 0;
                        rongbao = 1;
                        fuyou = 0;
                    } else if (item.getState() == 3)//富有
                    {
                        lianlian = 0;
                        rongbao = 0;
                        fuyou = 1;
                    }
                } else if (item.getName().equals("rongBao")) {
                    lianlian = 0;
                    rongbao = 1;
                    fuyou = 0;
                } else if (item.getName().equals("lianLian")) {
                    lianlian = 1;
                    rongbao = 0;
                    fuyou = 0;
                } else if (item.getName().equals("fuyou")) {
                    lianlian = 0;
                    rongbao = 0;
                    fuyou = 1;
                }

            }
        });
    }

    /**
     * Shows only the first card: its bank name, its icon loaded by Glide from getBankico(), and
     * the last four characters of its card number after "尾号 ". For example, cardno "12345678"
     * gives substring(4, 8), which is "5678". With no cards the views keep their layout defaults.
     */
    private void init() {
        if (list.size() > 0) {
            NewMyCardBean.ListBean listBean = list.get(0);

            String cardid = listBean.getCardno().substring(listBean.getCardno().length() - 4, listBean.getCardno().length());
            textWeihao.setText("尾号 " + cardid);
            Glide.with(this).load(listBean.getBankico()).into(imgIcon);
            txName.setText(listBean.getBank());
        }
    }


    /**
     * Handles the back button, the charge button and the record link. For a charge, the trimmed
     * amount must be non-empty and parse as an int, and a toast explains any rejection.
     */
    @OnClick({R.id.back_rl, R.id.take_in_tv, R.id.take_in_record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.take_in_tv:
                Log.i("QQQQQ", "rongbao =" + rongbao + "....." + "fuyou =" + fuyou);
                String s = edAmount.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // Example: "49" shows the 50-yuan minimum toast, while "50" goes on to channel
                    // routing.
                    if (Integer.parseInt(s) >= 50) {

                        if (rongbao == 1) {
                            goReapalRechange();
                        } else if (fuyou == 1) {
                            Log.i("QQQQQ", "走这里");
                            goFuiouRecharge();
                        } else if (lianlian == 1) {
                            goLianlianPay();
                        }

                    } else {
                        ToastUtils.shortToast(TakeInActivity.this, "充值金额50元起");
                    }
                } else {
                    ToastUtils.shortToast(TakeInActivity.this, "充值金额不能为空");
                }
                break;
            case R.id.take_in_record_tv:
                startActivity(new Intent(this, TakeInRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Posts lianlian_req_param with the session id and the amount text as typed. The reply is
     * parsed into LLPayBean and passed to initSuccessful, and network errors are ignored.
     */
    private void goLianlianPay() {

        String url = "lianlian_req_param";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("amount", edAmount.getText().toString());
            }
        });
        Net2Utils.connect(url, 1, this, map, url, new Net2Utils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsongString = response.toString();
                LLPayBean bean = JsonUtil.parseJsonToBean(jsongString, LLPayBean.class);
                initSuccessful(bean);
            }

            @Override
            public void error() {

            }
        });

    }

    /**
     * Only a non-null bean with errcode 0 goes on, and its pay string is
     * bean.getResult().getSuccess(). Any other reply is dropped without a message.
     */
    private void initSuccessful(LLPayBean bean) {
        if (bean != null) {
            if (bean.getErrcode() == 0) {
                goLianlianRecharge(bean.getResult().getSuccess());
            }
        }
    }

    private void goLianlianRecharge(String content4Pay) {
        Log.i(TakeInActivity.class.getSimpleName(), content4Pay);
        //调用连连支付接口
        MobileSecurePayer msp = new MobileSecurePayer();
        // Passing mHandler and RECHANGE means the outcome arrives later as a Message handled in
        // createHandler.
        msp.payAuth(content4Pay, mHandler, RECHANGE, this, false);
    }

    /**
     * Handles RECHANGE messages whose obj is the payer's result string. ret_code "0000" shows a
     * success toast, finishes and sets UserInfo.UPDATE. "2008" shows ret_msg only when result_pay
     * equals PROCESSING, ignoring case. Any other code shows ret_msg. Other what values only reach
     * the default handling.
     */
    private Handler createHandler() {
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case RECHANGE: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");

                        if ("0000".equals(retCode)) {
                            ToastUtils.shortToast("充值成功");
                            finish();
                            // finish() only schedules the close, so this line still runs after it.
                            UserInfo.UPDATE = true;
                        } else if ("2008".equals(retCode)) {
                            // 支付处理中
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                ToastUtils.shortToast(objContent.optString("ret_msg"));
                            }
                        } else {
                            ToastUtils.shortToast(retMsg);
                        }
                    }
                    break;

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        return handler;
    }


    private void goReapalRechange() {
        Intent intent = new Intent(this, ConfirRechargeReapalNewActivity.class);
        intent.putExtra("amount", edAmount.getText().toString().trim());
        startActivity(intent);
    }

    // 富友充值
    private void goFuiouRecharge() {
        // setCancelable(false) stops the back key from closing the dialog; the request callbacks
        // below dismiss it.
        dialog = new ProgressDialog(this, R.style.transparentdialog);
        dialog.setCancelable(false);
        dialog.show();
        String url = "fuiou_recharge_app";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "fuiou_recharge_app", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("amount", edAmount.getText().toString());
            }
        });
        // On errcode 0 the reply's fields are stored under the AppConfig mchnt_ keys first, and
        // requestOrder.Request() is called after that. A non-zero errcode shows the server's err
        // text.
        Net2Utils.connect(url, 1, this, map, "fuyou", new Net2Utils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                fuiouMsgBean = JsonUtil.parseJsonToBean(jsonString, FuiouMsgBean.class);
                if (fuiouMsgBean != null) {
                    if (fuiouMsgBean.getErrcode() == 0) {
                        dialog.dismiss();
                        buildFuiouRequestParams(fuiouMsgBean);
                        requestOrder.Request();
                    } else {
                        dialog.dismiss();
                        ToastUtils.shortToast(fuiouMsgBean.getErr());
                    }

                }

            }

            @Override
            public void error() {
                dialog.dismiss();
            }
        });

    }

    /**
     * When all three stored values are empty, nothing is shown. Empty sdk_data with code and desc
     * set shows rsp_desc. sdk_data set with code and desc empty is checked as a payment result.
     * Any other mix shows nothing.
     */
    @Override
    protected void onStart() {
        initFuiouSDKData();
        if (!onFirst()) {
            if (onPayBack()) { // 判断是否是支付返回
                ToastUtils.shortToast(this, AppConfig.getData(TakeInActivity.this, "rsp_desc"));
            }
            if (onPayResult()) {
                // Success needs both "0000" and "成功" found at an index above 0 in sdk_data. It
                // then opens MainActivity with target "mine"; otherwise a failure toast is shown.
                if ((REQUEST_FUIOU_SDK_DATA.indexOf("0000") > 0) && (REQUEST_FUIOU_SDK_DATA.indexOf("成功") > 0)) {
                    ToastUtils.shortToast(this, "充值成功");
                    startActivity(new Intent(this, MainActivity.class).putExtra("target", "mine"));
                } else {
                    ToastUtils.shortToast(this, "充值失败");
                }
            }
        }
        // Runs on every onStart, whatever branch was taken, and before super.onStart().
        reset();// 重置SDK_DATA CODE DESC
        super.onStart();
    }


    /**
     * Must run before onFirst, onPayBack and onPayResult, because they test only these fields.
     */
    private void initFuiouSDKData() {
        REQUEST_FUIOU_SDK_DATA = AppConfig.getData(TakeInActivity.this, "sdk_data");
        REQUEST_FUIOU_SDK_DESC = AppConfig.getData(TakeInActivity.this, "rsp_desc");
        REQUEST_FUIOU_SDK_CODE = AppConfig.getData(TakeInActivity.this, "rsp_code");
    }


    // 判断是否是进入
    private boolean onFirst() {
        // Each of the three predicates tests a different pattern of empty and non-empty values, so
        // at most one of them holds.
        return REQUEST_FUIOU_SDK_DATA.equals("")
                && REQUEST_FUIOU_SDK_CODE.equals("")
                && REQUEST_FUIOU_SDK_DESC.equals("");
    }

    // 判断是否有返回数据
    private boolean onPayBack() {
        return REQUEST_FUIOU_SDK_DATA.equals("")
                && !REQUEST_FUIOU_SDK_CODE.equals("")
                && !REQUEST_FUIOU_SDK_DESC.equals("");
    }

    // 判断是否是支付完成后的返回
    private boolean onPayResult() {
        return !REQUEST_FUIOU_SDK_DATA.equals("")
                && REQUEST_FUIOU_SDK_CODE.equals("")
                && REQUEST_FUIOU_SDK_DESC.equals("");
    }

    // 清除SDK_DATA CODE DESC
    private void reset() {
        // Writes empty strings to all three keys, so the next onStart matches onFirst unless
        // something writes them again in between.
        AppConfig.setData(TakeInActivity.this, "rsp_code", "");
        AppConfig.setData(TakeInActivity.this, "rsp_desc", "");
        AppConfig.setData(TakeInActivity.this, "sdk_data", "");
    }

    /**
     * Copies each FuiouMsgBean field, unchanged, to its own AppConfig key: thirteen keys in all.
     */
    private void buildFuiouRequestParams(FuiouMsgBean result) {

        AppConfig.setData(TakeInActivity.this, "mchnt_cd", result.getMCHNTCD()); // 商户代码
        AppConfig.setData(TakeInActivity.this, "mchnt_amt", result.getAMT()); // 交易金额
        AppConfig.setData(TakeInActivity.this, "mchnt_url", result.getBACKURL()); //支付结果回调地址

        AppConfig.setData(TakeInActivity.this, "mchnt_bank_number", result.getBANKCARD()); // 用户银行卡号
        AppConfig.setData(TakeInActivity.this, "mchnt_order_id", result.getMCHNTORDERID());// 订单号

        AppConfig.setData(TakeInActivity.this, "mchnt_user_idcard_type", result.getIDTYPE());// 用户证件类型
        AppConfig.setData(TakeInActivity.this, "mchnt_user_id", result.getUSERID());// 用户唯一标识
        AppConfig.setData(TakeInActivity.this, "mchnt_user_idnu", result.getIDNO());// 证件号码
        AppConfig.setData(TakeInActivity.this, "mchnt_user_name", result.getNAME());// 用户真实姓名
        AppConfig.setData(TakeInActivity.this, "mchnt_sing_key", result.getSIGN()); // 签名

        AppConfig.setData(TakeInActivity.this, "mchnt_sdk_signtp", result.getSIGNTP()); // 签名方式
        AppConfig.setData(TakeInActivity.this, "mchnt_sdk_type", result.getTYPE()); // 充值渠道
        AppConfig.setData(TakeInActivity.this, "mchnt_SDK_version", result.getVERSION()); // sdk 版本号


    }


}
