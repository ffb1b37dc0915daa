/*
 * Starts the safety screen on its own and checks that its bound image and back row are the
 * layout's views. The image must have a drawable and a height, and tapping the back row must
 * finish the screen.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralvaro.anganglicai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeActivityTest {

    @Test
    public void bindsItsViewsAndTheBackRowCloses() {
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        assertNotNull(safe.safeIv);
        assertTrue(safe.safeIv.getDrawable() != null && safe.safeIv.getHeight() > 0);   // not a blank screen
        assertTrue(safe.findViewById(R.id.back_rl) == safe.backRl);
        safe.backRl.performClick();
        assertTrue(safe.isFinishing());
    }
}
