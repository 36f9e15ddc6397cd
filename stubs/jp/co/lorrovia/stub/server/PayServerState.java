/*
 * Stand-in for the pay SDK's payment server (jp/bravovel/calbeza, https://api.payment.example/api/v1/):
 * au PAY wallets by session token (VTKT) with their balance, the one-time payment codes it issues
 * (sdkInquiry), the store QR codes it knows and the payments read from them (readQrCode, qrPay),
 * and the Seven Bank ATM charges reserved for a wallet (sevenCharge) that the ATM pays in.
 * Each request carries the SDK's request hash (SHA-256 of the SDK's hash password and the minute):
 * one that matches neither this minute nor the one before gets a parameter error (resultCd "2"),
 * an unknown token an authorization error (resultCd "1"). LorroviaApiServer computes the replies
 * from this state; tests change it through addWallet, addStoreQr and payIn.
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
        final Map<String, Long> payments = new LinkedHashMap<>();
        final Map<String, Long> charges = new LinkedHashMap<>();
    }

    /** Wallets by session token. */
    private final Map<String, Wallet> wallets = new HashMap<>();

    /** Store QR codes: merchant id, store id, store name, fixed amount ("" when the payer enters it). */
    private final Map<String, String[]> storeQrs = new LinkedHashMap<>();

    /** Read store codes waiting for payment: process number to the QR code and the wallet's token. */
    private final Map<String, String[]> pending = new HashMap<>();

    /** Charge reservations: reserve id to the wallet's token. */
    private final Map<String, String> reserves = new HashMap<>();

    private long serial = 1000;

    public synchronized void addWallet(String vtkt, long balance) {
        Wallet w = new Wallet();
        w.balance = balance;
        wallets.put(vtkt, w);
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

    /** sdkInquiry: the wallet's user and balance, and a new one-time payment code. */
    synchronized JsonObject inquiry(Map<String, String> p) {
        JsonObject reply = header(p);
        Wallet w = checked(p, reply);
        if (w == null) return reply;
        JsonObject user = new JsonObject();
        user.addProperty("httpResCd", 200);
        user.addProperty("resultCd", "0");
        user.addProperty("userStatus", "0");
        user.addProperty("openUser", "OPEN_USER");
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
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
        String hash = p.getOrDefault("requestHash", "");
        boolean hashOk = hash.equals(requestHash(now.format(minute))) || hash.equals(requestHash(now.minusMinutes(1).format(minute)));
        Wallet w = wallets.get(p.getOrDefault("vtkt", ""));
        code.addProperty("resultCd", !hashOk ? "2" : w == null ? "1" : "0");
        return hashOk ? w : null;
    }

    /** The hash the SDK sends for a minute: its own computation, as the server shares its password. */
    private static String requestHash(String date) {
        return jp.bravovel.calbeza.data.source.remote.api.ApiHelper.INSTANCE.generateRequestHash(date);
    }
}
