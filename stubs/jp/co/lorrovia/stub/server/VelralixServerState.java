/*
 * Stand-in for the click-and-collect (reservation) backend under /reserve_api/: its product groups
 * with their products, the stock of each product, the member tokens it issues, the trades it opens
 * for a member and a group, and the reservations (paid trades) with their pick-up barcodes.
 * LorroviaApiServer computes each reply from this state: a payment lowers the stock of each
 * product it reserves (or is refused with the products out of stock), a cancel restores it and
 * refunds the reservation. Tests change the state through addGroup, addProduct and setStock.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VelralixServerState {

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** Product groups by group id: the group's fields as GROUP_LIST carries them. */
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    /** Products by product code: the fields PRODUCT_LIST carries, and their group. */
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, String> productGroup = new HashMap<>();
    /** Units in stock by product code. */
    private final Map<String, Integer> stock = new HashMap<>();
    /** Issued tokens: token to the target (member) it was issued for. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Opened trades: trade id to {member, group}. */
    private final Map<Long, String[]> trades = new LinkedHashMap<>();
    /** Reservations (paid trades) by trade id, as HISTORY carries them, with their member. */
    private final Map<Long, JsonObject> reservations = new LinkedHashMap<>();
    private final Map<Long, String> reservationMember = new HashMap<>();
    private long nextTrade = 5001;
    /** Stores that take no reservations now. */
    private final java.util.Set<String> closedShops = new java.util.HashSet<>();

    VelralixServerState(ServerState server) {
        // The paths of VelraLixApiService, which the app builds over its decrypting client.
        for (String p : new String[] {"/reserve_api/auth/", "/reserve_api/start/", "/reserve_api/payment/",
                "/reserve_api/history/", "/reserve_api/barcode/", "/reserve_api/cancel/"}) {
            server.setEncryptedResponse(p, true);
        }
        // The store map's search page (ZenrinHtmlApiService) is read through the decrypting client too.
        server.setEncryptedResponse("/smt/store02/", true);
    }

    /** Adds a group open for reservation from reserveStart to reserveEnd (yyyyMMddHH), picked up between receiveStart and receiveEnd (yyyyMMdd). */
    public synchronized void addGroup(String groupId, String name, String reserveStart, String reserveEnd,
                                      String receiveStart, String receiveEnd) {
        JsonObject g = new JsonObject();
        g.addProperty("GROUP_ID", groupId);
        g.addProperty("GROUP_NAME", name);
        g.addProperty("RESERVE_START", reserveStart);
        g.addProperty("RESERVE_END", reserveEnd);
        g.addProperty("RECEIVE_START", receiveStart);
        g.addProperty("RECEIVE_END", receiveEnd);
        g.addProperty("RECEIVE_START_TIME", 7);
        g.addProperty("MAX_COUNT", 10);
        g.addProperty("MAX_AMOUNT", 100000);
        g.addProperty("MAP_PATTERN_ID", groupId);
        g.addProperty("DETAIL_URL", "https://www.shop.example/reserve/" + groupId + ".png");
        groups.put(groupId, g);
    }

    /** Adds a product of the group with its price, category ("1" food, "2" alcohol) and stock. */
    public synchronized void addProduct(String groupId, String productCode, String name, long price,
                                        String category, int units) {
        JsonObject p = new JsonObject();
        p.addProperty("PRODUCT_CD", productCode);
        p.addProperty("PRODUCT_NAME", name);
        p.addProperty("PRICE", price);
        p.addProperty("CATEGORY", category);
        String display = "2".equals(category) ? "お酒" : "フード";
        p.addProperty("PRODUCT_DISPLAY_CATEGORY", display);
        p.addProperty("THUMBNAIL_URL", "https://www.shop.example/reserve/" + productCode + ".png");
        p.addProperty("DETAIL_URL", "https://www.shop.example/reserve/" + productCode + "_detail.png");
        JsonObject g = groups.get(groupId);
        if (!g.has("PRODUCT_DISPLAY_CATEGORY_LIST")) g.add("PRODUCT_DISPLAY_CATEGORY_LIST", new JsonArray());
        if (!g.getAsJsonArray("PRODUCT_DISPLAY_CATEGORY_LIST").contains(new com.google.gson.JsonPrimitive(display))) {
            g.getAsJsonArray("PRODUCT_DISPLAY_CATEGORY_LIST").add(display);
        }
        products.put(productCode, p);
        productGroup.put(productCode, groupId);
        stock.put(productCode, units);
    }

    public synchronized void closeShop(String shopCode) {
        closedShops.add(shopCode);
    }

    public synchronized void setStock(String productCode, int units) {
        stock.put(productCode, units);
    }

    public synchronized int stockOf(String productCode) {
        return stock.getOrDefault(productCode, 0);
    }

    /** The trade ids of the reservations, oldest first. */
    public synchronized List<Long> reservationIds() {
        return new ArrayList<>(reservations.keySet());
    }

    /** The trade status of a reservation: "2" reserved, "9" cancelled and refunded. */
    public synchronized String statusOf(long tradeId) {
        JsonObject r = reservations.get(tradeId);
        return r == null ? null : r.get("TRADE_STATUS").getAsString();
    }

    /**
     * A reservation the member (LID_SYS) made earlier, as the app makes it (a trade opened and
     * paid by credit card); returns its trade id, or -1 when the payment was refused.
     */
    public synchronized long reserve(String member, String groupId, String productCode, int count,
                                     String shopCode, String shopName, String receivePlanDate) {
        JsonObject t = new JsonObject();
        t.addProperty("TARGET", member);
        String token = auth(t).get("TOKEN").getAsString();
        JsonObject start = new JsonObject();
        start.addProperty("LID_SYS", member);
        start.addProperty("GROUP_ID", groupId);
        long tradeId = start(start, token).get("TRADE_ID").getAsLong();
        JsonObject pay = new JsonObject();
        pay.addProperty("TRADE_ID", tradeId);
        pay.addProperty("PAYMENT_TYPE", "3");
        pay.addProperty("SHOP_CODE", shopCode);
        pay.addProperty("SHOP_NAME", shopName);
        pay.addProperty("RECEIVE_PLAN_DATE", receivePlanDate);
        pay.addProperty("KANA_NAME", "ロロ　タロウ");
        pay.addProperty("TEL_NO", "0312345678");
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("PRODUCT_CD", productCode);
        item.addProperty("COUNT", count);
        items.add(item);
        pay.add("TRADE_INFO", items);
        return payment(pay, token).get("RESULT").getAsInt() == 0 ? tradeId : -1;
    }

    /** A cancel made elsewhere (at the store's till): as /reserve_api/cancel/ does it. */
    public synchronized boolean cancelAtStore(long tradeId) {
        JsonObject req = new JsonObject();
        req.addProperty("TRADE_ID", tradeId);
        String token = tokens.isEmpty() ? null : tokens.keySet().iterator().next();
        return cancel(req, token).get("RESULT").getAsInt() == 0;
    }

    /** A sample group with a food and an alcohol product, open now, for the start command. */
    public static void addSample(ServerState s) {
        VelralixServerState v = s.velralix();
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter hour = DateTimeFormatter.ofPattern("yyyyMMddHH");
        v.addGroup("G100", "おせち予約", now.minusDays(1).format(hour), now.plusDays(30).format(hour),
                now.plusDays(31).format(DAY), now.plusDays(33).format(DAY));
        v.addProduct("G100", "P001", "和風おせち三段重", 21600, "1", 5);
        v.addProduct("G100", "P002", "純米大吟醸 720ml", 3300, "2", 2);
        s.stores().putStore("123456", "Lorrovia Minato", StoreServerState.MAIN, "東京都港区芝公園4-2-8", "13103", 35.658, 139.745);
    }

    // ---- replies ----------------------------------------------------------------------------------

    /**
     * POST www.e-map.ne.jp/smt/store02/ (form): the store map's store pick page for the map pattern
     * pt. It lists the stores of shops (the store map's shopList: found by the keyword kwd when
     * posted, else all) with a link each back to rtn carrying the store (spcd, spnm), as the app
     * reads it; a keyword form posts to the same page.
     */
    String storePage(Map<String, String> params, JsonObject shops) {
        String rtn = params.getOrDefault("rtn", "");
        if (rtn.isEmpty() || params.getOrDefault("pt", "").isEmpty()) {
            throw new IllegalArgumentException("rtn and pt are required");
        }
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>店舗検索 ")
                .append(html(params.get("pt"))).append("</title></head><body><form method=\"post\" action=\"/smt/store02/\">");
        for (Map.Entry<String, String> f : params.entrySet()) {
            if (!f.getKey().equals("kwd")) {
                sb.append("<input type=\"hidden\" name=\"").append(html(f.getKey())).append("\" value=\"").append(html(f.getValue())).append("\">");
            }
        }
        sb.append("<input type=\"search\" name=\"kwd\" value=\"").append(html(params.getOrDefault("kwd", ""))).append("\"></form><ul>");
        for (JsonElement e : shops.getAsJsonArray("shopList")) {
            JsonObject shop = e.getAsJsonObject();
            String link = rtn + "?spcd=" + java.net.URLEncoder.encode(str(shop, "kyotenId"), java.nio.charset.StandardCharsets.UTF_8)
                    + "&spnm=" + java.net.URLEncoder.encode(str(shop, "name"), java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
            sb.append("<li><a href=\"").append(html(link)).append("\">").append(html(str(shop, "name"))).append("</a> ")
                    .append(html(str(shop, "address"))).append(params.containsKey("btn_value") ? " <button>" + html(params.get("btn_value")) + "</button>" : "")
                    .append("</li>");
        }
        return sb.append("</ul></body></html>").toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** /reserve_api/auth/: a token for the TARGET. */
    synchronized JsonObject auth(JsonObject req) {
        String target = str(req, "TARGET");
        if (target.isEmpty()) {
            return result(1, "TARGET is missing");
        }
        String token = "CCT-" + (tokens.size() + 1) + "-" + Integer.toHexString(target.hashCode());
        tokens.put(token, target);
        JsonObject reply = result(0, null);
        reply.addProperty("TOKEN", token);
        return reply;
    }

    /** /reserve_api/product/: every group with its products (the groups are the same in each store). */
    synchronized JsonObject products(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(1, "invalid token");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> g : groups.entrySet()) {
            JsonObject group = g.getValue().deepCopy();
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonObject> p : products.entrySet()) {
                if (g.getKey().equals(productGroup.get(p.getKey()))) {
                    JsonObject item = p.getValue().deepCopy();
                    item.addProperty("NOT_SALE", stockOf(p.getKey()) > 0 ? "0" : "1");
                    items.add(item);
                }
            }
            group.add("PRODUCT_LIST", items);
            list.add(group);
        }
        JsonObject reply = result(0, null);
        reply.add("GROUP_LIST", list);
        reply.add("RECENT_GROUP_LIST", new JsonArray());
        return reply;
    }

    /** /reserve_api/stock/: the stock of each product of the group in the store, per pick-up day. */
    synchronized JsonObject stock(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(1, "invalid token");
        }
        String groupId = str(req, "GROUP_ID");
        JsonObject group = groups.get(groupId);
        if (group == null) {
            return result(1, "no such group: " + groupId);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> p : products.entrySet()) {
            if (!groupId.equals(productGroup.get(p.getKey()))) continue;
            int units = stockOf(p.getKey());
            String status = units == 0 ? "2" : units < 3 ? "1" : "0";
            JsonObject ps = new JsonObject();
            ps.addProperty("PRODUCT_CD", p.getKey());
            ps.addProperty("STOCK_STATUS", status);
            ps.addProperty("PRODUCT_MAX_COUNT", Math.min(units, group.get("MAX_COUNT").getAsInt()));
            ps.addProperty("RESERVED_COUNT", reservedCount(p.getKey()));
            ps.addProperty("UPDATE_DATE", LocalDateTime.now().format(SECONDS));
            JsonArray batches = new JsonArray();
            LocalDate day = LocalDate.parse(group.get("RECEIVE_START").getAsString(), DAY);
            LocalDate last = LocalDate.parse(group.get("RECEIVE_END").getAsString(), DAY);
            for (; !day.isAfter(last); day = day.plusDays(1)) {
                JsonObject b = new JsonObject();
                b.addProperty("RECEIVE_DATE", day.format(DAY));
                JsonArray details = new JsonArray();
                for (int h = 0; h < 24; h++) {
                    JsonObject d = new JsonObject();
                    // The stores hand over at any hour; the app reads a product's stock from the first hour.
                    d.addProperty("STOCK_DETAIL", status);
                    details.add(d);
                }
                b.add("STOCK_DETAIL_LIST", details);
                batches.add(b);
            }
            ps.add("STOCK_LIST", batches);
            list.add(ps);
        }
        JsonObject reply = result(0, null);
        reply.add("PRODUCT_LIST", list);
        return reply;
    }

    /** /reserve_api/reservable/: whether the group can be reserved in the store now. */
    synchronized JsonObject reservable(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(9, "invalid token");
        }
        JsonObject group = groups.get(str(req, "GROUP_ID"));
        if (group == null || str(req, "SHOP_CODE").isEmpty() || closedShops.contains(str(req, "SHOP_CODE"))) {
            return result(99, "この店舗では現在予約を受け付けていません");
        }
        return result(0, null);
    }

    /** /reserve_api/liquorSalesInformation/: the alcohol seller sign of the store. */
    synchronized JsonObject liquorSales(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(1, "invalid token");
        }
        String shop = str(req, "SHOP_CODE");
        JsonObject info = new JsonObject();
        info.addProperty("SHOP_NAME", "Lorrovia " + shop);
        info.addProperty("MANAGER_NAME", "販売管理者 " + shop);
        info.addProperty("IMPLEMENTING_AGENCY", "Lorrovia Academy");
        info.addProperty("ATTENDANCE_DEADLINE", LocalDate.now().plusYears(3).format(DAY));
        info.addProperty("DAY_OF_ATTENDANCE", LocalDate.now().minusYears(1).format(DAY));
        info.addProperty("ADDRESS", "Tokyo");
        JsonObject reply = result(0, null);
        reply.add("LIQUOR_SALES_INFORMATION", info);
        return reply;
    }

    /** /reserve_api/start/: opens a trade of the group for the member (LID_SYS). */
    synchronized JsonObject start(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(99, "invalid token");
        }
        String groupId = str(req, "GROUP_ID");
        if (!groups.containsKey(groupId)) {
            return result(1, "no such group: " + groupId);
        }
        long tradeId = nextTrade++;
        trades.put(tradeId, new String[] {str(req, "LID_SYS"), groupId});
        JsonObject reply = result(0, null);
        reply.addProperty("TRADE_ID", tradeId);
        reply.addProperty("START_DATE", LocalDateTime.now().format(SECONDS));
        return reply;
    }

    /**
     * /reserve_api/payment/: reserves the trade's products. Refused (RESULT 1 with STOCKOUT_LIST)
     * when a product has fewer units than asked, or when the expected total is not the products'.
     */
    synchronized JsonObject payment(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(99, "invalid token");
        }
        long tradeId = req.has("TRADE_ID") ? req.get("TRADE_ID").getAsLong() : -1;
        String[] trade = trades.get(tradeId);
        if (trade == null || reservations.containsKey(tradeId)) {
            return result(1, "no open trade: " + tradeId);
        }
        JsonArray items = req.has("TRADE_INFO") ? req.getAsJsonArray("TRADE_INFO") : new JsonArray();
        JsonArray stockOut = new JsonArray();
        long total = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String code = str(it, "PRODUCT_CD");
            int count = it.get("COUNT").getAsInt();
            JsonObject p = products.get(code);
            if (p == null || stockOf(code) < count) {
                JsonObject so = new JsonObject();
                so.addProperty("PRODUCT_CD", code);
                so.addProperty("STOCKOUT_COUNT", count - stockOf(code));
                stockOut.add(so);
            } else {
                total += p.get("PRICE").getAsLong() * count;
            }
        }
        if (items.size() == 0 || stockOut.size() > 0) {
            JsonObject reply = result(1, "out of stock");
            reply.add("STOCKOUT_LIST", stockOut);
            return reply;
        }
        if (req.has("EXPECT_TOTAL_PRICE") && req.get("EXPECT_TOTAL_PRICE").getAsLong() != total) {
            return result(1, "price changed");
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String code = str(it, "PRODUCT_CD");
            int count = it.get("COUNT").getAsInt();
            stock.put(code, stockOf(code) - count);
            JsonObject p = products.get(code);
            JsonObject d = new JsonObject();
            d.addProperty("PRODUCT_CD", code);
            d.addProperty("PRODUCT_NAME", p.get("PRODUCT_NAME").getAsString());
            d.addProperty("PRICE", p.get("PRICE").getAsLong());
            d.addProperty("COUNT", count);
            d.addProperty("CATEGORY", p.get("CATEGORY").getAsString());
            d.addProperty("THUMBNAIL_URL", p.get("THUMBNAIL_URL").getAsString());
            details.add(d);
        }
        String now = LocalDateTime.now().format(SECONDS);
        JsonObject r = new JsonObject();
        r.addProperty("TRADE_ID", tradeId);
        r.addProperty("GROUP_NAME", groups.get(trade[1]).get("GROUP_NAME").getAsString());
        r.addProperty("RESERVE_NUMBER", String.format("R%07d", tradeId));
        r.addProperty("SHOP_CODE", str(req, "SHOP_CODE"));
        r.addProperty("SHOP_NAME", str(req, "SHOP_NAME"));
        r.addProperty("KANA_NAME", str(req, "KANA_NAME"));
        r.addProperty("TEL_NO", str(req, "TEL_NO"));
        r.addProperty("PAYMENT_TYPE", str(req, "PAYMENT_TYPE"));
        r.addProperty("RECEIVE_PLAN_DATE", str(req, "RECEIVE_PLAN_DATE"));
        r.addProperty("PAYMENT_DATE", now);
        r.addProperty("TOTAL_PRICE", total);
        r.addProperty("TRADE_STATUS", "2");
        r.addProperty("CANCEL_ABLE", 1);
        r.add("HISTORY_DETAIL", details);
        reservations.put(tradeId, r);
        reservationMember.put(tradeId, trade[0]);
        JsonObject reply = result(0, null);
        reply.addProperty("TRADE_DATE", now);
        reply.add("STOCKOUT_LIST", new JsonArray());
        // A smartphone payment (au PAY 4, d payment 5, PayPay 6) is made on the payer's page,
        // which sends the member back with lawson://aplrsv_pay/succeeded.
        if (java.util.Set.of("4", "5", "6").contains(str(req, "PAYMENT_TYPE"))) {
            reply.addProperty("REDIRECT_URL", "https://pay.example/aplrsv?TRADE_ID=" + tradeId);
        }
        return reply;
    }

    /** /reserve_api/history/: the member's (LID_SYS) reservations, newest first. */
    synchronized JsonObject history(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(99, "invalid token");
        }
        String member = str(req, "LID_SYS");
        JsonArray list = new JsonArray();
        List<Long> ids = new ArrayList<>(reservations.keySet());
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (member.equals(reservationMember.get(ids.get(i)))) {
                list.add(reservations.get(ids.get(i)).deepCopy());
            }
        }
        JsonObject reply = result(0, null);
        reply.add("HISTORY", list);
        return reply;
    }

    /** /reserve_api/barcode/: the pick-up barcode of a reservation, collectable while reserved. */
    synchronized JsonObject barcode(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(99, "invalid token");
        }
        long tradeId = req.has("TRADE_ID") ? req.get("TRADE_ID").getAsLong() : -1;
        JsonObject r = reservations.get(tradeId);
        if (r == null) {
            return result(1, "no such reservation: " + tradeId);
        }
        JsonObject reply = result(0, null);
        reply.addProperty("BARCODE_NUMBER", String.format("29%011d", tradeId));
        reply.addProperty("DISPLAY_STATUS", "2".equals(str(r, "TRADE_STATUS")) ? "2" : "3");
        return reply;
    }

    /** /reserve_api/cancel/: cancels a reserved reservation, refunds it and restores the stock. */
    synchronized JsonObject cancel(JsonObject req, String token) {
        if (!tokens.containsKey(token)) {
            return result(99, "invalid token");
        }
        long tradeId = req.has("TRADE_ID") ? req.get("TRADE_ID").getAsLong() : -1;
        JsonObject r = reservations.get(tradeId);
        if (r == null || !"2".equals(str(r, "TRADE_STATUS"))) {
            return result(1, "not cancellable: " + tradeId);
        }
        for (JsonElement e : r.getAsJsonArray("HISTORY_DETAIL")) {
            JsonObject d = e.getAsJsonObject();
            String code = str(d, "PRODUCT_CD");
            stock.put(code, stockOf(code) + d.get("COUNT").getAsInt());
        }
        String now = LocalDateTime.now().format(SECONDS);
        r.addProperty("TRADE_STATUS", "9");
        r.addProperty("CANCEL_ABLE", 0);
        r.addProperty("CANCEL_DATE", now);
        r.addProperty("REFUND_AMOUNT", r.get("TOTAL_PRICE").getAsLong());
        r.addProperty("REFUND_AMOUNT_TOTAL", r.get("TOTAL_PRICE").getAsLong());
        JsonObject reply = result(0, null);
        reply.addProperty("RESERVATION_TIME", now);
        return reply;
    }

    private int reservedCount(String productCode) {
        int n = 0;
        for (JsonObject r : reservations.values()) {
            if (!"2".equals(str(r, "TRADE_STATUS"))) continue;
            for (JsonElement e : r.getAsJsonArray("HISTORY_DETAIL")) {
                if (productCode.equals(str(e.getAsJsonObject(), "PRODUCT_CD"))) {
                    n += e.getAsJsonObject().get("COUNT").getAsInt();
                }
            }
        }
        return n;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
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
