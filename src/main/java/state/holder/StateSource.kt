/*
 * Exposes a MediatorLiveData of state plus suspend load and refresh calls returning CouponCatalog
 * or null.
 */
package state.holder

import androidx.lifecycle.MediatorLiveData
import app.coupon2.CouponCatalog

interface StateSource {

    fun getStateLiveData(): MediatorLiveData<*>

    suspend fun loadState(): CouponCatalog?
    suspend fun refreshState(): CouponCatalog?
}
