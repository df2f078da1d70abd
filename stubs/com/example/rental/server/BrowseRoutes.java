// Part of the stand-in backend (see StubServer): search, house details, favourites and the booking check.
package com.example.rental.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BrowseRoutes {

    /** Days from today that the details' price calendar always covers. */
    static final int CALENDAR_DAYS = 60;

    static void register(StubServer server) {
        server.route("/houses/findHouseslist.html", BrowseRoutes::search);
        server.route("/houses/findRcommendHouses.html", BrowseRoutes::search);
        server.route("/houses/houseDetailmap.html", (db, body, request) -> details(db, body));
        server.route("/houses/focusHouse.html", (db, body, request) -> {
            long houseId = Db.getLong(body, "housesId", -1);
            long renterId = Db.getLong(body, "renterId", -1);
            JsonObject reply = new JsonObject();
            if (db.find("houses", "housesId", houseId) == null || db.find("users", "renterId", renterId) == null) {
                reply.addProperty("code", 101);
                return reply;
            }
            JsonArray focus = db.table("focus");
            for (int i = focus.size() - 1; i >= 0; i--) {
                JsonObject row = focus.get(i).getAsJsonObject();
                if (Db.getLong(row, "renterId", 0) == renterId && Db.getLong(row, "housesId", 0) == houseId) {
                    focus.remove(i);
                }
            }
            if (Db.getLong(body, "concertStatus", 0) == 1) {
                JsonObject row = new JsonObject();
                row.addProperty("renterId", renterId);
                row.addProperty("housesId", houseId);
                focus.add(row);
            }
            reply.addProperty("code", 100);
            return reply;
        });
        server.route("/houses/findFocusHouses.html", (db, body, request) -> {
            long renterId = Db.getLong(body, "renterId", -1);
            List<JsonObject> houses = new ArrayList<>();
            for (JsonElement row : db.table("focus")) {
                if (Db.getLong(row.getAsJsonObject(), "renterId", 0) == renterId) {
                    JsonObject house = db.find("houses", "housesId", Db.getLong(row.getAsJsonObject(), "housesId", 0));
                    if (house != null) {
                        houses.add(house);
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("housesList", page(db, houses, body, renterId));
            return reply;
        });
        server.route("/TenantOrderInfo/selectRenterOrder.html", (db, body, request) -> {
            long renterId = Db.getLong(body, "renterId", -1);
            for (JsonElement row : db.table("orders")) {
                JsonObject order = row.getAsJsonObject();
                if (Db.getLong(order, "renterId", 0) == renterId && Db.getLong(order, "payStatus", -1) == 0) {
                    JsonObject reply = order.deepCopy();
                    JsonObject house = db.find("houses", "housesId", Db.getLong(order, "housesId", 0));
                    if (house != null) {
                        reply.add("housesName", house.get("housesName"));
                        reply.add("pictureUrl", house.get("housePicture"));
                        reply.add("houseAddress", house.get("houseAddress"));
                    }
                    return reply;
                }
            }
            return "{}";
        });
    }

    /** The online houses that pass every filter in the QueryHouse body, sorted, one page of them. */
    private static Object search(Db db, JsonObject body, StubServer.Request request) {
        String area = Db.getString(body, "area");
        String keywords = Db.getString(body, "keywords");
        String rentType = Db.getString(body, "rentType");
        String houseType = Db.getString(body, "houseType");
        String implement = Db.getString(body, "implement");
        long rcommendType = Db.getLong(body, "rcommendType", -1);
        long isHot = Db.getLong(body, "is_hot", -1);
        long checkIn = Db.getLong(body, "preCheckIn", -1);
        long checkOut = Db.getLong(body, "preCheckOut", -1);
        boolean located = body.has("lat") && body.has("lng")
                && (body.get("lat").getAsDouble() != 0 || body.get("lng").getAsDouble() != 0);
        long distance = Db.getLong(body, "distance", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : HomeRoutes.onlineHouses(db)) {
            String place = text(house, "area") + " " + text(house, "houseAddress");
            if (area != null && !area.isEmpty() && !place.contains(area)) {
                continue;
            }
            if (keywords != null && !keywords.isEmpty() && !(text(house, "housesName") + " " + text(house, "keywords")
                    + " " + place).contains(keywords)) {
                continue;
            }
            if (rcommendType >= 0 && Db.getLong(house, "rcommendType", -1) != rcommendType) {
                continue;
            }
            if (isHot >= 0 && Db.getLong(house, "is_hot", -1) != isHot) {
                continue;
            }
            if (rentType != null && !rentType.equals(text(house, "rentType"))) {
                continue;
            }
            if (houseType != null && !rooms(houseType).equals(rooms(text(house, "houseType")))) {
                continue;
            }
            if (implement != null && !facilities(text(house, "implement")).containsAll(Arrays.asList(implement.split("%")))) {
                continue;
            }
            if (checkIn > 0 && checkOut > 0 && !free(db, house, Db.dayOf(checkIn), Db.dayOf(checkOut))) {
                continue;
            }
            if (located && distance > 0 && distanceTo(body, house) > distance) {
                continue;
            }
            found.add(house);
        }
        long order = Db.getLong(body, "orderByClause", 0);
        if (order == 1) {
            found.sort(Comparator.comparingDouble(h -> h.get("housePrice").getAsDouble()));
        } else if (order == 2) {
            found.sort(Comparator.comparingDouble(h -> -h.get("housePrice").getAsDouble()));
        } else if (order == 3 && located) {
            found.sort(Comparator.comparingDouble(h -> distanceTo(body, h)));
        }
        JsonObject reply = new JsonObject();
        reply.add("recordList", page(db, found, body, Db.getLong(body, "renterId", -1)));
        return reply;
    }

    /** Page pageNo (from 1) of pageSize houses as cards, each with isFocus for the renter. */
    private static JsonArray page(Db db, List<JsonObject> houses, JsonObject body, long renterId) {
        int size = (int) Db.getLong(body, "pageSize", 10);
        int from = (int) (Db.getLong(body, "pageNo", 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(houses.size(), from + size); i++) {
            JsonObject card = HomeRoutes.houseCard(db, houses.get(i));
            card.addProperty("isFocus", focused(db, renterId, Db.getLong(houses.get(i), "housesId", 0)) ? 1 : 0);
            page.add(card);
        }
        return page;
    }

    private static boolean focused(Db db, long renterId, long houseId) {
        for (JsonElement row : db.table("focus")) {
            if (Db.getLong(row.getAsJsonObject(), "renterId", 0) == renterId
                    && Db.getLong(row.getAsJsonObject(), "housesId", 0) == houseId) {
                return true;
            }
        }
        return false;
    }

    /** The house with its landlord, pictures, favourite flag and day prices. */
    private static Object details(Db db, JsonObject body) {
        JsonObject house = db.find("houses", "housesId", Db.getLong(body, "housesId", -1));
        if (house == null) {
            return "{}";
        }
        long houseId = Db.getLong(house, "housesId", 0);
        JsonObject reply = house.deepCopy();
        reply.remove("pictures");
        JsonObject owner = db.find("owners", "houseOwnerId", Db.getLong(house, "houseOwnerId", 0));
        if (owner != null) {
            JsonObject info = new JsonObject();
            info.add("name", owner.get("name"));
            info.add("headUrl", owner.get("pictureUrl"));
            info.add("Mobile", owner.get("mobile"));
            reply.add("hOwerinfo", info);
        }
        JsonArray pictures = new JsonArray();
        JsonArray names = house.has("pictures") ? house.getAsJsonArray("pictures") : new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject picture = new JsonObject();
            picture.add("picUrl", names.get(i));
            picture.addProperty("pictureid", houseId * 100 + i);
            pictures.add(picture);
        }
        reply.add("picturesList", pictures);
        reply.addProperty("isFocus", focused(db, Db.getLong(body, "renterId", -1), houseId) ? 1 : 0);
        reply.add("rentRecordList", calendar(db, house));
        return reply;
    }

    /**
     * The house's stored day records, plus one for each of the next CALENDAR_DAYS days without one
     * (festivalsPrice on Fridays and Saturdays, housePrice otherwise, rentable), each carrying the
     * id of an unpaid or paid order that covers its day.
     */
    private static JsonArray calendar(Db db, JsonObject house) {
        long houseId = Db.getLong(house, "housesId", 0);
        Map<Long, JsonObject> byDay = new HashMap<>();
        for (JsonObject record : records(db, houseId)) {
            JsonObject copy = new JsonObject();
            copy.add("RentRecordId", first(record, "RentRecordId", "rentRecordId"));
            copy.addProperty("houseId", houseId);
            copy.addProperty("PreCheckIn", String.valueOf(Db.dayOf(recordDay(record))));
            copy.add("RentPrice", first(record, "RentPrice", "rentPrice"));
            copy.addProperty("isenable", Db.getLong(record, "isenable", 0));
            if (Db.getLong(record, "orderInfoId", 0) > 0) {
                copy.add("orderInfoId", record.get("orderInfoId"));
            }
            byDay.put(Db.dayOf(recordDay(record)), copy);
        }
        long today = Db.today();
        for (int i = 0; i < CALENDAR_DAYS; i++) {
            long day = Db.dayOf(today + i * Db.DAY + Db.DAY / 2);
            if (!byDay.containsKey(day)) {
                JsonObject record = new JsonObject();
                record.addProperty("houseId", houseId);
                record.addProperty("PreCheckIn", String.valueOf(day));
                record.addProperty("RentPrice", OrderRoutes.nightPrice(house, day));
                record.addProperty("isenable", 0);
                byDay.put(day, record);
            }
        }
        List<Long> days = new ArrayList<>(byDay.keySet());
        days.sort(null);
        JsonArray list = new JsonArray();
        for (long day : days) {
            JsonObject record = byDay.get(day);
            JsonObject order = activeOrderOn(db, houseId, day);
            if (order != null) {
                record.add("orderInfoId", order.get("orderInfoId"));
            }
            list.add(record);
        }
        return list;
    }

    /** True when no night from checkIn up to checkOut is booked by an active order or closed. */
    private static boolean free(Db db, JsonObject house, long checkIn, long checkOut) {
        long houseId = Db.getLong(house, "housesId", 0);
        for (long day = checkIn; day < checkOut; day = Db.dayOf(day + Db.DAY + Db.DAY / 2)) {
            if (activeOrderOn(db, houseId, day) != null) {
                return false;
            }
        }
        for (JsonObject record : records(db, houseId)) {
            long day = Db.dayOf(recordDay(record));
            if (day >= checkIn && day < checkOut
                    && (Db.getLong(record, "isenable", 0) != 0 || Db.getLong(record, "orderInfoId", 0) > 0)) {
                return false;
            }
        }
        return true;
    }

    /** An unpaid or paid order of the house whose stay covers the night of the day, or null. */
    private static JsonObject activeOrderOn(Db db, long houseId, long day) {
        for (JsonElement row : db.table("orders")) {
            JsonObject order = row.getAsJsonObject();
            long status = Db.getLong(order, "payStatus", -1);
            if (Db.getLong(order, "housesId", 0) == houseId && (status == 0 || status == 1)
                    && Db.dayOf(Db.getLong(order, "preCheckIn", 0)) <= day
                    && Db.dayOf(Db.getLong(order, "preCheckOut", 0)) > day) {
                return order;
            }
        }
        return null;
    }

    private static List<JsonObject> records(Db db, long houseId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement row : db.table("rentRecords")) {
            JsonObject record = row.getAsJsonObject();
            long owner = Db.getLong(record, "houseId", Db.getLong(record, "housesId", -1));
            if (owner == houseId && first(record, "PreCheckIn", "preCheckIn") != null) {
                records.add(record);
            }
        }
        return records;
    }

    private static long recordDay(JsonObject record) {
        return first(record, "PreCheckIn", "preCheckIn").getAsLong();
    }

    private static JsonElement first(JsonObject object, String key, String other) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key) : object.get(other);
    }

    private static double distanceTo(JsonObject body, JsonObject house) {
        return HomeRoutes.distance(body.get("lat").getAsDouble(), body.get("lng").getAsDouble(), house);
    }

    /** The room count of a house type: "一室".."三室" or a type starting "1".."3" give 1..3; anything else "其他". */
    private static String rooms(String type) {
        if (type.startsWith("一室") || type.startsWith("1")) {
            return "1";
        }
        if (type.startsWith("二室") || type.startsWith("2")) {
            return "2";
        }
        if (type.startsWith("三室") || type.startsWith("3")) {
            return "3";
        }
        return "其他";
    }

    private static List<String> facilities(String implement) {
        return Arrays.asList(implement.replace("，", ",").split(","));
    }

    private static String text(JsonObject house, String key) {
        String value = Db.getString(house, key);
        return value == null ? "" : value;
    }
}
