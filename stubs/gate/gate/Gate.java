// Working replacement of the app's backend ("gate"), for the tests and the start example: the state in
// memory (loaded from stubs/gate/seed.json) and one handler per path that HttpService names. Each answer
// is computed from the request and the state; each call that changes something changes the state.
// Replies: {"success":bool,"msg":String,"data":[...]} with the app's bean field names as keys.
package gate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Serves the app's calls from JSON state held in memory: the constructor deep-copies the seed's
 * lists, maps every listed image name to the one decoded PNG, then users(), reference(), orders()
 * and talk() fill routes with one handler per path. call() picks the handler, keeps the uploaded
 * bytes in file for uploadImage, and turns a Fail into success=false with its message and any
 * other RuntimeException into a server-error reply. Handlers that need a caller resolve it through
 * me(), so login must issue a token first; they change the shared lists in place and take ids from
 * the counter next. grab turns a request into an order in state "2" (instant) or "0"; later calls
 * require and set states such as 7 (cancelled), 4 (both confirmed) and 5 (commented).
 */
public class Gate {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] URLS = {"passporturl", "passporturlmin", "visaurl", "visaurlmin",
            "studentupurl", "studentupurlmin", "studentdownurl", "studentdownurlmin"};
    static final String[] TEXTS = {"name", "school", "idcardno", "origin", "phone", "remark", "birthday", "headurl"};
    static final String[] NUMS = {"sex", "education", "specialtyid", "languageid", "countryid", "provinceid", "cityid"};

    /** Base address of the gate without the trailing slash (the "site" of uploads). */
    public final String site;
    /** The seed as loaded: the reference lists (areas, languages, specialties, words, prices, units, rules, lessons, quiz, passmark). */
    public final JsonObject ref;
    /** Translator accounts (account, password, auditstate, profile, balance, istrain, isfrozen, ...). */
    public final List<JsonObject> accounts;
    public final List<JsonObject> customers;
    /** Open customer requests (not yet grabbed), keyed by maketransid. */
    public final List<JsonObject> requests;
    /** Orders of translators (transid) with customers (userid), state "0".."8". */
    public final List<JsonObject> orders;
    public final List<JsonObject> messages;
    /** Comments: userid = the one commented on, fromid = the author. */
    public final List<JsonObject> comments;
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> withdrawals = new ArrayList<>();
    /** Recharge orders (Alipay / WeChat); none is ever marked paid. */
    public final List<JsonObject> payments = new ArrayList<>();
    /** Every applyTranInfo / updateTranInfo submission, as sent. */
    public final List<JsonObject> applications = new ArrayList<>();
    /** Password-reset codes by e-mail (kept here instead of being mailed). */
    public final Map<String, String> codes = new HashMap<>();
    /** Login token -> account. */
    public final Map<String, JsonObject> tokens = new HashMap<>();
    /** User id -> last position sent by lbsStorage. */
    public final Map<String, JsonObject> locations = new HashMap<>();
    /** Uploaded files by name ("NAME.png"), served under /gate/upload/. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final Random random = new Random();
    private byte[] file;
    private int next = 10000;

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    Gate(String site, JsonObject seed) {
        this.site = site;
        ref = seed;
        accounts = list("accounts");
        customers = list("customers");
        requests = list("requests");
        orders = list("orders");
        messages = list("messages");
        comments = list("comments");
        byte[] png = Base64.getDecoder().decode(seed.get("png").getAsString());
        for (JsonElement e : seed.getAsJsonArray("images")) uploads.put(e.getAsString(), png);
        users();
        reference();
        orders();
        talk();
    }

    /** Answers one call; null when the path is unknown. */
    JsonObject call(String path, JsonObject p, byte[] file) {
        Function<JsonObject, JsonObject> r = routes.get(path);
        if (r == null) return null;
        this.file = file;
        try {
            return r.apply(p);
        } catch (Fail f) {
            return reply(false, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return reply(false, "服务器错误：" + e, null);
        }
    }

    // ---------------------------------------------------------------- accounts and profile
    private void users() {
        on("app/user/login", p -> {
            JsonObject a = find(accounts, "account", s(p, "account").trim());
            if (a == null) throw new Fail("该账号未注册");
            if (!s(a, "password").equals(s(p, "password"))) throw new Fail("密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, a);
            return ok("登录成功", o("token", token, "apptoken", s(a, "userid"), "account", s(a, "account"),
                    "auditstate", a.get("auditstate"), "createtime", s(a, "createtime")));
        });
        on("app/user/transRegister", p -> {
            String email = s(p, "email").trim(), pw = s(p, "password");
            if (email.isEmpty() || pw.isEmpty()) throw new Fail("请输入邮箱和密码");
            if (!pw.equals(s(p, "password2"))) throw new Fail("两次输入的密码不一致");
            if (find(accounts, "account", email) != null) throw new Fail("该邮箱已被注册");
            JsonObject a = o("userid", next++, "account", email, "password", pw, "code", s(p, "code"), "level", "2",
                    "balance", 0, "istrain", 0, "isfrozen", 2, "auditstate", 0, "createtime", now());
            for (String k : TEXTS) a.addProperty(k, "");
            for (String k : URLS) a.addProperty(k, "");
            for (String k : NUMS) a.addProperty(k, 0);
            accounts.add(a);
            return ok("注册成功");
        });
        on("app/user/getCodeForTrans", p -> {
            String email = s(p, "email").trim();
            if (find(accounts, "account", email) == null) throw new Fail("该邮箱未注册");
            codes.put(email, String.format("%06d", random.nextInt(1000000)));
            return ok("验证码已发送到您的邮箱");
        });
        on("app/user/transFindPwdCheck", p -> {
            code(p);
            return ok("验证成功");
        });
        on("app/user/transUpdatePwdForFindPwd", p -> {
            JsonObject a = code(p);
            password(a, s(p, "password"), s(p, "password2"));
            codes.remove(s(a, "account"));
            return ok("密码修改成功");
        });
        on("app/user/resetPassword", p -> {
            JsonObject a = me(p);
            if (!s(a, "password").equals(s(p, "oldpassword"))) throw new Fail("原密码错误");
            password(a, s(p, "newpassword"), s(p, "newpassword"));
            return ok("密码修改成功");
        });
        on("app/user/getLoginUserInfo", p -> ok("", profile(me(p))));
        on("app/user/updateMyInfo", p -> {
            JsonObject a = me(p);
            if (p.has("name")) a.addProperty("name", s(p, "name"));
            if (p.has("birthday")) a.addProperty("birthday", s(p, "birthday"));
            if (p.has("sex")) a.addProperty("sex", num(p, "sex", 0));
            if (p.has("headurl")) a.addProperty("headurl", rel(s(p, "headurl")));
            return ok("修改成功");
        });
        on("app/user/applyTranInfo", p -> {
            JsonObject a = me(p);
            if (!"0 2 5".contains(s(a, "auditstate"))) throw new Fail("资料已提交，请勿重复提交");
            return submit(a, p, 1, "提交成功，请等待审核");
        });
        on("app/user/updateTranInfo", p -> submit(me(p), p, 4, "修改成功，请等待审核"));
        on("app/user/findTranAudit", p -> {
            JsonObject a = me(p);
            if (s(a, "auditstate").equals("0")) return ok("尚未提交资料");
            JsonObject v = o("name", s(a, "name"), "sex", s(a, "sex"), "education", s(a, "education"),
                    "school", s(a, "school"), "idcardno", s(a, "idcardno"), "auditstate", a.get("auditstate"),
                    "specialtyid", name(ref.getAsJsonArray("specialties"), "specialtyid", s(a, "specialtyid"), "specialtyname"),
                    "languageid", name(ref.getAsJsonArray("languages"), "languageid", s(a, "languageid"), "languagename"),
                    "cityid", area(s(a, "provinceid")) + area(s(a, "cityid")));
            for (String k : URLS) v.addProperty(k, abs(s(a, k)));
            return ok("", v);
        });
        on("app/user/uploadImage", p -> {
            if (file == null || file.length == 0) throw new Fail("请选择要上传的图片");
            String name = System.currentTimeMillis() + "" + next++;
            uploads.put(name + ".png", file);
            uploads.put(name + "min.png", file);
            return ok("上传成功", o("site", site, "image", "/upload/" + name + ".png", "imagemin", "/upload/" + name + "min.png"));
        });
        on("app/user/getUserById", p -> {
            JsonObject u = user(s(p, "userid"));
            return ok("", o("userid", u.get("userid"), "name", s(u, "name"), "headurl", abs(s(u, "headurl"))));
        });
        on("app/make/findUserMessOther", p -> {
            me(p);
            JsonObject u = user(s(p, "userid"));
            return ok("", o("userid", u.get("userid"), "name", s(u, "name"), "sex", num(u, "sex", 0),
                    "birthday", s(u, "birthday"), "headurl", abs(s(u, "headurl"))));
        });
        on("app/user/lbsStorage", p -> {
            JsonObject a = me(p);
            locations.put(s(a, "userid"), o("latitude", s(p, "latitude"), "longitude", s(p, "longitude"), "createtime", now()));
            return ok("位置已保存");
        });
        on("app/user/findTranFirstsign", p -> ok("", o("istrain", num(me(p), "istrain", 0))));
        on("app/user/updateIsTrain", p -> {
            me(p).addProperty("istrain", 1);
            return ok("恭喜您通过培训考试");
        });
        on("app/user/findIsorder", p -> ok("", o("isfrozen", num(me(p), "isfrozen", 1))));
        on("app/user/updateIsorder", p -> {
            JsonObject a = me(p);
            if (num(a, "isfrozen", 1) == 2) a.addProperty("isfrozen", 1);
            return ok("修改成功");
        });
    }

    /** The account whose reset code the request names, or a failure. */
    private JsonObject code(JsonObject p) {
        String email = s(p, "email").trim(), code = s(p, "code");
        JsonObject a = find(accounts, "account", email);
        if (a == null) throw new Fail("该邮箱未注册");
        if (code.isEmpty() || !code.equals(codes.get(email))) throw new Fail("验证码错误");
        return a;
    }

    private static void password(JsonObject a, String pw, String pw2) {
        if (pw.isEmpty()) throw new Fail("新密码不能为空");
        if (!pw.equals(pw2)) throw new Fail("两次输入的密码不一致");
        a.addProperty("password", pw);
    }

    /** applyTranInfo / updateTranInfo: copies the sent profile fields and puts the audit into the given state. */
    private JsonObject submit(JsonObject a, JsonObject p, int auditstate, String msg) {
        for (String k : NUMS) if (num(p, k, -1) >= 0) a.addProperty(k, num(p, k, 0));
        for (String k : TEXTS) if (p.has(k) && !k.equals("headurl") && !k.equals("birthday")) a.addProperty(k, s(p, k));
        for (String k : URLS) if (p.has(k)) a.addProperty(k, rel(s(p, k)));
        if (p.has("birthdayau")) a.addProperty("birthday", s(p, "birthdayau"));
        a.addProperty("auditstate", auditstate);
        JsonObject app = p.deepCopy();
        app.remove("token");
        app.add("userid", a.get("userid"));
        app.addProperty("createtime", now());
        applications.add(app);
        return ok(msg);
    }

    /** The full profile of an account, as getLoginUserInfo answers it. */
    JsonObject profile(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("password");
        for (String k : URLS) v.addProperty(k, abs(s(a, k)));
        v.addProperty("headurl", abs(s(a, "headurl")));
        v.addProperty("specialtyname", name(ref.getAsJsonArray("specialties"), "specialtyid", s(a, "specialtyid"), "specialtyname"));
        v.addProperty("languagename", name(ref.getAsJsonArray("languages"), "languageid", s(a, "languageid"), "languagename"));
        v.addProperty("countryname", area(s(a, "countryid")));
        v.addProperty("provincename", area(s(a, "provinceid")));
        v.addProperty("cityname", area(s(a, "cityid")));
        v.addProperty("areaname", area(s(a, "countryid")) + area(s(a, "provinceid")) + area(s(a, "cityid")));
        String birthday = s(a, "birthday");
        int year = birthday.matches("\\d{4}.*") ? Integer.parseInt(birthday.substring(0, 4)) : 0;
        v.addProperty("age", year == 0 ? 0 : LocalDate.now().getYear() - year);
        String[] edu = {"", "本科", "硕士", "博士", "高中"};
        int e = num(a, "education", 0);
        v.addProperty("educationtext", e > 0 && e < edu.length ? edu[e] : "");
        v.addProperty("sextext", num(a, "sex", 0) == 1 ? "男" : num(a, "sex", 0) == 2 ? "女" : "");
        v.addProperty("leveltext", s(a, "level").equals("3") ? "高级口译员" : s(a, "level").equals("2") ? "口译员" : "");
        JsonObject price = price(s(a, "countryid"), s(a, "level"));
        v.addProperty("pricetext", price == null ? "" : "服务保证金" + s(price, "money") + "，信息费" + s(price, "price"));
        return v;
    }

    // ---------------------------------------------------------------- reference lists, training, prices, calculator
    private void reference() {
        on("app/user/selectarea", p -> {
            String parent = s(p, "parentid").isEmpty() ? "0" : s(p, "parentid");
            return ok("", all(ref.getAsJsonArray("areas"), "parentid", parent));
        });
        on("app/user/getlangua", p -> ok("", all(ref.getAsJsonArray("languages"), null, null)));
        on("app/user/getspecialty", p -> ok("", all(ref.getAsJsonArray("specialties"), null, null)));
        on("app/word/findword", p -> {
            JsonElement w = ref.getAsJsonObject("words").get(s(p, "id"));
            if (w == null) throw new Fail("内容不存在");
            return ok("", w);
        });
        on("app/train/findDataApp", p -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : page(all(ref.getAsJsonArray("lessons"), null, null), num(p, "pageIndex", 1), 10))
                l.add(o("traindataid", d.get("traindataid"), "dataname", s(d, "dataname")));
            return ok("", l);
        });
        on("app/train/findDataMessApp", p -> {
            List<JsonObject> l = all(ref.getAsJsonArray("lessons"), "traindataid", s(p, "traindataid"));
            if (l.isEmpty()) throw new Fail("资料不存在");
            return ok("", o("traindataid", l.get(0).get("traindataid"), "context", s(l.get(0), "context")));
        });
        on("app/train/findTrainApp", p -> ok("", all(ref.getAsJsonArray("quiz"), null, null)));
        on("app/train/findTrainCountApp", p -> ok("", o("traincount", ref.get("passmark"))));
        on("app/user/findPriceSatisfy", p -> {
            JsonObject r = price(s(p, "countryid"), s(p, "level"));
            if (r == null) throw new Fail("暂无该地区的价格信息");
            return ok("", r);
        });
        on("app/make/findHour", p -> ok("", all(ref.getAsJsonArray("units"), "countryid", s(p, "countryid"))));
        on("app/calculator/findRuleApp", p -> ok("", rules(p)));
        on("app/calculator/findOrderListApp", p -> {
            // splits [starttime, endtime] at the borders of the time bands of the country's rules for the type
            List<JsonObject> rules = rules(p);
            if (rules.isEmpty()) throw new Fail("暂无该地区的计费规则");
            LocalDateTime t, end;
            try {
                t = time(s(p, "starttime"));
                end = time(s(p, "endtime"));
            } catch (RuntimeException e) {
                throw new Fail("请选择正确的开始和结束时间");
            }
            if (!end.isAfter(t)) throw new Fail("结束时间必须晚于开始时间");
            DateTimeFormatter hm = DateTimeFormatter.ofPattern("MM-dd HH:mm");
            List<JsonObject> l = new ArrayList<>();
            while (t.isBefore(end)) {
                int m = t.getHour() * 60 + t.getMinute();
                JsonObject band = null;
                for (JsonObject r : rules) if (minutes(s(r, "starttime")) <= m && m < minutes(s(r, "endtime"))) band = r;
                if (band == null) throw new Fail("计费规则不完整");
                LocalDateTime e = t.toLocalDate().atStartOfDay().plusMinutes(minutes(s(band, "endtime")));
                if (e.isAfter(end)) e = end;
                double hours = Duration.between(t, e).toMinutes() / 60.0;
                l.add(o("starttime", t.format(hm), "endtime", e.format(hm), "hours", fmt(hours),
                        "money", fmt(hours * Double.parseDouble(s(band, "price")))));
                t = e;
            }
            return ok("", l);
        });
    }

    private List<JsonObject> rules(JsonObject p) {
        return all(ref.getAsJsonArray("rules"), "countryid", s(p, "countryid")).stream()
                .filter(r -> s(r, "type").equals(s(p, "type"))).collect(Collectors.toList());
    }

    private JsonObject price(String countryid, String level) {
        for (JsonObject r : all(ref.getAsJsonArray("prices"), "countryid", countryid))
            if (s(r, "level").equals(level)) return r;
        return null;
    }

    /** "yyyy-MM-dd HH:mm[:ss]", "yyyy-MM-dd" or "HH:mm" (today). */
    private static LocalDateTime time(String s) {
        s = s.trim().replace('T', ' ');
        if (s.length() <= 5) s = LocalDate.now() + " " + s;
        if (s.length() == 10) s += " 00:00";
        if (s.length() == 16) s += ":00";
        return LocalDateTime.parse(s, TIME);
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    // ---------------------------------------------------------------- open requests and orders
    private void orders() {
        on("app/make/findMaketransList", p -> {
            me(p);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : requests)
                if (match(r, p, "countryid") && match(r, p, "provinceid") && match(r, p, "cityid")) l.add(r);
            return ok("", page(l, num(p, "pageIndex", 1), 10).stream().map(this::orderView).collect(Collectors.toList()));
        });
        on("app/order/findFyQrApp", p -> {
            mayGrab(me(p));
            return ok("可以接单");
        });
        on("app/order/insertFanYiOrder", p -> grab(p, "1"));
        on("app/make/updateOrderC", p -> grab(p, "0"));
        on("app/order/findOrderFyListApp", p -> {
            String state = s(p, "state");
            List<JsonObject> l = mine(me(p)).stream().filter(o -> state.isEmpty() || s(o, "state").equals(state)).collect(Collectors.toList());
            return ok("", page(l, num(p, "pageIndex", 1), 10).stream().map(this::orderView).collect(Collectors.toList()));
        });
        on("app/order/findOrderFyCount", p -> {
            List<JsonObject> l = mine(me(p));
            JsonObject c = o("coun5", "" + l.size());
            for (int i = 1; i <= 4; i++) {
                String state = "" + (i + 1);
                c.addProperty("coun" + i, "" + l.stream().filter(o -> s(o, "state").equals(state)).count());
            }
            return ok("", c);
        });
        on("app/order/findOrderMess", p -> ok("", orderView(myOrder(p))));
        on("app/order/updateOrderCancelFyApp", p -> {
            JsonObject o = state(myOrder(p), "0 2", "取消");
            o.addProperty("state", "7");
            return ok("订单已取消", o("userid", o.get("userid")));
        });
        on("app/order/updateOrderConfirmApp", p -> {
            JsonObject o = state(myOrder(p), "3", "确认完成");
            if (num(o, "tranconfirm", 0) == 1) throw new Fail("您已确认过该订单");
            o.addProperty("tranconfirm", 1);
            if (s(o, "userconfirm").equals("1")) o.addProperty("state", "4");
            return ok("已确认完成订单", o("userid", o.get("userid")));
        });
        on("app/order/insertCommentApp", p -> {
            JsonObject o = state(myOrder(p), "4", "评价");
            if (num(o, "transay", 0) == 1) throw new Fail("您已评价过该订单");
            comments.add(o("id", next++, "userid", o.get("userid"), "fromid", o.get("transid"), "orderid", o.get("orderid"),
                    "content", s(p, "content"), "starlevel", num(p, "starlevel", 5), "usertype", s(p, "usertype"), "createtime", now()));
            o.addProperty("transay", 1);
            o.addProperty("state", "5");
            return ok("评价成功");
        });
        on("app/order/deleteOrderApp", p -> {
            orders.remove(state(myOrder(p), "1 5 6 7 8", "删除"));
            return ok("删除成功");
        });
        on("app/make/findOrderFy", p -> ok("", page(records(p), num(p, "pageIndex", 1), 10).stream().map(this::orderView).collect(Collectors.toList())));
        on("app/make/findOrderMoney", p -> {
            JsonObject a = me(p);
            List<JsonObject> l = records(p);
            double total = l.stream().mapToDouble(o -> dbl(o, "money")).sum();
            List<JsonObject> unit = all(ref.getAsJsonArray("units"), "countryid", s(a, "countryid"));
            return ok("", o("money", fmt(total), "unit", !l.isEmpty() ? s(l.get(0), "unit") : unit.isEmpty() ? "" : s(unit.get(0), "unit")));
        });
        on("app/make/findPrice", p -> ok("", o("balance", String.format("%.2f", dbl(me(p), "balance")))));
        on("app/user/applyExit", p -> {
            JsonObject a = me(p);
            if (s(p, "exitpayaccount").trim().isEmpty()) throw new Fail("请输入提现账号");
            withdrawals.add(o("id", next++, "userid", a.get("userid"), "exitpaytype", s(p, "exitpaytype"),
                    "exitpayaccount", s(p, "exitpayaccount"), "state", "0", "createtime", now()));
            return ok("提现申请已提交，请等待处理");
        });
        on("app/pay/getAliPayOrderId", p -> {
            JsonObject a = me(p);
            double money = dbl(p, "money");
            if (!(money > 0)) throw new Fail("请输入正确的充值金额");
            String id = "AP" + next++;
            payments.add(o("orderid", id, "userid", a.get("userid"), "money", fmt(money), "paytype", "alipay", "paid", false, "createtime", now()));
            return ok("", o("orderid", id, "notifyurl", site + "/app/pay/notify"));
        });
        on("app/pay/getWeChatOrderId", p -> {
            // weixin/WeiXinPay sends the token and the amount, as for Alipay
            JsonObject a = me(p);
            double money = dbl(p, "money");
            if (!(money > 0)) throw new Fail("请输入正确的充值金额");
            long id = next++;
            payments.add(o("orderid", "" + id, "userid", a.get("userid"), "money", fmt(money), "paytype", "wechat", "paid", false, "createtime", now()));
            return ok("", o("paymoney", fmt(money), "normalorderid", id));
        });
    }

    private boolean match(JsonObject r, JsonObject p, String k) {
        return s(p, k).isEmpty() || s(r, k).equals(s(p, k));
    }

    private void mayGrab(JsonObject a) {
        if (!"3 4 5 6".contains(s(a, "auditstate"))) throw new Fail("您的资料尚未审核通过，暂不能接单");
        if (num(a, "isfrozen", 1) == 0) throw new Fail("服务人员正在处理您的账户余额，请等待");
    }

    /** insertFanYiOrder (instant, istimely "1") and updateOrderC (reservation, "0"): the request becomes the caller's order. */
    private JsonObject grab(JsonObject p, String istimely) {
        JsonObject a = me(p);
        mayGrab(a);
        JsonObject r = find(requests, "maketransid", s(p, "maketransid"));
        if (r == null) throw new Fail("该订单已被抢或已失效");
        if (!s(r, "istimely").equals(istimely)) throw new Fail(istimely.equals("1") ? "该订单不是即时订单" : "该订单不是预约订单");
        requests.remove(r);
        JsonObject o = r.deepCopy();
        o.addProperty("orderid", next++);
        o.add("transid", a.get("userid"));
        o.addProperty("state", istimely.equals("1") ? "2" : "0");
        o.addProperty("istimely", Integer.parseInt(istimely));
        o.addProperty("transay", 0);
        o.addProperty("tranconfirm", 0);
        o.addProperty("userconfirm", "0");
        o.add("fanyimoney", r.get("money"));
        o.addProperty("getbilltime", now());
        orders.add(o);
        return ok(istimely.equals("1") ? "抢单成功" : "签单成功");
    }

    /** The caller's orders, newest first. */
    private List<JsonObject> mine(JsonObject a) {
        return orders.stream().filter(o -> s(o, "transid").equals(s(a, "userid")))
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "getbilltime")).reversed()).collect(Collectors.toList());
    }

    private JsonObject myOrder(JsonObject p) {
        JsonObject a = me(p), o = find(orders, "orderid", s(p, "orderid"));
        if (o == null || !s(o, "transid").equals(s(a, "userid"))) throw new Fail("订单不存在");
        return o;
    }

    private static JsonObject state(JsonObject o, String states, String action) {
        if (!(" " + states + " ").contains(" " + s(o, "state") + " ")) throw new Fail("该订单当前状态不能" + action);
        return o;
    }

    /** The caller's taken, not cancelled orders (states 2..5) billed between starttime and endtime (days, inclusive). */
    private List<JsonObject> records(JsonObject p) {
        String from = day(s(p, "starttime")), to = day(s(p, "endtime"));
        return mine(me(p)).stream().filter(o -> "2345".contains(s(o, "state")) && (from.isEmpty() || day(s(o, "getbilltime")).compareTo(from) >= 0)
                && (to.isEmpty() || day(s(o, "getbilltime")).compareTo(to) <= 0)).collect(Collectors.toList());
    }

    private static String day(String t) {
        return t.length() > 10 ? t.substring(0, 10) : t;
    }

    /** An order or open request with the customer's and the reference lists' names filled in. */
    private JsonObject orderView(JsonObject r) {
        JsonObject v = r.deepCopy(), c = find(customers, "userid", s(r, "userid"));
        if (c != null) {
            v.addProperty("name", s(c, "name"));
            v.addProperty("account", s(c, "account"));
            v.addProperty("sex", num(c, "sex", 0));
            v.addProperty("headurl", abs(s(c, "headurl")));
        }
        v.addProperty("languageid", name(ref.getAsJsonArray("languages"), "languageid", s(r, "languageid"), "languagename"));
        v.addProperty("specialtyname", name(ref.getAsJsonArray("specialties"), "specialtyid", s(r, "specialtyid"), "specialtyname"));
        v.addProperty("countryn", area(s(r, "countryid")));
        v.addProperty("provincen", area(s(r, "provinceid")));
        v.addProperty("cityn", area(s(r, "cityid")));
        return v;
    }

    // ---------------------------------------------------------------- messages, comments, feedback
    private void talk() {
        on("app/message/getMessageListApp", p -> {
            JsonObject a = me(p);
            List<JsonObject> l = messages.stream().filter(m -> s(m, "userid").equals(s(a, "userid")))
                    .sorted(Comparator.comparing((JsonObject m) -> s(m, "createtime")).reversed()).collect(Collectors.toList());
            return ok("", page(l, num(p, "pageIndex", 1), num(p, "pageSize", 10)));
        });
        on("app/user/getMessageCount", p -> {
            JsonObject a = me(p);
            return ok("", new JsonPrimitive(messages.stream().filter(m -> s(m, "userid").equals(s(a, "userid")) && s(m, "isread").equals("0")).count()));
        });
        on("app/user/updateRead", p -> {
            message(s(p, "messageid"), null).addProperty("isread", "1");
            return ok("已读");
        });
        on("app/message/deleteMsg", p -> {
            messages.remove(message(s(p, "messageid"), me(p)));
            return ok("删除成功");
        });
        on("app/make/findUserEval", p -> {
            JsonObject a = me(p);
            String who = s(p, "userid").isEmpty() ? s(a, "userid") : s(p, "userid");
            return ok("", page(comments(c -> s(c, "userid").equals(who), "fromid"), num(p, "pageIndex", 1), 10));
        });
        on("app/make/findMyEval", p -> {
            String who = s(me(p), "userid");
            return ok("", comments(c -> s(c, "fromid").equals(who), "userid"));
        });
        on("app/user/addComment", p -> {
            JsonObject a = me(p);
            if (s(p, "content").trim().isEmpty()) throw new Fail("请输入内容");
            feedback.add(o("id", next++, "userid", a.get("userid"), "content", s(p, "content"), "createtime", now()));
            return ok("提交成功，感谢您的反馈");
        });
    }

    private JsonObject message(String id, JsonObject owner) {
        JsonObject m = find(messages, "messageuserid", id);
        if (m == null || owner != null && !s(m, "userid").equals(s(owner, "userid"))) throw new Fail("消息不存在");
        return m;
    }

    /** Comments matching the filter, newest first, with name and headurl of the user in field who. */
    private List<JsonObject> comments(java.util.function.Predicate<JsonObject> filter, String who) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : comments) {
            if (!filter.test(c)) continue;
            JsonObject v = c.deepCopy(), u = find(customers, "userid", s(c, who));
            if (u == null) u = find(accounts, "userid", s(c, who));
            v.addProperty("name", u == null ? "" : s(u, "name"));
            v.addProperty("headurl", u == null ? "" : abs(s(u, "headurl")));
            l.add(v);
        }
        l.sort(Comparator.comparing((JsonObject c) -> s(c, "createtime")).reversed());
        return l;
    }

    // ---------------------------------------------------------------- helpers
    private void on(String path, Function<JsonObject, JsonObject> handler) {
        routes.put(path, handler);
    }

    private List<JsonObject> list(String key) {
        return all(ref.getAsJsonArray(key), null, null).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** The account the request's token names. */
    private JsonObject me(JsonObject p) {
        JsonObject a = tokens.get(s(p, "token"));
        if (a == null) throw new Fail("登录已失效，请重新登录");
        return a;
    }

    /** A customer or translator by numeric id. */
    private JsonObject user(String id) {
        JsonObject u = find(customers, "userid", id);
        if (u == null) u = find(accounts, "userid", id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private String area(String id) {
        return name(ref.getAsJsonArray("areas"), "areaid", id, "areaname");
    }

    private static String name(JsonArray l, String idKey, String id, String nameKey) {
        List<JsonObject> m = all(l, idKey, id);
        return m.isEmpty() ? "" : s(m.get(0), nameKey);
    }

    /** Site prefix for stored "/upload/..." paths. */
    private String abs(String v) {
        return v.startsWith("/") ? site + v : v;
    }

    private static String rel(String v) {
        return v.contains("/upload") ? v.substring(v.indexOf("/upload")) : v;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        double d = dbl(o, k);
        return Double.isNaN(d) ? def : (int) d;
    }

    /** The field as a number, NaN when it is absent or not a number. */
    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static JsonObject find(List<JsonObject> l, String k, String v) {
        for (JsonObject o : l) if (s(o, k).equals(v)) return o;
        return null;
    }

    /** The objects of an array, those whose field k equals v when k is given. */
    static List<JsonObject> all(JsonArray a, String k, String v) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (k == null || s(e.getAsJsonObject(), k).equals(v)) l.add(e.getAsJsonObject());
        return l;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(from + size, l.size()));
    }

    static String fmt(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A JSON object from key/value pairs (null values are left out). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonObject ok(String msg, JsonElement... data) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data) a.add(e);
        return reply(true, msg, a);
    }

    static JsonObject ok(String msg, List<JsonObject> data) {
        return ok(msg, data.toArray(new JsonElement[0]));
    }

    static JsonObject reply(boolean success, String msg, JsonArray data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("msg", msg);
        r.add("data", data == null ? new JsonArray() : data);
        return r;
    }
}
