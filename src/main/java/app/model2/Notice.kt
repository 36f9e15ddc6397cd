/*
 * Models one notice with nullable content fields and default values, and nests enums whose
 * companion maps turn stored keys or URL schemes back into constants. resolveScheme and
 * hasCustomUrl derive routing hints from contentUrl and customUrl. Each lookup map is built once,
 * when its companion is first used.
 */
package app.model2

import java.time.OffsetDateTime

import app.util.DeepLinkAction

/**
 * Notice
 */
data class Notice(
            val id: Long? = null,
            val messageId: String? = null,
            val title: String? = null,
            val message: String? = null,

            val sendDate: OffsetDateTime? = null,

            val category: NoticeCategory = NoticeCategory.OTHER,
            val contentUrl: String? = null,
            val imageUrl: String? = null,
            val priority: Int = 99,

            val campaignId: String? = null,

            val startDate: OffsetDateTime? = null,
            val endDate: OffsetDateTime? = null,

            val isRead: Boolean = false,
            val isExisting: Boolean = false,

            val feedType: NoticeFeedType = NoticeFeedType.INFORMATION,
            val publisher: NoticePublisher = NoticePublisher.SFMC,

            val customUrl: DeepLinkAction? = null) {

    // contentUrl のスキームに対応する NoticeScheme を返す
    fun resolveScheme(): NoticeScheme? {
        return contentUrl?.split("://")?.first()
                ?.let(NoticeScheme.byScheme::get)
    }

    // customUrl が Screen または Navigation2 の場合 true
    fun hasCustomUrl(): Boolean =
        customUrl is DeepLinkAction.Screen || customUrl is DeepLinkAction.Navigation2

    /**
     * カテゴリ
     */
    enum class NoticeCategory(val key: String, val iconFile: String) {
        // クーポン
        COUPON("1", "category_coupon.png"),
        // キャンペーン
        MILEAGE("2", "category_campaign.png"),
        // 新商品
        NEW_PRODUCT("3", "category_item.png"),
        // セール
        SALE("4", "category_sale.png"),
        // ボーナスポイント
        BONUS_POINT("5", "category_bonus.png"),
        // お知らせ
        NOTICE("6", "category_alert.png"),
        // その他
        OTHER("99", "category_notice.png");

        /**
         * Keyed by the string passed to each constant, so "3" maps to NEW_PRODUCT; a key that is
         * not listed returns null.
         */
        companion object NoticeCategoryLookup {
            // 通知内カテゴリ
            val byKey = values().associateBy(NoticeCategory::key)
        }
    }

    object NoticeStaticHolder

    enum class NoticeScheme(val scheme: String) {
        // HTTPS
        HTTPS("https"),

        LAWSON("lawson"),

        // HTTP
        HTTP("http"),

        // OUTER
        OUTER("outer");

        /**
         * Keys are the lowercase scheme strings, so a prefix such as "HTTPS" finds no entry and
         * resolveScheme returns null.
         */
        companion object NoticeSchemeLookup {
            // 通知内 URLスキーム
            val byScheme = values().associateBy(NoticeScheme::scheme)
        }
    }

    enum class NoticeFeedType(val key: String) {
        INFORMATION("information"),
        HOME_BANNER("home_banner"),
        CAMPAIGN_BANNER("campaign_banner");

        /**
         * Maps feed_type strings back to constants; for example, "home_banner" maps to
         * HOME_BANNER.
         */
        companion object NoticeFeedTypeLookup {
            // 通知内 feed_type
            val byKey = values().associateBy(NoticeFeedType::key)
        }
    }

    enum class NoticePublisher(val key: String) {
        SFMC("1"),
        BRAZE("2");
    }
}
