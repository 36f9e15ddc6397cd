/*
 * Stand-in for the member ID (LID) backend the login and registration screens call
 * (/lawsonid_api2/...): captcha issue, login with optional two-step PIN, and two-step member
 * registration. Members are ServerState's (addMember); replies are computed from them and from
 * the captchas, PINs and pending registrations held here. Tests read issued PINs and captcha
 * texts through the public methods; the console gets each captcha's text and each PIN mail, as a
 * member would read them from the image or the mail.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

public final class LidServerState {

    /** LID_RESULT: done; for authTwoStep: the password matched and a PIN was sent (USER_CODE). */
    public static final String RESULT_OK = "0";
    /** LID_RESULT of authTwoStep: logged in without the PIN step; of checkAuthCode: wrong PIN, retry. */
    public static final String RESULT_LOGGED_IN = "1";
    /** LID_RESULT of checkAuthCode: wrong PIN too often; the login must start again. */
    public static final String RESULT_PIN_OVER = "2";
    /** LID_RESULT: refused; LID_ERR_CODE and LID_ERR_MESSAGE say why. */
    public static final String RESULT_ERROR = "9";
    /** Wrong PINs allowed for one login before it must start again. */
    public static final int PIN_ATTEMPTS = 3;

    public static final String ERR_LOGIN = "E001";
    public static final String ERR_PIN = "E002";
    public static final String ERR_CAPTCHA = "E003";
    public static final String ERR_PASSWORD_RETYPE = "E004";
    public static final String ERR_REGISTERED = "E005";
    public static final String ERR_INPUT = "E006";

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final ServerState state;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> twoStepMembers = new HashSet<>();
    private final Map<String, String> captchas = new HashMap<>();
    /** USER_CODE -> pending step (login PIN check or registration). */
    private final Map<String, Pending> pendings = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** Provider login tokens issued by provider/token -> the provider's OIDC type. */
    private final Map<String, String> providerTokens = new java.util.LinkedHashMap<>();
    /** Provider tokens whose owner signed in on the provider's page -> that account's profile. */
    private final Map<String, JsonObject> providerUsers = new HashMap<>();
    /** Point cards of the provider accounts (by provider token), and the card each member chose. */
    private final Map<String, List<String[]>> providerCards = new HashMap<>();
    private final Map<String, String> chosenCards = new HashMap<>();
    /** Provider accounts a person signs in with on the provider's page: id -> mail, last name, first name, d POINT card numbers. */
    private final Map<String, String[]> providerAccounts = new HashMap<>();
    /** "member event-type" -> when the member did it (1: registered a point card, 2: linked LINE). */
    private final Map<String, java.time.LocalDateTime> eventsDone = new HashMap<>();
    private String lastCaptcha;
    /** Members whose LID is linked to a LINE account, and the member last logged in on the device. */
    private final Set<String> lineLinked = new HashSet<>();
    private String deviceMember;

    private static final class Pending {
        final String mailAddress;
        final String password;
        final String pin;
        final boolean registration;
        int wrongPins;

        Pending(String mailAddress, String password, String pin, boolean registration) {
            this.mailAddress = mailAddress;
            this.password = password;
            this.pin = pin;
            this.registration = registration;
        }
    }

    LidServerState(ServerState state) {
        this.state = state;
        // The app builds the LID services over its decrypting client.
        for (String path : new String[] {"/lawsonid_api2/getCaptcha", "/lawsonid_api2/authTwoStep",
                "/lawsonid_api2/checkAuthCode", "/lawsonid_api2/registerTempMember", "/lawsonid_api2/registerMember",
                "/lawsonid_api2/provider/token", "/lawsonid_api2/provider/user", "/lawsonid_api2/lineid/inquiry", "/lawsonid_api2/lineid/register",
                "/lawsonid_api2/lineid/delete", "/lawsonid_api2/provider/card", "/lawsonid_api2/provider/registerCard",
                "/lawsonid_api2/provider/ponta/registerCard"}) {
            state.setEncryptedResponse(path, true);
        }
    }

    /** Makes the member's login need the PIN step. */
    public synchronized void requireTwoStep(String mailAddress, boolean required) {
        if (required) {
            twoStepMembers.add(mailAddress);
        } else {
            twoStepMembers.remove(mailAddress);
        }
    }

    /** The text shown in the captcha image with this code, or null. */
    public synchronized String captchaText(String captchaCode) {
        return captchas.get(captchaCode);
    }

    /** The text of the captcha image issued last, or null. */
    public synchronized String lastCaptchaText() {
        return lastCaptcha == null ? null : captchas.get(lastCaptcha);
    }

    /** The PIN last sent to this mail address (login or registration), or null. */
    public synchronized String pinFor(String mailAddress) {
        String pin = null;
        for (Pending p : pendings.values()) {
            if (p.mailAddress.equals(mailAddress)) {
                pin = p.pin;
            }
        }
        return pin;
    }

    /** The session key issued to this mail address, or null before a login finished. */
    public synchronized String sessionOf(String mailAddress) {
        return sessions.get(mailAddress);
    }

    synchronized JsonObject captcha() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        String code = UUID.randomUUID().toString();
        captchas.put(code, text.toString());
        lastCaptcha = code;
        System.out.println("[LID] captcha image shows: " + text);
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", "0");
        o.addProperty("CAPTCHA_CODE", code);
        o.addProperty("CAPTCHA_IMG", image(text.toString()));
        return o;
    }

    /** authTwoStep: mail address and password; a captcha too when the request carries one. */
    synchronized JsonObject login(JsonObject req) {
        String mail = string(req, "MAIL_ADDRESS");
        String password = string(req, "PASSWORD");
        String captchaCode = string(req, "CAPTCHA_CODE");
        if (captchaCode != null && !captchaCode.isEmpty() && !captchaMatches(captchaCode, string(req, "CAPTCHA_STR"))) {
            return error(ERR_CAPTCHA, "画像認証の文字が正しくありません。");
        }
        if (mail == null || password == null || !state.passwordMatches(mail, password)) {
            return error(ERR_LOGIN, "メールアドレスまたはパスワードが正しくありません。");
        }
        if (twoStepMembers.contains(mail)) {
            String userCode = UUID.randomUUID().toString();
            pendings.put(userCode, new Pending(mail, password, mailPin(mail), false));
            JsonObject o = result(RESULT_OK);
            o.addProperty("USER_CODE", userCode);
            return o;
        }
        return loggedIn(mail, result(RESULT_LOGGED_IN));
    }

    /** checkAuthCode: the PIN sent for a login that needs the second step. */
    synchronized JsonObject checkAuthCode(JsonObject req) {
        Pending p = pendings.get(string(req, "USER_CODE"));
        if (p == null || p.registration) {
            return error(RESULT_PIN_OVER, ERR_PIN, "認証の有効期限が切れました。もう一度ログインしてください。");
        }
        if (!p.pin.equals(string(req, "AUTH_CODE"))) {
            if (++p.wrongPins >= PIN_ATTEMPTS) {
                pendings.remove(string(req, "USER_CODE"));
                return error(RESULT_PIN_OVER, ERR_PIN, "認証コードの入力回数が上限を超えました。もう一度ログインしてください。");
            }
            return error(RESULT_LOGGED_IN, ERR_PIN, "認証コードが正しくありません。");
        }
        pendings.remove(string(req, "USER_CODE"));
        return loggedIn(p.mailAddress, result(RESULT_OK));
    }

    /** registerTempMember: checks the form and sends a PIN to the mail address. */
    synchronized JsonObject registerTemp(JsonObject req) {
        String mail = string(req, "MAIL_ADDRESS");
        String password = string(req, "PASSWORD");
        if (mail == null || mail.isEmpty() || password == null || password.isEmpty()) {
            return error(ERR_INPUT, "入力内容に誤りがあります。");
        }
        if (!captchaMatches(string(req, "CAPTCHA_CODE"), string(req, "CAPTCHA_STR"))) {
            return error(ERR_CAPTCHA, "画像認証の文字が正しくありません。");
        }
        if (!password.equals(string(req, "PASSWORD2"))) {
            return error(ERR_PASSWORD_RETYPE, "確認用パスワードが一致しません。");
        }
        if (state.hasMember(mail)) {
            return error(ERR_REGISTERED, "このメールアドレスはすでに登録されています。");
        }
        String userCode = UUID.randomUUID().toString();
        pendings.put(userCode, new Pending(mail, password, mailPin(mail), true));
        JsonObject o = result(RESULT_OK);
        o.addProperty("USER_CODE", userCode);
        return o;
    }

    /** registerMember: the PIN sent by registerTempMember; the member is then registered and logged in. */
    synchronized JsonObject registerMember(JsonObject req) {
        Pending p = pendings.get(string(req, "USER_CODE"));
        if (p == null || !p.registration || !p.pin.equals(string(req, "AUTH_CODE"))) {
            return error(ERR_PIN, "認証コードが正しくありません。");
        }
        pendings.remove(string(req, "USER_CODE"));
        state.addMember(p.mailAddress, p.password, "");
        return loggedIn(p.mailAddress, result(RESULT_OK));
    }

    /**
     * provider/token: a one-time token for the external provider's (d ACCOUNT, Ponta) login page,
     * for the app's provider key and the OIDC type asked for.
     */
    synchronized JsonObject providerToken(JsonObject req) {
        String key = string(req, "provider_key");
        String type = string(req, "oidc_type");
        JsonObject o = new JsonObject();
        if (key == null || key.isEmpty() || type == null || type.isEmpty()) {
            o.addProperty("result", 1);
            o.addProperty("message", "連携先の指定に誤りがあります。");
            return o;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        providerTokens.put(token, type);
        JsonObject entity = new JsonObject();
        entity.addProperty("token", token);
        o.addProperty("result", 0);
        o.add("entity", entity);
        return o;
    }

    /** The provider's page: the account holder signs in there, binding the token to the account's profile. */
    public synchronized void providerSignIn(String token, String mail, String lastName, String firstName) {
        if (!providerTokens.containsKey(token)) {
            throw new IllegalArgumentException("no such provider token");
        }
        JsonObject user = new JsonObject();
        user.addProperty("mail", mail);
        user.addProperty("last_name", lastName);
        user.addProperty("first_name", firstName);
        providerUsers.put(token, user);
    }

    /** A provider account (d ACCOUNT) with its profile and its available d POINT cards. */
    public synchronized void addProviderAccount(String account, String mail, String lastName, String firstName, String... dPointCards) {
        List<String> a = new java.util.ArrayList<>(List.of(mail, lastName, firstName));
        a.addAll(List.of(dPointCards));
        providerAccounts.put(account, a.toArray(new String[0]));
    }

    /**
     * The provider's page: the person signs in with a provider account, which binds the token to its
     * profile and cards; false (nobody signed in) for an account the provider does not hold.
     */
    public synchronized boolean providerSignIn(String token, String account) {
        String[] a = providerAccounts.get(account);
        if (a == null) {
            return false;
        }
        providerSignIn(token, a[0], a[1], a[2]);
        providerCards.remove(token);
        for (int i = 3; i < a.length; i++) {
            addProviderCard(token, "1", a[i], true);
        }
        return true;
    }

    /** The last provider token issued (what the app carries to the provider's page). */
    public synchronized String lastProviderToken() {
        String last = null;
        for (String t : providerTokens.keySet()) last = t;
        return last;
    }

    /** provider/user: the profile of the provider account the token was signed in with. */
    synchronized JsonObject providerUser(JsonObject req) {
        String token = string(req, "token");
        JsonObject user = token == null ? null : providerUsers.get(token);
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("result", "1");
            o.addProperty("message", "連携先の認証が確認できませんでした。");
            return o;
        }
        o.addProperty("result", "0");
        o.add("entity", user.deepCopy());
        return o;
    }

    /** A point card of the provider account signed in with this token (type "0" Ponta, "1" d POINT). */
    public synchronized void addProviderCard(String token, String type, String number, boolean available) {
        providerCards.computeIfAbsent(token, t -> new java.util.ArrayList<>()).add(new String[] {type, number, available ? "1" : "0"});
    }

    /** The point card number the member chose after registering with a provider account, or null. */
    public synchronized String chosenCardOf(String mailAddress) {
        return chosenCards.get(mailAddress);
    }

    /** provider/card: the point cards of the provider account the token was signed in with. */
    synchronized JsonObject providerCard(JsonObject req) {
        String token = string(req, "token");
        JsonObject o = new JsonObject();
        if (token == null || !providerUsers.containsKey(token)) {
            o.addProperty("result", 1);
            o.addProperty("message", "連携先の認証が確認できませんでした。");
            return o;
        }
        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        for (String[] c : providerCards.getOrDefault(token, java.util.Collections.emptyList())) {
            JsonObject card = new JsonObject();
            card.addProperty("type", c[0]);
            card.addProperty("no", c[1]);
            card.addProperty("available_status", c[2]);
            cards.add(card);
        }
        JsonObject entity = new JsonObject();
        entity.add("cards", cards);
        o.addProperty("result", 0);
        o.add("entity", entity);
        return o;
    }

    /** provider/registerCard, provider/ponta/registerCard: the device's member takes an available provider card of that type. */
    synchronized JsonObject providerRegisterCard(JsonObject req, String field, String type) {
        String number = string(req, field);
        boolean known = false;
        for (List<String[]> cards : providerCards.values()) {
            for (String[] c : cards) known |= c[0].equals(type) && c[1].equals(number) && "1".equals(c[2]);
        }
        JsonObject o = new JsonObject();
        if (deviceMember == null || !known) {
            o.addProperty("result", 1);
            o.addProperty("message", "このカードは登録できません。");
            return o;
        }
        chosenCards.put(deviceMember, number);
        eventsDone.put(deviceMember + " 1", java.time.LocalDateTime.now());
        o.addProperty("result", 0);
        return o;
    }

    /** The OIDC type a provider token was issued for, or null. */
    public synchronized String providerTokenType(String token) {
        return providerTokens.get(token);
    }

    public synchronized void setLineLinked(String mailAddress, boolean linked) {
        if (linked) lineLinked.add(mailAddress); else lineLinked.remove(mailAddress);
    }

    public synchronized boolean isLineLinked(String mailAddress) {
        return lineLinked.contains(mailAddress);
    }

    /** lineid/inquiry: whether the member logged in on the device has linked LINE (the call carries no id). */
    synchronized JsonObject lineInquiry() {
        JsonObject entity = new JsonObject();
        entity.addProperty("linked", deviceMember != null && lineLinked.contains(deviceMember));
        JsonObject o = lineResult(deviceMember == null ? "1" : "0");
        o.add("entity", entity);
        return o;
    }

    /** lineid/register: links the device's member to the LINE account of the access token. */
    synchronized JsonObject lineRegister(JsonObject req) {
        String token = string(req, "access_token");
        if (deviceMember == null || token == null || token.isEmpty()) {
            return lineResult("1");
        }
        lineLinked.add(deviceMember);
        eventsDone.put(deviceMember + " 2", java.time.LocalDateTime.now());
        return lineResult("0");
    }

    /** lineid/delete: releases the link of the device's member. */
    synchronized JsonObject lineDelete() {
        if (deviceMember == null || !lineLinked.remove(deviceMember)) {
            return lineResult("1");
        }
        return lineResult("0");
    }

    /**
     * barcode_api_event/eventStatus: for each event campaign asked for whose event the member of
     * the access token has done, the coupon issued then (barcode from campaign and member number).
     */
    synchronized JsonObject eventStatus(JsonObject req) {
        String member = state.memberOfAccessToken(string(req, "ACCESS_TOKEN"));
        JsonObject o = new JsonObject();
        if (member == null) {
            o.addProperty("API_STATUS", "01");
            o.addProperty("ERROR_MESSAGE", "認証できませんでした。");
            return o;
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        com.google.gson.JsonArray asked = req.has("CAMPAIGN_ID_LIST") ? req.getAsJsonArray("CAMPAIGN_ID_LIST") : new com.google.gson.JsonArray();
        for (JsonElement e : asked) {
            String campaignId = string(e.getAsJsonObject(), "CAMPAIGN_ID");
            java.time.LocalDateTime done = eventsDone.get(member + " " + state.coupons().eventTypeOf(campaignId));
            if (done == null) continue;
            String barcode = "29" + String.format("%06d", Math.abs(campaignId.hashCode()) % 1_000_000) + state.memberSystemId(member);
            JsonObject c = new JsonObject();
            c.addProperty("CAMPAIGN_ID", campaignId);
            c.addProperty("COUPON_BARCODE", barcode);
            c.addProperty("COUPON_BARCODE_NUMBER", barcode);
            c.addProperty("ISSUE_DATE", done.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            list.add(c);
        }
        o.addProperty("API_STATUS", "00");
        o.add("CAMPAIGN_LIST", list);
        o.addProperty("CAMPAIGN_LIST_COUNT", list.size());
        return o;
    }

    private static JsonObject lineResult(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        if (!"0".equals(result)) {
            o.addProperty("message", "LINE連携の処理ができませんでした。");
        }
        return o;
    }

    private JsonObject loggedIn(String mail, JsonObject o) {
        String session = UUID.randomUUID().toString();
        sessions.put(mail, session);
        deviceMember = mail;
        o.addProperty("SESSION_KEY", session);
        o.addProperty("LID_SYS", state.memberSystemId(mail));
        try {
            // The member number as the app keeps it (encrypted with the payload key).
            o.addProperty("ENCRYPT_LID_SYS", PayloadCipher.encrypt(state.memberSystemId(mail), state.cipherKey()));
        } catch (Exception e) {
            // No payload key: the reply carries the plain number only.
        }
        o.addProperty("PONTA_ID", state.pontaIdOf(mail));
        o.addProperty("LINE_LINKED", lineLinked.contains(mail));
        return o;
    }

    private boolean captchaMatches(String code, String text) {
        String expected = code == null ? null : captchas.remove(code);
        return expected != null && expected.equalsIgnoreCase(text == null ? "" : text);
    }

    /** A new PIN, mailed to the address (the mail is written to the console). */
    private String mailPin(String mailAddress) {
        String pin = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("[LID] mail to " + mailAddress + ": your authentication code (PIN) is " + pin);
        return pin;
    }

    private static JsonObject result(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("LID_RESULT", code);
        return o;
    }

    private static JsonObject error(String code, String message) {
        return error(RESULT_ERROR, code, message);
    }

    private static JsonObject error(String result, String code, String message) {
        JsonObject o = result(result);
        o.addProperty("LID_ERR_CODE", code);
        o.addProperty("LID_ERR_MESSAGE", message);
        return o;
    }

    /** The captcha text drawn into a PNG, Base64; "" where the machine cannot draw. */
    private static String image(String text) {
        try {
            BufferedImage img = new BufferedImage(160, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setColor(Color.BLACK);
            g.drawString(text, 20, 30);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception | Error e) {
            return "";
        }
    }

    private static String string(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Sample members for the start command: member@example.com logs in with password, captcha and
     * the PIN mailed to it; nopin@example.com with password and captcha only. The d ACCOUNT
     * hanako-d (not yet a member) holds two d POINT cards.
     */
    public static void addSample(ServerState s) {
        s.addMember("member@example.com", "Passw0rd1", "1234567890123456");
        s.lid().requireTwoStep("member@example.com", true);
        s.addMember("nopin@example.com", "Passw0rd1", "2345678901234567");
        s.lid().addProviderAccount("hanako-d", "hanako@example.jp", "山田", "花子", "4000111122223333", "4000444455556666");
    }
}
