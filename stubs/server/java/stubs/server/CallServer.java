// Stand-in for the calling part's servers: config and account HTTP (the number's SMS code printed on its console), UDP ping echo, TCP call signalling, UDP media echo, on 127.0.0.1.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CallServer {
    /** The key CryptAES decrypts the account with: blank in the app, so answered in kind (zero-padded to 16 bytes). */
    static final String KEY = "";
    /** app_token is never set in the app, so its signs end in "null". */
    static final String TOKEN = "null";
    static final int PER_PAGE = 10;

    private final InetAddress host = InetAddress.getLoopbackAddress();
    private final HttpServer http;
    private final List<Voip> voips = new ArrayList<Voip>();
    private final Map<String, User> users = new LinkedHashMap<String, User>();   // mobile -> user
    private final List<Call> calls = new ArrayList<Call>();
    private final Random random = new Random();
    private String leadWithout;

    /** authed is is_authed as the app's SharedCache reads it: "0" verified, "-1" not. */
    public static class User {
        public String gcode, mobile, username, password, code, authed = "-1";
    }

    public static class Call {
        public String caller, called, dtmf = "";
        public long start, end;
        public int packets;
        public boolean hungUp;
    }

    /** A VOIP server: TCP signalling on port, UDP ping echo on port+1 (answered after pingDelay ms). */
    private class Voip {
        final String alias;
        final int port, pingDelay;
        final ServerSocket tcp;
        final DatagramSocket ping;
        final Thread accepting, echoing;
        int pings;

        Voip(String alias, int port, int pingDelay) throws IOException {
            this.alias = alias;
            this.port = port;
            this.pingDelay = pingDelay;
            tcp = new ServerSocket(port, 50, host);
            ping = new DatagramSocket(port + 1, host);
            accepting = daemon(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            final Socket s = tcp.accept();
                            daemon(new Runnable() {
                                @Override
                                public void run() {
                                    signalling(s);
                                }
                            });
                        }
                    } catch (IOException e) {
                        // closed
                    }
                }
            });
            echoing = daemon(new Runnable() {
                @Override
                public void run() {
                    pingEcho(Voip.this);
                }
            });
        }
    }

    private CallServer(int httpPort, int port) throws IOException {
        voips.add(new Voip("lo", port, 0));
        http = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain", String.valueOf(e));
                } finally {
                    ex.close();
                }
            }
        });
        http.start();
    }

    /** Config and account HTTP on httpPort; the VOIP server it names on port (TCP) and port+1 (UDP ping). */
    public static CallServer start(int httpPort, int port) throws IOException {
        return new CallServer(httpPort, port);
    }

    /** Names one more VOIP server in the config, whose ping echo answers after pingDelay ms. */
    public synchronized void addServer(String alias, int port, int pingDelay) throws IOException {
        voips.add(new Voip(alias, port, pingDelay));
    }

    /** Returns once the ports are free: a socket closed under a thread blocked on it stays bound until that thread ends. */
    public void stop() throws InterruptedException {
        http.stop(0);
        List<Voip> closed;
        synchronized (this) {
            closed = new ArrayList<Voip>(voips);
        }
        for (Voip v : closed) {
            close(v.tcp);
            v.ping.close();
            v.accepting.join();
            v.echoing.join();
        }
    }

    /** Pings the named VOIP server has answered. */
    public synchronized int pings(int port) {
        for (Voip v : voips) {
            if (v.port == port) {
                return v.pings;
            }
        }
        return 0;
    }

    public synchronized User user(String mobile) {
        return users.get(mobile);
    }

    public synchronized List<Call> calls() {
        return new ArrayList<Call>(calls);
    }

    public static void main(String[] args) throws IOException {
        int httpPort = Integer.parseInt(System.getProperty("call.http", "18090"));
        int port = Integer.parseInt(System.getProperty("call.port", "18103"));
        start(httpPort, port);
        System.out.println("Call server: http://127.0.0.1:" + httpPort + "/, VOIP server 127.0.0.1:" + port);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<String, String>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    p.put(java.net.URLDecoder.decode(pair.substring(0, i), "UTF-8"), java.net.URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        if (path.equals("/sc.asp")) {
            send(ex, 200, "text/xml; charset=UTF-8", config());
        } else if (path.startsWith("/call/")) {
            send(ex, 200, "application/json; charset=UTF-8", Server.JSON.toJson(account(path.substring(6), p)));
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    /** Lists first in the config an entry for the first VOIP server that lacks its "ip" or "port" element, as a config may; null lists none. */
    public synchronized void leadWithout(String element) {
        leadWithout = element;
    }

    /** The config XML: every VOIP server this stand-in runs, its IP scrambled as the client undoes it. */
    private synchronized String config() {
        StringBuilder x = new StringBuilder("<voip>");
        if (leadWithout != null) {
            server(x, "lead", voips.get(0).port, leadWithout);
        }
        for (Voip v : voips) {
            server(x, v.alias, v.port, "");
        }
        return x.append("</voip>").toString();
    }

    /** One server entry of the config; without names the element ("ip" or "port") it leaves out, if any. */
    private void server(StringBuilder x, String alias, int port, String without) {
        x.append("<server type=\"VOIP\"><alias>").append(alias).append("</alias>");
        if (!without.equals("ip")) {
            x.append("<ip>").append(scramble(host.getHostAddress())).append("</ip>");
        }
        if (!without.equals("port")) {
            x.append("<port>").append(port).append("</port>");
        }
        x.append("</server>");
    }

    /** a.b.c.d as sent in the config: Base64 of (a+1).c.b.(d+2). */
    static String scramble(String ip) {
        String[] o = ip.split("\\.");
        String s = (Integer.parseInt(o[0]) + 1) + "." + o[2] + "." + o[1] + "." + (Integer.parseInt(o[3]) + 2);
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Map<String, Object> account(String name, Map<String, String> p) {
        String appId = p.containsKey("app_id") ? p.get("app_id") : "null";
        String mobile = str(p.get("mobile")), gcode = str(p.get("gcode"));
        String signed = name.equals("userCDR") ? appId + mobile + TOKEN : appId + name + mobile + str(p.get("code")) + TOKEN;
        if (!md5(signed).equals(p.get("sign"))) {
            return answer("-1", "签名错误", null);
        }
        User u = users.get(mobile);
        if (u == null && !name.equals("register")) {
            return answer("-1", "用户不存在", null);
        }
        switch (name) {
            case "register":
                if (gcode.isEmpty() || !mobile.startsWith(gcode) || !mobile.matches("\\d{7,20}")) {
                    return answer("-1", "手机号码格式错误", null);
                }
                String msg = u == null ? "注册成功" : "该号码已注册";
                if (u == null) {
                    u = new User();
                    u.gcode = gcode;
                    u.mobile = mobile;
                    u.username = String.valueOf(80000000 + users.size());
                    u.password = Long.toHexString(random.nextLong() & 0xffffffffL);
                    users.put(mobile, u);
                }
                return answer("0", msg, data(u));
            case "userinfo":
                return answer("0", "账号" + u.mobile + "，已通话" + records(u, null).size() + "次", data(u));
            case "userCDR": {
                String month = str(p.get("month"));
                List<Call> all = records(u, month);
                int page = Math.max(1, Integer.parseInt(p.containsKey("page") ? p.get("page") : "1"));
                List<Object> list = new ArrayList<Object>();
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (Call c : all.subList(Math.min(all.size(), (page - 1) * PER_PAGE), Math.min(all.size(), page * PER_PAGE))) {
                    list.add(o("callingNumber", c.caller, "calleeNumber", c.called, "startTime", f.format(new Date(c.start)),
                            "callPaid", "0.00", "callTime", String.valueOf((c.end - c.start) / 1000)));
                }
                Map<String, Object> d = o("total", String.valueOf(all.size()), "total_page", String.valueOf((all.size() + PER_PAGE - 1) / PER_PAGE),
                        "page", String.valueOf(page), "per_page", String.valueOf(PER_PAGE), "userCDR", list);
                return answer("0", month + "通话记录" + all.size() + "条", d);
            }
            case "getMobileCode":
                u.code = String.format("%06d", random.nextInt(1000000));
                System.out.println("SMS to " + mobile + ": " + u.code);
                return answer("0", "验证码已发送", null);
            case "verifyMobile":
                if (u.code == null || !u.code.equals(p.get("code"))) {
                    return answer("-1", "验证码错误", null);
                }
                u.code = null;
                u.authed = "0";
                return answer("0", "验证成功", null);
            default:
                return answer("-1", "不支持的接口", null);
        }
    }

    /** The user's ended calls that were answered, of a month (yyyy-MM) or all. */
    private List<Call> records(User u, String month) {
        List<Call> list = new ArrayList<Call>();
        for (Call c : calls) {
            if (c.caller.equals(u.mobile) && c.start > 0 && c.end > 0
                    && (month == null || new SimpleDateFormat("yyyy-MM").format(new Date(c.start)).equals(month))) {
                list.add(c);
            }
        }
        return list;
    }

    /** The result under the app's blank key and under retVal, which its screens read. */
    private static Map<String, Object> answer(String retVal, String msg, Object data) {
        Map<String, Object> m = o("", retVal, "retVal", retVal, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static Map<String, Object> data(User u) {
        return o("gcode", u.gcode, "mobile", u.mobile, "status", "2", "is_authed", u.authed, "tc_status", "0",
                "real_username", encrypt(u.username), "real_password", encrypt(u.password));
    }

    static String encrypt(String s) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    // ---------------------------------------------------------------- UDP ping

    /** Echoes each 10-byte ping whose key is ((time+index)*1983) mod 2^32. */
    private void pingEcho(Voip v) {
        byte[] b = new byte[10];
        try {
            while (true) {
                DatagramPacket d = new DatagramPacket(b, b.length);
                v.ping.receive(d);
                long time = be(b, 0, 4), key = be(b, 4, 8);
                if (d.getLength() != 10 || key != (((time + (b[8] & 0xff)) * 1983) & 0xffffffffL)) {
                    continue;
                }
                if (v.pingDelay > 0) {
                    Thread.sleep(v.pingDelay);
                }
                v.ping.send(d);
                synchronized (this) {
                    v.pings++;
                }
            }
        } catch (Exception e) {
            // closed
        }
    }

    private static long be(byte[] b, int from, int to) {
        long n = 0;
        for (int i = from; i < to; i++) {
            n = (n << 8) | (b[i] & 0xff);
        }
        return n;
    }

    // ---------------------------------------------------------------- TCP signalling

    /** One client link: XOR 0x56 both ways, requests split on an empty line, each reply in its own write. */
    private void signalling(Socket s) {
        Call call = null;
        DatagramSocket media = null;
        try {
            s.setTcpNoDelay(true);
            InputStream in = s.getInputStream();
            final OutputStream out = s.getOutputStream();
            StringBuilder buf = new StringBuilder();
            byte[] b = new byte[1024];
            for (int n; (n = in.read(b)) > 0; ) {
                for (int i = 0; i < n; i++) {
                    b[i] ^= 0x56;
                }
                buf.append(new String(b, 0, n, StandardCharsets.UTF_8));
                for (int end; (end = buf.indexOf("\r\n\r\n")) >= 0; ) {
                    String msg = buf.substring(0, end + 2);
                    buf.delete(0, end + 4);
                    String type = value(msg, "Type");
                    if (type.equals("MakeCall") && call == null) {
                        String refusal = refusal(msg);
                        if (refusal != null) {
                            write(out, "Type: MakeCall\r\nResult: Refused\r\nErrorMsg: " + b64(refusal) + "\r\n\r\n");
                            continue;
                        }
                        call = new Call();
                        call.caller = mobileOf(value(msg, "UserName"));
                        call.called = value(msg, "CalledNumber");
                        synchronized (this) {
                            calls.add(call);
                        }
                        media = new DatagramSocket(0, host);
                        echo(media, call);
                        write(out, "Type: MakeCall\r\nResult: Accepted\r\nPort: " + media.getLocalPort() + "\r\n\r\n");
                        progress(out, call);
                    } else if (type.equals("DTMF") && call != null) {
                        synchronized (this) {
                            call.dtmf += value(msg, "Char");
                        }
                    } else if (type.equals("Hungup") && call != null) {
                        synchronized (this) {
                            call.hungUp = true;
                        }
                        write(out, "Type: CallStatus\r\nStatus: Cleared\r\nClearedReason: " + b64("通话已结束") + "\r\n\r\n");
                        break;
                    }
                }
                if (call != null && call.hungUp) {
                    break;
                }
            }
        } catch (IOException e) {
            // the client closed the link
        } finally {
            if (call != null) {
                synchronized (this) {
                    call.end = System.currentTimeMillis();
                }
            }
            if (media != null) {
                media.close();
            }
            close(s);
        }
    }

    /** Why a MakeCall is refused, or null: unknown user or wrong password, or a number it can't reach. */
    private synchronized String refusal(String msg) {
        User u = users.get(mobileOf(value(msg, "UserName")));
        if (u == null || !md5("A" + u.password + "FFFF").equals(value(msg, "Password"))) {
            return "用户名或密码错误";
        }
        if (!value(msg, "CalledNumber").matches("00\\d{9,}")) {
            return "无法接通该号码";
        }
        return null;
    }

    private synchronized String mobileOf(String username) {
        for (User u : users.values()) {
            if (u.username.equals(username)) {
                return u.mobile;
            }
        }
        return null;
    }

    /** The callee's phone rings, then answers, unless the client hung up first. */
    private void progress(final OutputStream out, final Call call) {
        daemon(new Runnable() {
            @Override
            public void run() {
                try {
                    // Ringing and then Established arrive on fixed timers here, 0.5 s and then 1.5
                    // s more, with no callee behind them. On a real line a person answers the
                    // callee's phone, or nobody does.
                    Thread.sleep(500);
                    write(out, "Type: CallStatus\r\nStatus: Ringing\r\n\r\n");
                    Thread.sleep(1500);
                    synchronized (CallServer.this) {
                        if (call.end > 0 || call.hungUp) {
                            return;
                        }
                        call.start = System.currentTimeMillis();
                    }
                    write(out, "Type: CallStatus\r\nStatus: Established\r\n\r\n");
                } catch (Exception e) {
                    // link closed
                }
            }
        });
    }

    /** UDP media: each packet back to where it came from. */
    private void echo(final DatagramSocket media, final Call call) {
        daemon(new Runnable() {
            @Override
            public void run() {
                byte[] b = new byte[1500];
                try {
                    while (true) {
                        DatagramPacket d = new DatagramPacket(b, b.length);
                        media.receive(d);
                        media.send(d);
                        synchronized (CallServer.this) {
                            call.packets++;
                        }
                    }
                } catch (IOException e) {
                    // call ended
                }
            }
        });
    }

    private static void write(OutputStream out, String msg) throws IOException {
        byte[] b = msg.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x56;
        }
        synchronized (out) {
            out.write(b);
            out.flush();
        }
    }

    /** The value of a "Key: value" line, or "". */
    static String value(String msg, String key) {
        for (String line : msg.split("\r\n")) {
            if (line.startsWith(key + ":")) {
                return line.substring(key.length() + 1).trim();
            }
        }
        return "";
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // closed
        }
    }
}
