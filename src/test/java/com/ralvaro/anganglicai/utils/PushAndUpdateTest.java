package com.ralvaro.anganglicai.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvaro.anganglicai.dialog.DownloadDialog;
import com.ralvaro.anganglicai.home.HomeTabTest;
import com.ralvaro.anganglicai.home.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class PushAndUpdateTest {

    /** A push the user opens brings up the app; other pushes open nothing. The start asks for no update. */
    @Test
    public void pushAndUpdateCheck() throws Exception {
        String pkg = AppHost.app().getPackageName();
        // Category and package are the app's own, so only its receivers get the broadcast.
        AppHost.app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(pkg).setPackage(pkg));
        assertNull(AppHost.next(500));
        AppHost.app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(pkg).setPackage(pkg));
        assertTrue(AppHost.next(1000) instanceof MainActivity);
        AppHost.idle(1500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** When the server has a newer version, the app asks to update, downloads its APK and hands it to the installer. */
    @Test
    public void forcedUpdate() throws Exception {
        // Known bytes let the test compare the download with its source.
        File apk = File.createTempFile("anganglicai-1.8.0", ".apk");
        Files.write(apk.toPath(), "PK-new-version".getBytes(StandardCharsets.UTF_8));
        // The shipped data file, read from a path relative to the working directory.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.addProperty("newestVersion", "1.8.0");
        data.addProperty("newestApk", apk.getPath());
        File newer = File.createTempFile("data", ".json");
        Files.write(newer.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        HomeTabTest.grantPhoneState();
        AppHost.restart(newer.getPath());
        try {
            AppHost.main();
            AppHost.idle(1500);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(text(ask, "版本更新提示"));
            text(ask, "OK").performClick();
            DownloadDialog download = HomeTabTest.shown(DownloadDialog.class);
            Intent install = null;
            // Polls up to 30 × 100 ms for an ACTION_VIEW start; other started activities taken off
            // the queue meanwhile are passed over.
            for (int i = 0; i < 30 && install == null; i++) {
                AppHost.idle(100);
                Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
                install = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
            }
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file handed to the installer holds exactly the APK's bytes.
            assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
            assertFalse(download.isShowing());
        } finally {
            AppHost.restart(null);
        }
    }

    private static TextView text(AlertDialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly, or null. Buttons are
     * TextViews, so this also finds the dialog's OK button.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
