// Stand-in for the device and its launcher: runs the app under Robolectric against the server stand-in on this machine.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Server;

public final class AppHost {

    private static Server server;
    private static File state;

    private AppHost() {
    }

    /** The server stand-in, started once per run on the port of the app's server_url setting, with fresh state. */
    public static synchronized Server server() throws IOException {
        if (server == null) {
            int port = URI.create(app().getString(R.string.server_url)).getPort();
            state = Files.createTempDirectory("server-state").toFile();
            server = Server.start(port, state);
        }
        return server;
    }

    /** Starts the server stand-in again on its state, with another data file (-Dserver.data; null: the shipped one). */
    public static synchronized void restart(String data) throws IOException {
        int port = server().port();
        server.stop();
        if (data == null) {
            System.clearProperty("server.data");
        } else {
            System.setProperty("server.data", data);
        }
        server = Server.start(port, state);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does: the package's launch intent. */
    public static Activity launch() throws IOException {
        server();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Opens the app's main screen, as the launcher's path ends (for jobs that begin there). */
    public static Activity main() throws IOException {
        server();
        return start(new Intent(app(), com.ralvaro.anganglicai.home.MainActivity.class));
    }

    /** Types text into an input of the screen, as a person does. */
    public static void type(Activity screen, int id, String text) {
        ((android.widget.TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view of the screen, waits for the app to answer, and returns the screen it opens, started (null if none). */
    public static Activity tap(Activity screen, int id) {
        return tap(screen.findViewById(id));
    }

    public static Activity tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to taps on " + view);
        }
        return next(2000);
    }

    /** The text of the latest toast the app showed. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity start(Intent intent) {
        if (intent.getComponent() == null) {
            throw new AssertionError("the app asks another app for " + intent);
        }
        try {
            // ButterKnife turns taps off for a moment after each one and back on by a posted task, which a test that
            // ended early leaves unrun: a new screen starts with taps on, as on a device.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(300);
            return activity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets ms of the app's clock pass, giving background work (the network) real time to answer. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets the app run until every request it made has been answered (20 s at most). */
    public static void settle() {
        java.util.Set<?> inFlight = org.robolectric.util.ReflectionHelpers.getField(
                com.ralvaro.anganglicai.base.CCApp.getHttpQueues(), "mCurrentRequests");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle(100);
            synchronized (inFlight) {
                if (inFlight.isEmpty()) {
                    return;
                }
            }
        }
    }

    /** The next activity the app asks for within ms of its clock, started; null if none. */
    public static Activity next(long ms) {
        for (long t = 0; t <= ms; t += 100) {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                // The system's permission prompt: the person allows.
                shadowOf(app()).grantPermissions(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
            } else if (intent != null) {
                return start(intent);
            }
            idle(100);
        }
        return null;
    }

    /** Posts a service call to the server stand-in as the app does (form fields in pairs) and returns its answer. */
    public static JsonObject call(String service, String... fields) throws IOException {
        server();
        StringBuilder body = new StringBuilder("service=" + service);
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(app().getString(R.string.server_url) + "/api/" + service).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Makes an account on the server stand-in with the SMS code it "sends" (setup for jobs that need one). */
    public static void register(String phone, String password) throws IOException {
        call("c1_send_mobcode", "mobile", phone, "ctype", "10");
        call("c1_register", "mobile", phone, "pwd", password, "mobcode", server().lastCode(phone));
    }

    /** Keeps a fresh session of the account where the app's login keeps it, as LoginSecActivity does. */
    public static void signIn(String phone, String password) throws IOException {
        UserInfo.sessionId = call("c1_login", "mobile", phone, "pwd", password).get("sessionid").getAsString();
        UserInfo.doAlfterLogin(app(), phone);
        app().getSharedPreferences("UserInfo", 0).edit().putString("id", UserInfo.sessionId).putString("mobile", phone).commit();
    }

    /** Saves what the activity's window shows as a PNG. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
