/*
 * Turns callback-based HTTP calls into suspend functions that implement the VelraLixApi contract.
 * Every method takes the same path. It builds a request object, and some methods call validate()
 * on it first. It passes the request, plus an auth token where needed, to one of the four injected
 * services. It then enqueues the call with an ApiCallback and resumes the suspended coroutine from
 * the success lambda, or with the failure's exception. Success lambdas reshape responses into
 * domain values, put empty lists or strings in place of nulls, and throw IllegalStateException
 * when a field they need is missing. No state is kept between calls, and the shared ApiClient is
 * handed to every callback.
 */
package jp.co.lorrovia.data.scenes.velralix.api

import app.clickcollect.params.TargetRequest
import app.network.callback.ApiCallback
import cancel.CancelReservationRequest
import javax.inject.Inject
import clickcollect.VelraLixBarcode
import clickcollect.VelraLixProductGroups
import clickcollect.PaymentMethod
import clickcollect.PaymentResult2
import clickcollect.PointCardInfo
import clickcollect.PointDetail
import app.eventorder.EventOrderIntroduction
import app.velralix.data.LidIndex
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.velralix.api.barcodenumber.BarcodeNumberRequest
import jp.co.lorrovia.data.scenes.velralix.api.barcodenumber.BarcodeNumberResponse
import jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixApiService
import jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixPlainApiService
import jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixWwwApiService
import jp.co.lorrovia.data.scenes.misc.api.service.MiscApiService
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalPriceAfterDiscount
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.utils.DateHolder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.network.ApiClient
import app.velralix.payment.TradeRequest
import jp.co.lorrovia.domain.entity.PointCardType
import products.ProductListRequest
import app.valvivik.VelraLixApi
import app.data.shop.MemberShopRequest
import app.clickcollect.stock.VelraLixProductStock
import app.clickcollect.stock2.ShopIdentity
import app.lid2.LidGroupRequest
import app.auth.MemberCardView

/**
 * The service a method uses sets its endpoint family. apiService serves token, history,
 * reservation, barcode and payment calls. plainApiService serves products, reservability and
 * stock. wwwApiService serves the event introduction, and miscApiService serves misc info.
 */
