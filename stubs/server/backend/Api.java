// Backend replacement: a stand-in for the app's API server http://api.example/ (see BackendServer).
// Every ApiService endpoint, with in-memory state: users and access tokens, points and their
// records, attendance, invitations, QQ service orders, recharges and their pay callback, posts,
// replies, feedback, and the lists read from seed.json. Answers are {"error_code","error","result"};
// JSON keys are the field names of the app's mvp.data and mvp.bean classes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

class Api {
    static final String API = "http://api.example/", PAY = "http://pay.example/";
    static final long DAY = 24L * 3600 * 1000, TOKEN_TTL = 7 * DAY;

    /** A refusal: answered with its code and message. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, String> p;
        final String token;

        Req(Map<String, String> p, String token) {
            this.p = p;
            this.token = token;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class User {
        String id, openid, nickname, avatar, qq = "", inviter = "";
        int scores;
        long vipUntil;
        boolean praised;
        final Set<String> attended = new HashSet<>();
    }

    static final class Token {
        final User user;
        final long issued;
        boolean stale;

        Token(User user, long issued) {
            this.user = user;
            this.issued = issued;
        }
    }

    /** A change of points. */
    static final class Rec {
        User user;
        String kind, title;
        int delta;
        long time;
    }

    static final class Order {
        String id, title;
        int scores;
        User user;
        long time;
    }

    static final class Recharge {
        String id, productId, money, payType, channelId, channelKey, bmobId = "";
        int type, amount, status;
        User user;
        long created, paid;
    }

    static final class Post {
        String tid, type, title, content, nickname, avatar;
        long time;
        final List<Post> replies = new ArrayList<>();
    }

    static final class Feedback {
        User user;
        String content, reply;
        long time, replyTime;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, String> config = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>(), byOpenid = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<Rec> records = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Recharge> recharges = new LinkedHashMap<>();
    private final List<Post> threads = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<String> lqqCalls = new ArrayList<>();
    private final Map<String, String> nextAnswers = new HashMap<>();
    private long clockOffset;
    private int seq = 10000;

