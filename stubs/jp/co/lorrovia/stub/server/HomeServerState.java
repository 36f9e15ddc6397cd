/*
 * Stand-in for the home-screen data the app's content server holds beyond what ServerState keeps
 * (new items, shortcuts, pickup banners, alerts, event display flags): the event-order (reservation)
 * banner and the event areas with their products' images, as event_order_disp.json serves them.
 * Dates are kept as the server writes them (yyyyMMddHHmmss); ServerState adds them to its reply.
 * addSample fills a new state with sample home contents for the start command.
 */
package jp.co.lorrovia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class HomeServerState {

    private JsonObject eventBanner;
    private final List<JsonObject> eventAreas = new ArrayList<>();

    /** The reservation banner; a null image removes it. */
    public synchronized void setEventBanner(String image, String url, String dispStartDate, String dispEndDate) {
        if (image == null) {
            eventBanner = null;
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("image", image);
        o.addProperty("url", url);
        o.addProperty("disp_start_date", dispStartDate);
        o.addProperty("disp_end_date", dispEndDate);
        eventBanner = o;
    }

    /** An event area: its title, reservation end, early deadline, tag and product images. */
    public synchronized void addEventArea(String title, String endDate, String earlyDeadline, String tagText,
                                          List<String> itemImages, String dispStartDate, String dispEndDate) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("end_date", endDate);
        o.addProperty("early_deadline", earlyDeadline);
        o.addProperty("tag_text", tagText);
        JsonArray images = new JsonArray();
        itemImages.forEach(images::add);
        o.add("item_images", images);
        o.addProperty("disp_start_date", dispStartDate);
        o.addProperty("disp_end_date", dispEndDate);
        eventAreas.add(o);
    }

    public synchronized void clearEventAreas() {
        eventAreas.clear();
    }

    /**
     * What the start command's stand-in holds from the start, so the home tab shows each of its
     * sections: new items, a shortcut, pickup banners, an alert, an event area and campaigns.
     */
    public static void addSample(ServerState s) {
        String start = "20200101000000";
        String end = "20991231235959";
        s.addNewItem("でか焼鳥", 198, "2026/12/01", "https://img.store.example/item1.png", "https://www.store.example/item/1");
        s.addNewItem("からあげ", 238, "2026/12/08", "https://img.store.example/item2.png", "https://www.store.example/item/2");
        s.addOtherFunction("1", "店舗検索", "https://img.store.example/f1.png", "https://www.store.example/store", start, end);
        s.addPickupBanner("1", "冬のフェア", "https://img.store.example/b1.png", "https://www.store.example/fair", start, end);
        s.addPickupBanner("2", "新生活", "https://img.store.example/b2.png", "https://www.store.example/new", start, end);
        s.addAlert("システムメンテナンスのお知らせ", "https://www.store.example/alert", "1", start, end);
        s.setEventOrderDisp(true, false);
        s.home().addEventArea("おせち予約", "20991220000000", null, "早割", List.of("https://img.store.example/o1.png"), start, end);
        s.campaigns().putReceiptStamp("K001", "レシートスタンプ", start, end, end, end, 100, "100ポイント", 0,
                "https://www.store.example/stamp/detail", "https://www.store.example/stamp/mypage", 1);
        s.campaigns().putMileageCampaign("M001", 6, "マイレージキャンペーン", start, end, start, end,
                "https://www.store.example/mileage/top", "https://www.store.example/mileage/mypage?cp=M001", 2, "", "",
                "ためてもらえる", "詳しくはこちら");
    }

    /** Adds event_banner (when set) and event_area to an event_order_disp reply. */
    synchronized void addEventOrder(JsonObject root) {
        if (eventBanner != null) {
            root.add("event_banner", eventBanner.deepCopy());
        }
        JsonArray areas = new JsonArray();
        eventAreas.forEach(o -> areas.add(o.deepCopy()));
        root.add("event_area", areas);
    }
}
