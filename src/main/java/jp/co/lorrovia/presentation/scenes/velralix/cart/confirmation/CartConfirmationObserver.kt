package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.graphics.drawable.Drawable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import clickcollect.ItemCategory
import app.clickcollect.stock.VelraLixProductStock
import java.time.OffsetDateTime
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.NoticeBinding2
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholSellerAdminSignBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholUiItemModel
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailUiModel
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailViewModel
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.CardClickHandler
import jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel
import jp.co.lorrovia.presentation.scenes.coupon.detail.CouponDateStatus
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModel
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModelFactory
import jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailUiModel
import jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailViewModel
import jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel
import jp.co.lorrovia.presentation.scenes.home.HomeViewModel
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextColorUiModel
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint
import kotlin.jvm.internal.Ref

// kind selects which source's change is handled; owner and target are the captured objects for that kind
class CartConfirmationObserver(
    val kind: Int,
    val owner: Any?,
    val target: Any?
) : Observer<Any?> {

    /**
     * Shortcut for kind 5. Note the order is target then owner, the reverse of the primary
     * constructor.
     */
    constructor(target: MediatorLiveData<*>, owner: HomeViewModel) : this(5, owner, target)

    /**
     * owner and target must match the types each kind expects; a mismatch throws
     * ClassCastException on the first change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // value is used only by the final branch. The others reread their view model, so any
        // source change rebuilds the whole output.
        when (kind) {
            0 -> {
                val viewModel = owner as VelraLixCartConfirmationViewModel
                val output = target as MediatorLiveData<Any?>
                // Until both basket and summary have values, the output keeps its previous value.
                val items = viewModel.basketItems.value ?: return
                val cartSummary = viewModel.cartSummary.value ?: return
                val isAlcoholIncluded = items.any { it.category == ItemCategory.Alcohol }
                val adminSign = cartSummary.adminSign

                val alcoholSignItems =
                    if (isAlcoholIncluded && adminSign != null) {
                        val headers =
                            viewModel.context.resources.getStringArray(R.array.click_and_collect_alcohol_seller_admin_sign_headers)
                        // zip stops at the shorter list: 3 summary lines with 2 headers gives 2
                        // items.
                        adminSign.getSummaryLines().zip(headers) { summary, header ->
                            VelraLixAlcoholSellerAdminSignBindableItem(
                                VelraLixAlcoholUiItemModel(header, summary)
                            )
                        }
                    } else {
                        emptyList()
                    }

                viewModel.adapter.update(alcoholSignItems)
                // True only when alcohol is in the basket, a sign exists and at least one pair was
                // zipped.
                val hasAlcoholSignItems = alcoholSignItems.isNotEmpty()
                output.value = listOf(
                    VelraLixCartConfirmationInputBindableItem(
                        VelraLixCartConfirmationInputUiModel(cartSummary, hasAlcoholSignItems),
                        viewModel.adapter
                    )
                )
            }
            1 -> {
                val viewModel = owner as VelraLixProductDetailViewModel
                val output = target as MediatorLiveData<Any?>
                // A missing group or stock leaves the output unchanged. A missing image flag
                // counts as an image being available.
                val order = viewModel.orderData.value ?: return
                val productStock = viewModel.productStockData.value ?: return
                // The time is read only when a source changes, so crossing a sale boundary alone
                // does not refresh the output. isExpiredAt is true within the group's reservation
                // window (the sale period).
                val isOnSale = order.isExpiredAt(OffsetDateTime.now())
                val isAlcohol = viewModel.isAlcohol
                val isImageVisible = viewModel.cardNumberValidData.value != false
                val stockDetail = productStock.stockDetail
                val isWithinPeriod = isOnSale && stockDetail != VelraLixProductStock.StockDetail.Undefined
                val isReservable = isWithinPeriod && stockDetail != VelraLixProductStock.StockDetail.None
                // Order matters: being unreservable outranks everything else.
                val reserveButtonUiModel = when {
                    !isReservable -> CardClickHandler.ReserveDisabled
                    else -> CardClickHandler.ReserveEnabled
                }
                // Every stock state except None counts as in stock.
                val isInStock = stockDetail != VelraLixProductStock.StockDetail.None
                // The two models differ only in their first three visibility arguments, which are
                // swapped by whether the product image is available.
                output.value = if (isImageVisible) {
                    VelraLixProductDetailUiModel(
                        0,
                        8,
                        0,
                        isAlcohol.toVisibility(),
                        reserveButtonUiModel,
                        isInStock,
                        if (isInStock) R.drawable.ic_image_stock_status else R.drawable.ic_image_stock_out
                    )
                } else {
                    VelraLixProductDetailUiModel(
                        8,
                        0,
                        8,
                        isAlcohol.toVisibility(),
                        reserveButtonUiModel,
                        isInStock,
                        if (isInStock) R.drawable.ic_image_stock_status else R.drawable.ic_image_stock_out
                    )
                }
            }
            2 -> {
                // The special coupon rows are rebuilt by the view model's own shared observer;
                // the output takes the current rows.
                val viewModel = owner as CouponViewModel
                (target as MediatorLiveData<Any?>).value = viewModel.specialCouponItems.value
            }
            3 -> {
                val viewModel = owner as PointSpecialCouponDetailViewModel
                val output = target as MediatorLiveData<Any?>
                // Only the signed-in account is required; every other source may be null and
                // falls back inside the factory, which joins states by name == note, marks the
                // coupon saved when it is in My Box and colours the header by the barcode.
                val account = viewModel.userData.value ?: return
                output.value = PointSpecialCouponDetailUiModelFactory { viewModel.userData.value }
                    .couponDetailUiModel(
                        viewModel.coupon.value,
                        viewModel.couponStates.value,
                        viewModel.validCouponState.value?.spacedNumber,
                        viewModel.pointInfo.value,
                        viewModel.myBoxItem.value,
                        account
                    )
            }
            4 -> {
                val viewModel = owner as SpecialCouponDetailViewModel
                val output = target as MediatorLiveData<Any?>
                // Only the coupon is required; the view model builds the model from its current
                // coupon, state, state list, My Box item and barcode.
                output.value = viewModel.screenUiModel() ?: return
            }
            5 -> {
                val output = target as MediatorLiveData<Any?>
                val viewModel = owner as HomeViewModel
                // Login state is read from the session each time rather than observed, so it
                // refreshes only when a source fires. The pair is emitted even when homeContents
                // is null.
                val isLoggedIn = viewModel.loginModel.isLoggedIn
                val homeContents = viewModel.homeItems.value
                output.value = Pair(isLoggedIn, homeContents)
            }
            else -> {
                // Any kind other than 0 to 5 lands here, and value must be a Drawable or null. The
                // flag is set after the image is applied, including when value is null.
                val binding = owner as NoticeBinding2
                val progressCanceled = target as Ref.BooleanRef
                binding.image3.setImageDrawable(value as Drawable?)
                progressCanceled.element = true
            }
        }
    }
}
