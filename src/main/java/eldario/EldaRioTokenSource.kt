/*
 * Contract for getting an EldaRio token, running a block with it, and clearing it.
 */
package eldario

import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken

interface EldaRioTokenSource {
    suspend fun getAccessToken(): EldaRioToken?
    suspend fun <T> withAccessToken(block: suspend (EldaRioToken) -> T): T?
    fun clear(): Unit?
}
