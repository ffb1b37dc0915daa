// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyBankCardActivity's card-info views and wires four clickable views: back_rl, changeinfo,
 * bind_realname and bind_card.
 */
public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * This field and the three below keep the clickable views so unbind can detach their listeners.
   * They are cleared in the same order they were bound.
   */
  private View view2131690172;

  private View view2131690367;

  private View view2131690375;

  private View view2131690376;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // The root is the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeinfo, "field 'changeinfo' and method 'onClick'");
    target.changeinfo = Utils.castView(view, R.id.changeinfo, "field 'changeinfo'", TextView.class);
    view2131690367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // changeinfo calls the no-argument onClick(), a different overload from the onClick(View)
        // the other three use. Editing one does not affect the other.
        target.onClick();
      }
    });
    // Each of these plain lookups must exist and match its class, or binding stops with an
    // IllegalStateException naming the field.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.danbi = Utils.findRequiredViewAsType(source, R.id.danbi, "field 'danbi'", TextView.class);
    target.danri = Utils.findRequiredViewAsType(source, R.id.danri, "field 'danri'", TextView.class);
    target.llInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_info1, "field 'llInfo1'", LinearLayout.class);
    target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info2, "field 'llInfo2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bind_realname, "field 'bindRealname' and method 'onClick'");
    // castView fails if bind_realname is not a LinearLayout in the layout. Fields bound before it
    // stay set, and later ones stay null.
    target.bindRealname = Utils.castView(view, R.id.bind_realname, "field 'bindRealname'", LinearLayout.class);
    view2131690375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // bind_realname, bind_card and back_rl all reach onClick(View) with p0, so that method
        // separates them by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_card, "field 'bindCard' and method 'onClick'");
    target.bindCard = Utils.castView(view, R.id.bind_card, "field 'bindCard'", LinearLayout.class);
    view2131690376 = view;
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
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind reaches the throw rather than nulling fields
    // again.
    this.target = null;

    target.backRl = null;
    target.changeinfo = null;
    target.imgIcon = null;
    target.textName = null;
    target.textId = null;
    target.danbi = null;
    target.danri = null;
    target.llInfo1 = null;
    target.llInfo2 = null;
    target.bindRealname = null;
    target.bindCard = null;

    // Detaching all four listeners releases the activity reference each anonymous listener
    // captured.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690367.setOnClickListener(null);
    view2131690367 = null;
    view2131690375.setOnClickListener(null);
    view2131690375 = null;
    view2131690376.setOnClickListener(null);
    view2131690376 = null;
  }
}
