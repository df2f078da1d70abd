// Part of the stand-in backend (see StubServer): sign-in, landlord accounts and applications, profiles, avatars, notices.
package com.example.rental.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        // A new six-digit code for the phone, kept and sent back (there is no SMS gateway).
        server.route("/admin/MessageCode.html", (db, body, request) -> {
            String phone = Db.getString(body, "phone");
            JsonObject reply = new JsonObject();
            if (phone == null || !phone.matches("\\d{11}")) {
                reply.addProperty("code", -100);
                return reply;
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db.smsCodes.put(phone, code);
            reply.addProperty("code", 100);
            reply.addProperty("messageCode", code);
            return reply;
        });
        // The renter with this mobile, created on first sign-in with the code sent to it; the
        // device is kept for pushes.
        server.route("/admin/renterLogin.html", (db, body, request) -> {
            String mobile = Db.getString(body, "mobile");
            if (mobile == null || mobile.isEmpty() || db.smsCodes.get(mobile) == null
                    || !db.smsCodes.get(mobile).equals(Db.getString(body, "messageCode"))) {
                return new JsonObject();
            }
            JsonObject user = db.find("users", "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("renterId", db.nextId());
                user.addProperty("mobile", mobile);
                user.addProperty("status", 0);
                user.addProperty("addTime", String.valueOf(Db.now()));
                db.table("users").add(user);
            }
            user.addProperty("devicesNo", Db.getString(body, "devicesNo"));
            user.addProperty("devicesType", Db.getLong(body, "devicesType", 0));
            return user;
        });
        // The owner row for the mobile with code 100 (approved), -100 (in review) or -200 (none).
        server.route("/admin/houseOwnerLogin.html", (db, body, request) -> {
            JsonObject owner = db.find("owners", "mobile", Db.getString(body, "mobile"));
            JsonObject reply = owner == null ? new JsonObject() : owner.deepCopy();
            reply.addProperty("code", owner == null ? -200 : Db.getLong(owner, "state", 0) == 1 ? 100 : -100);
            return reply;
        });
        // An application: a new owner row in review; one per mobile.
        server.route("/houseOwnerAccount/houseOwnerRegister.html", (db, body, request) -> {
            String mobile = Db.getString(body, "mobile");
            JsonObject reply = new JsonObject();
            if (mobile == null || db.find("owners", "mobile", mobile) != null) {
                reply.addProperty("code", -100);
                return reply;
            }
            JsonObject owner = new JsonObject();
            owner.addProperty("houseOwnerId", db.nextId());
            owner.addProperty("mobile", mobile);
            owner.addProperty("phone", mobile);
            owner.addProperty("name", Db.getString(body, "name"));
            owner.addProperty("pictureUrl", Db.getString(body, "pictureUrl"));
            owner.addProperty("state", 0);
            owner.addProperty("addTime", String.valueOf(Db.now()));
            db.table("owners").add(owner);
            reply.addProperty("code", 100);
            return reply;
        });
        server.route("/renter/modifyRenter.html", (db, body, request) ->
                modify(db.find("users", "renterId", Db.getLong(body, "renterId", -1)), body, "renterId", "mobile"));
        server.route("/houseOwnerAccount/modifyHouseOwnerAccount.html", (db, body, request) ->
                modify(db.find("owners", "houseOwnerId", Db.getLong(body, "houseOwnerId", -1)), body,
                        "houseOwnerId", "mobile", "code", "state"));
        server.route("/picture/updatePicture.html", (db, body, request) -> {
            JsonObject owner = db.find("owners", "houseOwnerId", Db.getLong(body, "houseOwnerId", -1));
            JsonObject change = new JsonObject();
            change.add("pictureUrl", body.get("pictureUrl"));
            return modify(owner, change);
        });
        // A picture upload (part "file"), kept and named.
        server.route("/upload/uploadPic.html", (db, body, request) -> {
            Map<String, byte[]> files = request.files.get("file");
            JsonObject reply = new JsonObject();
            if (files == null || files.isEmpty()) {
                reply.addProperty("code", -100);
                return reply;
            }
            Map.Entry<String, byte[]> file = files.entrySet().iterator().next();
            reply.addProperty("picname", db.saveFile(file.getKey(), file.getValue()));
            return reply;
        });
        // One account's notices (state 0 renter, 1 owner), newest first, a page at a time.
        server.route("/pushNotice/findNoticeList.html", (db, body, request) -> {
            List<JsonObject> notices = notices(db, body);
            notices.sort(Comparator.comparingLong((JsonObject n) -> Db.getLong(n, "addTime", 0)).reversed());
            long size = Math.max(1, Db.getLong(body, "pageSize", 10));
            long from = (Math.max(1, Db.getLong(body, "pageNo", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (long i = from; i < Math.min(notices.size(), from + size); i++) {
                page.add(notices.get((int) i));
            }
            JsonObject reply = new JsonObject();
            reply.add("notices", page);
            return reply;
        });
        server.route("/pushNotice/deleteNoticeById.html", (db, body, request) -> {
            JsonObject notice = db.find("notices", "noticeId", Db.getLong(body, "noticeId", -1));
            JsonObject reply = new JsonObject();
            reply.addProperty("code", notice != null && db.table("notices").remove(notice) ? 100 : -100);
            return reply;
        });
        server.route("/pushNotice/deleleNotice.html", (db, body, request) -> {
            for (JsonObject notice : notices(db, body)) {
                db.table("notices").remove(notice);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 100);
            return reply;
        });
    }

    private static List<JsonObject> notices(Db db, JsonObject body) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement row : db.table("notices")) {
            JsonObject notice = row.getAsJsonObject();
            if (Db.getLong(notice, "state", -1) == Db.getLong(body, "state", -2)
                    && Db.getLong(notice, "accountId", -1) == Db.getLong(body, "accountId", -2)) {
                notices.add(notice);
            }
        }
        return notices;
    }

    /** Writes the body's non-null fields, except the fixed ones, into the row: code 100, or -100 without a row. */
    private static JsonObject modify(JsonObject row, JsonObject body, String... fixed) {
        JsonObject reply = new JsonObject();
        if (row == null) {
            reply.addProperty("code", -100);
            return reply;
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getValue().isJsonNull() && !java.util.Arrays.asList(fixed).contains(field.getKey())) {
                row.add(field.getKey(), field.getValue());
            }
        }
        reply.addProperty("code", 100);
        return reply;
    }
}
