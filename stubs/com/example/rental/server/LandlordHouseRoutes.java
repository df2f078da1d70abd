// Part of the stand-in backend (see StubServer): the landlord's houses, calendars, prices and photos.
package com.example.rental.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class LandlordHouseRoutes {

    /** Keys the edit form sends and gets back (UploadHouseInfo), kept on the house row as they are. */
    private static final String[] FORM_KEYS = {"houseAddress", "lat", "lng", "area", "houseSize", "housesName",
            "houseType", "rentType", "implement", "housePrice", "stayMax", "deposit", "othercost",
            "festivalsPrice", "bedNumber", "houseDescription", "beds"};

    static void register(StubServer server) {
        // The owner's houses, newest first, a page at a time.
        server.route("/houses/findHouseHouses.html", (db, body, request) -> {
            long owner = Db.getLong(body, "houseOwnerId", -1);
            int pageNo = (int) Db.getLong(body, "pageNo", 1);
            int pageSize = (int) Db.getLong(body, "pageSize", 10);
            List<JsonObject> houses = new ArrayList<>();
            for (JsonElement row : db.table("houses")) {
                if (Db.getLong(row.getAsJsonObject(), "houseOwnerId", 0) == owner) {
                    houses.add(row.getAsJsonObject());
                }
            }
            houses.sort(Comparator.comparingLong((JsonObject h) -> Db.getLong(h, "housesId", 0)).reversed());
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i >= 0 && i < houses.size() && i < pageNo * pageSize; i++) {
                JsonObject house = houses.get(i);
                JsonObject item = new JsonObject();
                for (String key : new String[]{"housesId", "housesName", "housePicture", "housePrice",
                        "festivalsPrice", "houseType", "rentType", "area", "reason", "rentState"}) {
                    if (house.has(key)) {
                        item.add(key, house.get(key));
                    }
                }
                item.add("housesAddress", house.get("houseAddress"));
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("recordList", list);
            return reply;
        });
        // Online/offline and the prices. A house in review or rejected cannot be put online.
        server.route("/houses/modifyHouses.html", (db, body, request) -> {
            JsonObject house = db.find("houses", "housesId", Db.getLong(body, "housesId", -1));
            long state = Db.getLong(body, "rentState", -1);
            if (house == null || state < 0 || state > 1 || Db.getLong(house, "rentState", 0) > 1
                    || Db.getLong(body, "housePrice", -1) <= 0) {
                return Db.code(-100);
            }
            house.addProperty("rentState", state);
            house.add("housePrice", body.get("housePrice"));
            if (body.has("festivalsPrice") && !body.get("festivalsPrice").isJsonNull()) {
                house.add("festivalsPrice", body.get("festivalsPrice"));
            }
            return Db.code(100);
        });
        // The house's stored days, plus the days its live orders hold (with the order's id).
        server.route("/houses/findCalendar.html", (db, body, request) -> {
            long housesId = Db.getLong(body, "housesId", -1);
            JsonObject house = db.find("houses", "housesId", housesId);
            JsonArray list = new JsonArray();
            if (house == null) {
                JsonObject reply = new JsonObject();
                reply.add("rentRecordList", list);
                return reply;
            }
            List<JsonObject> days = new ArrayList<>();
            for (JsonElement row : db.table("rentRecords")) {
                JsonObject record = row.getAsJsonObject();
                if (Db.getLong(record, "housesId", 0) == housesId) {
                    JsonObject day = new JsonObject();
                    day.add("RentRecordId", record.get("rentRecordId"));
                    day.add("PreCheckIn", record.get("preCheckIn"));
                    day.add("RentPrice", record.get("rentPrice"));
                    day.add("isenable", record.get("isenable"));
                    day.addProperty("houseId", housesId);
                    days.add(day);
                }
            }
            for (JsonElement row : db.table("orders")) {
                JsonObject order = row.getAsJsonObject();
                if (Db.getLong(order, "housesId", 0) != housesId || Db.getLong(order, "payStatus", 0) == 3) {
                    continue;
                }
                for (long d = dayOf(Db.getLong(order, "preCheckIn", 0));
                     d < dayOf(Db.getLong(order, "preCheckOut", 0)); d++) {
                    JsonObject day = null;
                    for (JsonObject stored : days) {
                        if (dayOf(Db.getLong(stored, "PreCheckIn", 0)) == d) {
                            day = stored;
                        }
                    }
                    if (day == null) {
                        day = new JsonObject();
                        day.addProperty("PreCheckIn", String.valueOf(startOf(d)));
                        day.add("RentPrice", house.get("housePrice"));
                        day.addProperty("isenable", 0);
                        day.addProperty("houseId", housesId);
                        days.add(day);
                    }
                    day.add("orderInfoId", order.get("orderInfoId"));
                    day.add("CashPledge", order.get("cashPledge"));
                }
            }
            days.sort(Comparator.comparingLong(d -> Db.getLong(d, "PreCheckIn", 0)));
            days.forEach(list::add);
            JsonObject reply = new JsonObject();
            reply.add("rentRecordList", list);
            return reply;
        });
        // Saves calendar days: a known rentRecordId, or else the house's record of that date, is
        // updated; any other day becomes a new record. Nothing is saved if a house is unknown.
        server.route("/rentRecord/modifyRentRecordByList.html", (db, body, request) -> {
            if (!body.has("rentRecordList") || !body.get("rentRecordList").isJsonArray()) {
                return Db.code(-100);
            }
            JsonArray records = body.getAsJsonArray("rentRecordList");
            for (JsonElement element : records) {
                JsonObject item = element.getAsJsonObject();
                if (db.find("houses", "housesId", Db.getLong(item, "housesId", -1)) == null
                        || Db.getLong(item, "preCheckIn", -1) < 0 || Db.getLong(item, "rentPrice", -1) < 0) {
                    return Db.code(-100);
                }
            }
            for (JsonElement element : records) {
                JsonObject item = element.getAsJsonObject();
                long housesId = Db.getLong(item, "housesId", -1);
                long day = dayOf(Db.getLong(item, "preCheckIn", 0));
                JsonObject stored = null;
                for (JsonElement row : db.table("rentRecords")) {
                    JsonObject record = row.getAsJsonObject();
                    long id = Db.getLong(item, "rentRecordId", 0);
                    if (id != 0 ? Db.getLong(record, "rentRecordId", -1) == id
                            : Db.getLong(record, "housesId", 0) == housesId
                            && dayOf(Db.getLong(record, "preCheckIn", 0)) == day) {
                        stored = record;
                    }
                }
                if (stored == null) {
                    stored = new JsonObject();
                    stored.addProperty("rentRecordId", db.nextId());
                    db.table("rentRecords").add(stored);
                }
                stored.addProperty("housesId", housesId);
                stored.addProperty("preCheckIn", String.valueOf(Db.getLong(item, "preCheckIn", 0)));
                stored.add("rentPrice", item.get("rentPrice"));
                stored.addProperty("isenable", Db.getLong(item, "isenable", 0));
            }
            return Db.code(100);
        });
        // House pictures: each file of the "files" field is kept and named, in order.
        server.route("/upload/uploadPicList.html", (db, body, request) -> {
            JsonArray pics = new JsonArray();
            Map<String, byte[]> files = request.files.get("files");
            if (files != null) {
                for (Map.Entry<String, byte[]> file : files.entrySet()) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("picname", db.saveFile(file.getKey(), file.getValue()));
                    pics.add(pic);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("pics", pics);
            return reply;
        });
        // A new house from a known landlord goes into review (rentState 2).
        server.route("/houses/addHouses.html", (db, body, request) -> {
            if (db.find("owners", "houseOwnerId", Db.getLong(body, "houseOwnerId", -1)) == null
                    || Db.getString(body, "housesName") == null || Db.getString(body, "picture") == null) {
                return Db.code(-100);
            }
            JsonObject house = new JsonObject();
            house.addProperty("housesId", db.nextId());
            house.add("houseOwnerId", body.get("houseOwnerId"));
            copyForm(body, house);
            house.addProperty("rentState", 2);
            house.addProperty("is_hot", 0);
            house.addProperty("addTime", String.valueOf(Db.now()));
            db.table("houses").add(house);
            return Db.code(100);
        });
        // The house as the edit form holds it, pictures as [{pictureUrl}].
        server.route("/houses/findhouseHousesDetail.html", (db, body, request) -> {
            JsonObject house = db.find("houses", "housesId", Db.getLong(body, "housesId", -1));
            JsonObject reply = new JsonObject();
            if (house == null) {
                return reply;
            }
            JsonObject form = new JsonObject();
            form.add("housesId", house.get("housesId"));
            form.add("houseOwnerId", house.get("houseOwnerId"));
            for (String key : FORM_KEYS) {
                if (house.has(key)) {
                    form.add(key, house.get(key));
                }
            }
            form.add("picture", house.get("housePicture"));
            JsonArray pictures = new JsonArray();
            if (house.has("pictures")) {
                for (JsonElement name : house.getAsJsonArray("pictures")) {
                    JsonObject picture = new JsonObject();
                    picture.add("pictureUrl", name);
                    pictures.add(picture);
                }
            }
            form.add("pictures", pictures);
            reply.add("houses", form);
            return reply;
        });
        // Saves an edit of the landlord's own house; a rejected house goes back into review.
        server.route("/houses/modifyHouseHouses.html", (db, body, request) -> {
            JsonObject house = db.find("houses", "housesId", Db.getLong(body, "housesId", -1));
            if (house == null || Db.getLong(house, "houseOwnerId", 0) != Db.getLong(body, "houseOwnerId", -1)
                    || Db.getLong(house, "rentState", 0) == 2) {
                return Db.code(-100);
            }
            copyForm(body, house);
            if (Db.getLong(house, "rentState", 0) == 3) {
                house.addProperty("rentState", 2);
                house.remove("reason");
            }
            return Db.code(100);
        });
    }

    private static void copyForm(JsonObject form, JsonObject house) {
        for (String key : FORM_KEYS) {
            if (form.has(key) && !form.get(key).isJsonNull()) {
                house.add(key, form.get(key));
            }
        }
        if (Db.getString(form, "picture") != null) {
            house.add("housePicture", form.get("picture"));
        }
        if (form.has("pictures") && form.get("pictures").isJsonArray()) {
            JsonArray names = new JsonArray();
            for (JsonElement picture : form.getAsJsonArray("pictures")) {
                names.add(picture.getAsJsonObject().get("pictureUrl"));
            }
            house.add("pictures", names);
        }
    }

    /** The local day number of an epoch-millisecond time. */
    private static long dayOf(long millis) {
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), Db.DAY);
    }

    private static long startOf(long day) {
        long millis = day * Db.DAY;
        return millis - TimeZone.getDefault().getOffset(millis);
    }
}
