/*
 * Holds the home screen's event display response as it is read from JSON: a control block, one
 * banner and a list of event areas. Gson sets each property from the key named in its
 * @SerializedName. Every property is nullable, so a missing key is left as null. The top-level
 * equals, hashCode and toString call down into the three nested classes and into List equality.
 * Two responses built from the same content therefore compare equal and hash alike. Dates and
 * flags stay raw strings, and nothing here parses or checks them.
 */
package app.home.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * レスポンス
 */
class HomeEventOrderDispResponse {
    /**
     * イベント制御情報
     */
    @Expose @SerializedName("event_control") var eventControl: EventControlItem? = null

    /**
     * イベントバナー情報
     */
    @Expose @SerializedName("event_banner") var eventBanner: EventBannerItem? = null

    /**
     * イベント領域情報
     */
    @Expose @SerializedName("event_area") var eventAreas: List<EventAreaItem>? = null

    /**
     * イベント制御情報
     */
    class EventControlItem {
        /**
         * イベント領域表示対象
         */
        @Expose @SerializedName("disp_flag") val dispFlag: String? = null

        /**
         * イベント領域表示優先
         */
        @Expose @SerializedName("disp_top") val dispTop: String? = null

        /**
         * Value equality over both fields. A call with the same reference returns true at once,
         * and any other type or null returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventControlItem) return false

            // Fields are compared with Kotlin's ==, so two nulls count as a match and null never
            // equals a non-null string.
            if (dispFlag != other.dispFlag) return false
            if (dispTop != other.dispTop) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash starts from dispFlag's hash, or 0 when it is null, and folds in the next
            // field as 31 * result + hash. For example, both fields null gives 31 * 0 + 0 = 0.
            // Keep the same fields as equals so that equal items hash alike.
            var result = dispFlag?.hashCode() ?: 0
            result = 31 * result + (dispTop?.hashCode() ?: 0)
            return result
        }

        /**
         * Shows the raw strings, so an empty item prints as EventControlItem(dispFlag=null,
         * dispTop=null).
         */
        override fun toString(): String {
            return "EventControlItem(dispFlag=$dispFlag, dispTop=$dispTop)"
        }
    }

    /**
     * イベントバナー情報
     */
    class EventBannerItem {
        /**
         * イベントバナー画像
         */
        @Expose @SerializedName("image") var image: String? = null

        /**
         * イベントバナーURL
         */
        @Expose @SerializedName("url") var url: String? = null

        /**
         * イベントバナー表示開始日時
         */
        @Expose @SerializedName("disp_start_date") var dispStartDate: String? = null

        /**
         * イベントバナー表示終了日時
         */
        @Expose @SerializedName("disp_end_date") var dispEndDate: String? = null

        /**
         * Two banners are equal only when all four strings match. The dates are compared as text,
         * so one moment written in two formats counts as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventBannerItem) return false

            if (image != other.image) return false
            if (url != other.url) return false
            if (dispStartDate != other.dispStartDate) return false
            if (dispEndDate != other.dispEndDate) return false

            return true
        }

        /**
         * Uses the same 31-based fold over image, url, dispStartDate and dispEndDate, in the order
         * equals checks them.
         */
        override fun hashCode(): Int {
            var result = image?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (dispStartDate?.hashCode() ?: 0)
            result = 31 * result + (dispEndDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "EventBannerItem(image=$image, url=$url, dispStartDate=$dispStartDate, dispEndDate=$dispEndDate)"
        }
    }

    /**
     * イベント領域情報
     */
    class EventAreaItem {
        /**
         * イベント領域表示タイトル
         */
        @Expose @SerializedName("title") var title: String? = null

        /**
         * イベント領域表示商品のイベント終了日時
         */
        @Expose @SerializedName("end_date") var endDate: String? = null

        /**
         * イベント領域表示商品の早期締め切り期限
         */
        @Expose @SerializedName("early_deadline") var earlyDeadline: String? = null

        /**
         * イベント領域テキスト
         */
        @Expose @SerializedName("tag_text") var tagText: String? = null

        /**
         * イベント領域画像
         */
        @Expose @SerializedName("item_images") var itemImages: List<String>? = null

        /**
         * イベント領域表示開始日時
         */
        @Expose @SerializedName("disp_start_date") var dispStartDate: String? = null

        /**
         * イベント領域表示終了日時
         */
        @Expose @SerializedName("disp_end_date") var dispEndDate: String? = null

        /**
         * itemImages uses List equality: same size and the same strings in the same order. A null
         * list differs from an empty one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventAreaItem) return false

            if (title != other.title) return false
            if (endDate != other.endDate) return false
            if (earlyDeadline != other.earlyDeadline) return false
            if (tagText != other.tagText) return false
            if (itemImages != other.itemImages) return false
            if (dispStartDate != other.dispStartDate) return false
            if (dispEndDate != other.dispEndDate) return false

            return true
        }

        /**
         * itemImages adds the list's content hash, so reordering the images changes the item's
         * hash.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (endDate?.hashCode() ?: 0)
            result = 31 * result + (earlyDeadline?.hashCode() ?: 0)
            result = 31 * result + (tagText?.hashCode() ?: 0)
            result = 31 * result + (itemImages?.hashCode() ?: 0)
            result = 31 * result + (dispStartDate?.hashCode() ?: 0)
            result = 31 * result + (dispEndDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "EventAreaItem(title=$title, endDate=$endDate, earlyDeadline=$earlyDeadline, tagText=$tagText, itemImages=$itemImages, dispStartDate=$dispStartDate, dispEndDate=$dispEndDate)"
        }
    }

    /**
     * Compares each part through its nested equals, and eventAreas element by element. Separately
     * parsed responses with the same content are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEventOrderDispResponse) return false

        if (eventControl != other.eventControl) return false
        if (eventBanner != other.eventBanner) return false
        if (eventAreas != other.eventAreas) return false

        return true
    }

    /**
     * Combines the nested hashes with the same 31 fold, and a null part adds 0.
     */
    override fun hashCode(): Int {
        var result = eventControl?.hashCode() ?: 0
        result = 31 * result + (eventBanner?.hashCode() ?: 0)
        result = 31 * result + (eventAreas?.hashCode() ?: 0)
        return result
    }

    /**
     * The string templates call the nested toString methods, so the whole tree prints, including
     * every area.
     */
    override fun toString(): String {
        return "HomeEventOrderDispResponse(eventControl=$eventControl, eventBanner=$eventBanner, eventAreas=$eventAreas)"
    }
}
