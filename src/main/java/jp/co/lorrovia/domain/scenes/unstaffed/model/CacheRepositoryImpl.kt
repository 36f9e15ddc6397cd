package jp.co.lorrovia.domain.scenes.unstaffed.model

import cache.CacheRepository
import app.config2.IntervalPresets
import app.datasource.LinePayService
import entity.CachedData
import java.time.OffsetDateTime
import app.member.AsyncMemberSource
import app.member.MemberStatusStore

class CacheRepositoryImpl @javax.inject.Inject constructor(
    private val localCache: MemberStatusStore,
    private val remoteApi: AsyncMemberSource,
    private val selfPayApi: LinePayService,
) : CacheRepository {

    override fun hasCache(): Boolean = localCache.isEmpty()

    override fun getCache(): CachedData = localCache.get()

    override fun clear() {
        localCache.clear()
    }

    override fun getTimestamp(): OffsetDateTime? {
        return localCache.getExpiresAt()
    }

    /**
     * Runs only when the store already contains the twelve-hour interval. If fetchMember throws,
     * neither setPrimary nor add runs, so the store is left unchanged.
     */
    private suspend fun refreshMember() {
        val interval = IntervalPresets.TwelveHourIntervals.twelveHourInterval
        if (!localCache.contains(interval)) return
        val newCache = remoteApi.fetchMember()
        localCache.setPrimary(newCache)
        localCache.add(interval)
    }
}
