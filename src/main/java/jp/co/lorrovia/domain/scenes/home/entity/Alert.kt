/*
 * Home screen alert as read from its source. Its category is turned into a Status, and its display
 * conditions are bundled into a VisibilityRequirement on first use.
 */
package jp.co.lorrovia.domain.scenes.home.entity

/**
 * ホーム画面のお知らせ（アラート）
 */
data class Alert(
    val title: String?,
    val destinationUrl: String?,
    /** カテゴリ（"1": 緊急、それ以外: 通常） */
    val categoryRaw: String?,
    val startDate: String?,
    val endDate: String?,
    val apliCode: String?,
    val platform: String?,
    val appVersion: String?,
    val carrierNumber: String?
) {
    enum class Status {
        NORMAL,
        EMERGENCY
    }

    /**
     * Only a categoryRaw equal to "1" gives EMERGENCY; null or "01" gives NORMAL.
     */
    fun status(): Status = if (categoryRaw == CATEGORY_EMERGENCY) Status.EMERGENCY else Status.NORMAL

    /** 表示条件 */
    val detailsLazy: VisibilityRequirement by lazy {
        // Built once on first read and reused afterwards.
        VisibilityRequirement(
            startDate = startDate,
            endDate = endDate,
            apli = apliCode,
            platform = platform,
            appVersion = appVersion,
            carrierNumber = carrierNumber
        )
    }

    companion object {
        private const val CATEGORY_EMERGENCY = "1"
    }
}
