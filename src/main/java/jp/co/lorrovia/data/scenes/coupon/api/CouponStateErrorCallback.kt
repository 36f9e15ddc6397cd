/*
 * Resumes a suspended coroutine with the AppException from a failed coupon-state request, so the
 * awaiting caller sees that exception thrown.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import app.error.AppException
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * クーポン状態一覧APIのコールバック
 */
internal class CouponStateErrorCallback(private val continuation: Continuation<List<CouponStateItem>>) :
    (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        continuation.resumeWithException(exception)
    }
}
