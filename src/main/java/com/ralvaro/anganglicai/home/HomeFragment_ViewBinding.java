// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.view.VerticalMarqueeLayout;
import com.stx.xhb.xbanner.XBanner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a HomeFragment to views inside a given root. It stores a banner, a list, a marquee layout,
 * a money text view and four clickable rows on the fragment, and routes clicks on all four rows to
 * target.onViewClicked(View). The clickable rows are also kept here so that unbind can detach
 * their listeners after nulling the fragment's fields; unbind runs once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131690495;

  private View view2131690496;

  private View view2131690497;

  private View view2131690498;

  /**
   * Fragment bindings have no window to search, so the caller supplies the inflated root; each
   * required id must be present in it, or construction throws partway with some fields already
   * set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.homeBidRv = Utils.findRequiredViewAsType(source, R.id.home_bid_rv, "field 'homeBidRv'", RecyclerView.class);
    // The view is found as a plain View, cast for the fragment's field, and kept uncast here for
    // the listener.
    view = Utils.findRequiredView(source, R.id.news_ll, "field 'newsLl' and method 'onViewClicked'");
    target.newsLl = Utils.castView(view, R.id.news_ll, "field 'newsLl'", LinearLayout.class);
    view2131690495 = view;
    // All four listeners call the same handler with the clicked view, so the handler must branch
    // on the view's id to tell the news, safe, share and sign rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_ll, "field 'safeLl' and method 'onViewClicked'");
    target.safeLl = Utils.castView(view, R.id.safe_ll, "field 'safeLl'", LinearLayout.class);
    view2131690496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    view2131690497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vstView = Utils.findRequiredViewAsType(source, R.id.vst_view, "field 'vstView'", VerticalMarqueeLayout.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_ll, "field 'signLl' and method 'onViewClicked'");
    target.signLl = Utils.castView(view, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
    view2131690498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.homeBidRv = null;
    target.newsLl = null;
    target.safeLl = null;
    target.shareLl = null;
    target.vstView = null;
    target.textMoney = null;
    target.signLl = null;

    // Detaching each listener releases the captured fragment reference held by the views.
    view2131690495.setOnClickListener(null);
    view2131690495 = null;
    view2131690496.setOnClickListener(null);
    view2131690496 = null;
    view2131690497.setOnClickListener(null);
    view2131690497 = null;
    view2131690498.setOnClickListener(null);
    view2131690498 = null;
  }
}
