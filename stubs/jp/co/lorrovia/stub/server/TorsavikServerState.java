/*
 * Stand-in for the instant-win game backend (/torsavik_apli/*): the prizes left in the draw box,
 * in the order they come out, and each member's stars, last draw day and draw history. A member
 * draws once a day: the day's first request draws (RESULT 000, the prize taken from the box, a
 * star a draw; an empty box gives only the star), later ones that day answer RESULT 001 with the
 * day's draw. LorroviaApiServer computes the replies from this state.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TorsavikServerState {

    private static final ZoneId JST = ZoneId.of("Asia/Tokyo");
    private static final String STAR = "GET_STAR_1";

    private static final class Player {
        int stars;
        LocalDate lastDraw;
        String lastPrize;
        final List<String[]> history = new ArrayList<>();
    }

    private final Deque<String> box = new ArrayDeque<>();
    private final Map<String, Player> players = new HashMap<>();

    /** Prizes put in the draw box (GET_PONTA_50, GET_DOCOMO_10 ...), drawn in this order. */
    public synchronized void putPrizes(String... lotteryResults) {
        box.addAll(List.of(lotteryResults));
    }

    /** What the member (point card id as the app sends it, 20 digits) drew, oldest first. */
    public synchronized List<String> drawn(String pontaId) {
        List<String> out = new ArrayList<>();
        Player p = players.get(pontaId);
        if (p != null) {
            p.history.forEach(h -> out.add(h[1]));
        }
        return out;
    }

    /** lottery/: PONTA_ID, KAI_KIND. */
    synchronized JsonObject lottery(JsonObject req) {
        Player p = players.computeIfAbsent(req.get("PONTA_ID").getAsString(), k -> new Player());
        LocalDateTime now = LocalDateTime.now(JST);
        JsonObject o = new JsonObject();
        if (now.toLocalDate().equals(p.lastDraw)) {
            o.addProperty("RESULT", "001");
            o.addProperty("BEFORE_STAR_POINT", p.stars);
            o.addProperty("GET_STAR_POINT", 0);
            o.addProperty("AFTER_STAR_POINT", p.stars);
            o.addProperty("LOTTERY_RESULT", p.lastPrize);
            return o;
        }
        String prize = box.isEmpty() ? STAR : box.poll();
        o.addProperty("RESULT", "000");
        o.addProperty("BEFORE_STAR_POINT", p.stars);
        o.addProperty("GET_STAR_POINT", 1);
        p.stars++;
        o.addProperty("AFTER_STAR_POINT", p.stars);
        o.addProperty("LOTTERY_RESULT", prize);
        p.lastDraw = now.toLocalDate();
        p.lastPrize = prize;
        p.history.add(new String[] {now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), prize});
        return o;
    }

    /** lotteryHistory/: PONTA_ID, KAI_KIND; newest first. */
    synchronized JsonObject history(JsonObject req) {
        Player p = players.get(req.get("PONTA_ID").getAsString());
        JsonArray list = new JsonArray();
        if (p != null) {
            for (int i = p.history.size() - 1; i >= 0; i--) {
                JsonObject h = new JsonObject();
                h.addProperty("LOTTERY_DATE", p.history.get(i)[0]);
                h.addProperty("LOTTERY_RESULT", p.history.get(i)[1]);
                list.add(h);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", "000");
        o.add("LOTTERY_HISTORY", list);
        return o;
    }

    /** The sample draw box for the start command: three prizes, drawn in this order. */
    public static void addSample(ServerState s) {
        s.torsavik().putPrizes("GET_PONTA_50", "GET_PONTA_10", "GET_PONTA_10");
    }
}
