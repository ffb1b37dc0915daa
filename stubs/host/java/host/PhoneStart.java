// The calling part's start: its server stand-in, then the calling part from its launcher entry, under Robolectric (its host).
package host;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart extends PhoneHost {

    @Test
    public void start() throws Exception {
        PhoneHost.device();
        int count = 0;
        for (Activity screen = PhoneHost.open(); screen != null; screen = AppHost.next(2000)) {
            AppHost.idle(2000);
            String name = String.format("%02d-%s", ++count, screen.getClass().getSimpleName());
            System.out.println("screen: " + screen.getClass().getName() + " -> " + AppHost.screenshot(screen, "phone-" + name));
        }
    }
}
