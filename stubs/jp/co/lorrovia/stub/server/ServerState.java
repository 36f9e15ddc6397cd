/*
 * Stand-in for the data the app's backends hold (app status / update info, terms revisions, push
 * device tokens, member cards, home contents, pay campaigns, coupon reminder settings, uid logs,
 * misc info, unstaffed-store entry codes).
 * LorroviaApiServer computes every reply from this state; tests change it through the setters.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import jp.co.lorrovia.utils.AesCrypto;

/**
 * Keeps mutable fake-backend data behind methods that are mostly synchronized on the instance.
 * Public setters and put, add and clear methods change that data, and package-private methods
 * build Gson replies from it, deep-copying stored JSON items so a reply cannot alter the state.
 * Transport settings sit beside the data: a cipher key that falls back to the app's first
 * AesCrypto key, a set of paths whose replies are encrypted, forced HTTP statuses per path, and a
 * log of served requests. Members are kept by mail address in insertion order, so a member's
 * ten-digit LID_SYS number is its position counting from 1. registerDeviceToken must run before a
 * member's sid values and access token exist, and before registerDeviceAuth can answer "0" for
 * that member's card. Further feature areas live in separate state objects created with the
 * fields, some of them given this instance.
 */
public final class ServerState {

    /** execute_mode codes as app.update.AppUpdate reads them. */
    public static final String MODE_OPTIONAL_UPDATE = "0";
    public static final String MODE_FORCED_UPDATE = "1";
    public static final String MODE_MAINTENANCE = "2";

    private String cipherKey;
    private final Set<String> encryptedPaths = new HashSet<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();

    private String executeMode;
    private String versionNo;
    private String updateUri;
    private String statusDescription;

    private final List<JsonObject> termsRevisions = new ArrayList<>();
    private final Set<String> deviceTokens = new HashSet<>();
    private final List<JsonObject> uidLogs = new ArrayList<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, JsonObject> easyPays = new LinkedHashMap<>();
    private final Map<String, JsonObject> payCampaigns = new LinkedHashMap<>();

    private String taxRateNoteHtml = "";
    private String highBalancePrecautions;
    private String highBalancePrecautionsUrl;
    private JsonObject couponRemind;
    private final CouponServerState coupons = new CouponServerState();
    private final LidServerState lid = new LidServerState(this);
    private final AstServerState ast = new AstServerState();
    private final CampaignServerState campaigns = new CampaignServerState(this);
    private final StoreServerState stores = new StoreServerState(this);
    private final SelfPayServerState selfPay = new SelfPayServerState();
    private final VelralixServerState velralix = new VelralixServerState(this);
    private final PayServerState pay = new PayServerState();
    private JsonObject eventIntroduction;
    private String eventDetailUrl;

    private static final class Member {
        final String mailAddress;
        final String password;
        final String pontaId;
        String sid;
        String sid2;
        String accessToken;

        Member(String mailAddress, String password, String pontaId) {
            this.mailAddress = mailAddress;
            this.password = password;
            this.pontaId = pontaId;
        }
    }

