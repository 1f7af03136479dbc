// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/** Accounts: e-mail codes, registration, login (e-mail and third party), logout, chat and push tokens. */
public class MemberApi {
    public static final String NEED_LOGIN = "请先登录";
    private static final String T = "members";
    private final StubServer s;
    /** access_id -> member id */
    private final Map<String, Object> sessions = new LinkedHashMap<String, Object>();

    MemberApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "member/getEmailVerificationCode", this::sendCode);
        s.route(b + "member/emailRegister", this::register);
        s.route(b + "member/memberCheckCode", r -> s.codeMatches(r.p("email"), r.p("code")) ? ok("验证成功", null) : fail("验证码错误"));
        s.route(b + "member/resetPwd", this::resetPwd);
        s.route(b + "authorize", this::login);
        s.route(b + "member/logout", this::logout);
        s.route(b + "thirdPartyAuthorize", this::thirdLogin);
        s.route(b + "emailAuthorize", this::emailAuthorize);
        s.route(b + "emailAuthorizeBindPassWord", this::bindPassword);
        s.route(b + "common/refreshToken", this::refreshToken);
        s.route(b + "youmeng/updateToken", this::updatePushToken);
    }

    /** The member a given access_id belongs to, or null if unknown. */
    public Map<String, Object> memberByAccess(String accessId) {
        synchronized (s.db) {
            Object id = accessId == null ? null : sessions.get(accessId);
            return id == null ? null : s.db.byId(T, id);
        }
    }

    /** Member with this e-mail, or null. */
    public Map<String, Object> memberByEmail(String email) {
        return email == null || email.isEmpty() ? null : s.db.find(T, "email", email);
    }

    /** Issues a new access_id (and access_token) for the member and returns the login answer map. */
    private Map<String, Object> loginMap(Map<String, Object> m, Req r) {
        String access = StubServer.randomId();
        sessions.put(access, m.get("id"));
        m.put("access_token", StubServer.randomId());
        for (String k : new String[]{"device_id", "device_name", "device_model"})
            if (r.has(k)) m.put(k, r.p(k));
        Object email = m.get("email");
        return map("access_id", access, "email", email == null || "".equals(email) ? "0" : email,
                "nickName", m.get("nickName"), "headImage", m.get("headImage") == null ? "" : m.get("headImage"),
                "access_token", m.get("access_token"));
    }

    private Object sendCode(Req r) {
        String email = r.p("email", "").trim();
        if (email.isEmpty()) return fail("请输入邮箱");
        boolean known = memberByEmail(email) != null;
        if ("forget".equals(r.p("type")) && !known) return fail("该邮箱未注册");
        s.newCode(email, r.p("type", ""));
        return ok("验证码已发送", map("isUser", known ? 1 : 0));
    }

    private Object register(Req r) {
        String email = r.p("email", "").trim();
        if (!s.codeMatches(email, r.p("code"))) return fail("验证码错误");
        if (memberByEmail(email) != null) return fail("该邮箱已注册");
        Map<String, Object> m = s.db.insert(T, map("email", email, "password", r.p("password", ""),
                "nickName", email.contains("@") ? email.substring(0, email.indexOf('@')) : email, "headImage", ""));
        s.consumeCode(email);
        return ok("注册成功", loginMap(m, r));
    }

    private Object resetPwd(Req r) {
        String email = r.p("email", "").trim();
        Map<String, Object> m = memberByEmail(email);
        if (m == null) return fail("该邮箱未注册");
        if (!s.codeMatches(email, r.p("code"))) return fail("验证码错误");
        m.put("password", r.p("password", ""));
        s.consumeCode(email);
        return ok("密码修改成功", null);
    }

    private Object login(Req r) {
        Map<String, Object> m = memberByEmail(r.p("email", "").trim());
        if (m == null) return fail("该邮箱未注册");
        if (!r.p("password", "").equals(m.get("password"))) return fail("密码错误");
        return ok("登录成功", loginMap(m, r));
    }

    private Object logout(Req r) {
        if (memberByAccess(r.p("access_id")) == null) return fail(NEED_LOGIN);
        sessions.remove(r.p("access_id"));
        return ok("退出成功", null);
    }

    private Object thirdLogin(Req r) {
        String type = r.p("loginType", ""), uid = r.p("thirdUserId", "");
        if (uid.isEmpty()) return fail("缺少第三方用户id");
        Map<String, Object> m = null;
        for (Map<String, Object> x : s.db.findAll(T, "thirdUserId", uid))
            if (Store.same(x.get("loginType"), type)) m = x;
        if (m == null)
            m = s.db.insert(T, map("email", null, "password", null, "nickName", r.p("nickName", "用户"),
                    "headImage", r.p("headImg", ""), "loginType", type, "thirdUserId", uid));
        return ok("登录成功", loginMap(m, r));
    }

    private Object emailAuthorize(Req r) {
        Map<String, Object> third = memberByAccess(r.p("access_id"));
        if (third == null) return fail(NEED_LOGIN);
        String email = r.p("email", "").trim();
        if (!s.codeMatches(email, r.p("code"))) return fail("验证码错误");
        Map<String, Object> m = memberByEmail(email);
        if (m == null) return fail("该邮箱未注册");
        if (m != third) {
            m.put("loginType", third.get("loginType"));
            m.put("thirdUserId", third.get("thirdUserId"));
            if (third.get("email") == null || "".equals(third.get("email"))) {
                s.db.remove(T, third);
                for (Iterator<Object> it = sessions.values().iterator(); it.hasNext(); )
                    if (Store.same(it.next(), third.get("id"))) it.remove();
            }
        }
        s.consumeCode(email);
        return ok("登录成功", loginMap(m, r));
    }

    private Object bindPassword(Req r) {
        Map<String, Object> m = memberByAccess(r.p("access_id"));
        if (m == null) return fail(NEED_LOGIN);
        String email = r.p("email", "").trim();
        if (email.isEmpty()) return fail("请输入邮箱");
        Map<String, Object> other = memberByEmail(email);
        if (other != null && other != m) return fail("该邮箱已注册");
        m.put("email", email);
        m.put("password", r.p("password", ""));
        return ok("绑定成功", loginMap(m, r));
    }

    private Object refreshToken(Req r) {
        Map<String, Object> m = memberByAccess(r.p("access_id"));
        if (m == null) return fail(NEED_LOGIN);
        m.put("chatToken", StubServer.randomId());
        return ok(map("token", m.get("chatToken")));
    }

    private Object updatePushToken(Req r) {
        Map<String, Object> m = memberByAccess(r.p("access_id"));
        if (m == null) return fail(NEED_LOGIN);
        m.put("deviceToken", r.p("token", ""));
        m.put("shebei", r.p("shebei", ""));
        return ok("更新成功", null);
    }
}
