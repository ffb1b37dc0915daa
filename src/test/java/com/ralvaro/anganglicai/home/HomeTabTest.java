/*
 * Checks the home tab of the main screen and holds helpers that other tests import: granting the
 * phone permission, reading a TextView, waiting for a dialog, finding a view by type and fetching
 * a web screen's page. homeTab runs logged out against the test server and follows the banner, the
 * campaign dialog and three links, each to a web screen whose page title is fetched and checked.
 * campaignPageAndCouponBanner routes two services to OwnServer, which answers them with fixed
 * JSON, so the campaign page opens by itself and the coupon notice shows 60 yuan. OwnServer swaps
 * the JVM's default proxy selector while open and restores it on close, so it is used in
 * try-with-resources.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.HuodongDialog;
import com.ralvaro.anganglicai.mine.SaleCardsActivity;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.stx.xhb.xbanner.XBanner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** The home tab's banners, figures, campaign dialog and links, logged out, as the app starts. */
    @Test
    public void homeTab() throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        grantPhoneState();
        Activity main = AppHost.main();
        AppHost.idle(2000);
        // The home figure is the server's invested total as formatted by NumUtils.addNum.
        String invested = AppHost.call("getShowData").get("investStat").getAsString();
        assertEquals(NumUtils.addNum(invested), text(main, R.id.text_money));

        // XBanner's first child is its ViewPager, which holds two banner pages.
        ViewPager pager = (ViewPager) ((XBanner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        Activity web = AppHost.tap(pager.getChildAt(0));
        assertEquals("新手礼包", text(web, R.id.text_title));
        assertTrue(page(web).contains("<title>新手礼包</title>"));

        // The campaign dialog shows on start, and its image opens the campaign web screen.
        HuodongDialog campaign = shown(HuodongDialog.class);
        web = AppHost.tap(campaign.findViewById(R.id.huodong_img));
        assertEquals("活动", text(web, R.id.text_title));
        assertTrue(page(web).contains("<title>双旦加息</title>"));

        // Each entry holds the view id's name, the title the web screen shows and the page's HTML
        // title; the id is resolved by name at run time.
        String[][] links = {{"ll_btn_new", "新手福利", "新手礼包"}, {"ll_btn_sign", "风控保障", "风控保障"}, {"ll_aa_zjye", "数据披露", "信息披露"}};
        for (String[] link : links) {
            web = AppHost.tap(main, main.getResources().getIdentifier(link[0], "id", main.getPackageName()));
            assertEquals(link[1], text(web, R.id.text_title));
            assertTrue(link[0], page(web).contains("<title>" + link[2] + "</title>"));
        }
    }

    /** The campaign page (hitEgg) and the coupon banner, which the server turns on for a day; here a server of the test's own does. */
    @Test
    public void campaignPageAndCouponBanner() throws Exception {
        AppHost.register("13900000101", "abc123");
        AppHost.signIn("13900000101", "abc123");
        // The page that hitEgg points at, on the app's own server URL.
        String egg = AppHost.app().getString(R.string.server_url) + "/public/information?key=activity";
        Map<String, String> answers = new HashMap<>();
        // With show at 1 and a URL, hitEgg makes the app open the campaign screen by itself; the
        // banners are left empty.
        answers.put("appInitDate", "{\"errcode\":0,\"homeBanner\":{\"img\":\"\",\"url\":\"\"},\"activityBanner\":{\"img\":\"\",\"url\":\"\"},"
                + "\"hitEgg\":{\"url\":\"" + egg + "\",\"show\":\"1\"},\"payList\":{\"recommend\":2,\"fuYou\":0,\"lianLian\":0,\"rongBao\":1}}");
        // A sum of 60 is what the notice text below reports.
        answers.put("getWillExpireBonusCount", "{\"errcode\":0,\"sum\":60}");
        grantPhoneState();
        try (OwnServer own = new OwnServer(answers)) {
            Activity main = AppHost.main();
            // The campaign screen comes as the next screen started, with no tap.
            Activity campaign = AppHost.next(3000);
            assertTrue(campaign instanceof HuodongActivity);
            assertEquals("活动", text(campaign, R.id.text_title));
            assertTrue(page(campaign).contains("<title>双旦加息</title>"));

            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_salecard).getVisibility());
            assertEquals("您有价值60元的优惠券即将过期", text(main, R.id.text_salecard));
            assertTrue(AppHost.tap(main, R.id.text_salecard) instanceof SaleCardsActivity);
            assertEquals(View.GONE, main.findViewById(R.id.ll_salecard).getVisibility());
        }
    }

    /** The phone-state permission MainActivity asks for, as a person granted it on an earlier start. */
    public static void grantPhoneState() {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The latest shown dialog of a type. */
    public static <T extends Dialog> T shown(Class<T> type) {
        // Polls up to 100 times, idling 100 between tries, and keeps the last matching dialog in
        // the shown list, so the newest one wins; if none shows, the assertion fails.
        T found = null;
        for (int wait = 0; found == null && wait < 100; wait++) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found = type.isInstance(d) ? type.cast(d) : found;
            }
            if (found == null) {
                AppHost.idle(100);
            }
        }
        assertNotNull("no " + type.getSimpleName() + " shown", found);
        return found;
    }

    /** The first view of a type in a view tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first, parent before children, in child order; the view itself counts,
        // and null comes back when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page a web screen loaded, fetched from where the WebView fetches it. */
    public static String page(Activity web) throws IOException {
        assertTrue(web instanceof WebActivity);
        // Fetches the URL the WebView was last asked to load, so the page must also be reachable
        // from the test JVM.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * A server of the test's own: the app reaches it as its HTTP proxy for the named services, which
     * it answers itself. Closing it puts the JVM's proxies back.
     */
    public static final class OwnServer implements AutoCloseable {
        private final HttpServer http;
        /**
         * Captured as the object is built, before the constructor body installs the new selector,
         * so close can restore it.
         */
        private final ProxySelector before = ProxySelector.getDefault();

        public OwnServer(final Map<String, String> answers) throws IOException {
            // Port 0 lets the system pick a free port, and the proxy below reads it back from
            // getAddress.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    String path = ex.getRequestURI().getPath();
                    // The answer is chosen by the path's last segment, the same key the selector
                    // matched, and the selector routes only such paths here.
                    byte[] body = answers.get(path.substring(path.lastIndexOf('/') + 1)).getBytes(StandardCharsets.UTF_8);
                    // The request body is read to its end before the answer is sent.
                    InputStream in = ex.getRequestBody();
                    while (in.read() >= 0) {
                        continue;
                    }
                    ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                    // The length is known in advance, so the response goes out with a fixed
                    // Content-Length.
                    ex.sendResponseHeaders(200, body.length);
                    OutputStream out = ex.getResponseBody();
                    out.write(body);
                    out.close();
                }
            });
            http.start();
            final List<Proxy> own = Collections.singletonList(new Proxy(Proxy.Type.HTTP, http.getAddress()));
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    String path = uri.getPath();
                    // Only /api/ paths whose last segment has an answer go through this server as
                    // an HTTP proxy; the rest go to the selector that was default when this was
                    // built.
                    boolean mine = path.startsWith("/api/") && answers.containsKey(path.substring(path.lastIndexOf('/') + 1));
                    return mine ? own : before.select(uri);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                }
            });
        }

        @Override
        public void close() {
            // The old selector is restored before the server stops, so no new request is routed to
            // a stopped server.
            ProxySelector.setDefault(before);
            http.stop(0);
        }
    }
}
