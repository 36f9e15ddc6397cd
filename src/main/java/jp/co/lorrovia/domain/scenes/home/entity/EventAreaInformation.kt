/*
 * Home event area content: flags for whether the area shows and whether it shows at the top, one
 * banner, and a list of areas with deadlines, tag text and item images.
 */
package jp.co.lorrovia.domain.scenes.home.entity

import java.time.OffsetDateTime

/**
 * ホーム画面のイベント（予約）エリア情報
 */
data class EventAreaInformation(
    val isDisplay: Boolean,
    val isDisplayTop: Boolean,
    val eventBanner: EventBanner,
    val eventAreas: List<EventArea>
) {
    /**
     * Each constant carries its Boolean in enabled: ON is true and OFF is false.
     */
    enum class DisplayFlag(val enabled: Boolean) {
        ON(true),
        OFF(false)
    }

    enum class DisplayTopFlag(val enabled: Boolean) {
        ON(true),
        OFF(false)
    }

    data class EventBanner(
        val imageUrl: String?,
        val url: String?,
        val startDate: OffsetDateTime?,
        val endDate: OffsetDateTime?
    )

    data class EventArea(
        val title: String,
        val reservationDeadline: OffsetDateTime?,
        val earlyDeadline: OffsetDateTime?,
        val tagText: String,
        val itemImages: List<String>,
        val startDate: OffsetDateTime?,
        val endDate: OffsetDateTime?
    )
}
