package stubserver;

// Part of the stand-in for the app's backend server: the Shop area's routes (anchors' goods and stock,
// mall orders and their status changes, goods comments with images).
// State: s.data("shop"): "goods" (mgooId -> goods map, from seed key goods), "comments" (mgooId -> list, newest first);
// s.data("orders"): mordId -> order map (mordId, mordNo, museId, mordStatus, mordPrice, ...), read by WalletApi.payOrder,
// which sets mordStatus "2" when paid. Status: "1" to pay, "2" paid, "3" shipped, "4" to review, "5" cancelled,
// "6" deleted, "7" reviewed. The anchor's shipping has no app call: a paid order is shipped SHIP_DELAY ms after
// the buyer first reads it as paid.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopApi {
    static final long SHIP_DELAY = 10000;

    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        Map<String, Object> goods = new LinkedHashMap<>();
        Map<String, List<Map<String, Object>>> comments = new LinkedHashMap<>();
        for (JsonElement e : s.seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> g = new LinkedHashMap<>();
            for (String k : new String[]{"mgooId", "museId", "mgooName", "mgooPrice", "discountPrice", "mgooDescription"})
                g.put(k, o.get(k).getAsString());
            g.put("mgooStockNum", o.get("mgooStockNum").getAsInt());
            List<String> images = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("images")) images.add(i.getAsString());
            g.put("images", images);
            goods.put((String) g.get("mgooId"), g);
            List<Map<String, Object>> list = new ArrayList<>();
            if (o.has("comments")) {
                for (JsonElement c : o.getAsJsonArray("comments")) {
                    JsonObject co = c.getAsJsonObject();
                    List<String> imgs = new ArrayList<>();
                    for (JsonElement i : co.getAsJsonArray("imgList")) imgs.add(i.getAsString());
                    list.add(comment("", co.get("museNickName").getAsString(), co.get("museImage").getAsString(),
                            co.get("content").getAsString(), co.get("creatTime").getAsString(), imgs));
                }
            }
            comments.put((String) g.get("mgooId"), list);
        }
        s.data("shop").put("goods", goods);
        s.data("shop").put("comments", comments);

        s.route("queryMallGoodsPage", req -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object o : goods.values()) {
                Map<String, Object> g = (Map<String, Object>) o;
                if (!g.get("museId").equals(req.param("museId"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mgooId", g.get("mgooId"));
                m.put("mgooName", g.get("mgooName"));
                m.put("mgooImage", firstImage(g));
                m.put("discountPrice", g.get("discountPrice"));
                m.put("mgooPrice", g.get("mgooPrice"));
                m.put("mgooStockNum", String.valueOf(g.get("mgooStockNum")));
                all.add(m);
            }
            return page(all, req.intParam("currentPage", 1), req.intParam("pageSize", 10));
        });
        s.route("queryMallGoodsDetail", req -> {
            Map<String, Object> g = goods(s, req.param("mgooId"));
            List<Map<String, Object>> images = new ArrayList<>();
            for (String i : (List<String>) g.get("images")) images.add(img(i));
            Map<String, Object> gb = new LinkedHashMap<>();
            for (String k : new String[]{"mgooName", "discountPrice", "mgooPrice"}) gb.put(k, g.get(k));
            gb.put("mgooStockNum", String.valueOf(g.get("mgooStockNum")));
            List<Map<String, Object>> list = comments(s, (String) g.get("mgooId"));
            Map<String, Object> first = list.isEmpty()
                    ? comment("", "", "", "", "", new ArrayList<String>()) : list.get(0);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("commentTotal", String.valueOf(list.size()));
            c.put("comment", first);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("goodsImage", images);
            r.put("goods", gb);
            r.put("comment", c);
            return r;
        });
        s.route("queryMgooCommentPage", req -> {
            Map<String, Object> g = goods(s, req.param("mgooId"));
            return page(comments(s, (String) g.get("mgooId")), req.intParam("currentPage", 1), req.intParam("pageSize", 10));
        });
        s.route("toConfirmOrder", req -> {
            Map<String, Object> g = goods(s, req.param("mgooId"));
            int num = count(req, g);
            Map<String, Object> a = null;
            for (Map<String, Object> x : ProfileApi.addresses(s, req.user().museId))
                if (a == null || "1".equals(x.get("msadIsDefault"))) a = x;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("maorAddressId", a == null ? "" : a.get("msadId"));
            r.put("receiverName", a == null ? "" : a.get("msadReceiverName"));
            r.put("mobileNo", a == null ? "" : a.get("msadMobileNo"));
            r.put("address", a == null ? "" : a.get("msadAddrName") + " " + a.get("msadAddr"));
            r.put("mgooName", g.get("mgooName"));
            r.put("mgooImage", firstImage(g));
            r.put("discountPrice", g.get("discountPrice"));
            r.put("modeNum", String.valueOf(num));
            r.put("totalPrice", money(Double.parseDouble((String) g.get("discountPrice")) * num));
            return r;
        });
        s.route("saveMallOrder", req -> {
            Map<String, Object> g = goods(s, req.param("mgooId"));
            int num = count(req, g);
            Map<String, Object> a = null;
            for (Map<String, Object> x : ProfileApi.addresses(s, req.user().museId))
                if (x.get("msadId").equals(req.param("maorAddressId"))) a = x;
            g.put("mgooStockNum", (Integer) g.get("mgooStockNum") - num);
            Map<String, Object> o = new LinkedHashMap<>();
            String id = s.nextId();
            o.put("mordId", id);
            o.put("mordNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            o.put("museId", req.user().museId);
            o.put("mordStatus", "1");
            o.put("mordPrice", money(Double.parseDouble((String) g.get("discountPrice")) * num));
            o.put("mgooId", g.get("mgooId"));
            o.put("mordGoodsNum", String.valueOf(num));
            o.put("maorAddressId", a.get("msadId"));
            o.put("receiverName", a.get("msadReceiverName"));
            o.put("mobileNo", a.get("msadMobileNo"));
            o.put("addrName", a.get("msadAddrName") + " " + a.get("msadAddr"));
            o.put("mordRemark", req.param("mordRemark"));
            o.put("mordCreateTime", now());
            s.data("orders").put(id, o);
            return o;
        });
        // The goods page that the goods detail screen shows in its WebView.
        s.route("getMgooDetail", req -> {
            Map<String, Object> g = goods(s, req.param("mgooId"));
            if (g == null) throw new StubServer.Fail("商品不存在");
            return SettingsApi.page((String) g.get("mgooName"), (String) g.get("mgooDescription"));
        });
        s.route("getMuseOrderBuy", req -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object x : s.data("orders").values()) {
                Map<String, Object> o = (Map<String, Object>) x;
                if (!req.user().museId.equals(o.get("museId")) || "5".equals(o.get("mordStatus")) || "6".equals(o.get("mordStatus")))
                    continue;
                ship(o);
                Map<String, Object> g = goods(s, (String) o.get("mgooId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mordId", o.get("mordId"));
                m.put("mordNo", o.get("mordNo"));
                m.put("image", firstImage(g));
                m.put("mordStatus", o.get("mordStatus"));
                m.put("mgooName", g.get("mgooName"));
                m.put("discountPrice", g.get("discountPrice"));
                m.put("peice", g.get("mgooPrice"));
                m.put("stockNum", String.valueOf(g.get("mgooStockNum")));
                m.put("goodsNum", o.get("mordGoodsNum"));
                all.add(m);
            }
            Collections.reverse(all);
            return page(all, req.intParam("currentPage", 1), req.intParam("pageSize", 10));
        });
        s.route("getOrderDetail", req -> {
            Map<String, Object> o = order(s, req);
            ship(o);
            Map<String, Object> g = goods(s, (String) o.get("mgooId"));
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"addrName", "mobileNo", "mordCreateTime", "mordGoodsNum", "mordId", "mordNo",
                    "mordPrice", "mordRemark", "mordStatus", "receiverName"})
                r.put(k, o.get(k));
            r.put("discountPrice", g.get("discountPrice"));
            r.put("goodImage", firstImage(g));
            r.put("goodName", g.get("mgooName"));
            r.put("goodPrice", g.get("mgooPrice"));
            r.put("goodStockNum", String.valueOf(g.get("mgooStockNum")));
            return r;
        });
        s.route("saveOrderStatus", req -> {
            Map<String, Object> o = order(s, req);
            String to = req.param("status");
            if ("5".equals(to)) {
                Map<String, Object> g = goods(s, (String) o.get("mgooId"));
                g.put("mgooStockNum", (Integer) g.get("mgooStockNum") + Integer.parseInt((String) o.get("mordGoodsNum")));
            }
            o.put("mordStatus", to);
            return null;
        });
        s.route("saveMgooComment", req -> {
            JsonObject c = new JsonParser().parse(req.param("comment")).getAsJsonObject();
            Map<String, Object> o = (Map<String, Object>) s.data("orders").get(c.get("mgcoOrderId").getAsString());
            StubServer.User u = req.user();
            comments(s, (String) o.get("mgooId")).add(0, comment(u.museId, u.nickName, u.image,
                    c.get("mgcoContent").getAsString(), now(), new ArrayList<String>()));
            o.put("mordStatus", "7");
            return null;
        });
    }

    private static Map<String, Object> comment(String museId, String nick, String image, String content, String time, List<String> imgs) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("museId", museId);
        m.put("museNickName", nick);
        m.put("museImage", image);
        m.put("content", content);
        m.put("creatTime", time);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String i : imgs) list.add(img(i));
        m.put("imgList", list);
        return m;
    }

    private static Map<String, Object> img(String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("img", name);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> goods(StubServer s, String mgooId) {
        return (Map<String, Object>) ((Map<String, Object>) s.data("shop").get("goods")).get(mgooId);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(StubServer s, String mgooId) {
        return ((Map<String, List<Map<String, Object>>>) s.data("shop").get("comments")).get(mgooId);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(StubServer s, StubServer.Req req) {
        return (Map<String, Object>) s.data("orders").get(req.param("mordId"));
    }

    private static int count(StubServer.Req req, Map<String, Object> g) {
        int num = req.intParam("modeNum", 0);
        if (num > (Integer) g.get("mgooStockNum")) throw new StubServer.Fail("库存不足");
        return num;
    }

    // The anchor ships a paid order a while after the buyer first sees it paid.
    private static void ship(Map<String, Object> o) {
        if (!"2".equals(o.get("mordStatus"))) return;
        long now = System.currentTimeMillis();
        if (!o.containsKey("shipAt")) o.put("shipAt", now + SHIP_DELAY);
        else if (now >= (Long) o.get("shipAt")) o.put("mordStatus", "3");
    }

    @SuppressWarnings("unchecked")
    private static String firstImage(Map<String, Object> g) {
        List<String> images = (List<String>) g.get("images");
        return images.isEmpty() ? "" : images.get(0);
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("source", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        r.put("size", String.valueOf(all.size()));
        return r;
    }
}
