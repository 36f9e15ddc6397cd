/*
 * Implements the cart repository over a local cart data source, and reads the player controls only
 * for a session expiry when a new item is built. Live data and the order draft come straight from
 * the data source. Writes that raise a quantity first go through validateItemLimits, which reads
 * the order draft and the product's store info and throws CartLimitException before anything is
 * stored. Adding a product from a point history item either raises the quantity of an existing
 * cart line, or builds a new line at count zero and saves it at count one. Order input is merged
 * into the stored summary by copy, and isAddable checks whether the cart is ready to submit.
 */
package jp.co.lorrovia.domain.scenes.velralix.cart.model

import androidx.lifecycle.LiveData
import app.velralix.VelraLixCartRepository
import app.valvivik.VelraLixCartDataSource
import app.player.PlayerControls
import clickcollect.PaymentMethod
import clickcollect.PointHistoryItem
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalCount
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalPriceAfterDiscount
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartSelectedGroupInfo

class CartRepositoryImpl @javax.inject.Inject constructor(
    private val local: VelraLixCartDataSource,
    private val reserveLocal: PlayerControls
) : VelraLixCartRepository {
    override val basketItems: LiveData<List<VelraLixBasketItem>>
        get() = local.cartStatusLiveData

    override val cartState: LiveData<VelraLixCartInputData>
        get() = local.cartItemsLiveData

    override fun setCartState(cartInputData: VelraLixCartInputData) {
        local.setCartInfo(cartInputData)
    }

    /**
     * Returns the earliest non-null reserve end among the cart items, or null when the cart is
     * empty or no item has one.
     */
    override suspend fun getPickupTime(): OffsetDateTime? {
        return local.getCartItems()
            .map { it.productReserveEnd }
            .filterNotNull()
            .minOrNull()
    }

    /**
     * Resets and refreshes the data source before deleting all stored items. Unlike resetCart, it
     * writes nothing of the summary back.
     */
    override suspend fun clearCart() {
        with(local) {
            resetCart()
            refreshCart()
            deleteAllCartItems()
        }
    }

    override suspend fun resetCart() {
        with(local) {
            resetCart()
            // The summary is read after the reset. If one remains, only its shop code and shop
            // name are written back, so the chosen shop survives while the other inputs take the
            // constructor defaults.
            getCartSummaryData()?.let {
                setCartInfo(VelraLixCartInputData(it.shopCode, it.shopName))
            }
            deleteAllCartItems()
        }
    }

    override fun setCartSummary(groupInfo: VelraLixCartSelectedGroupInfo) {
        local.setCartSummary(groupInfo)
    }

    override val orderDraft: VelraLixCartSelectedGroupInfo?
        get() = local.getCartSummary()

    override suspend fun getItemCount(): Int {
        return local.getCartItemCount()
    }

    override fun saveOrderInfo(
        phone: String?,
        lastName: String?,
        firstName: String?,
        paymentMethod: PaymentMethod?
    ) {
        // Starts from the stored summary, or from a default input when none exists. Copy keeps
        // every field except the four given ones, and a null argument overwrites the stored value
        // with null.
        val current = local.getCartSummaryData() ?: VelraLixCartInputData()

        local.setCartInfo(
            current.copy(
                phoneNumber = phone,
                kanaLastName = lastName,
                kanaFirstName = firstName,
                paymentType = paymentMethod
            )
        )
    }

    override suspend fun submitOrder(pointDetailItem: PointHistoryItem) {
        // The item's storeName holds the product code, displayName the product name, productName
        // the thumbnail URL and productCode the coupon code.
        val productCode = pointDetailItem.storeName ?: throw IllegalArgumentException()
        // A product already in the cart only has its quantity raised through updateItem, which
        // skips the session lookup and the item construction below.
        val currentItems = local.getCartItemById(productCode)
        if (currentItems != null) {
            updateItem(currentItems)
            return
        }
        // A missing session or expiry aborts with IllegalArgumentException before anything is
        // stored.
        val maxTime = reserveLocal.getSession()?.expiresAt ?: throw IllegalArgumentException()
        val discountApplied = pointDetailItem.isBefore(maxTime)
        val bonusPointApplied = pointDetailItem.isAfter(maxTime)

        // The new line starts at count zero, and addNewItem validates it as one more unit and
        // saves it with count one. Missing amounts default to zero.
        val basketItem = VelraLixBasketItem(
            productCode = pointDetailItem.storeName ?: throw IllegalArgumentException(),
            count = 0,
            productName = pointDetailItem.displayName ?: throw IllegalArgumentException(),
            price = pointDetailItem.pointsUsed ?: 0L,
            thumbnailUrl = pointDetailItem.productName,
            couponCode = pointDetailItem.productCode,
            discountAmount = pointDetailItem.pointsEarned ?: 0L,
            isDiscountApplied = discountApplied,
            bonusPointAmount = pointDetailItem.pointBalance ?: 0L,
            isBonusPointApplied = bonusPointApplied,
            productReserveEnd = pointDetailItem.expiryDate,
            category = pointDetailItem.category
        )

        addNewItem(basketItem)
    }

    override suspend fun addItem(item: VelraLixBasketItem) {
        // Writes a quantity one below the given item's count and runs no limit check.
        local.updateCartItemQuantity(item.productCode, item.count - 1)
    }

    private suspend fun addNewItem(item: VelraLixBasketItem) {
        // Validation sees the item before the increment, so its count plus one equals the quantity
        // saved below.
        validateItemLimits(item)

        val incrementedItem = VelraLixBasketItem(
            productCode = item.productCode,
            count = item.count + 1,
            productName = item.productName,
            price = item.price,
            thumbnailUrl = item.thumbnailUrl,
            couponCode = item.couponCode,
            discountAmount = item.discountAmount,
            isDiscountApplied = item.isDiscountApplied,
            bonusPointAmount = item.bonusPointAmount,
            isBonusPointApplied = item.isBonusPointApplied,
            productReserveEnd = item.productReserveEnd,
            category = item.category
        )

        local.saveCartItem(incrementedItem)
    }

    override suspend fun updateItem(item: VelraLixBasketItem) {
        validateItemLimits(item)

        // Limits are checked for one extra unit before the stored quantity is set to count plus
        // one. If a limit error is thrown, the quantity is left unchanged.
        local.updateCartItemQuantity(item.productCode, item.count + 1)
    }

    override suspend fun removeItem(item: VelraLixBasketItem) {
        local.deleteCartItem(item.productCode)
    }

    private suspend fun validateItemLimits(item: VelraLixBasketItem) {
        // A missing order draft throws IllegalArgumentException and missing store info throws
        // IllegalStateException, both before any limit is checked.
        val submitOrder = orderDraft ?: throw IllegalArgumentException()
        val basketItems = local.getCartItems()

        val cartStorInfo = local.getStoreInfo(item.productCode) ?: throw IllegalStateException()

        // Validate per-item stock limit
        if (cartStorInfo.productMaxCount != 0 &&
            cartStorInfo.productMaxCount < item.count + cartStorInfo.reservedCount + 1
        ) {
            // A maximum of zero turns this check off. Example: max 5, reserved 2 and count 2 give
            // 2+2+1=5, which passes. A count of 3 gives 6, which throws.
            throw CartException.CartLimitException(
                CartException.CartLimitException.LimitErrorType.MaxCountError(
                    productMaxCount = cartStorInfo.productMaxCount,
                    reservedCount = cartStorInfo.reservedCount
                )
            )
        }

        // Validate total cart quantity
        val newTotalCount = basketItems.totalCount() + 1

        // Validate total cart price with promotions applied
        val currentTotalPrice = basketItems.totalPriceAfterDiscount()
        // The discount counts only when it is flagged as applied. Example: a current total of
        // 1000, a price of 300 and an applied discount of 50 give 1250.
        val discount = if (item.isDiscountApplied) item.discountAmount else 0L
        val newTotalPrice = currentTotalPrice + item.price - discount

        // The count check runs before the price check, so when both limits are exceeded only
        // MaxTotalCountError is thrown. Reaching exactly the maximum is allowed.
        if (submitOrder.maxTotalCount < newTotalCount) {
            throw CartException.CartLimitException(
                CartException.CartLimitException.LimitErrorType.MaxTotalCountError(
                    maxTotalCount = submitOrder.maxTotalCount
                )
            )
        }
        if (submitOrder.maxTotalPriceAfterDiscount < newTotalPrice) {
            throw CartException.CartLimitException(
                CartException.CartLimitException.LimitErrorType.MaxTotalPriceAfterDiscountError(
                    maxTotalPriceAfterDiscount = submitOrder.maxTotalPriceAfterDiscount
                )
            )
        }
    }

    // True when the cart has items and every required input field is filled in
    override fun isAddable(
        items: List<VelraLixBasketItem>,
        cartInputData: VelraLixCartInputData
    ): Boolean {
        val totalCount = items.totalCount()

        // An empty string counts as missing, the same as null, for every text field.
        return totalCount > 0
            && !cartInputData.shopCode.isNullOrEmpty()
            && !cartInputData.shopName.isNullOrEmpty()
            && cartInputData.collectDate != null
            && cartInputData.collectHour != null
            && !cartInputData.phoneNumber.isNullOrEmpty()
            && !cartInputData.kanaLastName.isNullOrEmpty()
            && !cartInputData.kanaFirstName.isNullOrEmpty()
            && cartInputData.paymentType != null
    }
}
