package stubserver;

// Part of the stand-in for the app's backend server: the Profile area's routes (member info, areas,
// addresses, detection bookings, recommended users).
// State in s.data("profile"): "addresses" (museId -> list of address maps, at most one with msadIsDefault "1"),
// "bookings" (list of booking maps).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileApi {
    static void register(StubServer s) {
        s.route("queryMemberInfoById", req -> {
            StubServer.User u = req.user();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("museNickName", u.nickName);
            r.put("museImage", u.image);
            r.put("museSex", u.sex);
            r.put("museBirthday", u.birthday);
            r.put("museSignature", u.signature);
            r.put("museAddress", u.address);
            r.put("museAddressName", areaPath(s, u.address));
            r.put("height", u.height);
            r.put("weight", u.weight);
            return r;
        });
        s.route("updateMember", req -> {
            StubServer.User u = req.user();
            String address = req.param("museAddress");
            if (address != null && !address.isEmpty() && find(s.seed.getAsJsonArray("areas"), address) == null)
                throw new StubServer.Fail("地区不存在");
            String nick = req.param("museNickName");
            if (nick != null && nick.trim().isEmpty()) throw new StubServer.Fail("请输入昵称");
            if (nick != null) u.nickName = nick;
            if (address != null) u.address = address;
            if (req.param("museBirthday") != null) u.birthday = req.param("museBirthday");
            if (req.param("museSex") != null) u.sex = req.param("museSex");
            if (req.param("museSignature") != null) u.signature = req.param("museSignature");
            if (req.param("museImage") != null) u.image = req.param("museImage");
            if (req.param("height") != null) u.height = req.param("height");
            if (req.param("weight") != null) u.weight = req.param("weight");
            return null;
        });
        s.route("getAreasFrist", req -> areas(s.seed.getAsJsonArray("areas")));
        s.route("getAreasSecond", req -> children(s, req.param("aId")));
        // aId "0" is the root: the first level.
        s.route("queryAreaCity", req -> children(s, req.param("aId")));

        s.route("mySpreadList", req -> {
            StubServer.User me = req.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (StubServer.User u : s.users) {
                // The register screen asks for the referrer's phone.
                if (me.phone.equals(u.recommended)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("msprPhone", u.phone);
                    // No reward scheme is known: referrals earn no points here.
                    m.put("mgprGetIntegral", "0");
                    m.put("image", u.image);
                    all.add(m);
                }
            }
            return page(all, req.intParam("page", 1), req.intParam("pageSize", 10));
        });

        s.route("addressList", req -> {
            List<Map<String, Object>> list = addresses(s, req.user().museId);
            if (list.isEmpty()) throw new StubServer.Fail("暂无收货地址");
            List<Map<String, Object>> sorted = new ArrayList<>();
            for (Map<String, Object> a : list) if ("1".equals(a.get("msadIsDefault"))) sorted.add(a);
            for (Map<String, Object> a : list) if (!"1".equals(a.get("msadIsDefault"))) sorted.add(a);
            return page(sorted, req.intParam("page", 1), 10);
        });
        s.route("getAddress", req -> address(s, req));
        s.route("saveAddress", req -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("msadId", s.nextId());
            fill(a, req);
            List<Map<String, Object>> list = addresses(s, req.user().museId);
            list.add(a);
            setDefault(list, a, "1".equals(req.param("msadIsDefault")));
            return null;
        });
        s.route("updateAddress", req -> {
            Map<String, Object> a = address(s, req);
            fill(a, req);
            setDefault(addresses(s, req.user().museId), a, "1".equals(req.param("msadIsDefault")));
            return null;
        });
        s.route("deleteAddress", req -> {
            Map<String, Object> a = address(s, req);
            List<Map<String, Object>> list = addresses(s, req.user().museId);
            list.remove(a);
            setDefault(list, null, false);
            return null;
        });

        s.route("getCheckList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("checkPoints")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ckId", e.getAsJsonObject().get("ckId").getAsString());
                m.put("ckName", e.getAsJsonObject().get("ckName").getAsString());
                list.add(m);
            }
            return list;
        });
        s.route("saveCheckReserve", req -> {
            String ckName = null;
            for (JsonElement e : s.seed.getAsJsonArray("checkPoints"))
                if (e.getAsJsonObject().get("ckId").getAsString().equals(req.param("mucrCkId")))
                    ckName = e.getAsJsonObject().get("ckName").getAsString();
            if (ckName == null) throw new StubServer.Fail("请选择检测点");
            String begin = req.param("mucrBeginTime");
            if (begin == null || begin.trim().isEmpty()) throw new StubServer.Fail("请选择预约时间");
            String phone = req.param("mucrPhone");
            String code = req.param("code");
            if (code == null || !code.equals(s.smsCode(phone))) throw new StubServer.Fail("验证码错误");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("museId", req.user().museId);
            b.put("mucrCkId", req.param("mucrCkId"));
            b.put("ckName", ckName);
            b.put("mucrBeginTime", begin);
            b.put("mucrEndTime", req.param("mucrEndTime"));
            b.put("mucrPhone", phone);
            bookings(s).add(b);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> addresses(StubServer s, String museId) {
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>)
                s.data("profile").computeIfAbsent("addresses", k -> new LinkedHashMap<String, List<Map<String, Object>>>());
        return all.computeIfAbsent(museId, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bookings(StubServer s) {
        return (List<Map<String, Object>>) s.data("profile").computeIfAbsent("bookings", k -> new ArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> address(StubServer s, StubServer.Req req) {
        for (Map<String, Object> a : addresses(s, req.user().museId))
            if (a.get("msadId").equals(req.param("msadId"))) return a;
        throw new StubServer.Fail("地址不存在");
    }

    private static void fill(Map<String, Object> a, StubServer.Req req) {
        String[] keys = {"msadReceiverName", "msadMobileNo", "msadAddrName", "msadAddr"};
        for (String k : keys)
            if (req.param(k) == null || req.param(k).trim().isEmpty()) throw new StubServer.Fail("请填写完整的收货信息");
        for (String k : keys) a.put(k, req.param(k));
    }

    // One default: the chosen one, else the one already set, else the first.
    private static void setDefault(List<Map<String, Object>> list, Map<String, Object> chosen, boolean isDefault) {
        Map<String, Object> def = isDefault ? chosen : null;
        for (Map<String, Object> a : list)
            if (def == null && a != chosen && "1".equals(a.get("msadIsDefault"))) def = a;
        if (def == null && !list.isEmpty()) def = list.get(0);
        for (Map<String, Object> a : list) a.put("msadIsDefault", a == def ? "1" : "0");
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("source", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        r.put("size", String.valueOf(all.size()));
        return r;
    }

    private static List<Map<String, Object>> children(StubServer s, String aId) {
        JsonArray top = s.seed.getAsJsonArray("areas");
        if (aId.equals("0")) return areas(top);
        JsonObject a = find(top, aId);
        if (a == null) throw new StubServer.Fail("地区不存在");
        return areas(a.getAsJsonArray("children"));
    }

    private static List<Map<String, Object>> areas(JsonArray list) {
        List<Map<String, Object>> r = new ArrayList<>();
        if (list == null) return r;
        for (JsonElement e : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("aId", e.getAsJsonObject().get("aId").getAsString());
            m.put("aName", e.getAsJsonObject().get("aName").getAsString());
            r.add(m);
        }
        return r;
    }

    private static JsonObject find(JsonArray list, String aId) {
        if (list == null) return null;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("aId").getAsString().equals(aId)) return a;
            JsonObject c = find(a.getAsJsonArray("children"), aId);
            if (c != null) return c;
        }
        return null;
    }

    // Names from the first level down to aId, joined by a space ("广东省 深圳市").
    private static String areaPath(StubServer s, String aId) {
        if (aId == null || aId.isEmpty()) return null;
        List<String> names = new ArrayList<>();
        return path(s.seed.getAsJsonArray("areas"), aId, names) ? String.join(" ", names) : null;
    }

    private static boolean path(JsonArray list, String aId, List<String> names) {
        if (list == null) return false;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            names.add(a.get("aName").getAsString());
            if (a.get("aId").getAsString().equals(aId) || path(a.getAsJsonArray("children"), aId, names)) return true;
            names.remove(names.size() - 1);
        }
        return false;
    }
}
