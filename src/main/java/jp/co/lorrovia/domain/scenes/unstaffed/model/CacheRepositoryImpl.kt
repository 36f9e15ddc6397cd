/*
 * Implements CacheRepository on top of MemberStatusStore: reads, clearing and the stored timestamp
 * go straight to that store. A private suspend refresh moves a member fetched from
 * AsyncMemberSource into the same store.
 */
package jp.co.lorrovia.domain.scenes.unstaffed.model

import repository.CacheRepository
import app.config2.IntervalPresets
import app.datasource.LinePayService
import repository.UnstaffedTutorialTexts as CachedData
import java.time.OffsetDateTime
import app.member.AsyncMemberSource
import app.member.MemberStatusStore

class CacheRepositoryImpl @javax.inject.Inject constructor(
    private val localCache: MemberStatusStore,
    private val remoteApi: AsyncMemberSource,
    private val selfPayApi: LinePayService,
) : CacheRepository {

    override fun isTutorialShown(): Boolean = localCache.isEmpty()

    override fun getCachedData(): CachedData = localCache.get()

    override fun clear() {
        localCache.clear()
    }

    override fun getIssuedDateTime(): OffsetDateTime? {
        return localCache.getExpiresAt()
    }

    override fun setIssuedDateTime(issuedAt: OffsetDateTime) {
        localCache.setExpiresAt(issuedAt)
    }

    /**
     * Refreshes only when the store already holds the twelve-hour interval. A null fetch leaves
     * the store unchanged, and the interval is added back only after the new primary value is set.
     */
    private suspend fun refreshMember() {
        val interval = IntervalPresets.TwelveHourIntervals.twelveHourInterval
        if (!localCache.contains(interval)) return
        val newCache = remoteApi.fetchMember() ?: return
        localCache.setPrimary(newCache)
        localCache.add(interval)
    }
}
