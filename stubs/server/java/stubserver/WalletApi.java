/*
 * Registers the wallet routes on the given StubServer, each reading the calling user and keeping
 * its state in the User fields balance and giftBalance and in the server's shared data maps for
 * shop orders, recharge orders, bank cards, gift records and a per-user wallet log. Pay type "3"
 * checks the pay password and deducts the price from the balance. Settling a recharge order
 * credits the balance, and settling gifts moves giftBalance into the balance. Each change adds a
 * newest-first log entry, amounts go out as two-decimal strings, and lists are paged ten at a time
 * with their total size.
 */
package stubserver;

// Part of the stand-in for the app's backend server: the Wallet area's routes (balance and its log, recharge orders,
// pay types, paying orders, bank cards, withdrawals, gift records, gift settlement).

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletApi {
    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.route("getMuseEpurse", req -> map("epurse", money(req.user().balance)));
        s.route("getMuseEpurseLog", req -> page(log(s, req.user()), (req.intParam("page", 1) - 1) * PAGE_SIZE));
        s.route("queryAppOrderPayMentType", req -> s.seed.getAsJsonArray("payTypes"));
        s.route("getAlipayInfo", req -> payType(s, "1"));
        s.route("getWxpayInfo", req -> payType(s, "2"));
        s.route("saveEpurseOrder", req -> {
            Map<String, Object> o = map("meorMuseId", req.user().museId);
            o.put("meorOrderNumber", "CZ" + s.nextId());
            o.put("meorPrice", money(Double.parseDouble(req.param("payPrice"))));
            s.data("rechargeOrders").put((String) o.get("meorOrderNumber"), o);
            return o;
        });
        s.route("payOrder", req -> {
            StubServer.User u = req.user();
            Map<String, Object> order = null;
            for (Object o : s.data("orders").values()) {
                Map<String, Object> m = cast(o);
                if (req.param("mordNo").equals(m.get("mordNo"))) order = m;
            }
            Map<String, Object> recharge = cast(s.data("rechargeOrders").get(req.param("mordNo")));
            double price = Double.parseDouble(String.valueOf(order != null ? order.get("mordPrice") : recharge.get("meorPrice")));
            if ("3".equals(req.param("payType"))) {
                if (!req.param("payPassword").equals(u.payPassword)) throw new StubServer.Fail("支付密码错误");
                if (u.balance < price) throw new StubServer.Fail("余额不足");
                u.balance = round(u.balance - price);
                addLog(s, u, "2", price, "购买商品");
            }
            if (order != null) {
                order.put("mordStatus", "2");
            } else {
                recharge.put("paid", req.param("payTime"));
                u.balance = round(u.balance + price);
                addLog(s, u, "1", price, "钱包充值");
            }
            return null;
        });
        s.route("saveMuseBrank", req -> {
            Map<String, Object> c = map("mbanId", s.nextId());
            c.put("mbanName", req.param("bankName"));
            c.put("mbanCard", req.param("cardNo"));
            c.put("memberName", req.param("memberName"));
            c.put("museId", req.user().museId);
            s.data("bankCards").put((String) c.get("mbanId"), c);
            return null;
        });
        s.route("getMuseBrank", req -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Object o : s.data("bankCards").values()) {
                Map<String, Object> c = cast(o);
                if (!req.user().museId.equals(c.get("museId"))) continue;
                Map<String, Object> m = map("mbanId", c.get("mbanId"));
                m.put("mbanName", c.get("mbanName"));
                m.put("mbanCard", c.get("mbanCard"));
                cards.add(m);
            }
            return page(cards, (req.intParam("page", 1) - 1) * PAGE_SIZE);
        });
        s.route("saveWithdraw", req -> {
            StubServer.User u = req.user();
            Map<String, Object> card = cast(s.data("bankCards").get(req.param("mbanId")));
            double price = Double.parseDouble(req.param("price"));
            if (price > u.balance) throw new StubServer.Fail("提现金额不能大于余额");
            u.balance = round(u.balance - price);
            addLog(s, u, "2", price, "提现到" + card.get("mbanName"));
            return null;
        });
        s.route("getGiftRecordIn", req -> gifts(s, req, "toMuseId", "fromMuseId"));
        s.route("getGiftRecordOut", req -> gifts(s, req, "fromMuseId", "toMuseId"));
        s.route("getGiftBalance", req -> map("giftBalance", money(req.user().giftBalance)));
        s.route("saveEpurse", req -> {
            StubServer.User u = req.user();
            if (u.giftBalance <= 0) throw new StubServer.Fail("暂无可结算的礼物");
            double gift = u.giftBalance;
            u.giftBalance = 0;
            u.balance = round(u.balance + gift);
            addLog(s, u, "1", gift, "礼物结算");
            return null;
        });
    }

    /** Gift records of the user on side {@code me}, newest first, from the offset the app sends. */
    private static Object gifts(StubServer s, StubServer.Req req, String me, String other) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> records = cast(s.data("giftRecords").getOrDefault("list", new ArrayList<>()));
        for (Map<String, Object> r : records) {
            if (!req.user().museId.equals(r.get(me))) continue;
            Map<String, Object> m = map("rgbaName", r.get("giftName"));
            m.put("rgbaIcon", r.get("giftImage"));
            m.put("number", r.get("number"));
            m.put("price", r.get("price"));
            m.put("museNickName", s.findUser((String) r.get(other)).nickName);
            m.put("createTime", r.get("time"));
            list.add(0, m);
        }
        return page(list, req.intParam("giftoffset", 0));
    }

    private static JsonElement payType(StubServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("payTypes"))
            if (e.getAsJsonObject().get("optyId").getAsString().equals(id)) return e;
        return null;
    }

    private static List<Map<String, Object>> log(StubServer s, StubServer.User u) {
        return cast(s.data("walletLog").computeIfAbsent(u.museId, k -> new ArrayList<Map<String, Object>>()));
    }

    private static void addLog(StubServer s, StubServer.User u, String direction, double price, String content) {
        Map<String, Object> m = map("meloDirection", direction);
        m.put("meloPrice", money(price));
        m.put("meloContent", content);
        m.put("meloTime", now());
        log(s, u).add(0, m);
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int from) {
        Map<String, Object> m = map("source", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))));
        m.put("size", String.valueOf(all.size()));
        return m;
    }

    private static double round(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static String money(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }
}
