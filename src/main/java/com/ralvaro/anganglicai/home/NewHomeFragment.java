/*
 * Builds the home screen: on view creation it binds views, loads the top carousel and the activity
 * banner, and checks for coupons about to expire once per calendar day, keeping that day in the
 * "UserInfo" preferences. Each onResume refetches the platform investment total, the featured
 * product, up to two further products and the sign-in result. Each fetch goes through
 * NetUtils.connect, whose success callback parses JSON into a bean and hands it to a render
 * method. Rendered beans are kept in fields so the ButterKnife click handler can later open the
 * matching detail screen with their ids.
 */
package com.ralvaro.anganglicai.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.BonusExpiredBean;
import com.ralvaro.anganglicai.bean.BonusExpiredMsgBean;
import com.ralvaro.anganglicai.bean.DebtSelectNewBean;
import com.ralvaro.anganglicai.bean.HelpCommonBean;
import com.ralvaro.anganglicai.bean.HuodongBannerBean;
import com.ralvaro.anganglicai.bean.MinimumBean;
import com.ralvaro.anganglicai.bean.ShowDateBean;
import com.ralvaro.anganglicai.bean.SignInBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.common.WapUrl;
import com.ralvaro.anganglicai.dialog.BonusExpireDialog;
import com.ralvaro.anganglicai.dialog.HuodongDialog;
import com.ralvaro.anganglicai.dialog.SignDialog;
import com.ralvaro.anganglicai.dialog.SignNewDialog;
import com.ralvaro.anganglicai.found.GoodsAcitivity;
import com.ralvaro.anganglicai.invest.NewBidInfoActivity;
import com.ralvaro.anganglicai.mine.SaleCardsActivity;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class NewHomeFragment extends Fragment {

	/**
	 * Carousel filled by initTopViewPager once its response arrives; until then it has no data.
	 */
	@BindView(R.id.banner)
	XBanner banner;
	@BindView(R.id.img_salecard)
	ImageView imgSalecard;
	@BindView(R.id.text_salecard)
	TextView textSalecard;
	@BindView(R.id.bt_new)
	TextView btNew;
	/**
	 * Row announcing expiring coupons: made visible by initBonusExpireMsg when the sum is
	 * non-zero, and hidden again in onPause or when the text or image is tapped.
	 */
	@BindView(R.id.ll_salecard)
	LinearLayout llSalecard;
	@BindView(R.id.text_money)
	TextView textMoney;
	@BindView(R.id.text_new_date)
	TextView textNewDate;
	@BindView(R.id.text_amount1)
	TextView textAmount1;
	@BindView(R.id.text_new1)
	TextView textNew1;
	@BindView(R.id.text_new2)
	TextView textNew2;

	@BindView(R.id.ll_min1)
	LinearLayout llMin1;
	@BindView(R.id.ll_min2)
	LinearLayout llMin2;
	/**
	 * Wrapper around both product slots; hidden as a whole when the server returns an empty list.
	 */
	@BindView(R.id.ll_min)
	LinearLayout llMin;
	@BindView(R.id.text_min_shengyu1)
	TextView textMinShengyu1;
	@BindView(R.id.text_min_rate1)
	TextView textMinRate1;
	@BindView(R.id.text_min_rate3)
	TextView textMinRate3;
	@BindView(R.id.text_min_date1)
	TextView textMinDate1;
	@BindView(R.id.text_min_shengyu2)
	TextView textMinShengyu2;
	@BindView(R.id.text_min_rate2)
	TextView textMinRate2;
	@BindView(R.id.text_min_rate4)
	TextView textMinRate4;
	@BindView(R.id.text_min_date2)
	TextView textMinDate2;
	@BindView(R.id.ll_btn_new)
	LinearLayout llBtnNew;
	@BindView(R.id.ll_btn_sign)
	LinearLayout llBtnSign;
	@BindView(R.id.img_btn)
	ImageView imgBtn;

	@BindView(R.id.ll_aa_zjye)
	LinearLayout llAaZjye;

	/**
	 * Created by sign and shown by initGif, so sign must run before initGif reads it.
	 */
	private SignDialog signDialog;

	/**
	 * Featured product from the latest getDebtSelection success; null until then, which makes the
	 * bt_new click do nothing.
	 */
	private DebtSelectNewBean debtSelectBean;
	/**
	 * Set when the list holds one or two items; an empty response hides the block but leaves the
	 * last value in place.
	 */
	private MinimumBean.ListBean listBean1;
	private MinimumBean.ListBean listBean2;
	/**
	 * Image view inside the sign dialog, assigned in sign; initGif loads the animation into it.
	 */
	private ImageView coinIv;
	/**
	 * Dialog content that the handler reveals when message 100 arrives.
	 */
	private LinearLayout contentLl;
	/**
	 * Created in onCreateView, so initGif, which posts to it, only works after the view exists.
	 */
	private Handler handler;
	/**
	 * Corner tag on the featured product; visible only for type "36", invisible otherwise.
	 */
	@BindView(R.id.text_jiaobiao)
	TextView textJiaobiao;

	private View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binding must finish before the network calls below, because their callbacks write to the
		// bound views.
		view = inflater.inflate(R.layout.fragment_home_new, container, false);
		ButterKnife.bind(this, view);
		initTopViewPager();
		initHuodong();
		//每天第一次检测即将过期的优惠券
		SharedPreferences spUserInfo = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		String expireDate = spUserInfo.getString("expireDate", "");

		// The current time is reduced to a day string, so the check fires on the first view
		// creation of each day: a stored value from a previous day differs, and the request is
		// sent.
		String dateStrNow = CommonUtils.msToDateAccurateToDay(System.currentTimeMillis());
		if(!dateStrNow.equals(expireDate)){
			initBonusExpireMsg();
			// The date is saved as soon as the request is sent, not when it succeeds, so a failed
			// request is not retried that day.
			SharedPreferences.Editor editor = spUserInfo.edit();
			editor.putString("expireDate", dateStrNow);
			editor.apply();
		}

		// A Handler built without a Looper binds to the creating thread, here the main thread, so
		// handleMessage may touch views; only what == 100, posted by initGif, has an effect.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 100:
					contentLl.setVisibility(View.VISIBLE);
					break;
				}
				super.handleMessage(msg);
			}
		};

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// All four requests run on every resume, so coming back from a detail screen refreshes the
		// data; each callback writes its own views, so the order in which they return does not
		// matter.
		initNetInvestAmount();
		initgetDebtSelection();
		initgetMinimumDebtSelection();
		initSignNet();
		// Paired with onPageEnd in onPause, so every visible stretch of the page is timed as one
		// page view.
		MobclickAgent.onPageStart("MainScreen");
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	//////////////////////////活动/////////////////////////
	private void initHuodong(){
		// The same string serves as endpoint name and as the tag passed to NetUtils.connect.
		final String url = "appInitDate";
		HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
			@Override
			public void addRequest(HashMap<String, String> map) {
				// The session id is sent only when present, so banners load for visitors who are
				// not logged in as well.
				if(!TextUtils.isEmpty(UserInfo.sessionId)){
					map.put("sessionid", UserInfo.sessionId);
				}
			}
		});
		NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {
			@Override
			public void success(JSONObject response) {
				String jsonString = response.toString();
				final HuodongBannerBean huodongBannerBean = JsonUtil.parseJsonToBean(jsonString, HuodongBannerBean.class);
				initHuodongImage(huodongBannerBean);
			}

			@Override
			public void error() {

			}
		});
	}
	private void initHuodongImage(final HuodongBannerBean huodongBannerBean){
		if(huodongBannerBean!=null){
			// Image paths from the server are relative and are joined to the CCApp.imageUrl
			// prefix.
			Glide.with(getActivity()).load(CCApp.imageUrl+huodongBannerBean.getHomeBanner().getImg()).into(imgBtn);
			imgBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener reads the bean captured at render time; with a null url a tap
					// does nothing.
					if(huodongBannerBean.getHomeBanner().getUrl()!=null){
						Intent intent = new Intent(getActivity(), WebActivity.class);
						intent.putExtra("url", huodongBannerBean.getHomeBanner().getUrl());
						intent.putExtra("title","活动");
						startActivity(intent);
					}
				}
			});
			//每天第一次显示活动弹窗
			SharedPreferences spUserInfo = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
			String huodongdata = spUserInfo.getString("huodongdata", "");
			String huodongNowdata = CommonUtils.msToDateAccurateToDay(System.currentTimeMillis());
			// The popup appears at most once per day, and only when the activity image is
			// non-empty; the stored day is compared as a string with today's.
			if(!huodongNowdata.equals(huodongdata)&&huodongBannerBean.getActivityBanner().getImg()!=null&&!TextUtils.isEmpty(huodongBannerBean.getActivityBanner().getImg())){
				final HuodongDialog huodongDialog = new HuodongDialog(getActivity(),
						R.style.dialog);
				// Not cancelable, so only its close button or a tap on the image dismisses it.
				huodongDialog.setCancelable(false);
				ImageView img = (ImageView) huodongDialog.findViewById(R.id.huodong_img);
				ImageView imgbttn = (ImageView) huodongDialog.findViewById(R.id.huodong_btn);
				Glide.with(getActivity()).load(CCApp.imageUrl +huodongBannerBean.getActivityBanner().getImg()).into(img);
				imgbttn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						huodongDialog.dismiss();
					}
				});
				img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						huodongDialog.dismiss();
						Intent intent = new Intent(getActivity(), WebActivity.class);
						intent.putExtra("url",huodongBannerBean.getActivityBanner().getUrl());
						intent.putExtra("title","活动");
						startActivity(intent);
					}
				});
				huodongDialog.show();

				// Today is stored right after show, so recreating the view later the same day
				// skips the popup.
				SharedPreferences.Editor editor = spUserInfo.edit();
				editor.putString("huodongdata", huodongNowdata);
				editor.apply();
			}
			//彩蛋
			if(huodongBannerBean.getHitEgg().getUrl()!=null&&huodongBannerBean.getHitEgg().getShow().equals("1")){
				startActivity(new Intent(getActivity(), HuodongActivity.class).putExtra("url",huodongBannerBean.getHitEgg().getUrl()));
			}
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
		// Since initBonusExpireMsg runs only once per day, a row hidden here stays hidden until
		// the next day's first check.
		llSalecard.setVisibility(View.GONE);

	}

	//////////////新首页动态数据/////////////////////////

	//第一个位置
	private void initgetDebtSelection(){
		final String url = "getDebtSelection";
        // The literal matches url; the endpoint and the tag are the same string.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "getDebtSelection", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
            	if(!TextUtils.isEmpty(UserInfo.sessionId)){
					map.put("sessionid", UserInfo.sessionId);
				}
            }
        });
        NetUtils.connect(url, 1, getActivity(), map, "getDebtSelection", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
				String jsonString = response.toString();
				// Stored in the field before rendering so a later bt_new tap opens the product
				// that is currently shown.
				debtSelectBean = JsonUtil.parseJsonToBean(jsonString, DebtSelectNewBean.class);
				initgetDebtSelect(debtSelectBean);
            }

            @Override
            public void error() {

            }
        });
	}
	private void initgetDebtSelect(final DebtSelectNewBean debtSelectBean){
		if(debtSelectBean!=null){
			//新手或活动标记
			if(debtSelectBean.getDebt().getBase().getType().equals("33")){
				textNew1.setText("新手专享");
				textNew2.setText("新手首投福利，机不可失");
				textJiaobiao.setVisibility(View.INVISIBLE);
			}else if(debtSelectBean.getDebt().getBase().getType().equals("36")){
				textNew1.setText("活动专享");
				textNew2.setText("活动专属，收益超值");	
				textJiaobiao.setText(debtSelectBean.getDebt().getBase().getActivityname());
				// Label values "1" to "5" choose the corner drawable; any other value leaves the
				// tag's previous background.
				if(debtSelectBean.getDebt().getBase().getActivitylable().equals("1")){
					textJiaobiao.setBackgroundResource(R.drawable.jiaobiao_1);
				}else if(debtSelectBean.getDebt().getBase().getActivitylable().equals("2")){
					textJiaobiao.setBackgroundResource(R.drawable.jiaobiao_2);
				}else if(debtSelectBean.getDebt().getBase().getActivitylable().equals("3")){
					textJiaobiao.setBackgroundResource(R.drawable.jiaobiao_3);
				}else if(debtSelectBean.getDebt().getBase().getActivitylable().equals("4")){
					textJiaobiao.setBackgroundResource(R.drawable.jiaobiao_4);
				}else if(debtSelectBean.getDebt().getBase().getActivitylable().equals("5")){
					textJiaobiao.setBackgroundResource(R.drawable.jiaobiao_5);
				}
				// Tapping the tag opens the activity url, with the activity name as the page
				// title.
				textJiaobiao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), WebActivity.class);
						String url = debtSelectBean.getDebt().getBase().getActivityurl();
						intent.putExtra("url", url);
						intent.putExtra("title", debtSelectBean.getDebt().getBase().getActivityname());
						startActivity(intent);
					}
				});
				textJiaobiao.setVisibility(View.VISIBLE);
			}else{
				textNew1.setText("正在热销");
				textNew2.setText("收益这么高，大家都在投");
				textJiaobiao.setVisibility(View.INVISIBLE);
			}
			//日期
			textNewDate.setText(debtSelectBean.getDebt().getDebt().getPeriod() + "天");
			//收益
			if (!TextUtils.isEmpty(debtSelectBean.getDebt().getDebt().getBonusPer()) && Double.parseDouble(debtSelectBean.getDebt().getDebt().getBonusPer()) != 0){
				// The bonus part is added only when bonusPer is non-empty and parses to a non-zero
				// number; rates here are shown as received, whereas initMinimum scales its
				// fractional rates by 100.
				textAmount1.setText(NumUtils.addNum(debtSelectBean.getDebt().getDebt().getRate() + "")+ "% + " + NumUtils.addNum(debtSelectBean.getDebt().getDebt().getBonusPer() + "") + "%");
			}else {
				textAmount1.setText(NumUtils.addNum(debtSelectBean.getDebt().getDebt().getRate() + "") + "%");
			}
		}
	}
	//第二/三个位置
	private void initgetMinimumDebtSelection(){
		final String url = "getMinimumDebtSelection";
		HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "getMinimumDebtSelection", new HttpMapUtils.HttpMap() {
			@Override
			public void addRequest(HashMap<String, String> map) {
				// Asks for two items with isNewBie "0"; no session id is sent.
				map.put("num","2");
				map.put("isNewBie","0");
			}
		});
		NetUtils.connect(url, 1, getActivity(), map, "getMinimumDebtSelection", new NetUtils.JudgeCode() {
			@Override
			public void success(JSONObject response) {
				// Only the "list" field is parsed into product beans; the rest of the response is
				// ignored.
				String listString = JsonUtil.getFieldValue(response.toString(),"list");
				List<MinimumBean.ListBean> list = (ArrayList<MinimumBean.ListBean>) JsonUtil.parseJsonToList(listString,new TypeToken<List<MinimumBean.ListBean>>(){}.getType());
				initMinimum(list);
			}

			@Override
			public void error() {

			}
		});
	}
	private void initMinimum(List<MinimumBean.ListBean> list){
		if(list!=null){
			// Two items fill both slots, one item hides the second slot, zero items hide the whole
			// block, and any other count leaves the views as they were.
			if(list.size() == 2){
				// The item branches store listBean1 (and listBean2), which the ll_min1 and ll_min2
				// clicks read. Those clicks do nothing while the beans are null.
				listBean1 = list.get(0);
				listBean2 = list.get(1);
				//第一个数据
				String shengyu1 = "" + (Double.parseDouble(listBean1.getAmount()) - Double.parseDouble(listBean1.getInboxTmp()));
				if(Double.parseDouble(shengyu1) >= Double.parseDouble("10000")){
					shengyu1 = NumUtils.addNum(""+Double.parseDouble(shengyu1)/Double.parseDouble("10000"));
					textMinShengyu1.setText("剩余" + shengyu1 + "万元");
				}else{
					textMinShengyu1.setText("剩余" + NumUtils.addNum(shengyu1) + "元");
				}
				// Rate and bonus come as fractions and are scaled to percent, e.g. 0.085 → 8.5; a
				// zero bonus leaves only the "%" suffix.
				double rate1 = listBean1.getRate()*100;
				double bonus1 = listBean1.getBonusPer()*100;
				textMinRate1.setText(NumUtils.addNum(""+rate1));
				if(bonus1==0){
					textMinRate3.setText("%");
				}else{
					textMinRate3.setText("%+"+NumUtils.addNum(""+bonus1)+"%");
				}
				// byday 31 labels the period in days; any other value labels it in months.
				if(listBean1.getByday() == 31){
					textMinDate1.setText(listBean1.getPeriod() + "天预期收益");
				}else{
					textMinDate1.setText(listBean1.getPeriod() + "月预期收益");
				}
				//第二个数据
				String shengyu2 = "" + (Double.parseDouble(listBean2.getAmount()) - Double.parseDouble(listBean2.getInboxTmp()));
				if(Double.parseDouble(shengyu2) >= Double.parseDouble("10000")){
					shengyu2 = NumUtils.addNum(""+Double.parseDouble(shengyu2)/Double.parseDouble("10000"));
					textMinShengyu2.setText("剩余" + shengyu2 + "万元");
				}else{
					textMinShengyu2.setText("剩余" + NumUtils.addNum(shengyu2) + "元");
				}
				double rate2 = listBean2.getRate()*100;
				double bonus2 = listBean2.getBonusPer()*100;
				textMinRate2.setText(NumUtils.addNum(""+rate2));
				if(bonus2==0){
					textMinRate4.setText("%");
				}else{
					textMinRate4.setText("%+"+NumUtils.addNum(""+bonus2)+"%");
				}
				if(listBean2.getByday() == 31){
					textMinDate2.setText(listBean2.getPeriod() + "天预期收益");
				}else{
					textMinDate2.setText(listBean2.getPeriod() + "月预期收益");
				}
			}else if(list.size() == 1){
				// INVISIBLE keeps the slot's space, so the first slot stays in place; listBean2
				// keeps any earlier value and still serves ll_min2 taps.
				llMin2.setVisibility(View.INVISIBLE);
				MinimumBean.ListBean listBean = list.get(0);
				listBean1 = listBean;
				//第一个数据
				String shengyu1 = "" + (Double.parseDouble(listBean.getAmount()) - Double.parseDouble(listBean.getInboxTmp()));
				if(Double.parseDouble(shengyu1) >= Double.parseDouble("10000")){
					shengyu1 = NumUtils.addNum(""+Double.parseDouble(shengyu1)/Double.parseDouble("10000"));
					textMinShengyu1.setText("剩余" + shengyu1 + "万元");
				}else{
					textMinShengyu1.setText("剩余" + NumUtils.addNum(shengyu1) + "元");
				}
				double rate1 = listBean.getRate()*100;
				double bonus1 = listBean.getBonusPer()*100;
				textMinRate1.setText(NumUtils.addNum(""+rate1));
				if(bonus1==0){
					textMinRate3.setText("%");
				}else{
					textMinRate3.setText("%+"+NumUtils.addNum(""+bonus1)+"%");
				}
				if(listBean.getByday() == 31){
					textMinDate1.setText(listBean.getPeriod() + "天预期收益");
				}else{
					textMinDate1.setText(listBean.getPeriod() + "月预期收益");
				}
			}else if(list.size() == 0){
				// GONE collapses the block so no space is left.
				llMin.setVisibility(View.GONE);
			}
		}
	}
	///////////////平台总投资额/////////////
	private void initNetInvestAmount() {
		// The parameter map stays empty: no session id and no HttpMapUtils standard map are used
		// for this call.
		Map<String, String> map = new HashMap<String, String>();
		String url = "getShowData";
		// The tag "investAmount" differs from the endpoint name getShowData.
		NetUtils.connect(url, 1, getActivity(), map, "investAmount", new NetUtils.JudgeCode() {
			@Override
			public void success(JSONObject response) {
				String jsonString = response.toString();
				ShowDateBean showDateBean = JsonUtil.parseJsonToBean(jsonString, ShowDateBean.class);
				initInvestAmount(showDateBean);
			}

			@Override
			public void error() {

			}
		});
	}
	private void initInvestAmount(ShowDateBean showDateBean) {
		if (showDateBean != null) {
			// An empty total shows dashes instead of a number; a null bean leaves the previous
			// text.
			if (!TextUtils.isEmpty(showDateBean.getInvestStat())) {
				textMoney.setText(NumUtils.addNum(showDateBean.getInvestStat()));
			} else {
				textMoney.setText("-----");
			}
		}
	}

	////////////////首页即将过期模块////////////////////

	private void initBonusExpireMsg(){
		final String url = "getWillExpireBonusCount";
		HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "getWillExpireBonusCount", new HttpMapUtils.HttpMap() {
			@Override
			public void addRequest(HashMap<String, String> map) {
				// Unlike initHuodong, the session id is added even when it is empty.
				map.put("sessionid", UserInfo.sessionId);
			}
		});
		NetUtils.connect(url, 1, getActivity(), map, "getWillExpireBonusCount", new NetUtils.JudgeCode() {
			@Override
			public void success(JSONObject response) {
				String jsonString = response.toString();
				BonusExpiredBean bonusExpiredBean = JsonUtil.parseJsonToBean(jsonString,BonusExpiredBean.class);
				// A sum of zero hides the row; otherwise the sum is put into the message and the
				// row is shown.
				if(bonusExpiredBean.getSum()==0){
					llSalecard.setVisibility(View.GONE);
				}else{
					textSalecard.setText("您有价值"+bonusExpiredBean.getSum()+"元的优惠券即将过期");
					llSalecard.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void error() {

			}
		});
	}
	/**
	 * Builds a non-cancelable dialog around the server message, which closes only through its
	 * button.
	 */
	private void initBonusExpireDialog(BonusExpiredMsgBean bonusExpiredMsgBean){
		final BonusExpireDialog bonusExpireDialog = new BonusExpireDialog(getActivity(), R.style.dialog);
		bonusExpireDialog.setCancelable(false);
		TextView textView = (TextView) bonusExpireDialog.findViewById(R.id.bonus_expire_textView);
		Button button = (Button) bonusExpireDialog.findViewById(R.id.btn_hongbao_close);
		textView.setText(bonusExpiredMsgBean.getMsg());
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bonusExpireDialog.dismiss();
			}
		});
		bonusExpireDialog.show();
	}
	//////////////////////轮播图/////////////////////
	private void initTopViewPager(){
		final String url = "c1_get_sections";
		HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_sections", new HttpMapUtils.HttpMap() {
			@Override
			public void addRequest(HashMap<String, String> map) {
				// Requests the first page ("pn" "1") of the section named by WapUrl.SHOUYELUNBO.
				map.put("pn", "1");
				map.put("code", WapUrl.SHOUYELUNBO);
			}
		});
		NetUtils.connect(url, 1, getActivity(), map, "c1_get_sections", new NetUtils.JudgeCode() {
			@Override
			public void success(JSONObject response) {
				KLog.json(response.toString());
				String array="";
				// A missing "list" field is logged and leaves array as the empty string before
				// Gson parses it.
				try {
					array = response.getString("list");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Gson gson = new Gson();
				final List<HelpCommonBean> list =gson.fromJson(array, new TypeToken<List<HelpCommonBean>>() {
				}.getType());
				// The adapter and click listener index the same list by position, so banner
				// positions must match list order.
				banner.setData(list,null);
				banner.setmAdapter(new XBanner.XBannerAdapter() {
					@Override
					public void loadBanner(XBanner banner, Object model, View view, int position) {
						Glide.with(getActivity())
								.load(list.get(position).getPic())
								.into((ImageView) view);
					}
				});
				banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
					@Override
					public void onItemClick(XBanner banner, int position) {
						// Only items with a non-empty url open a web page, titled with the item's
						// title.
						String url = list.get(position).getUrl();
						if (!TextUtils.isEmpty(url)){
							startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url",url).putExtra("title",list.get(position).getTitle()));
						}
					}
				});
			}

			@Override
			public void error() {

			}
		});
	}

	/////////////获取 app当前版本号//////////////////
	public int getAppVersionCode(Context context) {
		// Returns 0 when the package lookup throws.
		int versionCode = 0;
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (Exception e) {
		}
		return versionCode;
	}

	/**
	 * One ButterKnife handler serves eight views and dispatches on the view id.
	 */
	@OnClick({R.id.ll_btn_new, R.id.ll_btn_sign, R.id.bt_new, R.id.ll_min1,
            R.id.ll_min2, R.id.ll_aa_zjye, R.id.text_salecard,R.id.img_salecard})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_btn_new://新手礼包
				Intent intent8 = new Intent(getActivity(), WebActivity.class);
				// The key query value is already percent-encoded and is passed as is.
				String url2 = CCApp.webUrl + "/public/information?key=%E6%96%B0%E6%89%8B%E7%A4%BC%E5%8C%85";
				intent8.putExtra("url", url2);
				intent8.putExtra("title","新手福利");
				startActivity(intent8);
				break;
			case R.id.ll_btn_sign://风控保障
				startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", CCApp.webUrl + "/public/information?key=security").putExtra("title","风控保障"));
				break;
			case R.id.bt_new:
				// Does nothing before the first featured product arrives.
				if (debtSelectBean != null) {
					String id = debtSelectBean.getDebt().getId() + "";
					Intent intent2 = new Intent(getActivity(), NewBidInfoActivity.class);
					intent2.putExtra("id", id);
					startActivity(intent2);
				}
				break;
			case R.id.ll_min1:
				if(listBean1!=null){
					// Progress = inboxTmp / amount, capped at 1, and set to 1 whenever state is
					// not 10; e.g. 120000 / 500000 = 0.24 gives num 24, and the (int) cast
					// truncates toward zero.
					double number = Double.parseDouble(listBean1.getInboxTmp()) / Double.parseDouble(listBean1.getAmount());
					if(number > 1 || listBean1.getState() != 10){
						number = 1;
					}
					int num = (int) (100*number);
					String id = listBean1.getId();
					Intent intent3 = new Intent(getActivity(), NewBidInfoActivity.class);
					intent3.putExtra("id", id);
					intent3.putExtra("num",num);
					startActivity(intent3);
				}
				break;
			case R.id.ll_min2:
				if(listBean2!=null){
					// Same progress rule as ll_min1, applied to the second product.
					double number = Double.parseDouble(listBean2.getInboxTmp()) / Double.parseDouble(listBean2.getAmount());
					if(number > 1 || listBean2.getState() != 10){
						number = 1;
					}
					int num = (int) (100*number);
					String id = listBean2.getId();
					Intent intent4 = new Intent(getActivity(), NewBidInfoActivity.class);
					intent4.putExtra("id", id);
					intent4.putExtra("num",num);
					startActivity(intent4);
				}
				break;
			case R.id.ll_aa_zjye://数据披露
				Intent intent7 = new Intent(getActivity(), WebActivity.class);
				String url = CCApp.webUrl + "/public/disclosure";
				intent7.putExtra("url", url);
				intent7.putExtra("title","数据披露");
				startActivity(intent7);
				break;
			// Opens the coupon list and hides the row, like the image tap below.
			case R.id.text_salecard://上面的优惠券
				startActivity(new Intent(getActivity(), SaleCardsActivity.class));
				llSalecard.setVisibility(View.GONE);
				break;
			case R.id.img_salecard:
				llSalecard.setVisibility(View.GONE);
				break;

		}
	}


	private void initSignNet() {
		final String url = "signIn";
		HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
			@Override
			public void addRequest(HashMap<String, String> map) {
				// The session id is put unconditionally, empty or not.
				map.put("sessionid", UserInfo.sessionId);
			}
		});
		// The tag "signin" is lowercase, unlike the endpoint "signIn".
		NetUtils.connect(url, 1, getActivity(), map, "signin", new NetUtils.JudgeCode() {
			@Override
			public void success(JSONObject response) {
				String jsonString = response.toString();
				SignInBean signInBean = JsonUtil.parseJsonToBean(jsonString, SignInBean.class);
				newsign(signInBean);
			}

			@Override
			public void error() {

			}
		});
	}

	private void newsign(SignInBean signInBean) {
		// The dialog appears only when the response has a success part; its url is the image to
		// show.
		if(signInBean!=null && signInBean.getSuccess()!=null){
			String url = signInBean.getSuccess().getUrl();
			// Cancelable: back, a tap on the image or the timer below each close it.
			final SignNewDialog signNewDialog = new SignNewDialog(getActivity(), R.style.transparentdialog);
			signNewDialog.setCancelable(true);
			ImageView imageView = (ImageView) signNewDialog.findViewById(R.id.img_sign);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					signNewDialog.dismiss();
				}
			});
			Glide.with(getActivity()).load(url).crossFade().into(imageView);
			signNewDialog.show();
			// Runs 2000 ms with 1000 ms ticks; only onFinish acts, closing the dialog after two
			// seconds.
			CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {
					signNewDialog.dismiss();
				}
			};
			countDownTimer.start();
		}

	}

	/**
	 * Builds the non-cancelable sign dialog, fills its fields and adds the awarded points to
	 * UserInfo.integral, then hands off to initGif, which shows it.
	 */
	private void sign(SignInBean signInBean){
		if(signInBean!=null && signInBean.getSuccess()!=null){
			signDialog = new SignDialog(getActivity(), R.style.dialog);
			signDialog.setCancelable(false);
			TextView text_rate = (TextView) signDialog.findViewById(R.id.text_rate);
			TextView text_sign = (TextView) signDialog.findViewById(R.id.text_sign);
			coinIv = (ImageView) signDialog.findViewById(R.id.dialog_coin_iv);
			contentLl = (LinearLayout) signDialog.findViewById(R.id.dialog_content_ll);
			TextView okTv = (TextView) signDialog.findViewById(R.id.dialog_ok_tv);
			TextView text_shop = (TextView) signDialog.findViewById(R.id.text_shop);
			okTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					signDialog.dismiss();
				}
			});
			text_shop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(),GoodsAcitivity.class));
					signDialog.dismiss();
				}
			});
			text_rate.setText("恭喜您获得了"+signInBean.getSuccess().getRate()+"个积分");
			// The points are kept as a string, e.g. "120" plus rate 5 becomes "125";
			// Integer.parseInt needs integral to hold a whole number.
			UserInfo.integral = ""+(Integer.parseInt(UserInfo.integral)+signInBean.getSuccess().getRate());
			// Must follow the assignments of coinIv and signDialog above, since initGif reads
			// both.
			initGif();
		}
	}

	private void initGif() {
		// Loads the GIF resource into coinIv through a GlideDrawableImageViewTarget whose second
		// argument, 1, caps playback at one loop.
		Glide.with(getActivity())
				.load(R.mipmap.sign_succ)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE) // cache the original data
				.listener(new RequestListener<Integer, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
						// Sums the frame delays to get one pass of the animation; e.g. 20 frames
						// of 100 ms give 2000 ms, so message 100 is posted at 1550 ms, 450 ms
						// before the end, to reveal the content.
						GifDrawable drawable = (GifDrawable) resource;
						GifDecoder decoder = drawable.getDecoder();
						long duration = 0;
						for (int i = 0; i < drawable.getFrameCount(); i++) {
							duration += decoder.getDelay(i);
						}
						handler.sendEmptyMessageDelayed(100,duration-450);
						return false;
					}
				})
				.into(new GlideDrawableImageViewTarget(coinIv, 1));
		// The dialog is shown at once while the GIF loads asynchronously.
		signDialog.show();
	}
}
