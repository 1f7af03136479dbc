package com.dalvirex.dahaiqqz;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.bean.GuojiaBean;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.LoginBean;
import com.dalvirex.dahaiqqz.bean.SearchAddressListBean;
import com.dalvirex.dahaiqqz.bean.ShengzhouBean;
import com.dalvirex.dahaiqqz.bean.ShiNewBean;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.MemberApi;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server's places, geocoding, favourites and life list, read through the app's presenters and beans. */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest {

    private StubServer server;
    private final Answers answers = new Answers();

    @Before
    public void setUp() {
        server = Server.start();
    }

    /** Keeps each answer by its request code. */
    static class Answers implements GActivityCallback {
        final Map<Integer, Object> got = new HashMap<>();

        @Override
        public void success(Object obj, int requestCode) {
            got.put(requestCode, obj);
        }

        @Override
        public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
            got.put(requestCode, ex);
        }

        @Override
        public void onResult(int resultCode, Object... obj) {
        }

        @Override
        public void onNetStart() {
        }

        @Override
        public void onNetFinish() {
        }

        @SuppressWarnings("unchecked")
        <T> T take(final int code) {
            Server.waitFor(new Server.Condition() {
                @Override
                public boolean met() {
                    return got.containsKey(code);
                }
            });
            return (T) got.remove(code);
        }
    }

    private static Map<String, String> components(LatBean bean) {
        Map<String, String> out = new HashMap<>();
        for (LatBean.ResultBean.ResultsBean.AddressComponentsBean c : bean.getResult().getResults().get(0).getAddress_components()) {
            out.put(c.getTypes().get(0), c.getLong_name());
        }
        return out;
    }

    @Test
    public void nationsProvincesAndCities() {
        FabucenterPre pre = new FabucenterPre(answers);
        pre.getguojia();
        List<String> nations = new ArrayList<>();
        String nz = null;
        for (GuojiaBean.ResultBean n : answers.<GuojiaBean>take(121).getResult()) {
            nations.add(n.getName());
            nz = "新西兰".equals(n.getName()) ? n.getId() : nz;
        }
        assertTrue(nations.contains("澳大利亚"));

        pre.getshengzhou(nz);
        List<String> provinces = new ArrayList<>();
        for (ShengzhouBean.ResultBean p : answers.<ShengzhouBean>take(123).getResult()) {
            provinces.add(p.getName());
        }
        assertEquals("[奥克兰大区, 惠灵顿大区]", provinces.toString());

        pre.getguojiashi(nz);
        ShiNewBean.ResultBean cities = answers.<ShiNewBean>take(124).getResult();
        assertEquals(1, cities.getHotList().size());
        assertEquals("奥克兰", cities.getHotList().get(0).getName());
        assertEquals("Auckland", cities.getHotList().get(0).getEn());
        assertEquals("奥克兰大区", cities.getHotList().get(0).getProvince());
        List<String> codes = new ArrayList<>();
        for (ShiNewBean.ResultBean.CityListBean c : cities.getCityList()) {
            codes.add(c.getCode() + " " + c.getName() + " " + c.getEn());
        }
        assertEquals("[aokelan 奥克兰 Auckland, beian 北岸 North Shore, huilingdun 惠灵顿 Wellington]", codes.toString());
    }

    @Test
    public void geocodingPredictionsAndReverse() {
        FabucenterPre pre = new FabucenterPre(answers);
        pre.getMapReturnInfoList("Collins St Melbourne");
        SearchAddressListBean.ResultBean.PredictionsBean prediction =
                answers.<SearchAddressListBean>take(162).getResult().getPredictions().get(0);
        assertEquals("Collins St, 墨尔本, 维多利亚州, 澳大利亚", prediction.getDescription());
        assertEquals("墨尔本", prediction.getTerms().get(1).getValue());

        // A picked prediction is geocoded back to its place and coordinates.
        pre.getMapLatAndLng(prediction.getDescription());
        LatBean lat = answers.take(161);
        Map<String, String> parts = components(lat);
        assertEquals("澳大利亚", parts.get("country"));
        assertEquals("维多利亚州", parts.get("administrative_area_level_1"));
        assertEquals("墨尔本", parts.get("locality"));
        assertEquals("Collins St", parts.get("route"));
        assertEquals(-37.8136, lat.getResult().getResults().get(0).getGeometry().getLocation().getLat(), 1e-6);

        // A nation alone: no city, the location is the middle of its cities.
        pre.getMapLatAndLng("新西兰");
        parts = components(answers.<LatBean>take(161));
        assertEquals("新西兰", parts.get("country"));
        assertFalse(parts.containsKey("locality"));

        pre.getMapLatAndLng("Atlantis");
        LatBean none = answers.take(161);
        assertTrue(none.isSuccess());
        assertTrue(none.getResult().getResults().isEmpty());

        pre.latName("-36.80,174.70");
        assertEquals("北岸", components(answers.<LatBean>take(174)).get("locality"));
    }

    @Test
    public void favouritesToggleForMembersOnly() {
        MainPre main = new MainPre(answers);
        main.getshoucang("", "1", "3");
        BaseBean refused = answers.take(134);
        assertFalse(refused.isSuccess());
        assertEquals(MemberApi.NEED_LOGIN, refused.getMsg());

        String email = "fav" + System.nanoTime() + "@example.com";
        server.db.insert("members", new HashMap<String, Object>(StubServer.map("email", email, "password", "pw", "nickName", "f", "headImage", "")));
        new LoginPre(answers).getlogin(email, "pw", "d", "n", "m");
        String access = answers.<LoginBean>take(104).getResult().getAccess_id();
        Object member = server.members.memberByAccess(access).get("id");
        main.getshoucang(access, "1", "3");
        assertEquals("收藏成功", answers.<BaseBean>take(134).getMsg());
        assertTrue(server.place.isFavourite(member, "1", 3));
        assertFalse(server.place.isFavourite(member, "2", 3));
        main.getshoucang(access, "2", "3");
        answers.take(134);
        assertEquals(1, server.place.favourites(member, "1").size());

        main.getshoucang(access, "1", "3");
        BaseBean cancelled = answers.take(134);
        assertTrue(cancelled.isSuccess());
        assertEquals("取消成功", cancelled.getMsg());
        assertFalse(server.place.isFavourite(member, "1", 3));
        assertTrue(server.place.isFavourite(member, "2", 3));
    }

    /** getOtherLifeList as ShenghuoPre.getseszsy sends it. */
    private JsonArray lifeList(String lifeType, String nation, String city, int page, String size, String search) {
        RequestParams params = new RequestParams(RuntimeEnvironment.getApplication().getString(R.string.server_url)
                + "/tenement/api/lifeInfo/getOtherLifeList");
        params.addBodyParameter("lifeType", lifeType);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("province", "");
        params.addBodyParameter("city", city);
        params.addBodyParameter("pageNumber", page + "");
        params.addBodyParameter("pageSize", size);
        params.addBodyParameter("searchName", search);
        new BasePre(answers) {
            @Override
            public void success(Object obj, int requestCode) {
                callback.success(obj, requestCode);
            }
        }.post(params, 122, JsonObject.class);
        return answers.<JsonObject>take(122).getAsJsonArray("result");
    }

    private static List<String> titles(JsonArray posts) {
        List<String> out = new ArrayList<>();
        for (JsonElement p : posts) {
            out.add(p.getAsJsonObject().get("title").getAsString());
        }
        return out;
    }

    @Test
    public void lifeListPagesAndFilters() {
        String town = "Town" + System.nanoTime();
        String[][] posts = {{"1", "desk", "2026-12-01 10:00:00"}, {"2", "lamp", "2026-12-03 10:00:00"}, {"1", "bike", "2026-12-02 10:00:00"}};
        for (String[] p : posts) {
            server.db.insert("lifePosts", new HashMap<String, Object>(StubServer.map("memberId", Long.valueOf(p[0]), "lifeType", "2",
                    "title", p[1], "content", "", "city", town, "vStatus", "1", "viewNum", 0, "createDate", p[2])));
        }
        JsonArray all = lifeList("2", "", town, 1, "10", "");
        assertEquals("[lamp, bike, desk]", titles(all).toString());
        JsonObject first = all.get(0).getAsJsonObject();
        assertEquals("奥克兰小李", first.get("nickName").getAsString());
        for (String field : new String[]{"id", "images", "headImage", "createDate", "content", "vStatus", "viewNum"}) {
            assertTrue(field, first.has(field));
        }
        assertEquals("[bike]", titles(lifeList("2", "", town, 2, "1", "")).toString());
        assertEquals(0, lifeList("2", "", town, 4, "1", "").size());
        assertEquals("[lamp]", titles(lifeList("2", "", town, 1, "10", "lam")).toString());
        assertEquals(0, lifeList("3", "", town, 1, "10", "").size());

        // A place given by either name; the seed has posts of each kind in two nations.
        List<String> melbourne = titles(lifeList("2", "Australia", "Melbourne", 1, "50", ""));
        assertTrue(melbourne.contains("九成新书桌"));
        assertFalse(melbourne.contains("电饭煲转让"));
        for (String type : new String[]{"1", "2", "3", "4", "5"}) {
            assertFalse(lifeList(type, "新西兰", "奥克兰", 1, "50", "").size() == 0);
        }
    }
}
