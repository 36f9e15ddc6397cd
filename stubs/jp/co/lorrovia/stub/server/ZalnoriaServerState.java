/*
 * Stand-in for the mobile-card (Osaifu-Keitai wallet) registration backend (apli
 * /lawson_ponta/felica_sp, /lawson_ponta/felica_api) and the page the FeliCa web plugin reports
 * back to: getuuid.do opens a session (UUID); register/ (the UUID encrypted with the app's
 * session-token key of api-keys.properties) tells, for the member's card (pontaId),
 * how it may be written to this phone (updateKind: 0 new, 1 update, 2 card number changed, 3
 * phone changed, 4 both) and issues a token ticket; wallet/ turns a ticket into the plugin's
 * start-up address ("mfw:" + the hex of the page's URL) and a session cookie; the result page
 * (the plugin's "track" address) marks the card written when the request carries a wallet's
 * cookie and links the completion page, else it says the card was not written.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonObject;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public final class ZalnoriaServerState {

    /** The page the plugin reports to once it has written the card (the plugin's "track"). */
    public static final String RESULT_PATH = "/lawson_ponta/felica_sp/result.do";

    private final Map<String, Integer> updateKinds = new HashMap<>();
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, String> cookies = new HashMap<>();
    private final Set<String> written = new HashSet<>();
    private String lastCookie;

    /** How this member's card may be written to the phone (see the kinds above); 0 when not set. */
    public synchronized void putCard(String pontaId, int updateKind) {
        updateKinds.put(pontaId, updateKind);
    }

    /** Whether the plugin reported this card as written. */
    public synchronized boolean isWritten(String pontaId) {
        return written.contains(pontaId);
    }

    /** The cookie of the last wallet session (what the plugin hands back as track_kana). */
    public synchronized String lastCookie() {
        return lastCookie;
    }

    synchronized JsonObject uuid() {
        String uuid = UUID.randomUUID().toString();
        sessions.add(uuid);
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", "00");
        o.addProperty("UUID", uuid);
        return o;
    }

    /** register/: needs a session (the app sends its UUID encrypted), the card and the device. */
    synchronized JsonObject register(Map<String, String> p) {
        // The app sends the card number zero-padded to 20 digits (getFormattedPointCardId).
        String pontaId = p.getOrDefault("pontaId", "").replaceFirst("^0+", "");
        JsonObject o = new JsonObject();
        if (!sessions.contains(sessionOf(p.getOrDefault("uuid", "")))) {
            o.addProperty("resultCode", "901");
        } else if (pontaId.isEmpty() || p.getOrDefault("deviceName", "").isEmpty()) {
            o.addProperty("resultCode", "101");
        } else {
            String ticket = UUID.randomUUID().toString().replace("-", "");
            tickets.put(ticket, pontaId);
            o.addProperty("resultCode", "000");
            o.addProperty("updateKind", updateKinds.getOrDefault(pontaId, 0));
            o.addProperty("tokenTicket", ticket);
        }
        return o;
    }

    /** The session UUID the app sends encrypted with its session-token key (AES, as hex). */
    private static String sessionOf(String hex) {
        try (InputStream in = ZalnoriaServerState.class.getResourceAsStream("/jp/co/lorrovia/keys/api-keys.properties")) {
            Properties keys = new Properties();
            keys.load(in);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HexFormat.of().parseHex(keys.getProperty("0c78316adff3051f")), "AES"));
            return new String(c.doFinal(HexFormat.of().parseHex(hex)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** wallet/: a known ticket gets the plugin's start-up address (on this host) and a cookie. */
    synchronized JsonObject wallet(Map<String, String> p, String host) {
        String pontaId = tickets.get(p.getOrDefault("tokenTicket", ""));
        JsonObject o = new JsonObject();
        if (pontaId == null) {
            o.addProperty("resultCode", "201");
            return o;
        }
        String cookie = "FSID=" + UUID.randomUUID().toString().replace("-", "");
        cookies.put(cookie, pontaId);
        lastCookie = cookie;
        StringBuilder hex = new StringBuilder("mfw:");
        for (byte b : ("http://" + host + RESULT_PATH).getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        o.addProperty("resultCode", "000");
        o.addProperty("startUpUrl", hex.toString());
        o.addProperty("cookie", cookie);
        return o;
    }

    /** The result page: a wallet session's cookie marks its card written and links completion. */
    synchronized String result(String cookie) {
        String pontaId = cookie == null ? null : cookies.remove(cookie);
        if (pontaId == null) {
            return "<html><body><p>登録できませんでした</p></body></html>";
        }
        written.add(pontaId);
        return "<html><body><a href=\"/m/g/S0000171?GID=6904\">登録完了</a></body></html>";
    }
}
