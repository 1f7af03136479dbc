// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/** Profile: member info, profile edit, certification, password, member status, feedback and cooperation. */
public class ProfileApi {
    /** Certification status of a member: 1 none, 2 pending, 3 refused, 4 certified. */
    public static final String NOT_CERTIFIED = "1", PENDING = "2";
    private final StubServer s;

    ProfileApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/member/";
        s.route(b + "getMemberInfo", this::memberInfo);
        s.route(b + "updMemberInfo", this::update);
        s.route(b + "getVerificationCode", this::phoneCode);
        s.route(b + "changePwd", this::changePwd);
        s.route(b + "getMyMemberStatus", this::memberStatus);
        s.route(b + "other/getAllInfoList", r -> ok(s.db.table("cooperation")));
        s.route(b + "other/saveAllInfo", this::saveInfo);
    }

    static String status(Map<String, Object> m) {
        Object st = m.get("status");
        return st == null || "".equals(st) ? NOT_CERTIFIED : String.valueOf(st);
    }

    /** Rows of a table that belong to the member (field memberId). */
    private int countOf(String table, Map<String, Object> m) {
        return s.db.findAll(table, "memberId", m.get("id")).size();
    }

    /** The member of an access_id; a member id (a chat partner's user id) is answered too. */
    private Object memberInfo(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) m = s.db.byId("members", r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> adv = s.db.find("advs", "position", "my");
        return ok(map("access_id", r.p("access_id"), "headImage", m.get("headImage") == null ? "" : m.get("headImage"),
                "nickName", m.get("nickName"), "status", status(m),
                "myNkCollectNumber", String.valueOf(countOf(PlaceApi.FAVOURITES, m)),
                "myNkHousingOwnerNumber", String.valueOf(countOf("houses", m) + countOf(PlaceApi.LIFE_POSTS, m)),
                "advInfo", map("imagePath", adv == null ? "" : adv.get("imagePath"))));
    }

    /**
     * One path for the profile (nickname, avatar) and the certification (with the card pictures
     * and a phone code); fields sent blank keep their stored value.
     */
    private Object update(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        boolean certification = r.has("cardNum") || !r.fileUrls("cardFrontImg").isEmpty();
        if (certification) {
            if (!s.codeMatches(r.p("phone", ""), r.p("code"))) return fail("验证码错误");
            if (r.fileUrls("cardFrontImg").isEmpty()) return fail("请上传证件照片");
            s.consumeCode(r.p("phone"));
        }
        for (String k : new String[]{"nickName", "sex", "realName", "phone", "cardType", "cardNum"})
            if (r.has(k)) m.put(k, r.p(k));
        for (String k : new String[]{"headImage", "cardFrontImg", "cardBackImg"})
            if (!r.fileUrls(k).isEmpty()) m.put(k, r.fileUrls(k).get(0));
        if (certification) m.put("status", PENDING);
        return ok(certification ? "提交成功" : "修改成功", null);
    }

    private Object phoneCode(Req r) {
        String phone = r.p("phone", "").trim();
        if (phone.isEmpty()) return fail("请输入手机号");
        s.newCode(phone, "phone");
        return ok("验证码已发送", null);
    }

    private Object changePwd(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        if (!r.p("oldPassword", "").equals(m.get("password"))) return fail("原密码错误");
        if (!r.has("newPassword")) return fail("请输入新密码");
        m.put("password", r.p("newPassword"));
        return ok("修改成功", null);
    }

    /** Certification (isCx) and the member's gold-butler post (a life post of type 5) with its review state. */
    private Object memberStatus(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> keep = null;
        for (Map<String, Object> p : s.db.findAll(PlaceApi.LIFE_POSTS, "memberId", m.get("id")))
            if (Store.same(p.get("lifeType"), 5)) keep = p;
        String keepStatus = keep == null || keep.get("status") == null ? "" : String.valueOf(keep.get("status"));
        return ok(map("goldKeepId", keep == null ? "" : String.valueOf(keep.get("id")), "goldKeepStatus", keepStatus,
                "isGoldKeep", "1".equals(keepStatus) ? "1" : "0", "isCx", status(m),
                "refuseReason", keep == null || keep.get("refuseReason") == null ? "" : keep.get("refuseReason")));
    }

    /** Feedback (type 4), complaints (3, with pictures) and gold-butler applications (2). */
    private Object saveInfo(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        if (!r.has("content")) return fail("请输入内容");
        List<String> images = new ArrayList<String>(r.fileUrls("images"));
        // flag 1: the app sent its one picture twice
        if ("1".equals(r.p("flag")) && images.size() > 1) images = images.subList(0, 1);
        s.db.insert("infos", map("memberId", m.get("id"), "type", r.p("type", ""), "content", r.p("content"),
                "contact", r.p("contact", ""), "phone", r.p("phone", ""), "wechat", r.p("wechat", ""),
                "email", r.p("email", ""), "images", images,
                "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return ok("提交成功", null);
    }
}
