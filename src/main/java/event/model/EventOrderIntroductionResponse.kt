package event.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * イベント紹介レスポンス.
 */
data class EventOrderIntroductionResponse(
    @c("event_introduction")
    @a_2
    var eventIntroduction: EventIntroduction?,

    @c("event_detail")
    @a_2
    var eventDetail: EventDetail?
) {
    /** イベント詳細. */
    data class EventDetail(
        @c("url")
        @a_2
        var url: String?
    )

    /** イベント紹介. */
    data class EventIntroduction(
        @c("title_image")
        @a_2
        var titleImage: String?,

        @c("title")
        @a_2
        var title: String?,

        @c("caption")
        @a_2
        var caption: String?,

        @c("url")
        @a_2
        var url: String?
    )
}
