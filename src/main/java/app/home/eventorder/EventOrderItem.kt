/*
 * Builds the home screen's event order block from EventAreaInformation at one moment. The public
 * constructor keeps only the areas inside their periods and maps each to a HomeEventOrderUiModel.
 * It then hands off to the private constructor, which derives the three visibilities from that
 * filtered list and the banner check. Passing now in lets both steps judge periods against the
 * same instant.
 */
package app.home.eventorder

import android.view.View
import java.time.OffsetDateTime
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextColorUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder

/**
 * ホーム画面のイベントオーダー（予約）エリア表示内容
 */
data class EventOrderItem(
    /** 予約エリア一覧 */
    val items: List<HomeEventOrderUiModel>,
    /** 上部（全幅）に表示するか */
    val isFullWidth: Boolean,
    /** バナー画像URL */
    val imageUrl: String?,
    /** バナー遷移先URL */
    val bannerUrl: String?,
    val rootVisibility: Int,
    val titleVisibility: Int,
    val logoVisibility: Int,
) {
    /**
     * Banner and areas are shown only inside their display periods; with the display flag off,
     * or with nothing to show, the whole block is gone.
     */
    constructor(info: EventAreaInformation, now: OffsetDateTime = OffsetDateTime.now()) : this(
        items = info.eventAreas.filter { isInPeriod(now, it.startDate, it.endDate) }.map { toUiModel(it, now) },
        isFullWidth = info.isDisplayTop,
        imageUrl = info.eventBanner.imageUrl,
        bannerUrl = info.eventBanner.url,
        info = info,
        now = now,
    )

    /**
     * Takes the already filtered items, so the title and root visibilities match the list that is
     * actually shown.
     */
    private constructor(
        items: List<HomeEventOrderUiModel>,
        isFullWidth: Boolean,
        imageUrl: String?,
        bannerUrl: String?,
        info: EventAreaInformation,
        now: OffsetDateTime,
    ) : this(
        items = items,
        isFullWidth = isFullWidth,
        imageUrl = imageUrl,
        bannerUrl = bannerUrl,
        rootVisibility = (info.isDisplay && (items.isNotEmpty() || isBannerShown(info, now))).toVisibility(),
        titleVisibility = items.isNotEmpty().toVisibility(),
        logoVisibility = isBannerShown(info, now).toVisibility(),
    )

    companion object {
        // Deadline text as month/day without zero padding.
        private const val RESERVE_END_FORMAT = "M/d"

        // Both ends are inclusive and a null end is open: with now equal to end it is still in
        // period, and with both ends null it always is.
        private fun isInPeriod(now: OffsetDateTime, start: OffsetDateTime?, end: OffsetDateTime?): Boolean =
            (start == null || !now.isBefore(start)) && (end == null || !now.isAfter(end))

        // A banner counts as shown only with a non-empty image URL inside its own period; the link
        // URL plays no part.
        private fun isBannerShown(info: EventAreaInformation, now: OffsetDateTime): Boolean =
            !info.eventBanner.imageUrl.isNullOrEmpty() &&
                    isInPeriod(now, info.eventBanner.startDate, info.eventBanner.endDate)

        private fun toUiModel(area: EventAreaInformation.EventArea, now: OffsetDateTime): HomeEventOrderUiModel {
            // Before the early deadline the reservation text is shown in red.
            val early = area.earlyDeadline?.let { !now.isAfter(it) } ?: false
            val color = TextColorUiModel(if (early) R.color.lawsonRed else R.color.grayScale900)
            // Without a reservation deadline the text is empty and its row is hidden. The custom
            // tag exists only for non-empty tagText, and the plain expiration tag is always off.
            return HomeEventOrderUiModel(
                title = area.title,
                reserveEnd = area.reservationDeadline?.let { DateHolder.DateTimeUtils.formatDate(RESERVE_END_FORMAT, it) }.orEmpty(),
                reserveTextColor = color,
                reserveDateColor = color,
                imageUrls = area.itemImages,
                expirationVisibility = (area.reservationDeadline != null).toVisibility(),
                expirationTag = null,
                expirationTagVisibility = View.GONE,
                expirationCustomTag = area.tagText.takeIf { it.isNotEmpty() }?.let { TextUiModel(it) },
                expirationCustomTagVisibility = area.tagText.isNotEmpty().toVisibility(),
            )
        }
    }
}
