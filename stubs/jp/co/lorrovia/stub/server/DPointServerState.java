/*
 * Stand-in for the point-card SDK's point API (/dpoint_sdk/point_info, com/ixvano): the d POINT
 * club members with their normal and time-limited points and stage. A reply carries the member's
 * points (total and one entry a kind), the stage of this term and the two next ones, in the form
 * the SDK's PointInfoJsonModel reads; an unknown club number answers result code 1001 (not a
 * member), a member set refused answers the code set (2001 business premium, 1002 temporary card
 * no longer valid). The card
 * designs on offer (/dpoint_sdk/card_design) come in groups, each design optionally limited to
 * some device models. The point refresh service's calls: the sign-in check (/dpoint_sdk/auth_check:
 * a known member not signed out, with the one-time token last issued by /dpoint_sdk/ott if one is
 * sent), the member's card number (/dpoint_sdk/card_no, refusals as for the points) and service
 * contracts (/dpoint_sdk/contract). The start-up service's config files: the common one
 * (/dpoint_sdk/config/common.json, the design groups) and the store's local one
 * (/dpoint_sdk/config/local.json: partner id and whether the store is available).
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DPointServerState {

    private static final class Member {
        final String nickname;
        final long points;
        final long limitedPoints;
        final int stage;

        Member(String nickname, long points, long limitedPoints, int stage) {
            this.nickname = nickname;
            this.points = points;
            this.limitedPoints = limitedPoints;
            this.stage = stage;
        }
    }

    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, String> refusals = new HashMap<>();
    private final Map<String, JsonObject> designGroups = new LinkedHashMap<>();
    private final Map<String, String> cardNumbers = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final java.util.Set<String> signedOut = new java.util.HashSet<>();
    private boolean storeAvailable = true;

    /** Offers a card design in a group (made on first use); models empty: any device. */
    public synchronized void putDesign(String groupId, String groupTitle, String designId, String title, String... models) {
        JsonObject group = designGroups.computeIfAbsent(groupId, id -> {
            JsonObject g = new JsonObject();
            g.addProperty("card_design_group_id", id);
            g.addProperty("group_order", String.valueOf(designGroups.size() + 1));
            g.addProperty("group_title", groupTitle);
            g.add("card_design_list", new JsonArray());
            return g;
        });
        JsonArray list = group.getAsJsonArray("card_design_list");
        JsonObject d = new JsonObject();
        d.addProperty("card_design_id", designId);
        d.addProperty("order", String.valueOf(list.size() + 1));
        d.addProperty("card_design_title", title);
        d.addProperty("card_design_image_url", "/dpoint_sdk/card_design/" + designId + ".png");
        d.addProperty("last_modified_date", YearMonth.now(ZoneId.of("Asia/Tokyo")) + "-01");
        if (models.length > 0) {
            JsonArray m = new JsonArray();
            for (String model : models) {
                m.add(model);
            }
            d.add("applicable_model", m);
        }
        list.add(d);
    }

    synchronized JsonArray cardDesigns() {
        JsonArray out = new JsonArray();
        for (JsonObject g : designGroups.values()) {
            out.add(g.deepCopy());
        }
        return out;
    }

    /** Adds or replaces a club member; stage 1 to 5. */
    public synchronized void putMember(String clubNumber, String nickname, long points, long limitedPoints, int stage) {
        members.put(clubNumber, new Member(nickname, points, limitedPoints, stage));
    }

    /** The point API answers this result code for the member instead of the points. */
    public synchronized void refuse(String clubNumber, String resultCode) {
        refusals.put(clubNumber, resultCode);
    }

    synchronized JsonObject pointInfo(Map<String, String> params) {
        JsonObject reply = new JsonObject();
        JsonObject common = new JsonObject();
        reply.add("common", common);
        String clubNumber = params.get("club_no");
        Member m = clubNumber == null ? null : members.get(clubNumber);
        if (m == null || refusals.containsKey(clubNumber)) {
            common.addProperty("result_code", m == null ? "1001" : refusals.get(clubNumber));
            return reply;
        }
        common.addProperty("result_code", "0000");
        JsonObject data = new JsonObject();
        JsonObject club = new JsonObject();
        club.addProperty("d_pt_club_no", clubNumber);
        data.add("d_pt_club_info", club);
        JsonObject points = new JsonObject();
        points.addProperty("total_d_pt", String.valueOf(m.points + m.limitedPoints));
        JsonArray kinds = new JsonArray();
        kinds.add(kind("1", m.points));
        kinds.add(kind("2", m.limitedPoints));
        points.add("com_d_pt_info_list", kinds);
        data.add("d_pt_info", points);
        JsonObject stages = new JsonObject();
        JsonArray terms = new JsonArray();
        YearMonth now = YearMonth.now(ZoneId.of("Asia/Tokyo"));
        for (int term = 0; term < 3; term++) {
            YearMonth start = now.plusMonths(term);
            JsonObject s = new JsonObject();
            s.addProperty("stg_div", String.valueOf(term));
            s.addProperty("stg_code", String.format("%03d", m.stage));
            s.addProperty("stg_get_pt", String.valueOf(m.stage * 600));
            s.addProperty("stg_duration_month", "1");
            s.addProperty("stg_start_date", start.toString());
            s.addProperty("stg_start_judge", start.minusMonths(6).toString());
            s.addProperty("stg_end_judge", start.minusMonths(1).toString());
            terms.add(s);
        }
        stages.add("com_stg_info_list", terms);
        data.add("stg_info", stages);
        data.addProperty("myd_nickname", m.nickname);
        data.addProperty("user_info_disp_flg", "1");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject kind(String division, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("d_pt_div", division);
        o.addProperty("total_value_d_pt", String.valueOf(value));
        return o;
    }

    /** The member's d POINT card number as /dpoint_sdk/card_no answers it (default: the club number). */
    public synchronized void putCardNumber(String clubNumber, String cardNumber) {
        cardNumbers.put(clubNumber, cardNumber);
    }

    /** The member's sign-in no longer holds. */
    public synchronized void signOut(String clubNumber) {
        signedOut.add(clubNumber);
    }

    private JsonObject reply(String resultCode, JsonObject data) {
        JsonObject reply = new JsonObject();
        JsonObject common = new JsonObject();
        common.addProperty("result_code", resultCode);
        reply.add("common", common);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private String refusal(String clubNumber) {
        return clubNumber == null || !members.containsKey(clubNumber) ? "1001" : refusals.get(clubNumber);
    }

    synchronized JsonObject ott(Map<String, String> params) {
        String clubNumber = params.get("club_no");
        if (refusal(clubNumber) != null) {
            return reply(refusal(clubNumber), null);
        }
        JsonObject data = new JsonObject();
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(clubNumber, token);
        data.addProperty("ott", token);
        return reply("0000", data);
    }

    synchronized JsonObject authCheck(Map<String, String> params) {
        String clubNumber = params.get("club_no");
        String token = params.get("token");
        boolean ok = clubNumber != null && members.containsKey(clubNumber) && !signedOut.contains(clubNumber)
                && (token == null || token.equals(tokens.get(clubNumber)));
        JsonObject data = new JsonObject();
        data.addProperty("authenticated", ok ? "1" : "0");
        return reply("0000", data);
    }

    synchronized JsonObject cardNumber(Map<String, String> params) {
        String clubNumber = params.get("club_no");
        if (refusal(clubNumber) != null) {
            return reply(refusal(clubNumber), null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("card_no", cardNumbers.getOrDefault(clubNumber, clubNumber));
        return reply("0000", data);
    }

    synchronized JsonObject contract(Map<String, String> params) {
        String clubNumber = params.get("club_no");
        if (refusal(clubNumber) != null) {
            return reply(refusal(clubNumber), null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("d_pt_club_no", clubNumber);
        return reply("0000", data);
    }

    /** Whether the local config marks the host's store available for the SDK. */
    public synchronized void setStoreAvailable(boolean available) {
        storeAvailable = available;
    }

    synchronized JsonObject commonConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("last_modified_date", YearMonth.now(ZoneId.of("Asia/Tokyo")) + "-01 00:00");
        config.add("card_design_group_list", cardDesigns());
        return config;
    }

    synchronized JsonObject localConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("last_modified_date", YearMonth.now(ZoneId.of("Asia/Tokyo")) + "-01 00:00");
        config.addProperty("partner_id", "lorrovia");
        config.addProperty("is_available", storeAvailable ? "1" : "0");
        return config;
    }

    /** The sample member's club number (the point-card example signs the SDK up with it). */
    public static final String SAMPLE_CLUB_NUMBER = "1234567890123456";

    /** Sample contents for the point-card example: a member with points and two card designs. */
    public static void addSample(ServerState state) {
        DPointServerState d = state.dpoint();
        d.putMember(SAMPLE_CLUB_NUMBER, "Sample", 1200, 300, 2);
        d.putDesign("g1", "Seasons", "sakura", "Sakura");
        d.putDesign("g1", "Seasons", "momiji", "Momiji");
    }
}
