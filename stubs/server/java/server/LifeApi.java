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
            if (!inPlace(row, r, "nations", "nation") || !inPlace(row, r, "provinces", "province") || !inPlace(row, r, "cities", "city")) continue;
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
        for (int i = from; i < found.size() && i < from + size; i++) out.add(s.place.lifeListItem(found.get(i)));
        return out;
    }

    /** True when the request names no place for this field, or the post's place (by either of its names). */
    private boolean inPlace(Map<String, Object> row, Req r, String table, String field) {
        String want = r.p(field, "").trim();
        return want.isEmpty() || placeName(table, want).equals(placeName(table, text(row.get(field)).trim()));
    }

    /** The Chinese name of a place given by its Chinese or English name (the name itself when unknown). */
    private String placeName(String table, String name) {
        for (Map<String, Object> p : s.db.table(table))
            if (name.equalsIgnoreCase(text(p.get("name"))) || name.equalsIgnoreCase(text(p.get("enName")))) return text(p.get("name"));
        return name;
    }

    private Object detail(Req r) {
        Map<String, Object> row = s.db.byId(POSTS, r.p("lifeId"));
        if (row == null) return fail("信息不存在");
        row.put("viewNum", num(row.get("viewNum")) + 1);
        Map<String, Object> m = new LinkedHashMap<String, Object>(row);
        m.putAll(s.place.lifeListItem(row));
        for (String k : new String[]{"Nation", "Province", "City"})
            if (m.get("hid" + k) == null) m.put("hid" + k, text(row.get(k.toLowerCase())));
        m.put("memberId", text(row.get("memberId")));
        Map<String, Object> member = s.members.memberByAccess(r.p("access_id"));
        m.put("isCololect", member != null && s.place.isFavourite(member.get("id"), "1", row.get("id")) ? "1" : "0");
        List<Map<String, Object>> adverts = s.db.table("lifeAdverts");
        m.put("advInfo", adverts.isEmpty() ? map("id", "", "imagePath", "", "title", "", "link", "") : adverts.get(0));
        return ok(m);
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
