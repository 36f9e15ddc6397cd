/*
 * Implements LinePayService over three service interfaces, turning each callback-based call into a
 * suspend function. Each method builds a request object, enqueues the call with an ApiCallback
 * that also receives the shared ApiClient, and suspends until the callback resumes the coroutine
 * with a value or an error. Methods typed Any? resume through the shared resume lambdas, whose
 * typed continuation fixes the real value type. The others resume inline with the body or one of
 * its fields. The token from requestPaymentToken is passed to submitPayment, which stores it in
 * the TradeSession it returns, and sendOrder sends session.authToken with the order.
 */
package jp.co.lorrovia.data.scenes.selfpay.api

import app.analytics.Beacon
import app.belvetix.BeaconId
import app.config2.PointCard
import app.datasource.LinePayService
import app.location.ShopInfo
import app.model.PaymentIdentity
import app.model.PaymentGateway
import app.model.PaymentMethod
import app.model.PaymentRecord
import app.model.PaymentStatus
import app.model.PaymentUrls
import app.model.RPayPaymentCompletedInfo
import app.model.SelfPayableStore
import app.model.TradeSession
import app.network.ApiClient
import app.network.ApiUrls
import app.selfpay2.SelfPayTradeRequest
import java.net.URLEncoder
import app.network.callback.ApiCallback
import app.selfpay.history.SelfPayDetailRequest
import app.selfpay.model2.SelfPayShopInfo
import app.selfpay.model3.SelfPayTarget
import app.selfpay.scan.ProductScanRequest
import app.selfpay.trade.PaymentResult as PaymentCompleteRequest
import app.selfpay.trade2.TradeRequest
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.selfpay.DetailErrorResumeLambda
import jp.co.lorrovia.data.scenes.selfpay.DetailResumeLambda
import jp.co.lorrovia.data.scenes.selfpay.EntityErrorResumeLambda
import jp.co.lorrovia.data.scenes.selfpay.ErrorResumeLambda
import jp.co.lorrovia.data.scenes.selfpay.ProductListErrorResumeLambda
import jp.co.lorrovia.data.scenes.selfpay.ProductListResumeLambda
import jp.co.lorrovia.data.scenes.selfpay.ResponseResumeLambda
import jp.co.lorrovia.data.scenes.selfpay.ResultResumeLambda
import jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayApiPlainService
import jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayApiService
import jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayWwwApiService
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * セルフペイのリモートデータソース (/selfpay_api/ 以下)
 */
