/*
 * Suspend contract for remote calls: exchanging a Beacon for a token, uploading logger data,
 * fetching BelveTix lists, single Store entries and Config, sending a BelveTixStore batch, and
 * searching ShopInfo by four strings or one nullable keyword.
 */
package sync.store

import app.analytics.Beacon
import app.analytics.BaseLogger
import app.analytics.Config
import app.analytics.BelveTix
import app.analytics.BelveTixStore
import app.analytics.Store
import app.location.ShopInfo

interface RemoteSource {

    suspend fun fetchToken(beacon: Beacon): String?
    suspend fun upload(item: BaseLogger?, list: List<*>)
    suspend fun fetchAll(): List<BelveTix>?
    suspend fun fetchOne(first: String, second: String): Store?
    suspend fun fetchConfig(): Config?
    suspend fun sendBatch(batch: BelveTixStore)
    suspend fun search(first: String, second: String, third: String, fourth: String): List<ShopInfo>?
    suspend fun searchByKeyword(keyword: String?): List<ShopInfo>?
}
