// Stand-in for the app's backend: its stored state, kept in one JSON file.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class State {
    long seq = 1000;
    long started;
    List<User> users = new ArrayList<User>();
    Map<String, String> sessions = new HashMap<String, String>();   // sessionid -> user id
    Map<String, String> codes = new HashMap<String, String>();      // mobile/ctype -> code
    Map<String, String> done = new HashMap<String, String>();       // sessionid/service/ticks -> answer
    List<Product> products;
    List<Goods> goods;
    List<Buy> buys = new ArrayList<Buy>();
    List<Coupon> coupons = new ArrayList<Coupon>();
    List<Points> points = new ArrayList<Points>();
    List<Exchange> exchanges = new ArrayList<Exchange>();
    List<Msg> msgs = new ArrayList<Msg>();
    List<Order> orders = new ArrayList<Order>();
    List<Withdraw> withdraws = new ArrayList<Withdraw>();
    List<Flow> flows = new ArrayList<Flow>();
    List<Msg> feedback = new ArrayList<Msg>();

    static class User {
        String id, mobile, pwd, tradepwd = "", realname = "***", idcard = "", inviteCode, refer;
        String cardno = "", bank = "", reserved = "", prov = "", city = "", branch = "";
        /** Null (left out of c1_get_userinfo) until saveRecMessage: the app takes null for "no address yet". */
        String recname, recphone, recprovince, recity, reczone, recaddress;
        String lastSign = "";
        List<String> readSys = new ArrayList<String>();
        long regdate;
    }

    static class Product {
        String id, title, no, surety = "", desc = "", activity_name = "", activity_lable = "", activity_url = "";
        int type, period, buymin, buymax, state = 10;
        double rate, bonusPer;     // percent
        long amount, inbox, start, soldAt;
    }

    static class Goods {
        long _id;
        String name, integral, image, appDesc = "", appProcess = "", appTips = "";
        int state = 1, stock, type;
    }

    static class Buy {
        String id, uid, debtid, rebateid = "", ratecouponid = "";
        long amount, date;
        double rebate, couponper;  // rebate in yuan, couponper in percent
        boolean repaid;
    }

    static class Coupon {
        String id, uid, kind;      // kind: rebate | rate
        double amount, couponper;
        int buymin, period, period_d_max, days;   // days: validity of a welcome coupon (data file)
        String source = "", memo = "", containNovice = "2";
        long begin, end, used;     // used: time of use, 0 = not used
    }

    static class Points {
        String uid, memo;
        int integral;
        long time;
    }

    static class Exchange {
        String uid, name, image;
        long goodsId, time;
        int num, integral, state;
        String detail;
    }

    static class Msg {
        String id, uid, title, msg;
        long time;
        boolean read, deleted;
    }

    static class Order {
        String no, uid, phone, code;
        double amount;
        long time;
        int state;                 // 0 waiting for the code, 1 credited, 2 not completed
        String stateN = "待支付";
    }

    static class Withdraw {
        String uid;
        double amount;
        long time;
    }

    static class Flow {
        String uid, memo;
        int type;                  // 50 recharge, 51 withdraw, 65 buy, 66 repayment
        double income, payout;     // payout <= 0
        long time;
    }

    /** The plain data file the server ships (stubs/server/data.json). */
    static class Data {
        String splash = "";
        /** The app's newest version, and its APK file: an older app is asked to update. */
        String newestVersion, newestApk;
        Link homeBanner, activityBanner, hitEgg;
        Map<String, Integer> payList;
        int signInPoints, buyPointUnit;
        String signInImage;
        List<Product> products;
        List<Goods> goods;
        Map<String, List<Section>> sections;
        List<SysMsg> messages;
        /** The news feed's titles (the feed service's stand-in, /feeds/news). */
        List<String> news;
        List<Bank> banks;
        List<Branch> branches;
        List<Coupon> welcome;
        Map<String, Page> pages = new LinkedHashMap<String, Page>();
    }

    static class Link {
        String img, url, show;
    }

    static class Section {
        String title, url, pic = "", regdate = "", content = "";
    }

    static class SysMsg {
        String id, title, msg, url = "", msgtype = "0", sendtime;
    }

    static class Bank {
        String name, ico;
        long everylimit, daylimit;
        List<String> bins;
    }

    static class Branch {
        String prov, city, bank, name;
    }

    static class Page {
        String title, body;
    }

    static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    static <T> T read(File f, Class<T> type) throws IOException {
        Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8);
        try {
            return GSON.fromJson(r, type);
        } finally {
            r.close();
        }
    }

    void save(File f) throws IOException {
        File tmp = new File(f.getPath() + ".tmp");
        Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8);
        try {
            GSON.toJson(this, w);
        } finally {
            w.close();
        }
        Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
