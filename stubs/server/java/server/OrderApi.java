// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

/**
 * B&B booking, tenants, deposit and bed orders, refunds and payment requests. Order statuses:
 * deposit orders 1 unpaid, 2 paid, 3 refunding, 4 refunded to confirm, 5 refund failed, 6 refunded,
 * 9 expired; bed orders 1 unpaid, 2 paid, 3 done. Nothing here marks an order paid: only a payment
 * would, and the payment services answer unpaid.
 */
public class OrderApi {
    private static final String OWNER = "ownerOrders";
    private static final String BED = "bedOrders";
    private static final String[] BED_FIELDS = {"title", "county", "money", "cashPledge", "kfPhone", "kfWechat", "kfName",
            "detail", "rentType", "houseType", "shortestLease", "checkInTime", "checkOutTime", "cleanFea", "otherFea", "facility"};
    private final StubServer s;

    OrderApi(StubServer s) {
        this.s = s;
        String b = "/tenement/api/";
        s.route(b + "main/getHousingBedDetailById", this::bedDetail);
        s.route(b + "main/checkIsBook", this::checkIsBook);
        s.route(b + "main/goConfirmOrder", r -> ok(s.db.table("orderPolicies")));
        s.route(b + "main/getRZRList", this::tenants);
        s.route(b + "main/saveTenant", this::saveTenant);
        s.route(b + "main/deleteTenant", this::deleteTenant);
        s.route(b + "main/makeBedOrder", this::makeBedOrder);
        s.route(b + "main/makeOwnerOrder", this::makeOwnerOrder);
        s.route(b + "weixinPay/weixinPay", this::weixinPay);
        s.route(b + "member/other/getMyOwnerOrderList", this::ownerOrders);
        s.route(b + "member/other/getMyBedOrderList", r -> list(r, BED, null));
        s.route(b + "member/other/getMyOwnerOrderDetailByOrderSn", r -> detail(r, OWNER));
        s.route(b + "member/other/getMyBedOrderDetailByOrderSn", r -> detail(r, BED));
        s.route(b + "member/other/deleteOrder", this::deleteOrder);
        s.route(b + "member/other/applyReturnDeposit", this::applyReturnDeposit);
        s.route(b + "member/other/confirmOrder", this::confirmOrder);
        s.route(b + "member/other/getMyHouseOrderListByHouseId", this::houseOrders);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static double number(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.2f", d);
    }

    private String newOrderSn() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", s.db.nextId("orderSn") % 10000);
    }

    /** A bed (from the "beds" table) or a room of one ("bedRooms"), with its detail merged in; null if unknown. */
    private Map<String, Object> bed(Object id) {
        Map<String, Object> room = null;
        Map<String, Object> bed = s.db.byId("beds", id);
        if (bed == null) {
            room = s.db.byId("bedRooms", id);
            if (room == null || (bed = s.db.byId("beds", room.get("bedId"))) == null) return null;
        }
        Map<String, Object> d = map();
        d.putAll(bed);
        Map<String, Object> more = s.db.find("bedDetails", "bedId", bed.get("id"));
        if (more != null) d.putAll(more);
        d.put("id", bed.get("id"));
        if (room != null) {
            d.put("id", room.get("id"));
            d.put("title", bed.get("title") + " " + room.get("houseType"));
            d.put("imagePath", room.get("imagePath"));
            d.put("money", room.get("money"));
            d.put("rentType", "2");
        }
        d.put("bedId", bed.get("id"));
        return d;
    }

