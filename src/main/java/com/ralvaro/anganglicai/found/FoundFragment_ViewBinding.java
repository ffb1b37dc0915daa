// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.view.VerticalMarqueeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a FoundFragment to views inside a layout root. The constructor looks up each required
 * view by id, stores those the fragment keeps as fields, and attaches click listeners to six views
 * that all forward to the same target.onClick(View). Views that get a listener are also kept in
 * this object's own fields so that unbind can later detach them. unbind must be called once, after
 * which the fragment's bound fields are null; a second call throws.
 */
public class FoundFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeat call.
   */
  private FoundFragment target;

  private View view2131690046;

  private View view2131690048;

  private View view2131690043;

  private View view2131690044;

  private View view2131690045;

  private View view2131690047;

  /**
   * There is no one-argument form, since a fragment has no window; the caller must pass the
   * inflated root that contains every id listed below, or the first missing one throws.
   */
  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    target.ryHorizontal = Utils.findRequiredViewAsType(source, R.id.ry_horizontal, "field 'ryHorizontal'", RecyclerView.class);
    target.ryVertical = Utils.findRequiredViewAsType(source, R.id.ry_vertical, "field 'ryVertical'", RecyclerView.class);
    target.vstView = Utils.findRequiredViewAsType(source, R.id.vst_view, "field 'vstView'", VerticalMarqueeLayout.class);
    view = Utils.findRequiredView(source, R.id.found_text_more, "field 'foundTextMore' and method 'onClick'");
    target.foundTextMore = Utils.castView(view, R.id.found_text_more, "field 'foundTextMore'", LinearLayout.class);
    view2131690046 = view;
    // Each listener captures the constructor's target parameter, not this.target, so the fragment
    // stays reachable through its views until unbind removes these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao' and method 'onClick'");
    target.llQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
    view2131690048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only; the fragment gets no field for this view, so onClick must tell it
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.fx_yaoqing, "method 'onClick'");
    view2131690043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fkbz, "method 'onClick'");
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thgn, "method 'onClick'");
    view2131690045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huodong, "method 'onClick'");
    view2131690047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryHorizontal = null;
    target.ryVertical = null;
    target.vstView = null;
    target.foundTextMore = null;
    target.llQiandao = null;

    // Only these steps free the fragment from the views, since clearing this.target alone leaves
    // the captured reference inside each listener.
    view2131690046.setOnClickListener(null);
    view2131690046 = null;
    view2131690048.setOnClickListener(null);
    view2131690048 = null;
    view2131690043.setOnClickListener(null);
    view2131690043 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690045.setOnClickListener(null);
    view2131690045 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;
  }
}
