/*
 * Stand-in for the home-screen data the app's content server holds beyond what ServerState keeps
 * (new items, shortcuts, pickup banners, alerts, event display flags): the event-order (reservation)
 * banner and the event areas with their products' images, as event_order_disp.json serves them.
 * Dates are kept as the server writes them (yyyyMMddHHmmss); ServerState adds them to its reply.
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
