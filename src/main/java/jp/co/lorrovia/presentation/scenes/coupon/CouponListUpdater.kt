/*
 * Callback that replaces the shared LiveData's groups with point-area items built from each
 * incoming CouponCatalog.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import kotlin.Unit
import app.coupon2.CouponCatalog

/**
 * クーポン一覧を更新するためのデリゲイド
 */
internal class CouponListUpdater(
    private val data: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (CouponCatalog) -> Unit {
    override fun invoke(couponList: CouponCatalog) {
        // Each call overwrites the previous list rather than appending to it.
        model.createPointAreaItems(
            points = couponList
        ).run { data.value = this }
    }
}
