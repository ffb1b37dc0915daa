// Stand-in for the phone's clock for the calling part: SystemClock.sleep waits as on a device (Robolectric's only moves its clock).
package host;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(SystemClock.class)
public class RealSleepClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long ms) {
        PhoneHost.sleep(ms);
    }
}
