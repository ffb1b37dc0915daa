/*
 * Binds SafeActivity's back area and image fields to views found by id, sends taps on the back
 * area to onViewClicked, and lets unbind release all of it. The one-argument constructor searches
 * the window's decor view. Binding fails when a required view is missing from the source, and
 * unbind may run only once per binding.
 */
package com.ralvaro.anganglicai.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class SafeActivity_ViewBinding implements Unbinder {
    private SafeActivity target;

    /**
     * Holds the back view so unbind can remove the click listener set on it.
     */
    private View view2131689641;

    @UiThread
    public SafeActivity_ViewBinding(SafeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeActivity_ViewBinding(final SafeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
        target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        view2131689641 = view;
        // A debouncing listener, so taps repeated before the next frame are ignored and
        // onViewClicked runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.safeIv = Utils.findRequiredViewAsType(source, R.id.safe_iv, "field 'safeIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backRl = null;
        target.safeIv = null;

        view2131689641.setOnClickListener(null);
        view2131689641 = null;
    }
}