    ServerState() {
        // The paths whose Retrofit service the app builds over its decrypting client
        // (ApiClient.newDecryptingClient in DaggerApplicationComponent).
        encryptedPaths.addAll(List.of(
                "/save_uid_log/",
                "/point/ponta/registerDeviceToken", "/point/ponta/registerDeviceAuth", "/point/ponta/display",
                "/app/terms/revision.json",
                "/app/items/new_items.json", "/app/functions/other_function.json",
                "/app/topics/pickup/pickup_banner.json", "/app/alert/alert.json",
                "/app/event_order/event_order_disp.json",
                "/ldcp_api/receiptStampList/", "/app/receipt_stamp/campaign_list.xml",
                "/ldcp_api/mileageEntry/", "/ldcp_api/mileageStatus/",
                "/barcode_api/status/", "/barcode_api/getBarcode/", "/barcode_api_event/eventStatus/",
                "/lawson_ponta/apli_api_apli/getPoint/", "/bonus_api/status/", "/bonus_api/entry/",
                "/coupon_api/status/", "/coupon_api/reserve/", "/coupon_api/cancel/", "/coupon_api/mybox_status/", "/coupon_api/ticket/",
                "/selfpay_api/auth/", "/selfpay_api/start/", "/selfpay_api/product/", "/selfpay_api/payment/",
                "/selfpay_api/paymentComplete/", "/selfpay_api/history/"));
        encryptedPaths.add("/app/remind/remind_coupon.json");
        encryptedPaths.add("/mujin_api/issueQR/");
        encryptedPaths.add("/app/app-info/misc.json");
        encryptedPaths.addAll(List.of("/storeapp_api/digitalstamprally/stamp_count_character_history", "/storeapp_api/digitalstamprally/get_external_id",
                "/storeapp_api/digitalstamprally/check_qr_code_update_stamp_history", "/storeapp_api/digitalstamprally/save_client_log", "/torsavik_apli/lottery/", "/torsavik_apli/lotteryHistory/"));
        encryptedPaths.addAll(List.of("/lawson_ponta/felica_sp/api/getuuid.do", "/lawson_ponta/felica_api/register/",
                "/lawson_ponta/felica_api/wallet/", ZalnoriaServerState.RESULT_PATH));
    }

    // ---- transport settings -------------------------------------------------------------------

    /**
     * Hex AES key for REQ_PARAM values and encrypted replies. While none is set, the app's own first
     * payload key is used (AesCrypto, which reads it from the app's key configuration).
     */
    public synchronized void setCipherKey(String hexKey) {
        cipherKey = hexKey;
    }

    synchronized String cipherKey() {
        return cipherKey != null ? cipherKey : appKey(0);
    }

    /** The keys a REQ_PARAM may be encrypted with: the cipher key, then the app's second and third. */
    synchronized List<String> requestKeys() {
        List<String> keys = new ArrayList<>();
        for (String k : new String[] {cipherKey(), appKey(1), appKey(2)}) {
            if (k != null && !keys.contains(k)) {
                keys.add(k);
            }
        }
        return keys;
    }

