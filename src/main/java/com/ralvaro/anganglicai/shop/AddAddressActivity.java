/*
 * Lets the user enter or edit a delivery address and save it to the server. onCreate prefills the
 * form from the static UserInfo receiver values when all six are set. Tapping the area row opens a
 * city picker whose selection fills the province, city and district labels. Tapping save validates
 * the fields and the phone format, then posts a saveRecMessage request. On errcode 0 the values
 * are copied into a bean, handed to GetUserInfo field by field, and the screen closes.
 */
package com.ralvaro.anganglicai.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.BaseBean;
import com.ralvaro.anganglicai.bean.ReceivingInformationBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.select_address)
    TextView selectAddress;
    @BindView(R.id.image_arrow)
    ImageView imageArrow;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.save_address_tv)
    TextView saveAddressTv;
    @BindView(R.id.text_area)
    TextView textArea;
    @BindView(R.id.select_area_ll)
    LinearLayout selectAreaLl;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.text_pro)
    TextView textPro;
    /**
     * Created in onCreate and filled only in the success callback of initSaveAddress.
     */
    private ReceivingInformationBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        bean = new ReceivingInformationBean();
        // The prefill happens only when every receiver field is non-null; otherwise the views keep
        // their layout state and the placeholder text stays visible.
        if (UserInfo.recname != null && UserInfo.recphone != null && UserInfo.recprovince != null
                && UserInfo.recity != null && UserInfo.reczone != null && UserInfo.recaddress != null) {
            editName.setText(UserInfo.recname);
            editPhone.setText(UserInfo.recphone);
            editAddress.setText(UserInfo.recaddress);
            textArea.setText(UserInfo.reczone);
            textCity.setText(UserInfo.recity);
            textPro.setText(UserInfo.recprovince);
            textPro.setVisibility(View.VISIBLE);
            textCity.setVisibility(View.VISIBLE);
            textArea.setVisibility(View.VISIBLE);
            // Once real region labels are shown, the placeholder is hidden so the two do not
            // overlap.
            selectAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the region picker at the stored province, city and district when all three exist, and
     * otherwise at a fixed default region. The two builder chains differ only in that start
     * position. The selection listener is attached after show.
     */
    private void initSelectAddress() {
        CityPicker cityPicker;
        if (UserInfo.recprovince != null && UserInfo.recity != null && UserInfo.reczone != null) {
            cityPicker = new CityPicker.Builder(this)
                    .textSize(20)
                    .title("")
                    .titleTextColor("#333333")
                    .confirTextColor("#333333")
                    .cancelTextColor("#333333")
                    .province(UserInfo.recprovince)
                    .city(UserInfo.recity)
                    .district(UserInfo.reczone)
                    .textColor(Color.parseColor("#333333"))
                    .provinceCyclic(true)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(7)
                    .itemPadding(10)
                    .onlyShowProvinceAndCity(false)
                    .build();
            cityPicker.show();
        } else {
            cityPicker = new CityPicker.Builder(this)
                    .textSize(20)
                    .title("")
                    .titleTextColor("#333333")
                    .confirTextColor("#333333")
                    .cancelTextColor("#333333")
                    .province("浙江省")
                    .city("杭州市")
                    .district("萧山区")
                    .textColor(Color.parseColor("#333333"))
                    .provinceCyclic(true)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(7)
                    .itemPadding(10)
                    .onlyShowProvinceAndCity(false)
                    .build();
            cityPicker.show();
        }


        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The labels are made visible here as well, because the onCreate prefill may not
                // have run.
                textPro.setVisibility(View.VISIBLE);
                textCity.setVisibility(View.VISIBLE);
                textArea.setVisibility(View.VISIBLE);
                // citySelected holds province, city and district at indices 0 to 2, and index 3
                // holds a code.
                textPro.setText(citySelected[0]);
                textCity.setText(citySelected[1]);
                textArea.setText(citySelected[2]);
                //编码
                String code = citySelected[3];
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; the labels keep whatever they showed before.
                Toast.makeText(AddAddressActivity.this, "已取消", Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.select_area_ll, R.id.save_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.select_area_ll:
                initSelectAddress();
                // The placeholder is hidden as soon as the picker opens, even if the user then
                // cancels.
                selectAddress.setVisibility(View.GONE);
                break;
            case R.id.save_address_tv:
                // Trimmed text is tested, so whitespace-only input counts as empty. Name, phone,
                // address, city and area are checked here, but the province label is not.
                if (TextUtils.isEmpty(editName.getText().toString().trim()) || TextUtils.isEmpty(editPhone.getText().toString().trim()) || TextUtils.isEmpty(editAddress.getText().toString().trim())
                        || TextUtils.isEmpty(textCity.getText().toString().trim()) ||
                        TextUtils.isEmpty(textArea.getText().toString().trim())) {
                    Toast.makeText(this, "您的收货信息未填写完整！!", Toast.LENGTH_LONG).show();
                } else if (!isMobileNO(editPhone.getText().toString().trim())) {
                    // Reached only when those fields are filled but the trimmed phone fails
                    // isMobileNO.
                    Toast.makeText(this, "您的手机号有误", Toast.LENGTH_LONG).show();
                } else if (editName.getText().toString().trim() == null || editPhone.getText().toString().trim() == null ||
                        textPro.getText().toString() == null || textCity.getText().toString() == null || textArea.getText().toString() == null
                        || editAddress.getText().toString().trim() == null) {
                        ToastUtils.shortToast("填写信息不能为空!");
                }else{
                    initSaveAddress();
                }
                break;
        }
    }

    private void initSaveAddress() {
        // The same name is used as the url argument, as the map's method name and as the tag
        // passed to connect.
        String url = "saveRecMessage";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "saveRecMessage", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // Text fields are sent trimmed, while the three region labels are sent as
                // displayed.
                map.put("sessionid", UserInfo.sessionId);
                map.put("recname", editName.getText().toString().trim());
                map.put("recphone", editPhone.getText().toString().trim());
                map.put("recprovince", textPro.getText().toString());
                map.put("recity", textCity.getText().toString());
                map.put("reczone", textArea.getText().toString());
                map.put("recaddress", editAddress.getText().toString().trim());
            }
        });
        NetUtils.connect(url, 1, this, map, "saveRecMessage", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                BaseBean baseBean = JsonUtil.parseJsonToBean(jsonString, BaseBean.class);
                // Only errcode 0 is treated as success; any other code leaves the screen open with
                // no message, and error() has no body.
                if (baseBean.getErrcode() == 0) {
                    ToastUtils.shortToast("保存地址成功");
                    bean.setAddress(editAddress.getText().toString().trim());
                    bean.setName(editName.getText().toString().trim());
                    bean.setTelphone(editPhone.getText().toString().trim());
                    bean.setProv(textPro.getText().toString());
                    bean.setArea(textArea.getText().toString());
                    bean.setCity(textCity.getText().toString());
                    // Each saved value goes through its own new GetUserInfo instance before finish
                    // closes the screen.
                    new GetUserInfo(AddAddressActivity.this).initrecname(editName.getText().toString().trim());
                    new GetUserInfo(AddAddressActivity.this).initrecphone(editPhone.getText().toString().trim());
                    new GetUserInfo(AddAddressActivity.this).initrecaddress(editAddress.getText().toString().trim());
                    new GetUserInfo(AddAddressActivity.this).initrecity(textCity.getText().toString());
                    new GetUserInfo(AddAddressActivity.this).initreczone(textArea.getText().toString());
                    new GetUserInfo(AddAddressActivity.this).initrecprovince(textPro.getText().toString());
                    finish();
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Holds one ReceivingInformationBean reference; getMsg returns the same instance that was
     * given to the constructor.
     */
    public class FirstEvent {
        private ReceivingInformationBean beans;

        public FirstEvent(ReceivingInformationBean bean) {
            this.beans = bean;
        }

        public ReceivingInformationBean getMsg() {
            return beans;
        }
    }

    /**
     * 验证手机格式
     */
    public boolean isMobileNO(String mobiles) {
        // Accepts exactly eleven digits: 13, 17 or 18 followed by any digit, or 15 followed by any
        // digit except 4, then eight more digits. For example, 15812345678 matches, while
        // 15412345678 and the ten-digit 1381234567 do not. The pattern is compiled again on every
        // call.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
