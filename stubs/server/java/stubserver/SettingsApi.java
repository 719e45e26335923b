package stubserver;

// Part of the stand-in for the app's backend server: the Settings area's routes (contact phone, about page, feedback,
// help list and pages, messages and their pages, login and pay passwords).

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class SettingsApi {
    static void register(StubServer s) {
        s.route("contactInformation", req -> s.seed.get("contactPhone").getAsString());
        s.route("queryProject", req -> page("关于我们", s.seed.get("about").getAsString()));
        s.route("saveFeedBack", req -> {
            String content = req.param("opinionContent");
            if (content == null || content.trim().isEmpty()) throw new StubServer.Fail("请输入内容");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("museId", req.user().museId);
            f.put("opinionTitle", req.param("opinionTitle"));
            f.put("opinionContent", content);
            feedback(s).add(f);
            return null;
        });
        s.route("getHelpList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("helpItems")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("helpId", e.getAsJsonObject().get("helpId").getAsString());
                m.put("helpTitle", e.getAsJsonObject().get("helpTitle").getAsString());
                list.add(m);
            }
            return list;
        });
        s.route("getHelpDetail", req -> {
            for (JsonElement e : s.seed.getAsJsonArray("helpItems")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("helpId").getAsString().equals(req.param("helpId")))
                    return page(h.get("helpTitle").getAsString(), h.get("helpContent").getAsString());
            }
            throw new StubServer.Fail("该问题不存在");
        });
        s.route("getMessagePage", req -> {
            List<Map<String, Object>> all = messages(s);
            int size = Math.max(1, req.intParam("pageSize", 10));
            int from = Math.min(all.size(), (Math.max(1, req.intParam("page", 1)) - 1) * size);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("source", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            r.put("size", String.valueOf(all.size()));
            return r;
        });
        s.route("getMessageDetail", req -> {
            for (Map<String, Object> m : messages(s))
                if (m.get("mesgId").equals(req.param("mesgId")))
                    return page((String) m.get("mesgTitle"), (String) m.get("mesgContent"));
            throw new StubServer.Fail("该消息不存在");
        });
        s.route("isSetPayPwd", req -> req.user().payPassword == null ? "0" : "1");
        s.route("setUserPayPwd", req -> {
            if (req.user().payPassword != null) throw new StubServer.Fail("支付密码已设置");
            req.user().payPassword = payPwd(req.param("musePayPwd"));
            return null;
        });
        s.route("resetPayPwd", req -> {
            StubServer.User u = req.user();
            if (u.payPassword == null) throw new StubServer.Fail("请先设置支付密码");
            if (!u.payPassword.equals(req.param("oldPayPwd"))) throw new StubServer.Fail("原支付密码错误");
            u.payPassword = payPwd(req.param("newPayPwd"));
            return null;
        });
        s.route("forgetUserPayPwd", req -> {
            StubServer.User u = req.user();
            if (!Objects.equals(u.phone, req.param("mobile"))) throw new StubServer.Fail("手机号与当前账号不符");
            String code = req.param("code");
            if (code == null || !code.equals(s.smsCode(u.phone))) throw new StubServer.Fail("验证码错误");
            u.payPassword = payPwd(req.param("musePayPwd"));
            return null;
        });
        // Public call: the app sends no musePassword here, so the old password is the check.
        s.route("resetLoginPwd", req -> {
            StubServer.User u = s.findUser(String.valueOf(req.param("museId")));
            if (u == null || (req.param("museOnlineTag") != null && !req.param("museOnlineTag").equals(u.onlineTag)))
                throw new StubServer.Fail("请先登录");
            if (!u.password.equals(req.param("museOldPwd"))) throw new StubServer.Fail("原密码错误");
            String pwd = req.param("musePwd");
            if (pwd == null || pwd.isEmpty()) throw new StubServer.Fail("请输入新密码");
            u.password = pwd;
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> feedback(StubServer s) {
        return (List<Map<String, Object>>) s.data("settings").computeIfAbsent("feedback", k -> new ArrayList<>());
    }

    // The seed's messages, numbered from 1 in seed order.
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> messages(StubServer s) {
        return (List<Map<String, Object>>) s.data("settings").computeIfAbsent("messages", k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("messages")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mesgId", String.valueOf(list.size() + 1));
                m.put("mesgTitle", o.get("mesgTitle").getAsString());
                m.put("mesgContent", o.get("mesgContent").getAsString());
                m.put("mesgCreateTime", o.get("mesgCreateTime").getAsString());
                list.add(m);
            }
            return list;
        });
    }

    private static String payPwd(String pwd) {
        if (pwd == null || !pwd.matches("\\d{6}")) throw new StubServer.Fail("支付密码为6位数字");
        return pwd;
    }

    static StubServer.Html page(String title, String content) {
        return new StubServer.Html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + content + "</p></body></html>");
    }
}
