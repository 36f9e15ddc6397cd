package jp.co.lorrovia.domain.scenes.home.entity

import java.time.OffsetDateTime

/**
 * ホーム画面の季節バナー。期間外は [NoImage]。
 * The home header picks its background by ordinal: 0 is the plain header, 1 the seasonal tile.
 */
enum class HomeBannerType(val startDate: OffsetDateTime?, val endDate: OffsetDateTime?) {
    NoImage(null, null),
    Winter(null, null),
}
