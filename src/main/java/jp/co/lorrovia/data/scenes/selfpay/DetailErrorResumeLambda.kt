/*
 * Resumes the suspended PaymentUrls caller with failure, so the given AppException is thrown at
 * its suspension point.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.error.AppException
import app.model.PaymentUrls
import kotlin.coroutines.Continuation

/**
 * 支払い明細エラーを返す処理
 */
internal class DetailErrorResumeLambda(private val continuation: Continuation<PaymentUrls>) :
    Function1<AppException, Unit> {

    override fun invoke(error: AppException) {
        continuation.resumeWith(Result.failure(error))
    }
}