    Api() {
        seed = new JsonParser().parse(new InputStreamReader(
                Api.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("config").entrySet()) {
            config.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = user(o.get("openid").getAsString(), o.get("nickname").getAsString(), "");
            u.qq = o.get("qq").getAsString();
            u.scores = o.get("scores").getAsInt();
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("inviter")) {
                bind(byOpenid.get(o.get("openid").getAsString()), users.get(o.get("inviter").getAsString()));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("paid")) {
            JsonObject o = e.getAsJsonObject();
            Recharge c = newRecharge(users.get(o.get("user").getAsString()), product(o.get("product_id").getAsString()));
            c.status = 1;
            c.paid = c.created = now() - o.get("minutes_ago").getAsLong() * 60000;
        }
        long start = now() - 30 * DAY;
        for (JsonElement e : seed.getAsJsonArray("threads")) {
            JsonObject o = e.getAsJsonObject();
            User by = o.has("user") ? users.get(o.get("user").getAsString()) : null;
            Post t = post(by, o.get("type").getAsString(), o.get("title").getAsString(), o.get("content").getAsString());
            t.time = start += 3600000;
            threads.add(t);
            if (o.has("replies")) {
                for (JsonElement re : o.getAsJsonArray("replies")) {
                    JsonObject ro = re.getAsJsonObject();
                    Post reply = post(users.get(ro.get("user").getAsString()), "", "", ro.get("content").getAsString());
                    reply.time = start += 600000;
                    t.replies.add(reply);
                }
            }
        }
        // users and tokens
        on("login", this::login);
        on("refresh_token", this::refreshToken);
        on("userinfo", r -> userInfo(user(r)));
        on("bind_qq", this::bindQQ);
        on("unbind_qq", this::unbindQQ);
        // points
        on("attendance", this::attendance);
        on("attendances", r -> page(select(records, user(r), "attendance"), r, 10, c -> m("scores", str(c.delta), "created_at", fmt(c.time))));
        on("praise", this::praise);
        on("bind_inviter", this::bindInviter);
        on("share_ranks", this::shareRanks);
        on("hot_people", this::hotPeople);
        on("scores", this::scores);
        // QQ services
        on("qq_products", r -> seed.get("sections"));
        on("qq_product_list", this::qqProductList);
        on("order", this::order);
        on("orders", r -> page(select(orders, user(r)), r, 10, o -> m("id", o.id, "title", o.title,
                "scores", str(o.scores), "status", "0", "created_at", fmt(o.time))));
        on("shuoshuo", r -> ofBoundQQ(r, "shuoshuo"));
        on("qq_blogs", r -> ofBoundQQ(r, "blogs"));
        on("lqq", r -> {
            lqqCalls.add(r.s("qq"));
            return "ok";
        });
        // purchases
        on("products", r -> seed.get("products"));
        on("recharge", this::recharge);
        on("first_charge", this::firstCharge);
        on("query_first_charge", this::queryFirstCharge);
        on("pay_notify", r -> {
            if (!markPaid(r.s("order_id")) && !recharges.containsKey(r.s("order_id"))) {
                throw new Refusal(1012, "订单不存在");
            }
            return "success";
        });
        on("update", r -> {
            Recharge c = ownRecharge(r, "id");
            c.bmobId = r.s("bmob_order_id");
            return str(c.status);
        });
        on("query_recharge_result", r -> m("status", str(ownRecharge(r, "order_id").status)));
        on("recharges", this::rechargeList);
        on("broadcasts", this::broadcasts);
        // posts and feedback
        on("threads", this::threadList);
        on("thread", this::thread);
        on("replies", this::replies);
        on("reply", this::reply);
        on("feedbacks", this::feedbackList);
        on("feedback", this::feedback);
        // lists from the seed
        on("config", r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : config.entrySet()) {
                list.add(m("key", e.getKey(), "value", e.getValue()));
            }
            return list;
        });
        on("banners", r -> seed.get("banners"));
        on("qqheadimgcategories", r -> seed.get("head_categories"));
        on("qqwallpapercategories", r -> seed.get("wallpaper_categories"));
        on("qqheadimgs", r -> categoryImages(r, "head_categories", "head"));
        on("qqwallpapers", r -> categoryImages(r, "wallpaper_categories", "wall"));
        on("qqheadimgs_hot", r -> hot(r, "head_categories", "headhot"));
        on("qqwallpapers_hot", r -> hot(r, "wallpaper_categories", "wallhot"));
        on("qqcardimgs", r -> page(numbered("card", seed.get("card_count").getAsInt()), r, 15, u -> m("url", u)));
        on("qzonebackgrounds", r -> page(numbered("zone", seed.get("zone_count").getAsInt()), r, 15, u -> m("url", u)));
        on("qqsignature", r -> page(list(seed.getAsJsonArray("signatures")), r, 15, s -> m("content", s.getAsString())));
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    /** The JSON answer of an endpoint, or null when there is no such endpoint. */
    synchronized String handle(String path, Map<String, String> params, String token) {
        Function<Req, Object> handler = routes.get(path);
        if (handler == null) {
            return null;
        }
        String next = nextAnswers.remove(path);
        if (next != null) {
            return next.isEmpty() ? null : envelope(0, "", new JsonParser().parse(next));
        }
        try {
            return envelope(0, "", handler.apply(new Req(params, token)));
        } catch (Refusal e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    String envelope(int code, String error, Object result) {
        return gson.toJson(m("error_code", code, "error", error, "result", result));
    }

    // ---- users ----

    private Object login(Req r) {
        User u = user(need(r, "openid"), r.s("nickname"), r.s("avatar"));
        return m("id", u.id, "qq", u.qq, "nickname", u.nickname, "avatar", u.avatar, "scores", str(u.scores),
                "vip_deadline", vipDeadline(u), "access_token", issue(u), "inviter", u.inviter);
    }

    private Object refreshToken(Req r) {
        Token old = r.token == null ? null : tokens.remove(r.token);
        if (old == null) {
            throw new Refusal(401, "请先登录");
        }
        return m("access_token", issue(old.user));
    }

    private Object userInfo(User u) {
        int count = 0, earned = 0;
        for (User other : users.values()) {
            count += u.id.equals(other.inviter) ? 1 : 0;
        }
        for (Rec c : select(records, u, "invite")) {
            earned += c.delta;
        }
        return m("qq", u.qq, "nickname", u.nickname, "avatar", u.avatar, "scores", str(u.scores),
                "vip_deadline", vipDeadline(u), "invite_count", str(count), "invite_scores", str(earned));
    }

    private Object bindQQ(Req r) {
        User u = user(r);
        if (!r.s("qq").matches("[1-9][0-9]{4,10}")) {
            throw new Refusal(1000, "QQ号格式不正确");
        }
        u.qq = r.s("qq");
        return "绑定成功";
    }

    private Object unbindQQ(Req r) {
        User u = user(r);
        if (u.qq.isEmpty()) {
            throw new Refusal(1001, "请先绑定QQ号");
        }
        u.qq = "";
        return "解绑成功";
    }

    private User user(String openid, String nickname, String avatar) {
        User u = byOpenid.get(openid);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(users.size() + 1);
            u.openid = openid;
            u.nickname = "用户" + u.id;
            u.avatar = API + "img/avatar-" + u.id + ".png";
            users.put(u.id, u);
            byOpenid.put(openid, u);
        }
        u.nickname = nickname.isEmpty() ? u.nickname : nickname;
        u.avatar = avatar.isEmpty() ? u.avatar : avatar;
        return u;
    }

    /** The user of the request's access token: 401 without a known token, 599 when it is stale. */
    private User user(Req r) {
        Token t = r.token == null ? null : tokens.get(r.token);
        if (t == null) {
            throw new Refusal(401, "请先登录");
        }
        if (t.stale || now() - t.issued > TOKEN_TTL) {
            throw new Refusal(599, "access-token已过期");
        }
        return t.user;
    }

    private String issue(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(u, now()));
        return token;
    }

