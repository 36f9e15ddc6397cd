/*
 * Serializable contract for one BelveTix record that exposes only getters and predicates: texts,
 * images, counts, targets, rewards, pointables and stamp periods. Implementations must supply
 * every member except isExpired() without arguments and the two ExTextMypage getters, which
 * default to null. ShopFilter reads its counts, targets, plan type and first pointable to decide
 * which shops pass.
 */
package app.analytics

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Extends Serializable because BelveTixStore, itself Serializable, holds one as a property.
 */
interface BelveTix : Serializable {
    fun getAnalyticsGenreId(): String?

    fun getDescription(): String?
    fun getExTextMypageUp(): String? = null
    fun getExTextMypageUnder(): String? = null
    /**
     * A null plan gives BelveTixStore no store subtitle, and ShopFilter then skips the
     * plan-specific shop check.
     */
    fun getPlanType(): StampPlanType?
    fun getRallyType(): BelveTixType?
    fun isExpired(): Boolean = isExpired(OffsetDateTime.now())
    fun isExpired(time: OffsetDateTime): Boolean
    fun isPointMatch(flag: Boolean): Boolean
    fun getPointCodes(): String?
    fun getCampaignId(): String
    fun getFilter(): ShopFilter
    fun getThumbnailImage(): String?
    fun getExpiresAtMillis(): Long?
    fun getTitle(): String?
    fun getPointables(): List<Pointable>
    fun getHeadline(): String?
    fun getImageCaption(): String?
    fun getBadge(): String?
    fun getIconUrl(): String?
    fun getLinkUrl(): String?
    fun getHint(): String?
    fun getNote(): String?
    fun getTargets(): List<Identifiable>
    /**
     * ShopFilter compares getRequiredCount, getMaxCount and getCurrentCount with 1, choosing which
     * one by the shop's zip code.
     */
    fun getRequiredCount(): Int
    fun getRewards(): List<Labeled>
    fun isRepeatable(): Boolean
    fun getMaxCount(): Int
    fun isLimited(): Boolean
    fun getCurrentCount(): Int
    fun getTotalCount(): Int
    fun getOrder(): Int
    fun getStampPeriodStart(): String?
    fun getStampPeriodEnd(): String?
    fun getMainImage(): String?
    /** Stamp period start and end as display text; null when the source value is null. */
    fun getStampPeriodStartText(): String?
    fun getStampPeriodEndText(): String?
    fun getEntryDueDateText(): String?
    /** True once the stamp period has started. */
    fun hasStarted(): Boolean
    fun getPriorityNo(): Long?
}
