/*
 * Shows the details of one investment record passed in by intent, and can offer a floating share
 * button. onCreate reads the record and a status code from the intent. initData then fills the
 * views for that status and calls initShare, whose network reply decides whether the floating view
 * appears; tapping the view calls share, which opens a share board. Clicks on bound views go back,
 * open the contract document, or open the bid detail page with a computed progress, and the
 * payment-plan row opens the repayment schedule. The record and status stay in fields so these
 * later clicks can read them.
 */
package com.ralvaro.anganglicai.mine;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.NewInvestRecordBean;
import com.ralvaro.anganglicai.bean.ShareRebatesBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.invest.NewBidInfoActivity;
import com.ralvaro.anganglicai.invest.PaymentPlanActivity;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.view.BuySucFloatingView;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fields marked with BindView are filled by the binding class when ButterKnife.bind runs in
 * onCreate, so they are null before that call.
 */
public class NewInvestRecordItemActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.ll_btn_xq)
    LinearLayout llBtnXq;
    @BindView(R.id.text_yuqi1)
    TextView textYuqi1;
    @BindView(R.id.text_lilv_number)
    TextView textLilvNumber;
    @BindView(R.id.text_xmqx_number)
    TextView textXmqxNumber;
    @BindView(R.id.text_mbjd_t)
    TextView textMbjdT;
    @BindView(R.id.text_mbjd_number_t)
    TextView textMbjdNumberT;
    @BindView(R.id.text_mbjd_number)
    TextView textMbjdNumber;
    @BindView(R.id.text_gmjs_number)
    TextView textGmjsNumber;
    @BindView(R.id.text_tzje_number)
    TextView textTzjeNumber;
    @BindView(R.id.text_sfje_number)
    TextView textSfjeNumber;
    @BindView(R.id.text_dkhb_number)
    TextView textDkhbNumber;
    @BindView(R.id.text_jxj_number)
    TextView textJxjNumber;
    @BindView(R.id.text_sfsy_number)
    TextView textSfsyNumber;
    @BindView(R.id.text_yhsy_number)
    TextView textYhsyNumber;
    @BindView(R.id.text_tzzt)
    TextView textTzzt;
    @BindView(R.id.rl_mbjd)
    RelativeLayout rlMbjd;
    @BindView(R.id.rl_hksj)
    RelativeLayout rlHksj;
    @BindView(R.id.text_mbjd)
    TextView textMbjd;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.text_hb_1)
    TextView textHb1;
    @BindView(R.id.text_jx_1)
    TextView textJx1;
    @BindView(R.id.text_ht)
    TextView textHt;
    @BindView(R.id.text_mbjd1)
    TextView textMbjd1;
    @BindView(R.id.text_yuqi2)
    TextView textYuqi2;
    @BindView(R.id.text_yuqi)
    TextView textYuqi;
    /**
     * Status code from the intent: initData handles 3, 4 and 1, and any other value leaves the
     * status views as the layout defines them.
     */
    private int isInvestSuccess;
    /**
     * The record being shown; kept so the click handlers can read its ids, link, state and amounts
     * after initData has run.
     */
    private NewInvestRecordBean.ListBean listBean;
    private FrameLayout mRootView;
    /**
     * Share button laid over the whole window; it starts hidden and is shown only when the share
     * request returns a non-empty url.
     */
    private BuySucFloatingView mFloatingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_record_item);
        ButterKnife.bind(this);
        // The record and the status must both be present in the intent; the unboxing cast on the
        // next line needs the status extra to be stored as an int.
        listBean = (NewInvestRecordBean.ListBean) getIntent().getSerializableExtra("NewInvestRecordBean");
        isInvestSuccess = (int) getIntent().getExtras().get("isInvestSuccess");
        // initData also starts the share request, before mFloatingView exists; that request's
        // success handler is what shows or hides the floating view.
        initData(listBean);

        // The floating view goes into the decor view rather than the content layout, so it can
        // float above everything else on screen.
        mRootView = (FrameLayout) getWindow().getDecorView();
        mFloatingView = new BuySucFloatingView(this);
        mRootView.addView(mFloatingView);
        mFloatingView.setVisibility(View.GONE);
        // Passes the debt id and the status label that initData has just set, so the payment plan
        // screen gets the same status wording.
        rlHksj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回款计划
                startActivity(new Intent(NewInvestRecordItemActivity.this, PaymentPlanActivity.class)
                        .putExtra("id", listBean.getDebtid()).putExtra("stateN", textTzzt.getText().toString()));
            }
        });

    }

    /**
     * Each status uses a separate if, so at most one of the three branches runs. After that, every
     * status fills the shared fields: title, rate, period, purchase time, coupon rows, amounts and
     * expected earnings.
     */
    private void initData(NewInvestRecordBean.ListBean listBean) {
        if(isInvestSuccess==3){
            textTzzt.setText("投资中");
            textTzzt.setTextColor(getResources().getColor(R.color.tz_text));
            rlHksj.setVisibility(View.GONE);
            rlMbjd.setVisibility(View.VISIBLE);
            textHt.setVisibility(View.GONE);
            // Progress is inbox divided by debt amount, as a percent; for example, inbox "250"
            // over 1000 gives 25.0. The string goes to the label, and the int truncation drives
            // the bar animation.
            String inbox = ""+Double.parseDouble(listBean.getInbox()) / listBean.getDebtAmount() * 100d;//进度
            int inboxPercent = (int) (Double.parseDouble(listBean.getInbox()) / listBean.getDebtAmount() * 100d);//进度
            textMbjdNumberT.setText(NumUtils.addNum(inbox)+"%");
            textYuqi2.setVisibility(View.GONE);
            textMbjd1.setVisibility(View.GONE);
            textYuqi.setText("预计收益");
            getAnimation(inboxPercent, progress);
        }
        // For this status and the next, the progress row is hidden and the repayment row is shown;
        // the label and date slots are reused for the full-bid date and the payment date.
        if(isInvestSuccess==4){
            textTzzt.setText("回款中");
            textTzzt.setTextColor(getResources().getColor(R.color.tz_text));
            rlHksj.setVisibility(View.VISIBLE);
            rlMbjd.setVisibility(View.GONE);
            textMbjd.setText("满标时间");
            textYuqi.setText("待收收益");
            textMbjdNumber.setText(CommonUtils.msToDateAccurateToDay(listBean.getAuditdate()));
            textYuqi2.setVisibility(View.VISIBLE);
            textMbjd1.setVisibility(View.VISIBLE);
            textMbjd1.setText("预计回款时间");
            textYuqi2.setText(listBean.getEnd_payment_date());
        }
        if(isInvestSuccess==1){
            textTzzt.setText("已完成");
            textTzzt.setTextColor(getResources().getColor(R.color.cg_text_gray));
            rlHksj.setVisibility(View.VISIBLE);
            rlMbjd.setVisibility(View.GONE);
            // Only the completed status clears the status label's background.
            textTzzt.setBackgroundResource(R.color.transparent);
            textMbjd.setText("满标时间");
            textYuqi.setText("回款收益");
            textMbjdNumber.setText(CommonUtils.msToDateAccurateToDay(listBean.getAuditdate()));
            textYuqi2.setVisibility(View.VISIBLE);
            textMbjd1.setVisibility(View.VISIBLE);
            textMbjd1.setText("回款时间");
            textYuqi2.setText(listBean.getEnd_payment_date());
        }

        textTitle.setText(listBean.getTitle());
        // Displayed rate is the base rate plus the bonus rate, scaled to percent; a rate of 0.25
        // with a bonus of "0" gives 25.0.
        double jiaxiPer = listBean.getRate() + Double.parseDouble(listBean.getBonusPer());
        textLilvNumber.setText(NumUtils.addNum(""+jiaxiPer*100));
        textXmqxNumber.setText(listBean.getPeriod()+"");

        textGmjsNumber.setText(CommonUtils.msToDateAccurateToSecond(listBean.getDate()+""));

        // Rebate voucher: a nonzero amount is shown along with its tag, and zero shows the
        // not-used text and hides the tag.
        if (Double.parseDouble(listBean.getRebate_amount())!=0)//代金券
        {
            textDkhbNumber.setText(listBean.getRebate_amount()+"");
            textHb1.setVisibility(View.VISIBLE);
        } else
        {
            textDkhbNumber.setText("未使用");
            textHb1.setVisibility(View.GONE);
        }
        // Rate coupon: the fraction is shown as a percent, so "0.01" shows as 1.0. Zero shows the
        // not-used text and hides the tag.
        if (Double.parseDouble(listBean.getRatecoupon_per())!=0)//加息券
        {
            textJxjNumber.setText((Double.parseDouble(listBean.getRatecoupon_per()) * 100)+"");
            textJx1.setVisibility(View.VISIBLE);
        } else
        {
            textJxjNumber.setText("未使用");
            textJx1.setVisibility(View.GONE);
        }
        // Paid amount is the invested amount minus the rebate. A literal "0" is then appended to
        // the double's text, so 1000 minus 50 gives 950.0 and shows as "950.00".
        double sfje = Double.parseDouble(listBean.getAmount()) - Double.parseDouble(listBean.getRebate_amount());
        textSfjeNumber.setText(sfje+"0");//支付金额
        textSfsyNumber.setText(NumUtils.addNum(""+listBean.getInterest()));//实付收益
        textTzjeNumber.setText(listBean.getAmount()+"");//投资金额
        // The preference earnings are shown only when interest is nonzero; otherwise a fixed
        // "0.00" is shown.
        if (listBean.getInterest()!=0)
        {
            textYhsyNumber.setText(NumUtils.addNum(""+listBean.getPreference()));//优惠收益
        } else
        {
            textYhsyNumber.setText("0.00");
        }

        // Expected total is the coupon earnings plus the interest plus the rebate amount, for
        // example 5 + 40 + 10 = 55, shown with a currency suffix.
        double ysy = listBean.getRatecoupon_amount()+listBean.getInterest()+Double.parseDouble(listBean.getRebate_amount());
        textYuqi1.setText(NumUtils.addNum(""+ysy)+"元");
        initShare(listBean);
    }


    /**
     * Asks the server for share data for this purchase, sending the session id and the purchase
     * record id. Only a parsed reply with a non-empty url makes the floating view visible and
     * binds its click to share; a failed request does nothing.
     */
    private void initShare(final NewInvestRecordBean.ListBean listBean) {
        final String url = "getInvestmentSharing";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        map.put("buyrecid", listBean.getBuyrecid());
                    }
                });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String toString = response.toString();
                final ShareRebatesBean shareRebatesBean = JsonUtil.parseJsonToBean(toString, ShareRebatesBean.class);
                // A reply that cannot be parsed into the bean leaves the floating view as it was,
                // which stays hidden unless an earlier reply showed it.
                if (shareRebatesBean != null) {
                    if (shareRebatesBean.getUrl() == null || TextUtils.isEmpty(shareRebatesBean.getUrl())) {
                        mFloatingView.setVisibility(View.GONE);
                    } else {
                        mFloatingView.setVisibility(View.VISIBLE);
                        mFloatingView.setOnFloatViewListener(new BuySucFloatingView.OnFloatViewListener() {
                            @Override
                            public void onClick() {
                                share((shareRebatesBean.getTitle()), (shareRebatesBean.getContent()), (shareRebatesBean.getUrl()));
                            }
                        });
                    }
                }

            }

            @Override
            public void error() {


            }
        });

    }

    /**
     * Shared by the board and by each per-platform share, so every outcome shows a toast, except
     * onStart, which does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(NewInvestRecordItemActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(NewInvestRecordItemActivity.this, "分享失败或未安装该应用", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(NewInvestRecordItemActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Opens a share board limited to the two WeChat targets, with a web card built from title,
     * content, url and the app icon. Picking a platform builds a fresh card and shares straight to
     * that platform with the same result listener.
     */
    private void share(final String title, final String content, final String url) {
        UMImage thumb = new UMImage(NewInvestRecordItemActivity.this, R.mipmap.ic_launcher);
        final UMWeb web = new UMWeb(url);//用于拼接出url格式即可
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(NewInvestRecordItemActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
                UMImage thumb = new UMImage(NewInvestRecordItemActivity.this, R.mipmap.ic_launcher);
                final UMWeb web = new UMWeb(url);//用于拼接出url格式即可
                web.setTitle(title);//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(content);//描述
                new ShareAction(NewInvestRecordItemActivity.this).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
            }
        }).setCallback(umShareListener).withMedia(web).open();
    }
    /**
     * Called through the debouncing listeners that the binding class installs on these three
     * views.
     */
    @OnClick({R.id.back_rl, R.id.ll_btn_xq, R.id.text_ht})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.text_ht:
                // The contract link is opened in the in-app PDF viewer; in the investing status
                // (3) the contract view is hidden, so this path is not reachable there.
                String url = listBean.getLink();
                Intent intent = new Intent(this, PdfWebActivity.class);
               LogUtil.e("url",url);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ll_btn_xq:
                // The detail page gets a 0–100 progress value, computed as inbox / debt amount, as
                // the progress row above. For example, 500 / 1000 gives 0.5, which becomes 50. Any
                // state other than 10, and any ratio above 1, is pinned to 100.
                double index = Double.parseDouble(listBean.getInbox()) / listBean.getDebtAmount();
                if (index > 1 || Integer.parseInt(listBean.getState()) != 10) index = 1;
                int progress = (int) (index * 100);
                String id = listBean.getDebtid() + "";
                Intent detailIntent = new Intent(this, NewBidInfoActivity.class);
                detailIntent.putExtra("id",id);
                detailIntent.putExtra("num",progress);
                startActivity(detailIntent);
                break;
        }
    }
    /**
     * Animates the bar from 0 to the given value over 1000 ms, setting the progress on each
     * animation frame; a value of 0 leaves the bar at 0.
     */
    private void getAnimation(int progress, ProgressBar progressBar) {
        ValueAnimator va = ValueAnimator.ofInt(0, progress);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(currentValue);
            }
        });
        va.setDuration(1000);
        va.start();
    }
}
