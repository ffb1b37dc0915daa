// Stand-in for the app's backend: a small HTTP server on 127.0.0.1.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class Server {
    /** Time from a product selling out to its audit (interest starts), and from a withdrawal to its payout, in ms. */
    static final long DELAY = 60 * 1000L;
    static final long DAY = 24 * 3600 * 1000L;
    static final String SESSION_ERR = "session失效，请重新登录";
    /** Services answered without a session. */
    static final List<String> OPEN = Arrays.asList("queryHomepageVersion", "appInitDate", "c1_get_sections",
            "getShowData", "getDebtSelection", "getMinimumDebtSelection", "getWillExpireBonusCount", "c1_getRemindedBonus",
            "c1_getnew_debtlist", "c1_get_debts", "c1_refreash_debt", "c1_get_debt", "c1_get_debt_plan", "validateMobile",
            "c1_send_mobcode", "c1_register", "c1_login", "c1_reset_login_pwd", "c1_get_rules", "c1_query_banklist",
            "queryAllProduct", "callbackYouMi");
    static final List<String> ONCE = Arrays.asList("c3_buy", "c1_withdraw", "exchange", "reapalQuick_confirmPay", "signIn");
    static final Gson JSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final File file;
    private final State st;
    private final State.Data data;
    private final Map<String, String> sms = new HashMap<String, String>();
    private final Random random = new Random();
    private String host;
    private long now;

    private Server(int port, File stateDir) throws IOException {
        data = State.read(new File(System.getProperty("server.data", "stubs/server/data.json")), State.Data.class);
        stateDir.mkdirs();
        file = new File(stateDir, "state.json");
        if (file.exists()) {
            st = State.read(file, State.class);
        } else {
            st = new State();
            st.started = System.currentTimeMillis();
            st.products = data.products;
            st.goods = data.goods;
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    ex.close();
                }
            }
        });
        http.start();
    }

    public static Server start(int port, File stateDir) throws IOException {
        return new Server(port, stateDir);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last code "sent" by SMS to this phone (registration, password, card and payment codes). */
    public synchronized String lastCode(String phone) {
        return sms.get(phone);
    }

    /**
     * Credits an offline top-up to a user (an operator's act, for tests and local runs that need money
     * without going through a recharge).
     */
    public synchronized void deposit(String phone, double amount) throws IOException {
        now = System.currentTimeMillis();
        State.User u = byMobile(phone);
        State.Order o = order(u, phone, amount);
        o.state = 1;
        o.stateN = "充值成功";
        flow(u.id, 50, "线下充值", amount, 0);
        msg(u.id, "充值成功", "您的账户已到账" + m(amount) + "元。");
        st.save(file);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("server.port", "18080"));
        File dir = new File(System.getProperty("server.state", new File(System.getProperty("java.io.tmpdir"), "stub-server").getPath()));
        start(port, dir);
        System.out.println("Server on http://127.0.0.1:" + port + "/ (state in " + dir + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<String, String>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        String h = ex.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/images/")) {
            send(ex, 200, "image/png", png(path));
        } else if (path.equals("/feeds/news")) {
            send(ex, 200, "application/json; charset=UTF-8", JSON.toJson(data.news).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/download/")) {
            send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(data.newestApk).toPath()));
        } else if (path.startsWith("/api/") && !path.equals("/api/help")) {
            String[] parts = path.split("/");
            String answer = call(parts[parts.length - 1], p, h);
            send(ex, 200, "application/json; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=UTF-8", html(path, p, h).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** A solid-colour PNG, its colour taken from the file name. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 400, 200);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Help/agreement pages (/api/help?code=), /public/... pages and the pages of links the services return. */
    private synchronized String html(String path, Map<String, String> p, String h) {
        host = h;
        String key = path.equals("/api/help") ? str(p.get("code")) : path.equals("/public/information") ? str(p.get("key"))
                : path.substring(path.lastIndexOf('/') + 1);
        String title = key, body = "";
        State.Page pg = data.pages.get(key);
        if (pg != null) {
            title = pg.title;
            body = pg.body;
        } else if (path.equals("/public/section") && data.sections.containsKey(p.get("code"))) {
            State.Section s = data.sections.get(p.get("code")).get(num(p.get("i"), 0));
            title = s.title;
            body = s.content;
        } else if (path.equals("/public/debt") && product(p.get("id")) != null) {
            State.Product d = product(p.get("id"));
            title = d.title;
            body = d.desc + "<p>年化" + pct(d.rate) + "%，期限" + d.period + "天，" + d.surety + "</p>";
        } else if (path.equals("/public/contract") && p.get("buyrecid") != null) {
            title = "投资协议";
            body = "<p>投资记录编号 " + esc(p.get("buyrecid")) + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    /** Whether dotted version a comes before b ("1.7.7" before "1.8.0"). */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0", 0) - num(i < y.length ? y[i] : "0", 0);
            if (d != 0) {
                return d < 0;
            }
        }
        return false;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- services

    private synchronized String call(String svc, Map<String, String> p, String h) throws IOException {
        host = h;
        now = System.currentTimeMillis();
        advance();
        String sid = p.containsKey("sessionid") ? p.get("sessionid") : "";
        State.User u = null;
        String uid = st.sessions.get(sid);
        for (State.User x : st.users) {
            if (x.id.equals(uid)) {
                u = x;
            }
        }
        String once = ONCE.contains(svc) && p.get("ticks") != null ? sid + "/" + svc + "/" + p.get("ticks") : null;
        if (once != null && st.done.containsKey(once)) {
            return st.done.get(once);
        }
        Object r;
        if (p.containsKey("version") && older(p.get("version"), data.newestVersion)) {
            r = o("errcode", -10000, "err", "版本过低，请更新", "link", web("/download/" + new File(data.newestApk).getName()));
        } else if (u == null && !OPEN.contains(svc)) {
            r = o("errcode", 1, "err", SESSION_ERR);
            if (svc.startsWith("reapalQuick_")) {
                r = o("errcode", 1, "err", SESSION_ERR, "result_code", "1001", "result_msg", SESSION_ERR);
            }
        } else {
            r = service(svc, p, u);
        }
        String answer = JSON.toJson(r);
        if (once != null) {
            st.done.put(once, answer);
        }
        st.save(file);
        return answer;
    }

    private Object service(String svc, Map<String, String> p, State.User u) {
        String s;
        switch (svc) {
            // ---- start-up, home, content
            case "queryHomepageVersion":
                return ok("image", data.splash);
            case "appInitDate":
                return ok("homeBanner", link(data.homeBanner), "activityBanner", link(data.activityBanner),
                        "hitEgg", link(data.hitEgg), "payList", data.payList);
            case "c1_get_sections": {
                String code = p.get("code");
                List<State.Section> all = data.sections.containsKey(code) ? data.sections.get(code) : new ArrayList<State.Section>();
                List<Object> list = new ArrayList<Object>();
                for (int i = 0; i < all.size(); i++) {
                    State.Section x = all.get(i);
                    String url = x.url != null ? web(x.url) : web("/public/section?code=" + code + "&i=" + i);
                    list.add(o("title", x.title, "url", url, "pic", x.pic.isEmpty() ? "" : web("/" + x.pic), "regdate", x.regdate));
                }
                return ok("total", list.size(), "list", page(list, p, "pn", "size"));
            }
            case "getShowData": {
                long sum = 0;
                for (State.Product d : st.products) {
                    sum += d.inbox;
                }
                return ok("investStat", m(sum));
            }
            case "getDebtSelection": {
                State.Product pick = null;
                for (State.Product d : st.products) {
                    boolean fits = (u == null || buys(u.id) == 0) == (d.type == 33);
                    if (pick == null && pstate(d) == 10 && fits) {
                        pick = d;
                    }
                }
                for (State.Product d : st.products) {
                    if (pick == null && pstate(d) == 10) {
                        pick = d;
                    }
                }
                if (pick == null) {
                    pick = st.products.get(0);
                }
                return ok("debt", o("id", pick.id,
                        "base", o("type", String.valueOf(pick.type), "activityname", pick.activity_name,
                                "activitylable", pick.activity_lable, "activityurl", web(pick.activity_url)),
                        "debt", o("period", pick.period, "rate", pct(pick.rate), "bonusPer", pct(pick.bonusPer))));
            }
            case "getMinimumDebtSelection": {
                List<State.Product> open = new ArrayList<State.Product>();
                for (State.Product d : st.products) {
                    if (pstate(d) == 10 && ("1".equals(p.get("isNewBie")) || d.type != 33)) {
                        open.add(d);
                    }
                }
                Collections.sort(open, new java.util.Comparator<State.Product>() {
                    @Override
                    public int compare(State.Product a, State.Product b) {
                        return a.period - b.period;
                    }
                });
                List<Object> list = new ArrayList<Object>();
                for (State.Product d : open.subList(0, Math.min(open.size(), num(p.get("num"), 2)))) {
                    list.add(o("id", d.id, "title", d.title, "no", d.no, "amount", String.valueOf(d.amount),
                            "inbox", d.inbox, "inboxTmp", String.valueOf(d.inbox), "rate", frac(d.rate), "bonusPer", frac(d.bonusPer),
                            "byday", 31, "period", d.period, "state", pstate(d), "type", d.type, "buymin", d.buymin,
                            "buymax", d.buymax, "start", start(d)));
                }
                return ok("list", list);
            }
            case "getWillExpireBonusCount": {
                double sum = 0;
                for (State.Coupon c : coupons(u, "rebate", 2)) {
                    sum += c.end - now < 7 * DAY ? c.amount : 0;
                }
                return ok("sum", (int) Math.round(sum));
            }
            case "c1_getRemindedBonus": {
                int n = 0;
                for (State.Coupon c : coupons(u, null, 2)) {
                    n += c.end - now < 7 * DAY ? 1 : 0;
                }
                return ok("msg", n == 0 ? "" : "您有" + n + "张优惠券将在7天内过期，请尽快使用");
            }
            case "signIn": {
                if (day(now).equals(u.lastSign)) {
                    return o("errcode", 0, "err", "今日已签到!");
                }
                u.lastSign = day(now);
                points(u.id, "每日签到", data.signInPoints);
                return ok("success", o("rate", data.signInPoints, "url", web("/" + data.signInImage)));
            }

            // ---- products
            case "c1_getnew_debtlist": {
                List<State.Product> sorted = new ArrayList<State.Product>();
                for (int state : new int[]{10, 11, 20, 22}) {
                    for (State.Product d : st.products) {
                        if (pstate(d) == state) {
                            sorted.add(d);
                        }
                    }
                }
                List<Object> list = new ArrayList<Object>();
                for (State.Product d : sorted) {
                    list.add(o("id", d.id, "title", d.title, "no", d.no, "rate", frac(d.rate), "bonus_per", frac(d.bonusPer),
                            "period", d.period, "byday", 31, "amount", d.amount, "inbox", d.inbox, "state", pstate(d), "type", d.type,
                            "buymin", d.buymin, "buymax", d.buymax, "start", start(d), "activity_lable", d.activity_lable,
                            "activity_name", d.activity_name, "activity_url", web(d.activity_url)));
                }
                return ok("debt", o("isAllNew", u != null && buys(u.id) > 0, "total", list.size(),
                        "list", page(list, p, "pn", "ps")));
            }
            case "c1_get_debts": {
                List<Object> list = new ArrayList<Object>();
                for (State.Product d : st.products) {
                    if (!"one".equals(p.get("key")) || pstate(d) == 10) {
                        list.add(debt(d));
                    }
                }
                return ok("total", String.valueOf(list.size()), "list", page(list, p, "pn", "size"));
            }
            case "c1_get_debt": {
                State.Product d = product(p.get("id"));
                return d == null ? err("项目不存在") : ok(debt(d));
            }
            case "c1_refreash_debt": {
                State.Product d = product(p.get("debtid"));
                return d == null ? err("项目不存在") : ok("inbox", String.valueOf(d.inbox), "inboxtmp", String.valueOf(d.inbox));
            }
            case "c1_get_debt_plan": {
                State.Product d = product(p.get("debtid"));
                List<Object> list = new ArrayList<Object>();
                if (d != null && pstate(d) >= 20) {
                    double interest = d.inbox * (d.rate + d.bonusPer) / 100 / 365 * d.period;
                    list.add(o("principal", m(d.inbox), "interest", m(interest), "title", d.title, "plandate", String.valueOf(end(d)),
                            "seq", "1", "amount", m(d.inbox + interest), "state", pstate(d) == 22 ? "1" : "2",
                            "stateN", pstate(d) == 22 ? "已还款" : "待还款"));
                }
                return ok("total", String.valueOf(list.size()), "list", list);
            }

            // ---- accounts
            case "validateMobile":
                return ok("exist", byMobile(p.get("mobile")) == null ? 0 : 1);
            case "c1_send_mobcode": {
                String mobile = str(p.get("mobile")).trim(), ctype = str(p.get("ctype"));
                boolean exists = byMobile(mobile) != null;
                if (!mobile.matches("1\\d{10}")) {
                    return err("手机号码格式错误");
                } else if (exists && (ctype.equals("10") || ctype.equals("14"))) {
                    return err("该手机号已注册");
                } else if (!exists && (ctype.equals("11") || ctype.equals("12") || ctype.equals("16"))) {
                    return err("该手机号未注册");
                }
                st.codes.put(mobile + "/" + ctype, sms(mobile));
                return ok();
            }
            case "c1_register": {
                String mobile = str(p.get("mobile")).trim(), pwd = str(p.get("pwd"));
                if (byMobile(mobile) != null) {
                    return err("该手机号已注册");
                } else if (pwd.length() < 6) {
                    return err("密码不能少于6位");
                } else if (!code(mobile, "10", p.get("mobcode"))) {
                    return err("验证码错误");
                }
                u = new State.User();
                u.id = next();
                u.mobile = mobile;
                u.pwd = pwd;
                u.inviteCode = "Y" + u.id;
                u.regdate = now;
                st.users.add(u);
                for (State.Coupon t : data.welcome) {
                    State.Coupon c = JSON.fromJson(JSON.toJson(t), State.Coupon.class);
                    c.id = next();
                    c.uid = u.id;
                    c.begin = now;
                    c.end = now + t.days * DAY;
                    st.coupons.add(c);
                }
                msg(u.id, "注册成功", "欢迎加入！新手礼包已发放到您的账户，请在“我的优惠券”中查看。");
                return ok("sessionid", session(u));
            }
            case "c1_login": {
                State.User x = byMobile(str(p.get("mobile")).trim());
                if (x == null) {
                    return err("该手机号未注册");
                }
                return x.pwd.equals(p.get("pwd")) ? ok("sessionid", session(x)) : err("登录密码错误");
            }
            case "setRefer": {
                State.User x = null;
                for (State.User y : st.users) {
                    x = y.inviteCode.equalsIgnoreCase(str(p.get("refer")).trim()) ? y : x;
                }
                if (x == null || x == u) {
                    return err("邀请码不存在");
                } else if (u.refer != null) {
                    return err("您已填写过邀请码");
                }
                u.refer = x.id;
                return ok();
            }
            case "c1_reset_login_pwd": {
                String mobile = str(p.get("mobile")).trim(), pwd = str(p.get("newpwd"));
                State.User x = byMobile(mobile);
                boolean trade = "2".equals(p.get("type"));
                if (x == null || (u != null && u != x)) {
                    return err("手机号与账户不符");
                } else if (trade && u == null) {
                    return o("errcode", 1, "err", SESSION_ERR);
                } else if (trade && !x.idcard.equalsIgnoreCase(str(p.get("idcard")).trim())) {
                    return err("身份证号码不正确");
                } else if (trade ? !pwd.matches("\\d{6}") : pwd.length() < 6) {
                    return err(trade ? "交易密码须为6位数字" : "密码不能少于6位");
                } else if (!code(mobile, trade ? "12" : "11", p.get("mobcode"))) {
                    return err("验证码错误");
                }
                if (trade) {
                    x.tradepwd = pwd;
                } else {
                    x.pwd = pwd;
                }
                return ok();
            }
            case "c3_set_tradepwd":
                s = str(p.get("tradepwd"));
                if (!u.tradepwd.isEmpty()) {
                    return err("交易密码已设置");
                } else if (!s.matches("\\d{6}")) {
                    return err("交易密码须为6位数字");
                }
                u.tradepwd = s;
                return ok();

            // ---- profile, identity, bank cards
            case "c1_get_userinfo":
            case "c1_get_userinfo2":
                return userinfo(u, p.get("sessionid"));
            case "c1_get_userInvestorAccount":
                return account(u);
            case "c1_realname_auth": {
                String name = str(p.get("realname")).trim(), idcard = str(p.get("idcard")).trim().toUpperCase();
                if (!u.realname.equals("***")) {
                    return err("您已完成实名认证");
                } else if (name.isEmpty() || name.equals("***")) {
                    return err("请输入真实姓名");
                } else if (!idcard.matches("\\d{17}[\\dX]")) {
                    return err("身份证号码格式错误");
                }
                u.realname = name;
                u.idcard = idcard;
                return ok();
            }
            case "v151_bind_card": {
                String card = str(p.get("cardno")).replace(" ", ""), mobile = str(p.get("reserved_mobile")).trim();
                State.Bank bank = null;
                for (State.Bank b : data.banks) {
                    for (String bin : b.bins) {
                        bank = card.startsWith(bin) ? b : bank;
                    }
                }
                if (u.realname.equals("***")) {
                    return err("请先完成实名认证");
                } else if (!u.cardno.isEmpty()) {
                    return err("您已绑定银行卡");
                } else if (!card.matches("\\d{16,19}")) {
                    return err("银行卡号格式错误");
                } else if (bank == null) {
                    return err("暂不支持该银行的银行卡");
                } else if (!code(mobile, "13", p.get("validcode"))) {
                    return err("验证码错误");
                }
                u.cardno = card;
                u.bank = bank.name;
                u.reserved = mobile;
                return ok();
            }
            case "c1_get_bankcards": {
                List<Object> list = new ArrayList<Object>();
                if (!u.cardno.isEmpty()) {
                    list.add(o("bank", u.bank, "bankico", web("/" + bank(u.bank).ico), "cardno", u.cardno));
                }
                return ok("list", list);
            }
            case "c1_get_rules": {
                List<Object> banks = new ArrayList<Object>();
                for (State.Bank b : data.banks) {
                    banks.add(o("name", b.name, "everylimit", String.valueOf(b.everylimit), "daylimit", String.valueOf(b.daylimit)));
                }
                return ok("banks", banks);
            }
            case "c1_query_banklist": {
                s = str(p.get("type"));
                LinkedHashSet<String> list = new LinkedHashSet<String>();
                for (State.Branch b : data.branches) {
                    if (s.equals("prov")) {
                        list.add(b.prov);
                    } else if (s.equals("city") && b.prov.equals(p.get("prov"))) {
                        list.add(b.city);
                    } else if (s.equals("branch") && b.prov.equals(p.get("prov")) && b.city.equals(p.get("city"))
                            && b.bank.equals(p.get("bank"))) {
                        list.add(b.name);
                    }
                }
                return ok("list", list);
            }
            case "c2_modify_card_bankinfo":
                if (u.cardno.isEmpty()) {
                    return err("请先绑定银行卡");
                } else if (str(p.get("prov")).isEmpty() || str(p.get("city")).isEmpty() || str(p.get("branch")).isEmpty()) {
                    return err("请完善开户行信息");
                }
                u.prov = p.get("prov");
                u.city = p.get("city");
                u.branch = p.get("branch");
                return ok();
            case "saveRecMessage":
                if (str(p.get("recname")).isEmpty() || str(p.get("recphone")).isEmpty() || str(p.get("recaddress")).isEmpty()) {
                    return err("请完善收货信息");
                }
                u.recname = p.get("recname");
                u.recphone = p.get("recphone");
                u.recprovince = str(p.get("recprovince"));
                u.recity = str(p.get("recity"));
                u.reczone = str(p.get("reczone"));
                u.recaddress = p.get("recaddress");
                return ok();
            case "c5_checkIdentity":
                if (!identity(u, p)) {
                    return err("姓名或身份证号码不正确");
                }
                return code(u.mobile, "16", p.get("validcode")) ? ok() : err("验证码错误");
            case "c5_changeMobile": {
                String mobile = str(p.get("newmobile")).trim(), pwd = str(p.get("newpwd"));
                if (!identity(u, p)) {
                    return err("姓名或身份证号码不正确");
                } else if (byMobile(mobile) != null) {
                    return err("该手机号已注册");
                } else if (pwd.length() < 6) {
                    return err("密码不能少于6位");
                } else if (!code(mobile, "14", p.get("validcode"))) {
                    return err("验证码错误");
                }
                u.mobile = mobile;
                u.pwd = pwd;
                return ok();
            }
            case "c1_feedback": {
                if (str(p.get("msg")).trim().isEmpty()) {
                    return err("请输入反馈内容");
                }
                State.Msg f = new State.Msg();
                f.id = next();
                f.uid = u.id;
                f.msg = p.get("msg");
                f.time = now;
                st.feedback.add(f);
                return ok();
            }

            // ---- coupons
            case "c3_get_rebates":
            case "get_ratecouponWithDebtUseable2":
            case "get_ratecouponWithDebtUseable": {
                String kind = svc.equals("c3_get_rebates") ? "rebate" : "rate";
                State.Product d = product(p.get("debtid"));
                double amount = money(p.get("amount"));
                List<Object> list = new ArrayList<Object>(), unUse = new ArrayList<Object>();
                for (State.Coupon c : coupons(u, kind, 2)) {
                    boolean fits = d != null && usable(c, d, amount, u);
                    (fits ? list : unUse).add(coupon(c, fits ? "1" : "0"));
                }
                return ok("total", String.valueOf(list.size()), "list", list, "unUseList", unUse);
            }
            case "c2_get_rebates":
            case "c2_get_ratecoupon": {
                boolean rate = svc.equals("c2_get_ratecoupon");
                int state = "1".equals(p.get("state")) ? 1 : rate ? ("1".equals(p.get("expire")) ? 3 : 2) : num(p.get("state"), 2);
                State.Product d = product(p.get("debtid"));
                List<Object> list = new ArrayList<Object>();
                for (State.Coupon c : coupons(u, rate ? "rate" : "rebate", state)) {
                    if (d == null || usable(c, d, money(p.get("amount")), u)) {
                        list.add(coupon(c, "1"));
                    }
                }
                return ok("total", String.valueOf(list.size()), "list", page(list, p, "pn", "size"));
            }
            case "c2_get_bonus": {
                // 红包 (SaleCardsActivity's third tab, service 1): the account's red packets of kind "bonus"
                List<Object> list = new ArrayList<Object>();
                for (State.Coupon c : coupons(u, "bonus", 2)) {
                    list.add(coupon(c, "1"));
                }
                return ok("total", String.valueOf(list.size()), "list", page(list, p, "pn", "size"));
            }

            // ---- buying
            case "c3_buy":
                return buy(u, p);
            case "callbackYouMi":
                return ok();
            case "getInvestmentSharing": {
                State.Buy b = buy(u, p.get("buyrecid"));
                if (b == null) {
                    return err("投资记录不存在");
                }
                return ok("url", web("/public/share?buyrecid=" + b.id), "title", "我刚刚投资了" + product(b.debtid).title,
                        "content", "稳健收益，新手专享高息，一起来赚收益吧！");
            }

            // ---- recharge and withdraw
            case "reapalQuick_debit":
            case "reapalQuick_bindCard": {
                String phone = str(p.get("phone")).trim();
                double amount = money(p.get("amount"));
                if (u.cardno.isEmpty()) {
                    return err("请先绑定银行卡");
                } else if (!phone.equals(u.reserved)) {
                    return reapal("3001", "手机号与银行预留手机号不一致", null);
                } else if (amount <= 0) {
                    return reapal("3002", "充值金额错误", null);
                }
                State.Order o = order(u, phone, amount);
                o.code = sms(phone);
                return reapal("0000", "验证码已发送", o.no);
            }
            case "reapalQuick_reSms":
            case "reapalQuick_confirmPay": {
                State.Order o = null;
                for (State.Order x : st.orders) {
                    o = x.no.equals(p.get("orderId")) && x.uid.equals(u.id) && x.state == 0 ? x : o;
                }
                if (o == null) {
                    return reapal("3003", "订单不存在或已处理", null);
                } else if (svc.equals("reapalQuick_reSms")) {
                    o.code = sms(o.phone);
                    return reapal("0000", "验证码已发送", o.no);
                } else if (!o.code.equals(p.get("smsCode"))) {
                    return reapal("3004", "验证码错误", o.no);
                }
                // No card is charged here. A matching SMS code alone marks the order paid and
                // credits the balance, where the pay company would first debit the bound card.
                o.state = 1;
                o.stateN = "充值成功";
                flow(u.id, 50, "快捷充值", o.amount, 0);
                msg(u.id, "充值成功", "您的账户已到账" + m(o.amount) + "元。");
                return reapal("0000", "充值成功", o.no);
            }
            case "lianlian_req_param":
            case "fuiou_recharge_app": {
                // An order waiting for the pay company's SDK; only its callback could credit it.
                double amount = money(p.get("amount"));
                if (u.cardno.isEmpty()) {
                    return err("请先绑定银行卡");
                } else if (amount <= 0) {
                    return err("充值金额错误");
                }
                State.Order o = order(u, u.reserved, amount);
                if (svc.equals("fuiou_recharge_app")) {
                    return ok("MCHNTORDERID", o.no, "AMT", String.valueOf(Math.round(amount * 100)), "BANKCARD", u.cardno,
                            "USERID", u.id, "IDTYPE", "0", "IDNO", u.idcard, "NAME", u.realname);
                }
                return ok("result", o("success", JSON.toJson(o("no_order", o.no, "money_order", m(amount), "user_id", u.id,
                        "card_no", u.cardno, "id_no", u.idcard, "acct_name", u.realname))));
            }
            case "c1_get_recharges": {
                List<Object> list = new ArrayList<Object>();
                for (State.Order x : st.orders) {
                    if (x.uid.equals(u.id)) {
                        list.add(0, o("amount", m(x.amount), "regdate", String.valueOf(x.time), "state", String.valueOf(x.state), "stateN", x.stateN));
                    }
                }
                return ok("total", String.valueOf(list.size()), "list", page(list, p, "pn", "size"));
            }
            case "c1_withdraw": {
                double amount = money(p.get("amount")), cash = cash(u.id);
                if (u.realname.equals("***") || u.cardno.isEmpty() || u.branch.isEmpty()) {
                    return err("请先完成实名认证、绑定银行卡并完善开户行信息");
                } else if (u.tradepwd.isEmpty() || !u.tradepwd.equals(p.get("tradepwd"))) {
                    return err("交易密码错误");
                } else if (amount <= 0 || amount > cash + 0.001) {
                    return err(amount <= 0 ? "提现金额错误" : "可用余额不足");
                }
                State.Withdraw w = new State.Withdraw();
                w.uid = u.id;
                w.amount = amount;
                w.time = now;
                st.withdraws.add(w);
                flow(u.id, 51, "提现", 0, -amount);
                msg(u.id, "提现申请已提交", "您申请提现" + m(amount) + "元至尾号" + u.cardno.substring(u.cardno.length() - 4) + "的银行卡，正在处理中。");
                return ok("applydate", time(now));
            }
            case "c1_get_withdraws": {
                List<Object> list = new ArrayList<Object>();
                for (State.Withdraw w : st.withdraws) {
                    if (w.uid.equals(u.id)) {
                        boolean paid = now >= paid(w);
                        list.add(0, o("amount", m(w.amount), "regdate", String.valueOf(w.time), "state", paid ? "1" : "0",
                                "stateN", paid ? "提现成功" : "处理中", "escrowdate", paid ? String.valueOf(paid(w)) : ""));
                    }
                }
                return ok("total", String.valueOf(list.size()), "list", page(list, p, "pn", "size"));
            }

            // ---- records, cash flow, calendar
            case "c1_get_cashflow": {
                s = str(p.get("type"));
                List<Object> list = new ArrayList<Object>();
                for (State.Flow f : st.flows) {
                    if (f.uid.equals(u.id) && (s.isEmpty() || s.equals(String.valueOf(f.type)))) {
                        list.add(0, o("typeN", flowName(f.type), "type", String.valueOf(f.type), "regdate", time(f.time), "memo", f.memo,
                                "tradedate", String.valueOf(f.time), "income", m(f.income), "payout", m(f.payout),
                                "amount", m(f.income + f.payout)));
                    }
                }
                return ok("total", String.valueOf(list.size()), "list", page(list, p, "pn", "size"));
            }
            case "c1_get_buys_withDebtMessage": {
                int which = num(p.get("isInvestSuccess"), 0);
                List<Object> list = new ArrayList<Object>();
                for (State.Buy b : st.buys) {
                    int ps = pstate(product(b.debtid));
                    boolean in = which == 3 ? ps < 20 : which == 4 ? ps == 20 && !b.repaid : which == 1 ? b.repaid : which != 2 || !b.repaid;
                    if (b.uid.equals(u.id) && in && (p.get("buyrecid") == null || b.id.equals(p.get("buyrecid")))) {
                        list.add(0, record(b));
                    }
                }
                return ok("total", list.size(), "list", p.containsKey("pn") ? page(list, p, "pn", "size") : list);
            }
            case "c1_get_creditor_plan": {
                List<Object> list = new ArrayList<Object>();
                for (State.Buy b : plans(u, num(p.get("state"), 0))) {
                    State.Product d = product(b.debtid);
                    list.add(o("plandate", end(d), "principal", m(b.amount), "interest", m(interest(b, d, false) + interest(b, d, true)),
                            "amount", m(b.amount + interest(b, d, false) + interest(b, d, true)), "title", d.title, "seq", "1",
                            "state", b.repaid ? "1" : "2", "stateN", b.repaid ? "已回款" : "待回款"));
                }
                return ok("total", String.valueOf(list.size()), "list", page(list, p, "pn", "size"));
            }
            case "getMyPlanTodayAndMonthStat": {
                s = str(p.get("date"));
                double today = 0, month = 0;
                List<Object> list = new ArrayList<Object>();
                for (State.Buy b : plans(u, num(p.get("state"), 0))) {
                    State.Product d = product(b.debtid);
                    double amount = b.amount + interest(b, d, false) + interest(b, d, true);
                    if (day(end(d)).equals(s)) {
                        today += amount;
                        list.add(o("title", d.title, "plandate", end(d), "amount", m(amount), "debtid", Integer.parseInt(d.id),
                                "buyrecid", Integer.parseInt(b.id)));
                    }
                    month += s.length() >= 7 && day(end(d)).startsWith(s.substring(0, 7)) ? amount : 0;
                }
                return ok("data", o("today", o("amount", m(today)), "month", o("amount", m(month)), "list", list));
            }

            // ---- points and goods
            case "queryAllProduct": {
                List<Object> results = new ArrayList<Object>();
                for (State.Goods g : st.goods) {
                    if (p.get("integral") == null || num(g.integral, 0) <= num(p.get("integral"), 0)) {
                        results.add(g);
                    }
                }
                return ok("results", results);
            }
            case "exchange":
                return exchange(u, p);
            case "queryAllExchange": {
                List<Object> list = new ArrayList<Object>();
                for (State.Exchange x : st.exchanges) {
                    if (x.uid.equals(u.id)) {
                        list.add(0, o("productname", x.name, "num", String.valueOf(x.num), "integral", String.valueOf(x.integral),
                                "image", x.image, "state", x.state, "time", time(x.time)));
                    }
                }
                return ok("total", list.size(), "list", page(list, p, "page", "size"));
            }
            case "c2_get_integral": {
                List<Object> list = new ArrayList<Object>();
                for (State.Points x : st.points) {
                    if (x.uid.equals(u.id)) {
                        list.add(0, o("time", time(x.time), "memo", x.memo, "integral", String.valueOf(x.integral)));
                    }
                }
                return ok("total", String.valueOf(list.size()), "list", page(list, p, "pn", "size"));
            }

            // ---- messages
            case "getMessage": {
                List<Object> list = new ArrayList<Object>();
                for (State.SysMsg x : data.messages) {
                    list.add(o("_id", x.id, "sendtime", x.sendtime, "state", u.readSys.contains(x.id) ? 1 : 0,
                            "message", Collections.singletonList(o("msgtype", x.msgtype, "title", x.title, "msg", x.msg, "url", web(x.url)))));
                }
                return ok("total", String.valueOf(list.size()), "unread", sysUnread(u), "list", page(list, p, "pn", "size"));
            }
            case "changeMessageState":
                if (!u.readSys.contains(str(p.get("id")))) {
                    u.readSys.add(str(p.get("id")));
                }
                return ok("unread", sysUnread(u));
            case "c5_getUserMessageInfos": {
                List<Object> list = new ArrayList<Object>();
                for (State.Msg x : st.msgs) {
                    if (x.uid.equals(u.id) && !x.deleted) {
                        list.add(0, o("id", x.id, "title", x.title, "msg", x.msg, "createtime", time(x.time), "state", x.read ? 1 : 0));
                    }
                }
                return ok("total", String.valueOf(list.size()), "unread", msgUnread(u), "list", page(list, p, "pn", "size"));
            }
            case "c5_updateUserMessageInfo":
                for (State.Msg x : st.msgs) {
                    if (x.uid.equals(u.id) && Arrays.asList(str(p.get("ids")).split(",")).contains(x.id)) {
                        x.read = true;
                        x.deleted |= "2".equals(p.get("type"));
                    }
                }
                return ok("unread", msgUnread(u));
            default:
                System.out.println("unknown service " + svc);
                return err("服务不存在");
        }
    }

    private Object buy(State.User u, Map<String, String> p) {
        State.Product d = product(p.get("debtid"));
        String a = str(p.get("amount")).trim();
        long amount = a.matches("\\d{1,9}") ? Long.parseLong(a) : 0;
        if (d == null || pstate(d) != 10) {
            return err("该项目已停止投资");
        } else if (amount <= 0) {
            return err("请输入正确的投资金额");
        } else if (amount > d.amount - d.inbox) {
            return err("投资金额超过项目剩余可投金额");
        } else if (amount < d.buymin && amount != d.amount - d.inbox) {
            return err("投资金额不能低于起投金额" + d.buymin + "元");
        } else if (d.buymax > 0 && amount > d.buymax) {
            return err("投资金额不能高于" + d.buymax + "元");
        } else if (d.type == 33 && buys(u.id) > 0) {
            return err("新手专享项目仅限首次投资");
        } else if (u.realname.equals("***") || u.cardno.isEmpty()) {
            return err("请先完成实名认证并绑定银行卡");
        }
        State.Coupon rebate = null, rate = null;
        for (State.Coupon c : coupons(u, null, 2)) {
            rebate = c.kind.equals("rebate") && c.id.equals(p.get("rebateid")) ? c : rebate;
            rate = c.kind.equals("rate") && c.id.equals(p.get("ratecouponid")) ? c : rate;
        }
        if ((rebate == null && !str(p.get("rebateid")).isEmpty()) || (rebate != null && !usable(rebate, d, amount, u))) {
            return err("所选抵扣券不可用");
        } else if ((rate == null && !str(p.get("ratecouponid")).isEmpty()) || (rate != null && !usable(rate, d, amount, u))) {
            return err("所选加息券不可用");
        }
        double pay = amount - (rebate == null ? 0 : rebate.amount);
        if (pay > cash(u.id) + 0.001) {
            return err("可用余额不足，请先充值");
        }
        State.Buy b = new State.Buy();
        b.id = next();
        b.uid = u.id;
        b.debtid = d.id;
        b.amount = amount;
        b.date = now;
        if (rebate != null) {
            rebate.used = now;
            b.rebateid = rebate.id;
            b.rebate = rebate.amount;
        }
        if (rate != null) {
            rate.used = now;
            b.ratecouponid = rate.id;
            b.couponper = rate.couponper;
        }
        st.buys.add(b);
        d.inbox += amount;
        if (d.inbox >= d.amount) {
            d.soldAt = now;
        }
        flow(u.id, 65, "投资" + d.title, 0, -pay);
        int earned = (int) (amount / data.buyPointUnit);
        if (earned > 0) {
            points(u.id, "投资" + d.title, earned);
        }
        msg(u.id, "投资成功", "您已成功投资" + d.title + " " + amount + "元，满标审核后开始计息。");
        return ok("buyrecid", b.id, "integral", String.valueOf(earned), "buydate", time(now));
    }

    private Object exchange(State.User u, Map<String, String> p) {
        State.Goods g = null;
        for (State.Goods x : st.goods) {
            g = String.valueOf(x._id).equals(p.get("productid")) ? x : g;
        }
        int n = Math.max(1, num(p.get("num"), 1));
        if (g == null || g.state != 1) {
            return o("errcode", 0, "err", "该商品已下架");
        } else if (g.stock < n) {
            return o("errcode", 0, "err", "库存不足");
        } else if (integral(u.id) < num(g.integral, 0) * n) {
            return o("errcode", 0, "err", "积分不足");
        } else if (g.type == 1 && !str(p.get("mobile")).matches("1\\d{10}")) {
            return o("errcode", 0, "err", "请输入正确的充值手机号");
        } else if ((g.type == 2 || g.type == 4) && (str(p.get("name")).isEmpty() || str(p.get("address")).isEmpty())) {
            return o("errcode", 0, "err", "请填写收货地址");
        }
        g.stock -= n;
        State.Exchange x = new State.Exchange();
        x.uid = u.id;
        x.goodsId = g._id;
        x.name = g.name;
        x.image = g.image;
        x.num = n;
        x.integral = num(g.integral, 0) * n;
        x.state = g.type == 1 ? 3 : g.type == 2 || g.type == 4 ? 0 : 1;
        x.detail = g.type == 1 ? p.get("mobile") : str(p.get("name")) + " " + str(p.get("telphone")) + " " + str(p.get("prov"))
                + str(p.get("city")) + str(p.get("area")) + str(p.get("address"));
        x.time = now;
        st.exchanges.add(x);
        points(u.id, "兑换" + g.name, -x.integral);
        return ok();
    }

    // ---------------------------------------------------------------- views

    private Map<String, Object> debt(State.Product d) {
        int state = pstate(d);
        return o("id", d.id, "title", d.title, "no", d.no, "rate", pct(d.rate), "bonusPer", pct(d.bonusPer),
                "period", String.valueOf(d.period), "amount", String.valueOf(d.amount), "inbox", String.valueOf(d.inbox),
                "inboxtmp", String.valueOf(d.inbox), "buymin", String.valueOf(d.buymin), "buymax", String.valueOf(d.buymax),
                "interestMode", "满标计息", "plantypeN", "到期还本付息", "plantype", "1", "state", String.valueOf(state),
                "stateN", state == 10 ? "进行中" : state == 11 ? "已满标" : state == 20 ? "还款中" : "已还款", "byday", "31",
                "start", String.valueOf(start(d)), "type", String.valueOf(d.type), "surety", d.surety,
                "desc_link", web("/public/debt?id=" + d.id), "activity_title", d.activity_name, "activity_url", web(d.activity_url));
    }

    private Map<String, Object> record(State.Buy b) {
        State.Product d = product(b.debtid);
        int state = pstate(d);
        double interest = interest(b, d, false), coupon = interest(b, d, true);
        return o("buyrecid", b.id, "debtid", d.id, "title", d.title, "amount", String.valueOf(b.amount), "period", String.valueOf(d.period),
                "date", b.date, "rate", frac(d.rate), "bonusPer", pct(frac(d.bonusPer)), "ratecoupon_per", frac(b.couponper),
                "rebate_amount", m(b.rebate), "ratecoupon_amount", round(coupon), "interest", round(interest),
                "preference", round(coupon + b.rebate), "interest_day", state >= 20 ? day(audit(d)) : "",
                "end_payment_date", day(state >= 20 ? end(d) : now + DELAY + d.period * DAY), "auditdate", state >= 20 ? audit(d) : 0,
                "inbox", String.valueOf(d.inbox), "debtAmount", d.amount, "state", String.valueOf(state), "debtState", state,
                "debtStateN", state == 10 ? "募集中" : state == 11 ? "满标审核中" : state == 20 ? "还款中" : "已还款",
                "link", web("/public/contract?buyrecid=" + b.id));
    }

    private Map<String, Object> coupon(State.Coupon c, String useType) {
        boolean rate = c.kind.equals("rate");
        String state = c.used > 0 ? "1" : rate || c.end >= now ? "2" : "3";
        return o("_id", c.id, "amount", rate ? "0" : m(c.amount), "couponper", rate ? pct(c.couponper) : "0",
                "buymin", String.valueOf(c.buymin), "condition", c.source, "source", c.source, "title", c.source, "name", c.source,
                "memo", c.memo, "acttime", day(c.begin), "usebegintime", day(c.begin), "useendtime", day(c.end), "expire", day(c.end),
                "validity", String.valueOf((c.end - c.begin) / DAY), "effective_date", day(c.begin) + "至" + day(c.end),
                "containNovice", c.containNovice, "period", String.valueOf(c.period), "period_d_max", String.valueOf(c.period_d_max),
                "useType", useType, "state", state);
    }

    private Map<String, Object> userinfo(State.User u, String sid) {
        Map<String, Object> a = account(u);
        int invited = 0, invitedBuy = 0;
        for (State.User x : st.users) {
            invited += u.id.equals(x.refer) ? 1 : 0;
            invitedBuy += u.id.equals(x.refer) && buys(x.id) > 0 ? 1 : 0;
        }
        double recharged = 0, withdrawn = 0, today = 0;
        for (State.Order x : st.orders) {
            recharged += x.uid.equals(u.id) && x.state == 1 ? x.amount : 0;
        }
        for (State.Withdraw x : st.withdraws) {
            withdrawn += x.uid.equals(u.id) ? x.amount : 0;
        }
        for (State.Buy b : plans(u, 2)) {
            State.Product d = product(b.debtid);
            today += day(end(d)).equals(day(now)) ? b.amount + interest(b, d, false) + interest(b, d, true) : 0;
        }
        int rebates = coupons(u, "rebate", 2).size(), rates = coupons(u, "rate", 2).size();
        double frozenBuy = Double.parseDouble((String) a.get("freezeBuy")), principal = Double.parseDouble((String) a.get("debtamountPrincipal"));
        return ok("sessionid", sid, "mobile", u.mobile, "nick", u.mobile, "email", "", "head", "", "realname", u.realname,
                "idcard", u.idcard, "degree", 0, "tradepwd", u.tradepwd.isEmpty() ? "" : "******",
                "balance", m(cash(u.id) + frozenBuy + Double.parseDouble((String) a.get("freezeWithdraw"))), "balance2", a.get("balance2"),
                "angCash", "0", "bonus", "0", "bonus2", "0", "freeze_buy", a.get("freezeBuy"), "freeze_withdraw", a.get("freezeWithdraw"),
                "debtamount", m(frozenBuy + principal),
                "debt_principle", a.get("debtamountPrincipal"), "debt_interest", a.get("debtamountInterest"),
                "total_interest", a.get("totalInterest"), "total_principle", m(frozenBuy + principal),
                "total_recharge", m(recharged), "total_withdraw", m(withdrawn), "total_invite", invited, "total_invite_buy", invitedBuy,
                "invite_code", u.inviteCode, "invite_link", web("/public/invite?code=" + u.inviteCode),
                "binding", u.cardno.isEmpty() ? 0 : 1, "defaultCardno", u.cardno, "modify", u.branch.isEmpty() ? 0 : 1,
                "bindFlag", 0, "bindId", "", "bindIdStatus", reapalPhone(u).isEmpty() ? 0 : 1, "smsMobile", reapalPhone(u), "escrowaccount", "", "escrowuser", "",
                "freewithdrawCounts", 0, "freewithdrawDegree", 0, "integral", integral(u.id),
                "rebateCount", rebates, "ratecouponsCount", rates, "bonusCount", rebates + rates, "investcounts", buys(u.id),
                "recname", u.recname, "recphone", u.recphone, "recprovince", u.recprovince, "recity", u.recity, "reczone", u.reczone,
                "recaddress", u.recaddress, "newMessageCount", msgUnread(u), "sysmsgunread", sysUnread(u),
                "todayPaymentSurplus", String.format("%.2f", today));
    }

    private Map<String, Object> account(State.User u) {
        double frozenBuy = 0, principal = 0, interest = 0, coupon = 0, earned = 0, earnedCoupon = 0, withdrawn = 0;
        for (State.Buy b : st.buys) {
            State.Product d = product(b.debtid);
            if (!b.uid.equals(u.id)) {
                continue;
            } else if (b.repaid) {
                earned += interest(b, d, false) + interest(b, d, true);
                earnedCoupon += interest(b, d, true);
            } else if (pstate(d) < 20) {
                frozenBuy += b.amount;
            } else {
                principal += b.amount;
                interest += interest(b, d, false) + interest(b, d, true);
                coupon += interest(b, d, true);
            }
        }
        for (State.Withdraw x : st.withdraws) {
            withdrawn += x.uid.equals(u.id) && now < paid(x) ? x.amount : 0;
        }
        double cash = cash(u.id);
        return ok("totalBalance", m(cash + frozenBuy + withdrawn + principal + interest), "balance2", m(cash),
                "freezeBuy", m(frozenBuy), "freezeWithdraw", m(withdrawn), "debtamountPrincipal", m(principal),
                "debtamountInterest", m(interest), "totalInterest", m(earned), "totalRatecoupon", m(earnedCoupon),
                "debtamountRatecoupon", m(coupon), "bonus2", "0");
    }

    private Map<String, Object> link(State.Link l) {
        return o("img", l.img, "url", web(l.url), "show", l.show);
    }

    /** The phone of the user's first paid quick-pay order (the card is then bound at the pay company), or "". */
    private String reapalPhone(State.User u) {
        for (State.Order x : st.orders) {
            if (x.uid.equals(u.id) && x.state == 1 && x.code != null) {
                return x.phone;
            }
        }
        return "";
    }

    private static Map<String, Object> reapal(String code, String msg, String order) {
        return ok("result_code", code, "result_msg", msg, "order_no", order == null ? "" : order);
    }

    // ---------------------------------------------------------------- state rules

    /** Pays out investments whose products reached their end date. */
    private void advance() {
        for (State.Buy b : st.buys) {
            State.Product d = product(b.debtid);
            if (!b.repaid && pstate(d) == 22) {
                b.repaid = true;
                double back = b.amount + interest(b, d, false) + interest(b, d, true);
                flow(b.uid, 66, "回款" + d.title, back, 0);
                msg(b.uid, "回款到账", d.title + "已到期回款，本息" + m(back) + "元已转入您的可用余额。");
            }
        }
    }

    /** When a withdrawal reaches the bank card. */
    private static long paid(State.Withdraw w) {
        // Nothing is sent to a bank here. A withdrawal reads as paid once DELAY has passed since
        // it was made, whereas a real payout waits on the bank transfer.
        return w.time + DELAY;
    }

    /** 10 open, 11 sold out (in audit), 20 repaying, 22 repaid; products shipped in another state keep it. */
    private int pstate(State.Product d) {
        return d.soldAt == 0 ? d.state : now < audit(d) ? 11 : now < end(d) ? 20 : 22;
    }

    private long audit(State.Product d) {
        return d.soldAt == 0 ? start(d) : d.soldAt + DELAY;
    }

    private long end(State.Product d) {
        return audit(d) + d.period * DAY;
    }

    private long start(State.Product d) {
        return d.start == 0 ? st.started : d.start;
    }

    private static double interest(State.Buy b, State.Product d, boolean coupon) {
        return b.amount * (coupon ? b.couponper : d.rate + d.bonusPer) / 100 / 365 * d.period;
    }

    private boolean usable(State.Coupon c, State.Product d, double amount, State.User u) {
        if (amount < c.buymin) {
            return false;
        } else if ("2".equals(c.containNovice)) {
            return (c.period <= 0 || d.period >= c.period) && (c.period_d_max <= 0 || d.period <= c.period_d_max);
        } else if (c.period >= 30) {
            return d.period >= c.period && (c.period_d_max <= 0 || d.period <= c.period_d_max);
        }
        return d.type == 33;
    }

    /** The user's coupons of a kind (null = all) in a state: 1 used, 2 usable, 3 expired. */
    private List<State.Coupon> coupons(State.User u, String kind, int state) {
        List<State.Coupon> list = new ArrayList<State.Coupon>();
        for (State.Coupon c : st.coupons) {
            int s = c.used > 0 ? 1 : c.end < now ? 3 : 2;
            if (u != null && c.uid.equals(u.id) && (kind == null || kind.equals(c.kind)) && s == state) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** The user's investments on audited products, whose one repayment is pending (state 2) or paid (1); 0 = both. */
    private List<State.Buy> plans(State.User u, int state) {
        List<State.Buy> list = new ArrayList<State.Buy>();
        for (State.Buy b : st.buys) {
            if (b.uid.equals(u.id) && pstate(product(b.debtid)) >= 20 && (state == 0 || b.repaid == (state == 1))) {
                list.add(b);
            }
        }
        return list;
    }

    private boolean identity(State.User u, Map<String, String> p) {
        return u.realname.equals("***") || (u.realname.equals(str(p.get("realname")).trim())
                && u.idcard.equalsIgnoreCase(str(p.get("idcard")).trim()));
    }

    private boolean code(String mobile, String ctype, String code) {
        String key = str(mobile).trim() + "/" + ctype;
        if (code == null || !code.trim().equals(st.codes.get(key))) {
            return false;
        }
        st.codes.remove(key);
        return true;
    }

    private String sms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    private String session(State.User u) {
        String sid = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(now);
        st.sessions.put(sid, u.id);
        return sid;
    }

    private State.Order order(State.User u, String phone, double amount) {
        State.Order o = new State.Order();
        o.no = "R" + next();
        o.uid = u.id;
        o.phone = phone;
        o.amount = amount;
        o.time = now;
        st.orders.add(o);
        return o;
    }

    private void flow(String uid, int type, String memo, double income, double payout) {
        State.Flow f = new State.Flow();
        f.uid = uid;
        f.type = type;
        f.memo = memo;
        f.income = income;
        f.payout = payout;
        f.time = now;
        st.flows.add(f);
    }

    private static String flowName(int type) {
        return type == 50 ? "充值" : type == 51 ? "提现" : type == 65 ? "投资" : "回款";
    }

    private void points(String uid, String memo, int n) {
        State.Points x = new State.Points();
        x.uid = uid;
        x.memo = memo;
        x.integral = n;
        x.time = now;
        st.points.add(x);
    }

    private void msg(String uid, String title, String text) {
        State.Msg x = new State.Msg();
        x.id = next();
        x.uid = uid;
        x.title = title;
        x.msg = text;
        x.time = now;
        st.msgs.add(x);
    }

    private double cash(String uid) {
        double sum = 0;
        for (State.Flow f : st.flows) {
            sum += f.uid.equals(uid) ? f.income + f.payout : 0;
        }
        return round(sum);
    }

    private int integral(String uid) {
        int sum = 0;
        for (State.Points x : st.points) {
            sum += x.uid.equals(uid) ? x.integral : 0;
        }
        return sum;
    }

    private int buys(String uid) {
        int n = 0;
        for (State.Buy b : st.buys) {
            n += b.uid.equals(uid) ? 1 : 0;
        }
        return n;
    }

    private State.Buy buy(State.User u, String id) {
        for (State.Buy b : st.buys) {
            if (b.uid.equals(u.id) && b.id.equals(id)) {
                return b;
            }
        }
        return null;
    }

    private int sysUnread(State.User u) {
        int n = 0;
        for (State.SysMsg x : data.messages) {
            n += u.readSys.contains(x.id) ? 0 : 1;
        }
        return n;
    }

    private int msgUnread(State.User u) {
        int n = 0;
        for (State.Msg x : st.msgs) {
            n += x.uid.equals(u.id) && !x.read && !x.deleted ? 1 : 0;
        }
        return n;
    }

    private State.User byMobile(String mobile) {
        for (State.User x : st.users) {
            if (x.mobile.equals(mobile)) {
                return x;
            }
        }
        return null;
    }

    private State.Product product(String id) {
        for (State.Product d : st.products) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    private State.Bank bank(String name) {
        for (State.Bank b : data.banks) {
            if (b.name.equals(name)) {
                return b;
            }
        }
        return null;
    }

    private String next() {
        return String.valueOf(++st.seq);
    }

    // ---------------------------------------------------------------- values

    /** An absolute URL on this server for a path ("/..."); other values are kept as they are. */
    private String web(String path) {
        return path != null && path.startsWith("/") ? "http://" + host + path : path;
    }

    private static Map<String, Object> o(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> map = o("errcode", 0);
        map.putAll(o(kv));
        return map;
    }

    private static Map<String, Object> ok(Map<String, Object> more) {
        Map<String, Object> map = o("errcode", 0);
        map.putAll(more);
        return map;
    }

    private static Map<String, Object> err(String msg) {
        return o("errcode", 300, "err", msg);
    }

    private static List<Object> page(List<Object> all, Map<String, String> p, String pn, String size) {
        int n = Math.max(1, num(p.get(size), 10)), from = (Math.max(1, num(p.get(pn), 1)) - 1) * n;
        return from >= all.size() ? new ArrayList<Object>() : all.subList(from, Math.min(all.size(), from + n));
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static double money(String s) {
        try {
            return round(Double.parseDouble(s.replace(",", "").trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Money text: yuan with 2 decimals, exactly "0" for zero. */
    private static String m(double v) {
        return round(v) == 0 ? "0" : BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A percent as short text ("8.5", "0"). */
    private static String pct(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** A percent as a fraction (8.5 to 0.085). */
    private static double frac(double v) {
        return BigDecimal.valueOf(v).movePointLeft(2).doubleValue();
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