    /** The app's payload key 0, 1 or 2 as AesCrypto resolves it; null where none is configured. */
    private static String appKey(int n) {
        try {
            switch (n) {
                case 0:
                    return AesCrypto.INSTANCE.getFirstKey();
                case 1:
                    return AesCrypto.INSTANCE.getSecondKey();
                default:
                    return AesCrypto.INSTANCE.getThirdKey();
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Whether replies on this path are encrypted (the app reads them through its decrypting
     * client). By default the paths of the services built over the decrypting client are.
     */
    public synchronized void setEncryptedResponse(String path, boolean encrypted) {
        if (encrypted) {
            encryptedPaths.add(path);
        } else {
            encryptedPaths.remove(path);
        }
    }

    synchronized boolean isEncrypted(String path) {
        return cipherKey() != null && encryptedPaths.contains(path);
    }

    /** Makes the path answer with this HTTP status (e.g. 500, 503); 0 clears it. */
    public synchronized void failPath(String path, int httpStatus) {
        if (httpStatus == 0) {
            failures.remove(path);
        } else {
            failures.put(path, httpStatus);
        }
    }

    synchronized Integer failureFor(String path) {
        return failures.get(path);
    }

    synchronized void logRequest(String line) {
        requestLog.add(line);
    }

    /** "METHOD host path" of every request served so far, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    // ---- app status ---------------------------------------------------------------------------

    public synchronized void setAppStatus(String executeMode, String versionNo, String uri, String description) {
        this.executeMode = executeMode;
        this.versionNo = versionNo;
        this.updateUri = uri;
        this.statusDescription = description;
    }

    /** No update and no maintenance: execute_mode is left out. */
    public void setNormal(String latestVersion) {
        setAppStatus(null, latestVersion, null, null);
    }

    public void setMaintenance(String description) {
        setAppStatus(MODE_MAINTENANCE, versionNo(), null, description);
    }

    public void setForcedUpdate(String versionNo, String storeUri, String description) {
        setAppStatus(MODE_FORCED_UPDATE, versionNo, storeUri, description);
    }

    public void setOptionalUpdate(String versionNo, String storeUri, String description) {
        setAppStatus(MODE_OPTIONAL_UPDATE, versionNo, storeUri, description);
    }

    private synchronized String versionNo() {
        return versionNo;
    }

    synchronized JsonObject appVersion() {
        JsonObject android = new JsonObject();
        android.addProperty("execute_mode", executeMode);
        android.addProperty("version_no", versionNo);
        android.addProperty("uri", updateUri);
        android.addProperty("description", statusDescription);
        JsonObject info = new JsonObject();
        info.add("android", android);
        JsonObject root = new JsonObject();
        root.add("info", info);
        return root;
    }

    // ---- terms --------------------------------------------------------------------------------

    /** Adds a revision, or replaces the one of the same type. */
    public synchronized void putTermsRevision(String type, String title, String url, String revisionDatetime) {
        termsRevisions.removeIf(o -> type.equals(o.get("type").getAsString()));
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("url", url);
        item.addProperty("revision_datetime", revisionDatetime);
        termsRevisions.add(item);
    }

    /** The maker revises the terms of this type again: its listed revision takes this date. */
    public synchronized void reviseTerms(String type, String revisionDatetime) {
        termsRevisions.stream().filter(o -> type.equals(o.get("type").getAsString()))
                .forEach(o -> o.addProperty("revision_datetime", revisionDatetime));
    }

    public synchronized void clearTermsRevisions() {
        termsRevisions.clear();
    }

    synchronized JsonObject termsRevision() {
        JsonArray list = new JsonArray();
        termsRevisions.forEach(o -> list.add(o.deepCopy()));
        JsonObject root = new JsonObject();
        root.add("terms_revisions", list);
        return root;
    }

    // ---- push tokens --------------------------------------------------------------------------

    public synchronized Set<String> deviceTokens() {
        return new HashSet<>(deviceTokens);
    }

    synchronized JsonObject registerFcmToken(JsonObject req) {
        String token = string(req, "fcm_token");
        if (token == null || token.isEmpty()) {
            return baseResult(1, "fcm_token is required");
        }
        String old = string(req, "old_fcm_token");
        if (old != null) {
            deviceTokens.remove(old);
        }
        deviceTokens.add(token);
        return baseResult(0, null);
    }

    synchronized JsonObject deleteFcmToken(JsonObject req) {
        String token = string(req, "fcm_token");
        if (token == null || !deviceTokens.remove(token)) {
            return baseResult(1, "fcm_token is not registered");
        }
        return baseResult(0, null);
    }

    private static JsonObject baseResult(int result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        return o;
    }

    // ---- uid log ------------------------------------------------------------------------------

    public synchronized List<JsonObject> uidLogs() {
        return new ArrayList<>(uidLogs);
    }

    synchronized JsonObject saveUidLog(JsonObject req) {
        JsonElement log = req == null ? null : req.get("LOG");
        JsonObject o = new JsonObject();
        if (log == null || !log.isJsonArray()) {
            o.addProperty("RESULT", "1");
            return o;
        }
        for (JsonElement e : log.getAsJsonArray()) {
            if (e.isJsonObject()) {
                uidLogs.add(e.getAsJsonObject());
            }
        }
        o.addProperty("RESULT", "0");
        return o;
    }

    // ---- misc, pay campaigns, reminders, event order --------------------------------------------

    public synchronized void setTaxRateNote(String html) {
        taxRateNoteHtml = html;
    }

    synchronized JsonObject misc() {
        JsonObject sporder = new JsonObject();
        sporder.addProperty("dialog_body", taxRateNoteHtml);
        JsonObject root = new JsonObject();
        root.add("sporder", sporder);
        return root;
    }

    public synchronized void putEasyPay(String easypayNo, int dispOrder, String payName) {
        JsonObject item = new JsonObject();
        item.addProperty("easypay_no", easypayNo);
        item.addProperty("disp_order", String.valueOf(dispOrder));
        item.addProperty("pay_name", payName);
        easyPays.put(easypayNo, item);
    }

    public synchronized void removeEasyPay(String easypayNo) {
        easyPays.remove(easypayNo);
    }

    synchronized JsonObject easyPays() {
        List<JsonObject> sorted = new ArrayList<>(easyPays.values());
        sorted.sort(Comparator.comparingInt(o -> Integer.parseInt(o.get("disp_order").getAsString())));
        JsonArray list = new JsonArray();
        sorted.forEach(o -> list.add(o.deepCopy()));
        JsonObject root = new JsonObject();
        root.add("easypays", list);
        // My Box reads the pay apps it can hand off to from the same file.
        List<JsonObject> campaigns = new ArrayList<>(payCampaigns.values());
        campaigns.sort(Comparator.comparingInt(o -> Integer.parseInt(o.get("disp_order").getAsString())));
        JsonArray campaignList = new JsonArray();
        campaigns.forEach(o -> campaignList.add(o.deepCopy()));
        root.add("pay_campaigns", campaignList);
        return root;
    }

    /**
     * A pay app shown in My Box. useFlag: "1" till, "2" self-pay, "3" both; startType: "1" never,
     * "2" link, "3" API. Dates are passed through as the app reads them.
     */
    public synchronized void putPayCampaign(String payNo, int dispOrder, String payName, String payIcon,
                                            String useFlag, String startType, String startUrl, String packageId,
                                            String installTrackingUrl, String dispStartDate, String dispEndDate) {
        JsonObject item = new JsonObject();
        item.addProperty("pay_no", payNo);
        item.addProperty("disp_order", String.valueOf(dispOrder));
        item.addProperty("pay_name", payName);
        item.addProperty("pay_icon", payIcon);
        item.addProperty("use_flag", useFlag);
        item.addProperty("start_type_android", startType);
        item.addProperty("start_url_android", startUrl);
        item.addProperty("package_id_android", packageId);
        item.addProperty("install_tracking_android", installTrackingUrl);
        item.addProperty("disp_start_date", dispStartDate);
        item.addProperty("disp_end_date", dispEndDate);
        payCampaigns.put(payNo, item);
    }

    public synchronized void removePayCampaign(String payNo) {
        payCampaigns.remove(payNo);
    }

    public synchronized void setCouponRemind(boolean pushOn, String message, int day, String start, int interval) {
        JsonObject o = new JsonObject();
        o.addProperty("push_onoff", pushOn ? "ON" : "OFF");
        o.addProperty("message", message);
        o.addProperty("day", day);
        o.addProperty("start", start);
        o.addProperty("interval", interval);
        couponRemind = o;
    }

    /** The remind settings, or an empty object (every field null) while none are set. */
    /** Trial coupons, reservations, tickets, coupon tags and campaign coupons. */
    public CouponServerState coupons() {
        return coupons;
    }

    synchronized JsonObject couponRemind() {
        return couponRemind == null ? new JsonObject() : couponRemind.deepCopy();
    }

    public synchronized void setEventOrderIntroduction(String titleImage, String title, String caption, String url,
                                                       String detailUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("title_image", titleImage);
        o.addProperty("title", title);
        o.addProperty("caption", caption);
        o.addProperty("url", url);
        eventIntroduction = o;
        eventDetailUrl = detailUrl;
    }

    synchronized JsonObject eventOrderIntroduction() {
        JsonObject root = new JsonObject();
        root.add("event_introduction", eventIntroduction == null ? JsonNull.INSTANCE : eventIntroduction.deepCopy());
        if (eventDetailUrl == null) {
            root.add("event_detail", JsonNull.INSTANCE);
        } else {
            JsonObject detail = new JsonObject();
            detail.addProperty("url", eventDetailUrl);
            root.add("event_detail", detail);
        }
        return root;
    }

    // ---- home ---------------------------------------------------------------------------------

    private final List<JsonObject> newItems = new ArrayList<>();
    private String newItemsWebUrl;
    private final List<JsonObject> otherFunctions = new ArrayList<>();
    private final List<JsonObject> pickupBanners = new ArrayList<>();
    private final List<JsonObject> alerts = new ArrayList<>();
    private String eventDispFlag = "OFF";
    private String eventDispTop = "OFF";

    public synchronized void addNewItem(String name, int taxIncludedPrice, String releaseDate, String thumbnailUrl,
                                        String webUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("thumbnail_url", thumbnailUrl);
        o.addProperty("name", name);
        o.addProperty("tax_included_price", taxIncludedPrice);
        o.addProperty("release_date", releaseDate);
        o.addProperty("web_url", webUrl);
        newItems.add(o);
    }

    public synchronized void setNewItemsWebUrl(String webUrl) {
        newItemsWebUrl = webUrl;
    }

    public synchronized void addOtherFunction(String no, String title, String image, String url, String start, String end) {
        otherFunctions.add(listed(no, title, image, url, start, end));
    }

    public synchronized void addPickupBanner(String no, String title, String image, String url, String start, String end) {
        pickupBanners.add(listed(no, title, image, url, start, end));
    }

    public synchronized void addAlert(String title, String url, String category, String start, String end) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("url", url);
        o.addProperty("category", category);
        o.addProperty("start", start);
        o.addProperty("end", end);
        alerts.add(o);
    }

    public synchronized void setEventOrderDisp(boolean shown, boolean onTop) {
        eventDispFlag = shown ? "ON" : "OFF";
        eventDispTop = onTop ? "ON" : "OFF";
    }

    public synchronized void clearHome() {
        newItems.clear();
        otherFunctions.clear();
        pickupBanners.clear();
        alerts.clear();
    }

    private static JsonObject listed(String no, String title, String image, String url, String start, String end) {
        JsonObject o = new JsonObject();
        o.addProperty("no", no);
        o.addProperty("title", title);
        o.addProperty("image", image);
        o.addProperty("url", url);
        o.addProperty("start", start);
        o.addProperty("end", end);
        return o;
    }

    private static JsonArray copy(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    synchronized JsonObject homeNewItems() {
        JsonObject root = new JsonObject();
        root.add("items", copy(newItems));
        root.addProperty("web_url", newItemsWebUrl);
        return root;
    }

    synchronized JsonObject homeOtherFunctions() {
        JsonObject root = new JsonObject();
        root.add("functions", copy(otherFunctions));
        return root;
    }

    synchronized JsonObject homePickupBanners() {
        JsonObject root = new JsonObject();
        root.add("banners", copy(pickupBanners));
        return root;
    }

    synchronized JsonObject homeAlerts() {
        JsonObject root = new JsonObject();
        root.add("alerts", copy(alerts));
        return root;
    }

    private final HomeServerState home = new HomeServerState();

    /** The event-order banner and areas of the home screen. */
    public HomeServerState home() {
        return home;
    }

    /** event_control from the setter, then the banner and areas of HomeServerState. */
    synchronized JsonObject homeEventOrderDisp() {
        JsonObject control = new JsonObject();
        control.addProperty("disp_flag", eventDispFlag);
        control.addProperty("disp_top", eventDispTop);
        JsonObject root = new JsonObject();
        root.add("event_control", control);
        home.addEventOrder(root);
        return root;
    }

    // ---- member card --------------------------------------------------------------------------

    public synchronized void addMember(String mailAddress, String password, String pontaId) {
        members.put(mailAddress, new Member(mailAddress, password, pontaId));
    }

    /** Member ID login and registration: captchas, PINs, sessions. */
    public LidServerState lid() {
        return lid;
    }

    /** The au ID sign-in server of the ast SDK: accounts' user tokens and one-click links. */
    public AstServerState ast() {
        return ast;
    }

    /** Stores, their address table and the members' my stores. */
    public StoreServerState stores() {
        return stores;
    }

    /** The self-pay stores. */
    /** Click and collect: product groups, stock, trades and reservations. */
    public VelralixServerState velralix() {
        return velralix;
    }

    public SelfPayServerState selfPay() {
        return selfPay;
    }

    public PayServerState pay() {
        return pay;
    }

    private final BelvetixServerState belvetix = new BelvetixServerState();

    private final ZalnoriaServerState zalnoria = new ZalnoriaServerState();

    /** Mobile-card (wallet) registration: sessions, tickets, the cards written to the phone. */
    public ZalnoriaServerState zalnoria() {
        return zalnoria;
    }

    private final TorsavikServerState torsavik = new TorsavikServerState();
    private final DPointServerState dpoint = new DPointServerState();

    /** The point-card SDK's club members and points. */
    public DPointServerState dpoint() {
        return dpoint;
    }

    /** The instant-win game's draw box and players. */
    public TorsavikServerState torsavik() {
        return torsavik;
    }

    /** The stamp rally's beacons, store QR codes and the members' stamps. */
    public BelvetixServerState belvetix() {
        return belvetix;
    }

    /** Mileage and receipt stamp campaigns with the members' entries and stamps. */
    public CampaignServerState campaigns() {
        return campaigns;
    }

    synchronized boolean hasMember(String mailAddress) {
        return members.containsKey(mailAddress);
    }

    synchronized boolean passwordMatches(String mailAddress, String password) {
        Member m = members.get(mailAddress);
        return m != null && m.password.equals(password);
    }

    /** The mail address of the member holding this access token, or null. */
    synchronized String memberOfAccessToken(String token) {
        for (Member m : members.values()) {
            if (token != null && token.equals(m.accessToken)) {
                return m.mailAddress;
            }
        }
        return null;
    }

    /**
     * /mujin_api/issueQR/ (unstaffed-store entry): for a member (LID_SYS) with the self-pay token
     * issued to that member, the entry code ENCRYPT_TOKEN (member and issue time, encrypted);
     * anyone else is refused (RESULT 2).
     */
    synchronized JsonObject unstaffedEntryToken(JsonObject req, String token) throws Exception {
        String lidSys = string(req, "LID_SYS");
        JsonObject o = new JsonObject();
        if (!members.keySet().stream().anyMatch(m -> memberSystemId(m).equals(lidSys)) || !selfPay.isTokenOf(token, lidSys)) {
            o.addProperty("RESULT", 2);
            o.addProperty("ERROR_MESSAGE", "会員を確認できませんでした。");
            return o;
        }
        o.addProperty("RESULT", 0);
        o.addProperty("ENCRYPT_TOKEN", PayloadCipher.encrypt(lidSys + " " + System.currentTimeMillis(), cipherKey()));
        return o;
    }

    synchronized String pontaIdOf(String mailAddress) {
        Member m = members.get(mailAddress);
        return m == null ? null : m.pontaId;
    }

    /** A stable member number for LID_SYS: the member's place in the list, from 1. */
    synchronized String memberSystemId(String mailAddress) {
        int i = 1;
        for (String mail : members.keySet()) {
            if (mail.equals(mailAddress)) {
                return String.format("%010d", i);
            }
            i++;
        }
        return null;
    }

    public synchronized void setHighBalanceNotice(String precautions, String url) {
        highBalancePrecautions = precautions;
        highBalancePrecautionsUrl = url;
    }

    synchronized JsonObject registerDeviceToken(JsonObject req) {
        Member m = members.get(string(req, "mail_address"));
        JsonObject o = new JsonObject();
        if (m == null || !m.password.equals(string(req, "password"))) {
            o.addProperty("result", "1");
            o.addProperty("message", "mail address or password is wrong");
            return o;
        }
        m.sid = UUID.randomUUID().toString();
        m.sid2 = UUID.randomUUID().toString();
        m.accessToken = UUID.randomUUID().toString();
        JsonObject entity = new JsonObject();
        entity.addProperty("sid", m.sid);
        entity.addProperty("sid2", m.sid2);
        entity.addProperty("access_token", m.accessToken);
        o.addProperty("result", "0");
        o.add("entity", entity);
        return o;
    }

    /** "0" when the card's device token was issued, "1" (pending) before that, else "9". */
    synchronized JsonObject registerDeviceAuth(JsonObject req) {
        String pontaId = string(req, "ponta_id");
        JsonObject o = new JsonObject();
        for (Member m : members.values()) {
            if (m.pontaId.equals(pontaId)) {
                o.addProperty("result", m.accessToken != null ? "0" : "1");
                return o;
            }
        }
        o.addProperty("result", "9");
        o.addProperty("message", "unknown card");
        return o;
    }

    synchronized JsonObject barcodeDisplay() {
        JsonObject o = new JsonObject();
        JsonObject entity = new JsonObject();
        entity.addProperty("highBalancePrecautions", highBalancePrecautions);
        entity.addProperty("highBalancePrecautionsUrl", highBalancePrecautionsUrl);
        o.addProperty("result", "0");
        o.add("entity", entity);
        return o;
    }

    private static String string(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- topics -------------------------------------------------------------------------------

    /** Sections by name, in the order their first article was added; each holds its articles. */
    private final Map<String, JsonObject> topicSections = new LinkedHashMap<>();

    public synchronized void addTopic(String sectionNo, String sectionName, String no, String title, String image,
                                      String url, String start, String end) {
        JsonObject section = topicSections.computeIfAbsent(sectionName, name -> {
            JsonObject o = new JsonObject();
            o.addProperty("no", sectionNo);
            o.addProperty("section_name", name);
            o.add("articles", new JsonArray());
            return o;
        });
        section.getAsJsonArray("articles").add(listed(no, title, image, url, start, end));
    }

    public synchronized void clearTopics() {
        topicSections.clear();
    }

    synchronized JsonObject topics() {
        JsonObject root = new JsonObject();
        root.add("topics", copy(new ArrayList<>(topicSections.values())));
        return root;
    }

    /** Sample topics, My Box pay apps, easy-pay methods, coupon remind settings and terms revision for the start command. */
    public static void addSample(ServerState s) {
        String start = "20200101000000";
        String end = "20991231235959";
        s.addTopic("1", "新商品", "1", "冬の新作スイーツ", "https://img.store.example/t1.png", "https://www.store.example/topics/sweets.html", start, end);
        s.addTopic("2", "キャンペーン", "1", "ポイント2倍キャンペーン", "https://img.store.example/t2.png", "https://www.store.example/topics/points.html", start, end);
        s.putPayCampaign("1", 1, "Aペイ", "", "3", "2", "https://pay.example/apay", "jp.example.apay", "", start, end);
        s.putPayCampaign("2", 2, "Bペイ", "", "1", "2", "https://pay.example/bpay", "jp.example.bpay", "", start, end);
        s.putEasyPay("1", 1, "スマホ決済A");
        // Coupon reminders on: three days before a coupon's end, from 10:00 within 30 minutes.
        s.setCouponRemind(true, "期限が近いクーポンがあります", 3, "1000", 30);
        // The app terms as last revised (agreed to on the first start after that).
        s.putTermsRevision("1", "アプリ利用規約の改定", "https://www.convenience.example/terms/app.html", "20240401000000");
    }
}
