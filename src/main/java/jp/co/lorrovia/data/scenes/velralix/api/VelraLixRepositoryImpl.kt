package jp.co.lorrovia.data.scenes.velralix.api

import app.clickcollect.params.TargetRequest
import app.network.callback.ApiCallback
import cancel.CancelReservationRequest
import app.di.Inject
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
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.utils.DateHolder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.network.ApiClient
import app.velralix.payment.TradeRequest
import app.config2.PointCard
import products.ProductListRequest
import app.valvivik.VelraLixApi
import app.data.shop.MemberShopRequest
import app.clickcollect.stock.VelraLixProductStock
import app.clickcollect.stock2.ShopIdentity
import app.lid2.LidGroupRequest
import app.auth.MemberCardView

class VelraLixRepositoryImpl @Inject constructor(
    private val apiService: VelraLixApiService,
    private val plainApiService: VelraLixPlainApiService,
    private val wwwApiService: VelraLixWwwApiService,
    private val miscApiService: MiscApiService,
    private val okHttpSingleton: ApiClient
): VelraLixApi {

    override suspend fun fetchCartItems(accessToken: String): String {
        // suspendCoroutine is not cancellable. Cancelling the caller does not stop the enqueued
        // call, and the coroutine waits for one of the two callbacks.
        return suspendCoroutine { continuation ->
            TargetRequest(
                target = accessToken
            ).apply { validate() }.run {
                apiService.getAuthToken(this)
            }.enqueue(ApiCallback({
                continuation.resume(it.authToken)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    override suspend fun fetchCartToken(): String {
        return suspendCoroutine { continuation ->
            miscApiService.fetchMiscInfo().enqueue(ApiCallback({
                continuation.resume(it.sporder.cartToken)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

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
                        productGroupList = it.groupList ?: emptyList(),
                        recentProductList = it.recentGroupList ?: emptyList()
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

                // Each missing section or field becomes an empty string, so a result is always
                // built even when both sections are absent.
                val data = EventOrderIntroduction(
                    eventIntroductionTitle = eventIntroduction?.title.orEmpty(),
                    image = eventIntroduction?.titleImage.orEmpty(),
                    caption = eventIntroduction?.caption.orEmpty(),
                    addToCartUrl = eventIntroduction?.url.orEmpty(),
                    detailUrl = eventDetail?.url.orEmpty()
                )

                continuation.resume(data)

            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    override suspend fun submitCartOrder(
        userId: String,
        shopCode: String,
        cartToken: String,
        authToken: String
    ) {
        return suspendCoroutine { continuation ->
            MemberShopRequest(
                target = userId,
                cartToken = cartToken,
                shopCode = shopCode,
            ).run {
                plainApiService.checkReservable(this, authToken)
            }.enqueue(ApiCallback({
                // The response body is not read. Only success or failure of the call matters here.
                continuation.resume(Unit)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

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

                // A null history list is returned as empty rather than treated as a failure.
                continuation.resume(it.historyItems ?: emptyList())
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    override suspend fun fetchReservation(
        accessToken: String,
        cartToken: String,
        authToken: String
    ): PointDetail {
        return suspendCoroutine { continuation ->
            LidGroupRequest(
                cytaNix = accessToken,
                groupID = cartToken,
            ).run {
                apiService.reserveTradeID(this, authToken)
            }.enqueue(ApiCallback({
                // The response is passed through unchanged.
                continuation.resume(it)
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

    override suspend fun fetchStoreList(
        userId: String,
        productGroupId: String,
        cartToken: String,
        authToken: String
    ): List<VelraLixProductStock> {
        return suspendCoroutine { continuation ->
            ShopIdentity(
                cartToken = userId,
                shopCode = productGroupId,
                productGroupId = cartToken
            ).apply { validate() }.run {
                plainApiService.fetchStocks(this, authToken)
            }.enqueue(ApiCallback({ stockResponse ->
                try {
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
                                            productReceiveAt = DateHolder.DateTimeUtils.parseDateTime(stockList.receiveDate, "yyyyMMdd", true) ?: throw IllegalStateException(),
                                            productReceiveHour = detailIndex,
                                            productStockDetail = VelraLixProductStock.StockDetail.fromCode(stockDetailItem.stockDetail.orEmpty()),
                                            productStockStatus = VelraLixProductStock.StockDetail.fromCode(productList.stockStatus.orEmpty())
                                        )
                                    }
                                }
                            }
                    )
                }
                catch (exception: IllegalStateException) {
                    continuation.resumeWithException(exception)
                }
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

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

    override suspend fun fetchOrderStatus(orderId: Long, authToken: String): VelraLixBarcode {
        return suspendCoroutine { continuation ->
            BarcodeNumberRequest(
                orderId = orderId
            ).run {
                apiService.barcodeNumber(this, authToken)
            }.enqueue(ApiCallback({
                // Unknown display statuses give a null status rather than an error, so the barcode
                // number is still returned.
                val status = when (it.displayStatus.value) {
                    BarcodeNumberResponse.DisplayStatus.REFERENCEABLE -> VelraLixBarcode.BarcodeStatus.Referenceable
                    BarcodeNumberResponse.DisplayStatus.COLLECTABLE -> VelraLixBarcode.BarcodeStatus.Collectable
                    BarcodeNumberResponse.DisplayStatus.EXPIRED -> VelraLixBarcode.BarcodeStatus.Expired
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

    override suspend fun placeOrder(
        pickupServiceStatus: Long,
        paymentType: PaymentMethod,
        inputData: VelraLixCartInputData,
        cartItems: List<VelraLixBasketItem>,
        userAddress: MemberCardView,
        authToken: String
    ): PaymentResult2 {

        // Every throw while building TradeRequest runs inside this block, before enqueue. A
        // missing shop, date, hour, nickname or phone number fails the call without sending
        // anything.
        return suspendCoroutine { continuation ->

            TradeRequest(
                pointDetailId = pickupServiceStatus,
                paymentType = paymentType.code,
                pointCardId = userAddress.address?.pointCardId,
                lawsonAuthCheck = userAddress.address?.let {
                                        // Only the two listed card types map to a code. Any other
                                        // type throws, and a null address leaves the field null.
                                        when(it.type) {
                                        PointCard.PointCardType.LAWSON_1 -> "1"
                                        PointCard.PointCardType.LAWSON_2 -> "2"
                                        else -> throw IllegalStateException()
                }},
                tradeItems = cartItems.map {
                                TradeRequest.TradeItem(
                                    purchasePk = it.productCode,
                                    purchaseCount = it.count,
                                    purchasePrice = it.let {
                                        // Line total after discount. For example, price 300,
                                        // discountAmount 50 and count 2 give (300 - 50) * 2 = 500.
                                        // With discountApplied false the total is 600.
                                        val discountMoney = if (it.discountApplied) it.discountAmount else 0L
                                        (it.price - discountMoney) * it.count
                                    }
                                ) },
                shopCode = inputData.shopCode ?: throw IllegalStateException(),
                shopName = inputData.shopName ?: throw IllegalStateException(),
                pickupDate = "${DateHolder.DateTimeUtils.formatOrNull("yyyyMMdd", inputData.collectDate ?: throw IllegalStateException())
                }${String.format("%02d", inputData.collectHour ?: throw IllegalStateException())}",
                buyerName = userAddress.nickname ?: throw IllegalStateException(),
                buyerTel = inputData.phoneNumber ?: throw IllegalStateException(),
                buyerKana = "${inputData.kanaLastName}　${inputData.kanaFirstName}",
                totalPrice = VelraLixBasketItem.totalPriceAfterDiscount(cartItems)
            ).apply { validate() }.run {
                apiService.requestPayment(this, authToken)
            }.enqueue(ApiCallback({
                continuation.resume(
                    PaymentResult2(
                        url = it.redirectUrl,
                        paymentDate = DateHolder.DateTimeUtils.parseDateTime(it.tradeDate, "yyyyMMddHHmmss", true)
                    )
                )
            }, {
                continuation.resumeWithException(it)
            }, okHttpSingleton))
        }
    }

}
