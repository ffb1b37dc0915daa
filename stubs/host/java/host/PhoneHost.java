// Stand-in for the device as the calling part (phone.PhoneActivity) meets it: its server stand-in (CallServer) on the
// settings' port, the package's signature, a microphone and a speaker that run in real time, an SD card, its launcher entry.
// The calling part's start and tests extend it, to run with its server stand-in and the phone's clock.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Environment;

import com.ralvaro.anganglicai.phone.PhoneActivity;

import java.io.File;
import java.net.URI;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.server.CallServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public abstract class PhoneHost {

    public static final int VOIP_PORT = 18103;
    public static CallServer server;

    /**
     * Starts the call server stand-in before the app starts (so the app's own setup finds it), on the
     * port of the app's call_api_url setting.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/values/settings.xml")).getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++) {
            Element e = (Element) strings.item(i);
            if (e.getAttribute("name").equals("call_api_url")) {
                server = CallServer.start(URI.create(e.getTextContent()).getPort(), VOIP_PORT);
            }
        }
    }

    @AfterClass
    public static void stopServer() throws InterruptedException {
        server.stop();
    }

    /** A phone with a microphone and a speaker that run in real time (20 ms a frame), and an SD card. */
    public static void device() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (byte) 0);
                sleep(size / 16);
                return size;
            }
        });
        ShadowAudioTrack.addAudioDataListener(new ShadowAudioTrack.OnAudioDataWrittenListener() {
            @Override
            public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
                sleep(data.length / 16);
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
    }

    /** Opens the calling part from its own launcher entry (the app installed signed, as on a phone). */
    public static Activity open() {
        shadowOf(AppHost.app().getPackageManager()).getInternalMutablePackageInfo(AppHost.app().getPackageName()).signatures =
                new Signature[]{new Signature("3082010a0282010100c0ffee")};
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AppHost.app().getPackageName());
        for (ResolveInfo r : AppHost.app().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (r.activityInfo.name.equals(PhoneActivity.class.getName())) {
                return AppHost.start(new Intent(launcher).setClassName(AppHost.app(), r.activityInfo.name));
            }
        }
        throw new AssertionError("no launcher entry for the calling part");
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
