// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.map;
import static server.StubServer.ok;

/** Listings and services on the map. */
public class MapApi {
    /** The status of a published listing (a taken-down one leaves the map). */
    private static final String PUBLISHED = "2";
    private final StubServer s;

    MapApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "main/getHouseMapList", this::houseMap);
        s.route(b + "lifeInfo/getServiceMapList", this::serviceMap);
    }

    private static Double number(Object v) {
        if (v == null || "".equals(v)) return null;
        try {
            return Double.valueOf(String.valueOf(v));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True when the filter is empty or names the value, by its name or its English name. */
    private boolean inPlace(String filter, String table, Object value) {
        if (filter == null || filter.isEmpty()) return true;
        if (value == null) return false;
        Map<String, Object> place = s.db.find(table, "name", value);
        return filter.equals(value) || place != null && filter.equalsIgnoreCase(String.valueOf(place.get("enName")));
    }

    /** The rows of a table that have a place on the map and match the asked place and text. */
    private List<Map<String, Object>> onMap(Req r, List<Map<String, Object>> rows) {
        String search = r.p("searchName", "").trim();
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows)
            if (number(row.get("latitude")) != null && number(row.get("longitude")) != null
                    && inPlace(r.p("nation"), "nations", row.get("nation"))
                    && inPlace(r.p("province"), "provinces", row.get("province"))
                    && inPlace(r.p("city"), "cities", row.get("city"))
                    && (search.isEmpty() || String.valueOf(row.get("title")).contains(search)
                    || String.valueOf(row.get("address")).contains(search)))
                out.add(row);
        return out;
    }

    /** The map's one-letter label of a rent type (合租 is a shared, 分, rental). */
    private static String label(Object rentType) {
        String t = rentType == null ? "" : String.valueOf(rentType);
        if (t.startsWith("合")) return "分";
        return t.isEmpty() ? "" : t.substring(0, 1);
    }

    @SuppressWarnings("unchecked")
    private String image(Map<String, Object> row) {
        Object path = row.get("imagePath");
        List<Object> images = (List<Object>) row.get("housingImages");
        if (path == null && images != null && !images.isEmpty()) path = images.get(0);
        String p = path == null ? "" : String.valueOf(path);
        return p.isEmpty() || p.startsWith("http") ? p : s.baseUrl() + p;
    }

    /** Published listings with a place: type "1" the B&B beds, else the rentals; VIP owners get status "4". */
    private Object houseMap(Req r) {
        boolean beds = "1".equals(r.p("type"));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> h : s.db.table(beds ? "beds" : "houses"))
            if (beds || PUBLISHED.equals(h.get("status"))) rows.add(h);
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> h : onMap(r, rows)) {
            Map<String, Object> owner = s.db.byId("members", h.get("memberId"));
            Object vip = owner == null ? null : owner.get("vStatus");
            out.add(map("id", String.valueOf(h.get("id")), "latitude", number(h.get("latitude")),
                    "longitude", number(h.get("longitude")), "dw", h.get("moneyType") == null ? "" : h.get("moneyType"),
                    "money", h.get("money"), "moneyUnit", h.get("moneyUnit"), "rentType", label(h.get("rentType")),
                    "status", vip == null ? "" : String.valueOf(vip), "title", h.get("title"), "imagePath", image(h)));
        }
        return ok(out);
    }

    /** Life posts with a place, of the asked life type (1 services when none is asked). */
    private Object serviceMap(Req r) {
        String type = r.p("type", "");
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : onMap(r, s.db.findAll(PlaceApi.LIFE_POSTS, "lifeType", type.isEmpty() ? "1" : type)))
            out.add(map("id", String.valueOf(p.get("id")), "title", p.get("title"),
                    "latitude", number(p.get("latitude")), "longitude", number(p.get("longitude"))));
        return ok(out);
    }
}
