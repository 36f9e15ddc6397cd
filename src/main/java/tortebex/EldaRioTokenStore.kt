/*
 * Contract for holding a single nullable EldaRioToken plus a set of IntervalInfoParams with store,
 * remove and membership checks.
 */
package tortebex

import app.config2.IntervalInfoParams
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken

interface EldaRioTokenStore {
    fun getToken(): EldaRioToken?

    fun saveToken(token: EldaRioToken)

    fun clear()

    fun store(params: IntervalInfoParams)

    fun remove(params: IntervalInfoParams)

    fun contains(params: IntervalInfoParams): Boolean
}
