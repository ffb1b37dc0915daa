/*
 * Connects SetBankInfoActivity's annotated fields to the views in its layout and sends their
 * clicks to its onClick. The constructor looks up each view under the given root and throws if a
 * required one is missing or of the wrong type. Clickable views are also kept in this object's own
 * fields so unbind can later detach their listeners. unbind nulls the activity's view fields and
 * may run only once.
 */
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class SetBankInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private SetBankInfoActivity target;

    /**
     * Each of these keeps one clickable view so unbind can remove its listener; nothing else reads
     * them.
     */
    private View view2131689641;
    private View view2131689933;
    private View view2131689937;
    private View view2131689941;
    private View view2131689943;
    private View view2131689931;
    private View view2131689935;
    private View view2131689939;

    /**
     * With only the activity given, the window's decor view is searched, so any view in the whole
     * window can be found.
     */
    @UiThread
    public SetBankInfoActivity_ViewBinding(SetBankInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetBankInfoActivity_ViewBinding(final SetBankInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error thrown when the id is
        // missing from the layout; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
        target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        view2131689641 = view;
        // A DebouncingOnClickListener drops a second click that arrives before the first has
        // finished being handled, so a fast double tap cannot open two selector screens or send
        // two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step and need no stored
        // reference for unbind.
        target.imageViewBankIcon = Utils.findRequiredViewAsType(source, R.id.imageView_bank_icon, "field 'imageViewBankIcon'", ImageView.class);
        target.textViewBankName = Utils.findRequiredViewAsType(source, R.id.textView_bank_name, "field 'textViewBankName'", TextView.class);
        target.textViewRealname = Utils.findRequiredViewAsType(source, R.id.textView_realname, "field 'textViewRealname'", TextView.class);
        target.textViewBankCardno = Utils.findRequiredViewAsType(source, R.id.textView_bank_cardno, "field 'textViewBankCardno'", TextView.class);
        target.TextView00 = Utils.findRequiredViewAsType(source, R.id.TextView00, "field 'TextView00'", TextView.class);
        // ImageView00 clicks are routed to the same onClick as the rows.
        view = Utils.findRequiredView(source, R.id.ImageView00, "field 'ImageView00' and method 'onClick'");
        target.ImageView00 = Utils.castView(view, R.id.ImageView00, "field 'ImageView00'", ImageView.class);
        view2131689933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewProv = Utils.findRequiredViewAsType(source, R.id.textView_prov, "field 'textViewProv'", TextView.class);
        target.TextView01 = Utils.findRequiredViewAsType(source, R.id.TextView01, "field 'TextView01'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ImageView01, "field 'ImageView01' and method 'onClick'");
        target.ImageView01 = Utils.castView(view, R.id.ImageView01, "field 'ImageView01'", ImageView.class);
        view2131689937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewCity = Utils.findRequiredViewAsType(source, R.id.textView_city, "field 'textViewCity'", TextView.class);
        target.TextView02 = Utils.findRequiredViewAsType(source, R.id.TextView02, "field 'TextView02'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ImageView02, "field 'ImageView02' and method 'onClick'");
        target.ImageView02 = Utils.castView(view, R.id.ImageView02, "field 'ImageView02'", ImageView.class);
        view2131689941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewBranch = Utils.findRequiredViewAsType(source, R.id.textView_branch, "field 'textViewBranch'", TextView.class);
        // button1 clicks go to onClick, where the save validation runs.
        view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onClick'");
        target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
        view2131689943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_00, rl_01 and rl_02 are the selector rows whose clicks set mType in the activity.
        view = Utils.findRequiredView(source, R.id.rl_00, "field 'rl00' and method 'onClick'");
        target.rl00 = Utils.castView(view, R.id.rl_00, "field 'rl00'", RelativeLayout.class);
        view2131689931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_01, "field 'rl01' and method 'onClick'");
        target.rl01 = Utils.castView(view, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
        view2131689935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_02, "field 'rl02' and method 'onClick'");
        target.rl02 = Utils.castView(view, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
        view2131689939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing target first makes any later call hit the null check and throw instead of touching
     * freed views twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        SetBankInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references stops the activity from holding on to its views after
        // unbinding.
        target.backRl = null;
        target.imageViewBankIcon = null;
        target.textViewBankName = null;
        target.textViewRealname = null;
        target.textViewBankCardno = null;
        target.TextView00 = null;
        target.ImageView00 = null;
        target.textViewProv = null;
        target.TextView01 = null;
        target.ImageView01 = null;
        target.textViewCity = null;
        target.TextView02 = null;
        target.ImageView02 = null;
        target.textViewBranch = null;
        target.button1 = null;
        target.rl00 = null;
        target.rl01 = null;
        target.rl02 = null;

        // Listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        view2131689641.setOnClickListener(null);
        view2131689641 = null;
        view2131689933.setOnClickListener(null);
        view2131689933 = null;
        view2131689937.setOnClickListener(null);
        view2131689937 = null;
        view2131689941.setOnClickListener(null);
        view2131689941 = null;
        view2131689943.setOnClickListener(null);
        view2131689943 = null;
        view2131689931.setOnClickListener(null);
        view2131689931 = null;
        view2131689935.setOnClickListener(null);
        view2131689935 = null;
        view2131689939.setOnClickListener(null);
        view2131689939 = null;
    }
}
