// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ContactUsActivity layout's back view and feedback row, with both clicks going to the
 * activity's onViewClicked(View).
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  /**
   * Kept so unbind() can detach the back view's listener.
   */
  private View view2131690172;

  private View view2131690281;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Looks up views under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    // The back view passes itself as p0 to onViewClicked, which must tell it apart from the
    // feedback row by id.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The feedback row is cast to LinearLayout; a different layout type in the XML makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.feed_back_ll, "field 'feedBackLl' and method 'onViewClicked'");
    target.feedBackLl = Utils.castView(view, R.id.feed_back_ll, "field 'feedBackLl'", LinearLayout.class);
    view2131690281 = view;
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
    ContactUsActivity target = this.target;
    // Calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.feedBackLl = null;

    // Clearing both listeners drops the activity reference each anonymous listener holds.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690281.setOnClickListener(null);
    view2131690281 = null;
  }
}
