package com.ralvaro.anganglicai.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.valnerio.tcp.CallManager;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

import host.AppHost;
import host.PhoneHost;
import stubs.server.CallServer;

public class PlaceCallTest extends PhoneHost {

    @Test
    public void dialTalkAndHangUp() throws Exception {
        CallHost.device();
        Activity phone = CallHost.registered("13000000002");
        CallHost.chosen();
        CallHost.noCall();
        Activity call = AppHost.tap(phone, R.id.call_btn);
        assertTrue(call instanceof DirectCallActivity);
        TextView status = (TextView) call.findViewById(R.id.call_status_text);
        // Every status text is collected, so the whole sequence can be checked and not just the
        // final one.
        final List<String> shown = new ArrayList<String>();
        status.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        dial(call, "138-0013-8000");
        shows(status, "通话中...");
        // The exact list fails on any extra, missing or reordered status.
        assertEquals(Arrays.asList("正在呼叫...", "正在响铃...", "通话中..."), shown);
        // The caller is the registered number with 86 in front; the called number is normalised
        // with 0086.
        assertEquals("8613000000002", last().caller);
        assertEquals("008613800138000", last().called);

        // Digit 1 then the # key reach the server, which keeps them as one string.
        AppHost.tap(call, R.id.num1);
        AppHost.tap(call, R.id.jing_btn);
        CallHost.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return last().dtmf.equals("1#");
            }
        }, 5000);

        Button speaker = (Button) call.findViewById(R.id.button_mianti);
        AppHost.tap(speaker);
        assertEquals("关闭免提", speaker.getText().toString());
        assertTrue(CallManager.SpeakerOn);

        Button record = (Button) call.findViewById(R.id.button_record);
        AppHost.tap(record);
        assertEquals("录音中...", record.getText().toString());

        // the tone of the audio file goes to the server, comes back and plays (the microphone hears silence)
        CallHost.peak = 0;
        AppHost.tap(call, R.id.button_send_audio);
        CallHost.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CallHost.peak > 3000;
            }
        }, 10000);
        CallHost.listen(1500); // the rest of the one-second tone

        // The second tap stops recording and the label returns.
        AppHost.tap(record);
        shows(record, "录音");
        // Exactly one file must be in recordings after the single recording.
        File[] files = new File(Environment.getExternalStorageDirectory(), "recordings").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith("秒.pcm"));
        // The saved audio holds the tone that came back from the server.
        assertTrue(CallHost.loudest(Files.readAllBytes(files[0].toPath())) > 3000);

        AppHost.tap(call, R.id.button_call_end);
        // Ending the call brings the dial pad layout back.
        assertEquals(View.VISIBLE, call.findViewById(R.id.call_phone_layout).getVisibility());
        shows(status, "状态：通话已结束");
        assertTrue(last().hungUp && last().end > 0);
        // More than 100 media packets reached the server during the call.
        assertTrue(last().packets > 100);

        // The toast before the tap is passed on, so the call-log toast can be told apart from it.
        String toast = AppHost.toast();
        AppHost.tap(phone, R.id.calllog_btn);
        // One call is logged for the current month.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()) + "通话记录1条", CallHost.nextToast(toast));
    }

    @Test
    public void refusedCalls() throws Exception {
        CallHost.device();
        Activity phone = PhoneHost.open();
        AppHost.next(2000); // its registration screen, left with back
        Activity call = AppHost.tap(phone, R.id.call_btn);
        // Dialling before registration is turned back with a toast.
        dial(call, "13800138000");
        assertEquals("用户名或密码验证失败", CallHost.nextToast(null));

        phone = CallHost.registered("13000000003");
        CallHost.chosen();
        CallHost.noCall();
        call = AppHost.tap(phone, R.id.call_btn);
        // Counting calls first lets the test show that the refused number creates none.
        int calls = PhoneHost.server.calls().size();
        dial(call, "95555");
        shows((TextView) call.findViewById(R.id.call_status_text), "无法接通该号码");
        assertEquals(View.VISIBLE, call.findViewById(R.id.call_phone_layout).getVisibility());
        assertEquals(calls, PhoneHost.server.calls().size());
    }

    /** Taps the number field (it takes the focus), types the number and taps call. */
    static void dial(Activity call, String number) {
        // Requesting focus alone is not enough here; the shadow also records the window's focus,
        // as a device does.
        View field = call.findViewById(R.id.phone_edit_text);
        field.requestFocus();
        shadowOf(call).setCurrentFocus(field); // the focus a device's window keeps
        AppHost.type(call, R.id.phone_edit_text, number);
        AppHost.tap(call, R.id.button_call);
    }

    /**
     * Polls up to 10 s for the exact text.
     */
    static void shows(final TextView view, final String text) throws Exception {
        CallHost.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getText().toString().equals(text);
            }
        }, 10000);
    }

    /**
     * Fails if the server has recorded no call yet.
     */
    static CallServer.Call last() {
        List<CallServer.Call> calls = PhoneHost.server.calls();
        return calls.get(calls.size() - 1);
    }
}
