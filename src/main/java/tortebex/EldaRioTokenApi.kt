/*
 * Contract to fetch an EldaRioToken, possibly null, from code, jtid and mhid, and serialize it.
 */
package tortebex

import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken

interface EldaRioTokenApi {

    suspend fun fetchAccessToken(
        code: String,
        jtid: String,
        mhid: String
    ): EldaRioToken?

    fun toJsonString(token: EldaRioToken): String
}
