/*
 * Stand-in for the store data the app's store map service and its my store API hold: the stores
 * (position, brand, address, hours and service flag columns), the address table of prefectures and
 * cities, and each member's registered my stores. LorroviaApiServer computes the store search,
 * address list and my store replies from this state; tests change it through the public methods.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StoreServerState {

    /** Brand codes of the col_06 column: the chain's main brand, its natural-food and its 100-yen stores. */
    public static final String MAIN = "1";
    public static final String NATURAL = "2";
    public static final String STORE100 = "4";

    private static final class Store {
        final String id;
        final String name;
        final String brand;
        final String address;
        final String cityCode;
        final double lat;
        final double lon;
        final Map<String, String> columns = new LinkedHashMap<>();

        Store(String id, String name, String brand, String address, String cityCode, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.brand = brand;
            this.address = address;
            this.cityCode = cityCode;
            this.lat = lat;
            this.lon = lon;
        }
    }

    private static final class Area {
        final String code;
        final String name;
        final double lat;
        final double lon;

        Area(String code, String name, double lat, double lon) {
            this.code = code;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }
    }

    private final Map<String, Store> stores = new LinkedHashMap<>();
    /** Prefectures have 2-digit codes, their cities 5-digit codes starting with them. */
    private final Map<String, Area> areas = new LinkedHashMap<>();
    /** Each member's my stores (shop codes in registration order), by member mail address. */
    private final Map<String, List<String>> myStores = new LinkedHashMap<>();
    private final java.util.Set<String> closed = new java.util.HashSet<>();
    private final java.util.Set<String> friedFood = new java.util.HashSet<>();
    private int maxMyStores = 3;
    private final ServerState main;

    StoreServerState(ServerState main) {
        this.main = main;
        for (String path : new String[] {"/notification/myshop/inquiry", "/notification/myshop/register",
                "/notification/myshop/unregister", "/notification/myshop/registrable"}) {
            main.setEncryptedResponse(path, true);
        }
        // The store map service is read through the app's decrypting client.
        for (String path : new String[] {"/cgi/lw_nearkyoten.cgi", "/cgi/lw_searchkyoten.cgi", "/cgi/lw_listadcd.cgi",
                "/cgi/lw_idkyoten.cgi"}) {
            main.setEncryptedResponse(path, true);
        }
        putArea("13", "東京都", 35.689487, 139.691706);
        putArea("13104", "新宿区", 35.693825, 139.703356);
        putArea("13113", "渋谷区", 35.663845, 139.697793);
        putArea("27", "大阪府", 34.686316, 135.519711);
        putArea("27128", "大阪市中央区", 34.681337, 135.509834);
        putStore("101", "西新宿一丁目店", MAIN, "東京都新宿区西新宿1-1-1", "13104", 35.690, 139.697);
        putStore("102", "新宿御苑前店", NATURAL, "東京都新宿区新宿2-2-2", "13104", 35.688, 139.708);
        putStore("103", "代々木駅前店", STORE100, "東京都渋谷区代々木1-3-3", "13113", 35.683, 139.702);
        putStore("201", "本町店", MAIN, "大阪府大阪市中央区本町4-4-4", "27128", 34.682, 135.501);
        setService("101", "col_10", true);
        setService("101", "col_11", true);
        setService("102", "col_57", true);
    }

    // ---- state -------------------------------------------------------------------------------

    public synchronized void clearStores() {
        stores.clear();
    }

    /** A store; brand is MAIN, NATURAL or STORE100; it opens 07:00-23:00 until setHours says else. */
    public synchronized void putStore(String id, String name, String brand, String address, String cityCode,
                                      double lat, double lon) {
        Store s = new Store(id, name, brand, address, cityCode, lat, lon);
        s.columns.put("col_08", "07:00");
        s.columns.put("col_09", "23:00");
        stores.put(id, s);
    }

    /** 24 hours, or from opens to closes (HH:mm). */
    public synchronized void setHours(String id, boolean allDay, String opens, String closes) {
        Store s = stores.get(id);
        s.columns.put("col_07", allDay ? "1" : "0");
        s.columns.put("col_08", opens);
        s.columns.put("col_09", closes);
    }

    /** A service flag column of the store (e.g. col_10 ATM, col_11 alcohol, col_53 parking). */
    public synchronized void setService(String id, String column, boolean offered) {
        stores.get(id).columns.put(column, offered ? "1" : "0");
    }

    public synchronized void setTel(String id, String tel) {
        stores.get(id).columns.put("col_67", tel);
    }

    /** A prefecture (2-digit code) or a city (5-digit code under its prefecture) with its centre. */
    public synchronized void putArea(String code, String name, double lat, double lon) {
        areas.put(code, new Area(code, name, lat, lon));
    }

    /** How many my stores a member may register. */
    public synchronized void setMaxMyStores(int max) {
        maxMyStores = max;
    }

    /** A store that has closed (my store status "1"). */
    public synchronized void setClosed(String id, boolean isClosed) {
        if (isClosed) closed.add(id); else closed.remove(id);
    }

    /** Whether the store sells fried food at the counter (my store available_ff). */
    public synchronized void setFriedFood(String id, boolean offered) {
        if (offered) friedFood.add(id); else friedFood.remove(id);
    }

    /** The member's registered my store codes, in registration order. */
    public synchronized List<String> myStoresOf(String mailAddress) {
        return new ArrayList<>(myStores.getOrDefault(mailAddress, List.of()));
    }

    /** Registers the store as one of the member's my stores. */
    public synchronized void addMyStore(String mailAddress, String id) {
        myStores.computeIfAbsent(mailAddress, k -> new ArrayList<>()).add(id);
    }

    // ---- replies -----------------------------------------------------------------------------

    /**
     * /cgi/lw_nearkyoten.cgi: the stores within ewdist (longitude) and sndist (latitude) degrees of
     * lat/lon, nearest first; every col_XX parameter keeps the stores whose column holds one of its
     * comma-separated values.
     */
    synchronized JsonObject near(Map<String, String> params) {
        double lat = number(params, "lat");
        double lon = number(params, "lon");
        double ew = number(params, "ewdist");
        double sn = number(params, "sndist");
        List<Store> hits = new ArrayList<>();
        for (Store s : stores.values()) {
            if (Math.abs(s.lat - lat) <= sn && Math.abs(s.lon - lon) <= ew && matches(s, params)) {
                hits.add(s);
            }
        }
        hits.sort(Comparator.comparingDouble(s -> distance(s, lat, lon)));
        return shopList(hits, lat, lon, true);
    }

    /**
     * /cgi/lw_searchkyoten.cgi: the stores whose name or address holds every word of kwd, nearest
     * to lat/lon first where given, else in store order.
     */
    synchronized JsonObject search(Map<String, String> params) {
        String kwd = params.get("kwd");
        if (kwd == null || kwd.isBlank()) {
            throw new IllegalArgumentException("kwd is missing");
        }
        List<Store> hits = new ArrayList<>();
        for (Store s : stores.values()) {
            boolean all = true;
            for (String word : kwd.trim().split("[\\s\u3000]+")) {
                all &= s.name.contains(word) || s.address.contains(word);
            }
            if (all && matches(s, params)) {
                hits.add(s);
            }
        }
        boolean near = params.containsKey("lat") && params.containsKey("lon");
        double lat = near ? number(params, "lat") : 0;
        double lon = near ? number(params, "lon") : 0;
        if (near) {
            hits.sort(Comparator.comparingDouble(s -> distance(s, lat, lon)));
        }
        return shopList(hits, lat, lon, near);
    }

    /** /cgi/lw_listadcd.cgi (XML): without adcd the prefectures, with one the cities under it. */
    synchronized String addressList(Map<String, String> params) {
        String adcd = params.get("adcd");
        StringBuilder items = new StringBuilder();
        int n = 0;
        for (Area a : areas.values()) {
            boolean wanted = adcd == null ? a.code.length() == 2
                    : a.code.length() > adcd.length() && a.code.startsWith(adcd);
            if (!wanted) {
                continue;
            }
            n++;
            items.append("<item>");
            element(items, "address", a.name);
            element(items, "addrCode", a.code);
            element(items, "addrFullString", fullName(a));
            element(items, "lat", String.valueOf(a.lat));
            element(items, "lon", String.valueOf(a.lon));
            element(items, "addrFlg", "1");
            items.append("</item>");
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><listadcd><status>");
        element(sb, "returnCode", "0");
        element(sb, "recCount", String.valueOf(n));
        element(sb, "hitCount", String.valueOf(n));
        sb.append("</status><result>").append(items).append("</result></listadcd>");
        return sb.toString();
    }

    // ---- helpers -----------------------------------------------------------------------------

    /**
     * /notification/myshop/*: the member is the one holding the access token of the X-Authorization
     * header. inquiry lists the my stores; register adds shop_code (an unknown store, one already
     * held or a full list is an error); unregister removes it; registrable tells whether it may be
     * added.
     */
    synchronized JsonObject myShop(String path, String authorization, JsonObject req) {
        String member = null;
        try {
            JsonObject auth = com.google.gson.JsonParser.parseString(authorization).getAsJsonObject();
            member = main.memberOfAccessToken(auth.get("accessToken").getAsString());
        } catch (RuntimeException ignored) {
            // no or malformed header: no member
        }
        JsonObject o = new JsonObject();
        if (member == null) {
            o.addProperty("result", "1");
            o.addProperty("LID_TOKEN_EXPIRED", "1");
            o.addProperty("message", "access token is not valid");
            return o;
        }
        List<String> mine = myStores.computeIfAbsent(member, k -> new ArrayList<>());
        String code = req.has("shop_code") ? req.get("shop_code").getAsString() : null;
        boolean registrable = mine.size() < maxMyStores;
        if (path.endsWith("/registrable")) {
            JsonObject entity = new JsonObject();
            entity.addProperty("is_registrable", registrable && stores.containsKey(code) && !mine.contains(code));
            o.addProperty("result", "0");
            o.add("entity", entity);
            return o;
        }
        if (path.endsWith("/register")) {
            String error = !stores.containsKey(code) ? "店舗が見つかりません。"
                    : mine.contains(code) ? "既に登録済みの店舗です。"
                    : !registrable ? "マイストアの登録数が上限に達しています。" : null;
            if (error != null) {
                o.addProperty("result", "2");
                o.addProperty("message", error);
                return o;
            }
            mine.add(code);
        } else if (path.endsWith("/unregister")) {
            if (!mine.remove(code)) {
                o.addProperty("result", "2");
                o.addProperty("message", "登録されていない店舗です。");
                return o;
            }
        }
        JsonArray shops = new JsonArray();
        for (String c : mine) {
            Store s = stores.get(c);
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_code", c);
            shop.addProperty("shop_name", s == null ? null : brandName(s.brand) + " " + s.name);
            shop.addProperty("shop_status", s == null ? "2" : closed.contains(c) ? "1" : "0");
            shop.addProperty("available_alcohol", s != null && "1".equals(s.columns.get("col_11")));
            shop.addProperty("available_ff", friedFood.contains(c));
            shops.add(shop);
        }
        JsonObject entity = new JsonObject();
        entity.add("shops", shops);
        entity.addProperty("is_registrable", mine.size() < maxMyStores);
        entity.addProperty("max_registrable_count", maxMyStores);
        o.addProperty("result", "0");
        o.add("entity", entity);
        return o;
    }

    private String fullName(Area a) {
        Area pref = a.code.length() > 2 ? areas.get(a.code.substring(0, 2)) : null;
        return pref == null ? a.name : pref.name + a.name;
    }

    private static boolean matches(Store s, Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().startsWith("col_")) {
                continue;
            }
            String value = e.getKey().equals("col_06") ? s.brand : s.columns.get(e.getKey());
            boolean any = false;
            for (String wanted : e.getValue().split(",")) {
                any |= wanted.equals(value);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static double distance(Store s, double lat, double lon) {
        double dy = (s.lat - lat) * 111_320;
        double dx = (s.lon - lon) * 111_320 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static JsonObject shopList(List<Store> hits, double lat, double lon, boolean withDistance) {
        JsonArray list = new JsonArray();
        for (Store s : hits) {
            JsonObject o = new JsonObject();
            o.addProperty("kyotenId", s.id);
            o.addProperty("name", s.name);
            o.addProperty("address", s.address);
            o.addProperty("lat", String.valueOf(s.lat));
            o.addProperty("lon", String.valueOf(s.lon));
            if (withDistance) {
                o.addProperty("distance", String.valueOf(Math.round(distance(s, lat, lon))));
            }
            o.addProperty("col_05", s.id);
            o.addProperty("col_06", s.brand);
            o.addProperty("col_06_name", brandName(s.brand));
            for (Map.Entry<String, String> c : s.columns.entrySet()) {
                o.addProperty(c.getKey(), c.getValue());
            }
            list.add(o);
        }
        JsonObject root = new JsonObject();
        root.addProperty("returnCode", "0");
        root.addProperty("hitCount", String.valueOf(hits.size()));
        root.addProperty("recCount", String.valueOf(hits.size()));
        root.add("shopList", list);
        return root;
    }

    private static String brandName(String brand) {
        switch (brand) {
            case NATURAL:
                return "ナチュラルロロビア";
            case STORE100:
                return "ロロビアストア100";
            default:
                return "ロロビア";
        }
    }

    private static double number(Map<String, String> params, String name) {
        String v = params.get(name);
        if (v == null) {
            throw new IllegalArgumentException(name + " is missing");
        }
        return Double.parseDouble(v);
    }

    private static void element(StringBuilder sb, String name, String value) {
        sb.append('<').append(name).append('>')
                .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(name).append('>');
    }

    /**
     * Sample stores for the start command: the stamp rally store S0001 (taking part: column 62
     * holds 0), and the my stores of LidServerState.addSample's members.
     */
    public static void addSample(ServerState s) {
        s.stores().putStore("S0001", "銀座店", MAIN, "東京都中央区銀座1-1", "13102", 35.67, 139.77);
        s.stores().setService("S0001", "col_62", false);
        s.stores().addMyStore("member@example.com", "101");
        s.stores().addMyStore("nopin@example.com", "101");
    }
}
