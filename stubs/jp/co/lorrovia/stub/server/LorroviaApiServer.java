/*
 * Stand-in for the app's HTTP backends (the hosts in app.network.ApiUrls): a loopback server that
 * answers the endpoints the start path calls, computing each reply from ServerState. start() sets
 * the system property lorrovia.api.base, which app.network.LocalApiBase reads to send every
 * request of the app's OkHttp clients here (the original host arrives in the Host header).
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LorroviaApiServer {

    /** The property app.network.LocalApiBase reads. */
    public static final String BASE_PROPERTY = "lorrovia.api.base";

    private static LorroviaApiServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final ServerState state = new ServerState();
    private final String previousBase;

    private LorroviaApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "lorrovia-api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        previousBase = System.getProperty(BASE_PROPERTY);
        System.setProperty(BASE_PROPERTY, baseUrl());
    }

    /** Starts on a free loopback port (or returns the running server). */
    public static LorroviaApiServer start() throws IOException {
        return start(0);
    }

    /** Starts on the given loopback port, 0 for a free one (or returns the running server). */
    public static synchronized LorroviaApiServer start(int port) throws IOException {
        if (running == null) {
            running = new LorroviaApiServer(port);
        }
        return running;
    }

    /** Stops the server and restores the property's earlier value. Does nothing when stopped. */
    public static synchronized void stop() {
        if (running == null) {
            return;
        }
        running.server.stop(0);
        running.executor.shutdownNow();
        if (running.previousBase == null) {
            System.clearProperty(BASE_PROPERTY);
        } else {
            System.setProperty(BASE_PROPERTY, running.previousBase);
        }
        running = null;
    }

    /** The running server's state; throws when not started. */
    public static synchronized ServerState state() {
        if (running == null) {
            throw new IllegalStateException("LorroviaApiServer is not running");
        }
        return running.state;
    }

    public String baseUrl() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public ServerState getState() {
        return state;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            state.logRequest(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + " " + path);
            Integer failure = state.failureFor(path);
            if (failure != null) {
                send(ex, failure, message("failure set for " + path), false);
                return;
            }
            Map<String, String> params = params(ex);
            JsonObject reply;
            switch (path) {
                case "/app/version/apli_version.json":
                    reply = state.appVersion();
                    break;
                case "/app/terms/revision.json":
                    reply = state.termsRevision();
                    break;
                case "/notification/register_fcm_token":
                    reply = state.registerFcmToken(reqParam(params));
                    break;
                case "/notification/delete_fcm_token":
                    reply = state.deleteFcmToken(reqParam(params));
                    break;
                case "/save_uid_log/":
                    reply = state.saveUidLog(reqParam(params));
                    break;
                case "/app/app-info/misc.json":
                    reply = state.misc();
                    break;
                case "/app/app-info/pay_campaigns.json":
                    reply = state.easyPays();
                    break;
                case "/app/remind/remind_coupon.json":
                    reply = state.couponRemind();
                    break;
                case "/app/reserve_coupon/list/couponlist.json":
                    reply = state.coupons().trialCouponList();
                    break;
                case "/app/app-coupon/definition.json":
                    reply = state.coupons().couponDefinition();
                    break;
                case "/app/ldcp_coupon/detail.json":
                    reply = state.coupons().campaignCouponList();
                    break;
                case "/coupon_api/reserve/":
                    reply = state.coupons().reserve(reqParam(params));
                    break;
                case "/coupon_api/ticket/":
                    reply = state.coupons().ticket(reqParam(params));
                    break;
                case "/coupon_api/status/":
                case "/coupon_api/mybox_status/":
                    reply = state.coupons().couponStates(reqParam(params));
                    break;
                case "/coupon_api/special/":
                    reply = state.coupons().specialCouponList(reqParam(params));
                    break;
                case "/coupon_api/cancel/":
                    reply = state.coupons().cancel(reqParam(params));
                    break;
                case "/bonus_api/list/":
                    reply = state.campaigns().bonusPointList(state.coupons().bonusList(reqParam(params)));
                    break;
                case "/bonus_api/listNotLogin/":
                    reply = state.campaigns().bonusPointList(state.coupons().bonusList(null));
                    break;
                case "/bonus_api/status/":
                    reply = state.coupons().bonusStatus(reqParam(params));
                    break;
                case "/bonus_api/entry/":
                    reply = state.coupons().bonusEntry(reqParam(params));
                    break;
                case "/lawson_ponta/apli_api_apli/getPoint/":
                    reply = state.coupons().pointOf(reqParam(params));
                    break;
                case "/app/digital_belvetix/list/detail.json":
                    reply = state.campaigns().stampRallyList();
                    break;
                case "/app/digital_belvetix/config.json":
                    reply = state.campaigns().stampRallyConfig();
                    break;
                case "/storeapp_api/digitalstamprally/stamp_count_character_history": reply = state.belvetix().stampStock(reqParam(params)); break;
                case "/storeapp_api/digitalstamprally/get_external_id": reply = state.belvetix().externalId(reqParam(params)); break;
                case "/storeapp_api/digitalstamprally/check_qr_code_update_stamp_history": reply = state.belvetix().checkIn(reqParam(params)); break;
                case "/storeapp_api/digitalstamprally/save_client_log": reply = state.belvetix().saveClientLog(reqParam(params)); break;
                case "/lawson_ponta/felica_sp/api/getuuid.do": reply = state.zalnoria().uuid(); break;
                case "/lawson_ponta/felica_api/register/": reply = state.zalnoria().register(params); break;
                case "/lawson_ponta/felica_api/wallet/": reply = state.zalnoria().wallet(params, ex.getRequestHeaders().getFirst("Host")); break;
                case ZalnoriaServerState.RESULT_PATH: send(ex, 200, state.zalnoria().result(ex.getRequestHeaders().getFirst("Cookie")), state.isEncrypted(path)); return;
                case "/torsavik_apli/lottery/": reply = state.torsavik().lottery(reqParam(params)); break;
                case "/torsavik_apli/lotteryHistory/": reply = state.torsavik().history(reqParam(params)); break;
                case "/dpoint_sdk/point_info": reply = state.dpoint().pointInfo(params); break;
                case "/dpoint_sdk/card_design": send(ex, 200, state.dpoint().cardDesigns().toString(), false); return;
                case "/dpoint_sdk/ott": reply = state.dpoint().ott(params); break;
                case "/dpoint_sdk/auth_check": reply = state.dpoint().authCheck(params); break;
                case "/dpoint_sdk/card_no": reply = state.dpoint().cardNumber(params); break;
                case "/dpoint_sdk/contract": reply = state.dpoint().contract(params); break;
                case "/dpoint_sdk/config/common.json": reply = state.dpoint().commonConfig(); break;
                case "/dpoint_sdk/config/local.json": reply = state.dpoint().localConfig(); break;
                case "/app/app-coupon/couponlist.json":
                    reply = state.coupons().appCouponList();
                    break;
                case "/barcode_api/getBarcode/":
                    reply = state.coupons().appCouponBarcode(reqParam(params));
                    break;
                case "/barcode_api/status/":
                    reply = state.coupons().appCouponStates(reqParam(params));
                    break;
                case "/barcode_api/getLdcpBarcode/":
                    reply = state.coupons().campaignCouponBarcodes(reqParam(params));
                    break;
                case "/app/event_order/order_introduction.json":
                    reply = state.eventOrderIntroduction();
                    break;
                case "/point/ponta/registerDeviceToken":
                    reply = state.registerDeviceToken(reqParam(params));
                    break;
                case "/point/ponta/registerDeviceAuth":
                    reply = state.registerDeviceAuth(reqParam(params));
                    break;
                case "/point/ponta/display":
                    reply = state.barcodeDisplay();
                    break;
                case "/app/items/new_items.json":
                    reply = state.homeNewItems();
                    break;
                case "/app/functions/other_function.json":
                    reply = state.homeOtherFunctions();
                    break;
                case "/app/topics/pickup/pickup_banner.json":
                    reply = state.homePickupBanners();
                    break;
                case "/app/topics/topics.json":
                    reply = state.topics();
                    break;
                case "/app/alert/alert.json":
                    reply = state.homeAlerts();
                    break;
                case "/app/event_order/event_order_disp.json":
                    reply = state.homeEventOrderDisp();
                    break;
                case "/lawsonid_api2/getCaptcha":
                    reply = state.lid().captcha();
                    break;
                case "/lawsonid_api2/authTwoStep":
                    reply = state.lid().login(reqParam(params));
                    break;
                case "/lawsonid_api2/checkAuthCode":
                    reply = state.lid().checkAuthCode(reqParam(params));
                    break;
                case "/lawsonid_api2/registerTempMember":
                    reply = state.lid().registerTemp(reqParam(params));
                    break;
                case "/lawsonid_api2/registerMember":
                    reply = state.lid().registerMember(reqParam(params));
                    break;
                case "/lawsonid_api2/provider/token":
                    reply = state.lid().providerToken(reqParam(params));
                    break;
                case "/lawsonid_api2/provider/user": reply = state.lid().providerUser(reqParam(params)); break;
                case "/lawsonid_api2/provider/card": reply = state.lid().providerCard(reqParam(params)); break;
                case "/lawsonid_api2/provider/registerCard": reply = state.lid().providerRegisterCard(reqParam(params), "d_point_card_no", "1"); break;
                case "/lawsonid_api2/provider/ponta/registerCard": reply = state.lid().providerRegisterCard(reqParam(params), "ponta_card_no", "0"); break;
                case "/lawsonid_api2/lineid/inquiry": reply = state.lid().lineInquiry(); break;
                case "/lawsonid_api2/lineid/register": reply = state.lid().lineRegister(reqParam(params)); break;
                case "/lawsonid_api2/lineid/delete": reply = state.lid().lineDelete(); break;
                case "/barcode_api_event/eventStatus/": reply = state.lid().eventStatus(reqParam(params)); break;
                case "/ast/api/oneclick/au": reply = state.ast().use(AstServerState.KIND_AU, params, ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/ast/api/oneclick/auid": reply = state.ast().use(AstServerState.KIND_AU_ID, params, ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/ast/api/token/resolve": reply = state.ast().use(AstServerState.KIND_UPDATE, params, ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/app/mileage_campaign/detail.json":
                    reply = state.campaigns().mileageCampaignList();
                    break;
                case "/ldcp_api/mileageStatus/":
                    reply = state.campaigns().mileageStatus(reqParam(params));
                    break;
                case "/ldcp_api/mileageEntry/":
                    reply = state.campaigns().mileageEntry(reqParam(params));
                    break;
                case "/ldcp_api/receiptStampList/":
                    reply = state.campaigns().receiptStampList(reqParam(params));
                    break;
                case "/app/receipt_stamp/campaign_list.xml":
                    send(ex, 200, state.campaigns().receiptStampXml(), state.isEncrypted(path));
                    return;
                case "/cgi/lw_nearkyoten.cgi":
                    reply = state.stores().near(params);
                    break;
                case "/cgi/lw_searchkyoten.cgi":
                    reply = state.stores().search(params);
                    break;
                case "/notification/myshop/inquiry":
                case "/notification/myshop/register":
                case "/notification/myshop/unregister":
                case "/notification/myshop/registrable":
                    reply = state.stores().myShop(path, ex.getRequestHeaders().getFirst("X-Authorization"), reqParam(params));
                    break;
                case "/cgi/lw_listadcd.cgi":
                    send(ex, 200, state.stores().addressList(params), state.isEncrypted(path));
                    return;
                case "/selfpay_api/store.json":
                    reply = state.selfPay().storeList();
                    break;
                case "/selfpay_api/auth/":
                    reply = state.selfPay().auth(reqParam(params));
                    break;
                case "/selfpay_api/start/":
                    reply = state.selfPay().start(reqParam(params), ex.getRequestHeaders().getFirst("Authorization"));
                    break;
                case "/api/v1/autoChargeUseInquiry": reply = state.pay().autoChargeUse(params); break;
                case "/api/v1/agreements": reply = state.pay().agreements(params); break;
                case "/api/v1/modAgreements": reply = state.pay().modAgreements(params); break;
                case "/reserve_api/auth/": reply = state.velralix().auth(reqParam(params)); break;
                case "/reserve_api/product/": reply = state.velralix().products(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/reserve_api/stock/": reply = state.velralix().stock(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/reserve_api/reservable/": reply = state.velralix().reservable(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/reserve_api/liquorSalesInformation/": reply = state.velralix().liquorSales(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/reserve_api/start/": reply = state.velralix().start(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/reserve_api/payment/": reply = state.velralix().payment(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/reserve_api/history/": reply = state.velralix().history(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/reserve_api/barcode/": reply = state.velralix().barcode(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/smt/store02/":
                    send(ex, 200, state.velralix().storePage(params, params.containsKey("kwd") ? state.stores().search(params)
                            : state.stores().near(Map.of("lat", "0", "lon", "0", "ewdist", "360", "sndist", "180"))), state.isEncrypted(path));
                    return;
                case "/reserve_api/cancel/": reply = state.velralix().cancel(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/api/v1/getQrFinish": reply = state.pay().qrFinish(params); break;
                case "/api/v1/sdkInquiry": reply = state.pay().inquiry(params); break;
                case "/api/v1/readQrCode": reply = state.pay().readQr(params); break;
                case "/api/v1/qrPay": reply = state.pay().pay(params); break;
                case "/api/v1/sevenCharge": reply = state.pay().sevenCharge(params); break;
                case "/api/v1/qrUseStart": reply = state.pay().qrUseStart(params); break;
                case "/selfpay_api/product/": reply = state.selfPay().product(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/selfpay_api/payment/": reply = state.selfPay().payment(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/selfpay_api/paymentComplete/": reply = state.selfPay().paymentComplete(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/selfpay_api/history/": reply = state.selfPay().history(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/mujin_api/issueQR/": reply = state.unstaffedEntryToken(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")); break;
                case "/selfpay_api/receipt/":
                    send(ex, 200, state.selfPay().receipt(reqParam(params), ex.getRequestHeaders().getFirst("Authorization")), false);
                    return;
                default:
                    send(ex, 404, message("not served: " + path), false);
                    return;
            }
            if (path.startsWith("/api/v1/")) ex.getResponseHeaders().set("X-API-Status", state.pay().apiStatus(params));
            send(ex, 200, reply.toString(), state.isEncrypted(path));
        } catch (BadRequest e) {
            send(ex, 400, message(e.getMessage()), false);
        } catch (Exception e) {
            send(ex, 500, message(e.getClass().getSimpleName()), false);
        } finally {
            ex.close();
        }
    }

    private static String message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o.toString();
    }

    private static final class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }

    /** REQ_PARAM as JSON: decrypted with the app's keys when it is hex, else read as it is. */
    private JsonObject reqParam(Map<String, String> params) throws BadRequest {
        String raw = params.get("REQ_PARAM");
        if (raw == null) {
            throw new BadRequest("REQ_PARAM is missing");
        }
        String json = PayloadCipher.open(raw, state.requestKeys());
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonObject()) {
                throw new BadRequest("REQ_PARAM is not an object");
            }
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BadRequest("REQ_PARAM is not JSON");
        }
    }

    /** Query parameters, then form fields of the body (the body wins on a repeated name). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), out);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, out);
            }
        }
        return out;
    }

    private static void parseForm(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange ex, int status, String json, boolean encrypt) throws IOException {
        String body = json;
        if (encrypt) {
            try {
                body = PayloadCipher.encrypt(json, state.cipherKey());
            } catch (Exception e) {
                status = 500;
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", encrypt ? "text/plain; charset=utf-8"
                : json.startsWith("<") ? "application/xml; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
