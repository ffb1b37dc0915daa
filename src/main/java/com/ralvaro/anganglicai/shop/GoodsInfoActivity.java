/*
 * Shows the details of one exchangeable product, taken from the launching Intent, and lets a
 * logged-in user spend points on it. initdate fills the views and uses type and the user's points
 * to pick the visible input row and buy control. onResume copies the receiving address from
 * UserInfo into beans. A buy click routes on type: 2 and 4 need an address and go through
 * exchangeMatter to postProductMessage, 3 and 5 call exchangeVirtual directly, and 1 checks a
 * phone number and goes through counterTeleDialog to virtualTeleProduct. Each request posts to
 * "exchange" and passes the parsed ExChangeBean to showExchangeResult, which shows the outcome and
 * finishes the activity after 3000 ms.
 */
package com.ralvaro.anganglicai.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.ExChangeBean;
import com.ralvaro.anganglicai.bean.ReceivingInformationBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.BuyGoodsDialog;
import com.ralvaro.anganglicai.dialog.BuyGoodsResultDialog;
import com.ralvaro.anganglicai.dialog.BuyTelePhoneDialog;
import com.ralvaro.anganglicai.found.GoodsAcitivity;
import com.ralvaro.anganglicai.utils.CountDownTextViewHelper;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class GoodsInfoActivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.goods_buy_no)
    TextView goodsBuyNo;
    @BindView(R.id.product_image)
    ImageView product_image;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_integral)
    TextView productIntegral;
    @BindView(R.id.product_describe)
    TextView productDescribe;
    @BindView(R.id.exchange_flow)
    TextView exchangeFlow;
    @BindView(R.id.warm_prompt)
    TextView warmPrompt;
    @BindView(R.id.goods_buy_tv)
    TextView goodsBuyTv;
    @BindView(R.id.linear_telephone_num)
    LinearLayout linearTelephoneNum;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.tx_address)
    TextView txAddress;
    @BindView(R.id.edit_telephone_num)
    EditText editTelephoneNum;

    //定义一个全局变量，用来存储收货信息
    private ReceivingInformationBean beans = new ReceivingInformationBean();
    /**
     * Point cost as the Intent string; initdate compares it with UserInfo.integral as an int.
     */
    private String integral;
    private String iamgeurl;
    /**
     * Product kind code from the Intent, -1 when the extra is absent. Both initdate and the buy
     * click branch on it, so a new value needs handling in both places.
     */
    private int type;
    private String appDesc;
    private String appProcess;
    private String appTips;
    /**
     * Product id sent as "productid" in every exchange request; 0 when the extra is absent.
     */
    private long id;
    private String name;
    /**
     * When this equals "1", back opens GoodsAcitivity instead of finishing this screen.
     */
    private String buysuc = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        initdate();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Copies the receiving info only when all six UserInfo fields are set, so a partly filled
        // UserInfo leaves beans unchanged. This runs on every resume, so values set while another
        // screen was open appear on return.
        if ((UserInfo.recname != null) && (UserInfo.recphone != null) && (UserInfo.recprovince != null) && (UserInfo.recity != null) &&
                (UserInfo.reczone != null) && (UserInfo.recaddress != null)) {
            beans.setAddress(UserInfo.recaddress);
            beans.setName(UserInfo.recname);
            beans.setTelphone(UserInfo.recphone);
            beans.setProv(UserInfo.recprovince);
            beans.setArea(UserInfo.reczone);
            beans.setCity(UserInfo.recity);
        }
        // A non-null province marks beans as holding an address; the buy click for types 2 and 4
        // relies on the same check.
        if (beans.getProv() != null) {
            txAddress.setText(beans.getProv() + " " + beans.getCity() + " " + beans.getArea());
        }
    }

    private void initdate() {
        Intent intent = getIntent();
        buysuc = intent.getStringExtra("buysuc");
        name = intent.getStringExtra("name");
        textTitle.setText(name);
        productName.setText(name);
        integral = intent.getStringExtra("integral");
        productIntegral.setText(integral + " 积分");
        iamgeurl = intent.getStringExtra("iamge");
        //加载图片的地址
        Glide.with(this).load(iamgeurl).crossFade().override(300, 300).into(product_image);
        // -1 matches none of the handled codes, so both the address row and the phone row are
        // hidden.
        type = intent.getIntExtra("type", -1);
        appDesc = intent.getStringExtra("appDesc");
        productDescribe.setText(appDesc);
        appProcess = intent.getStringExtra("appProcess");
        exchangeFlow.setText(appProcess);
        appTips = intent.getStringExtra("appTips");
        warmPrompt.setText(appTips);
        id = intent.getLongExtra("productid", 0);
        //用来控制控件的显示
        if (type == 4 || type == 2) {
            // Types 2 and 4 take an address, type 1 takes a phone number, and any other type shows
            // neither input.
            addressLl.setVisibility(View.VISIBLE);
            linearTelephoneNum.setVisibility(View.GONE);
        } else if (type == 1) {
            addressLl.setVisibility(View.GONE);
            linearTelephoneNum.setVisibility(View.VISIBLE);
        } else {
            addressLl.setVisibility(View.GONE);
            linearTelephoneNum.setVisibility(View.GONE);
        }
        //传入积分，控制不足的情况下哪些不显示
        if (UserInfo.isLogined()) {
            // When logged in but integral is null or empty, neither button's visibility is changed
            // and the layout defaults stay. Both values are parsed as int, so they must be decimal
            // integer strings. With a cost of "500" and a balance of "300", 500 > 300 shows
            // goodsBuyNo. Equal values such as "300" and "300" show the buy button.
            if ((integral != null) && (!"".equals(integral))) {
                if ((Integer.valueOf(integral)) > (Integer.valueOf(UserInfo.integral))) {
                    goodsBuyNo.setVisibility(View.VISIBLE);
                    goodsBuyTv.setVisibility(View.GONE);
                    return;
                }
                goodsBuyNo.setVisibility(View.GONE);
                goodsBuyTv.setVisibility(View.VISIBLE);
            }
        } else {
            goodsBuyNo.setVisibility(View.VISIBLE);
            goodsBuyTv.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back_rl, R.id.address_ll, R.id.goods_buy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                // Starts GoodsAcitivity without calling finish, so this activity stays on the back
                // stack below it.
                if (!TextUtils.isEmpty(buysuc) && buysuc.equals("1")) {
                    Intent intent = new Intent(this, GoodsAcitivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }

                break;
            case R.id.address_ll:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
            case R.id.goods_buy_tv:
                //判断为实物还是虚拟
                if (type == 4 || type == 2) {
                    if (beans.getProv() != null) {
                        exchangeMatter();

                    } else {
                        Toast.makeText(this, "请填写您的收货信息", Toast.LENGTH_SHORT).show();
                    }
                } else if (type == 3 || type == 5) {
                    exchangeVirtual();
                } else if (type == 1) {
                    // Validation uses the trimmed text, and virtualTeleProduct sends the same
                    // trimmed value.
                    if (TextUtils.isEmpty(editTelephoneNum.getText().toString().trim())) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    } else if (!isMobileNO(editTelephoneNum.getText().toString().trim())) {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        counterTeleDialog();
                    }
                }
                break;
        }
    }

    /**
     * Builds a new confirmation dialog on each call and stores it in the field so the submit
     * listener can dismiss it. The dialog's views are looked up and filled before show.
     */
    private void counterTeleDialog() {
        buyTelePhoneDialog = new BuyTelePhoneDialog(this, R.style.dialog);
        TextView product_name = (TextView) buyTelePhoneDialog.findViewById(R.id.product_name);
        TextView product_phone = (TextView) buyTelePhoneDialog.findViewById(R.id.product_phone);
        TextView user_name = (TextView) buyTelePhoneDialog.findViewById(R.id.user_name);
        Button buySubmitBtn = (Button) buyTelePhoneDialog.findViewById(R.id.dialog_buy_submit_btn);
        product_name.setText(name);
        user_name.setText(UserInfo.realname);
        //将文本框手机号的数据赋给布局
        product_phone.setText(editTelephoneNum.getText().toString());
        buySubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传信息到服务器
                virtualTeleProduct();
                buyTelePhoneDialog.dismiss();
            }
        });
        buyTelePhoneDialog.show();
    }

    private void virtualTeleProduct() {
        // HttpMapUtils builds the standard map for the "exchange" action, and the callback adds
        // this request's keys. Each exchange asks for one unit.
        HashMap<String, String> hashMap = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "exchange", new HttpMapUtils.HttpMap() {

            @Override
            public void addRequest(HashMap<String, String> hashMap) {
                hashMap.put("productid", "" + id);
                hashMap.put("type", "" + type);
                hashMap.put("num", "1");
                hashMap.put("mobile", editTelephoneNum.getText().toString().trim());
                hashMap.put("sessionid", UserInfo.sessionId);

            }
        });
        // Only the success callback acts; on error nothing is shown, and the confirmation dialog
        // is already gone.
        NetUtils.connect("exchange", 1, this, hashMap, "virtualTeleProduct", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                final ExChangeBean exchangeBean = JsonUtil.parseJsonToBean(jsonString, ExChangeBean.class);
                showExchangeResult(exchangeBean);
            }

            @Override
            public void error() {

            }
        });
    }

    //判断输入的手机号的正则
    public boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits starting with 13, 15, 17 or 18. In the 15 branch, [^4,\D]
        // allows any digit except 4. "13812345678" matches, while "15412345678" and "14812345678"
        // do not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    private void exchangeVirtual() {
        // Sends the same fields as virtualTeleProduct, minus the mobile number.
        HashMap<String, String> hashMap = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "exchange", new HttpMapUtils.HttpMap() {

            @Override
            public void addRequest(HashMap<String, String> hashMap) {
                hashMap.put("productid", "" + id);
                hashMap.put("type", "" + type);
                hashMap.put("num", "1");
                hashMap.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect("exchange", 1, this, hashMap, "exchangeVirtual", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                final ExChangeBean exchangeBean = JsonUtil.parseJsonToBean(jsonString, ExChangeBean.class);
                showExchangeResult(exchangeBean);
            }

            @Override
            public void error() {

            }
        });
    }

    //购买实物弹出的dialog
    private BuyGoodsDialog buyGoodsDialog;
    /**
     * Kept in fields so each submit listener can dismiss its own dialog. Each exchange call
     * replaces the dialog with a new one.
     */
    private BuyTelePhoneDialog buyTelePhoneDialog;

    /**
     * Shows the address held in beans for confirmation; its submit button starts
     * postProductMessage.
     */
    private void exchangeMatter() {
        buyGoodsDialog = new BuyGoodsDialog(this, R.style.dialog);
        TextView product_name = (TextView) buyGoodsDialog.findViewById(R.id.product_name);
        TextView product_address = (TextView) buyGoodsDialog.findViewById(R.id.product_address);
        TextView detailed_address = (TextView) buyGoodsDialog.findViewById(R.id.detailed_address);
        //手机号
        TextView product_phone = (TextView) buyGoodsDialog.findViewById(R.id.product_phone);
        //姓名
        TextView user_name = (TextView) buyGoodsDialog.findViewById(R.id.user_name);
        //设置产品姓名
        product_name.setText(name);
        //设置收货地址
        product_address.setText(beans.getProv() + " " + beans.getCity() + " " + beans.getArea());
        //接收用户传来的地址信息
        detailed_address.setText(beans.getAddress());
        //手机号
        product_phone.setText(beans.getTelphone());
        //用户名
        user_name.setText(beans.getName());
        Button buySubmitBtn = (Button) buyGoodsDialog.findViewById(R.id.dialog_buy_submit_btn);
        buySubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传数据
                postProductMessage();
                // Dismissed straight after the request starts; the outcome appears in a separate
                // result dialog from showExchangeResult.
                buyGoodsDialog.dismiss();
            }
        });

        buyGoodsDialog.show();
    }

    private void postProductMessage() {
        // Sends the address values beans held when the request map is built, which is the state
        // from the latest onResume.
        final HashMap<String, String> hashMap = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "exchange", new HttpMapUtils.HttpMap() {

            @Override
            public void addRequest(HashMap<String, String> hashMap) {

                hashMap.put("productid", "" + id);
                hashMap.put("city", beans.getCity());
                hashMap.put("area", beans.getArea());
                hashMap.put("prov", beans.getProv());
                hashMap.put("address", beans.getAddress());
                hashMap.put("name", beans.getName());
                hashMap.put("telphone", beans.getTelphone());
                hashMap.put("type", "" + type);
                hashMap.put("num", "1");
                hashMap.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect("exchange", 1, this, hashMap, "postProductMessage", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                final ExChangeBean exchangeBean = JsonUtil.parseJsonToBean(jsonString, ExChangeBean.class);
                showExchangeResult(exchangeBean);
            }

            @Override
            public void error() {

            }
        });
    }


    private void showExchangeResult(final ExChangeBean exchangeBean) {
        //接收返回过来的值并弹出dialog
        final BuyGoodsResultDialog buyGoodsResultDialog = new BuyGoodsResultDialog(this, R.style.dialog);
        ImageView buy_succe = (ImageView) buyGoodsResultDialog.findViewById(R.id.buy_succe);
        ImageView buy_err = (ImageView) buyGoodsResultDialog.findViewById(R.id.buy_err);
        TextView exchange_state = (TextView) buyGoodsResultDialog.findViewById(R.id.exchange_state);
        TextView text_time = (TextView) buyGoodsResultDialog.findViewById(R.id.text_time);

        // Any non-null err counts as a failure, whatever its content; a null err counts as
        // success.
        if (exchangeBean.getErr() != null) {
            buy_succe.setVisibility(View.GONE);
            buy_err.setVisibility(View.VISIBLE);
            exchange_state.setText("兑换失败");
        } else {
            buy_succe.setVisibility(View.VISIBLE);
            buy_err.setVisibility(View.GONE);
            exchange_state.setText("兑换成功");
        }
        //在dialog上开启定时器
        CountDownTextViewHelper helper_pay = new CountDownTextViewHelper(text_time, "0", 3, 1);
        helper_pay.start();
        // The result dialog closes and the activity finishes 3000 ms after the dialog is shown,
        // whether the exchange failed or succeeded; the timer then ends.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                buyGoodsResultDialog.dismiss();
                finish();
                // Cancelling after the single task lets the Timer's thread end instead of waiting
                // for more tasks.
                timer.cancel();
            }
        };
        timer.schedule(task, 3000);
        buyGoodsResultDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty handler bound to the phone row, so taps on the row itself trigger nothing.
     */
    @OnClick(R.id.linear_telephone_num)
    public void onViewClicked() {
    }
}
