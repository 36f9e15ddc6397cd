/*
 * Stand-in for the coupon data the app's backends hold: the trial ("otameshi") coupon catalogue
 * with its stock, each member's reservations, issued tickets and used coupons, the member's point
 * balance and card profile, the app-coupon tag definition, the app / flyer / event coupons with
 * their barcodes, the bonus point campaigns with each member's entries, and the campaign (LDCP)
 * coupon list with the barcodes members got. LorroviaApiServer computes the coupon replies from this state;
 * tests change it through the public methods.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CouponServerState {

    /** MESSAGE_STATUS the app reads as success (CouponMessageResponse.isSuccess). */
    public static final String STATUS_OK = "00";
    /** MESSAGE_STATUS for a refused request; the app shows ERROR_MESSAGE. */
    public static final String STATUS_ERROR = "01";

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private static final class TrialCoupon {
        final String code;
        final String name;
        final String type;
        final String thumbnail;
        final String displayStartAt;
        final String reserveEndAt;
        final String displayEndAt;
        final String explain;
        final String notandum;
        final int usePoint;
        /** 0: no limit. */
        final int stockLimit;
        final boolean alcohol;
        int issued;
        boolean stopped;

        TrialCoupon(String code, String name, String type, String thumbnail, String displayStartAt,
                    String reserveEndAt, String displayEndAt, String explain, String notandum,
                    int usePoint, int stockLimit, boolean alcohol) {
            this.code = code;
            this.name = name;
            this.type = type;
            this.thumbnail = thumbnail;
            this.displayStartAt = displayStartAt;
            this.reserveEndAt = reserveEndAt;
            this.displayEndAt = displayEndAt;
            this.explain = explain;
            this.notandum = notandum;
            this.usePoint = usePoint;
            this.stockLimit = stockLimit;
            this.alcohol = alcohol;
        }

        boolean inStock() {
            return stockLimit == 0 || issued < stockLimit;
        }
    }

    /**
     * REQUEST_STATUS of a member's trial coupon, as the app's coupon state table keeps them:
     * reserved, ticket issued, reservation cancelled, used at a store, reservation void (its reserve
     * limit passed before a ticket was issued: computed when listed).
     */
    public static final String REQUEST_RESERVED = "02";
    public static final String REQUEST_ISSUED = "03";
    public static final String REQUEST_CANCELLED = "04";
    public static final String REQUEST_USED = "05";
    public static final String REQUEST_VOID = "06";

    /** A member's trial coupon from its reservation on. */
    private static final class Held {
        final String requestNo;
        final String dealId;
        final String reserveAt;
        String status = REQUEST_RESERVED;
        String barcode;
        String ticketAt;
        String useAt;
        String cancelAt;
        String useStoreCode;
        String useStoreName;

        Held(String requestNo, String dealId, String reserveAt) {
            this.requestNo = requestNo;
            this.dealId = dealId;
            this.reserveAt = reserveAt;
        }
    }

    private final Map<String, TrialCoupon> trialCoupons = new LinkedHashMap<>();
    /** member id (leading zeros dropped) -> code -> the member's coupon. */
    private final Map<String, Map<String, Held>> held = new HashMap<>();
    private final Map<String, Integer> points = new HashMap<>();
    private final List<String> couponTags = new ArrayList<>();
    private final List<JsonObject> campaignCoupons = new ArrayList<>();
    private int nextDealId = 1;

    CouponServerState() {
    }

    // ---- set-up -------------------------------------------------------------------------------

    /** Adds (or replaces) a trial coupon. Dates are "yyyyMMddHHmmss"; stockLimit 0 means no limit. */
    public synchronized void putTrialCoupon(String code, String name, String type, String thumbnail,
                                            String displayStartAt, String reserveEndAt, String displayEndAt,
                                            String explain, String notandum, int usePoint, int stockLimit,
                                            boolean alcohol) {
        trialCoupons.put(code, new TrialCoupon(code, name, type, thumbnail, displayStartAt, reserveEndAt,
                displayEndAt, explain, notandum, usePoint, stockLimit, alcohol));
    }

    /** Stops (or resumes) reservations and tickets for a trial coupon. */
    public synchronized void setTrialCouponStopped(String code, boolean stopped) {
        TrialCoupon c = trialCoupons.get(code);
        if (c != null) {
            c.stopped = stopped;
        }
    }

    /** The member's point balance that reservations are paid from. */
    public synchronized void setPoints(String memberId, int balance) {
        points.put(member(memberId), balance);
    }

    public synchronized int points(String memberId) {
        return points.getOrDefault(member(memberId), 0);
    }

    /** The app sends member IDs zero-filled to 20 digits; they are kept without the zeros. */
    private static String member(String id) {
        return id == null ? "" : id.replaceFirst("^0+(?=.)", "");
    }

    private Held held(String memberId, String code) {
        return held.getOrDefault(member(memberId), Map.of()).get(code);
    }

    public synchronized void setCouponTags(List<String> tags) {
        couponTags.clear();
        couponTags.addAll(tags);
    }

    /** Adds a campaign coupon to the LDCP list. Dates are "yyyyMMddHHmmss". */
    public synchronized void addCampaignCoupon(String campaignId, String giftId, String couponCode,
                                               String startDate, String endDate, String thumbnailUrl,
                                               String name) {
        JsonObject o = new JsonObject();
        o.addProperty("CAMPAIGN_ID", campaignId);
        o.addProperty("GIFT_ID", giftId);
        o.addProperty("COUPON_CODE", couponCode);
        o.addProperty("COUPON_START_DATE", startDate);
        o.addProperty("COUPON_END_DATE", endDate);
        o.addProperty("THUMBNAIL_IMG_URL", thumbnailUrl);
        o.addProperty("APLI_COUPON_NAME", name);
        campaignCoupons.add(o);
    }

    public synchronized void clearCoupons() {
        trialCoupons.clear();
        held.clear();
        specialIssued.clear();
        points.clear();
        couponTags.clear();
        campaignCoupons.clear();
        bonusCampaigns.clear();
        appCoupons.clear();
        usedAppCoupons.clear();
        campaignBarcodes.clear();
        flyerCoupons.clear();
        eventCoupons.clear();
        appCouponMaintenance = null;
        bonusEntries.clear();
        profiles.clear();
    }

    public synchronized boolean isReserved(String memberId, String code) {
        Held h = held(memberId, code);
        return h != null && REQUEST_RESERVED.equals(h.status);
    }

    public synchronized boolean isIssued(String memberId, String code) {
        Held h = held(memberId, code);
        return h != null && !REQUEST_RESERVED.equals(h.status) && !REQUEST_CANCELLED.equals(h.status);
    }

    /** The member used the issued ticket at this store: the coupon's state becomes "used". */
    public synchronized boolean useCoupon(String memberId, String code, String storeCode, String storeName) {
        Held h = held(memberId, code);
        if (h == null || !REQUEST_ISSUED.equals(h.status)) {
            return false;
        }
        h.status = REQUEST_USED;
        h.useAt = LocalDateTime.now().format(STAMP);
        h.useStoreCode = storeCode;
        h.useStoreName = storeName;
        return true;
    }

    /** A trial coupon the member reserved, was issued and used at a store earlier (barcode given). */
    public synchronized void putUsedTrialCoupon(String memberId, String code, String barcode, String storeCode,
                                                String storeName) {
        String now = LocalDateTime.now().format(STAMP);
        Held h = new Held(now, String.valueOf(nextDealId++), now);
        h.barcode = barcode;
        h.ticketAt = now;
        h.status = REQUEST_ISSUED;
        held.computeIfAbsent(member(memberId), k -> new LinkedHashMap<>()).put(code, h);
        useCoupon(memberId, code, storeCode, storeName);
    }

    /** A trial coupon the member reserved and cancelled earlier. */
    public synchronized void putCancelledTrialCoupon(String memberId, String code) {
        String now = LocalDateTime.now().format(STAMP);
        Held h = new Held(now, String.valueOf(nextDealId++), now);
        h.status = REQUEST_CANCELLED;
        h.cancelAt = now;
        held.computeIfAbsent(member(memberId), k -> new LinkedHashMap<>()).put(code, h);
    }

    /** A trial coupon the member reserved earlier and has not had issued yet. */
    public synchronized void putReservedTrialCoupon(String memberId, String code) {
        String now = LocalDateTime.now().format(STAMP);
        held.computeIfAbsent(member(memberId), k -> new LinkedHashMap<>()).put(code, new Held(now, String.valueOf(nextDealId++), now));
    }

    /** REQUEST_STATUS of the member's coupon, or null when the member has none of it. */
    public synchronized String requestStatus(String memberId, String code) {
        Held h = held(memberId, code);
        return h == null ? null : h.status;
    }

    // ---- replies ------------------------------------------------------------------------------

    private static boolean passed(String stamp, LocalDateTime now) {
        if (stamp == null || stamp.isEmpty()) {
            return false;
        }
        try {
            return LocalDateTime.parse(stamp, STAMP).isBefore(now);
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static boolean notYet(String stamp, LocalDateTime now) {
        if (stamp == null || stamp.isEmpty()) {
            return false;
        }
        try {
            return LocalDateTime.parse(stamp, STAMP).isAfter(now);
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private boolean reservable(TrialCoupon c, LocalDateTime now) {
        return !c.stopped && c.inStock() && !passed(c.reserveEndAt, now);
    }

    /** /app/reserve_coupon/list/couponlist.json: the coupons on display now, with their stock. */
    synchronized JsonObject trialCouponList() {
        LocalDateTime now = LocalDateTime.now();
        JsonArray list = new JsonArray();
        int reservable = 0;
        for (TrialCoupon c : trialCoupons.values()) {
            if (notYet(c.displayStartAt, now) || passed(c.displayEndAt, now)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("COUPON_CODE", c.code);
            o.addProperty("STOCK_STATUS", c.inStock() ? "0" : "1");
            o.addProperty("COUPON_TYPE", c.type);
            o.addProperty("COUPON_NAME", c.name);
            o.addProperty("THUMBNAIL_IMAGE", c.thumbnail);
            o.addProperty("DISPLAY_START_AT", c.displayStartAt);
            o.addProperty("RESERVE_END_AT", c.reserveEndAt);
            o.addProperty("DISPLAY_END_AT", c.displayEndAt);
            o.addProperty("COUPON_EXPLAIN", c.explain);
            o.addProperty("NOTANDUM", c.notandum);
            o.addProperty("QUANTITY_LIMIT_FLAG", c.stockLimit > 0 ? "1" : "0");
            o.addProperty("COUPON_LIMIT_CNT", String.valueOf(c.stockLimit));
            o.addProperty("TOTAL_COUPON_CNT", String.valueOf(c.issued));
            o.addProperty("RESERVABLE_TAG", reservable(c, now) ? "1" : "0");
            o.addProperty("USE_POINT", String.valueOf(c.usePoint));
            o.addProperty("ALCOHOL_COUPON", c.alcohol ? "1" : "0");
            o.addProperty("RESERVE_TICKET_STOP_FLAG", c.stopped ? "1" : "0");
            list.add(o);
            if (reservable(c, now)) {
                reservable++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("COUPON_LIST", list);
        reply.addProperty("COUPON_LIST_CNT", list.size());
        reply.addProperty("RESERVABLE_CNT", reservable);
        return reply;
    }

    /** Special coupons (/coupon_api/special/): each a JSON object with the list's field names. */
    private final List<JsonObject> specialCoupons = new ArrayList<>();

    /** Adds a special coupon limited to limitCount per person a day; usePoint "0" is issued free, more is exchanged for points. */
    public synchronized void addSpecialCoupon(String code, String type, String name, String usePoint,
                                              String displayStartAt, String displayEndAt, String explain,
                                              String notandum, int limitCount) {
        JsonObject o = new JsonObject();
        o.addProperty("COUPON_CODE", code);
        o.addProperty("COUPON_TYPE", type);
        o.addProperty("COUPON_NAME", name);
        o.addProperty("USE_POINT", usePoint);
        o.addProperty("THUMBNAIL_IMAGE", "");
        o.addProperty("DISPLAY_START_AT", displayStartAt);
        o.addProperty("DISPLAY_END_AT", displayEndAt);
        o.addProperty("COUPON_EXPLAIN", explain);
        o.addProperty("NOTANDUM", notandum);
        o.addProperty("QUANTITY_LIMIT_FLAG", limitCount > 0 ? "1" : "0");
        o.addProperty("COUPON_LIMIT_CNT", String.valueOf(limitCount));
        o.addProperty("TOTAL_COUPON_CNT", "0");
        o.addProperty("LID_LIMITED", "0");
        o.addProperty("RESERVABLE_TAG", "1");
        o.addProperty("RESERVE_TICKET_STOP_FLAG", "0");
        o.addProperty("ALCOHOL_COUPON", "0");
        o.addProperty("METHOD_OF_LIMIT_QUANTITY", "1");
        o.addProperty("PATTERN_OF_QUANTITY_LIMIT", "01");
        specialCoupons.add(o);
    }

    /** /coupon_api/special/: the special coupons on display now, for a member who sent a birthday. */
    synchronized JsonObject specialCouponList(JsonObject req) {
        if (text(req, "MEMBER_ID").isEmpty() || text(req, "BIRTHDAY").isEmpty()) {
            return error("会員情報がありません");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray list = new JsonArray();
        for (JsonObject o : specialCoupons) {
            if (!notYet(o.get("DISPLAY_START_AT").getAsString(), now) && !passed(o.get("DISPLAY_END_AT").getAsString(), now)) {
                list.add(o.deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("MESSAGE_STATUS", STATUS_OK);
        reply.add("COUPON_LIST", list);
        return reply;
    }

    /** /app/app-coupon/definition.json */
    synchronized JsonObject couponDefinition() {
        JsonArray tags = new JsonArray();
        couponTags.forEach(tags::add);
        JsonObject reply = new JsonObject();
        reply.add("coupon_tag", tags);
        return reply;
    }

    /** /app/ldcp_coupon/detail.json: the campaign coupons whose period has not ended. */
    synchronized JsonObject campaignCouponList() {
        LocalDateTime now = LocalDateTime.now();
        JsonArray list = new JsonArray();
        for (JsonObject o : campaignCoupons) {
            if (!passed(o.get("COUPON_END_DATE").getAsString(), now)) {
                list.add(o.deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("CNT", list.size());
        reply.add("LIST", list);
        return reply;
    }

    private static String text(JsonObject req, String key) {
        return req.has(key) && !req.get(key).isJsonNull() ? req.get(key).getAsString() : "";
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("MESSAGE_STATUS", STATUS_ERROR);
        o.addProperty("ERROR_MESSAGE", message);
        return o;
    }

    /** /coupon_api/reserve/: reserves a trial coupon for the member, paying its points. */
    synchronized JsonObject reserve(JsonObject req) {
        String memberId = text(req, "MEMBER_ID");
        String code = text(req, "COUPON_CODE");
        if (memberId.isEmpty() || code.isEmpty()) {
            return error("会員情報またはクーポンコードがありません");
        }
        TrialCoupon c = trialCoupons.get(code);
        LocalDateTime now = LocalDateTime.now();
        if (c == null) {
            return error("このクーポンは見つかりません");
        }
        if (isReserved(memberId, code) || isIssued(memberId, code)) {
            return error("このクーポンは予約済みです");
        }
        if (!reservable(c, now)) {
            return error("このクーポンは現在予約できません");
        }
        int balance = points(memberId);
        if (balance < c.usePoint) {
            return error("ポイントが不足しています");
        }
        points.put(member(memberId), balance - c.usePoint);
        String dealId = String.valueOf(nextDealId++);
        held.computeIfAbsent(member(memberId), k -> new LinkedHashMap<>())
                .put(code, new Held(text(req, "SEND_TIME"), dealId, now.format(STAMP)));
        c.issued++;
        JsonObject o = new JsonObject();
        o.addProperty("MESSAGE_STATUS", STATUS_OK);
        o.addProperty("APPLI_KIND", text(req, "APPLI_KIND").isEmpty() ? "01" : text(req, "APPLI_KIND"));
        o.addProperty("DEAL_ID", dealId);
        o.addProperty("EXECUTE_AT", now.format(STAMP));
        o.addProperty("RESERVE_LIMIT_AT", c.reserveEndAt);
        o.addProperty("AVAILABLE_PONT_SIGN", "+");
        o.addProperty("AVAILABLE_POINT", String.valueOf(balance - c.usePoint));
        o.addProperty("USE_POINT", c.usePoint);
        o.addProperty("REQUEST_NO", text(req, "SEND_TIME"));
        o.addProperty("REQUEST_RESULT", "0");
        o.addProperty("LAWSON_ID", text(req, "LAWSON_ID"));
        o.addProperty("MEMBER_ID", memberId);
        o.addProperty("COUPON_CODE", code);
        o.addProperty("BIRTHDAY", text(req, "BIRTHDAY"));
        o.addProperty("LAWSON_CARD_FLG", text(req, "LAWSON_CARD_FLG"));
        o.addProperty("CASH_CREDIT_FLG", text(req, "CASH_CREDIT_FLG"));
        return o;
    }

    /**
     * /coupon_api/status/ and /coupon_api/mybox_status/: the member's trial coupons (reserved,
     * issued, used) with the catalogue's data.
     */
    synchronized JsonObject couponStates(JsonObject req) {
        String memberId = text(req, "MEMBER_ID");
        if (memberId.isEmpty()) {
            return error("会員情報がありません");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Held> e : held.getOrDefault(member(memberId), Map.of()).entrySet()) {
            TrialCoupon c = trialCoupons.get(e.getKey());
            Held h = e.getValue();
            if (c == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("REQUEST_NO", h.requestNo);
            o.addProperty("DEAL_ID", h.dealId);
            o.addProperty("COUPON_CODE", c.code);
            o.addProperty("COUPON_TYPE", c.type);
            o.addProperty("COUPON_NAME", c.name);
            o.addProperty("THUMBNAIL_IMAGE", c.thumbnail);
            o.addProperty("DISPLAY_START_AT", c.displayStartAt);
            o.addProperty("RESERVE_END_AT", c.reserveEndAt);
            o.addProperty("DISPLAY_END_AT", c.displayEndAt);
            o.addProperty("COUPON_EXPLAIN", c.explain);
            o.addProperty("NOTANDUM", c.notandum);
            o.addProperty("QUANTITY_LIMIT_FLAG", c.stockLimit > 0 ? "1" : "0");
            o.addProperty("COUPON_LIMIT_CNT", c.stockLimit);
            o.addProperty("TOTAL_COUPON_CNT", String.valueOf(c.issued));
            o.addProperty("RESERVABLE_TAG", reservable(c, now) ? "1" : "0");
            o.addProperty("ALCOHOL_COUPON", c.alcohol ? "1" : "0");
            o.addProperty("REQUEST_STATUS", REQUEST_RESERVED.equals(h.status) && passed(c.reserveEndAt, now) ? REQUEST_VOID : h.status);
            o.addProperty("RESERVE_AT", h.reserveAt);
            o.addProperty("RESERVE_LIMIT_AT", c.reserveEndAt);
            o.addProperty("RESERVE_TICKET_STOP_FLAG", c.stopped ? "1" : "0");
            o.addProperty("BARCODE_NO", h.barcode);
            o.addProperty("TICKET_AT", h.ticketAt);
            o.addProperty("TICKET_LIMIT_AT", h.barcode == null ? null : c.displayEndAt);
            o.addProperty("USE_AT", h.useAt);
            o.addProperty("RESERVE_CANCEL_AT", h.cancelAt);
            o.addProperty("USE_STORE_CODE", h.useStoreCode);
            o.addProperty("USE_STORE_NAME", h.useStoreName);
            o.addProperty("USE_POINT", c.usePoint);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("MESSAGE_STATUS", STATUS_OK);
        o.addProperty("LAWSON_ID", text(req, "LAWSON_ID"));
        o.addProperty("MEMBER_ID", memberId);
        o.addProperty("COUPON_LIST_CNT", list.size());
        o.add("COUPON_LIST", list);
        return o;
    }

    /** /coupon_api/cancel/: cancels a reservation not yet issued; the points and stock return. */
    synchronized JsonObject cancel(JsonObject req) {
        String memberId = text(req, "MEMBER_ID");
        String code = text(req, "COUPON_CODE");
        Held h = held(memberId, code);
        TrialCoupon c = trialCoupons.get(code);
        if (h == null || c == null) {
            return error("このクーポンは予約されていません");
        }
        if (!REQUEST_RESERVED.equals(h.status)) {
            return error("発券済みのクーポンは取り消せません");
        }
        h.status = REQUEST_CANCELLED;
        h.cancelAt = LocalDateTime.now().format(STAMP);
        c.issued--;
        int balance = points(memberId) + c.usePoint;
        points.put(member(memberId), balance);
        JsonObject o = new JsonObject();
        o.addProperty("MESSAGE_STATUS", STATUS_OK);
        o.addProperty("SEND_TIME", text(req, "SEND_TIME"));
        o.addProperty("DEAL_ID", h.dealId);
        o.addProperty("REQUEST_RESULT", "0");
        o.addProperty("COUPON_CODE", code);
        o.addProperty("EXECUTE_AT", LocalDateTime.now().format(STAMP));
        o.addProperty("AVAILABLE_POINT", String.valueOf(balance));
        o.addProperty("AVAILABLE_PONT_SIGN", "+");
        o.addProperty("REQUEST_NO", h.requestNo);
        o.addProperty("LAWSON_ID", text(req, "LAWSON_ID"));
        o.addProperty("MEMBER_ID", memberId);
        return o;
    }

    /** /coupon_api/ticket/: issues the ticket (barcode) of a reserved trial coupon. */
    synchronized JsonObject ticket(JsonObject req) {
        String memberId = text(req, "MEMBER_ID");
        String code = text(req, "COUPON_CODE");
        if (memberId.isEmpty() || code.isEmpty()) {
            return error("会員情報またはクーポンコードがありません");
        }
        TrialCoupon c = trialCoupons.get(code);
        JsonObject special = specialCoupons.stream().filter(o -> code.equals(o.get("COUPON_CODE").getAsString())).findFirst().orElse(null);
        if (c == null && special != null) {
            return issueSpecial(memberId, special, req);
        }
        if (c == null) {
            return error("このクーポンは見つかりません");
        }
        if (c.stopped) {
            return error("このクーポンは現在発券できません");
        }
        Held h = held(memberId, code);
        if (h == null) {
            return error("このクーポンは予約されていません");
        }
        if (REQUEST_USED.equals(h.status)) {
            return error("このクーポンは使用済みです");
        }
        if (REQUEST_CANCELLED.equals(h.status) || REQUEST_RESERVED.equals(h.status) && passed(c.reserveEndAt, LocalDateTime.now())) {
            return error("このクーポンの予約は無効です");
        }
        if (h.barcode == null) {
            h.barcode = barcodeNumber(memberId, code, nextDealId++);
            h.status = REQUEST_ISSUED;
            h.ticketAt = LocalDateTime.now().format(STAMP);
        }
        String barcode = h.barcode;
        JsonObject o = new JsonObject();
        o.addProperty("MESSAGE_STATUS", STATUS_OK);
        o.addProperty("QR_NO", text(req, "QR_NO"));
        o.addProperty("LAWSON_ID", text(req, "LAWSON_ID"));
        o.addProperty("MEMBER_ID", memberId);
        o.addProperty("REQUEST_NO", text(req, "REQUEST_NO"));
        o.addProperty("DEAL_ID", text(req, "DEAL_ID"));
        o.addProperty("COUPON_CODE", code);
        o.addProperty("TICKET_METHOD", text(req, "TICKET_METHOD"));
        o.addProperty("BARCODE_NO", barcode);
        o.addProperty("BARCODE_NO2", withCheckDigit(barcode));
        o.addProperty("TICKET_LIMIT_DATE", c.displayEndAt);
        o.addProperty("BIRTHDAY", text(req, "BIRTHDAY"));
        o.addProperty("LAWSON_CARD_FLG", text(req, "LAWSON_CARD_FLG"));
        o.addProperty("CASH_CREDIT_FLG", text(req, "CASH_CREDIT_FLG"));
        o.addProperty("AVAILABLE_POINT", points(memberId));
        o.addProperty("USE_POINT", c.usePoint);
        o.addProperty("SEND_TIME", text(req, "SEND_TIME"));
        o.addProperty("EXECUTE_AT", LocalDateTime.now().format(STAMP));
        o.addProperty("CAMPAIGN_ID", text(req, "CAMPAIGN_ID"));
        o.addProperty("COUPON_DISPLAY_START_AT", c.displayStartAt);
        o.addProperty("COUPON_DISPLAY_END_AT", c.displayEndAt);
        o.addProperty("REQUEST_RESULT", "0");
        o.addProperty("AVAILABLE_POINT_SIGN", "+");
        o.addProperty("APPLI_KIND", text(req, "APPLI_KIND"));
        return o;
    }

    /** A ticket's 17-digit barcode number, from the member, the coupon and the deal. */
    private String barcodeNumber(String memberId, String code, int dealId) {
        return String.format("%017d", Math.floorMod((member(memberId) + ":" + code).hashCode(), 1_000_000_000) * 100_000_000L + dealId);
    }

    /** The 18 digits the ITF barcode encodes: the number and its modulus-10 (weights 3, 1) check digit. */
    private static String withCheckDigit(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            sum += (number.charAt(number.length() - 1 - i) - '0') * (i % 2 == 0 ? 3 : 1);
        }
        return number + (10 - sum % 10) % 10;
    }

    /** member id -> special coupon code -> the days on which it was issued to the member. */
    private final Map<String, Map<String, List<String>>> specialIssued = new HashMap<>();

    /** /coupon_api/ticket/ for a special coupon: issued at once, its points (USE_POINT) paid, within its daily limit. */
    private JsonObject issueSpecial(String memberId, JsonObject s, JsonObject req) {
        LocalDateTime now = LocalDateTime.now();
        if (passed(s.get("DISPLAY_END_AT").getAsString(), now)) {
            return error("このクーポンは現在発券できません");
        }
        String code = s.get("COUPON_CODE").getAsString();
        List<String> days = specialIssued.computeIfAbsent(member(memberId), k -> new HashMap<>()).computeIfAbsent(code, k -> new ArrayList<>());
        String today = now.format(STAMP).substring(0, 8);
        int limit = Integer.parseInt(s.get("COUPON_LIMIT_CNT").getAsString());
        if ("1".equals(s.get("QUANTITY_LIMIT_FLAG").getAsString()) && days.stream().filter(today::equals).count() >= limit) {
            return error("本日の発券上限に達しています");
        }
        int usePoint = Integer.parseInt(s.get("USE_POINT").getAsString());
        int balance = points(memberId);
        if (balance < usePoint) {
            return error("ポイントが不足しています");
        }
        points.put(member(memberId), balance - usePoint);
        days.add(today);
        int dealId = nextDealId++;
        JsonObject o = new JsonObject();
        o.addProperty("MESSAGE_STATUS", STATUS_OK);
        o.addProperty("LAWSON_ID", text(req, "LAWSON_ID"));
        o.addProperty("MEMBER_ID", memberId);
        o.addProperty("REQUEST_NO", now.format(STAMP) + dealId);
        o.addProperty("DEAL_ID", String.valueOf(dealId));
        o.addProperty("COUPON_CODE", code);
        o.addProperty("TICKET_METHOD", text(req, "TICKET_METHOD"));
        String barcode = barcodeNumber(memberId, code, dealId);
        o.addProperty("BARCODE_NO", barcode);
        o.addProperty("BARCODE_NO2", withCheckDigit(barcode));
        o.addProperty("TICKET_LIMIT_DATE", s.get("DISPLAY_END_AT").getAsString());
        o.addProperty("AVAILABLE_POINT", balance - usePoint);
        o.addProperty("USE_POINT", usePoint);
        o.addProperty("EXECUTE_AT", now.format(STAMP));
        o.addProperty("COUPON_DISPLAY_START_AT", s.get("DISPLAY_START_AT").getAsString());
        o.addProperty("COUPON_DISPLAY_END_AT", s.get("DISPLAY_END_AT").getAsString());
        o.addProperty("REQUEST_RESULT", "0");
        o.addProperty("AVAILABLE_POINT_SIGN", "+");
        return o;
    }

    // ---- bonus point campaigns and the point card --------------------------------------------

    private static final class BonusCampaign {
        final String campaignId;
        final String barcode;
        final String barcodeNumber;
        final List<String> groupIds;
        boolean inStock = true;

        BonusCampaign(String campaignId, String barcode, String barcodeNumber, List<String> groupIds) {
            this.campaignId = campaignId;
            this.barcode = barcode;
            this.barcodeNumber = barcodeNumber;
            this.groupIds = groupIds;
        }
    }

    /** A member's part in one bonus campaign. */
    private static final class BonusEntry {
        final Set<String> groups = new LinkedHashSet<>();
        int gotPoint;
        String gotPointAt;
        boolean couponUsed;
    }

    private final Map<String, BonusCampaign> bonusCampaigns = new LinkedHashMap<>();
    /** member id -> campaign id -> entry. */
    private final Map<String, Map<String, BonusEntry>> bonusEntries = new HashMap<>();
    /** member id -> BIRTHDAY, SEX, LAWSON_CARD_FLG, CASH_CREDIT_FLG. */
    private final Map<String, String[]> profiles = new HashMap<>();

    /** Adds (or replaces) a bonus point campaign with its entry groups. */
    public synchronized void putBonusCampaign(String campaignId, String barcode, String barcodeNumber,
                                              List<String> groupIds) {
        bonusCampaigns.put(campaignId, new BonusCampaign(campaignId, barcode, barcodeNumber, new ArrayList<>(groupIds)));
    }

    public synchronized void setBonusCampaignInStock(String campaignId, boolean inStock) {
        BonusCampaign b = bonusCampaigns.get(campaignId);
        if (b != null) {
            b.inStock = inStock;
        }
    }

    /** The member earned the campaign's points (GET_POINT_STATUS "1"); they are added to the balance. */
    public synchronized void grantBonusPoints(String memberId, String campaignId, int point) {
        BonusEntry e = bonusEntry(memberId, campaignId);
        e.gotPoint += point;
        e.gotPointAt = LocalDateTime.now().format(STAMP);
        points.merge(member(memberId), point, Integer::sum);
    }

    /** The member used the campaign's coupon at a till. */
    public synchronized void useBonusCoupon(String memberId, String campaignId) {
        bonusEntry(memberId, campaignId).couponUsed = true;
    }

    public synchronized boolean isBonusEntered(String memberId, String campaignId, String groupId) {
        BonusEntry e = bonusEntries.getOrDefault(member(memberId), Map.of()).get(campaignId);
        return e != null && e.groups.contains(groupId);
    }

    /** What /lawson_ponta/apli_api_apli/getPoint/ tells about the card besides its points. */
    public synchronized void setMemberProfile(String memberId, String birthday, String sex, boolean lawsonCard,
                                              boolean cashCredit) {
        profiles.put(member(memberId), new String[] {birthday, sex, lawsonCard ? "1" : "0", cashCredit ? "1" : "0"});
    }

    private BonusEntry bonusEntry(String memberId, String campaignId) {
        return bonusEntries.computeIfAbsent(member(memberId), k -> new LinkedHashMap<>())
                .computeIfAbsent(campaignId, k -> new BonusEntry());
    }

    private static String memberOf(JsonObject req) {
        String id = text(req, "KAI_ID");
        return id.isEmpty() ? text(req, "MEMBER_ID") : id;
    }

    private static JsonObject apiError(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("API_STATUS", STATUS_ERROR);
        o.addProperty("ERROR_MESSAGE", message);
        return o;
    }

    /**
     * /bonus_api/list/ (a member: REQ_PARAM with KAI_ID) and /bonus_api/listNotLogin/ (req null):
     * the bonus campaigns with their coupon barcodes and the member's flags.
     */
    synchronized JsonObject bonusList(JsonObject req) {
        String memberId = req == null ? "" : memberOf(req);
        if (req != null && memberId.isEmpty()) {
            return apiError("会員情報がありません");
        }
        JsonArray list = new JsonArray();
        for (BonusCampaign b : bonusCampaigns.values()) {
            BonusEntry e = memberId.isEmpty() ? null
                    : bonusEntries.getOrDefault(member(memberId), Map.of()).get(b.campaignId);
            boolean used = e != null && e.couponUsed;
            JsonObject o = new JsonObject();
            o.addProperty("CAMPAIGN_ID", b.campaignId);
            o.addProperty("COUPON_BARCODE", b.barcode);
            o.addProperty("COUPON_BARCODE_NUMBER", b.barcodeNumber);
            o.addProperty("COUPON_GET_FLAG", b.inStock && !used ? "1" : "0");
            o.addProperty("COUPON_STOCK_FLAG", b.inStock ? "1" : "0");
            o.addProperty("COUPON_USED_FLAG", used ? "1" : "0");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("API_STATUS", STATUS_OK);
        o.addProperty("LAWSON_ID", req == null ? null : text(req, "LAWSON_ID"));
        o.addProperty("CAMPAIGN_LIST_COUNT", list.size());
        o.add("CAMPAIGN_LIST", list);
        return o;
    }

    /** /bonus_api/status/: per campaign, the points got and which groups the member entered. */
    synchronized JsonObject bonusStatus(JsonObject req) {
        String memberId = memberOf(req);
        if (memberId.isEmpty()) {
            return apiError("会員情報がありません");
        }
        JsonArray list = new JsonArray();
        for (BonusCampaign b : bonusCampaigns.values()) {
            BonusEntry e = bonusEntries.getOrDefault(member(memberId), Map.of()).get(b.campaignId);
            JsonArray groups = new JsonArray();
            for (String g : b.groupIds) {
                JsonObject go = new JsonObject();
                go.addProperty("GROUP_ID", g);
                go.addProperty("ENTRY_STATUS", e != null && e.groups.contains(g) ? "1" : "0");
                groups.add(go);
            }
            JsonObject o = new JsonObject();
            o.addProperty("CAMPAIGN_ID", b.campaignId);
            o.addProperty("GET_POINT_STATUS", e != null && e.gotPointAt != null ? "1" : "0");
            o.addProperty("GET_POINT_DATE", e == null ? null : e.gotPointAt);
            o.addProperty("GOT_POINT", e == null ? 0 : e.gotPoint);
            o.addProperty("GROUP_LIST_COUNT", groups.size());
            o.add("GROUP_LIST", groups);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("API_STATUS", STATUS_OK);
        o.addProperty("LAWSON_ID", text(req, "LAWSON_ID"));
        o.addProperty("KAI_ID", memberId);
        o.addProperty("SEND_TIME", text(req, "SEND_TIME"));
        o.addProperty("CAMPAIGN_LIST_COUNT", list.size());
        o.add("CAMPAIGN_LIST", list);
        return o;
    }

    /** /bonus_api/entry/: enters the member in one group of a campaign. */
    synchronized JsonObject bonusEntry(JsonObject req) {
        String memberId = memberOf(req);
        String campaignId = text(req, "CAMPAIGN_ID");
        String groupId = text(req, "GROUP_ID");
        BonusCampaign b = bonusCampaigns.get(campaignId);
        if (memberId.isEmpty()) {
            return apiError("会員情報がありません");
        }
        if (b == null || !b.groupIds.contains(groupId)) {
            return apiError("このキャンペーンにはエントリーできません");
        }
        bonusEntry(memberId, campaignId).groups.add(groupId);
        JsonObject o = new JsonObject();
        o.addProperty("API_STATUS", STATUS_OK);
        o.addProperty("CAMPAIGN_ID", campaignId);
        o.addProperty("GROUP_ID", groupId);
        o.addProperty("LAWSON_ID", text(req, "LAWSON_ID"));
        o.addProperty("KAI_ID", memberId);
        o.addProperty("SEND_TIME", text(req, "SEND_TIME"));
        return o;
    }

    /** /lawson_ponta/apli_api_apli/getPoint/: REQ_PARAM {KAI_ID, KAI_KIND}; the card's balance. */
    synchronized JsonObject pointOf(JsonObject req) {
        String memberId = memberOf(req);
        JsonObject o = new JsonObject();
        if (memberId.isEmpty()) {
            o.addProperty("RESULT", "9");
            return o;
        }
        String[] p = profiles.getOrDefault(member(memberId), new String[4]);
        int balance = points(memberId);
        o.addProperty("RESULT", "0");
        o.addProperty("RIYO_KANO_POINT_CNT", Math.abs(balance));
        o.addProperty("RIYO_KANO_POINT_FUGO", balance < 0 ? "-" : "+");
        o.addProperty("BIRTHDAY", p[0]);
        o.addProperty("SEX", p[1]);
        o.addProperty("LAWSON_CARD_FLG", p[2]);
        o.addProperty("CASH_CREDIT_FLG", p[3]);
        return o;
    }

    // ---- app coupons (/app/app-coupon/couponlist.json) -----------------------------------------

    private final List<JsonObject> appCoupons = new ArrayList<>();
    private final List<JsonObject> flyerCoupons = new ArrayList<>();
    private final List<JsonObject> eventCoupons = new ArrayList<>();
    private JsonObject appCouponMaintenance;

    /**
     * Adds an app coupon shown by barcode; flyer true puts it in FLYER_COUPON_LIST. Dates are
     * yyyyMMddHHmmss; filterTags are tags of /app/app-coupon/definition.json.
     */
    public synchronized void addAppCoupon(boolean flyer, String campaignId, String name, String explain,
                                          String notandum, String barcode, String barcodeNo, String discountType,
                                          String discountValue, String dispType, String tagText, String thumbnail,
                                          String displayStartAt, String displayEndAt, List<String> filterTags) {
        JsonObject o = new JsonObject();
        o.addProperty("BARCODE", barcode);
        o.addProperty("BARCODE_NO", barcodeNo);
        o.addProperty("CAMPAIGN_ID", campaignId);
        o.addProperty("COUPON_EXPLAIN", explain);
        o.addProperty("COUPON_NAME", name);
        o.addProperty("DISCOUNT_TYPE", discountType);
        o.addProperty("DISCOUNT_VALUE", discountValue);
        o.addProperty("DISP_TYPE", dispType);
        o.addProperty("DISPLAY_END_AT", displayEndAt);
        o.addProperty("DISPLAY_START_AT", displayStartAt);
        JsonArray tags = new JsonArray();
        filterTags.forEach(tags::add);
        o.add("FILTER_TAG", tags);
        o.addProperty("NOTANDUM", notandum);
        o.addProperty("TAG_TEXT", tagText);
        o.addProperty("THUMBNAIL_IMAGE", thumbnail);
        (flyer ? flyerCoupons : appCoupons).add(o);
    }

    /** Adds an event coupon (EVENT_COUPON_LIST). */
    public synchronized void addEventCoupon(String campaignId, String name, String explain, String notandum,
                                            String eventType, String tagText, String thumbnail,
                                            String displayStartAt, String displayEndAt) {
        JsonObject o = new JsonObject();
        o.addProperty("CAMPAIGN_ID", campaignId);
        o.addProperty("COUPON_EXPLAIN", explain);
        o.addProperty("COUPON_NAME", name);
        o.addProperty("DISPLAY_END_AT", displayEndAt);
        o.addProperty("DISPLAY_START_AT", displayStartAt);
        o.addProperty("EVENT_TYPE", eventType);
        o.addProperty("NOTANDUM", notandum);
        o.addProperty("TAG_TEXT", tagText);
        o.addProperty("THUMBNAIL_IMAGE", thumbnail);
        eventCoupons.add(o);
    }

    /** The EVENT_TYPE of the event coupon campaign, or null. */
    synchronized String eventTypeOf(String campaignId) {
        for (JsonObject o : eventCoupons) {
            if (o.get("CAMPAIGN_ID").getAsString().equals(campaignId)) return o.get("EVENT_TYPE").getAsString();
        }
        return null;
    }

    /** A coupon maintenance window (yyyyMMddHHmmss) and its message; null from clears it. */
    public synchronized void setAppCouponMaintenance(String from, String to, String message) {
        if (from == null) {
            appCouponMaintenance = null;
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("MAINT_FROM", from);
        o.addProperty("MAINT_MESSAGE", message);
        o.addProperty("MAINT_TO", to);
        appCouponMaintenance = o;
    }

    private static JsonArray shown(List<JsonObject> coupons, LocalDateTime now) {
        JsonArray list = new JsonArray();
        for (JsonObject o : coupons) {
            if (!notYet(o.get("DISPLAY_START_AT").getAsString(), now)
                    && !passed(o.get("DISPLAY_END_AT").getAsString(), now)) {
                list.add(o.deepCopy());
            }
        }
        return list;
    }

    /** /app/app-coupon/couponlist.json: the app, flyer and event coupons on display now (Japan time, as the app reads them). */
    synchronized JsonObject appCouponList() {
        LocalDateTime now = LocalDateTime.now(java.time.ZoneId.of("Asia/Tokyo"));
        JsonObject root = new JsonObject();
        root.add("COUPON_LIST", shown(appCoupons, now));
        root.add("FLYER_COUPON_LIST", shown(flyerCoupons, now));
        root.add("EVENT_COUPON_LIST", shown(eventCoupons, now));
        if (appCouponMaintenance != null) {
            root.add("MAINT_INF", appCouponMaintenance.deepCopy());
        }
        return root;
    }

    // ---- coupon barcodes ----------------------------------------------------------------------

    /** LAWSON_ID -> campaign IDs of app coupons used at a till. */
    private final Map<String, Set<String>> usedAppCoupons = new HashMap<>();
    /** member id -> campaign coupon barcodes the member got, oldest first. */
    private final Map<String, List<JsonObject>> campaignBarcodes = new HashMap<>();
    private int nextTradingId = 1;

    /** The member used this app coupon: /barcode_api/getBarcode/ answers COUPON_USED_FLAG "1". */
    public synchronized void useAppCoupon(String lawsonId, String campaignId) {
        usedAppCoupons.computeIfAbsent(lawsonId, k -> new LinkedHashSet<>()).add(campaignId);
    }

    /** The member got a campaign (LDCP) coupon; methodFlg as the app reads METHOD_FLG. */
    public synchronized void giveCampaignCouponBarcode(String memberId, String campaignId, String giftId,
                                                       String couponCode, String barcode, String barcodeNumber,
                                                       int methodFlg) {
        JsonObject o = new JsonObject();
        o.addProperty("CAMPAIGN_ID", campaignId);
        o.addProperty("GIFT_ID", giftId);
        o.addProperty("COUPON_CODE", couponCode);
        o.addProperty("TRADING_ID", String.valueOf(nextTradingId++));
        o.addProperty("CREATE_AT", LocalDateTime.now().format(STAMP));
        o.addProperty("COUPON_BARCODE", barcode);
        o.addProperty("COUPON_BARCODE_NUMBER", barcodeNumber);
        o.addProperty("METHOD_FLG", methodFlg);
        campaignBarcodes.computeIfAbsent(member(memberId), k -> new ArrayList<>()).add(o);
    }

    /** /barcode_api/getBarcode/: REQ_PARAM {LAWSON_ID, CAMPAIGN_ID}; the app coupon's barcode. */
    synchronized JsonObject appCouponBarcode(JsonObject req) {
        String lawsonId = text(req, "LAWSON_ID");
        String campaignId = text(req, "CAMPAIGN_ID");
        JsonObject coupon = null;
        for (List<JsonObject> list : List.of(appCoupons, flyerCoupons)) {
            for (JsonObject o : list) {
                if (campaignId.equals(o.get("CAMPAIGN_ID").getAsString())) {
                    coupon = o;
                }
            }
        }
        if (coupon == null) {
            return apiError("このクーポンは見つかりません");
        }
        JsonObject o = new JsonObject();
        o.addProperty("API_STATUS", STATUS_OK);
        o.addProperty("LAWSON_ID", lawsonId);
        o.addProperty("CAMPAIGN_ID", campaignId);
        o.add("COUPON_BARCODE", coupon.get("BARCODE"));
        o.add("COUPON_BARCODE_NUMBER", coupon.get("BARCODE_NO"));
        o.addProperty("COUPON_USED_FLAG",
                usedAppCoupons.getOrDefault(lawsonId, Set.of()).contains(campaignId) ? "1" : "0");
        o.addProperty("SEND_TIME", text(req, "SEND_TIME"));
        return o;
    }

    /**
     * /barcode_api/status/: REQ_PARAM {LAWSON_ID, CAMPAIGN_ID_LIST}; per app or flyer coupon asked
     * for, its barcode and whether this member used it (a guest's LAWSON_ID is empty: nothing used).
     */
    synchronized JsonObject appCouponStates(JsonObject req) {
        String lawsonId = text(req, "LAWSON_ID");
        Set<String> used = usedAppCoupons.getOrDefault(lawsonId, Set.of());
        JsonArray list = new JsonArray();
        JsonArray asked = req != null && req.has("CAMPAIGN_ID_LIST") ? req.getAsJsonArray("CAMPAIGN_ID_LIST") : new JsonArray();
        for (int i = 0; i < asked.size(); i++) {
            String campaignId = text(asked.get(i).getAsJsonObject(), "CAMPAIGN_ID");
            for (List<JsonObject> coupons : List.of(appCoupons, flyerCoupons)) {
                for (JsonObject c : coupons) {
                    if (!campaignId.equals(c.get("CAMPAIGN_ID").getAsString())) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("CAMPAIGN_ID", campaignId);
                    o.add("COUPON_BARCODE", c.get("BARCODE"));
                    o.add("COUPON_BARCODE_NUMBER", c.get("BARCODE_NO"));
                    // As the app reads them (NonPointMemberCouponItem.isSelectable: category, the get flag,
                    // and usage flag, the stock flag, "0" = usable): "0" while the member may get and
                    // use the coupon, "1" once it is used.
                    o.addProperty("COUPON_GET_FLAG", used.contains(campaignId) ? "1" : "0");
                    o.addProperty("COUPON_STOCK_FLAG", used.contains(campaignId) ? "1" : "0");
                    o.addProperty("COUPON_USED_FLAG", used.contains(campaignId) ? "1" : "0");
                    list.add(o);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("API_STATUS", STATUS_OK);
        reply.addProperty("LAWSON_ID", lawsonId);
        reply.addProperty("CAMPAIGN_LIST_COUNT", list.size());
        reply.add("CAMPAIGN_LIST", list);
        return reply;
    }

    /**
     * /barcode_api/getLdcpBarcode/: REQ_PARAM {LAWSON_ID, MEMBER_ID, LAST_CAMPAIGN_ID,
     * LAST_TRADING_ID}; the member's campaign coupon barcodes after the last trading ID given.
     */
    synchronized JsonObject campaignCouponBarcodes(JsonObject req) {
        String memberId = text(req, "MEMBER_ID");
        if (memberId.isEmpty()) {
            return apiError("会員情報がありません");
        }
        String last = text(req, "LAST_TRADING_ID");
        long after = last.matches("\\d+") ? Long.parseLong(last) : 0;
        List<JsonObject> all = campaignBarcodes.getOrDefault(member(memberId), List.of());
        JsonArray list = new JsonArray();
        JsonObject lastItem = null;
        for (JsonObject o : all) {
            if (Long.parseLong(o.get("TRADING_ID").getAsString()) > after) {
                list.add(o.deepCopy());
                lastItem = o;
            }
        }
        JsonObject root = new JsonObject();
        root.addProperty("API_STATUS", STATUS_OK);
        root.addProperty("LAWSON_ID", text(req, "LAWSON_ID"));
        root.addProperty("MEMBER_ID", memberId);
        root.addProperty("LAST_CAMPAIGN_ID", lastItem == null ? null : lastItem.get("CAMPAIGN_ID").getAsString());
        root.addProperty("LAST_TRADING_ID", lastItem == null ? null : lastItem.get("TRADING_ID").getAsString());
        root.addProperty("COUPON_TOTAL_COUNT", all.size());
        root.addProperty("FOLLOWING_DATA_FLG", "0");
        root.addProperty("COUPON_LIST_COUNT", list.size());
        root.add("COUPON_LIST", list);
        root.addProperty("SEND_AT", LocalDateTime.now().format(STAMP));
        return root;
    }

    /**
     * Sample coupons for the start command: two app coupons under two tags, a special and a
     * point-special coupon, a trial coupon, and the points of LidServerState.addSample's members.
     */
    public static void addSample(ServerState s) {
        CouponServerState c = s.coupons();
        String start = "20200101000000";
        String end = "20991231235959";
        c.setCouponTags(List.of("おにぎり", "飲料"));
        c.addAppCoupon(false, "C001", "おにぎり20円引き", "対象のおにぎりが20円引き", "お一人様1回限り",
                "991234567890123456", "99123456789012345", "1", "20", "1", "アプリ限定", "", start, end, List.of("おにぎり"));
        c.addAppCoupon(false, "C002", "お茶10円引き", "対象のお茶が10円引き", "お一人様1回限り",
                "991234567890123463", "99123456789012346", "1", "10", "1", "アプリ限定", "", start, end, List.of("飲料"));
        // The birthday coupon ends in four days (ServerState.addSample's remind settings remind of it).
        String soon = LocalDateTime.now(java.time.ZoneId.of("Asia/Tokyo")).plusDays(4).format(STAMP);
        c.addSpecialCoupon("S001", "01", "誕生日おにぎり", "0", start, soon, "お誕生月の方におにぎり1個", "1日1回", 1);
        c.addSpecialCoupon("P001", "01", "ポイント交換コーヒー", "50", start, end, "50ポイントでコーヒー1杯", "1日1回", 1);
        c.putTrialCoupon("T001", "新発売プリン", "01", "", start, end, end, "100ポイントでお試し", "数量限定", 100, 0, false);
        for (String member : new String[] {"1234567890123456", "2345678901234567"}) {
            c.setPoints(member, 300);
            c.setMemberProfile(member, "19900101", "1", false, true);
        }
    }
}
