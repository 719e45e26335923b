package stubserver;

// Part of the stand-in for the app's backend server: accounts (codes, register, login, forgot password,
// logout, location, IM token, uploads) and the openinstall stats posts (<url>/stats/wakeup, register, events).

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    static void register(StubServer s) {
        s.route("registerCode", req -> {
            String phone = req.param("phone");
            if (phone == null || !phone.matches("\\d{11}")) throw new StubServer.Fail("手机号码格式不正确");
            if (s.userByPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            s.sms(phone);
            return null;
        });
        s.route("appUserRegister", req -> {
            String phone = req.param("museUserName");
            checkCode(s, phone, req.param("museCode"));
            if (s.userByPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            StubServer.User u = new StubServer.User();
            u.museId = s.nextId();
            u.phone = phone;
            u.password = req.param("musePassword");
            u.recommended = req.param("museRecommended");
            u.image = req.param("museImage");
            u.sex = req.param("museSex");
            u.nickName = req.param("museNickName");
            s.users.add(u);
            return null;
        });
        s.route("userLogin", req -> {
            StubServer.User u = s.userByPhone(req.param("museUserName"));
            if (u == null) throw new StubServer.Fail("用户不存在");
            if (!u.password.equals(req.param("musePassword"))) throw new StubServer.Fail("密码错误");
            u.onlineTag = UUID.randomUUID().toString();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("museId", u.museId);
            r.put("museUserName", u.phone);
            r.put("musePassword", u.password);
            r.put("moexOlineTag", u.onlineTag);
            r.put("museNickName", u.nickName);
            r.put("museImage", u.image);
            return r;
        });
        s.route("sendForgetCode", req -> {
            String phone = req.param("phone");
            if (s.userByPhone(phone) == null) throw new StubServer.Fail("该手机号未注册");
            s.sms(phone);
            return null;
        });
        s.route("doForget", req -> {
            String phone = req.param("museUserName");
            StubServer.User u = s.userByPhone(phone);
            if (u == null) throw new StubServer.Fail("用户不存在");
            checkCode(s, phone, req.param("code"));
            u.password = req.param("musePassword");
            return null;
        });
        s.route("updateLoginById", req -> {
            req.user().onlineTag = null;
            return null;
        });
        s.route("saveLatLng", req -> {
            req.user().lng = req.param("lng");
            req.user().lat = req.param("lat");
            return null;
        });
        s.route("getMuseToken", req -> {
            StubServer.User u = req.user();
            if (u.imToken == null) u.imToken = "im-" + u.museId + "-" + UUID.randomUUID();
            return u.imToken;
        });
        s.route("wakeup", req -> stat(s, "wakeup", req.param("url")));
        s.route("register", req -> stat(s, "register", req.param("appData")));
        s.route("events", req -> stat(s, "events", req.param("data")));
        // ResponseUploadUEImg reads state/title at the top level (UEditor style), so this answer is not wrapped.
        s.route("uploadUEImg", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("state", "NO_FILE");
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                String original = f.getKey();
                int dot = original.lastIndexOf('.');
                String name = s.nextId() + UUID.randomUUID().toString().replace("-", "").substring(0, 8)
                        + (dot < 0 ? "" : original.substring(dot));
                s.store(name, f.getValue());
                r.put("state", "SUCCESS");
                r.put("title", name);
                r.put("url", "common/file/download.do?storeFileName=" + name);
                r.put("original", original);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("flag", 1);
            out.put("msg", "操作成功");
            out.putAll(r);
            return new StubServer.Raw(out);
        });
    }

    /** Keeps one stats post in s.data("stats") under its kind and answers what was kept. */
    @SuppressWarnings("unchecked")
    private static String stat(StubServer s, String kind, String value) {
        ((List<String>) s.data("stats").computeIfAbsent(kind, k -> new ArrayList<String>())).add(value);
        return value;
    }

    private static void checkCode(StubServer s, String phone, String code) {
        if (code == null || !code.equals(s.smsCode(phone))) throw new StubServer.Fail("验证码错误");
    }
}
