/*
 * Stand-in for the self-pay backend: its store list (/selfpay_api/store.json), the stores where
 * members can pay for themselves, by store code; the member tokens it issues (/selfpay_api/auth/)
 * and the shopping sessions (trades) it starts in a store for a token (/selfpay_api/start/).
 * LorroviaApiServer computes the replies from this state; tests change it through addStore.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SelfPayServerState {

    /** Self-pay stores by store code: name and address. */
    private final Map<String, String[]> stores = new LinkedHashMap<>();

    /** Issued tokens: token to the member it was issued for. */
    private final Map<String, String> tokens = new HashMap<>();

    /** Started trades: trade id to its store code. */
    private final Map<Long, String> trades = new LinkedHashMap<>();

    /** Adds (or replaces) a self-pay store. */
    public synchronized void addStore(String storeCode, String name, String address) {
        stores.put(storeCode, new String[] {name, address});
    }

    /** The store list reply: every self-pay store with its code, name and address. */
    synchronized JsonObject storeList() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> e : stores.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("STORE_CODE", e.getKey());
            s.addProperty("STORE_NAME", e.getValue()[0]);
            s.addProperty("STORE_ADDRESS", e.getValue()[1]);
            list.add(s);
        }
        JsonObject reply = new JsonObject();
        reply.add("STORES", list);
        return reply;
    }

    /** Issues a token for the member the request names (TARGET). */
    synchronized JsonObject auth(JsonObject req) {
        String target = req.has("TARGET") ? req.get("TARGET").getAsString() : "";
        if (target.isEmpty()) {
            return result(1, "TARGET is missing");
        }
        String token = "SPT-" + (tokens.size() + 1) + "-" + Integer.toHexString(target.hashCode());
        tokens.put(token, target);
        JsonObject reply = result(0, null);
        reply.addProperty("TOKEN", token);
        return reply;
    }

    /** Starts a trade in the store (SHOP_CODE) for the token's member; refused for other stores or tokens. */
    synchronized JsonObject start(JsonObject req, String token) {
        String shop = req.has("SHOP_CODE") ? req.get("SHOP_CODE").getAsString() : "";
        if (token == null || !tokens.containsKey(token)) {
            return result(2, "invalid token");
        }
        if (!stores.containsKey(shop)) {
            return result(3, "not a self-pay store: " + shop);
        }
        long tradeId = 1000 + trades.size() + 1;
        trades.put(tradeId, shop);
        JsonObject reply = result(0, null);
        reply.addProperty("TRADE_ID", tradeId);
        reply.addProperty("START_DATE", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        reply.addProperty("RETURN_FLG", 0);
        return reply;
    }

    /** The store codes of the trades started so far, in order. */
    public synchronized java.util.List<String> tradeStores() {
        return new java.util.ArrayList<>(trades.values());
    }

    private static JsonObject result(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("RESULT", code);
        if (message != null) {
            reply.addProperty("ERROR_MESSAGE", message);
        }
        return reply;
    }
}
