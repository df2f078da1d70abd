// Part of the stand-in backend (see StubServer): bookings, coupons, payment and the guest's orders.
// Orders: payStatus 0 unpaid, 1 paid, 2 refund pending, 3 cancelled, 4 completed. A booking's
// nights are priced from the house: a rentRecords row for that day (houseId or housesId, preCheckIn, rentPrice),
// else festivalsPrice on Friday and Saturday nights, else housePrice. Payment never completes here:
// an order becomes paid only through a test's own change to the data.
package com.example.rental.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

final class OrderRoutes {

    /** How long an unpaid order may wait for payment. */
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    static final int PAGE_SIZE = 10;
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WX_PARTNER_ID = "1900000109";
    static final String WX_KEY = "stand-in-merchant-key";

    static void register(StubServer server) {
        server.route("/TenantOrderInfo/insertReservation.html", (db, body, request) -> reserve(db, body));
        server.route("/TenantOrderInfo/BeforePaymentCancel.html", (db, body, request) -> {
            JsonObject order = order(db, body);
            if (order == null || Db.getLong(order, "payStatus", -1) != 0) {
                return code(-100, "订单不能取消");
            }
            order.addProperty("payStatus", 3);
            return code(100, "取消成功");
        });
        server.route("/TenantOrderInfo/systemAndExceedTime.html", (db, body, request) -> {
            JsonObject order = order(db, body);
            JsonObject reply = new JsonObject();
            reply.addProperty("exceedTime", order == null ? "0" : Db.getString(order, "exceedTime"));
            reply.addProperty("systemDate", String.valueOf(Db.now()));
            return reply;
        });
        server.route("/TenantOrderInfo/selectOrderInfoByRenterIdAndOrderTypeByPage.html", (db, body, request) -> {
            long renterId = Db.getLong(body, "renterId", -1);
            boolean completed = Db.getLong(body, "orderType", 0) == 1;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement row : db.table("orders")) {
                JsonObject order = row.getAsJsonObject();
                long status = Db.getLong(order, "payStatus", 0);
                if (Db.getLong(order, "renterId", -2) == renterId && (status >= 3) == completed) {
                    mine.add(order);
                }
            }
            mine.sort((a, b) -> Long.compare(Db.getLong(b, "addTime", 0), Db.getLong(a, "addTime", 0)));
            int from = (int) Math.max(0, (Db.getLong(body, "pageNo", 1) - 1) * PAGE_SIZE);
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(mine.size(), from + PAGE_SIZE); i++) {
                list.add(listRow(db, mine.get(i)));
            }
            JsonObject reply = new JsonObject();
            reply.add("orderInfolist", list);
            return reply;
        });
        server.route("/TenantOrderInfo/selectPaymentOrderInfoById.html", (db, body, request) -> detail(db, body));
        server.route("/TenantOrderInfo/selectPaymentOkOrderInfoByOId.html", (db, body, request) -> detail(db, body));
        server.route("/TenantOrderInfo/selectCanceledOrderInfoById.html", (db, body, request) -> detail(db, body));
        server.route("/TenantOrderInfo/selectCompleteOrderInfoById.html", (db, body, request) -> detail(db, body));
        server.route("/TenantOrderInfo/selectPendingSettlementOrderInfoById.html", (db, body, request) -> {
            JsonObject order = order(db, body);
            if (order == null || Db.getLong(order, "payStatus", -1) != 2) {
                return code(-100, "订单不在退款中");
            }
            JsonObject reply = detail(db, body);
            double violation = number(order, "violation");
            double returnRent = order.has("returnRentPrice") ? number(order, "returnRentPrice")
                    : number(order, "rentPrice") - violation;
            reply.addProperty("deductRenterAmount", violation);
            reply.addProperty("returnRentPrice", returnRent);
            reply.addProperty("depositPayable", number(order, "cashPledge"));
            reply.addProperty("refundPayable", returnRent + number(order, "cashPledge"));
            return reply;
        });
        server.route("/TenantOrderInfo/selectCancelOrderInfoById.html", (db, body, request) -> {
            JsonObject order = order(db, body);
            if (order == null || Db.getLong(order, "payStatus", -1) != 1) {
                return code(-100, "该订单不能取消");
            }
            JsonObject reply = detail(db, body);
            double[] refund = refund(order);
            reply.addProperty("violation", refund[0]);
            reply.addProperty("returnMoney", refund[1]);
            reply.addProperty("totalReturnMoney", refund[1] + number(order, "cashPledge"));
            return reply;
        });
        server.route("/TenantOrderInfo/insertOrderReturnByOId.html", (db, body, request) -> {
            JsonObject order = db.find("orders", "oid", Db.getString(body, "oid"));
            if (order == null || Db.getLong(order, "payStatus", -1) != 1) {
                return code(-100, "该订单不能取消");
            }
            long today = Db.today();
            long checkOut = Db.dayOf(Db.getLong(order, "preCheckOut", 0));
            if (today == checkOut) {
                return code(-200, "退房日不能取消订单");
            }
            if (today == checkOut - Db.DAY) {
                return code(-150, "已到入住最后一天");
            }
            if (today > checkOut) {
                return code(-100, "订单已结束");
            }
            double[] refund = refund(order);
            order.addProperty("payStatus", 2);
            order.addProperty("violation", refund[0]);
            order.addProperty("returnRentPrice", refund[1]);
            order.addProperty("refundPayable", refund[1] + number(order, "cashPledge"));
            order.addProperty("returnTime", String.valueOf(Db.now()));
            return code(100, "申请成功");
        });

        server.route("/coupon/findCouponByMoney.html", (db, body, request) -> {
            double money = body.has("money") && !body.get("money").isJsonNull() ? body.get("money").getAsDouble() : 0;
            JsonArray list = new JsonArray();
            for (JsonElement row : db.table("coupons")) {
                JsonObject coupon = row.getAsJsonObject();
                if (Db.getLong(coupon, "renterId", -2) == Db.getLong(body, "renterId", -1)
                        && usable(coupon) && Db.getLong(coupon, "enoughMoney", 0) <= money) {
                    list.add(coupon);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("couponList", list);
            return reply;
        });
        server.route("/coupon/findCoupon.html", (db, body, request) -> {
            long state = Db.getLong(body, "state", 0);
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement row : db.table("coupons")) {
                JsonObject coupon = row.getAsJsonObject();
                if (Db.getLong(coupon, "renterId", -2) == Db.getLong(body, "renterId", -1) && state(coupon) == state) {
                    JsonObject shown = coupon.deepCopy();
                    shown.addProperty("status", state);
                    matching.add(shown);
                }
            }
            long size = Db.getLong(body, "pageSize", PAGE_SIZE);
            int from = (int) Math.max(0, (Db.getLong(body, "pageNo", 1) - 1) * size);
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(matching.size(), from + size); i++) {
                list.add(matching.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("couponList", list);
            return reply;
        });

        server.route("/payorder/orderPayOf.html", (db, body, request) -> {
            JsonObject order = order(db, body);
            String refusal = payRefusal(db, order, body);
            if (refusal != null) {
                return code(refusal.equals("amount") ? -200 : -100, refusal.equals("amount") ? "付款金额错误" : refusal);
            }
            String amount = String.format(Locale.US, "%.2f", body.get("housesTotalPrice").getAsDouble());
            // This order string has sign_type=RSA2 but no sign parameter, and its timestamp is
            // epoch milliseconds. Alipay's app payment needs an order string that also carries a
            // sign, made with the merchant's private key, and a timestamp written as a date and
            // time.
            String orderStr = "app_id=2016000000000000&biz_content=" + java.net.URLEncoder.encode(
                    "{\"out_trade_no\":\"" + Db.getString(order, "oid") + "\",\"total_amount\":\"" + amount
                            + "\",\"subject\":\"" + Db.getString(house(db, order), "housesName") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}",
                    "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + Db.now() + "&version=1.0";
            order.addProperty("payAmount", amount);
            order.addProperty("couponCode", Db.getString(body, "couponCode"));
            JsonObject cont = new JsonObject();
            cont.addProperty("orderStr", orderStr);
            JsonObject response = new JsonObject();
            response.add("cont", cont);
            JsonObject reply = code(100, "ok");
            reply.add("response", response);
            return reply;
        });
        server.route("/payorder/selectTradeStatus.html", (db, body, request) -> {
            JsonObject order = order(db, body);
            long status = order == null ? -1 : Db.getLong(order, "payStatus", -1);
            return code(status == 1 || status == 2 || status == 4 ? 100 : -100, null);
        });
        server.route("/WeiXinPay/wxPrePay.html", (db, body, request) -> {
            JsonObject order = order(db, body);
            String refusal = payRefusal(db, order, body);
            if (refusal != null) {
                return code(refusal.equals("amount") ? 500 : -300, refusal);
            }
            TreeMap<String, String> fields = new TreeMap<>();
            fields.put("appid", WX_APP_ID);
            fields.put("partnerid", WX_PARTNER_ID);
            // In WeChat Pay the prepay id comes back from its unified order call. Here it is built
            // locally from the clock and the order's id, so WeChat's own service never sees it.
            fields.put("prepayid", "wx" + Db.now() + Db.getString(order, "orderInfoId"));
            fields.put("package", "Sign=WXPay");
            fields.put("noncestr", Long.toHexString(db.nextId() * 2654435761L));
            fields.put("timestamp", String.valueOf(Db.now() / 1000));
            StringBuilder plain = new StringBuilder();
            for (String key : fields.keySet()) {
                plain.append(key).append('=').append(fields.get(key)).append('&');
            }
            plain.append("key=").append(WX_KEY);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String sign = String.format("%032X", new BigInteger(1, md5.digest(plain.toString().getBytes(StandardCharsets.UTF_8))));
            order.addProperty("prepayId", fields.get("prepayid"));
            order.addProperty("payAmount", String.format(Locale.US, "%.2f", body.get("housesTotalPrice").getAsDouble()));
            JsonObject msg = new JsonObject();
            msg.addProperty("appid", fields.get("appid"));
            msg.addProperty("partnerid", fields.get("partnerid"));
            msg.addProperty("prepayid", fields.get("prepayid"));
            msg.addProperty("package", fields.get("package"));
            msg.addProperty("nonce_str", fields.get("noncestr"));
            msg.addProperty("timestamp", fields.get("timestamp"));
            msg.addProperty("sign", sign);
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.add("msg", msg);
            return reply;
        });
    }

    /** Makes an unpaid order for free nights of an online house, or answers a code without exceedTime. */
    private static Object reserve(Db db, JsonObject body) {
        JsonObject house = db.find("houses", "housesId", Db.getLong(body, "housesId", -1));
        JsonObject renter = db.find("users", "renterId", Db.getLong(body, "renterId", -1));
        long checkIn = Db.dayOf(Db.getLong(body, "actualCheckIn", 0));
        long checkOut = Db.dayOf(Db.getLong(body, "actualCheckOut", 0));
        if (house == null || renter == null || Db.getLong(house, "rentState", 0) != 1) {
            return code(-100, "房源不可预订");
        }
        if (checkIn < Db.today() || checkOut <= checkIn) {
            return code(-100, "入住时间有误");
        }
        for (JsonElement row : db.table("orders")) {
            JsonObject other = row.getAsJsonObject();
            long status = Db.getLong(other, "payStatus", -1);
            boolean holds = status == 1
                    || (status == 0 && Db.getLong(other, "exceedTime", 0) > Db.now());
            if (holds && Db.getLong(other, "housesId", -2) == Db.getLong(house, "housesId", -1)
                    && Db.dayOf(Db.getLong(other, "preCheckIn", 0)) < checkOut
                    && Db.dayOf(Db.getLong(other, "preCheckOut", 0)) > checkIn) {
                return code(-100, "所选日期已被预订");
            }
        }
        JsonArray nightPrices = new JsonArray();
        double rent = 0;
        for (long night = checkIn; night < checkOut; night = Db.dayOf(night + Db.DAY + 3600 * 1000L)) {
            JsonObject record = record(db, house, night);
            if (record != null && (Db.getLong(record, "isenable", 0) != 0 || Db.getLong(record, "orderInfoId", 0) > 0)) {
                return code(-100, "所选日期不可预订");
            }
            double price = record == null ? nightPrice(house, night)
                    : record.has("rentPrice") ? number(record, "rentPrice") : number(record, "RentPrice");
            nightPrices.add(price);
            rent += price;
        }
        long id = db.nextId();
        long now = Db.now();
        JsonObject order = new JsonObject();
        order.addProperty("orderInfoId", id);
        order.addProperty("oid", "O" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now)) + id);
        order.addProperty("renterId", Db.getLong(renter, "renterId", 0));
        order.addProperty("housesId", Db.getLong(house, "housesId", 0));
        order.addProperty("houseOwnerId", Db.getLong(house, "houseOwnerId", 0));
        order.addProperty("payStatus", 0);
        order.addProperty("preCheckIn", String.valueOf(checkIn));
        order.addProperty("preCheckOut", String.valueOf(checkOut));
        order.addProperty("addTime", String.valueOf(now));
        order.addProperty("exceedTime", String.valueOf(now + PAY_WINDOW));
        order.addProperty("rentPrice", rent);
        order.addProperty("cashPledge", number(house, "deposit"));
        order.addProperty("markMobile", Db.getString(body, "markMobile"));
        order.addProperty("mark", Db.getString(body, "mark"));
        order.add("nightPrices", nightPrices);
        db.table("orders").add(order);

        JsonObject reply = new JsonObject();
        reply.addProperty("orderInfoId", id);
        reply.addProperty("cashPledge", number(house, "deposit"));
        reply.addProperty("rentPrice", rent);
        reply.addProperty("exceedTime", String.valueOf(now + PAY_WINDOW));
        reply.addProperty("systemDate", String.valueOf(now));
        reply.addProperty("preCheckIn", String.valueOf(checkIn));
        reply.addProperty("preCheckOut", String.valueOf(checkOut));
        return reply;
    }

    /** The house's own price for the night starting on the given day. */
    static double nightPrice(JsonObject house, long night) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(night);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        boolean weekend = weekday == Calendar.FRIDAY || weekday == Calendar.SATURDAY;
        return weekend && house.has("festivalsPrice") ? number(house, "festivalsPrice") : number(house, "housePrice");
    }

    private static JsonObject record(Db db, JsonObject house, long night) {
        for (JsonElement row : db.table("rentRecords")) {
            JsonObject record = row.getAsJsonObject();
            if (Db.getLong(record, "houseId", Db.getLong(record, "housesId", -2)) == Db.getLong(house, "housesId", -1)
                    && Db.dayOf(Db.getLong(record, "preCheckIn", Db.getLong(record, "PreCheckIn", 0))) == night) {
                return record;
            }
        }
        return null;
    }

    /**
     * What cancelling a paid order now costs: nights before today are used, today's night (the
     * first night, on the check-in day) is the penalty, later nights are returned.
     * Answers {violation, returned rent}.
     */
    static double[] refund(JsonObject order) {
        long checkIn = Db.dayOf(Db.getLong(order, "preCheckIn", 0));
        long checkOut = Db.dayOf(Db.getLong(order, "preCheckOut", 0));
        List<Double> prices = new ArrayList<>();
        if (order.has("nightPrices")) {
            for (JsonElement price : order.getAsJsonArray("nightPrices")) {
                prices.add(price.getAsDouble());
            }
        } else {
            int nights = (int) Math.max(1, Math.round((checkOut - checkIn) / (double) Db.DAY));
            for (int i = 0; i < nights; i++) {
                prices.add(number(order, "rentPrice") / nights);
            }
        }
        double violation = 0;
        double returned = 0;
        long today = Db.today();
        long night = checkIn;
        for (double price : prices) {
            if (night == today) {
                violation += price;
            } else if (night > today) {
                returned += price;
            }
            night = Db.dayOf(night + Db.DAY + 3600 * 1000L);
        }
        return new double[]{violation, returned};
    }

    /** Why an order can't be paid with this body ("amount" for a wrong total), or null. */
    private static String payRefusal(Db db, JsonObject order, JsonObject body) {
        if (order == null || Db.getLong(order, "payStatus", -1) != 0) {
            return "订单不存在或已支付";
        }
        if (Db.getLong(order, "exceedTime", 0) < Db.now()) {
            return "订单已超时";
        }
        double expected = number(order, "rentPrice") + number(order, "cashPledge");
        String couponCode = Db.getString(body, "couponCode");
        if (couponCode != null) {
            JsonObject coupon = db.find("coupons", "code", couponCode);
            if (coupon == null || Db.getLong(coupon, "renterId", -2) != Db.getLong(order, "renterId", -1)
                    || !usable(coupon) || Db.getLong(coupon, "enoughMoney", 0) > number(order, "rentPrice")) {
                return "amount";
            }
            expected -= number(coupon, "faceValue");
        }
        if (!body.has("housesTotalPrice") || Math.abs(body.get("housesTotalPrice").getAsDouble() - expected) > 0.005) {
            return "amount";
        }
        return null;
    }

    /** 0 usable, 1 used, 2 expired (a coupon past its failure time counts as expired). */
    static long state(JsonObject coupon) {
        long status = Db.getLong(coupon, "status", 0);
        return status == 0 && Db.getLong(coupon, "failureTime", Long.MAX_VALUE) < Db.now() ? 2 : status;
    }

    static boolean usable(JsonObject coupon) {
        return state(coupon) == 0 && Db.getLong(coupon, "startTime", 0) <= Db.now();
    }

    private static JsonObject order(Db db, JsonObject body) {
        return db.find("orders", "orderInfoId", Db.getLong(body, "orderInfoId", -1));
    }

    private static JsonObject house(Db db, JsonObject order) {
        JsonObject house = db.find("houses", "housesId", Db.getLong(order, "housesId", -1));
        return house == null ? new JsonObject() : house;
    }

    private static JsonObject owner(Db db, JsonObject house) {
        JsonObject owner = db.find("owners", "houseOwnerId", Db.getLong(house, "houseOwnerId", -1));
        return owner == null ? new JsonObject() : owner;
    }

    /** An order as the guest's list shows it. */
    private static JsonObject listRow(Db db, JsonObject order) {
        JsonObject house = house(db, order);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"orderInfoId", "oid", "housesId", "payStatus", "preCheckIn", "preCheckOut",
                "addTime", "rentPrice", "cashPledge", "markMobile"}) {
            if (order.has(key)) {
                row.add(key, order.get(key));
            }
        }
        row.addProperty("housesName", Db.getString(house, "housesName"));
        row.addProperty("pictureUrl", Db.getString(house, "housePicture"));
        row.addProperty("houseAddress", Db.getString(house, "houseAddress"));
        row.addProperty("mobile", Db.getString(owner(db, house), "mobile"));
        return row;
    }

    /** An order as the detail screens show it, or a code when there is none. */
    private static JsonObject detail(Db db, JsonObject body) {
        JsonObject order = order(db, body);
        if (order == null) {
            return code(-100, "订单不存在");
        }
        JsonObject house = house(db, order);
        JsonObject owner = owner(db, house);
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"oid", "preCheckIn", "preCheckOut", "rentPrice", "cashPledge", "addTime", "mark"}) {
            if (order.has(key)) {
                reply.add(key, order.get(key));
            }
        }
        reply.addProperty("housesName", Db.getString(house, "housesName"));
        reply.addProperty("houseType", Db.getString(house, "houseType"));
        reply.addProperty("rentType", Db.getString(house, "rentType"));
        reply.addProperty("houseAddress", Db.getString(house, "houseAddress"));
        reply.addProperty("renterMobile", Db.getString(order, "markMobile"));
        reply.addProperty("name", Db.getString(owner, "name"));
        reply.addProperty("ownerMobile", Db.getString(owner, "mobile"));
        reply.addProperty("total", number(order, "rentPrice") + number(order, "cashPledge"));
        return reply;
    }

    static JsonObject code(int code, String msg) {
        JsonObject reply = Db.code(code);
        if (msg != null) {
            reply.addProperty("msg", msg);
        }
        return reply;
    }

    static double number(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsDouble() : 0;
    }
}
