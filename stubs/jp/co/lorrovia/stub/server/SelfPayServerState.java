/*
 * Stand-in for the self-pay backend: its store list (/selfpay_api/store.json), the stores where
 * members can pay for themselves, by store code; the member tokens it issues (/selfpay_api/auth/)
 * and the shopping sessions (trades) it starts in a store for a token (/selfpay_api/start/);
 * the store's goods looked up by JAN code (/selfpay_api/product/), the payment of a trade's goods
 * (/selfpay_api/payment/: by the member's registered credit card at once; by LINE Pay or R Pay only
 * once the payment service reports the transaction approved, /selfpay_api/paymentComplete/), a
 * member's paid trades (/selfpay_api/history/) and a trade's receipt page (/selfpay_api/receipt/).
 * An unknown token is answered with code 99 (the app then asks for a new token and retries).
 * LorroviaApiServer computes the replies from this state; tests change it through addStore,
 * addProduct, registerCard and approve.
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

    /** Each trade's member, its goods (JAN code to count), payment type, transaction and date once paid. */
    private final Map<Long, String> tradeMembers = new HashMap<>();
    private final Map<Long, Map<String, Integer>> tradeGoods = new HashMap<>();
    private final Map<Long, String[]> tradePayments = new HashMap<>();
    private final Map<Long, String> paidDates = new LinkedHashMap<>();

    /** Goods by JAN code: name, price, price without tax. */
    private final Map<String, Object[]> products = new LinkedHashMap<>();

    /** Members with a registered credit card (number's last four digits). */
    private final Map<String, String> cards = new HashMap<>();

    /** Pay-service transactions the payer approved in the service's app. */
    private final java.util.Set<String> approved = new java.util.HashSet<>();

    public synchronized void addProduct(String janCode, String name, long price, long priceWithoutTax) {
        products.put(janCode, new Object[] {name, price, priceWithoutTax});
    }

    public synchronized void registerCard(String member, String lastFour) {
        cards.put(member, lastFour);
    }

    /** The payer approves a LINE Pay / R Pay transaction in that service's app. */
    public synchronized void approve(String transactionId) {
        approved.add(transactionId);
    }

    /** A trade the member paid earlier in a self-pay store (goods as JAN code, count pairs); returns its id. */
    public synchronized long recordPaidTrade(String member, String storeCode, String paymentType, Object... goods) {
        long tradeId = 1000 + trades.size() + 1;
        trades.put(tradeId, storeCode);
        tradeMembers.put(tradeId, member);
        Map<String, Integer> g = new LinkedHashMap<>();
        for (int i = 0; i < goods.length; i += 2) {
            g.put((String) goods[i], (Integer) goods[i + 1]);
        }
        tradeGoods.put(tradeId, g);
        tradePayments.put(tradeId, new String[] {paymentType, paymentType + "-" + tradeId});
        paidDates.put(tradeId, now());
        return tradeId;
    }

    /** Whether the trade has been paid. */
    public synchronized boolean isPaid(long tradeId) {
        return paidDates.containsKey(tradeId);
    }

    /** Trade ids of started trades, in order. */
    public synchronized java.util.List<Long> tradeIds() {
        return new java.util.ArrayList<>(trades.keySet());
    }

    /** Looks a good up by JAN code for a started, unpaid trade (TRADE_ID, JAN_CODE). */
    synchronized JsonObject product(JsonObject req, String token) {
        long tradeId = req.has("TRADE_ID") ? req.get("TRADE_ID").getAsLong() : -1;
        JsonObject refused = check(tradeId, token);
        if (refused != null) {
            return refused;
        }
        Object[] p = products.get(req.has("JAN_CODE") ? req.get("JAN_CODE").getAsString() : "");
        if (p == null) {
            return result(11, "no such product");
        }
        JsonObject reply = result(0, null);
        reply.addProperty("PRODUCT_NAME", (String) p[0]);
        reply.addProperty("PRICE", (Long) p[1]);
        reply.addProperty("PRICE_WITHOUT_TAX", (Long) p[2]);
        reply.addProperty("SCAN_DATE", now());
        return reply;
    }

    /** Pays a trade's goods (TRADE_INFO) by PAYMENT_TYPE; a pay service's payment waits for its approval. */
    synchronized JsonObject payment(JsonObject req, String token) {
        long tradeId = req.has("TRADE_ID") ? req.get("TRADE_ID").getAsLong() : -1;
        JsonObject refused = check(tradeId, token);
        if (refused != null) {
            return refused;
        }
        Map<String, Integer> goods = new LinkedHashMap<>();
        if (req.has("TRADE_INFO")) {
            for (com.google.gson.JsonElement e : req.getAsJsonArray("TRADE_INFO")) {
                String jan = e.getAsJsonObject().get("JAN_CODE").getAsString();
                if (!products.containsKey(jan)) {
                    return result(11, "no such product: " + jan);
                }
                goods.merge(jan, e.getAsJsonObject().get("COUNT").getAsInt(), Integer::sum);
            }
        }
        if (goods.isEmpty()) {
            return result(4, "no goods");
        }
        String type = req.has("PAYMENT_TYPE") ? req.get("PAYMENT_TYPE").getAsString() : "";
        tradeGoods.put(tradeId, goods);
        JsonObject reply = result(0, null);
        if ("CREDIT_CARD".equals(type)) {
            if (!cards.containsKey(tradeMembers.get(tradeId))) {
                return result(5, "no credit card registered");
            }
            tradePayments.put(tradeId, new String[] {type, "CARD-" + tradeId});
            paidDates.put(tradeId, now());
            reply.addProperty("TRADE_DATE", paidDates.get(tradeId));
        } else if ("LINE_PAY".equals(type) || "RAKUTEN_PAY".equals(type)) {
            String transaction = type + "-" + tradeId;
            tradePayments.put(tradeId, new String[] {type, transaction});
            reply.addProperty("TRANSACTION_ID", transaction);
            reply.addProperty("GATEWAY_CODE", "GW-" + tradeId);
            reply.addProperty("PAYMENT_URL", "https://pay.example/" + type.toLowerCase() + "/" + transaction);
        } else {
            return result(6, "unknown payment type: " + type);
        }
        return reply;
    }

    /** Completes a pay-service payment (TRADE_ID, TRANSACTION_ID): paid only if the payer approved it. */
    synchronized JsonObject paymentComplete(JsonObject req, String token) {
        long tradeId = req.has("TRADE_ID") ? req.get("TRADE_ID").getAsLong() : -1;
        JsonObject refused = check(tradeId, token);
        if (refused != null) {
            return refused;
        }
        String[] payment = tradePayments.get(tradeId);
        String transaction = req.has("TRANSACTION_ID") ? req.get("TRANSACTION_ID").getAsString() : "";
        if (payment == null || !payment[1].equals(transaction) || !approved.contains(transaction)) {
            return result(7, "payment not approved: " + transaction);
        }
        paidDates.put(tradeId, now());
        JsonObject reply = result(0, null);
        reply.addProperty("TRADE_ID", tradeId);
        reply.addProperty("TRADE_DATE", paidDates.get(tradeId));
        return reply;
    }

    /** The token's member's paid trades (LID_SYS), newest first, ten a page from INDEX (1-based). */
    synchronized JsonObject history(JsonObject req, String token) {
        String member = req.has("LID_SYS") ? req.get("LID_SYS").getAsString() : "";
        if (token == null || !tokens.containsKey(token)) {
            return result(99, "invalid token");
        }
        java.util.List<Long> paid = new java.util.ArrayList<>();
        for (Long id : paidDates.keySet()) {
            if (member.equals(tradeMembers.get(id))) {
                paid.add(0, id);
            }
        }
        int from = Math.max(0, (req.has("INDEX") ? req.get("INDEX").getAsInt() : 1) - 1) * 10;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(paid.size(), from + 10); i++) {
            list.add(tradeRecord(paid.get(i)));
        }
        JsonObject reply = result(0, null);
        reply.add("HISTORY", list);
        return reply;
    }

    /** The receipt page of a paid trade (TRADE_ID) for a known token. */
    synchronized String receipt(JsonObject req, String token) {
        long tradeId = req.has("TRADE_ID") ? req.get("TRADE_ID").getAsLong() : -1;
        if (token == null || !tokens.containsKey(token) || !paidDates.containsKey(tradeId)) {
            return "<html><body>no receipt</body></html>";
        }
        JsonObject t = tradeRecord(tradeId);
        StringBuilder html = new StringBuilder("<html><body><h1>" + t.get("SHOP_NAME").getAsString() + "</h1>");
        for (com.google.gson.JsonElement e : t.getAsJsonArray("HISTORY_DETAIL")) {
            JsonObject d = e.getAsJsonObject();
            html.append("<p>").append(d.get("PRODUCT_NAME").getAsString()).append(" x").append(d.get("COUNT").getAsLong())
                    .append(" ").append(d.get("PRICE").getAsLong() * d.get("COUNT").getAsLong()).append("</p>");
        }
        return html.append("<p>").append(t.get("TOTAL_PRICE").getAsLong()).append("</p></body></html>").toString();
    }

    private JsonObject tradeRecord(long tradeId) {
        String shop = trades.get(tradeId);
        JsonObject t = new JsonObject();
        t.addProperty("TRADE_ID", tradeId);
        t.addProperty("TRADE_DATE", paidDates.get(tradeId));
        t.addProperty("TRADE_STATUS", "2");
        t.addProperty("SHOP_CODE", shop);
        t.addProperty("SHOP_NAME", stores.get(shop)[0]);
        t.addProperty("SHOP_ADDRESS", stores.get(shop)[1]);
        t.addProperty("PAYMENT_TYPE", tradePayments.get(tradeId)[0]);
        JsonArray detail = new JsonArray();
        long total = 0;
        long totalWithoutTax = 0;
        for (Map.Entry<String, Integer> g : tradeGoods.get(tradeId).entrySet()) {
            Object[] p = products.get(g.getKey());
            JsonObject d = new JsonObject();
            d.addProperty("PRODUCT_NAME", (String) p[0]);
            d.addProperty("PRICE", (Long) p[1]);
            d.addProperty("PRICE_WITHOUT_TAX", (Long) p[2]);
            d.addProperty("COUNT", (long) g.getValue());
            detail.add(d);
            total += (Long) p[1] * g.getValue();
            totalWithoutTax += (Long) p[2] * g.getValue();
        }
        t.add("HISTORY_DETAIL", detail);
        t.addProperty("TOTAL_PRICE", total);
        t.addProperty("TOTAL_PRICE_WITHOUT_TAX", totalWithoutTax);
        return t;
    }

    /** Null when the token may act on the unpaid trade; else the refusal (99 for an unknown token). */
    private JsonObject check(long tradeId, String token) {
        if (token == null || !tokens.containsKey(token)) {
            return result(99, "invalid token");
        }
        if (!trades.containsKey(tradeId)) {
            return result(2, "no such trade: " + tradeId);
        }
        String target = tokens.get(token);
        if (!target.equals(tradeMembers.get(tradeId)) && !target.equals(String.valueOf(tradeId))) {
            return result(2, "trade of another member");
        }
        if (paidDates.containsKey(tradeId)) {
            return result(8, "trade already paid");
        }
        return null;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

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
        tradeMembers.put(tradeId, tokens.get(token));
        JsonObject reply = result(0, null);
        reply.addProperty("TRADE_ID", tradeId);
        reply.addProperty("START_DATE", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        reply.addProperty("RETURN_FLG", 0);
        return reply;
    }

    /** Whether this token was issued (/selfpay_api/auth/) for this member. */
    synchronized boolean isTokenOf(String token, String member) {
        return token != null && member != null && member.equals(tokens.get(token));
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

    /** The sample self-pay store (its check-in QR code holds the store code 123456) and two items. */
    public static void addSample(ServerState s) {
        s.selfPay().addStore("123456", "Lorrovia Minato", "東京都港区芝公園4-2-8");
        s.selfPay().addProduct("4901234567894", "おにぎり 鮭", 150, 139);
        s.selfPay().addProduct("4901234567887", "緑茶 500ml", 140, 130);
        // The sample member with the PIN step (LidServerState.addSample) has a card for self-pay.
        s.selfPay().registerCard("0000000001", "1111");
    }
}
