/*
 * Stand-in for the campaign data the app's backends hold: the mileage campaign definitions with
 * each member's entries and points, the receipt stamp (and lottery) campaigns with each member's
 * stamp count, the digital stamp rallies with their config, and what the bonus point campaigns'
 * list shows (names, dates, groups). LorroviaApiServer computes the
 * campaign replies from this state; tests change it through the public methods.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CampaignServerState {

    /** API_STATUS / RESULT the app reads as success. */
    public static final String STATUS_OK = "00";
    /** API_STATUS / RESULT for a refused request; the mileage replies carry ERROR_MESSAGE. */
    public static final String STATUS_ERROR = "01";

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final ZoneId JST = ZoneId.of("Asia/Tokyo");

    private static final class MileageCampaign {
        final String campaignId;
        final int campaignType;
        final String name;
        final String campaignStart;
        final String campaignEnd;
        final String entryStart;
        final String entryEnd;
        final String topUrl;
        final String myPageUrl;
        final int priority;
        final String thumbnail;
        final String mainImage;
        final String textUp;
        final String textUnder;

        MileageCampaign(String campaignId, int campaignType, String name, String campaignStart,
                        String campaignEnd, String entryStart, String entryEnd, String topUrl,
                        String myPageUrl, int priority, String thumbnail, String mainImage,
                        String textUp, String textUnder) {
            this.campaignId = campaignId;
            this.campaignType = campaignType;
            this.name = name;
            this.campaignStart = campaignStart;
            this.campaignEnd = campaignEnd;
            this.entryStart = entryStart;
            this.entryEnd = entryEnd;
            this.topUrl = topUrl;
            this.myPageUrl = myPageUrl;
            this.priority = priority;
            this.thumbnail = thumbnail;
            this.mainImage = mainImage;
            this.textUp = textUp;
            this.textUnder = textUnder;
        }
    }

    private static final class ReceiptStamp {
        final String kikakuNo;
        final String name;
        final String start;
        final String end;
        final String exchangeEnd;
        final String displayEnd;
        final int giftPoint;
        final String giftName;
        /** 0: receipt stamp, 1: lottery. */
        final int lotteryFlag;
        final String detailPageUrl;
        final String myPageUrl;
        final int priority;

        ReceiptStamp(String kikakuNo, String name, String start, String end, String exchangeEnd,
                     String displayEnd, int giftPoint, String giftName, int lotteryFlag,
                     String detailPageUrl, String myPageUrl, int priority) {
            this.kikakuNo = kikakuNo;
            this.name = name;
            this.start = start;
            this.end = end;
            this.exchangeEnd = exchangeEnd;
            this.displayEnd = displayEnd;
            this.giftPoint = giftPoint;
            this.giftName = giftName;
            this.lotteryFlag = lotteryFlag;
            this.detailPageUrl = detailPageUrl;
            this.myPageUrl = myPageUrl;
            this.priority = priority;
        }
    }

    private final ServerState main;
    private final Map<String, MileageCampaign> mileageCampaigns = new LinkedHashMap<>();
    /** MEMBER_ID -> campaign ID -> points; a key present means the member has entered. */
    private final Map<String, Map<String, Long>> mileageEntries = new HashMap<>();
    private final Map<String, ReceiptStamp> receiptStamps = new LinkedHashMap<>();
    /** Point card ID (20 digits) -> KIKAKU_NO -> stamps. */
    private final Map<String, Map<String, Integer>> stampCounts = new HashMap<>();

    CampaignServerState(ServerState main) {
        this.main = main;
    }

    // ---- mileage -----------------------------------------------------------------------------

    /** Dates are yyyyMMddHHmmss in Japan time. campaignType 0 is a regular campaign. */
    public synchronized void putMileageCampaign(String campaignId, int campaignType, String name,
                                                String campaignStart, String campaignEnd,
                                                String entryStart, String entryEnd, String topUrl,
                                                String myPageUrl, int priority, String thumbnail,
                                                String mainImage, String textUp, String textUnder) {
        mileageCampaigns.put(campaignId, new MileageCampaign(campaignId, campaignType, name,
                campaignStart, campaignEnd, entryStart, entryEnd, topUrl, myPageUrl, priority,
                thumbnail, mainImage, textUp, textUnder));
    }

    public synchronized void removeMileageCampaign(String campaignId) {
        mileageCampaigns.remove(campaignId);
    }

    /** Sets the member's points; the member counts as entered from then on. */
    public synchronized void setMileagePoints(String memberId, String campaignId, long points) {
        mileageEntries.computeIfAbsent(memberId, k -> new HashMap<>()).put(campaignId, points);
    }

    public synchronized boolean isMileageEntered(String memberId, String campaignId) {
        Map<String, Long> entries = mileageEntries.get(memberId);
        return entries != null && entries.containsKey(campaignId);
    }

    /** /app/mileage_campaign/detail.json */
    synchronized JsonObject mileageCampaignList() {
        JsonArray list = new JsonArray();
        for (MileageCampaign c : mileageCampaigns.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("CAMPAIGN_ID", c.campaignId);
            o.addProperty("CAMPAIGN_TYPE", c.campaignType);
            o.addProperty("CAMPAIGN_NAME", c.name);
            o.addProperty("CAMPAIGN_START_DATE", c.campaignStart);
            o.addProperty("CAMPAIGN_END_DATE", c.campaignEnd);
            o.addProperty("START_DATE", c.entryStart);
            o.addProperty("END_DATE", c.entryEnd);
            o.addProperty("CAMPAIGN_TOP_URL", c.topUrl);
            o.addProperty("MYPAGE_URL", c.myPageUrl);
            o.addProperty("PRIORITY_NO", String.valueOf(c.priority));
            o.addProperty("THUMBNAIL_IMG_URL", c.thumbnail);
            o.addProperty("APLI_MAIN_IMAGE", c.mainImage);
            o.addProperty("APLI_EX_TEXT_UP", c.textUp);
            o.addProperty("APLI_EX_TEXT_UNDER", c.textUnder);
            list.add(o);
        }
        JsonObject root = new JsonObject();
        root.addProperty("CNT", list.size());
        root.add("LIST", list);
        return root;
    }

    /** /ldcp_api/mileageStatus/: REQ_PARAM {LAWSON_ID, MEMBER_ID}; one row per campaign. */
    synchronized JsonObject mileageStatus(JsonObject req) {
        String lawsonId = string(req, "LAWSON_ID");
        String memberId = string(req, "MEMBER_ID");
        if (isBlank(lawsonId) || isBlank(memberId)) {
            return mileageError("会員情報を確認できませんでした。");
        }
        Map<String, Long> entries = mileageEntries.getOrDefault(memberId, new HashMap<>());
        JsonArray list = new JsonArray();
        for (MileageCampaign c : mileageCampaigns.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("CAMPAIGN_ID", c.campaignId);
            boolean entered = entries.containsKey(c.campaignId);
            o.addProperty("ENTRY_STATUS", entered ? "1" : "0");
            o.addProperty("POINT_CNT", entered ? entries.get(c.campaignId) : 0L);
            list.add(o);
        }
        JsonObject root = new JsonObject();
        root.addProperty("API_STATUS", STATUS_OK);
        root.addProperty("KAI_ID", memberId);
        root.addProperty("LAWSON_ID", lawsonId);
        root.addProperty("CAMPAIGN_LIST_COUNT", list.size());
        root.add("CAMPAIGN_LIST", list);
        return root;
    }

    /**
     * /ldcp_api/mileageEntry/: REQ_PARAM {CAMPAIGN_ID, LID_AUTH_PARAM}; LID_AUTH_PARAM is the
     * member's sign-in ({MAIL_ADDRESS, PASSWORD, MEMBER_ID, ...}), encrypted like REQ_PARAM.
     */
    synchronized JsonObject mileageEntry(JsonObject req) {
        String campaignId = string(req, "CAMPAIGN_ID");
        JsonObject auth = nested(string(req, "LID_AUTH_PARAM"));
        if (isBlank(campaignId) || auth == null) {
            return mileageError("エントリー情報が正しくありません。");
        }
        String mail = string(auth, "MAIL_ADDRESS");
        String password = string(auth, "PASSWORD");
        String memberId = string(auth, "MEMBER_ID");
        if (mail == null || password == null || !main.passwordMatches(mail, password)) {
            return mileageError("ログインできませんでした。");
        }
        if (isBlank(memberId)) {
            return mileageError("会員情報を確認できませんでした。");
        }
        MileageCampaign c = mileageCampaigns.get(campaignId);
        if (c == null) {
            return mileageError("キャンペーンが見つかりません。");
        }
        LocalDateTime now = LocalDateTime.now(JST);
        LocalDateTime start = parse(c.entryStart);
        LocalDateTime end = parse(c.entryEnd);
        if ((start != null && now.isBefore(start)) || (end != null && now.isAfter(end))) {
            return mileageError("エントリー期間外です。");
        }
        if (isMileageEntered(memberId, campaignId)) {
            return mileageError("既にエントリー済みです。");
        }
        setMileagePoints(memberId, campaignId, 0L);
        JsonObject root = new JsonObject();
        root.addProperty("API_STATUS", STATUS_OK);
        root.addProperty("CAMPAIGN_ID", campaignId);
        return root;
    }

    // ---- receipt stamps ----------------------------------------------------------------------

    /** Dates are yyyyMMddHHmmss in Japan time. lotteryFlag 0 is a receipt stamp, 1 a lottery. */
    public synchronized void putReceiptStamp(String kikakuNo, String name, String start, String end,
                                             String exchangeEnd, String displayEnd, int giftPoint,
                                             String giftName, int lotteryFlag, String detailPageUrl,
                                             String myPageUrl, int priority) {
        receiptStamps.put(kikakuNo, new ReceiptStamp(kikakuNo, name, start, end, exchangeEnd,
                displayEnd, giftPoint, giftName, lotteryFlag, detailPageUrl, myPageUrl, priority));
    }

    public synchronized void removeReceiptStamp(String kikakuNo) {
        receiptStamps.remove(kikakuNo);
    }

    /** pointCardId as the app sends it: zero-filled to 20 digits. */
    public synchronized void setStampCount(String pointCardId, String kikakuNo, int count) {
        stampCounts.computeIfAbsent(pointCardId, k -> new HashMap<>()).put(kikakuNo, count);
    }

    /** /app/receipt_stamp/campaign_list.xml: every campaign not past its display end. */
    synchronized String receiptStampXml() {
        LocalDateTime now = LocalDateTime.now(JST);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><CAMPAIGNS>");
        for (ReceiptStamp s : receiptStamps.values()) {
            LocalDateTime displayEnd = parse(s.displayEnd);
            if (displayEnd != null && now.isAfter(displayEnd)) {
                continue;
            }
            sb.append("<CAMPAIGN>");
            element(sb, "KIKAKU_NO", s.kikakuNo);
            element(sb, "KIKAKU_NAME", s.name);
            // The element names below are the ones the app reads, spelling included.
            element(sb, "CAMAPIGN_START_TIME", s.start);
            element(sb, "CAMPAIGN_END_TIME", s.end);
            element(sb, "EXCANGE_END_TIME", s.exchangeEnd);
            element(sb, "GIFT_POINT", String.valueOf(s.giftPoint));
            element(sb, "GIFT_NAME", s.giftName);
            element(sb, "DETAIL_PAGE_URL", s.detailPageUrl);
            element(sb, "PRIORITY_NO", String.valueOf(s.priority));
            element(sb, "CAMPAIGN_ID", s.kikakuNo);
            element(sb, "CAMPAIGN_DISP_END_TIME", s.displayEnd);
            element(sb, "SMARTPHONE_LOTTERY_FLG", String.valueOf(s.lotteryFlag));
            sb.append("</CAMPAIGN>");
        }
        return sb.append("</CAMPAIGNS>").toString();
    }

    /** /ldcp_api/receiptStampList/: REQ_PARAM {PONTA_ID}; the member's count per campaign. */
    synchronized JsonObject receiptStampList(JsonObject req) {
        String pointCardId = string(req, "PONTA_ID");
        JsonObject root = new JsonObject();
        if (isBlank(pointCardId) || !pointCardId.matches("\\d{20}")) {
            root.addProperty("RESULT", STATUS_ERROR);
            return root;
        }
        Map<String, Integer> counts = stampCounts.getOrDefault(pointCardId, new HashMap<>());
        JsonArray list = new JsonArray();
        for (ReceiptStamp s : receiptStamps.values()) {
            JsonObject c = new JsonObject();
            c.addProperty("KIKAKU_NO", s.kikakuNo);
            c.addProperty("KIKAKU_NAME", s.name);
            c.addProperty("CAMPAIGN_START_TIME", s.start);
            c.addProperty("CAMPAIGN_END_TIME", s.end);
            c.addProperty("EXCHANGE_END_TIME", s.exchangeEnd);
            c.addProperty("CAMPAIGN_DISP_END_TIME", s.displayEnd);
            c.addProperty("GIFT_POINT", s.giftPoint);
            c.addProperty("GIFT_NAME", s.giftName);
            c.addProperty("DETAIL_PAGE_URL", s.detailPageUrl);
            c.addProperty("PRIORITY_NO", String.valueOf(s.priority));
            c.addProperty("SMARTPHONE_LOTTERY_FLG", s.lotteryFlag);
            c.addProperty("STAMP_COUNT", counts.getOrDefault(s.kikakuNo, 0));
            c.addProperty("MYPAGE_URL", s.myPageUrl);
            JsonObject entry = new JsonObject();
            entry.add("CAMPAIGN", c);
            list.add(entry);
        }
        root.addProperty("RESULT", STATUS_OK);
        root.add("CAMPAIGN_LIST", list);
        return root;
    }

    // ---- digital stamp rallies (BelveTix) -------------------------------------------------------

    private final Map<String, JsonObject> stampRallies = new LinkedHashMap<>();
    private String stampRallyMyPageUrl;
    private int stampRallyGpsRange;

    /**
     * Adds (or replaces) a stamp rally for /app/digital_belvetix/list/detail.json. Dates are
     * yyyyMMddHHmmss; stampRule 1-2 beacon/GPS+QR, 3 beacon/GPS, 4 beacon. Every store type takes
     * part; no area, plan or character is designated.
     */
    public synchronized void putStampRally(String campaignId, String title, String mainImage, String thumbnail,
                                           String stampPeriodStart, String stampPeriodEnd, String entryDueDate,
                                           String campaignTopUrl, int priority, int sheetStampCount, int maxTurn,
                                           int stampRule) {
        JsonObject o = new JsonObject();
        o.addProperty("CAMPAIGN_ID", campaignId);
        o.addProperty("TITLE", title);
        o.add("DESIGNATED_AREA", new JsonArray());
        o.addProperty("MAIN_IMAGE", mainImage);
        o.addProperty("THUMBNAIL_IMAGE", thumbnail);
        o.addProperty("STAMP_PERIOD_START", stampPeriodStart);
        o.addProperty("STAMP_PERIOD_END", stampPeriodEnd);
        o.add("DESIGNATED_PLAN", new JsonArray());
        o.add("DESIGNATED_CHARACTER", new JsonArray());
        o.addProperty("STORE_TYPE_LAWSON", 1);
        o.addProperty("STORE_TYPE_NL", 1);
        o.addProperty("STORE_TYPE_LS100", 1);
        o.addProperty("MAX_TURN", maxTurn);
        o.addProperty("SHEET_STAMP_COUNT", sheetStampCount);
        o.addProperty("CAMPAIGN_TOP_URL", campaignTopUrl);
        o.addProperty("ENTRY_DUE_DATE", entryDueDate);
        o.addProperty("PRIORITY_NO", String.valueOf(priority));
        o.addProperty("DESIGNATION_TYPE", 0);
        o.addProperty("STAMP_RULE", stampRule);
        stampRallies.put(campaignId, o);
    }

    public synchronized void setStampRallyConfig(String myPageUrl, int gpsRange) {
        stampRallyMyPageUrl = myPageUrl;
        stampRallyGpsRange = gpsRange;
    }

    /** /app/digital_belvetix/list/detail.json: the rallies whose stamp period has not ended. */
    synchronized JsonObject stampRallyList() {
        LocalDateTime now = LocalDateTime.now(JST);
        JsonArray list = new JsonArray();
        for (JsonObject o : stampRallies.values()) {
            LocalDateTime end = parse(string(o, "STAMP_PERIOD_END"));
            if (end == null || !now.isAfter(end)) {
                list.add(o.deepCopy());
            }
        }
        JsonObject root = new JsonObject();
        root.addProperty("CNT", list.size());
        root.add("LIST", list);
        return root;
    }

    /** /app/digital_belvetix/config.json */
    synchronized JsonObject stampRallyConfig() {
        JsonObject root = new JsonObject();
        root.addProperty("MYPAGE_URL", stampRallyMyPageUrl);
        root.addProperty("GPS_RANGE", stampRallyGpsRange);
        return root;
    }

    // ---- bonus point campaigns: what the list shows (coupons() keeps barcodes and entries) -----

    private final Map<String, JsonObject> bonusPointCampaigns = new LinkedHashMap<>();

    /**
     * What /bonus_api/list/ tells about a bonus point campaign besides its coupon: dates
     * (yyyyMMddHHmmss), how many groups a member may enter, the points, the detail texts and the
     * groups (GROUP_ID -> GROUP_NAME, each worth groupPoint).
     */
    public synchronized void putBonusPointCampaign(String campaignId, String name, String listSentence,
                                                   String start, String end, int entryPossibleCount,
                                                   int getPoint, String headline, String explain,
                                                   String notice, Map<String, String> groups, int groupPoint) {
        JsonObject o = new JsonObject();
        o.addProperty("CAMPAIGN_NAME", name);
        o.addProperty("LIST_SENTENCE", listSentence);
        o.addProperty("CAMPAIGN_START_DATE", start);
        o.addProperty("CAMPAIGN_END_DATE", end);
        o.addProperty("ENTRY_POSSIBLE_COUNT", entryPossibleCount);
        o.addProperty("GET_POINT", getPoint);
        o.addProperty("DETAIL_HEADLINE", headline);
        o.addProperty("DETAIL_EXPLAIN", explain);
        o.addProperty("DETAIL_NOTICE", notice);
        JsonArray list = new JsonArray();
        groups.forEach((id, groupName) -> {
            JsonObject g = new JsonObject();
            g.addProperty("GROUP_ID", id);
            g.addProperty("GROUP_NAME", groupName);
            g.addProperty("GET_POINT_GROUP", groupPoint);
            list.add(g);
        });
        o.add("GROUP_LIST", list);
        bonusPointCampaigns.put(campaignId, o);
    }

    /** The member (point card number) entered a group earlier, as /bonus_api/entry/ records it. */
    public void enterBonusPointGroup(String memberId, String campaignId, String groupId) {
        JsonObject req = new JsonObject();
        req.addProperty("KAI_ID", memberId);
        req.addProperty("CAMPAIGN_ID", campaignId);
        req.addProperty("GROUP_ID", groupId);
        main.coupons().bonusEntry(req);
    }

    /** Adds each listed campaign's names, dates and groups to a /bonus_api/list/ reply. */
    synchronized JsonObject bonusPointList(JsonObject reply) {
        JsonElement list = reply.get("CAMPAIGN_LIST");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject about = bonusPointCampaigns.get(string(e.getAsJsonObject(), "CAMPAIGN_ID"));
                if (about != null) {
                    about.deepCopy().entrySet().forEach(f -> e.getAsJsonObject().add(f.getKey(), f.getValue()));
                }
            }
        }
        return reply;
    }

    public synchronized void clear() {
        bonusPointCampaigns.clear();
        mileageCampaigns.clear();
        stampRallies.clear();
        mileageEntries.clear();
        receiptStamps.clear();
        stampCounts.clear();
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static JsonObject mileageError(String message) {
        JsonObject root = new JsonObject();
        root.addProperty("API_STATUS", STATUS_ERROR);
        root.addProperty("ERROR_MESSAGE", message);
        return root;
    }

    /** A nested parameter: decrypted with the app's keys when it is hex, then read as JSON. */
    private JsonObject nested(String raw) {
        if (raw == null) {
            return null;
        }
        String json = PayloadCipher.open(raw, main.requestKeys());
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDateTime parse(String stamp) {
        if (stamp == null || stamp.isEmpty()) {
            return null;
        }
        try {
            return LocalDateTime.parse(stamp, STAMP);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static void element(StringBuilder sb, String name, String value) {
        if (value == null) {
            return;
        }
        sb.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Sample stamp rallies for the start command: one taken by the store's beacon or GPS (rule 3),
     * one by the store's check-in QR code (rule 1); their store and beacon are in
     * StoreServerState.addSample and BelvetixServerState.addSample.
     */
    public static void addSample(ServerState s) {
        s.campaigns().putStampRally("R001", "駅前スタンプラリー", "", "", "20200101000000", "20991231235959",
                "20991231235959", "https://www.store.example/stamprally/top", 1, 5, 2, 3);
        s.campaigns().putStampRally("R002", "QRスタンプラリー", "", "", "20200101000000", "20991231235959",
                "20991231235959", "https://www.store.example/stamprally/qr", 2, 5, 2, 1);
    }
}
