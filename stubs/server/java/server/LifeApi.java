// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/**
 * Life posts: the life tab's services, detail, butlers, deleting one's own posts. Posts are rows of
 * the "lifePosts" table (lifeType 1 service, 2 second-hand, 3 roommates, 4 mutual help, 5 butler);
 * the life tab's banners are "lifeLunbo", the advert under a post is the first of "lifeAdverts".
 */
public class LifeApi {
    static final String POSTS = "lifePosts";
    private final StubServer s;

    LifeApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "lifeInfo/getLifeFirstPageInfo", r -> ok(map("lunbo", s.db.table("lifeLunbo"), "serviceList", page(r, "1"))));
        s.route(b + "lifeInfo/getSearchKeeperInfo", r -> ok(map("serviceList", page(r, "5"))));
        s.route(b + "lifeInfo/getLifeDetailById", this::detail);
        s.route(b + "member/other/delMyLifeAndHousePush", this::delete);
    }

    /** The posts of a type in the asked place whose title or text holds searchName, newest first, one page. */
    public List<Map<String, Object>> page(Req r, String lifeType) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        String search = r.p("searchName", "");
        for (Map<String, Object> row : s.db.findAll(POSTS, "lifeType", lifeType)) {
            if (!inPlace(row, r)) continue;
            if (!search.isEmpty() && !(text(row.get("title")).contains(search) || text(row.get("content")).contains(search))) continue;
            found.add(row);
        }
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int c = text(b.get("createDate")).compareTo(text(a.get("createDate")));
                return c != 0 ? c : Long.compare(num(b.get("id")), num(a.get("id")));
            }
        });
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageNumber", 1)) - 1) * size;
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (int i = from; i < found.size() && i < from + size; i++) out.add(item(found.get(i)));
        return out;
    }

    /** True when each of nation, province and city that the request names is the post's. */
    static boolean inPlace(Map<String, Object> row, Req r) {
        for (String k : new String[]{"nation", "province", "city"}) {
            String want = r.p(k, "").trim();
            if (!want.isEmpty() && !want.equalsIgnoreCase(text(row.get(k)).trim())) return false;
        }
        return true;
    }

    /** A post as the lists show it, with its poster's name and picture. */
    Map<String, Object> item(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<String, Object>(row);
        Map<String, Object> member = s.db.byId("members", row.get("memberId"));
        if (m.get("nickName") == null) m.put("nickName", member == null ? "" : member.get("nickName"));
        if (m.get("headImage") == null) m.put("headImage", member == null ? "" : member.get("headImage"));
        if (m.get("images") == null) m.put("images", new ArrayList<String>());
        m.put("id", text(row.get("id")));
        return m;
    }

    private Object detail(Req r) {
        Map<String, Object> row = s.db.byId(POSTS, r.p("lifeId"));
        if (row == null) return fail("信息不存在");
        row.put("viewNum", num(row.get("viewNum")) + 1);
        Map<String, Object> m = item(row);
        m.put("hidNation", text(row.get("nation")));
        m.put("hidProvince", text(row.get("province")));
        m.put("hidCity", text(row.get("city")));
        m.put("memberId", text(row.get("memberId")));
        Map<String, Object> member = s.members.memberByAccess(r.p("access_id"));
        m.put("isCololect", member != null && collected(member.get("id"), row.get("id")) ? "1" : "0");
        List<Map<String, Object>> adverts = s.db.table("lifeAdverts");
        m.put("advInfo", adverts.isEmpty() ? map("id", "", "imagePath", "", "title", "", "link", "") : adverts.get(0));
        return ok(m);
    }

    /** Whether the member keeps this life post (favourite type "1") among the favourites. */
    private boolean collected(Object memberId, Object lifeId) {
        for (Map<String, Object> f : s.db.findAll("favourites", "itemId", lifeId))
            if (Store.same(f.get("memberId"), memberId) && Store.same(f.get("type"), "1")) return true;
        return false;
    }

    /** Deletes a life post (type "2") of the asking member. */
    private Object delete(Req r) {
        Map<String, Object> member = s.members.memberByAccess(r.p("access_id"));
        if (member == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> row = "2".equals(r.p("type")) ? s.db.byId(POSTS, r.p("itemId")) : null;
        if (row == null) return fail("信息不存在");
        if (!Store.same(row.get("memberId"), member.get("id"))) return fail("只能删除自己发布的信息");
        s.db.remove(POSTS, row);
        return ok("删除成功", null);
    }

    static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static long num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(text(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
