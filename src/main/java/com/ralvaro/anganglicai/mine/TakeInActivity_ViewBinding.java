// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the top-up screen's views to its fields and sends clicks on three of them to the
 * activity's onViewClicked(View).
 */
public class TakeInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means unbind() has already run.
   */
  private TakeInActivity target;

  private View view2131690172;

  private View view2131690432;

  private View view2131690429;

  @UiThread
  public TakeInActivity_ViewBinding(TakeInActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeInActivity_ViewBinding(final TakeInActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes this constructor throw
    // IllegalStateException with the field name in the message.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back row, top-up button and record link all share onViewClicked, which must branch
        // on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_in_tv, "field 'takeInTv' and method 'onViewClicked'");
    target.takeInTv = Utils.castView(view, R.id.take_in_tv, "field 'takeInTv'", TextView.class);
    view2131690432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field, icon, name and text views get no listener and are only bound for the
    // activity to read or fill.
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
    target.textWeihao = Utils.findRequiredViewAsType(source, R.id.text_weihao, "field 'textWeihao'", TextView.class);
    // The record link is bound after the display fields but is wired the same way as the first two
    // clickable views.
    view = Utils.findRequiredView(source, R.id.take_in_record_tv, "field 'takeInRecordTv' and method 'onViewClicked'");
    target.takeInRecordTv = Utils.castView(view, R.id.take_in_record_tv, "field 'takeInRecordTv'", TextView.class);
    view2131690429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound without a listener; the activity supplies its own adapter and
    // layout.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeInActivity target = this.target;
    // A repeat call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind() must not
    // use them.
    target.backRl = null;
    target.takeInTv = null;
    target.edAmount = null;
    target.imgIcon = null;
    target.txName = null;
    target.textWeihao = null;
    target.takeInRecordTv = null;
    target.recycleview = null;

    // Each stored view has its listener removed so the view no longer holds a reference to the
    // activity.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690432.setOnClickListener(null);
    view2131690432 = null;
    view2131690429.setOnClickListener(null);
    view2131690429 = null;
  }
}