    private String vipDeadline(User u) {
        return u.vipUntil == 0 ? "" : fmt(u.vipUntil);
    }

    private boolean isVip(User u) {
        return u.vipUntil > now();
    }

    // ---- points ----

    private void credit(User u, int delta, String kind, String title) {
        u.scores += delta;
        Rec c = new Rec();
        c.user = u;
        c.kind = kind;
        c.title = title;
        c.delta = delta;
        c.time = now();
        records.add(c);
    }

    private Object attendance(Req r) {
        User u = user(r);
        if (!u.attended.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(now())))) {
            throw new Refusal(1004, "今天已经签到过了，明天再来吧");
        }
        int scores = cfg(isVip(u) ? "vip_user_attendance_scores" : "common_user_attendance_scores");
        credit(u, scores, "attendance", "每日签到");
        return "签到成功，获得" + scores + "积分";
    }

    private Object praise(Req r) {
        User u = user(r);
        if (u.praised) {
            throw new Refusal(1005, "您已经领取过好评奖励了");
        }
        u.praised = true;
        credit(u, cfg("five_comment"), "praise", "五星好评奖励");
        return "领取成功，获得" + cfg("five_comment") + "积分";
    }

    private Object bindInviter(Req r) {
        User u = user(r);
        User inviter = users.get(r.s("inviter"));
        if (!u.inviter.isEmpty()) {
            throw new Refusal(1006, "您已经绑定过邀请人了");
        } else if (u.id.equals(r.s("inviter"))) {
            throw new Refusal(1007, "不能填写自己的邀请码");
        } else if (inviter == null) {
            throw new Refusal(1008, "邀请码不存在");
        }
        bind(u, inviter);
        return "绑定成功";
    }

    private void bind(User u, User inviter) {
        u.inviter = inviter.id;
        credit(inviter, cfg("invite_friend"), "invite", "邀请好友：" + u.nickname);
        credit(u, cfg("invited_friend"), "invited", "填写邀请码");
    }

    private Object shareRanks(Req r) {
        final Map<User, Integer> count = new HashMap<>();
        for (User u : users.values()) {
            User by = users.get(u.inviter);
            if (by != null && by.qq.length() >= 5) {
                count.put(by, count.containsKey(by) ? count.get(by) + 1 : 1);
            }
        }
        List<User> ranked = new ArrayList<>(count.keySet());
        ranked.sort((a, b) -> count.get(b) - count.get(a));
        List<Object> list = new ArrayList<>();
        for (User u : ranked.subList(0, Math.min(10, ranked.size()))) {
            int earned = 0;
            for (Rec c : select(records, u, "invite")) {
                earned += c.delta;
            }
            list.add(m("avatar", u.avatar, "qq", u.qq, "scores", str(earned)));
        }
        return list;
    }

    private Object hotPeople(Req r) {
        List<User> ranked = new ArrayList<>();
        for (User u : users.values()) {
            if (u.qq.length() >= 5) {
                ranked.add(u);
            }
        }
        ranked.sort((a, b) -> b.scores - a.scores);
        List<Object> list = new ArrayList<>();
        for (User u : ranked.subList(0, Math.min(10, ranked.size()))) {
            list.add(m("avatar", u.avatar, "qq", u.qq, "scores", str(u.scores)));
        }
        return list;
    }

    private Object scores(Req r) {
        User u = user(r);
        String month = r.s("month").isEmpty() ? new SimpleDateFormat("yyyy-MM").format(new Date(now())) : r.s("month");
        List<Object> list = new ArrayList<>();
        for (Rec c : select(records, u)) {
            if (fmt(c.time).startsWith(month + "-")) {
                list.add(m("title", c.title, "scores", (c.delta > 0 ? "+" : "") + c.delta, "created_at", fmt(c.time)));
            }
        }
        return list;
    }

    // ---- QQ services ----

    private Object qqProductList(Req r) {
        JsonElement list = seed.getAsJsonObject("son_products").get(r.s("cheat_id"));
        if (list == null) {
            throw new Refusal(1016, "该业务不存在");
        }
        return list;
    }

    private Object order(Req r) {
        User u = user(r);
        JsonObject product = null, son = null;
        for (JsonElement section : seed.getAsJsonArray("sections")) {
            for (JsonElement p : section.getAsJsonObject().getAsJsonArray("products")) {
                JsonElement sons = seed.getAsJsonObject("son_products").get(p.getAsJsonObject().get("cheat_id").getAsString());
                for (JsonElement s : sons == null ? new JsonArray() : sons.getAsJsonArray()) {
                    if (s.getAsJsonObject().get("id").getAsString().equals(r.s("cpid"))) {
                        product = p.getAsJsonObject();
                        son = s.getAsJsonObject();
                    }
                }
            }
        }
        if (son == null) {
            throw new Refusal(1016, "该业务不存在");
        }
        int type = product.get("type").getAsInt();
        String[][] needed = {{"ssid"}, {"rzid"}, {}, {}, {"ksid"}, {"ksid", "zpid"}, {"qmkg_gqid"}};
        for (String key : needed[type - 1]) {
            if (r.s(key).isEmpty()) {
                throw new Refusal(1000, "请填写完整的下单信息");
            }
        }
        if (type == 4 && u.qq.isEmpty()) {
            throw new Refusal(1001, "请先绑定QQ号");
        }
        if (product.get("vip").getAsInt() == 1 && !isVip(u)) {
            throw new Refusal(1003, "该业务为VIP专享，请先开通VIP");
        }
        int cost = son.get("integral").getAsInt();
        if (u.scores < cost) {
            throw new Refusal(1009, "积分不足，当前余额" + u.scores + "积分，请先获取积分");
        }
        Order o = new Order();
        o.id = "Q" + (++seq);
        o.title = product.get("title").getAsString() + " x" + son.get("num").getAsInt();
        o.scores = cost;
        o.user = u;
        o.time = now();
        orders.add(o);
        credit(u, -cost, "order", "下单：" + o.title);
        return m("id", o.id);
    }

    private Object ofBoundQQ(Req r, String part) {
        User u = user(r);
        if (u.qq.isEmpty()) {
            throw new Refusal(1001, "请先绑定QQ号");
        }
        JsonElement list = seed.getAsJsonObject(part).get(u.qq);
        return list == null ? new JsonArray() : list;
    }

    // ---- purchases ----

    private JsonObject product(String id) {
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A new unpaid recharge. Its pay type is the config value "pay_type" at the time ("youpay" or
     * "71pay"), and its channel is that pay type's channel in the seed. A null product makes the
     * first-charge offer.
     */
    private Recharge newRecharge(User u, JsonObject product) {
        Recharge c = new Recharge();
        c.id = "R" + (++seq);
        c.user = u;
        c.productId = product == null ? "first_charge" : product.get("id").getAsString();
        c.type = product == null ? 3 : product.get("type").getAsInt();
        c.amount = product == null ? 1 : product.get("amount").getAsInt();
        c.money = product == null ? seed.getAsJsonObject("first_charge").get("money").getAsString() : product.get("money").getAsString();
        c.payType = config.containsKey("pay_type") ? config.get("pay_type") : "youpay";
        JsonObject channel = seed.getAsJsonObject("channels").getAsJsonObject(c.payType);
        c.channelId = channel == null ? "" : channel.get("id").getAsString();
        c.channelKey = channel == null ? "" : channel.get("key").getAsString();
        c.created = now();
        recharges.put(c.id, c);
        return c;
    }

    private Object payInfo(Recharge c) {
        return m("id", c.id, "pay", m("type", c.payType, "callback_url", API + "pay_notify?order_id=" + c.id,
                "back_url", PAY + "return.php?orderid=" + c.id, "cpparam", c.user.id),
                "channel", m("id", c.channelId, "key", c.channelKey));
    }

    private Object recharge(Req r) {
        User u = user(r);
        JsonObject product = product(r.s("product_id"));
        if (product == null) {
            throw new Refusal(1010, "商品不存在");
        }
        int money = r.i("money", -1);
        if (money < 1 || money > product.get("money").getAsInt()) {
            throw new Refusal(1011, "支付金额不正确");
        }
        Recharge c = newRecharge(u, product);
        c.money = String.valueOf(money);
        return payInfo(c);
    }

    private boolean hasPaid(User u) {
        for (Recharge c : recharges.values()) {
            if (c.user == u && c.status == 1) {
                return true;
            }
        }
        return false;
    }

    private Object queryFirstCharge(Req r) {
        if (hasPaid(user(r))) {
            throw new Refusal(1013, "您已经参与过首充活动了");
        }
        JsonObject first = seed.getAsJsonObject("first_charge").deepCopy();
        int people = first.get("people_amount").getAsInt();
        for (Recharge c : recharges.values()) {
            people += c.type == 3 && c.status == 1 ? 1 : 0;
        }
        first.addProperty("people_amount", people);
        return first;
    }

    private Object firstCharge(Req r) {
        User u = user(r);
        if (hasPaid(u)) {
            throw new Refusal(1013, "您已经参与过首充活动了");
        }
        return payInfo(newRecharge(u, null));
    }

    /** Marks the recharge paid and credits it; false when it is unknown or already paid. */
    synchronized boolean markPaid(String orderId) {
        Recharge c = recharges.get(orderId);
        if (c == null || c.status == 1) {
            return false;
        }
        c.status = 1;
        c.paid = now();
        if (c.type == 1) {
            credit(c.user, c.amount, "recharge", "购买" + c.amount + "积分");
        } else if (c.type == 2) {
            addVip(c.user, Calendar.MONTH, c.amount);
            if (cfg("vip_month_present_scores") > 0) {
                credit(c.user, c.amount * cfg("vip_month_present_scores"), "recharge", "开通VIP赠送积分");
            }
        } else {
            JsonObject first = seed.getAsJsonObject("first_charge");
            credit(c.user, first.get("scores").getAsInt() + first.get("attach").getAsInt(), "recharge", "首充礼包");
            addVip(c.user, Calendar.DAY_OF_MONTH, first.get("vip").getAsInt());
        }
        return true;
    }

    private void addVip(User u, int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Math.max(u.vipUntil, now()));
        cal.add(field, amount);
        u.vipUntil = cal.getTimeInMillis();
    }

    private Recharge ownRecharge(Req r, String key) {
        User u = user(r);
        Recharge c = recharges.get(r.s(key));
        if (c == null || c.user != u) {
            throw new Refusal(1012, "订单不存在");
        }
        return c;
    }

    private Object rechargeList(Req r) {
        List<Recharge> mine = new ArrayList<>();
        for (Recharge c : select(new ArrayList<>(recharges.values()), user(r))) {
            if (r.s("status").isEmpty() || r.s("status").equals(str(c.status))) {
                mine.add(c);
            }
        }
        return page(mine, r, 10, c -> m("id", c.id, "product_id", c.productId, "money", c.money,
                "status", str(c.status), "created_at", fmt(c.created)));
    }

    private Object broadcasts(Req r) {
        List<Recharge> paid = new ArrayList<>();
        for (Recharge c : recharges.values()) {
            if (c.status == 1) {
                paid.add(c);
            }
        }
        paid.sort((a, b) -> Long.compare(b.paid, a.paid));
        List<String> lines = new ArrayList<>();
        for (Recharge c : paid.subList(0, Math.min(Math.max(0, r.i("count", 10)), paid.size()))) {
            String what = c.type == 1 ? c.amount + "积分" : c.type == 2 ? c.amount + "个月VIP" : "首充礼包";
            lines.add("<font color=\"#ff6a00\">" + c.user.nickname.charAt(0) + "**</font> 购买了" + what);
        }
        return lines;
    }

    /** The pay host's answer for an order: "1" paid, "0" unpaid, "2" wrong sign, "3" no such order. */
    synchronized String payState(String appid, String orderId, String sign) {
        Recharge c = orderId == null ? null : recharges.get(orderId);
        if (c == null) {
            return "3";
        }
        return !md5(appid + orderId + c.channelKey).equalsIgnoreCase(String.valueOf(sign)) ? "2" : str(c.status);
    }

    synchronized String payState(String orderId) {
        Recharge c = orderId == null ? null : recharges.get(orderId);
        return c == null ? "订单不存在" : c.status == 1 ? "已支付" : "待支付";
    }

    // ---- posts and feedback ----

    private Post post(User by, String type, String title, String content) {
        Post t = new Post();
        t.tid = String.valueOf(threads.size() + 1);
        t.type = type;
        t.title = title;
        t.content = content;
        t.nickname = by == null ? "官方公告" : by.nickname;
        t.avatar = by == null ? "" : by.avatar;
        t.time = now();
        return t;
    }

    private Post findThread(Req r) {
        for (Post t : threads) {
            if (t.tid.equals(r.s("thread_id"))) {
                return t;
            }
        }
        throw new Refusal(1015, "帖子不存在");
    }

    private Object threadList(Req r) {
        List<Post> list = new ArrayList<>();
        for (Post t : threads) {
            if (t.type.equals(r.s("type").isEmpty() ? "1" : r.s("type"))) {
                list.add(0, t);
            }
        }
        return page(list, r, 15, t -> m("tid", t.tid, "type", t.type, "title", t.title, "content", t.content,
                "created_at", fmt(t.time), "user", m("avatar", t.avatar, "nickname", t.nickname)));
    }

    private Object thread(Req r) {
        threads.add(post(user(r), "1", "", need(r, "content")));
        return "发布成功";
    }

    private Object replies(Req r) {
        return page(findThread(r).replies, r, 15, t -> m("user", m("avatar", t.avatar, "nickname", t.nickname),
                "content", t.content, "created_at", fmt(t.time)));
    }

    private Object reply(Req r) {
        User u = user(r);
        Post t = findThread(r);
        t.replies.add(post(u, "", "", need(r, "content")));
        return "回复成功";
    }

    private Object feedbackList(Req r) {
        List<Feedback> mine = select(feedbacks, user(r));
        return page(mine, r, 10, f -> m("data", m("avatar", f.user.avatar, "nickname", f.user.nickname,
                "created_at", fmt(f.time), "content", f.content),
                "comment", f.reply == null ? null : m("created_at", fmt(f.replyTime), "content", f.reply)));
    }

    private Object feedback(Req r) {
        Feedback f = new Feedback();
        f.user = user(r);
        f.content = need(r, "content");
        f.time = now();
        feedbacks.add(f);
        return "提交成功";
    }

    // ---- images ----

    private Object categoryImages(Req r, String categories, String prefix) {
        for (JsonElement e : seed.getAsJsonArray(categories)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cate_id").getAsString().equals(r.s("cate_id"))) {
                return page(numbered(prefix + "-" + r.s("cate_id"), c.get("count").getAsInt()), r, 21, u -> m("url", u));
            }
        }
        throw new Refusal(1017, "分类不存在");
    }

    /** Featured groups: group i holds 1 + (5 i mod 9) images and takes the categories in turn. */
    private Object hot(Req r, String categories, String prefix) {
        JsonArray cats = seed.getAsJsonArray(categories);
        List<Object> groups = new ArrayList<>();
        for (int i = 0; i < seed.get("hot_count").getAsInt(); i++) {
            groups.add(m("category", cats.get(i % cats.size()).getAsJsonObject().get("name").getAsString(),
                    "data", numbered(prefix + "-" + (i + 1), 1 + 5 * i % 9)));
        }
        return page(groups, r, 8, g -> g);
    }

    private static List<String> numbered(String prefix, int count) {
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            urls.add(API + "img/" + prefix + "-" + i + ".png");
        }
        return urls;
    }

    // ---- test hooks (through BackendServer) ----

    synchronized void expireTokens() {
        for (Token t : tokens.values()) {
            t.stale = true;
        }
    }

    synchronized String loginToken(String openid, String nickname) {
        return issue(user(openid, nickname, ""));
    }

    synchronized String userIdOf(String openid) {
        User u = byOpenid.get(openid);
        return u == null ? null : u.id;
    }

    synchronized int scoresOf(String openid) {
        User u = byOpenid.get(openid);
        return u == null ? -1 : u.scores;
    }

    synchronized void addScores(String openid, int scores) {
        credit(byOpenid.get(openid), scores, "gift", "系统赠送");
    }

    synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    synchronized void advanceDays(int days) {
        clockOffset += days * DAY;
    }

    synchronized boolean replyFeedback(String content) {
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            if (feedbacks.get(i).reply == null) {
                feedbacks.get(i).reply = content;
                feedbacks.get(i).replyTime = now();
                return true;
            }
        }
        return false;
    }

    synchronized List<String> lqqCalls() {
        return new ArrayList<>(lqqCalls);
    }

    synchronized void answerNext(String path, String result) {
        nextAnswers.put(path, result);
    }

    // ---- helpers ----

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private int cfg(String key) {
        try {
            return Integer.parseInt(config.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String need(Req r, String key) {
        if (r.s(key).isEmpty()) {
            throw new Refusal(1000, key.equals("content") ? "请输入内容" : "缺少参数" + key);
        }
        return r.s(key);
    }

    /** The items of one user, newest first (by the item's "user" and "time" fields), optionally of one kind. */
    private static <T> List<T> select(List<T> all, User u, String... kind) {
        List<T> mine = new ArrayList<>();
        for (T item : all) {
            Object owner = item instanceof Rec ? ((Rec) item).user : item instanceof Order ? ((Order) item).user
                    : item instanceof Recharge ? ((Recharge) item).user : ((Feedback) item).user;
            if (owner == u && (kind.length == 0 || ((Rec) item).kind.equals(kind[0]))) {
                mine.add(0, item);
            }
        }
        return mine;
    }

    /** One page: page counts from 1, a page holds "count" items. */
    private static <T> List<Object> page(List<T> all, Req r, int defCount, Function<T, Object> toJson) {
        long count = Math.max(1, r.i("count", defCount)), from = (Math.max(1, r.i("page", 1)) - 1) * count;
        List<Object> out = new ArrayList<>();
        for (long i = from; i < Math.min(all.size(), from + count); i++) {
            out.add(toJson.apply(all.get((int) i)));
        }
        return out;
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String str(int n) {
        return String.valueOf(n);
    }

    private static String fmt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
