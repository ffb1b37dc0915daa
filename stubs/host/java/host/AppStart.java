// The start: the server stand-in, then the app as the launcher starts it, under Robolectric (the app's host).
package host;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.home.GuideActivity;
import com.ralvaro.anganglicai.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int count;

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.launch();
        while (screen != null && !(screen instanceof MainActivity)) {
            show(screen);
            if (screen instanceof GuideActivity) {
                // A person swipes to the last page of the guide and taps it.
                ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_Viewpager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                AppHost.idle(300);
                pager.getChildAt(pager.getChildCount() - 1).performClick();
            }
            screen = AppHost.next(10000);
        }
        if (screen == null) {
            throw new AssertionError("the app did not reach its main screen");
        }
        AppHost.idle(2000);
        show(screen);
        int[] tabs = {R.id.tab_invest_ll, R.id.tab_shop_ll, R.id.tab_mine_ll, R.id.tab_home_ll};
        for (int tab : tabs) {
            screen.findViewById(tab).performClick();
            AppHost.idle(2000);
            System.out.println("tab: " + screen.getResources().getResourceEntryName(tab));
            show(screen);
        }
    }

    private void show(Activity screen) throws Exception {
        String name = String.format("%02d-%s", ++count, screen.getClass().getSimpleName());
        System.out.println("screen: " + screen.getClass().getName() + " -> " + AppHost.screenshot(screen, name));
    }
}
