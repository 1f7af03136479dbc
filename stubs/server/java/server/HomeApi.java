// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/** Home: banners, rental listings and B&B beds, their details, hosting forms, the owner's listing actions. */
public class HomeApi {
    /** A published listing; a listing taken down gets DOWN and leaves the lists. */
    static final String PUBLISHED = "2", DOWN = "3";
    private static final String[] LIST_FIELDS = {"id", "imagePath", "title", "bedroomNum", "washroomNum", "moneyUnit", "money", "houseType", "rentType"};
    private final StubServer s;

    HomeApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "main/getFirstPageInfo", r -> ok(s.db.table("banners")));
        s.route(b + "main/saveFlexibleHosting", this::saveHosting);
        s.route(b + "main/getHousingOwnerInfoList", this::houses);
        s.route(b + "main/getHousingBedInfoList", this::beds);
        s.route(b + "main/getHousingOwnerDetailById", this::houseDetail);
        s.route(b + "house/refreshHouseOwner", r -> "2".equals(r.p("type")) ? s.myPosts.refreshLifePost(r) : ownerAction(r, r.p("houseOwnerId"), false));
        s.route(b + "member/other/downMyHousePush", r -> ownerAction(r, r.p("houseId"), true));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Object saveHosting(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        if (r.fileUrls("images").isEmpty()) return fail("请选择照片");
        for (String k : new String[]{"descript", "contact", "phone", "otherMethod"})
            if (!r.has(k)) return fail("请填写完整信息");
        s.db.insert("hostings", map("memberId", m.get("id"), "images", new ArrayList<String>(r.fileUrls("images")),
                "descript", r.p("descript"), "contact", r.p("contact"), "phone", r.p("phone"),
                "otherMethod", r.p("otherMethod"), "createDate", now()));
        return ok("提交成功", null);
    }

    /** True when the filter is empty, or names the value itself or its English name in the place tables. */
    private boolean placeMatches(String filter, Object value) {
        if (filter == null || filter.isEmpty()) return true;
        if (value == null) return false;
        if (filter.equals(value)) return true;
        for (String t : new String[]{"nations", "provinces", "cities"}) {
            Map<String, Object> place = s.db.find(t, "name", value);
            if (place != null && filter.equalsIgnoreCase(String.valueOf(place.get("enName")))) return true;
        }
        return false;
    }

    private static boolean textMatches(String search, Map<String, Object> row, String... keys) {
        if (search == null || search.isEmpty()) return true;
        for (String k : keys)
            if (row.get(k) != null && String.valueOf(row.get(k)).contains(search)) return true;
        return false;
    }

    /** Rows of a table in the asked place and text, newest first, cut to the asked page. */
    private List<Map<String, Object>> page(Req r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows)
            if (placeMatches(r.p("nation"), row.get("nation")) && placeMatches(r.p("province"), row.get("province"))
                    && placeMatches(r.p("city"), row.get("city"))
                    && textMatches(r.p("searchName"), row, "title", "address", "city", "county"))
                out.add(row);
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return String.valueOf(b.get("updateDate")).compareTo(String.valueOf(a.get("updateDate")));
            }
        });
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageNumber", 1)) - 1) * size;
        return from >= out.size() ? new ArrayList<Map<String, Object>>() : out.subList(from, Math.min(out.size(), from + size));
    }

    private Object houses(Req r) {
        String type = r.p("rentType", "");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> h : s.db.table("houses"))
            if (PUBLISHED.equals(h.get("status")) && (type.isEmpty() || type.equals(h.get("rentType")) || type.equals(h.get("houseType"))))
                rows.add(h);
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> h : page(r, rows)) {
            Map<String, Object> item = map();
            for (String k : LIST_FIELDS) item.put(k, "imagePath".equals(k) ? firstImage(h) : h.get(k));
            out.add(item);
        }
        return ok(out);
    }

    private Object beds(Req r) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> b : page(r, s.db.table("beds"))) {
            Map<String, Object> item = map();
            item.putAll(b);
            item.put("imagePath", url(b.get("imagePath")));
            out.add(item);
        }
        return ok(out);
    }

    /** An image path of the seed ("files/x.png") as a URL on this server; uploaded ones are URLs already. */
    String url(Object path) {
        String p = path == null ? "" : String.valueOf(path);
        return p.startsWith("http") ? p : s.baseUrl() + p;
    }

    @SuppressWarnings("unchecked")
    private String firstImage(Map<String, Object> h) {
        List<Object> images = (List<Object>) h.get("housingImages");
        return images == null || images.isEmpty() ? "" : url(images.get(0));
    }

    @SuppressWarnings("unchecked")
    private Object houseDetail(Req r) {
        Map<String, Object> h = s.db.byId("houses", r.p("houseOwnerId"));
        if (h == null) return fail("房源不存在");
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        h.put("viewNum", ((Number) (h.get("viewNum") == null ? 0L : h.get("viewNum"))).longValue() + 1);
        Map<String, Object> d = map();
        d.putAll(h);
        List<String> images = new ArrayList<String>();
        if (h.get("housingImages") != null)
            for (Object o : (List<Object>) h.get("housingImages")) images.add(url(o));
        d.put("housingImages", images);
        Map<String, Object> owner = s.db.byId("members", h.get("memberId"));
        d.put("nickName", owner == null ? "" : owner.get("nickName"));
        d.put("headImage", owner == null ? "" : owner.get("headImage"));
        d.put("vStatus", owner == null ? "" : owner.get("vStatus"));
        d.put("isMyPush", m != null && Store.same(m.get("id"), h.get("memberId")) ? 1 : 0);
        d.put("isCololect", m != null && s.place.isFavourite(m.get("id"), "2", h.get("id")) ? "1" : "0");
        List<Map<String, Object>> banners = s.db.table("banners");
        d.put("advInfo", banners.isEmpty() ? map() : banners.get(0));
        if (d.get("facility") == null) d.put("facility", new ArrayList<Object>());
        if (d.get("checkIn") == null) d.put("checkIn", new ArrayList<Object>());
        return ok(d);
    }

    /** Refresh (puts the listing first again) or take down one of the asking member's own listings. */
    private Object ownerAction(Req r, String id, boolean down) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> h = s.db.byId("houses", id);
        if (h == null || !Store.same(h.get("memberId"), m.get("id"))) return fail("不是您发布的房源");
        if (down) {
            h.put("status", DOWN);
            return ok("下架成功", null);
        }
        h.put("updateDate", now());
        return ok("刷新成功", null);
    }
}
