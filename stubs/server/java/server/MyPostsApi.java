// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/**
 * My favourites and my posts: the member's favourite listings (type 1 rentals, 2 B&B beds) and
 * favourite life posts of a lifeType, the member's own life posts of a lifeType and own rental
 * listings, newest first, one page each; and the refresh of one's own life post (a type "2"
 * refreshHouseOwner) that puts it first again.
 */
public class MyPostsApi {
    private static final String[] LISTING_FIELDS = {"imagePath", "title", "bedroomNum", "washroomNum", "houseType", "rentType", "moneyUnit", "money"};
    private final StubServer s;

    MyPostsApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "member/other/getMyHouseCollectList", this::houseFavourites);
        s.route(b + "member/other/getMyLifeCollectList", this::lifeFavourites);
        s.route(b + "member/other/getMyLifePushList", this::myLifePosts);
        s.route(b + "member/other/getMyHousePushList", this::myHouses);
    }

    private static <T> List<T> page(List<T> rows, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageNumber", 1)) - 1) * size;
        List<T> out = new ArrayList<T>();
        for (int i = from; i < rows.size() && i < from + size; i++) out.add(rows.get(i));
        return out;
    }

    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The listing's first picture: a rental's first housingImages entry, or a bed's imagePath. */
    private static String picture(Map<String, Object> h) {
        if (h.get("imagePath") != null) return text(h.get("imagePath"));
        Object images = h.get("housingImages");
        return images instanceof List && !((List<?>) images).isEmpty() ? text(((List<?>) images).get(0)) : "";
    }

    private Object houseFavourites(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        boolean beds = "2".equals(r.p("type"));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> f : s.place.favourites(m.get("id"), beds ? "3" : "2")) {
            Map<String, Object> h = s.db.byId(beds ? "beds" : "houses", f.get("itemId"));
            if (h == null) continue;
            Map<String, Object> row = map("houseId", text(h.get("id")), "type", r.p("type", "1"));
            for (String k : LISTING_FIELDS) row.put(k, text(h.get(k)));
            row.put("imagePath", picture(h));
            rows.add(row);
        }
        return ok(page(rows, r));
    }

    private Object lifeFavourites(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> f : s.place.favourites(m.get("id"), "1")) {
            Map<String, Object> p = s.db.byId(PlaceApi.LIFE_POSTS, f.get("itemId"));
            if (p == null || !Store.same(p.get("lifeType"), r.p("type"))) continue;
            Map<String, Object> row = s.place.lifeListItem(p);
            row.put("type", "4".equals(text(p.get("vStatus"))) ? 1 : 0);
            rows.add(row);
        }
        return ok(page(rows, r));
    }

    private Object myLifePosts(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : s.db.findAll(PlaceApi.LIFE_POSTS, "memberId", m.get("id")))
            if (Store.same(p.get("lifeType"), r.p("type"))) mine.add(p);
        Collections.sort(mine, Comparator.comparing((Map<String, Object> p) -> text(p.get("createDate"))).reversed());
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : page(mine, r)) {
            Map<String, Object> row = s.place.lifeListItem(p);
            row.put("status", text(p.get("status")));
            rows.add(row);
        }
        return ok(rows);
    }

    private Object myHouses(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>(s.db.findAll("houses", "memberId", m.get("id")));
        Collections.sort(mine, Comparator.comparing((Map<String, Object> h) -> text(h.get("updateDate"))).reversed());
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> h : page(mine, r)) {
            Map<String, Object> row = map("id", text(h.get("id")), "status", text(h.get("status")));
            for (String k : LISTING_FIELDS) row.put(k, text(h.get(k)));
            row.put("imagePath", picture(h));
            rows.add(row);
        }
        return ok(rows);
    }

    /** Refresh of one of the member's own life posts (refreshHouseOwner with type "2"): it becomes the newest. */
    Object refreshLifePost(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> p = s.db.byId(PlaceApi.LIFE_POSTS, r.p("houseOwnerId"));
        if (p == null || !Store.same(p.get("memberId"), m.get("id"))) return fail("不是您发布的信息");
        p.put("createDate", PlaceApi.now());
        return ok("刷新成功", null);
    }
}
