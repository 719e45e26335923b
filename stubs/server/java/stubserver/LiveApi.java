package stubserver;

// Part of the stand-in for the app's backend server: the Live area's routes (ads, rooms, more-lists, search,
// nearby rooms, gifts and consume orders, red packets, live history, anchor applications, can-go-live, chat rooms).
// State in s.data("live"): "rooms" (list of room maps; each owner is a user), "watching" (viewer museId -> roomId),
// "history" (museId -> list of history maps), "applies" (museId -> application map).
// Gift sends are appended to s.data("giftRecords").get("list") and credited to the anchor's giftBalance.
// Application status usceStatus: "0" 未申请, "1" 审核中, "2" 已通过, "3" 未通过 (failureCause).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class LiveApi {
    static void register(StubServer s) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("rooms")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"roomId", "roomName", "roomImage", "type", "roomStatus", "roomUrl", "lat", "lng"})
                r.put(k, o.get(k).getAsString());
            r.put("watchBase", o.get("roomWatchNum").getAsInt());
            r.put("watchers", new HashSet<String>());
            if (o.has("redPacket")) {
                JsonObject p = o.getAsJsonObject("redPacket");
                r.put("redLeft", Double.parseDouble(p.get("total").getAsString()));
                r.put("redCount", p.get("count").getAsInt());
                r.put("redGrabbed", new HashSet<String>());
            }
            JsonObject ow = o.getAsJsonObject("owner");
            StubServer.User u = new StubServer.User();
            u.museId = ow.get("museId").getAsString();
            u.password = "anchor" + u.museId;
            u.nickName = ow.get("nickName").getAsString();
            u.image = ow.get("image").getAsString();
            u.birthday = ow.get("birthday").getAsString();
            s.users.add(u);
            r.put("museId", u.museId);
            rooms.add(r);
        }
        s.data("live").put("rooms", rooms);

        s.route("getAverPage", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("ads")) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), f.getValue().getAsString());
                list.add(m);
            }
            return list;
        });
        s.route("queryRoomIndex", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("listNew", cut(roomsOf(s, "2"), 6));
            r.put("listHot", cut(roomsOf(s, "1"), 6));
            return r;
        });
        s.route("queryRoomMoreList", req ->
                page(roomsOf(s, req.param("type")), req.intParam("currentPage", 1), req.intParam("pageSize", 10), "source", "size"));
        s.route("getSearchByKey", req -> {
            String key = req.param("key") == null ? "" : req.param("key").trim();
            if (key.isEmpty()) throw new StubServer.Fail("请输入搜索内容");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : rooms(s)) {
                StubServer.User o = s.findUser((String) r.get("museId"));
                if (r.get("roomName").toString().contains(key) || (o.nickName != null && o.nickName.contains(key)))
                    found.add(brief(r));
            }
            return page(found, req.intParam("currentPage", 1), req.intParam("pageSize", 10), "sourse", "pageSize");
        });
        s.route("queryRoomList", req -> {
            double[] me = position(req.param("lat"), req.param("lng"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : rooms(s)) {
                StubServer.User o = s.findUser((String) r.get("museId"));
                if (o.museId.equals(req.param("museId")) || r.get("lat").toString().isEmpty()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("roomId", r.get("roomId"));
                m.put("museId", o.museId);
                m.put("roomName", r.get("roomName"));
                m.put("roomStatus", r.get("roomStatus"));
                m.put("distance", String.valueOf(Math.round(metres(me, r.get("lat"), r.get("lng")))));
                m.put("museimage", o.image);
                list.add(m);
            }
            list.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("distance")), Long.parseLong((String) b.get("distance"))));
            return page(list, req.intParam("page", 1), req.intParam("pageSize", 10), "source", "size");
        });
        s.route("getRoomDynamicPage", req -> {
            StubServer.User o = s.findUser((String) room(s, req.param("roomId")).get("museId"));
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("museId", o.museId);
            member.put("museNickName", o.nickName);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("member", member);
            return r;
        });
        s.route("queryRoom", req -> {
            Map<String, Object> room = room(s, req.param("roomId"));
            String viewer = req.param("museId");
            if (viewer != null && s.findUser(viewer) != null) {
                watchers(room).add(viewer);
                watching(s).put(viewer, (String) room.get("roomId"));
            }
            StubServer.User o = s.findUser((String) room.get("museId"));
            Map<String, Object> r = brief(room);
            r.put("roomUrl", room.get("roomUrl"));
            r.put("museId", o.museId);
            r.put("museNickName", o.nickName);
            r.put("museImage", o.image);
            return r;
        });
        s.route("queryGiftList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("gifts")) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), f.getValue().getAsString());
                list.add(m);
            }
            return list;
        });
        s.route("saveConsumOrder", req -> {
            StubServer.User u = req.user();
            JsonObject gift = null;
            for (JsonElement e : s.seed.getAsJsonArray("gifts"))
                if (e.getAsJsonObject().get("rgbaId").getAsString().equals(req.param("giftId"))) gift = e.getAsJsonObject();
            if (gift == null) throw new StubServer.Fail("礼物不存在");
            int number = req.intParam("number", 0);
            if (number <= 0) throw new StubServer.Fail("请输入礼物数量");
            Map<String, Object> room = room(s, req.param("roomId"));
            StubServer.User anchor = s.findUser((String) room.get("museId"));
            double price = Double.parseDouble(gift.get("rgbaImazamox").getAsString()) * number;
            if (u.balance < price) throw new StubServer.Fail("余额不足，请先充值");
            u.balance -= price;
            anchor.giftBalance += price;
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("fromMuseId", u.museId);
            rec.put("toMuseId", anchor.museId);
            rec.put("giftName", gift.get("rgbaName").getAsString());
            rec.put("giftImage", gift.get("rgbaIcon").getAsString());
            rec.put("number", String.valueOf(number));
            rec.put("price", money(price));
            rec.put("time", now());
            giftRecords(s).add(rec);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("mcorId", s.nextId());
            r.put("mcorMuseId", u.museId);
            r.put("mcorOrderNumber", "C" + System.currentTimeMillis());
            r.put("mcorPrice", money(price));
            r.put("mcorType", "1");
            return r;
        });
        s.route("gradRed", req -> {
            StubServer.User u = req.user();
            String roomId = watching(s).get(u.museId);
            if (roomId == null) throw new StubServer.Fail("请先进入直播间");
            Map<String, Object> room = room(s, roomId);
            if (!room.containsKey("redCount")) throw new StubServer.Fail("当前没有红包");
            @SuppressWarnings("unchecked")
            Set<String> grabbed = (Set<String>) room.get("redGrabbed");
            if (grabbed.contains(u.museId)) throw new StubServer.Fail("您已经抢过这个红包了");
            int count = (Integer) room.get("redCount");
            if (count == 0) throw new StubServer.Fail("红包已被抢完");
            double left = (Double) room.get("redLeft");
            double got = count == 1 ? left : Math.floor(left / count * 100) / 100;
            room.put("redLeft", left - got);
            room.put("redCount", count - 1);
            grabbed.add(u.museId);
            u.balance += got;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("money", money(got));
            return r;
        });
        s.route("getMuseHistory", req ->
                page(history(s, req.user().museId), req.intParam("page", 1), req.intParam("pageSize", 10), "source", "size"));
        s.route("deleteMuseHistory", req -> {
            List<Map<String, Object>> list = history(s, req.user().museId);
            for (Map<String, Object> h : list)
                if (h.get("historyId").equals(req.param("historyId"))) {
                    list.remove(h);
                    return null;
                }
            throw new StubServer.Fail("直播记录不存在");
        });
        s.route("seletChat", req -> {
            double[] me = position(req.param("lat"), req.param("lng"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("chatRooms")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("chatId", o.get("chatId").getAsString());
                m.put("roomName", o.get("roomName").getAsString());
                m.put("juli", String.valueOf(Math.round(metres(me, o.get("lat").getAsString(), o.get("lng").getAsString()))));
                m.put("total", o.get("total").getAsString());
                m.put("comment", o.get("comment").getAsString());
                list.add(m);
            }
            list.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("juli")), Long.parseLong((String) b.get("juli"))));
            return page(list, req.intParam("page", 1), req.intParam("pageSize", 10), "source", "size");
        });

        s.route("getAchorApplyStatus", req -> {
            Map<String, Object> a = applies(s).get(req.user().museId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("usceId", a == null ? "" : a.get("usceId"));
            r.put("usceStatus", a == null ? "0" : a.get("usceStatus"));
            r.put("failureCause", a == null ? "" : a.get("failureCause"));
            return r;
        });
        s.route("getAchorApply", req -> {
            Map<String, Object> a = applies(s).get(req.user().museId);
            if (a == null || !a.get("usceId").equals(req.param("usceId"))) throw new StubServer.Fail("申请资料不存在");
            Map<String, Object> r = new LinkedHashMap<>(a);
            r.remove("usceStatus");
            r.remove("failureCause");
            // The region is kept as "cityId,districtId"; the form shows the district's name.
            r.put("usceAddress", areaName(s.seed.getAsJsonArray("areas"), a.get("usceAddress").toString().split(",")[1]));
            return r;
        });
        s.route("saveAchorApply", req -> {
            if (applies(s).containsKey(req.user().museId)) throw new StubServer.Fail("您已提交过申请");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("usceId", s.nextId());
            fillApply(a, req);
            applies(s).put(req.user().museId, a);
            return null;
        });
        s.route("updateAchorApply", req -> {
            Map<String, Object> a = applies(s).get(req.user().museId);
            if (a == null || !a.get("usceId").equals(req.param("usceId"))) throw new StubServer.Fail("申请资料不存在");
            if ("2".equals(a.get("usceStatus"))) throw new StubServer.Fail("您已是认证主播");
            fillApply(a, req);
            return null;
        });
        s.route("queryCanLivingRoom", req -> {
            StubServer.User u = req.user();
            Map<String, Object> a = applies(s).get(u.museId);
            if (a == null || !"2".equals(a.get("usceStatus"))) throw new StubServer.Fail("您还不是认证主播");
            Map<String, Object> room = null;
            for (Map<String, Object> r : rooms(s)) if (r.get("museId").equals(u.museId)) room = r;
            if (room == null) {
                room = new LinkedHashMap<>();
                room.put("roomId", s.nextId());
                room.put("roomName", (u.nickName == null ? a.get("usceRealName") : u.nickName) + "的直播间");
                room.put("roomImage", u.image == null ? "" : u.image);
                room.put("type", "2");
                room.put("roomUrl", "live_" + room.get("roomId") + ".mp4");
                room.put("watchBase", 0);
                room.put("watchers", new HashSet<String>());
                room.put("museId", u.museId);
                rooms(s).add(room);
            }
            room.put("lat", req.param("lat"));
            room.put("lng", req.param("lng"));
            room.put("roomStatus", "1");
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("historyId", s.nextId());
            h.put("roomName", room.get("roomName"));
            h.put("roomImage", room.get("roomImage"));
            h.put("beginTime", now());
            h.put("endTime", "");
            h.put("watchNum", String.valueOf(watchers(room).size()));
            history(s, u.museId).add(0, h);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("roomId", room.get("roomId"));
            r.put("roomName", room.get("roomName"));
            return r;
        });
    }

    private static void fillApply(Map<String, Object> a, StubServer.Req req) {
        for (String k : new String[]{"usceRealName", "usceSex", "usceAge", "uscePhone", "usceAddress", "usceIdentityFace", "usceIdentityBack"}) {
            a.put(k, req.param(k));
        }
        a.put("usceStatus", "1");
        a.put("failureCause", "");
    }

    private static String areaName(JsonArray areas, String aId) {
        if (areas == null) return null;
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("aId").getAsString().equals(aId)) return a.get("aName").getAsString();
            String name = areaName(a.getAsJsonArray("children"), aId);
            if (name != null) return name;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rooms(StubServer s) {
        return (List<Map<String, Object>>) s.data("live").get("rooms");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> watching(StubServer s) {
        return (Map<String, String>) s.data("live").computeIfAbsent("watching", k -> new LinkedHashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> applies(StubServer s) {
        return (Map<String, Map<String, Object>>) s.data("live").computeIfAbsent("applies", k -> new LinkedHashMap<String, Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> history(StubServer s, String museId) {
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>)
                s.data("live").computeIfAbsent("history", k -> new LinkedHashMap<String, List<Map<String, Object>>>());
        return all.computeIfAbsent(museId, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> giftRecords(StubServer s) {
        return (List<Map<String, Object>>) s.data("giftRecords").computeIfAbsent("list", k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> watchers(Map<String, Object> room) {
        return (Set<String>) room.get("watchers");
    }

    private static Map<String, Object> room(StubServer s, String roomId) {
        for (Map<String, Object> r : rooms(s)) if (r.get("roomId").equals(roomId)) return r;
        throw new StubServer.Fail("直播间不存在");
    }

    /** Rooms of one type, most viewers first, in the list-item shape. */
    private static List<Map<String, Object>> roomsOf(StubServer s, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : rooms(s)) if (type.equals(r.get("type"))) list.add(brief(r));
        list.sort((a, b) -> Integer.parseInt((String) b.get("roomWatchNum")) - Integer.parseInt((String) a.get("roomWatchNum")));
        return list;
    }

    private static Map<String, Object> brief(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomId", r.get("roomId"));
        m.put("roomName", r.get("roomName"));
        m.put("roomImage", r.get("roomImage"));
        m.put("roomStatus", r.get("roomStatus"));
        m.put("roomWatchNum", String.valueOf((Integer) r.get("watchBase") + watchers(r).size()));
        return m;
    }

    private static List<Map<String, Object>> cut(List<Map<String, Object>> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int size, String listKey, String totalKey) {
        int from = Math.max(0, (page - 1) * size);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(listKey, from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        r.put(totalKey, String.valueOf(all.size()));
        return r;
    }

    /** The caller's position as sent. */
    private static double[] position(String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (Exception e) {
            throw new StubServer.Fail("无法获取您的位置，请开启定位");
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double[] me, Object lat, Object lng) {
        double la1 = Math.toRadians(me[0]), la2 = Math.toRadians(Double.parseDouble(lat.toString()));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(lng.toString()) - me[1]);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
