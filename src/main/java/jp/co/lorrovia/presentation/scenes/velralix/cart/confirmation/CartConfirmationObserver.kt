package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.graphics.drawable.Drawable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import clickcollect.ItemCategory
import velralix.Product
import java.time.OffsetDateTime
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.NoticeBinding2
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholSellerAdminSignBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholUiItemModel
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailUiModel
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailViewModel
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.ReserveButtonUiModel
import jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel
import jp.co.lorrovia.presentation.scenes.coupon.detail.CouponDateStatus
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModel
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel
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
                        adminSign.summaryLines.zip(headers) { summary, header ->
                            VelraLixAlcoholSellerAdminSignBindableItem(
                                VelraLixAlcoholUiItemModel(header, summary)
                            )
                        }
                    } else {
                        emptyList()
                    }

                viewModel.adapter.k(alcoholSignItems)
                // True only when alcohol is in the basket, a sign exists and at least one pair was
                // zipped.
                val hasAlcoholSignItems = alcoholSignItems.isNotEmpty()
                output.value = listOf(
                    CartConfirmationInputItem(
                        CartConfirmationInputUiModel(cartSummary, hasAlcoholSignItems),
                        viewModel.adapter
                    )
                )
            }
            1 -> {
                val viewModel = owner as VelraLixProductDetailViewModel
                val output = target as MediatorLiveData<Any?>
                // A missing schedule, sales period, store status or visibility flag leaves the
                // output unchanged. Missing age verification counts as not verified.
                val salesSchedule = viewModel.salesSchedule.value ?: return
                // The time is read only when a source changes, so crossing a sale boundary alone
                // does not refresh the output.
                val isOnSale = salesSchedule.isOnSaleAt(OffsetDateTime.now())
                val salesPeriod = viewModel.product.value?.salesPeriod ?: return
                val isAlcohol = viewModel.product.value?.category == ItemCategory.Alcohol
                val storeStatus = viewModel.store.value?.status ?: return
                val isStoreOrderable = storeStatus.isOrderable
                val isReservationVisible = viewModel.isReservationVisible.value ?: return
                val isWithinPeriod = isOnSale && salesPeriod == Product.SalesPeriod.Within
                val isReservable = isWithinPeriod && isStoreOrderable
                val isAgeVerified = viewModel.ageVerification.value?.isVerified == true
                val isAgeVerificationValid =
                    viewModel.ageVerification.value?.isValidAt(OffsetDateTime.now()) == true
                // Order matters: being unreservable outranks the age checks, and unverified is
                // reported before expired. Non-alcohol items skip the age checks.
                val reserveButtonUiModel = when {
                    !isReservable -> ReserveButtonUiModel.Unavailable
                    isAlcohol && !isAgeVerified -> ReserveButtonUiModel.AgeUnverified
                    isAlcohol && !isAgeVerificationValid -> ReserveButtonUiModel.AgeVerificationExpired
                    else -> ReserveButtonUiModel.Available
                }
                // Every sales period except After counts as in stock.
                val isInStock = salesPeriod != Product.SalesPeriod.After
                // The two models differ only in their first three visibility arguments, which are
                // swapped by isReservationVisible.
                output.value = if (isReservationVisible) {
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
            2 -> CouponViewModel.onSourceChanged(owner as CouponViewModel, target as MediatorLiveData<Any?>)
            3 -> {
                val viewModel = owner as PointSpecialCouponDetailViewModel
                val output = target as MediatorLiveData<Any?>
                // Only the coupon is required; every other source may be null and falls back
                // below.
                val coupon = viewModel.coupon.value ?: return
                val couponState = viewModel.couponState.value
                // A missing state list counts as empty, and only states for this coupon are kept.
                val stateList = (viewModel.couponStates.value ?: emptyList())
                    .filter { it.couponId == coupon.couponId }
                val isSaved = viewModel.savedItem.value != null
                val barcode = viewModel.barcode.value
                // With no member the type is NONE, which keeps the circle Unselectable.
                val pointCardType = viewModel.member.value?.pointCardType ?: PointCardType.NONE
                val pointBalance = viewModel.pointBalance.value
                val pointSpecialCouponUiModel =
                    PointSpecialCouponUiModel(coupon, stateList, isSaved, pointBalance, pointCardType, false)
                val remainingPointUiModel = RemainingPointUiModel(pointBalance, pointCardType)
                val dateStatus = CouponDateStatus.from(coupon, couponState)
                // Time-specified coupons show the hour and minute; all others show the date only.
                val expirationDateUiModel = if (dateStatus is CouponDateStatus.TimeSpecified) {
                    ExpirationDateUiModel(dateStatus, "yyyy\u5e74M\u6708d\u65e5(E) H:mm")
                } else {
                    ExpirationDateUiModel(dateStatus, "yyyy\u5e74M\u6708d\u65e5(E)")
                }
                val takeOutOnlyUiModel =
                    HideableTextUiModel(coupon.isTakeOutOnly.toVisibility(), R.string.coupon_detail_take_out_only)
                val descriptionUiModel = HideableTextUiModel(coupon.description ?: "")
                val notesUiModel = HideableTextUiModel(coupon.notes ?: "")
                // The issued state takes precedence over saved.
                val myBoxIcon = if (couponState?.isIssued == true) {
                    R.drawable.ic_common_mybox_issued
                } else if (isSaved) {
                    R.drawable.ic_common_mybox_saved
                } else {
                    R.drawable.ic_common_mybox_save
                }
                // A barcode switches the header colour and hides the exchange controls.
                val headerColor = if (barcode != null) R.color.lawsonRed else R.color.lawsonBlue
                val exchangeVisibility = (barcode == null).toVisibility()
                val canExchange = pointBalance != null && pointBalance.canExchange(coupon)
                val pointTextColor = TextColorUiModel(
                    if (pointBalance != null && pointBalance.canExchange(coupon)) R.color.lawsonBlue else R.color.grayScale300
                )
                // An exchangeable coupon on a card other than PONTA or D_POINT still stays
                // Unselectable.
                var circlePointType = LDICirclePoint.PointType.Unselectable
                if (pointBalance != null && pointBalance.canExchange(coupon)) {
                    if (pointCardType == PointCardType.PONTA) {
                        circlePointType = LDICirclePoint.PointType.Ponta
                    } else if (pointCardType == PointCardType.D_POINT) {
                        circlePointType = LDICirclePoint.PointType.DPoint
                    }
                }
                // Without a barcode exactly one of unsaved or saved is visible; with one, both are
                // hidden.
                val unsavedVisibility = ((barcode == null) and !isSaved).toVisibility()
                val savedVisibility = ((barcode == null) and isSaved).toVisibility()
                // Empty when there is no barcode; barcodeVisibility hides the field then.
                val barcodeNumber = barcode?.number ?: ""
                val barcodeVisibility = (barcode != null).toVisibility()
                output.value = PointSpecialCouponDetailUiModel(
                    pointSpecialCouponUiModel,
                    remainingPointUiModel,
                    expirationDateUiModel,
                    takeOutOnlyUiModel,
                    descriptionUiModel,
                    notesUiModel,
                    myBoxIcon,
                    headerColor,
                    exchangeVisibility,
                    canExchange,
                    pointTextColor,
                    circlePointType,
                    unsavedVisibility,
                    savedVisibility,
                    barcodeNumber,
                    barcodeVisibility
                )
            }
            4 -> {
                val viewModel = owner as SpecialCouponDetailViewModel
                val output = target as MediatorLiveData<Any?>
                // Only the coupon is required; the other values pass through as they are, possibly
                // null.
                val coupon = viewModel.coupon.value ?: return
                val couponState = viewModel.couponState.value
                val stateList = (viewModel.couponStates.value ?: emptyList())
                    .filter { it.couponId == coupon.couponId }
                val isSaved = viewModel.savedItem.value != null
                val barcode = viewModel.barcode.value
                output.value = SpecialCouponDetailUiModel(coupon, isSaved, couponState, stateList, barcode)
            }
            5 -> {
                val output = target as MediatorLiveData<Any?>
                val viewModel = owner as HomeViewModel
                // Login state is read from the session each time rather than observed, so it
                // refreshes only when a source fires. The pair is emitted even when homeContents
                // is null.
                val isLoggedIn = viewModel.session.isLoggedIn()
                val homeContents = viewModel.homeContents.value
                output.value = Pair(isLoggedIn, homeContents)
            }
            else -> {
                // Any kind other than 0 to 5 lands here, and value must be a Drawable or null. The
                // flag is set after the image is applied, including when value is null.
                val binding = owner as NoticeBinding2
                val progressCanceled = target as Ref.BooleanRef
                binding.image.setImageDrawable(value as Drawable?)
                progressCanceled.element = true
            }
        }
    }
}
