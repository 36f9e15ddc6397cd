/*
 * Remote payment contract covering config, tickets, sessions, payment status, history, products,
 * orders, payment tokens and payment submission. It also declares plain helpers for building URLs
 * and formatting amounts. LinePayHelper offers a shortcut that routes a LINE Pay payment through
 * requestLinePayPayment.
 */
package app.datasource

import app.analytics.Beacon
import app.config2.PointCard
import app.location.ShopInfo
import app.model.PaymentIdentity
import app.model.PaymentMethod
import app.model.PaymentRecord
import app.model.PaymentStatus
import app.model.RPayPaymentCompletedInfo
import app.model.SelfPayableStore
import app.model.TradeSession

interface LinePayService {
    suspend fun fetchConfig(): Any?

    suspend fun fetchTicket(value: Beacon): String?

    suspend fun fetchSession(): PaymentIdentity?

    fun encodeParam(value: String): String

    /**
     * Returns null when no status is available, so callers must handle a missing result.
     */
    suspend fun fetchStatus(
        sessionId: String,
        amount: Long,
        code: String
    ): PaymentStatus?

    suspend fun fetchHistory(
        id: String,
        offset: Int,
        type: String
    ): List<PaymentRecord>?

    suspend fun requestLinePayPayment(
        amount: Long,
        method: PaymentMethod,
        currency: String,
        info: RPayPaymentCompletedInfo?,
        sessionId: String
    ): Any?

    suspend fun fetchProducts(storeCode: String): List<ShopInfo>?
    suspend fun fetchProductInfo(code: String): ShopInfo

    /**
     * Items are an untyped list, so the implementation decides which element types it accepts.
     */
    suspend fun sendOrder(
        method: PaymentMethod,
        items: List<*>,
        session: TradeSession,
        pointCard: PointCard?
    ): Any?

    suspend fun submitPayment(
        orderId: String,
        token: String,
        store: SelfPayableStore
    ): TradeSession

    suspend fun requestPaymentToken(code: String): Any?

    fun buildUrl(base: String, path: String): String
    fun formatAmount(amount: Long): String

    object LinePayHelper {
        /**
         * JvmStatic lets Java callers invoke payWithLinePay directly on LinePayHelper without
         * going through INSTANCE.
         */
        @JvmStatic
        suspend fun payWithLinePay(
            service: LinePayService,
            amount: Long,
            currency: String,
            sessionId: String
        ) : Any? {
            // Fixes the method to PaymentMethod.LINE_PAY and passes null completed-payment info,
            // so callers only supply amount, currency and session id; the service's result is
            // returned unchanged.
            return service.requestLinePayPayment(
                amount,
                PaymentMethod.LINE_PAY,
                currency,
                null,
                sessionId
            )
        }
    }
}
