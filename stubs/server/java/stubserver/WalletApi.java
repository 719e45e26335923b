package stubserver;

// Part of the stand-in for the app's backend server: the Wallet area's routes (balance and its log, recharge orders,
// pay types, paying orders, bank cards, withdrawals, gift records, gift settlement).

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        s.route("queryAppOrderPayMentType", req -> {
            List<Object> types = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("payTypes")) {
                JsonObject t = e.getAsJsonObject();
                Map<String, Object> m = map("optyId", t.get("optyId").getAsString());
                m.put("optyImage", t.get("optyImage").getAsString());
                m.put("optyName", t.get("optyName").getAsString());
                types.add(m);
            }
            return types;
        });
        s.route("getAlipayInfo", req -> payType(s, "1"));
        s.route("getWxpayInfo", req -> payType(s, "2"));
        s.route("saveEpurseOrder", req -> {
            double price = amount(req.param("payPrice"));
            Map<String, Object> o = map("meorId", s.nextId());
            o.put("meorMuseId", req.user().museId);
            o.put("meorOrderNumber", "CZ" + System.currentTimeMillis() + o.get("meorId"));
            o.put("meorPrice", money(price));
            o.put("meorType", "1");
            s.data("rechargeOrders").put((String) o.get("meorOrderNumber"), o);
            return o;
        });
        s.route("payOrder", req -> {
            StubServer.User u = req.user();
            String type = req.param("payType");
            if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) throw new StubServer.Fail("请选择支付方式");
            Map<String, Object> order = null;
            for (Object o : s.data("orders").values()) {
                Map<String, Object> m = cast(o);
                if (String.valueOf(m.get("mordNo")).equals(req.param("mordNo")) && u.museId.equals(String.valueOf(m.get("museId"))))
                    order = m;
            }
            Map<String, Object> recharge = cast(s.data("rechargeOrders").get(req.param("mordNo")));
            if (recharge != null && !u.museId.equals(recharge.get("meorMuseId"))) recharge = null;
            if (order == null && recharge == null) throw new StubServer.Fail("订单不存在");
            if (order != null ? !"1".equals(String.valueOf(order.get("mordStatus"))) : recharge.containsKey("paid"))
                throw new StubServer.Fail("该订单不是待付款状态");
            double price = Double.parseDouble(String.valueOf(order != null ? order.get("mordPrice") : recharge.get("meorPrice")));
            if ("3".equals(type)) {
                if (recharge != null) throw new StubServer.Fail("充值不能使用钱包支付");
                if (u.payPassword == null || u.payPassword.isEmpty()) throw new StubServer.Fail("请先设置支付密码");
                if (!u.payPassword.equals(req.param("payPassword"))) throw new StubServer.Fail("支付密码错误");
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
            String bank = req.param("bankName"), card = req.param("cardNo"), name = req.param("memberName");
            if (empty(bank) || empty(card) || empty(name)) throw new StubServer.Fail("请填写完整的银行卡信息");
            Map<String, Object> c = map("mbanId", s.nextId());
            c.put("mbanName", bank);
            c.put("mbanCard", card);
            c.put("memberName", name);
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
            if (card == null || !u.museId.equals(card.get("museId"))) throw new StubServer.Fail("请选择银行卡");
            double price = amount(req.param("price"));
            if (price > u.balance) throw new StubServer.Fail("提现金额不能大于余额");
            u.balance = round(u.balance - price);
            addLog(s, u, "2", price, "提现到" + card.get("mbanName"));
            Map<String, Object> w = map("mbanId", card.get("mbanId"));
            w.put("museId", u.museId);
            w.put("price", money(price));
            w.put("time", now());
            s.data("withdrawals").put(s.nextId(), w);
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
                if (!req.user().museId.equals(String.valueOf(r.get(me)))) continue;
                StubServer.User u = s.findUser(String.valueOf(r.get(other)));
                Map<String, Object> m = map("rgbaName", r.get("giftName"));
                m.put("rgbaIcon", r.get("giftImage"));
                m.put("number", String.valueOf(r.get("number")));
                m.put("price", String.valueOf(r.get("price")));
                m.put("museNickName", u == null ? "" : u.nickName);
                Object time = r.get("time");
                m.put("createTime", time instanceof Number ? format(new Date(((Number) time).longValue())) : String.valueOf(time));
                list.add(0, m);
        }
        return page(list, Math.max(0, req.intParam("giftoffset", 0)));
    }

    private static Map<String, Object> payType(StubServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("payTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("optyId").getAsString().equals(id)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String key : t.keySet())
                if (!key.equals("optyId") && !key.equals("optyName") && !key.equals("optyImage")) m.put(key, t.get(key).getAsString());
            return m;
        }
        throw new StubServer.Fail("暂不支持该支付方式");
    }

    private static List<Map<String, Object>> log(StubServer s, StubServer.User u) {
        Object l = s.data("walletLog").get(u.museId);
        if (l == null) s.data("walletLog").put(u.museId, l = new ArrayList<Map<String, Object>>());
        return cast(l);
    }

    private static void addLog(StubServer s, StubServer.User u, String direction, double price, String content) {
        Map<String, Object> m = map("meloId", s.nextId());
        m.put("meloDirection", direction);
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

    private static double amount(String text) {
        try {
            double d = Double.parseDouble(text.trim());
            if (d > 0 && BigDecimal.valueOf(d).scale() <= 2) return d;
        } catch (Exception ignored) {
        }
        throw new StubServer.Fail("请输入正确的金额");
    }

    private static double round(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static String money(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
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
