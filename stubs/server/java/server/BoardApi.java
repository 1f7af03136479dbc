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

/**
 * Overseas board: the posts are the life posts of lifeType 4 (mutual help), with comments and
 * replies (table boardComments; a reply has parentId, the comment whose thread it joins, and
 * beMemberId, the member it answers). My messages are the replies that answer me. Also the
 * member's system notices (table notices).
 */
public class BoardApi {
    private static final String POSTS = "lifePosts", COMMENTS = "boardComments", NOTICES = "notices";
    private final StubServer s;

    BoardApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "lifeInfo/getOverSeaList", this::posts);
        s.route(b + "lifeInfo/getOverSeaCommentList", this::comments);
        s.route(b + "lifeInfo/comment", this::comment);
        s.route(b + "lifeInfo/reply", this::reply);
        s.route(b + "lifeInfo/getMyMsgList", this::myMessages);
        s.route(b + "member/other/getMyCommentList", this::myComments);
        s.route(b + "member/other/deleteMyComment", this::deleteComment);
        s.route(b + "member/other/getMyNoticeList", this::notices);
        s.route(b + "member/other/delMyNotice", this::deleteNotice);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Rows newest first (highest id first). */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>(rows);
        out.sort((a, b) -> Long.compare(id(b), id(a)));
        return out;
    }

    private static long id(Map<String, Object> row) {
        try {
            return Long.parseLong(String.valueOf(row.get("id")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The page asked for (pageNumber from 1, pageSize default 10). */
    private static <T> List<T> page(List<T> rows, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageNumber", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private Map<String, Object> member(Object memberId) {
        Map<String, Object> m = s.db.byId("members", memberId);
        return m == null ? map() : m;
    }

    private Map<String, Object> post(String id) {
        Map<String, Object> p = s.db.byId(POSTS, id);
        return p != null && Store.same(p.get("lifeType"), 4) ? p : null;
    }

    /** An empty filter matches every post. */
    private static boolean matches(Map<String, Object> post, Req r, String key) {
        return !r.has(key) || r.p(key).equals(str(post.get(key)));
    }

    private Object posts(Req r) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : newestFirst(s.db.findAll(POSTS, "lifeType", 4)))
            if (matches(p, r, "nation") && matches(p, r, "province") && matches(p, r, "city")) rows.add(p);
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> p : page(rows, r)) {
            Map<String, Object> m = member(p.get("memberId"));
            out.add(map("id", str(p.get("id")), "nickName", p.containsKey("nickName") ? p.get("nickName") : m.get("nickName"),
                    "headImage", str(p.containsKey("headImage") ? p.get("headImage") : m.get("headImage")),
                    "createDate", str(p.get("createDate")), "content", str(p.get("content")),
                    "images", p.get("images") instanceof List ? p.get("images") : new ArrayList<Object>(),
                    "commentNum", s.db.findAll(COMMENTS, "overSeaId", p.get("id")).size()));
        }
        return ok(out);
    }

    private Map<String, Object> commentRow(Map<String, Object> c) {
        Map<String, Object> m = member(c.get("memberId"));
        return map("id", str(c.get("id")), "memberId", str(c.get("memberId")), "nickName", m.get("nickName"),
                "headImage", str(m.get("headImage")), "content", c.get("content"), "createDate", c.get("createDate"),
                "beMemberName", c.get("parentId") == null ? "" : member(c.get("beMemberId")).get("nickName"));
    }

    /** Comments oldest first, each followed by the replies in its thread. */
    private Object comments(Req r) {
        List<Map<String, Object>> all = s.db.findAll(COMMENTS, "overSeaId", r.p("overSeaId"));
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> c : all) {
            if (c.get("parentId") != null) continue;
            rows.add(commentRow(c));
            for (Map<String, Object> reply : all)
                if (Store.same(reply.get("parentId"), c.get("id"))) rows.add(commentRow(reply));
        }
        return ok(page(rows, r));
    }

    private Object comment(Req r) {
        Map<String, Object> me = s.members.memberByAccess(r.p("access_id"));
        if (me == null) return fail(MemberApi.NEED_LOGIN);
        if (post(r.p("overSeaId")) == null) return fail("该信息不存在");
        if (r.p("content", "").trim().isEmpty()) return fail("请输入评论内容");
        s.db.insert(COMMENTS, map("overSeaId", r.p("overSeaId"), "memberId", me.get("id"), "content", r.p("content"),
                "createDate", now()));
        return ok("评论成功", null);
    }

    /**
     * A reply joins the thread of the comment or reply it answers: the one on the post by bMemberId
     * with the text beContent, else any one there with that text.
     */
    private Object reply(Req r) {
        Map<String, Object> me = s.members.memberByAccess(r.p("access_id"));
        if (me == null) return fail(MemberApi.NEED_LOGIN);
        if (post(r.p("overSeaId")) == null) return fail("该信息不存在");
        if (r.p("content", "").trim().isEmpty()) return fail("请输入评论内容");
        Map<String, Object> answered = null;
        for (Map<String, Object> c : s.db.findAll(COMMENTS, "overSeaId", r.p("overSeaId"))) {
            if (!str(c.get("content")).equals(r.p("beContent"))) continue;
            if (answered == null || Store.same(c.get("memberId"), r.p("bMemberId"))) answered = c;
        }
        if (answered == null) return fail("评论不存在");
        Object thread = answered.get("parentId") == null ? answered.get("id") : answered.get("parentId");
        s.db.insert(COMMENTS, map("overSeaId", r.p("overSeaId"), "memberId", me.get("id"), "content", r.p("content"),
                "createDate", now(), "parentId", thread, "beMemberId", r.p("bMemberId", str(answered.get("memberId"))),
                "beContent", r.p("beContent")));
        return ok("回复成功", null);
    }

    /** Replies that answer me; id is the post they were made on. */
    private Object myMessages(Req r) {
        Map<String, Object> me = s.members.memberByAccess(r.p("access_id"));
        if (me == null) return fail(MemberApi.NEED_LOGIN);
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> c : page(newestFirst(s.db.findAll(COMMENTS, "beMemberId", me.get("id"))), r)) {
            Map<String, Object> m = member(c.get("memberId"));
            rows.add(map("id", str(c.get("overSeaId")), "memberId", str(c.get("memberId")), "nickName", m.get("nickName"),
                    "headImage", str(m.get("headImage")), "content", c.get("content"), "beContent", c.get("beContent"),
                    "createDate", c.get("createDate")));
        }
        return ok(rows);
    }

    private Object myComments(Req r) {
        Map<String, Object> me = s.members.memberByAccess(r.p("access_id"));
        if (me == null) return fail(MemberApi.NEED_LOGIN);
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> c : page(newestFirst(s.db.findAll(COMMENTS, "memberId", me.get("id"))), r)) {
            Map<String, Object> p = s.db.byId(POSTS, c.get("overSeaId"));
            rows.add(map("id", str(c.get("id")), "content", c.get("content"), "createDate", c.get("createDate"),
                    "overSeaContent", p == null ? "" : str(p.get("content"))));
        }
        return ok(rows);
    }

    /** Deletes the member's own comment, and the replies in its thread. */
    private Object deleteComment(Req r) {
        Map<String, Object> me = s.members.memberByAccess(r.p("access_id"));
        if (me == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> c = s.db.byId(COMMENTS, r.p("commentId"));
        if (c == null || !Store.same(c.get("memberId"), me.get("id"))) return fail("评论不存在");
        s.db.remove(COMMENTS, c);
        for (Map<String, Object> reply : s.db.findAll(COMMENTS, "parentId", c.get("id"))) s.db.remove(COMMENTS, reply);
        return ok("删除成功", null);
    }

    /** The member's notices, newest first; unRead 1 until a list is asked with isIn 1. */
    private Object notices(Req r) {
        Map<String, Object> me = s.members.memberByAccess(r.p("access_id"));
        if (me == null) return fail(MemberApi.NEED_LOGIN);
        List<Map<String, Object>> mine = newestFirst(s.db.findAll(NOTICES, "memberId", me.get("id")));
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> n : page(mine, r))
            rows.add(map("id", str(n.get("id")), "content", n.get("content"), "createDate", n.get("createDate"),
                    "unRead", Store.same(n.get("read"), true) ? 0 : 1));
        if ("1".equals(r.p("isIn"))) for (Map<String, Object> n : mine) n.put("read", true);
        return ok(rows);
    }

    private Object deleteNotice(Req r) {
        Map<String, Object> me = s.members.memberByAccess(r.p("access_id"));
        if (me == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> n = s.db.byId(NOTICES, r.p("noticeId"));
        if (n == null || !Store.same(n.get("memberId"), me.get("id"))) return fail("消息不存在");
        s.db.remove(NOTICES, n);
        return ok("删除成功", null);
    }
}
