// Part of the stand-in backend (see StubServer): the landlord's orders and earnings.
package com.example.rental.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LandlordOrderRoutes {

    static final int PAGE_SIZE = 10;
    /** A landlord may cancel a booking only this soon after it was made (CancelOrder2Activity's -101 message). */
    static final long CANCEL_WINDOW = 30L * 60 * 1000;

    static void register(StubServer server) {
        // The landlord's orders page by page: orderType 0 in progress (booked, awaiting settlement), 1 done (cancelled, completed).
        server.route("/LandlordOrderInfo/selectOrderInfoByLandlordIdAndOrderTypeByPage.html", (db, body, request) -> {
            long ownerId = Db.getLong(body, "houseOwnerId", -1);
            long type = Db.getLong(body, "orderType", 0);
            int pageNo = (int) Math.max(1, Db.getLong(body, "pageNo", 1));
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : ownerOrders(db, ownerId)) {
                long status = Db.getLong(order, "payStatus", 0);
                if (type == 0 ? status == 1 || status == 2 : status == 3 || status == 4) {
                    orders.add(order);
                }
            }
            orders.sort((a, b) -> Long.compare(Db.getLong(b, "addTime", 0), Db.getLong(a, "addTime", 0)));
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(orders.size(), pageNo * PAGE_SIZE); i++) {
                list.add(orderCard(db, orders.get(i)));
            }
            JsonObject reply = new JsonObject();
            reply.add("orderInfolist", list);
            return reply;
        });
        // Check-out: a booked order completes from 12:00 on its check-out day.
        server.route("/LandlordOrderInfo/DetermineCompletedOrder.html", (db, body, request) -> {
            JsonObject order = db.find("orders", "oid", Db.getString(body, "oid"));
            if (order == null || Db.getLong(order, "payStatus", 0) != 1) {
                return Db.code(-100);
            }
            if (Db.now() < Db.dayOf(Db.getLong(order, "preCheckOut", 0)) + Db.DAY / 2) {
                return Db.code(-101);
            }
            order.addProperty("payStatus", 4);
            order.addProperty("completeTime", String.valueOf(Db.now()));
            return Db.code(100);
        });
        server.route("/LandlordOrderInfo/selectReserveOrderInfo.html", (db, body, request) -> detail(db, body, false));
        server.route("/LandlordOrderInfo/selectPendingPaymentOrderInfo.html", (db, body, request) -> detail(db, body, true));
        server.route("/LandlordOrderInfo/selectCancelOkOrderInfo.html", (db, body, request) -> detail(db, body, true));
        server.route("/LandlordOrderInfo/selectOKOrderInfo.html", (db, body, request) -> detail(db, body, true));
        server.route("/LandlordOrderInfo/selectLandlordCancelOrderInfo.html", (db, body, request) -> {
            Object reply = detail(db, body, false);
            JsonObject order = db.find("orders", "oid", Db.getString(body, "oId"));
            if (order != null) {
                JsonObject owner = db.find("owners", "houseOwnerId", ownerOf(db, order));
                if (owner != null) {
                    ((JsonObject) reply).add("name", owner.get("name"));
                    ((JsonObject) reply).add("ownerMobile", owner.get("mobile"));
                }
            }
            return reply;
        });
        // The landlord cancels a booking: the guest gets the rent and deposit back and the booked days are freed.
        server.route("/LandlordOrderInfo/insertLandlordOrderReturnByOId.html", (db, body, request) -> {
            JsonObject order = db.find("orders", "oid", Db.getString(body, "oId"));
            if (order == null || Db.getLong(order, "payStatus", 0) != 1) {
                return Db.code(-100);
            }
            if (Db.now() - Db.getLong(order, "addTime", 0) > CANCEL_WINDOW) {
                return Db.code(-101);
            }
            double rent = order.has("rentPrice") ? order.get("rentPrice").getAsDouble() : 0;
            double pledge = order.has("cashPledge") ? order.get("cashPledge").getAsDouble() : 0;
            order.addProperty("payStatus", 3);
            order.addProperty("violation", 0);
            order.addProperty("returnRentPrice", rent);
            order.addProperty("returnMoney", rent + pledge);
            order.addProperty("cancelTime", String.valueOf(Db.now()));
            for (JsonElement row : db.table("rentRecords")) {
                if (String.valueOf(order.get("orderInfoId")).equals(String.valueOf(row.getAsJsonObject().get("orderInfoId")))) {
                    row.getAsJsonObject().remove("orderInfoId");
                }
            }
            return Db.code(100);
        });
        // Earnings: the rent of booked and completed orders and what settling orders keep (the rent less
        // the refund); completed is paid, the rest not yet.
        server.route("/LandlordOrderInfo/selectLandlordAppProfit.html", (db, body, request) -> {
            long ownerId = Db.getLong(body, "houseOwnerId", -1);
            double total = 0;
            double paid = 0;
            for (JsonObject order : ownerOrders(db, ownerId)) {
                long status = Db.getLong(order, "payStatus", 0);
                double rent = order.has("rentPrice") ? order.get("rentPrice").getAsDouble() : 0;
                if (status == 2 && order.has("returnRentPrice")) {
                    rent -= order.get("returnRentPrice").getAsDouble();
                }
                if (status == 1 || status == 2 || status == 4) {
                    total += rent;
                }
                if (status == 4) {
                    paid += rent;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("totalRevenue", total);
            reply.addProperty("haveRevenue", paid);
            reply.addProperty("notRevenue", total - paid);
            JsonObject owner = db.find("owners", "houseOwnerId", ownerId);
            if (owner != null) {
                reply.add("paymentAccount", owner.get("paymentAccount"));
                reply.add("paymentMethods", owner.get("paymentMethods"));
            }
            return reply;
        });
    }

    /** The order's landlord: the order's own houseOwnerId, else its house's. */
    static long ownerOf(Db db, JsonObject order) {
        if (order.has("houseOwnerId")) {
            return Db.getLong(order, "houseOwnerId", -1);
        }
        JsonObject house = db.find("houses", "housesId", Db.getLong(order, "housesId", -1));
        return house == null ? -1 : Db.getLong(house, "houseOwnerId", -1);
    }

    static List<JsonObject> ownerOrders(Db db, long ownerId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement row : db.table("orders")) {
            if (ownerOf(db, row.getAsJsonObject()) == ownerId) {
                orders.add(row.getAsJsonObject());
            }
        }
        return orders;
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from != null && from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    /** The booking phone: the order's own, else the guest's. */
    static JsonElement bookingMobile(JsonObject order, JsonObject user) {
        return order.has("mobile") ? order.get("mobile") : user != null ? user.get("mobile") : order.get("markMobile");
    }

    /** An order as the landlord's list rows show it (OrderInfo). */
    static JsonObject orderCard(Db db, JsonObject order) {
        JsonObject card = new JsonObject();
        copy(order, card, "oid", "orderInfoId", "housesId", "markMobile", "preCheckIn", "preCheckOut",
                "cashPledge", "rentPrice", "addTime", "payStatus");
        JsonObject house = db.find("houses", "housesId", Db.getLong(order, "housesId", -1));
        copy(house, card, "housesName", "houseAddress");
        if (house != null) {
            card.add("pictureUrl", house.get("housePicture"));
        }
        card.add("mobile", bookingMobile(order, db.find("users", "renterId", Db.getLong(order, "renterId", -1))));
        return card;
    }

    /**
     * An order's details (Order) by its oid under "oId", or {code:-100}. With amounts, the landlord's
     * settlement: the penalty deducted (violation), the rent returned to the guest and the rent not
     * returned, which is the landlord's.
     */
    static Object detail(Db db, JsonObject body, boolean amounts) {
        JsonObject order = db.find("orders", "oid", Db.getString(body, "oId"));
        if (order == null) {
            return Db.code(-100);
        }
        JsonObject reply = new JsonObject();
        copy(order, reply, "oid", "preCheckIn", "preCheckOut", "addTime", "payTime", "rentPrice", "cashPledge", "mark");
        JsonObject house = db.find("houses", "housesId", Db.getLong(order, "housesId", -1));
        copy(house, reply, "housesName", "houseType", "rentType", "houseAddress");
        JsonObject user = db.find("users", "renterId", Db.getLong(order, "renterId", -1));
        copy(user, reply, "username");
        reply.add("mobile", bookingMobile(order, user));
        double rent = order.has("rentPrice") ? order.get("rentPrice").getAsDouble() : 0;
        double pledge = order.has("cashPledge") ? order.get("cashPledge").getAsDouble() : 0;
        reply.addProperty("total", rent + pledge);
        if (amounts) {
            double deduct = order.has("violation") ? order.get("violation").getAsDouble() : 0;
            double returned = order.has("returnRentPrice") ? order.get("returnRentPrice").getAsDouble()
                    : Db.getLong(order, "payStatus", 0) == 3 ? rent - deduct : 0;
            reply.addProperty("deductRenterAmount", deduct);
            reply.addProperty("returnRentPrice", returned);
            reply.addProperty("houseRefoundPayable", rent - returned);
        }
        return reply;
    }
}
