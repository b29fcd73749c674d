// Stands in for the app's account/VIP/payment server: accounts, tokens, user info, groups, plans, cards,
// score upgrades, unpaid payment checks and the login/recharge/share pages.
package server;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Accounts come from data/accounts.json (plus those registered), groups (score prices) from groups.json,
 * online plans from plans.json and card codes from cards.json; tokens, scores and VIP expiry are kept per
 * account in memory and reset at each register(). Payment checks answer unpaid unless a test called
 * {@link #markPaid}.
 */
public final class AccountApi {
    public static final class Account {
        public String account, password, userName, avatar;
        public long score, vipStart, vipExpire;
        public double money;
    }

    public static final class Group {
        public int id, days;
        public String name;
        public double price;
    }

    public static final class Card {
        public String card;
        public int days;
    }

    static final Map<String, Account> ACCOUNTS = new HashMap<>();
    static final Map<String, String> TOKENS = new HashMap<>();
    static final Map<String, Card> CARDS = new HashMap<>();
    static final Set<String> PAID = new HashSet<>();
    static List<Group> groups = new ArrayList<>(), plans = new ArrayList<>();

    public static void register(HttpServer http) throws IOException {
        synchronized (ACCOUNTS) {
            ACCOUNTS.clear();
            TOKENS.clear();
            CARDS.clear();
            PAID.clear();
            for (Account a : AccountApi.<List<Account>>read("accounts.json", new TypeToken<List<Account>>() {})) ACCOUNTS.put(a.account, a);
            for (Card c : AccountApi.<List<Card>>read("cards.json", new TypeToken<List<Card>>() {})) CARDS.put(c.card, c);
            groups = read("groups.json", new TypeToken<List<Group>>() {});
            plans = read("plans.json", new TypeToken<List<Group>>() {});
        }
        http.createContext("/api/user/login", handle(AccountApi::login));
        http.createContext("/api/user/register", handle(AccountApi::registerUser));
        http.createContext("/api/user/info", handle(AccountApi::info));
        http.createContext("/api/group/index", handle(p -> list(groups)));
        http.createContext("/api/group/plans", handle(p -> list(plans)));
        http.createContext("/api/group/scoreUpgradeGroup", handle(AccountApi::scoreUpgrade));
        http.createContext("/api/Card/index", handle(AccountApi::card));
        http.createContext("/api/order/check", handle(AccountApi::orderCheck));
        http.createContext("/index/Recharge/submit", page(p -> "<h3>订单待支付</h3><p>金额：" + esc(p.get("money")) + "</p><p>方式："
                + esc(p.get("paytype")) + "</p><p>" + esc(p.get("memo")) + "</p><p>在线支付暂未开通，请联系客服。</p>"));
        http.createContext("/index/user/login.html", page(p -> "<h3>找回密码</h3><p>请联系客服重置密码。</p>"));
        http.createContext("/index/share", page(p -> "<h3>邀请好友</h3><p>扫码下载，一起看。</p>"));
    }

    /** For tests only: the order of account for groupId counts as paid from now on. */
    public static void markPaid(String account, int groupId) {
        synchronized (ACCOUNTS) {
            PAID.add(account + "|" + groupId);
        }
    }

    static Map<String, Object> login(Map<String, String> p) {
        String account = p.getOrDefault("account", ""), password = p.getOrDefault("password", "");
        if (!md5(account + account + password + p.getOrDefault("markCode", "")).equals(p.get("sign"))) return reply(0, "签名错误");
        Account a = ACCOUNTS.get(account);
        if (a == null) return reply(0, "账户不正确");
        if (!a.password.equals(password)) return reply(0, "密码不正确");
        return loggedIn(a, "登录成功");
    }

    static Map<String, Object> registerUser(Map<String, String> p) {
        String account = p.getOrDefault("account", ""), password = p.getOrDefault("password", "");
        if (!md5(account + account + password + p.getOrDefault("markCode", "")).equals(p.get("sign"))) return reply(0, "签名错误");
        if (account.length() < 6 || password.length() < 6) return reply(0, "账号和密码需要6位及以上");
        if (ACCOUNTS.containsKey(account)) return reply(0, "账户已存在");
        Account a = new Account();
        a.account = account;
        a.password = password;
        a.userName = p.getOrDefault("username", account);
        a.avatar = "";
        a.vipStart = a.vipExpire = System.currentTimeMillis() / 1000;
        ACCOUNTS.put(account, a);
        return loggedIn(a, "注册成功");
    }

    static Map<String, Object> info(Map<String, String> p) {
        Account a = user(p);
        return a == null ? expired(p) : withUser(reply(1, "ok"), a, null);
    }

    static Map<String, Object> list(List<Group> items) {
        Map<String, Object> r = reply(1, "ok");
        r.put("data", items);
        return r;
    }

    static Map<String, Object> scoreUpgrade(Map<String, String> p) {
        Account a = user(p);
        if (a == null) return expired(p);
        Group g = group(p.get("groupId"));
        if (g == null) return reply(0, "会员组不存在");
        if (g.price == 9988) return reply(0, "请使用卡密激活");
        if (a.score < g.price) return reply(0, "积分不足");
        a.score -= (long) g.price;
        extendVip(a, g.days);
        return reply(1, "兑换成功");
    }

    static Map<String, Object> card(Map<String, String> p) {
        Account a = user(p);
        if (a == null) return expired(p);
        String code = p.getOrDefault("card", "");
        if (!md5(code).equals(p.get("sign"))) return reply(0, "签名错误");
        Card c = CARDS.remove(code);
        if (c == null) return reply(0, "卡密无效或已使用");
        extendVip(a, c.days);
        return reply(1, "激活成功");
    }

    static Map<String, Object> orderCheck(Map<String, String> p) {
        Account a = user(p);
        if (a == null) return expired(p);
        Group g = group(p.get("groupId"));
        if (g == null || !PAID.remove(a.account + "|" + g.id)) return reply(0, "订单未支付");
        extendVip(a, g.days);
        return reply(1, "升级成功");
    }

    static Account user(Map<String, String> p) {
        String account = TOKENS.get(p.getOrDefault("token", ""));
        return account == null ? null : ACCOUNTS.get(account);
    }

    static Group group(String id) {
        for (List<Group> list : List.of(groups, plans)) {
            for (Group g : list) if (String.valueOf(g.id).equals(id)) return g;
        }
        return null;
    }

    static void extendVip(Account a, int days) {
        long now = System.currentTimeMillis() / 1000;
        if (a.vipExpire < now) {
            a.vipStart = now;
            a.vipExpire = now;
        }
        a.vipExpire += days * 86400L;
    }

    static Map<String, Object> loggedIn(Account a, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, a.account);
        return withUser(reply(1, msg), a, token);
    }

    static Map<String, Object> withUser(Map<String, Object> r, Account a, String token) {
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("userName", a.userName);
        userInfo.put("expireTime", a.vipExpire);
        userInfo.put("scoring", a.score);
        userInfo.put("money", a.money);
        userInfo.put("avatar", a.avatar);
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("startTime", a.vipStart);
        vip.put("expireTime", a.vipExpire);
        vip.put("nickname", a.userName);
        vip.put("avatar", a.avatar);
        Map<String, Object> data = new LinkedHashMap<>();
        if (token != null) data.put("token", token);
        data.put("userInfo", userInfo);
        data.put("vip", vip);
        data.put("info", Map.of("account", Map.of("score", String.valueOf(a.score))));
        r.put("serverTime", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("data", data);
        return r;
    }

    static Map<String, Object> reply(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    /** No token is not logged in; 401 is for a token that this server doesn't know. */
    static Map<String, Object> expired(Map<String, String> p) {
        return p.getOrDefault("token", "").isEmpty() ? reply(0, "请先登录") : reply(401, "token已失效");
    }

    interface Endpoint {
        Object answer(Map<String, String> params);
    }

    static HttpHandler handle(Endpoint endpoint) {
        return exchange -> {
            Map<String, String> p = StubServer.params(exchange);
            String header = exchange.getRequestHeaders().getFirst("token");
            if (header != null && !p.containsKey("token")) p.put("token", header);
            Object body;
            synchronized (ACCOUNTS) {
                body = endpoint.answer(p);
            }
            StubServer.json(exchange, body);
        };
    }

    interface Page {
        String body(Map<String, String> params);
    }

    static HttpHandler page(Page page) {
        return exchange -> {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                    + page.body(StubServer.params(exchange)) + "</body></html>";
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            StubServer.send(exchange, 200, html.getBytes(StandardCharsets.UTF_8));
        };
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T read(String name, TypeToken<T> type) throws IOException {
        String text = new String(Files.readAllBytes(new File(StubServer.DATA, name).toPath()), StandardCharsets.UTF_8);
        return StubServer.GSON.fromJson(text, type.getType());
    }
}
