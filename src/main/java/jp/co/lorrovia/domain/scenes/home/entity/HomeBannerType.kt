package jp.co.lorrovia.domain.scenes.home.entity

import java.time.OffsetDateTime

/**
 * ホーム画面の季節バナー。期間外は [NoImage]。
 */
sealed class HomeBannerType(val startDate: OffsetDateTime?, val endDate: OffsetDateTime?) {
    object Winter : HomeBannerType(null, null)
    object NoImage : HomeBannerType(null, null)
}
