package com.ralvaro.anganglicai.phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Environment;

import com.ralvaro.anganglicai.R;
import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.gk.GetServerIp;
import com.valnerio.tcp.CallManager;
import com.valnerio.tcp.RtpCallApi;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import host.AppHost;
import stubs.server.CallServer;

/** The calling part's host for tests: its server stand-in, the phone's audio and storage, and its start. */
final class CallHost {

    static final int VOIP_PORT = 18103;
    static CallServer server;
    /** The loudest sample the phone's speaker has played since the last reset. */
    static volatile int peak;

    private CallHost() {
    }

    /**
     * Starts the call server stand-in before the app starts (so the app's own setup finds it), on the
     * port of the app's call_api_url setting.
     */
    static void start() throws Exception {
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/values/settings.xml")).getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++) {
            Element e = (Element) strings.item(i);
            if (e.getAttribute("name").equals("call_api_url")) {
                server = CallServer.start(URI.create(e.getTextContent()).getPort(), VOIP_PORT);
            }
        }
    }

    static void stop() {
        server.stop();
    }

    /** A phone with a microphone and a speaker that run in real time (20 ms a frame), and an SD card. */
    static void device() {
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
                peak = Math.max(peak, loudest(data));
                sleep(data.length / 16);
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
    }

    /** Opens the calling part from its own launcher entry (the app installed signed, as on a phone). */
    static Activity open() throws Exception {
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

    /** Opens the calling part and registers the number (country code 86) on its registration screen. */
    static Activity registered(String number) throws Exception {
        open();
        Activity register = AppHost.next(2000);
        chosen();
        AppHost.type(register, R.id.code_edit_text, "86");
        AppHost.type(register, R.id.phone_edit_text, number);
        Activity phone = tapThrough(register, R.id.button_register);
        assertTrue(phone instanceof PhoneActivity);
        return phone;
    }

    /** Taps a view whose answer comes over the network, and returns the screen it then opens. */
    static Activity tapThrough(Activity screen, int id) {
        Activity next = AppHost.tap(screen, id);
        return next != null ? next : AppHost.next(30000);
    }

    /** Waits until the app has closed any earlier call (its link and its audio), as a person waits before calling again. */
    static void noCall() throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CallManager.callState == CallManager.CALLSTATE_IDLE && AlicallInterface.TcpListener == null
                        && RtpCallApi.m_player == null;
            }
        }, 15000);
    }

    /**
     * Waits (in real time, the app's clock running) until the app has chosen its VOIP server: at its start,
     * or again after a registration (one choice at a time, as they share their state).
     */
    static void chosen() throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !GetServerIp.isPinging;
            }
        }, 30000);
    }

    /** The toast that follows the one shown (answers that come on a plain thread). */
    static String nextToast(final String shown) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppHost.toast() != null && !AppHost.toast().equals(shown);
            }
        }, 5000);
        return AppHost.toast();
    }

    /** Lets the app run until the condition holds; fails after ms of real time. */
    static void until(Callable<Boolean> condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            AppHost.idle(100);
        }
    }

    /** Lets the app run for ms of real time. */
    static void listen(long ms) throws Exception {
        final long end = System.currentTimeMillis() + ms;
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        }, ms + 1000);
    }

    /** The loudest sample of 16-bit little-endian PCM. */
    static int loudest(byte[] pcm) {
        int max = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            max = Math.max(max, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        return max;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
