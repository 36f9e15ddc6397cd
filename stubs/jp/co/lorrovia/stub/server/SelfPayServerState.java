/*
 * Stand-in for the self-pay backend's store list (/selfpay_api/store.json): the stores where
 * members can pay for themselves, by store code. The app looks a scanned store QR code up in this
 * list; LorroviaApiServer computes the reply from this state; tests change it through addStore.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SelfPayServerState {

    /** Self-pay stores by store code: name and address. */
    private final Map<String, String[]> stores = new LinkedHashMap<>();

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
}
