/*
 * Stand-in for the coupon data the app's backends hold: the trial ("otameshi") coupon catalogue
 * with its stock, each member's reservations and issued tickets, the app-coupon tag definition and
 * the campaign (LDCP) coupon list. LorroviaApiServer computes the coupon replies from this state;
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
import java.util.LinkedHashSet;
import java.util.List;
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

    private final Map<String, TrialCoupon> trialCoupons = new LinkedHashMap<>();
    /** member id -> codes reserved and not yet issued. */
    private final Map<String, Set<String>> reservations = new HashMap<>();
    /** member id -> code -> barcode number of the issued ticket. */
    private final Map<String, Map<String, String>> tickets = new HashMap<>();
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
        points.put(memberId, balance);
    }

    public synchronized int points(String memberId) {
        return points.getOrDefault(memberId, 0);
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
        reservations.clear();
        tickets.clear();
        points.clear();
        couponTags.clear();
        campaignCoupons.clear();
    }

    public synchronized boolean isReserved(String memberId, String code) {
        return reservations.getOrDefault(memberId, Set.of()).contains(code);
    }

    public synchronized boolean isIssued(String memberId, String code) {
        return tickets.getOrDefault(memberId, Map.of()).containsKey(code);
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
        points.put(memberId, balance - c.usePoint);
        reservations.computeIfAbsent(memberId, k -> new LinkedHashSet<>()).add(code);
        c.issued++;
        JsonObject o = new JsonObject();
        o.addProperty("MESSAGE_STATUS", STATUS_OK);
        o.addProperty("APPLI_KIND", text(req, "APPLI_KIND").isEmpty() ? "01" : text(req, "APPLI_KIND"));
        o.addProperty("DEAL_ID", String.valueOf(nextDealId++));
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

    /** /coupon_api/ticket/: issues the ticket (barcode) of a reserved trial coupon. */
    synchronized JsonObject ticket(JsonObject req) {
        String memberId = text(req, "MEMBER_ID");
        String code = text(req, "COUPON_CODE");
        if (memberId.isEmpty() || code.isEmpty()) {
            return error("会員情報またはクーポンコードがありません");
        }
        TrialCoupon c = trialCoupons.get(code);
        if (c == null) {
            return error("このクーポンは見つかりません");
        }
        if (c.stopped) {
            return error("このクーポンは現在発券できません");
        }
        Map<String, String> issued = tickets.computeIfAbsent(memberId, k -> new LinkedHashMap<>());
        String barcode = issued.get(code);
        if (barcode == null) {
            if (!isReserved(memberId, code)) {
                return error("このクーポンは予約されていません");
            }
            reservations.get(memberId).remove(code);
            barcode = String.format("%013d", Math.floorMod((memberId + ":" + code).hashCode(), 1_000_000_000) * 1000L + issued.size());
            issued.put(code, barcode);
        }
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
        o.addProperty("BARCODE_NO2", "");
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
}
