/*
 * Stand-in for the digital stamp rally backend (apli2 /storeapp_api/digitalstamprally/*): the
 * beacons placed in stores (beacon id -> the store's external id, a store search keyword), each
 * store's check-in QR code, and each member's stamps per rally (count, stores checked in at,
 * characters picked). A check-in at a store the member already has a stamp from is refused; a
 * wrong QR code is refused. Replies carry RESULT 1 on success, as BelveTixResponse reads it.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BelvetixServerState {

    private final Map<String, String> beacons = new HashMap<>();
    private final Map<String, String> storeQrCodes = new HashMap<>();
    /** LAWSON_ID + " " + CAMPAIGN_ID -> [stamp count, store ids, character names]. */
    private final Map<String, Sheet> sheets = new LinkedHashMap<>();
    private int clientLogs;

    private static final class Sheet {
        int amount;
        final List<String> stores = new ArrayList<>();
        final List<String> characters = new ArrayList<>();
    }

    /** A beacon (UUID, major, minor) placed in the store found by this external id. */
    public synchronized void putBeacon(String uuid, String major, String minor, String externalId) {
        beacons.put(uuid + "/" + major + "/" + minor, externalId);
    }

    /** The text of the check-in QR code shown at the store. */
    public synchronized void putStoreQrCode(String storeId, String qrCode) {
        storeQrCodes.put(storeId, qrCode);
    }

    /** The member got a stamp at this store earlier (LAWSON_ID is the member's id as the app sends it). */
    public synchronized void putStamp(String lawsonId, String campaignId, String storeId) {
        Sheet s = sheets.computeIfAbsent(lawsonId + " " + campaignId, k -> new Sheet());
        s.amount++;
        s.stores.add(storeId);
    }

    /** The stores where members got a stamp in the rally, one entry a stamp. */
    public synchronized List<String> stampedStores(String campaignId) {
        List<String> out = new ArrayList<>();
        sheets.forEach((k, s) -> {
            if (k.endsWith(" " + campaignId)) {
                out.addAll(s.stores);
            }
        });
        return out;
    }

    public synchronized int clientLogs() {
        return clientLogs;
    }

    private Sheet sheet(JsonObject req) {
        return sheets.computeIfAbsent(string(req, "LAWSON_ID") + " " + string(req, "CAMPAIGN_ID"), k -> new Sheet());
    }

    /** stamp_count_character_history: the member's count and history in the rally. */
    synchronized JsonObject stampStock(JsonObject req) {
        Sheet s = sheet(req);
        JsonObject o = result(1, null);
        o.addProperty("STAMP_AMOUNT", s.amount);
        o.add("CHARACTER_HISTORY", list("CHARACTER_NAME", s.characters));
        o.add("STORE_HISTORY", list("STORE_ID", s.stores));
        return o;
    }

    /** get_external_id: the store external id of a known beacon (none for an unknown one). */
    synchronized JsonObject externalId(JsonObject req) {
        String id = beacons.get(string(req, "UUID") + "/" + string(req, "MAJOR_ID") + "/" + string(req, "MINOR_ID"));
        JsonObject o = result(1, null);
        JsonArray a = new JsonArray();
        if (id != null) {
            a.add(id);
        }
        o.add("EXTERNAL_ID_LIST", a);
        return o;
    }

    /** check_qr_code_update_stamp_history: one stamp a store; a sent QR code must be the store's. */
    synchronized JsonObject checkIn(JsonObject req) {
        String store = string(req, "STORE_ID");
        String qr = string(req, "QR_CODE");
        Sheet s = sheet(req);
        if (qr != null && !qr.equals(storeQrCodes.get(store))) {
            return result(2, "QR code does not belong to store " + store);
        }
        if (s.stores.contains(store)) {
            return result(3, "stamp already given at store " + store);
        }
        s.amount++;
        s.stores.add(store);
        String character = string(req, "CHARACTER_NAME");
        if (character != null) {
            s.characters.add(character);
        }
        return result(1, null);
    }

    /** save_client_log: counts the logs sent. */
    synchronized JsonObject saveClientLog(JsonObject req) {
        clientLogs += req.has("LOG") ? req.getAsJsonArray("LOG").size() : 0;
        return result(1, null);
    }

    private static JsonObject result(int result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", result);
        if (message != null) {
            o.addProperty("ERROR_MESSAGE", message);
        }
        return o;
    }

    private static JsonArray list(String key, List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            JsonObject o = new JsonObject();
            o.addProperty(key, v);
            a.add(o);
        }
        return a;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The sample stamp rally store's beacon and check-in QR code (store S0001 of StoreServerState.addSample). */
    public static void addSample(ServerState s) {
        s.belvetix().putBeacon("1A3502C5-16E1-4C08-A7DF-809877FDA1D0", "1", "2", "銀座店");
        s.belvetix().putStoreQrCode("S0001", "QRGINZA0001");
    }
}
