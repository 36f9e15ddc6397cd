/*
 * Invoking this with an AppException resumes the suspended PaymentGateway caller, which then
 * throws that exception.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.error.AppException
import app.model.PaymentGateway
import kotlin.coroutines.Continuation

/**
 * ゲートウェイエラーを発行する処理
 */
internal class EntityErrorResumeLambda(private val continuation: Continuation<PaymentGateway>) :
    Function1<AppException, Unit> {

    override fun invoke(error: AppException) {
        continuation.resumeWith(Result.failure(error))
    }
}
