// Part of the stand-in backend (see StubServer): the home page's banners and recommended lists,
// and the app's latest version.
package com.example.rental.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {

    /** The home page's lists, by recommendation type (the search screen's category). */
    static final String[] LISTS = {"newestHouses", "featuredHouses", "familyHouses", "apartmentHouses", "preferentialHouses"};

    static void register(StubServer server) {
        server.route("/picture/findPictureResourceGtZero.html", (db, body, request) -> {
            JsonObject reply = new JsonObject();
            reply.add("pictureResourceList", db.table("banners"));
            return reply;
        });
        server.route("/houses/findHouses.html", (db, body, request) -> {
            JsonObject reply = new JsonObject();
            for (int type = 0; type < LISTS.length; type++) {
                JsonArray list = new JsonArray();
                for (JsonObject house : sortedByDistance(onlineHouses(db), body)) {
                    if (Db.getLong(house, "rcommendType", -1) == type) {
                        list.add(houseCard(db, house));
                    }
                }
                reply.add(LISTS[type], list);
            }
            return reply;
        });
        server.route("/upload/updateAndroidAPP.html", (db, body, request) -> db.data.getAsJsonObject("apk"));
    }

    static List<JsonObject> onlineHouses(Db db) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonElement row : db.table("houses")) {
            if (Db.getLong(row.getAsJsonObject(), "rentState", 0) == 1) {
                houses.add(row.getAsJsonObject());
            }
        }
        return houses;
    }

    /** Nearest first when the body carries lat and lng; otherwise as stored. */
    static List<JsonObject> sortedByDistance(List<JsonObject> houses, JsonObject body) {
        if (body.has("lat") && body.has("lng") && !body.get("lat").isJsonNull() && !body.get("lng").isJsonNull()) {
            final double lat = body.get("lat").getAsDouble();
            final double lng = body.get("lng").getAsDouble();
            houses.sort(Comparator.comparingDouble(h -> distance(lat, lng, h)));
        }
        return houses;
    }

    /** Great-circle distance in metres from the point to the house. */
    static double distance(double lat, double lng, JsonObject house) {
        double lat2 = Math.toRadians(house.get("lat").getAsDouble());
        double lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(house.get("lng").getAsDouble() - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** A house as the lists show it, with its landlord's picture as headUrl. */
    static JsonObject houseCard(Db db, JsonObject house) {
        JsonObject card = new JsonObject();
        for (String key : new String[]{"housesId", "housesName", "housePicture", "houseType", "housePrice",
                "stayMax", "area", "houseAddress", "lat", "lng", "rentType", "is_hot", "keywords"}) {
            if (house.has(key)) {
                card.add(key, house.get(key));
            }
        }
        JsonObject owner = db.find("owners", "houseOwnerId", Db.getLong(house, "houseOwnerId", 0));
        if (owner != null && owner.has("pictureUrl")) {
            card.add("headUrl", owner.get("pictureUrl"));
        }
        return card;
    }
}
