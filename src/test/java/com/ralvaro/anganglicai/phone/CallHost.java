package com.ralvaro.anganglicai.phone;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.ralvaro.anganglicai.R;
import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.gk.GetServerIp;
import com.valnerio.tcp.CallManager;
import com.valnerio.tcp.RtpCallApi;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowAudioTrack;

import host.AppHost;
import host.PhoneHost;

/** What the calling part's tests add to its host (PhoneHost): the speaker's loudest sample, registration, waits. */
final class CallHost {

    /** The loudest sample the phone's speaker has played since the last reset. */
    static volatile int peak;

    private CallHost() {
    }

    /** The device of the calling part, its speaker's loudest sample kept in peak. */
    static void device() {
        PhoneHost.device();
        ShadowAudioTrack.addAudioDataListener(new ShadowAudioTrack.OnAudioDataWrittenListener() {
            @Override
            public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
                peak = Math.max(peak, loudest(data));
            }
        });
    }

    /** Opens the calling part and registers the number (country code 86) on its registration screen. */
    static Activity registered(String number) throws Exception {
        PhoneHost.open();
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
}