class LinePayRepository @Inject constructor(
    private val apiService: SelfPayApiService,
    private val plainApiService: SelfPayApiPlainService,
    private val wwwApiService: SelfPayWwwApiService,
    private val okHttpSingleton: ApiClient,
    private val apiUrls: ApiUrls,
) : LinePayService {

    /** セルフペイ対応店舗の一覧 (List<SelfPayableStore>) */
    override suspend fun fetchConfig(): Any? = suspendCoroutine<List<SelfPayableStore>> { continuation ->
        plainApiService.getStore().enqueue(
            ApiCallback(ProductListResumeLambda(continuation), ProductListErrorResumeLambda(continuation), okHttpSingleton)
        )
    }

    /** ビーコンから店舗の外部IDを取得する。該当がなければnull */
    override suspend fun fetchTicket(value: Beacon): String? = suspendCoroutine { continuation ->
        apiService.getRakutenExternalID(BeaconId(value.uuid, value.majorId, value.minorId)).enqueue(ApiCallback({
            // An empty externalIdList gives null rather than an error. When several ids come back,
            // only the first is used.
            continuation.resume(it.externalIdList.firstOrNull())
        }, {
            // The failure is rethrown at the caller's suspension point. Because suspendCoroutine
            // is not cancellable, cancelling the caller neither stops the enqueued call nor
            // resumes early.
            continuation.resumeWithException(it)
        }, okHttpSingleton))
    }

    /** セルフペイの案内情報 */
    override suspend fun fetchSession(): PaymentIdentity? = suspendCoroutine { continuation ->
        wwwApiService.getSelfPayInfo().enqueue(ApiCallback({
            // The selfpayItem field is passed on unchanged and may be null.
            continuation.resume(it.selfpayItem)
        }, {
            continuation.resumeWithException(it)
        }, okHttpSingleton))
    }

    override fun encodeParam(value: String): String =
        throw UnsupportedOperationException("no self-pay payment page URL endpoint for $value")

    /** 商品スキャン: sessionId = JANコード, amount = 取引ID, code = 認証トークン */
    override suspend fun fetchStatus(sessionId: String, amount: Long, code: String): PaymentStatus? =
        suspendCoroutine { continuation ->
            apiService.getProduct(ProductScanRequest(sessionId, amount), code).enqueue(ApiCallback({
                // The whole response body is the result here; no field is picked out.
                continuation.resume(it)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }

    /** 購入履歴: id = 対象, offset = 位置, type = 認証トークン */
    override suspend fun fetchHistory(id: String, offset: Int, type: String): List<PaymentRecord>? =
        suspendCoroutine { continuation ->
            apiService.getHistory(SelfPayDetailRequest(id, offset), type).enqueue(ApiCallback({
                // The historyItem list is passed on as it is, so a null list reaches the caller as
                // null.
                continuation.resume(it.historyItem)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }

    /** 決済完了通知: amount = 取引ID, currency = 取引番号, sessionId = 認証トークン (PaymentGateway) */
    override suspend fun requestLinePayPayment(
        amount: Long,
        method: PaymentMethod,
        currency: String,
        info: RPayPaymentCompletedInfo?,
        sessionId: String
    ): Any? = suspendCoroutine<PaymentGateway> { continuation ->
        PaymentCompleteRequest(
            amount, method.name, currency, info?.signature, info?.gatewayCode, info?.responseCode, info?.timeStamp
        ).run {
            // Inside run, this is the request object. The Call returned by paymentComplete is what
            // gets enqueued. A null info sends all four gateway fields as null.
            apiService.paymentComplete(this, sessionId)
        }.enqueue(ApiCallback(DetailResumeLambda(continuation), EntityErrorResumeLambda(continuation), okHttpSingleton))
    }

    override suspend fun fetchProducts(storeCode: String): List<ShopInfo>? =
        throw UnsupportedOperationException("no self-pay store lookup endpoint by external id $storeCode")

    override suspend fun fetchProductInfo(code: String): ShopInfo =
        throw UnsupportedOperationException("no self-pay store detail endpoint for $code")

    /** 注文 (PaymentUrls) */
    override suspend fun sendOrder(
        method: PaymentMethod,
        items: List<*>,
        session: TradeSession,
        pointCard: PointCard?
    ): Any? = suspendCoroutine<PaymentUrls> { continuation ->
        val tradeInfo = ArrayList(items.filterIsInstance<BasketItem>().map { TradeRequest.TradeItem(it.janCode, it.count) })
        // Entries that are not BasketItem are dropped. For example, a list holding BasketItem with
        // JAN A and count 2, plus one other object, becomes a single TradeItem(A, 2). A null
        // pointCard sends both point card fields as null.
        TradeRequest(session.tradeId, method.name, pointCard?.pointCardId, pointCard?.getTypeCode(), tradeInfo).run {
            // The order is authorised with the token stored in the session, not one passed in
            // separately.
            apiService.payment(this, session.authToken)
        }.enqueue(ApiCallback(ResultResumeLambda(continuation), DetailErrorResumeLambda(continuation), okHttpSingleton))
    }

    /** 取引開始: orderId = 対象, token = 認証トークン */
    override suspend fun submitPayment(orderId: String, token: String, store: SelfPayableStore): TradeSession =
        suspendCoroutine { continuation ->
            apiService.getStart(SelfPayShopInfo(store.storeCode, orderId), token).enqueue(ApiCallback({
                // The session keeps the token passed in, and the trade id, start date and return
                // fields come from the response.
                continuation.resume(TradeSession(token, it.tradeId, it.startDate, it.returnFlg, it.returnEndDate))
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }

    /** 認証トークン (String) */
    override suspend fun requestPaymentToken(code: String): Any? = suspendCoroutine<String> { continuation ->
        apiService.getAuthToken(SelfPayTarget(code))
            .enqueue(ApiCallback(ResponseResumeLambda(continuation), ErrorResumeLambda(continuation), okHttpSingleton))
    }

    override fun buildUrl(base: String, path: String): String =
        throw UnsupportedOperationException("no self-pay web page URL endpoint for $base/$path")

    /** レシート画面のURL: amount = 取引ID (WebViewFragment はこのパスに認証トークンを付ける) */
    override fun formatAmount(amount: Long): String =
        apiUrls.selfPayBaseUrl + "/selfpay_api/receipt/?REQ_PARAM=" + URLEncoder.encode(SelfPayTradeRequest(amount).toString(), "UTF-8")
}
