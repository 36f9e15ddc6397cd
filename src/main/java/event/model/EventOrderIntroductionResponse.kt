package event.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * イベント紹介レスポンス.
 */
data class EventOrderIntroductionResponse(
    @SerializedName("event_introduction")
    @Expose
    var eventIntroduction: EventIntroduction?,

    @SerializedName("event_detail")
    @Expose
    var eventDetail: EventDetail?
) {
    /** イベント詳細. */
    data class EventDetail(
        @SerializedName("url")
        @Expose
        var url: String?
    )

    /** イベント紹介. */
    data class EventIntroduction(
        @SerializedName("title_image")
        @Expose
        var titleImage: String?,

        @SerializedName("title")
        @Expose
        var title: String?,

        @SerializedName("caption")
        @Expose
        var caption: String?,

        @SerializedName("url")
        @Expose
        var url: String?
    )
}
