/*
 * ButterKnife binding for InvestFragment: it looks up each of its twelve @BindView fields in the
 * inflated view, and unbind() clears them all again.
 */
package com.ralvaro.anganglicai.mine.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class InvestFragment_ViewBinding implements Unbinder {
  private InvestFragment target;

  /**
   * Each lookup searches source by id and casts it to the field's type. A missing view makes
   * findRequiredViewAsType throw, and the quoted field name appears in the error.
   */
  @UiThread
  public InvestFragment_ViewBinding(InvestFragment target, View source) {
    this.target = target;

    target.textZong = Utils.findRequiredViewAsType(source, R.id.text_zong, "field 'textZong'", TextView.class);
    target.textBenjin = Utils.findRequiredViewAsType(source, R.id.text_benjin, "field 'textBenjin'", TextView.class);
    target.textShouyi = Utils.findRequiredViewAsType(source, R.id.text_shouyi, "field 'textShouyi'", TextView.class);
    target.textYue = Utils.findRequiredViewAsType(source, R.id.text_yue, "field 'textYue'", TextView.class);
    target.textDongjie = Utils.findRequiredViewAsType(source, R.id.text_dongjie, "field 'textDongjie'", TextView.class);
    target.investIngLl = Utils.findRequiredViewAsType(source, R.id.invest_ing_ll, "field 'investIngLl'", LinearLayout.class);
    target.textTotal1 = Utils.findRequiredViewAsType(source, R.id.text_total1, "field 'textTotal1'", TextView.class);
    target.textTotal2 = Utils.findRequiredViewAsType(source, R.id.text_total2, "field 'textTotal2'", TextView.class);
    target.investFinishLl = Utils.findRequiredViewAsType(source, R.id.invest_finish_ll, "field 'investFinishLl'", LinearLayout.class);
    target.investIngRv = Utils.findRequiredViewAsType(source, R.id.invest_ing_rv, "field 'investIngRv'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SwipeRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  /**
   * target is nulled before the fields are cleared, so a second unbind() call hits the
   * IllegalStateException. Clearing the fields drops the fragment's references to the old view
   * tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textZong = null;
    target.textBenjin = null;
    target.textShouyi = null;
    target.textYue = null;
    target.textDongjie = null;
    target.investIngLl = null;
    target.textTotal1 = null;
    target.textTotal2 = null;
    target.investFinishLl = null;
    target.investIngRv = null;
    target.srlLayout = null;
    target.imgEmpty = null;
  }
}
