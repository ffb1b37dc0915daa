/*
 * Connects NewBidInfoActivity's view fields to views in its layout and sends clicks on ten views
 * to target.onViewClicked. The constructor does all lookups and listener wiring at once, and
 * unbind later reverses both. The class shares two kinds of state between these steps: the target
 * reference and the ten saved clickable views. The call order is fixed: construct once after the
 * activity has a content view, then call unbind at most once, since a second call throws.
 */
package com.ralvaro.anganglicai.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.view.PullUpToLoadMore;

public class NewBidInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind. A null value marks the binding as
     * released, which is what makes a repeated unbind fail.
     */
    private NewBidInfoActivity target;

    /**
     * Each of the ten View fields here holds one view that received a click listener. unbind uses
     * them to detach those listeners after the target's fields are cleared.
     */
    private View view2131689701;
    private View view2131689680;
    private View view2131689682;
    private View view2131689689;
    private View view2131689691;
    private View view2131689695;
    private View view2131689697;
    private View view2131689686;
    private View view2131689687;
    private View view2131689641;

    /**
     * Binds against the activity's decor view, so the lookups search the whole window. The
     * activity must already have called setContentView, or the first required lookup throws.
     */
    @UiThread
    public NewBidInfoActivity_ViewBinding(NewBidInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view is looked up under source. The field assignments and listener setups run in a
     * fixed sequence, and the first missing view stops the constructor with an exception.
     */
    @UiThread
    public NewBidInfoActivity_ViewBinding(final NewBidInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the id under source and casts the result to the given
        // class. A missing view or a view of another class throws, with the quoted field name in
        // the message.
        target.biaoHead = Utils.findRequiredViewAsType(source, R.id.biao_head, "field 'biaoHead'", TextView.class);
        target.biaoNumber = Utils.findRequiredViewAsType(source, R.id.biao_number, "field 'biaoNumber'", TextView.class);
        target.biaoExpect = Utils.findRequiredViewAsType(source, R.id.biao_expect, "field 'biaoExpect'", TextView.class);
        target.biaoTime = Utils.findRequiredViewAsType(source, R.id.biao_time, "field 'biaoTime'", TextView.class);
        target.biaoShengMoney = Utils.findRequiredViewAsType(source, R.id.biao_sheng_money, "field 'biaoShengMoney'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        target.biaoStart = Utils.findRequiredViewAsType(source, R.id.biao_start, "field 'biaoStart'", TextView.class);
        target.biaoCount = Utils.findRequiredViewAsType(source, R.id.biao_count, "field 'biaoCount'", TextView.class);
        target.biaoStop = Utils.findRequiredViewAsType(source, R.id.biao_stop, "field 'biaoStop'", TextView.class);
        target.biaoPayMoney = Utils.findRequiredViewAsType(source, R.id.biao_pay_money, "field 'biaoPayMoney'", EditText.class);
        target.biaoShouMoney = Utils.findRequiredViewAsType(source, R.id.biao_shou_money, "field 'biaoShouMoney'", TextView.class);
        target.biaoUserMoney = Utils.findRequiredViewAsType(source, R.id.biao_user_money, "field 'biaoUserMoney'", TextView.class);
        target.biaoYouMoney = Utils.findRequiredViewAsType(source, R.id.biao_you_money, "field 'biaoYouMoney'", TextView.class);
        target.biaoDikouText = Utils.findRequiredViewAsType(source, R.id.biao_dikou_text, "field 'biaoDikouText'", TextView.class);
        target.biaoJiaxiText = Utils.findRequiredViewAsType(source, R.id.biao_jiaxi_text, "field 'biaoJiaxiText'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.infoBuyTv = Utils.findRequiredViewAsType(source, R.id.info_buy_tv, "field 'infoBuyTv'", TextView.class);
        // Clickable fields take two steps. findRequiredView fetches the plain View, castView types
        // it for the field, and the same View then gets a listener and is saved for unbind.
        view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        view2131689701 = view;
        // DebouncingOnClickListener skips a click that comes right after one it has already
        // handled, so a quick double tap reaches onViewClicked once. p0 is the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.biaoShouTime = Utils.findRequiredViewAsType(source, R.id.biao_shou_time, "field 'biaoShouTime'", TextView.class);
        // Follows the same pattern as ll_pay. Every listener in this constructor calls the one
        // method onViewClicked, which has to tell the sources apart by p0's id.
        view = Utils.findRequiredView(source, R.id.img_minus, "field 'imgMinus' and method 'onViewClicked'");
        target.imgMinus = Utils.castView(view, R.id.img_minus, "field 'imgMinus'", ImageView.class);
        view2131689680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        view2131689682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_dikoujuan and rl_dikoujuan2 are separate views with separate saved fields, but both
        // end in the same handler.
        view = Utils.findRequiredView(source, R.id.rl_dikoujuan, "field 'rlDikoujuan' and method 'onViewClicked'");
        target.rlDikoujuan = Utils.castView(view, R.id.rl_dikoujuan, "field 'rlDikoujuan'", RelativeLayout.class);
        view2131689689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dikoujuan2, "field 'rlDikoujuan2' and method 'onViewClicked'");
        target.rlDikoujuan2 = Utils.castView(view, R.id.rl_dikoujuan2, "field 'rlDikoujuan2'", RelativeLayout.class);
        view2131689691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jiaxijuan, "field 'rlJiaxijuan' and method 'onViewClicked'");
        target.rlJiaxijuan = Utils.castView(view, R.id.rl_jiaxijuan, "field 'rlJiaxijuan'", RelativeLayout.class);
        view2131689695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jiaxijuan2, "field 'rlJiaxijuan2' and method 'onViewClicked'");
        target.rlJiaxijuan2 = Utils.castView(view, R.id.rl_jiaxijuan2, "field 'rlJiaxijuan2'", RelativeLayout.class);
        view2131689697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain text fields with no listener, so no view is saved for them and unbind only nulls
        // the field.
        target.biaoDikouTextRedMoney = Utils.findRequiredViewAsType(source, R.id.biao_dikou_text_red_money, "field 'biaoDikouTextRedMoney'", TextView.class);
        target.biaoJiaxiTextRedHike = Utils.findRequiredViewAsType(source, R.id.biao_jiaxi_text_red_hike, "field 'biaoJiaxiTextRedHike'", TextView.class);
        // biao_chong and biao_all are TextViews that also take clicks, so they follow the listener
        // pattern rather than the plain lookup used for the other TextViews.
        view = Utils.findRequiredView(source, R.id.biao_chong, "field 'biaoChong' and method 'onViewClicked'");
        target.biaoChong = Utils.castView(view, R.id.biao_chong, "field 'biaoChong'", TextView.class);
        view2131689686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.biao_all, "field 'biaoAll' and method 'onViewClicked'");
        target.biaoAll = Utils.castView(view, R.id.biao_all, "field 'biaoAll'", TextView.class);
        view2131689687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.biaoDikouTextRedMessage = Utils.findRequiredViewAsType(source, R.id.biao_dikou_text_red_message, "field 'biaoDikouTextRedMessage'", TextView.class);
        target.biaoJiaxiTextRedHikeMessage = Utils.findRequiredViewAsType(source, R.id.biao_jiaxi_text_red_hike_message, "field 'biaoJiaxiTextRedHikeMessage'", TextView.class);
        // ptlm, quan1 and quan2 are bound as fields only, with no listener, so unbind just clears
        // them.
        target.ptlm = Utils.findRequiredViewAsType(source, R.id.ptlm, "field 'ptlm'", PullUpToLoadMore.class);
        target.quan1 = Utils.findRequiredViewAsType(source, R.id.quan1, "field 'quan1'", ImageView.class);
        target.quan2 = Utils.findRequiredViewAsType(source, R.id.quan2, "field 'quan2'", ImageView.class);
        // back_rl gets a listener but has no field on the target. Only the view is kept here, and
        // the message names just the method.
        view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
        view2131689641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the binding. It clears the target's view fields first and then removes each saved
     * view's listener, leaving every field of this object null.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewBidInfoActivity target = this.target;
        // Guards against a second call. After the first call target is null, and this throws
        // instead of running the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so that the guard above trips on any later call, even if
        // clearing below were interrupted.
        this.target = null;

        // After this block, code in the activity that reads any of these fields will see null.
        // Handlers that may run after unbind need a null check.
        target.biaoHead = null;
        target.biaoNumber = null;
        target.biaoExpect = null;
        target.biaoTime = null;
        target.biaoShengMoney = null;
        target.progress = null;
        target.progressText = null;
        target.biaoStart = null;
        target.biaoCount = null;
        target.biaoStop = null;
        target.biaoPayMoney = null;
        target.biaoShouMoney = null;
        target.biaoUserMoney = null;
        target.biaoYouMoney = null;
        target.biaoDikouText = null;
        target.biaoJiaxiText = null;
        target.webview = null;
        target.infoBuyTv = null;
        target.llPay = null;
        target.biaoShouTime = null;
        target.imgMinus = null;
        target.imgAdd = null;
        target.rlDikoujuan = null;
        target.rlDikoujuan2 = null;
        target.rlJiaxijuan = null;
        target.rlJiaxijuan2 = null;
        target.biaoDikouTextRedMoney = null;
        target.biaoJiaxiTextRedHike = null;
        target.biaoChong = null;
        target.biaoAll = null;
        target.biaoDikouTextRedMessage = null;
        target.biaoJiaxiTextRedHikeMessage = null;
        target.ptlm = null;
        target.quan1 = null;
        target.quan2 = null;

        // The anonymous listeners refer to target, and the views hold those listeners. Setting
        // each listener to null breaks that link, and nulling the saved field drops this object's
        // reference to the view.
        view2131689701.setOnClickListener(null);
        view2131689701 = null;
        view2131689680.setOnClickListener(null);
        view2131689680 = null;
        view2131689682.setOnClickListener(null);
        view2131689682 = null;
        view2131689689.setOnClickListener(null);
        view2131689689 = null;
        view2131689691.setOnClickListener(null);
        view2131689691 = null;
        view2131689695.setOnClickListener(null);
        view2131689695 = null;
        view2131689697.setOnClickListener(null);
        view2131689697 = null;
        view2131689686.setOnClickListener(null);
        view2131689686 = null;
        view2131689687.setOnClickListener(null);
        view2131689687 = null;
        view2131689641.setOnClickListener(null);
        view2131689641 = null;
    }
}
