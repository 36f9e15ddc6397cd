/*
 * Resumes the suspended caller successfully, handing back the TradeRecord passed to invoke as its
 * result.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.model.PaymentGateway
import app.selfpay.trade.TradeRecord
import kotlin.coroutines.Continuation

/**
 * 支払い明細を返す処理
 */
internal class DetailResumeLambda(private val continuation: Continuation<PaymentGateway>) :
    Function1<TradeRecord, Unit> {

    override fun invoke(input: TradeRecord) {
        continuation.resumeWith(Result.success(input))
    }
}
