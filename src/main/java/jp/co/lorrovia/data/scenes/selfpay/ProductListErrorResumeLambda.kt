/*
 * Resumes the caller that is waiting for a store list by throwing the passed AppException at its
 * suspension point.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.error.AppException
import app.model.SelfPayableStore
import kotlin.coroutines.Continuation

/**
 * セルフペイ店舗のリストエラーを返す処理
 */
internal class ProductListErrorResumeLambda(private val continuation: Continuation<List<SelfPayableStore>>) :
    Function1<AppException, Unit> {

    override fun invoke(error: AppException) {
        continuation.resumeWith(Result.failure(error))
    }
}