    private Object bedDetail(Req r) {
        Map<String, Object> d = bed(r.p("houseBedId"));
        if (d == null) return fail("民宿不存在");
        Map<String, Object> out = map();
        for (String k : BED_FIELDS) out.put(k, d.get(k) == null ? "" : d.get(k));
        if (d.get("facility") == null) out.put("facility", new ArrayList<Object>());
        List<String> images = new ArrayList<String>();
        images.add(String.valueOf(d.get("imagePath")));
        out.put("houseImages", images);
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        out.put("isCololect", m != null && s.place.isFavourite(m.get("id"), "3", d.get("id")) ? "1" : "0");
        List<Map<String, Object>> rooms = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> room : s.db.findAll("bedRooms", "bedId", d.get("bedId")))
            if (!Store.same(room.get("id"), d.get("id"))) rooms.add(room);
        out.put("roomList", rooms);
        return ok(out);
    }

    private Object checkIsBook(Req r) {
        if (s.members.memberByAccess(r.p("access_id")) == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> d = bed(r.p("houseBedId"));
        if (d == null) return fail("民宿不存在");
        return "0".equals(String.valueOf(d.get("bookable"))) ? fail("该民宿暂不可预订") : ok("可以预订", null);
    }

    private Object tenants(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        return ok(s.db.findAll("tenants", "memberId", m.get("id")));
    }

    private Object saveTenant(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        if (!r.has("name")) return fail("请输入姓名");
        if (!r.has("phone")) return fail("请输入手机号");
        Map<String, Object> t = r.has("tenantId") ? s.db.byId("tenants", r.p("tenantId")) : null;
        if (t != null && !Store.same(t.get("memberId"), m.get("id"))) return fail("入住人不存在");
        if (t == null) t = s.db.insert("tenants", map("memberId", m.get("id")));
        t.put("name", r.p("name"));
        t.put("sex", r.p("sex", ""));
        t.put("phone", r.p("phone"));
        t.put("idCard", r.p("idCard", ""));
        return ok("保存成功", null);
    }

    private Object deleteTenant(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> t = s.db.byId("tenants", r.p("tenantId"));
        if (t == null || !Store.same(t.get("memberId"), m.get("id"))) return fail("入住人不存在");
        s.db.remove("tenants", t);
        return ok("删除成功", null);
    }

    private Object makeBedOrder(Req r) throws Exception {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> d = bed(r.p("houseBedId"));
        if (d == null) return fail("民宿不存在");
        Map<String, Object> t = s.db.byId("tenants", r.p("tenantId"));
        if (t == null || !Store.same(t.get("memberId"), m.get("id"))) return fail("请选择联系人");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        Date start, end;
        try {
            start = day.parse(r.p("startDate", ""));
            end = day.parse(r.p("endDate", ""));
        } catch (java.text.ParseException e) {
            return fail("请选择入住和离开日期");
        }
        long days = (end.getTime() - start.getTime()) / 86400000L;
        if (days < 1 || days != r.i("days", -1)) return fail("入住天数有误");
        double deposit = Math.max(0, number(d.get("cashPledge")));
        double rent = number(d.get("money")) * days;
        String orderSn = newOrderSn();
        s.db.insert(BED, map("orderSn", orderSn, "memberId", m.get("id"), "houseBedId", d.get("id"), "status", "1",
                "title", d.get("title"), "rentType", d.get("rentType"), "houseType", d.get("houseType"),
                "bedroomNum", d.get("bedroomNum") == null ? "1" : d.get("bedroomNum"),
                "washroomNum", d.get("washroomNum") == null ? "1" : d.get("washroomNum"),
                "imagePath", d.get("imagePath"), "city", d.get("city"), "payPrice", money(rent + deposit),
                "deposit", money(deposit), "startDate", day.format(start), "endDate", day.format(end), "days", String.valueOf(days),
                "tenantId", t.get("id"), "contact", t.get("name"), "phone", r.p("phone", String.valueOf(t.get("phone"))),
                "createDate", now(), "payTime", "", "tdjTime", ""));
        return ok("下单成功", map("orderSn", orderSn, "price", money(rent + deposit)));
    }

    private Object makeOwnerOrder(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> h = s.db.byId("houses", r.p("houseOwnerId"));
        if (h == null) return fail("房源不存在");
        double price = number(r.p("price"));
        if (price <= 0) return fail("请输入支付金额");
        Object owner = h.get("memberId") == null ? null : s.db.byId("members", h.get("memberId"));
        Object images = h.get("housingImages");
        String orderSn = newOrderSn();
        s.db.insert(OWNER, map("orderSn", orderSn, "memberId", m.get("id"), "payerName", m.get("nickName"),
                "houseOwnerId", h.get("id"), "status", "1", "title", h.get("title"), "rentType", h.get("rentType"),
                "houseType", h.get("houseType"), "bedroomNum", h.get("bedroomNum"), "washroomNum", h.get("washroomNum"),
                "money", h.get("money"), "moneyUnit", h.get("moneyUnit"), "moneyType", h.get("moneyType"), "city", h.get("city"),
                "contactPhone", h.get("contactPhone"), "nickName", owner == null ? h.get("contact") : ((Map<?, ?>) owner).get("nickName"),
                "housingImages", images instanceof List && !((List<?>) images).isEmpty() ? ((List<?>) images).get(0) : "",
                "payPrice", money(price), "createDate", now(), "payTime", "", "tuiTime", "", "remarks", ""));
        return ok("下单成功", map("orserSn", orderSn, "price", money(price)));
    }

    /** The member's order with this number in either table, or null. */
    private Map<String, Object> order(Map<String, Object> m, String orderSn) {
        for (String t : new String[]{OWNER, BED}) {
            Map<String, Object> o = s.db.find(t, "orderSn", orderSn);
            if (o != null && Store.same(o.get("memberId"), m.get("id"))) return o;
        }
        return null;
    }

    private Object weixinPay(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> o = order(m, r.p("orderSn"));
        if (o == null) return fail("订单不存在");
        if (!"1".equals(String.valueOf(o.get("status")))) return fail("订单不是待支付状态");
        String prepay = "prepay" + StubServer.randomId();
        String nonce = StubServer.randomId().substring(0, 16);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        Object appId = s.db.other.get("wxAppId");
        // The sign is only the hex String.hashCode of the prepay id, nonce, timestamp and
        // payPrice, and partnerid is a fixed string, so WeChat Pay would not accept these
        // parameters; it expects a signature made with the merchant's key.
        return ok(map("appid", appId == null ? "" : appId, "partnerid", "stand-in", "prepayid", prepay,
                "noncestr", nonce, "timestamp", stamp, "package", "Sign=WXPay",
                "sign", Integer.toHexString((prepay + nonce + stamp + o.get("payPrice")).hashCode())));
    }

    /** One page (pageNumber, pageSize) of the member's orders in a table, newest first; status filters when given. */
    private Object list(Req r, String table, String status) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : s.db.findAll(table, "memberId", m.get("id")))
            if (status == null || status.equals(String.valueOf(o.get("status")))) rows.add(o);
        return ok(page(r, rows));
    }

    private static List<Map<String, Object>> page(Req r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(rows);
        Collections.reverse(sorted);
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageNumber", 1)) - 1) * size;
        return from >= sorted.size() ? new ArrayList<Map<String, Object>>() : sorted.subList(from, Math.min(sorted.size(), from + size));
    }

    private Object ownerOrders(Req r) {
        return list(r, OWNER, r.has("status") ? r.p("status") : null);
    }

    private Object detail(Req r, String table) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> o = s.db.find(table, "orderSn", r.p("orderSn"));
        if (o == null || !Store.same(o.get("memberId"), m.get("id"))) return fail("订单不存在");
        Map<String, Object> d = map();
        d.putAll(o);
        d.put("orderId", o.get("id"));
        if (OWNER.equals(table)) d.put("imagePath", o.get("housingImages"));
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        out.add(d);
        return ok(out);
    }

    /** The member's order by id: type "2" a bed order, else a deposit order. */
    private Map<String, Object> own(Map<String, Object> m, Req r) {
        Map<String, Object> o = s.db.byId("2".equals(r.p("type")) ? BED : OWNER, r.p("orderId"));
        return o != null && Store.same(o.get("memberId"), m.get("id")) ? o : null;
    }

    private Object deleteOrder(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> o = own(m, r);
        if (o == null) return fail("订单不存在");
        if ("3".equals(o.get("status")) && !"2".equals(r.p("type"))) return fail("退款中的订单不能删除");
        s.db.remove("2".equals(r.p("type")) ? BED : OWNER, o);
        return ok("删除成功", null);
    }

    private Object applyReturnDeposit(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> o = own(m, r);
        if (o == null) return fail("订单不存在");
        String status = String.valueOf(o.get("status"));
        if ("2".equals(r.p("type"))) {
            if (!"2".equals(status)) return fail("该订单不能退押金");
            o.put("status", "3");
            o.put("tdjTime", now());
        } else {
            if (!"2".equals(status) && !"5".equals(status)) return fail("该订单不能退定金");
            if (r.has("applyPrice") && number(r.p("applyPrice")) > number(o.get("payPrice"))) return fail("申请金额不能大于定金金额");
            for (String k : new String[]{"applyPrice", "realName", "bankCard", "phone", "wechat"})
                if (r.has(k)) o.put("refund_" + k, r.p(k));
            o.put("status", "3");
            o.put("tuiTime", now());
        }
        return ok("申请成功", null);
    }

    private Object confirmOrder(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> o = own(m, r);
        if (o == null) return fail("订单不存在");
        if (!"4".equals(String.valueOf(o.get("status")))) return fail("该订单不需要确认");
        o.put("status", "6");
        return ok("确认成功", null);
    }

    private Object houseOrders(Req r) {
        Map<String, Object> m = s.members.memberByAccess(r.p("access_id"));
        if (m == null) return fail(MemberApi.NEED_LOGIN);
        Map<String, Object> h = s.db.byId("houses", r.p("houseId"));
        if (h == null || !Store.same(h.get("memberId"), m.get("id"))) return fail("房源不存在");
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : page(r, s.db.findAll(OWNER, "houseOwnerId", h.get("id"))))
            out.add(map("orderSn", o.get("orderSn"), "nickName", o.get("payerName"), "payPrice", o.get("payPrice"),
                    "status", o.get("status"), "createDate", o.get("createDate")));
        return ok(out);
    }
}
