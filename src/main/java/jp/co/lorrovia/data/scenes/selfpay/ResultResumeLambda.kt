/*
 * Invoking it resumes the suspended caller successfully, with the given PaymentResult as the
 * value.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.model.PaymentUrls
import app.selfpay.trade2.PaymentResult
import kotlin.coroutines.Continuation

/**
 * 支払い結果を返す処理
 */
internal class ResultResumeLambda(private val continuation: Continuation<PaymentUrls>) :
    Function1<PaymentResult, Unit> {

    override fun invoke(input: PaymentResult) {
        continuation.resumeWith(Result.success(input))
    }
}
