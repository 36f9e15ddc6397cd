/*
 * Stand-in for the pay SDK's payment server (jp/bravovel/calbeza, https://api.payment.example/api/v1/):
 * au PAY wallets by session token (VTKT) with their balance, the one-time payment codes it issues
 * (sdkInquiry), the store QR codes it knows and the payments read from them (readQrCode, qrPay),
 * and the Seven Bank ATM charges reserved for a wallet (sevenCharge) that the ATM pays in.
 * Each request carries the SDK's request hash (SHA-256 of the SDK's hash password and the minute)
 * and the wallet's token; the reply's X-API-Status header (apiStatus) says whether they hold:
 * "000000", a hash that matches neither this minute nor the one before "001010" (the SDK sends
 * again with the reply's Date), no token "001003", an unknown token a status whose third and
 * fourth digits are "03"; the body's MAGI result then says "2" or "1". autoChargeUseInquiry
 * answers whether the wallet's auto charge needs the member's consent; agreements lists the terms
 * the server holds with each one's status for the wallet ("1" agreed to its latest version), and
 * modAgreements records the member's answers; qrUseStart starts the wallet's QR payments; getQrFinish gives a payment's settlement result,
 * the points it earned (one base point per yenPerPoint yen paid, once per payment). LorroviaApiServer computes the replies from this
 * state; tests change it through addWallet, addStoreQr, addTerms, agreeAll, payIn, expire (an expired session gets
 * result "1", the SDK then renews it) and renewSession (the wallet site's new token).
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PayServerState {

    /** A wallet: its balance and what was paid and charged. */
    static final class Wallet {
        long balance;
        boolean autoChargeConsentNeeded;
        boolean qrUseStarted;
        /** Terms code to the version answered and the answer ("0" refused, "1" agreed). */
        final Map<String, String[]> agreements = new HashMap<>();
        final Map<String, Long> payments = new LinkedHashMap<>();
        final Map<String, Long> charges = new LinkedHashMap<>();
    }

    /** Wallets by session token. */
    private final Map<String, Wallet> wallets = new HashMap<>();

    /** Session tokens that have expired. */
    private final java.util.Set<String> expired = new java.util.HashSet<>();

    /** Store QR codes: merchant id, store id, store name, fixed amount ("" when the payer enters it). */
    private final Map<String, String[]> storeQrs = new LinkedHashMap<>();

    /** Read store codes waiting for payment: process number to the QR code and the wallet's token. */
    private final Map<String, String[]> pending = new HashMap<>();

    /** Charge reservations: reserve id to the wallet's token. */
    private final Map<String, String> reserves = new HashMap<>();

    /** Terms by code: name and latest version code. */
    private final Map<String, String[]> terms = new LinkedHashMap<>();

    private long serial = 1000;

    /** Yen paid per base point earned. */
    private long yenPerPoint = 200;

    /** Payments whose points were granted. */
    private final java.util.Set<String> settled = new java.util.HashSet<>();

    public synchronized void setYenPerPoint(long yen) {
        yenPerPoint = yen;
    }

    public synchronized void addTerms(String code, String name, String latestVersion) {
        terms.put(code, new String[] {name, latestVersion});
    }

    /** The wallet's member has agreed to the latest version of every term the server holds. */
    public synchronized void agreeAll(String vtkt) {
        for (Map.Entry<String, String[]> t : terms.entrySet()) wallets.get(vtkt).agreements.put(t.getKey(), new String[] {t.getValue()[1], "1"});
    }

    /** The session behind this token has expired: the server knows it but asks for a new one (result "1"). */
    public synchronized void expire(String vtkt) {
        expired.add(vtkt);
    }

    /** The wallet site signs the member in again: a new session token for the same wallet. */
    public synchronized String renewSession(String vtkt) {
        String fresh = vtkt + "-" + ++serial;
        wallets.put(fresh, wallets.get(vtkt));
        return fresh;
    }

    public synchronized void addWallet(String vtkt, long balance) {
        Wallet w = new Wallet();
        w.balance = balance;
        wallets.put(vtkt, w);
    }

    /** The wallet site's sign-in: whether this session token (the VTKT cookie) is a held wallet's live session. */
    public synchronized boolean hasSession(String vtkt) {
        return wallets.containsKey(vtkt) && !expired.contains(vtkt);
    }

    public synchronized long balance(String vtkt) {
        return wallets.get(vtkt).balance;
    }

    public synchronized void addStoreQr(String qr, String merchantId, String storeId, String storeName, Long amount) {
        storeQrs.put(qr, new String[] {merchantId, storeId, storeName, amount == null ? "" : amount.toString()});
    }

    /** The ATM pays cash in on a reserved charge: the wallet's balance grows by it. */
    public synchronized boolean payIn(String reserveId, long amount) {
        String vtkt = reserves.remove(reserveId);
        if (vtkt == null) return false;
        Wallet w = wallets.get(vtkt);
        w.balance += amount;
        w.charges.put(reserveId, amount);
        return true;
    }

    /** The X-API-Status header of a reply to these request parameters. */
    synchronized String apiStatus(Map<String, String> p) {
        if (!hashOk(p)) return "001010";
        String vtkt = p.getOrDefault("vtkt", "");
        if (vtkt.isEmpty()) return "001003";
        return wallets.containsKey(vtkt) ? "000000" : "000301";
    }

    /** autoChargeUseInquiry: whether the wallet's auto charge needs consent ("1") or not ("0"). */
    synchronized JsonObject autoChargeUse(Map<String, String> p) {
        JsonObject reply = header(p);
        Wallet w = checked(p, reply);
        if (w == null) return reply;
        JsonObject auth = new JsonObject();
        auth.addProperty("authUsable", w.autoChargeConsentNeeded ? "1" : "0");
        reply.add("authif", auth);
        return reply;
    }

    /** agreements: every term with the wallet's status for its latest version. */
    synchronized JsonObject agreements(Map<String, String> p) {
        JsonObject reply = header(p);
        Wallet w = checked(p, reply);
        if (w == null) return reply;
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (Map.Entry<String, String[]> t : terms.entrySet()) {
            String[] answer = w.agreements.get(t.getKey());
            boolean current = answer != null && answer[0].equals(t.getValue()[1]);
            JsonObject a = new JsonObject();
            a.addProperty("kiyakuCode", t.getKey());
            a.addProperty("kiyakuName", t.getValue()[0]);
            a.addProperty("kiyakuLatestNumCode", t.getValue()[1]);
            a.addProperty("kiyakuLatestNumName", t.getValue()[1]);
            a.addProperty("optOutKahiFlag", "0");
            a.addProperty("agreementStartDate", "");
            a.addProperty("agreementChannelName", p.getOrDefault("channelCode", ""));
            a.addProperty("validAgreementFlag", current ? answer[1] : "2");
            list.add(a);
        }
        JsonObject all = new JsonObject();
        all.addProperty("httpResCd", 200);
        all.addProperty("auid", p.getOrDefault("auid", ""));
        all.addProperty("idIdentifierKubun", p.getOrDefault("idIdentifierKubun", "0"));
        all.addProperty("companyCode", p.getOrDefault("companyCode", ""));
        all.addProperty("channelCode", p.getOrDefault("channelCode", ""));
        all.add("agreement", list);
        reply.add("allagreements", all);
        return reply;
    }

    /** modAgreements: records the answers (kiyakuCodeN, kiyakuNumCodeN, agreementStatusN) to known terms. */
    synchronized JsonObject modAgreements(Map<String, String> p) {
        JsonObject reply = header(p);
        Wallet w = checked(p, reply);
        if (w == null) return reply;
        int n;
        try {
            n = Integer.parseInt(p.getOrDefault("kiyakuCodeNum", "0"));
        } catch (NumberFormatException e) {
            n = -1;
        }
        boolean ok = n > 0;
        for (int i = 1; ok && i <= n; i++) {
            ok = terms.containsKey(p.get("kiyakuCode" + i)) && p.get("kiyakuNumCode" + i) != null
                    && ("0".equals(p.get("agreementStatus" + i)) || "1".equals(p.get("agreementStatus" + i)));
        }
        for (int i = 1; ok && i <= n; i++) {
            w.agreements.put(p.get("kiyakuCode" + i), new String[] {p.get("kiyakuNumCode" + i), p.get("agreementStatus" + i)});
        }
        JsonObject mod = new JsonObject();
        mod.addProperty("httpResCd", ok ? 201 : 400);
        reply.add("modagreements", mod);
        return reply;
    }

    /** qrUseStart: the wallet starts using QR payments (QCH11000 when it already had). */
    synchronized JsonObject qrUseStart(Map<String, String> p) {
        JsonObject reply = header(p);
        Wallet w = checked(p, reply);
        if (w == null) return reply;
        JsonObject quiche = new JsonObject();
        quiche.addProperty("getHttpResCd", 200);
        quiche.addProperty("getResultCd", w.qrUseStarted ? "QCH11000" : "QCH10000");
        if (!w.qrUseStarted) {
            quiche.addProperty("setHttpResCd", 200);
            quiche.addProperty("setResultCd", "QCH10000");
        }
        w.qrUseStarted = true;
        reply.add("quicheif", quiche);
        return reply;
    }

    /** getQrFinish: the settlement result of one of the wallet's payments and the points it earned. */
    synchronized JsonObject qrFinish(Map<String, String> p) {
        JsonObject reply = header(p);
        Wallet w = checked(p, reply);
        if (w == null) return reply;
        // A payment by its transaction id, or by its voucher number (the mini services' settlement sends only that).
        String tranId = p.getOrDefault("tranId", "").isEmpty() ? "T" + p.getOrDefault("voucherNo", "") : p.get("tranId");
        Long paid = w.payments.get(tranId);
        JsonObject points = new JsonObject();
        points.addProperty("httpResCd", 200);
        boolean first = paid != null && settled.add(tranId);
        points.addProperty("resultCd", paid == null ? "99" : "00");
        points.addProperty("reasonCd", first ? "000" : "999");
        if (first) points.addProperty("impartingBasePoint", (int) (paid / yenPerPoint));
        reply.add("impartingpointif", points);
        JsonObject biscuit = new JsonObject();
        biscuit.addProperty("httpResCd", 200);
        biscuit.addProperty("resultCd", paid == null ? "3" : "0");
        reply.add("biscuitif", biscuit);
        // The member's market contract: no premium membership, so only base points are granted.
        JsonObject market = new JsonObject();
        market.addProperty("httpResCd", 200);
        market.addProperty("resultCd", "0");
        JsonObject contract = new JsonObject();
        contract.addProperty("bu_flg", "9");
        market.add("bu_contract", contract);
        reply.add("aumarketif", market);
        return reply;
    }

    /** sdkInquiry: the wallet's user and balance, and a new one-time payment code. */
    synchronized JsonObject inquiry(Map<String, String> p) {
        JsonObject reply = header(p);
        Wallet w = checked(p, reply);
        if (w == null) return reply;
        JsonObject user = new JsonObject();
        user.addProperty("httpResCd", 200);
        user.addProperty("resultCd", "0");
        user.addProperty("userStatus", "0");
        user.addProperty("openUser", "1");
        user.addProperty("displayBalance", w.balance);
        user.addProperty("displayCashBalance", w.balance);
        reply.add("userif", user);
        if ("1".equals(p.get("getQrCodeFlg"))) {
            String code = String.format("%016d", 4000000000000000L + ++serial);
            JsonObject quiche = new JsonObject();
            quiche.addProperty("httpResCd", 200);
            quiche.addProperty("resultCd", "QCH10000");
            quiche.addProperty("onetmBarCd", code);
            quiche.addProperty("onetmQrCd", code);
            quiche.addProperty("paySerNo", Long.toString(serial));
            reply.add("quicheif", quiche);
        }
        return reply;
    }

    /** readQrCode: the store a QR code names and its amount, with a process number for qrPay. */
    synchronized JsonObject readQr(Map<String, String> p) {
        JsonObject reply = header(p);
        if (checked(p, reply) == null) return reply;
        String qr = p.getOrDefault("qrCd", "");
        String[] store = storeQrs.get(qr);
        JsonObject quiche = new JsonObject();
        quiche.addProperty("httpResCd", 200);
        if (store == null) {
            quiche.addProperty("resultCd", "QCH11000");
        } else {
            String procNo = Long.toString(++serial);
            pending.put(procNo, new String[] {qr, p.get("vtkt")});
            quiche.addProperty("resultCd", "QCH10000");
            quiche.addProperty("merchantId", store[0]);
            quiche.addProperty("merchantName", store[2]);
            quiche.addProperty("storeId", store[1]);
            quiche.addProperty("storeName", store[2]);
            if (!store[3].isEmpty()) quiche.addProperty("payAmt", Integer.parseInt(store[3]));
            quiche.addProperty("onetmQrCd", qr);
            quiche.addProperty("procNo", procNo);
        }
        reply.add("quicheif", quiche);
        return reply;
    }

    /** qrPay: pays a read store code from the wallet, if its balance covers the amount. */
    synchronized JsonObject pay(Map<String, String> p) {
        JsonObject reply = header(p);
        Wallet w = checked(p, reply);
        if (w == null) return reply;
        String[] read = pending.get(p.getOrDefault("procNo", ""));
        JsonObject quiche = new JsonObject();
        quiche.addProperty("httpResCd", 200);
        reply.add("quicheif", quiche);
        if (read == null || !read[0].equals(p.get("onetmQrCd")) || !read[1].equals(p.get("vtkt"))) {
            quiche.addProperty("resultCd", "QCH11000");
            return reply;
        }
        String[] store = storeQrs.get(read[0]);
        String given = store[3].isEmpty() ? p.getOrDefault("payAmt", "") : store[3];
        long amount;
        try {
            amount = Long.parseLong(given);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0 || amount > w.balance) {
            quiche.addProperty("resultCd", "QCH11000");
            return reply;
        }
        pending.remove(p.get("procNo"));
        w.balance -= amount;
        String tranId = "T" + ++serial;
        w.payments.put(tranId, amount);
        quiche.addProperty("resultCd", "QCH10000");
        quiche.addProperty("tranId", tranId);
        quiche.addProperty("voucherNo", Long.toString(serial));
        quiche.addProperty("payDtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        quiche.addProperty("merchantId", store[0]);
        quiche.addProperty("merchantName", store[2]);
        quiche.addProperty("storeId", store[1]);
        quiche.addProperty("storeName", store[2]);
        quiche.addProperty("payAmt", Long.toString(amount));
        quiche.addProperty("paymntAmt", Long.toString(amount));
        quiche.addProperty("dscntAmt", "0");
        return reply;
    }

    /** sevenCharge: reserves a charge for the ATM whose QR code the member read. */
    synchronized JsonObject sevenCharge(Map<String, String> p) {
        JsonObject reply = header(p);
        if (checked(p, reply) == null) return reply;
        boolean read = !p.getOrDefault("qrInfo", "").isEmpty();
        JsonObject reserve = new JsonObject();
        reserve.addProperty("httpResCd", 200);
        reserve.addProperty("result_code", read ? "10" : "20");
        if (read) {
            String id = "R" + ++serial;
            reserves.put(id, p.get("vtkt"));
            reserve.addProperty("reserve_id", id);
        }
        JsonObject send = new JsonObject();
        send.addProperty("httpResCd", 200);
        send.addProperty("result_code", read ? "10" : "20");
        reply.add("tradingreserveif", reserve);
        reply.add("sendqrinfoif", send);
        return reply;
    }

    private static JsonObject header(Map<String, String> p) {
        JsonObject reply = new JsonObject();
        reply.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        return reply;
    }

    /** The wallet the request's token names, or null with the error code set on the reply. */
    private Wallet checked(Map<String, String> p, JsonObject reply) {
        JsonObject code = new JsonObject();
        code.addProperty("httpResCd", 200);
        reply.add("codeisyif", code);
        boolean hashOk = hashOk(p);
        Wallet w = expired.contains(p.getOrDefault("vtkt", "")) ? null : wallets.get(p.getOrDefault("vtkt", ""));
        code.addProperty("resultCd", !hashOk ? "2" : w == null ? "1" : "0");
        return hashOk ? w : null;
    }

    private static boolean hashOk(Map<String, String> p) {
        // The SDK hashes the minute as the server's clock in Japan shows it.
        LocalDateTime now = LocalDateTime.now(java.time.ZoneId.of("Asia/Tokyo"));
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
        String hash = p.getOrDefault("requestHash", "");
        return hash.equals(requestHash(now.format(minute))) || hash.equals(requestHash(now.minusMinutes(1).format(minute)));
    }

    /** The hash the SDK sends for a minute: its own computation, as the server shares its password. */
    private static String requestHash(String date) {
        return jp.bravovel.calbeza.data.source.remote.api.ApiHelper.INSTANCE.generateRequestHash(date);
    }

    /**
     * Sample contents for the start command's paysdk step: wallets vtkt-1 (terms agreed), vtkt-2
     * (terms not agreed) and vtkt-old (expired session), a store code without an amount and a mini
     * service's payment link.
     */
    public static void addSample(ServerState state) {
        PayServerState pay = state.pay();
        for (String code : new String[] {"Y004A", "Y005A", "A011A", "A023A", "A014A", "A015A"}) {
            pay.addTerms(code, code, "1");
        }
        pay.addWallet("vtkt-1", 5000);
        pay.agreeAll("vtkt-1");
        pay.addWallet("vtkt-2", 3000);
        pay.addWallet("vtkt-old", 3000);
        pay.agreeAll("vtkt-old");
        pay.expire("vtkt-old");
        pay.addStoreQr("https://qr.pay.example/s1", "M1", "S1", "試験店", null);
        pay.addStoreQr("auwallet://calbeza?svc=mini1", "M2", "S2", "ミニ店", 1000L);
    }
}
