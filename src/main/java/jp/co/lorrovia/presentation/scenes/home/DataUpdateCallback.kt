/*
 * Lets a CouponCatalog value, null included, be pushed into the held MediatorLiveData through a
 * plain function call.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.lifecycle.MediatorLiveData
import app.coupon2.CouponCatalog

/**
 * 受け取った値をMediatorLiveDataに反映する
 */
internal class DataUpdateCallback(private val data: MediatorLiveData<CouponCatalog?>) :
    Function1<CouponCatalog?, Unit> {
    override fun invoke(pointInfo: CouponCatalog?) {
        data.value = pointInfo
    }
}
