// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/** Publishing rental listings and life posts, picture uploads. */
public class PublishApi {
    /** A listing saved as a draft: the owner has it, the lists don't show it. */
    static final String DRAFT = "1";
    /** A published listing (as HomeApi has it): the city's rentals show it. */
    static final String PUBLISHED = "2";
    private static final String[] HOUSE_FIELDS = {"rentType", "title", "nation", "province", "city", "county", "address",
            "houseType", "bedroomNum", "washroomNum", "startDate", "endDate", "money", "moneyType", "moneyUnit", "otherFea",
            "publisherType", "contact", "contactPhone", "wechat", "email", "addContent", "hidNation", "hidProvince",
            "hidCity", "hidMidCity"};
    private final StubServer s;

    PublishApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "house/getZZBasicInfoList", r -> ok(s.db.other.get("houseOptions")));
        s.route(b + "house/saveHouseOwner", r -> saveHouse(r, DRAFT, "保存成功"));
        s.route(b + "house/publishHouseOwner", r -> saveHouse(r, PUBLISHED, "发布成功"));
        s.route(b + "lifeInfo/publishLifeInfo", this::publishLife);
    }

    private static final String[] LIFE_FIELDS = {"title", "content", "contact", "phone", "wechat", "email", "nation",
            "province", "city", "county", "address", "longitude", "latitude", "hidNation", "hidProvince", "hidCity", "hidMidCity"};

    /**
     * A new life post of the asking member, or the member's post lifeId (houseOwnerId from the
     * second-hand form). Its pictures are the URLs imgPaths joins with "@@@" (already uploaded),
     * else the uploaded files. A gold-butler application (lifeType 5) waits for review.
     */
    @SuppressWarnings("unchecked")
    private Object publishLife(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        String lifeType = r.p("lifeType", "");
        if (!Arrays.asList("1", "2", "3", "4", "5").contains(lifeType)) return fail("信息类型错误");
        String id = r.p("lifeId", r.p("houseOwnerId", ""));
        Map<String, Object> p = null;
        if (!id.isEmpty()) {
            p = s.db.byId(PlaceApi.LIFE_POSTS, id);
            if (p == null || !Store.same(p.get("memberId"), m.get("id"))) return fail("不是您发布的信息");
        }
        List<String> images = new ArrayList<String>();
        for (String url : r.p("imgPaths", "").split("@@@"))
            if (!url.trim().isEmpty()) images.add(url.trim());
        if (images.isEmpty()) {
            List<String> uploaded = r.fileUrls("images");
            images.addAll("1".equals(r.p("flag")) && !uploaded.isEmpty() ? uploaded.subList(0, 1) : uploaded);
        }
        if (images.isEmpty() && p != null) images = (List<String>) p.get("images");
        if (!r.has("content")) return fail("请输入内容");
        boolean edit = p != null;
        if (!edit) p = s.db.insert(PlaceApi.LIFE_POSTS, map("memberId", m.get("id"), "lifeType", lifeType, "viewNum", 0L, "vStatus", "1"));
        // An edit keeps the fields the form leaves empty (the place, when none is picked again).
        for (String k : LIFE_FIELDS) if (!edit || r.has(k)) p.put(k, r.p(k, ""));
        p.put("images", images);
        p.put("status", "5".equals(lifeType) ? "0" : "1");
        p.put("createDate", PlaceApi.now());
        return ok("发布成功", null);
    }

    /**
     * A new listing of the asking member, or the member's listing houseOwnerId, from the form's
     * fields. Its pictures are the ones it had that imgs still names, then the uploaded ones
     * (flag=1: the one picture was sent twice).
     */
    private Object saveHouse(Req r, String status, String msg) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> h = null;
        if (r.has("houseOwnerId")) {
            h = s.db.byId("houses", r.p("houseOwnerId"));
            if (h == null || !Store.same(h.get("memberId"), m.get("id"))) return fail("不是您发布的房源");
        }
        List<String> images = new ArrayList<String>();
        for (String url : r.p("imgs", "").split(","))
            if (!url.trim().isEmpty()) images.add(url.trim());
        List<String> uploaded = r.fileUrls("images");
        images.addAll("1".equals(r.p("flag")) && !uploaded.isEmpty() ? uploaded.subList(0, 1) : uploaded);
        if (PUBLISHED.equals(status)) {
            if (images.isEmpty()) return fail("请选择照片");
            if (!r.has("title") || !r.has("city") || !r.has("money")) return fail("请填写完整信息");
        }
        if (h == null) {
            h = s.db.insert("houses", map("memberId", m.get("id"), "viewNum", 0L, "createDate", PlaceApi.now()));
        }
        for (String k : HOUSE_FIELDS) h.put(k, r.p(k, ""));
        h.put("longitude", number(r.p("longitude")));
        h.put("latitude", number(r.p("latitude")));
        h.put("housingImages", images);
        h.put("facility", named("facilities", r.p("facility", "")));
        h.put("checkIn", named("checkIns", r.p("checkIn", "")));
        h.put("status", status);
        h.put("updateDate", PlaceApi.now());
        return ok(msg, null);
    }

    private static Object number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0.0;
        }
    }

    /** The rows ({id, name}) of a table whose ids a comma-separated list names. */
    private List<Map<String, Object>> named(String table, String ids) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (String id : Arrays.asList(ids.split(","))) {
            Map<String, Object> row = s.db.byId(table, id.trim());
            if (row != null) out.add(map("id", String.valueOf(row.get("id")), "name", row.get("name")));
        }
        return out;
    }
}
