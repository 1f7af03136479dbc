// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/** Places (nations, provinces, cities), geocoding and address predictions, favourites and the life posts' list. */
public class PlaceApi {
    public static final String FAVOURITES = "favourites";
    public static final String LIFE_POSTS = "lifePosts";
    private final StubServer s;

    PlaceApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "common/getAllNation", r -> ok(idNames(s.db.table("nations"))));
        s.route(b + "common/getAllProvince", r -> ok(idNames(s.db.findAll("provinces", "nationId", r.p("nationId")))));
        s.route(b + "common/getCityByProvinceId", this::citiesOfNation);
        s.route(b + "common/getMapLatAndLng", this::geocode);
        s.route(b + "common/getMapReturnInfo", this::predictions);
        s.route(b + "common/getMapAddressLatAndLng", this::reverseGeocode);
        s.route(b + "main/collectOrDisCollect", this::toggleFavourite);
        s.route(b + "lifeInfo/getOtherLifeList", this::otherLifeList);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static List<Map<String, Object>> idNames(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) out.add(map("id", String.valueOf(row.get("id")), "name", row.get("name")));
        return out;
    }

    // ---- places ----

    /**
     * The cities of a nation (param provinceId carries the nation id): hot cities and the list by pinyin.
     * A province's id (the seed keeps the two apart) gets that province's cities, as id and name.
     */
    private Object citiesOfNation(Req r) {
        if (s.db.byId("nations", r.p("provinceId")) == null) return ok(idNames(s.db.findAll("cities", "provinceId", r.p("provinceId"))));
        List<Map<String, Object>> hot = new ArrayList<Map<String, Object>>(), all = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : s.db.findAll("provinces", "nationId", r.p("provinceId")))
            for (Map<String, Object> c : s.db.findAll("cities", "provinceId", p.get("id"))) {
                all.add(c);
                if (Boolean.TRUE.equals(c.get("hot"))) hot.add(map("name", c.get("name"), "en", c.get("enName"), "province", p.get("name")));
            }
        Collections.sort(all, Comparator.comparing(c -> String.valueOf(c.get("pinyin"))));
        List<Map<String, Object>> cityList = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : all) cityList.add(map("code", c.get("pinyin"), "name", c.get("name"), "en", c.get("enName")));
        return ok(map("hotList", hot, "cityList", cityList));
    }

    private static boolean named(Map<String, Object> place, String text) {
        String t = text.toLowerCase(Locale.ROOT);
        for (Object n : new Object[]{place.get("name"), place.get("enName")})
            if (n != null && !"".equals(n) && t.contains(String.valueOf(n).toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    /** The place of this table named in the text (longest name wins), or null. */
    private Map<String, Object> namedIn(String table, String text) {
        Map<String, Object> best = null;
        int bestLen = 0;
        for (Map<String, Object> place : s.db.table(table))
            for (Object n : new Object[]{place.get("name"), place.get("enName")}) {
                String name = n == null ? "" : String.valueOf(n);
                if (!name.isEmpty() && name.length() > bestLen && text.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                    best = place;
                    bestLen = name.length();
                }
            }
        return best;
    }

    /** The text less the names of the given places, trimmed of separators. */
    private static String rest(String text, Map<?, ?>... places) {
        String t = text;
        for (Map<?, ?> place : places)
            if (place != null)
                for (Object n : new Object[]{place.get("name"), place.get("enName")})
                    if (n != null && !"".equals(n)) t = t.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(n)), " ");
        return t.replaceAll("[\\s,，、]+", " ").trim();
    }

    private static Map<String, Object> component(Object name, String type) {
        return map("long_name", name, "short_name", name, "types", Arrays.asList(type, "political"));
    }

    /** One geocoding result: country, state, city (when known), street (when given) and a location. */
    private Map<String, Object> result(Map<String, Object> nation, Map<String, Object> province, Map<String, Object> city, String street) {
        List<Map<String, Object>> parts = new ArrayList<Map<String, Object>>();
        if (street != null && !street.isEmpty()) parts.add(map("long_name", street, "short_name", street, "types", Arrays.asList("route")));
        if (city != null) parts.add(component(city.get("name"), "locality"));
        if (province != null) parts.add(component(province.get("name"), "administrative_area_level_1"));
        parts.add(component(nation.get("name"), "country"));
        double lat = 0, lng = 0;
        int n = 0;
        for (Map<String, Object> c : city != null ? Collections.singletonList(city) : citiesIn(nation, province)) {
            lat += ((Number) c.get("lat")).doubleValue();
            lng += ((Number) c.get("lng")).doubleValue();
            n++;
        }
        Map<String, Object> location = map("lat", n == 0 ? 0 : lat / n, "lng", n == 0 ? 0 : lng / n);
        return map("address_components", parts, "geometry", map("location", location));
    }

    private List<Map<String, Object>> citiesIn(Map<String, Object> nation, Map<String, Object> province) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : s.db.table("cities")) {
            Map<String, Object> p = s.db.byId("provinces", c.get("provinceId"));
            if (p != null && (province != null ? p == province : Store.same(p.get("nationId"), nation.get("id")))) out.add(c);
        }
        return out;
    }

    /** The results of geocoding this address from the place table (empty when no place is named). */
    public List<Map<String, Object>> geocode(String address) {
        List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
        String a = address == null ? "" : address.trim();
        if (a.isEmpty()) return results;
        Map<String, Object> city = namedIn("cities", a);
        Map<String, Object> province = city != null ? s.db.byId("provinces", city.get("provinceId")) : namedIn("provinces", a);
        Map<String, Object> nation = province != null ? s.db.byId("nations", province.get("nationId")) : namedIn("nations", a);
        if (nation != null) results.add(result(nation, province, city, rest(a, city, province, nation)));
        return results;
    }

    private Object geocode(Req r) {
        return ok(map("results", geocode(r.p("address"))));
    }

    /** The nearest seeded city to "lat,lng". */
    private Object reverseGeocode(Req r) {
        String[] ll = r.p("latlng", "").split(",");
        double lat, lng;
        try {
            lat = Double.parseDouble(ll[0].trim());
            lng = Double.parseDouble(ll[1].trim());
        } catch (RuntimeException e) {
            return fail("经纬度格式错误");
        }
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> c : s.db.table("cities")) {
            double dLat = ((Number) c.get("lat")).doubleValue() - lat;
            double dLng = (((Number) c.get("lng")).doubleValue() - lng) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = c;
            }
        }
        List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
        if (nearest != null) {
            Map<String, Object> province = s.db.byId("provinces", nearest.get("provinceId"));
            results.add(result(s.db.byId("nations", province.get("nationId")), province, nearest, null));
        }
        return ok(map("results", results));
    }

    /** Cities that the typed text names or begins, as "street, city, state, country" predictions. */
    private Object predictions(Req r) {
        String input = r.p("input", "").trim();
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : input.isEmpty() ? Collections.<Map<String, Object>>emptyList() : s.db.table("cities")) {
            boolean begun = String.valueOf(c.get("name")).startsWith(input)
                    || String.valueOf(c.get("enName")).toLowerCase(Locale.ROOT).startsWith(input.toLowerCase(Locale.ROOT));
            if (!begun && !named(c, input)) continue;
            Map<String, Object> province = s.db.byId("provinces", c.get("provinceId"));
            Map<String, Object> nation = s.db.byId("nations", province.get("nationId"));
            List<Map<String, Object>> terms = new ArrayList<Map<String, Object>>();
            StringBuilder description = new StringBuilder();
            String street = begun ? "" : rest(input, c);
            for (Object t : new Object[]{street, c.get("name"), province.get("name"), nation.get("name")}) {
                if ("".equals(t)) continue;
                terms.add(map("value", t));
                description.append(description.length() == 0 ? "" : ", ").append(t);
            }
            out.add(map("description", description.toString(), "terms", terms));
        }
        return ok(map("predictions", out));
    }

    /** The Chinese name of a nation, province or city given by either of its names. */
    private String placeName(String table, String name) {
        for (Map<String, Object> p : s.db.table(table))
            if (name.equalsIgnoreCase(String.valueOf(p.get("name"))) || name.equalsIgnoreCase(String.valueOf(p.get("enName"))))
                return String.valueOf(p.get("name"));
        return name;
    }

    // ---- favourites ----

    /** True when the member has this item (type 1 life post, 2 rental, 3 homestay) among the favourites. */
    public boolean isFavourite(Object memberId, String type, Object itemId) {
        return favourite(memberId, type, itemId) != null;
    }

    /** The member's favourites of a type, latest first (rows: memberId, type, itemId, createDate). */
    public List<Map<String, Object>> favourites(Object memberId, String type) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> f : s.db.findAll(FAVOURITES, "memberId", memberId))
            if (Store.same(f.get("type"), type)) out.add(0, f);
        return out;
    }

    private Map<String, Object> favourite(Object memberId, String type, Object itemId) {
        for (Map<String, Object> f : s.db.findAll(FAVOURITES, "memberId", memberId))
            if (Store.same(f.get("type"), type) && Store.same(f.get("itemId"), itemId)) return f;
        return null;
    }

    private Object toggleFavourite(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        if (!r.has("type") || !r.has("itemId")) return fail("参数错误");
        Map<String, Object> f = favourite(m.get("id"), r.p("type"), r.p("itemId"));
        if (f != null) {
            s.db.remove(FAVOURITES, f);
            return ok("取消成功", null);
        }
        s.db.insert(FAVOURITES, map("memberId", m.get("id"), "type", r.p("type"), "itemId", r.p("itemId"), "createDate", now()));
        return ok("收藏成功", null);
    }

    // ---- life posts ----

    /** A life post as the lists show it: the post with its author's name and picture. */
    public Map<String, Object> lifeListItem(Map<String, Object> post) {
        Map<String, Object> author = s.db.byId("members", post.get("memberId"));
        Object images = post.get("images");
        return map("id", String.valueOf(post.get("id")), "title", post.get("title"), "content", post.get("content"),
                "images", images == null ? new ArrayList<Object>() : images,
                "nickName", author == null ? "" : author.get("nickName"), "headImage", author == null ? "" : author.get("headImage"),
                "createDate", post.get("createDate"), "vStatus", post.get("vStatus"), "viewNum", post.get("viewNum"));
    }

    private boolean inPlace(Map<String, Object> post, String table, String field, String hidField, String wanted) {
        if (wanted == null || wanted.isEmpty()) return true;
        String name = placeName(table, wanted);
        for (Object v : new Object[]{post.get(field), post.get(hidField)})
            if (v != null && name.equals(placeName(table, String.valueOf(v)))) return true;
        return false;
    }

    /** Others' life posts of a type, newest first, filtered by place and searchName, a page at a time. */
    private Object otherLifeList(Req r) {
        String search = r.p("searchName", "").trim();
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : s.db.findAll(LIFE_POSTS, "lifeType", r.p("lifeType", "")))
            if (inPlace(p, "nations", "nation", "hidNation", r.p("nation"))
                    && inPlace(p, "provinces", "province", "hidProvince", r.p("province"))
                    && inPlace(p, "cities", "city", "hidCity", r.p("city"))
                    && (search.isEmpty() || String.valueOf(p.get("title")).contains(search) || String.valueOf(p.get("content")).contains(search)))
                found.add(p);
        Collections.sort(found, Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("createDate")))
                .thenComparing(p -> ((Number) p.get("id")).longValue()).reversed());
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageNumber", 1)) - 1) * size;
        List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) page.add(lifeListItem(found.get(i)));
        return ok(page);
    }
}
