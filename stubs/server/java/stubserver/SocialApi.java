package stubserver;

// Part of the stand-in for the app's backend server: the Social area's routes (dynamics with likes and
// comments, follows, friends = mutual follows).

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialApi {

    static final class Dynamic {
        String dyId, museId, content, image, video, time;
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        String bycmId, museId, content, type, rpMuseId;
    }

    static void register(StubServer s) {
        s.route("saveDynamic", req -> {
            String content = req.param("dyContent"), video = req.param("dyUrlVideo");
            if (empty(content) && empty(video)) throw new StubServer.Fail("请输入动态内容");
            Dynamic d = new Dynamic();
            d.dyId = s.nextId();
            d.museId = req.user().museId;
            d.content = content == null ? "" : content;
            d.video = video == null ? "" : video;
            d.image = req.param("dyImage") == null ? "" : req.param("dyImage");
            d.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            dynamics(s).add(0, d);
            return null;
        });
        s.route("getOtherDynamicPage", req -> dynamicPage(s, req));
        s.route("deleteMuseDynamic", req -> {
            Dynamic d = dynamic(s, req.param("dyId"));
            if (!d.museId.equals(req.user().museId)) throw new StubServer.Fail("只能删除自己的动态");
            dynamics(s).remove(d);
            return null;
        });
        s.route("saveDynamicLike", req -> {
            Dynamic d = dynamic(s, req.param("dyId"));
            if (!d.likes.remove(req.user().museId)) d.likes.add(req.user().museId);
            return null;
        });
        s.route("getDynamicLikes", req -> {
            List<Object> list = new ArrayList<>();
            for (String id : dynamic(s, req.param("dyId")).likes) {
                StubServer.User u = s.findUser(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("museId", id);
                m.put("museNickName", u == null ? "" : u.nickName);
                list.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        s.route("saveDynamicComment", req -> {
            Dynamic d = dynamic(s, req.param("dyId"));
            if (empty(req.param("content"))) throw new StubServer.Fail("请输入评论内容");
            String type = req.param("type");
            Comment c = new Comment();
            c.bycmId = s.nextId();
            c.museId = req.user().museId;
            c.content = req.param("content");
            c.type = type;
            c.rpMuseId = "2".equals(type) ? req.param("frMuseId") : d.museId;
            d.comments.add(c);
            return null;
        });
        s.route("deleteDynamicComment", req -> {
            Dynamic d = dynamic(s, req.param("dyId"));
            for (Comment c : d.comments) {
                if (c.bycmId.equals(req.param("bycmId"))) {
                    if (!c.museId.equals(req.user().museId)) throw new StubServer.Fail("只能删除自己的评论");
                    d.comments.remove(c);
                    return null;
                }
            }
            throw new StubServer.Fail("评论不存在");
        });
        s.route("saveMuseFollow", req -> {
            String other = req.param("frMuseId");
            if (other.equals(req.user().museId)) throw new StubServer.Fail("不能关注自己");
            Set<String> mine = follows(s, req.user().museId);
            boolean now = !mine.remove(other);
            if (now) mine.add(other);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("flag", 1);
            out.put("msg", now ? "关注成功" : "已取消关注");
            return new StubServer.Raw(out);
        });
        s.route("getMuseFollow", req -> userPage(s, req, new ArrayList<>(follows(s, req.user().museId))));
        s.route("getMuseFriend", req -> {
            List<String> friends = new ArrayList<>();
            for (String id : follows(s, req.user().museId))
                if (follows(s, id).contains(req.user().museId)) friends.add(id);
            return userPage(s, req, friends);
        });
    }

    private static Map<String, Object> dynamicPage(StubServer s, StubServer.Req req) {
        String viewer = req.user().museId, owner = req.param("frMuseId");
        StubServer.User u = s.findUser(owner);
        if (u == null) throw new StubServer.Fail("用户不存在");
        List<Object> all = new ArrayList<>();
        for (Dynamic d : dynamics(s)) {
            if (!d.museId.equals(owner)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dyId", d.dyId);
            m.put("memberUser", memberUser(u));
            m.put("dyImage", d.image);
            m.put("comments", comments(s, d));
            m.put("dyContent", d.content);
            m.put("dyCreateTime", d.time);
            m.put("isLike", d.likes.contains(viewer) ? "1" : "0");
            all.add(m);
        }
        Map<String, Object> member = memberUser(u);
        member.put("age", age(u.birthday));
        member.put("height", u.height == null ? "" : u.height);
        member.put("weight", u.weight == null ? "" : u.weight);
        member.put("museSignature", u.signature);
        member.put("isFollow", follows(s, viewer).contains(owner) ? "1" : "0");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("source", page(all, req));
        bean.put("pageSize", String.valueOf(all.size()));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("member", member);
        r.put("bean", bean);
        return r;
    }

    private static Map<String, Object> userPage(StubServer s, StubServer.Req req, List<String> ids) {
        List<Object> all = new ArrayList<>();
        for (String id : ids) {
            StubServer.User u = s.findUser(id);
            if (u == null) continue;
            Map<String, Object> m = memberUser(u);
            m.put("museSignature", u.signature);
            all.add(m);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("source", page(all, req));
        r.put("size", String.valueOf(all.size()));
        return r;
    }

    private static List<Object> comments(StubServer s, Dynamic d) {
        List<Object> list = new ArrayList<>();
        for (Comment c : d.comments) {
            StubServer.User u = s.findUser(c.museId), rp = s.findUser(c.rpMuseId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bycmId", c.bycmId);
            m.put("bycmContent", c.content);
            m.put("bysmType", c.type);
            m.put("museId", c.museId);
            m.put("museNickName", u == null ? "" : u.nickName);
            m.put("museNickNameReply", rp == null ? "" : rp.nickName);
            list.add(m);
        }
        return list;
    }

    private static Map<String, Object> memberUser(StubServer.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("museId", u.museId);
        m.put("museNickName", u.nickName);
        m.put("museImage", u.image);
        return m;
    }

    private static List<Object> page(List<Object> all, StubServer.Req req) {
        int size = req.intParam("pageSize", 10), page = Math.max(1, req.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String age(String birthday) {
        if (birthday == null || !birthday.matches("\\d{4}.*")) return "";
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
    }

    private static Dynamic dynamic(StubServer s, String dyId) {
        for (Dynamic d : dynamics(s))
            if (d.dyId.equals(dyId)) return d;
        throw new StubServer.Fail("动态不存在");
    }

    @SuppressWarnings("unchecked")
    static List<Dynamic> dynamics(StubServer s) {
        return (List<Dynamic>) s.data("social").computeIfAbsent("dynamics", k -> new ArrayList<Dynamic>());
    }

    @SuppressWarnings("unchecked")
    static Set<String> follows(StubServer s, String museId) {
        Map<String, Set<String>> all = (Map<String, Set<String>>) s.data("social").computeIfAbsent("follows", k -> new LinkedHashMap<String, Set<String>>());
        return all.computeIfAbsent(museId, k -> new LinkedHashSet<>());
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
