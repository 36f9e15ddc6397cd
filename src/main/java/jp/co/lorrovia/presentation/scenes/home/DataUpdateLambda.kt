/*
 * Writes each received CouponCatalog, null included, into the held MediatorLiveData.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.lifecycle.MediatorLiveData
import app.coupon2.CouponCatalog

internal class DataUpdateLambda(private val data: MediatorLiveData<CouponCatalog?>) : Function1<CouponCatalog?, Unit> {
    override fun invoke(value: CouponCatalog?) {
        // This assignment goes through setValue, so invoke must run on the main thread.
        data.value = value
    }
}
