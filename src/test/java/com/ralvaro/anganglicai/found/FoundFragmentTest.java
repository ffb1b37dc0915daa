/*
 * An end-to-end Robolectric test of FoundFragment against the app host. It starts logged out,
 * registers and signs in an account, refreshes the user info, and adds the fragment into
 * content_fl. It then walks the four guide dialogs in order, checks the headline marquee, a
 * headline's web page and the goods preview, and signs in twice, checking the dialog text and the
 * server's point total. Detaching and reattaching the fragment then rebuilds its view, and the
 * same counts show the content was loaded again without doubling.
 */
package com.ralvaro.anganglicai.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.FoundGuidFourthDialog;
import com.ralvaro.anganglicai.dialog.FoundGuideFirstDialog;
import com.ralvaro.anganglicai.dialog.FoundGuideSecondDialog;
import com.ralvaro.anganglicai.dialog.FoundGuideThirdDialog;
import com.ralvaro.anganglicai.dialog.SignDialog;
import com.ralvaro.anganglicai.home.HomeTabTest;
import com.ralvaro.anganglicai.invest.BuyTest;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.view.VerticalMarqueeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static com.ralvaro.anganglicai.home.HomeTabTest.shown;

@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {

    /**
     * FoundFragment, built though no screen shows it now (the third tab is the feeds), put where a
     * tab's content goes: its guide, headline marquee and goods preview, and its sign-in, which says
     * so when the user already signed in today; its view made again (back from the back stack) shows
     * them once more, not twice.
     */
    @Test
    public void guideHeadlinesAndSignInTwice() throws Exception {
        // Logging out first makes the register and sign-in path run whatever earlier tests left
        // behind.
        UserInfo.doAfterLogout(AppHost.app());
        HomeTabTest.grantPhoneState();
        Activity main = AppHost.main();
        AppHost.settle();
        AppHost.register("13900000901", "abc123");
        AppHost.signIn("13900000901", "abc123");
        // Refreshes UserInfo for the new account before the fragment reads it.
        new GetUserInfo(main).getUserInfo();
        AppHost.idle(500);
        FoundFragment found = new FoundFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(R.id.content_fl, found).commitNow();
        AppHost.idle(1000);

        // Each tap closes one guide dialog and brings up the next, so the order matters: shown
        // finds the dialog currently on screen.
        AppHost.tap(shown(FoundGuideFirstDialog.class).findViewById(R.id.img_first));
        AppHost.tap(shown(FoundGuideSecondDialog.class).findViewById(R.id.img_second));
        AppHost.tap(shown(FoundGuideThirdDialog.class).findViewById(R.id.img_third));
        AppHost.tap(shown(FoundGuidFourthDialog.class).findViewById(R.id.img_finish));
        // The preference defaults to true, so reading false proves the last step stored that the
        // guide was finished.
        assertFalse(main.getSharedPreferences("Guide", 0).getBoolean("foundGuide", true));

        VerticalMarqueeLayout headlines = (VerticalMarqueeLayout) main.findViewById(R.id.vst_view);
        // Two headlines arrive, one child each; tapping the second opens a web screen whose title
        // and page both carry that headline.
        assertEquals(2, headlines.getChildCount());
        Activity web = AppHost.tap(headlines.getChildAt(1));
        assertEquals("春节期间回款安排", HomeTabTest.text(web, R.id.text_title));
        assertTrue(HomeTabTest.page(web).contains("<title>春节期间回款安排</title>"));
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.ry_horizontal)).getAdapter().getItemCount());

        AppHost.tap(main, R.id.ll_qiandao);
        final SignDialog first = shown(SignDialog.class);
        // The first sign-in awards 5 points and updates UserInfo.integral to match.
        assertEquals("恭喜您获得了5个积分", text(first, R.id.text_rate));
        assertEquals("5", UserInfo.integral);
        AppHost.tap(main, R.id.ll_qiandao);
        // The first dialog may still be the current one, so the test waits for a different
        // instance before reading it.
        BuyTest.until(() -> shown(SignDialog.class) != first);
        assertEquals("您已经进行过签到了", text(shown(SignDialog.class), R.id.text_rate));
        assertEquals("已签到", text(shown(SignDialog.class), R.id.text_sign));
        // The server still reports 5, so the second sign-in awarded nothing.
        assertEquals(5, AppHost.call("c1_get_userinfo", "sessionid", UserInfo.sessionId).get("integral").getAsInt());

        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().detach(found).commitNow();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().attach(found).commitNow();
        // Lets the rebuilt view finish loading before its children are counted.
        AppHost.settle();
        // The view is read through found.getView() because the reattached fragment has a new view
        // hierarchy.
        headlines = (VerticalMarqueeLayout) found.getView().findViewById(R.id.vst_view);
        assertEquals(2, headlines.getChildCount());
        assertEquals(4, ((RecyclerView) found.getView().findViewById(R.id.ry_horizontal)).getAdapter().getItemCount());
    }

    private static String text(SignDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