class VelraLixRepositoryImpl @Inject internal constructor(
    private val apiService: VelraLixApiService,
    private val plainApiService: VelraLixPlainApiService,
    private val wwwApiService: VelraLixWwwApiService,
    private val miscApiService: MiscApiService,
    private val okHttpSingleton: ApiClient
): VelraLixApi {

    /**
     * Despite the name, this sends the access token to getAuthToken and returns the token from the
     * response. A null token throws IllegalStateException inside the success lambda instead of
     * resuming.
     */
    override suspend fun fetchCartItems(accessToken: String): String {
        return suspendCoroutine { continuation ->
            TargetRequest(
                target = accessToken
            ).apply { validate() }.run {
                apiService.getAuthToken(this)
            }.enqueue(ApiCallback({
                continuation.resume(it.getToken() ?: throw IllegalStateException())
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Takes no request body or token and returns the taxRateNoteHTMLBody string from the sporder
     * section of the misc info response.
     */
    override suspend fun fetchCartToken(): String {
        return suspendCoroutine { continuation ->
            miscApiService.fetchMiscInfo().enqueue(ApiCallback({
                continuation.resume(it.sporder.taxRateNoteHTMLBody)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Requests the product list for the shop and passes cartToken alongside the request. A missing
     * group list or recent-group list comes back as an empty list, so callers never receive null
     * lists.
     */
    override suspend fun fetchStoreDetail(
        shopCode: String,
        cartToken: String,
    ): VelraLixProductGroups {
        return suspendCoroutine { continuation ->

            ProductListRequest(
                shopCode = shopCode
            ).apply { validate() }.run {
                plainApiService.fetchProducts(this, cartToken)
            }.enqueue(ApiCallback({

                continuation.resume(
                    VelraLixProductGroups(
                        productGroupItems = it.groupList ?: emptyList(),
                        recentGroupItems = it.recentGroupList ?: emptyList()
                    )
                )
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    override suspend fun fetchCartState(): EventOrderIntroduction {
        return suspendCoroutine { continuation ->
            wwwApiService.fetchEventOrderIntroduction().enqueue(ApiCallback({
                val eventIntroduction = it.eventIntroduction
                val eventDetail = it.eventDetail

                // Each missing section or field becomes an empty string. For example, a response
                // without eventIntroduction yields four empty fields, and only eventDefaultUrl may
                // still carry a value.
                val data = EventOrderIntroduction(
                    title = eventIntroduction?.title.orEmpty(),
                    imageUrl = eventIntroduction?.titleImage.orEmpty(),
                    caption = eventIntroduction?.caption.orEmpty(),
                    url = eventIntroduction?.url.orEmpty(),
                    eventDefaultUrl = eventDetail?.url.orEmpty()
                )

                continuation.resume(data)

            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Only success or failure matters here: the response body is ignored and the call resumes with
     * Unit. Unlike most requests in this class, validate() is not called on this one.
     */
    override suspend fun submitCartOrder(
        userId: String,
        shopCode: String,
        cartToken: String,
        authToken: String
    ) {
        return suspendCoroutine { continuation ->
            MemberShopRequest(
                uid = userId,
                groupId = cartToken,
                shopCode = shopCode,
            ).run {
                plainApiService.checkReservable(this, authToken)
            }.enqueue(ApiCallback({
                continuation.resume(Unit)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Sends accessToken and reserveType as a LidIndex to fetchHistories. Returns the history
     * items, or an empty list when the response has none.
     */
    override suspend fun fetchStoreStock(
        accessToken: String,
        reserveType: Int,
        authToken: String
    ): List<PointCardInfo> {
        return suspendCoroutine { continuation ->
            LidIndex(
                cytaNix = accessToken,
                index = reserveType
            ).apply { validate() }.run {
                apiService.fetchHistories(this, authToken)
            }.enqueue(ApiCallback({

                continuation.resume(it.getHistoryItems() ?: emptyList())
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Calls reserveTradeID and returns the response object itself as the PointDetail, without
     * reshaping it.
     */
    override suspend fun fetchReservation(
        accessToken: String,
        cartToken: String,
        authToken: String
    ): PointDetail {
        return suspendCoroutine { continuation ->
            LidGroupRequest(
                cytaNix = accessToken,
                groupId = cartToken,
            ).run {
                apiService.reserveTradeID(this, authToken)
            }.enqueue(ApiCallback({
                continuation.resume(it)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Sends userId, productGroupId and cartToken as a ShopIdentity to fetchStocks. The nested
     * stock response is flattened into one list of VelraLixProductStock entries.
     */
    override suspend fun fetchStoreList(
        userId: String,
        productGroupId: String,
        cartToken: String,
        authToken: String
    ): List<VelraLixProductStock> {
        return suspendCoroutine { continuation ->
            ShopIdentity(
                cytaNix = userId,
                shopCode = productGroupId,
                groupId = cartToken
            ).apply { validate() }.run {
                plainApiService.fetchStocks(this, authToken)
            }.enqueue(ApiCallback({ stockResponse ->
                try {
                    // Produces one entry per stock detail, across every stock entry of every
                    // product. Product-level fields such as productCode, counts, updateDate and
                    // stockStatus repeat on each entry. The hour is the detail's position within
                    // its stock entry. For example, one product with two stock entries of three
                    // details each yields six entries, with hours 0, 1, 2, 0, 1, 2.
                    continuation.resume(
                        stockResponse.productList
                            .orEmpty()
                            .flatMap { productList ->

                                productList.stockList.orEmpty().flatMap { stockList ->

                                    stockList.stockDetailList.orEmpty().mapIndexed { detailIndex, stockDetailItem ->

                                        VelraLixProductStock(
                                            productCode = productList.productCode ?: throw IllegalStateException(),
                                            productMaxCount = productList.productMaxCount ?: 0,
                                            reservedCount = productList.reservedCount ?: 0,
                                            updateDate = DateHolder.DateTimeUtils.parseDateTime(productList.updateDate, "yyyyMMddHHmmss", true),
                                            receiveDate = DateHolder.DateTimeUtils.parseDateTime(stockList.receiveDate, "yyyyMMdd", true) ?: throw IllegalStateException(),
                                            hour = detailIndex,
                                            stockDetail = VelraLixProductStock.StockDetail.fromCode(stockDetailItem.stockDetail.orEmpty()),
                                            stockStatus = VelraLixProductStock.StockDetail.fromCode(productList.stockStatus.orEmpty())
                                        )
                                    }
                                }
                            }
                    )
                }
                catch (exception: IllegalStateException) {
                    // A null productCode or an unparsable receiveDate fails the whole call instead
                    // of dropping a single entry. A null updateDate, by contrast, is allowed
                    // through as a null value.
                    continuation.resumeWithException(exception)
                }
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Despite the name, this sends a cancel request for the reservation. It returns the
     * reservationTime from the response, parsed as yyyyMMddHHmmss. A missing or unparsable time
     * throws IllegalStateException inside the success lambda.
     */
    override suspend fun fetchPickupTime(reservationId: Long, authToken: String): OffsetDateTime {
        return suspendCoroutine { continuation ->
            CancelReservationRequest(
                reservationId = reservationId
            ).run {
                apiService.cancelReservation(this, authToken)
            }.enqueue(ApiCallback({

                continuation.resume(
                    DateHolder.DateTimeUtils.parseDateTime(it.reservationTime, "yyyyMMddHHmmss", true) ?: throw IllegalStateException()
                )
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Looks up the barcode for the trade ID and maps the response's display status onto the domain
     * barcode status.
     */
    override suspend fun fetchOrderStatus(orderId: Long, authToken: String): VelraLixBarcode {
        return suspendCoroutine { continuation ->
            BarcodeNumberRequest(
                tradeId = orderId
            ).run {
                apiService.barcodeNumber(this, authToken)
            }.enqueue(ApiCallback({
                // Any display status other than the three mapped ones leaves status null, while
                // the barcode number is still returned.
                val status = when (it.displayStatus) {
                    BarcodeNumberResponse.DisplayStatus.Referenceable -> VelraLixBarcode.BarcodeStatus.Referenceable
                    BarcodeNumberResponse.DisplayStatus.Collectable -> VelraLixBarcode.BarcodeStatus.Collectable
                    BarcodeNumberResponse.DisplayStatus.Expired -> VelraLixBarcode.BarcodeStatus.Expired
                    else -> null
                }
                continuation.resume(
                    VelraLixBarcode(
                        barcodeNumber = it.barcodeNumber,
                        status = status
                    )
                )
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    /**
     * Builds a TradeRequest from the cart and member data and sends it to requestPayment. It
     * returns the redirect URL and the parsed trade date.
     */
    override suspend fun placeOrder(
        pickupServiceStatus: Long,
        paymentType: PaymentMethod,
        inputData: VelraLixCartInputData,
        cartItems: List<VelraLixBasketItem>,
        userAddress: MemberCardView,
        authToken: String
    ): PaymentResult2 {

        // The request is built before the call is enqueued, so any required field that is missing
        // throws IllegalStateException straight to the caller and nothing is sent. receivePlanDate
        // joins the collect date formatted as yyyyMMdd with the hour padded to two digits, so hour
        // 9 adds "09". kanaName joins the last and first kana names with a full-width space.
        return suspendCoroutine { continuation ->

            TradeRequest(
                tradeId = pickupServiceStatus,
                paymentType = paymentType.code,
                memberId = userAddress.address?.pointCardId,
                memberType = userAddress.address?.let {
                                        // memberType is null when the member has no address.
                                        // Otherwise the card type must be one of the two handled
                                        // below, or the build fails.
                                        when(it.type) {
                                        PointCardType.PONTA -> "1"
                                        PointCardType.D_POINT -> "2"
                                        else -> throw IllegalStateException()
                }},
                tradeInfo = cartItems.map {
                                // Builds one TradeItem per cart item, carrying product code, count
                                // and the expected subtotal after any discount.
                                TradeRequest.TradeItem(
                                    productCd = it.productCode,
                                    count = it.count,
                                    expectSubtotalPrice = it.let {
                                        // The discount applies per unit and only when
                                        // isDiscountApplied is set. For example, a price of 500
                                        // with a discount of 100 and a count of 3 gives (500 -
                                        // 100) * 3 = 1200. Without the flag, the same item gives
                                        // 1500.
                                        val discountMoney = if (it.isDiscountApplied) it.discountAmount else 0L
                                        (it.price - discountMoney) * it.count
                                    }
                                ) },
                shopCode = inputData.shopCode ?: throw IllegalStateException(),
                shopName = inputData.shopName ?: throw IllegalStateException(),
                receivePlanDate = "${DateHolder.DateTimeUtils.formatOrNull("yyyyMMdd", inputData.collectDate ?: throw IllegalStateException())
                }${String.format("%02d", inputData.collectHour ?: throw IllegalStateException())}",
                mailAddress = userAddress.nickname ?: throw IllegalStateException(),
                telNo = inputData.phoneNumber ?: throw IllegalStateException(),
                kanaName = "${inputData.kanaLastName}　${inputData.kanaFirstName}",
                expectTotalPrice = cartItems.totalPriceAfterDiscount()
            ).apply { validate() }.run {
                // validate() runs only after every field has been built, so the null checks above
                // fire before it does.
                apiService.requestPayment(this, authToken)
            }.enqueue(ApiCallback({
                // paymentDate is passed as whatever parseDateTime returns for tradeDate, which may
                // be null, while the redirect URL is passed through unchanged.
                continuation.resume(
                    PaymentResult2(
                        redirectUrl = it.redirectUrl,
                        paymentDate = DateHolder.DateTimeUtils.parseDateTime(it.tradeDate, "yyyyMMddHHmmss", true)
                    )
                )
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

}
