/*
 * Implements EventApi. fetchEventInfo parses a StoreInfo from a URL and returns null if parsing
 * throws. requestEventDetail delegates to the access-token source.
 */
package app.storeinfo

import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import event.api.EventApi
import app.auth.token.AccessTokenSource
import app.result.StoreState

class StoreInfoRepository @Inject constructor(
    private val remote: AccessTokenSource) : EventApi {
    override fun fetchEventInfo(url: String): Any? {
        return runCatching {
            StoreInfo.fromUrl(url)
        }.getOrNull()
    }

    override suspend fun requestEventDetail(state: StoreState): String? {
        return remote.fetchAccessToken(state)
    }
}
