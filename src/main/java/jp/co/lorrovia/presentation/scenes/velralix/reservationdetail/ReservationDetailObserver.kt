/*
 * Derives what the reservation detail screen shows from three view model values: the reservation
 * history, the reserve detail and the fetch-error flag. One observer class serves two
 * MediatorLiveData outputs, chosen by kind. Kind 0 rebuilds the whole Groupie list of sections,
 * and any other kind recomputes a Boolean saying whether a collectable barcode is available. Each
 * onChanged ignores its argument and reads the current values again, so the result is the same
 * whichever source fired. Nothing is emitted while the inputs a kind needs are still missing.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartAmountBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartAmountUiModel
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartBonusPointBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartBonusPointUiModel
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartNonPointCardBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartNonPointCardUiModel
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningDisplayBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningUiModel
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPaymentMethodBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPickUpStoreUiModel
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixReservedProductBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixReservedProductUiModel
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.utils.DateHolder
import clickcollect.VelraLixBarcode

/**
 * The result is cast without checks, so it must hold List<Group> when kind is 0 and Boolean for
 * any other kind; otherwise readers of the value get the wrong type.
 */
internal class ReservationDetailObserver(
    private val viewModel: VelraLixReservationDetailViewModel,
    private val result: MediatorLiveData<*>,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                // A list is built only once the history is set, and then only after the detail
                // arrives or the fetch fails. With a fetch error the detail may be null, and the
                // sections fall back to dashes and an error message.
                val data = viewModel.reservationHistory.value ?: return
                val detail = viewModel.reserveDetail.value
                val reserveImpossible = viewModel.hasFetchError.value == true
                if (detail == null && !reserveImpossible) return
                (result as MediatorLiveData<List<Group>>).value = listOfNotNull(
                    // ヘッダ
                    Section().apply {
                        // The header goes by first match: isPremium gives the payment error
                        // header, isVerified the red canceled header, and a fetch error the normal
                        // header. Otherwise the detail status picks normal or expired text, so a
                        // history both premium and verified shows the payment error header.
                        when {
                            data.isPremium -> {
                                add(PaymentErrorHeaderItem())
                            }
                            data.isVerified -> {
                                //キャンセル済
                                add(
                                    ReservationDetailHeaderItem(
                                        VelraLixReservationDetailHeaderUiModel(
                                            R.style.HeadlineH3CenterRed,
                                            TextUiModel(R.string.click_and_collect_reservation_detail_header_canceled)
                                        )
                                    )
                                )
                            }
                            reserveImpossible -> {
                                //通常
                                add(
                                    ReservationDetailHeaderItem(
                                        VelraLixReservationDetailHeaderUiModel(
                                            R.style.BodyBasicCenter,
                                            TextUiModel(R.string.click_and_collect_reservation_detail_header)
                                        )
                                    )
                                )
                            }
                            else -> {
                                //通常
                                add(
                                    ReservationDetailHeaderItem(
                                        VelraLixReservationDetailHeaderUiModel(
                                            R.style.BodyBasicCenter,
                                            when {
                                                // The early return guarantees a non-null detail in
                                                // this branch, and only the Expired status switches
                                                // to the expired text.
                                                detail != null && detail.status == VelraLixBarcode.BarcodeStatus.Expired -> {
                                                    TextUiModel(R.string.click_and_collect_reservation_detail_header_expired)
                                                }
                                                else -> {
                                                    TextUiModel(R.string.click_and_collect_reservation_detail_header)
                                                }
                                            }
                                        )
                                    )
                                )
                            }
                        }
                    },
                    // 予約情報
                    Section().apply {
                        // Store name and pickup time appear only when the reservation is neither
                        // verified nor premium. The date, formatted as "yyyy/M/d(E)", and the hour
                        // go as separate arguments to the string resource. A missing description
                        // or creation time gives empty text, as does a null result from
                        // formatOrNull.
                        val store = if (!data.isVerified && !data.isPremium) {
                            VelraLixPickUpStoreUiModel(
                                TextUiModel(data.description ?: ""),
                                data.createdAt?.let { time ->
                                    TextUiModel(
                                        R.string.click_and_collect_reservation_detail_datetime_format,
                                        DateHolder.DateTimeUtils.formatOrNull("yyyy/M/d(E)", time) ?: "",
                                        time.hour
                                    )
                                } ?: TextUiModel("")
                            )
                        } else {
                            VelraLixPickUpStoreUiModel(TextUiModel("-"), TextUiModel("-"))
                        }
                        setHeader(VelraLixReservationDetailSectionItem(TextUiModel(R.string.click_and_collect_reservation_detail_reservation_section)))
                        addAll(
                            listOfNotNull(
                                PickUpStoreItem(store),
                                when {
                                    // The barcode model is picked by first match. A picked model
                                    // is wrapped in a NumberBarcodeItem with the detail, history
                                    // and a reload handler; a null choice leaves only the store
                                    // and number items.
                                    data.isVerified || data.isPremium -> null
                                    // On a fetch error the barcode area shows only the error
                                    // message, with a dash as reference number and no barcode
                                    // digits.
                                    reserveImpossible -> VelraLixReservationDetailBarcodeUiModel(
                                        barcodeVisibility = View.GONE,
                                        beforeCollectableMessageVisibility = View.GONE,
                                        errorMessageVisibility = View.VISIBLE,
                                        referenceNumber = TextUiModel("-"),
                                        barcodeNumber = TextUiModel("")
                                    )
                                    // No barcode item is made without a non-empty barcode number
                                    // and a Referenceable or Collectable status, so the inner when
                                    // only ever meets those two statuses.
                                    detail == null || detail.barcodeNumber.isNullOrEmpty()
                                            || detail.status !in listOf(
                                        VelraLixBarcode.BarcodeStatus.Referenceable,
                                        VelraLixBarcode.BarcodeStatus.Collectable
                                    ) -> null
                                    else -> when (detail.status) {
                                        // Collectable shows the barcode itself and leaves the
                                        // digit text empty; a missing display number becomes a
                                        // dash.
                                        VelraLixBarcode.BarcodeStatus.Collectable -> VelraLixReservationDetailBarcodeUiModel(
                                        barcodeVisibility = View.VISIBLE,
                                        beforeCollectableMessageVisibility = View.GONE,
                                        errorMessageVisibility = View.GONE,
                                        referenceNumber = TextUiModel(detail.displayNumber ?: "-"),
                                            barcodeNumber = TextUiModel("")
                                        )
                                        // Referenceable hides the barcode, shows the
                                        // before-collectable message and prints the barcode number
                                        // in groups of four.
                                        VelraLixBarcode.BarcodeStatus.Referenceable -> VelraLixReservationDetailBarcodeUiModel(
                                        barcodeVisibility = View.GONE,
                                        beforeCollectableMessageVisibility = View.VISIBLE,
                                        errorMessageVisibility = View.GONE,
                                        referenceNumber = TextUiModel(detail.displayNumber ?: "-"),
                                            barcodeNumber = TextUiModel(
                                                detail.barcodeNumber?.flatMapIndexed { index, c ->
                                                    when {
                                                        // A space follows every fourth character: "12345678"
                                                        // gets spaces after indices 3 and 7, giving "1234
                                                        // 5678 ", with a trailing space whenever the length
                                                        // is a multiple of four.
                                                        index > 0 && (index + 1) % 4 == 0 -> listOf(c, ' ')
                                                        else -> listOf(c)
                                                    }
                                                }?.joinToString("") ?: ""
                                            )
                                        )
                                        else -> throw IllegalArgumentException()
                                    }
                                }?.let { uiModel ->
                                    NumberBarcodeItem(
                                        reserveDetail = detail,
                                        history = data,
                                        uiModel = uiModel,
                                        onReloadButtonClicked = ItemClickHandler(this@ReservationDetailObserver.viewModel)
                                    )
                                },
                                ReservationNumberItem(
                                    VelraLixReservationDetailNumberUiModel(
                                        reservationNumber = when {
                                            // Premium and other reservations compute the number
                                            // the same way and differ only in the label resource.
                                            // The source is a dash on a fetch error or a missing
                                            // detail. It is the barcode number when that has any
                                            // digit other than '0', and otherwise cardType or a
                                            // dash. The result is then grouped in fours like the
                                            // barcode.
                                            data.isPremium -> {
                                                TextUiModel(
                                                    R.string.click_and_collect_reservation_detail_inquiry_number,
                                                    when {
                                                        // Example: barcode "00000000" is empty once '0' is
                                                        // removed, so cardType is used; "00120034" keeps
                                                        // "1234" and is shown as "0012 0034 ".
                                                        reserveImpossible || detail == null -> "-"
                                                        (detail.barcodeNumber ?: "").replace("0", "")
                                                            .isNotEmpty() -> detail.barcodeNumber ?: "-"
                                                        else -> data.cardType ?: "-"
                                                    }.flatMapIndexed { index, c ->
                                                        when {
                                                            index > 0 && (index + 1) % 4 == 0 -> listOf(c, ' ')
                                                            else -> listOf(c)
                                                        }
                                                    }.joinToString("")
                                                )
                                            }
                                            else -> {
                                                TextUiModel(
                                                    R.string.click_and_collect_reservation_detail_reservation_number,
                                                    when {
                                                        reserveImpossible || detail == null -> "-"
                                                        (detail.barcodeNumber ?: "").replace("0", "")
                                                            .isNotEmpty() -> detail.barcodeNumber ?: "-"
                                                        else -> data.cardType ?: "-"
                                                    }.flatMapIndexed { index, c ->
                                                        when {
                                                            index > 0 && (index + 1) % 4 == 0 -> listOf(c, ' ')
                                                            else -> listOf(c)
                                                        }
                                                    }.joinToString("")
                                                )
                                            }
                                        },
                                        reservedDate = when {
                                            // Both labels format deletedAt as "yyyy/M/d(E) H:mm".
                                            // Premium reservations call it the payment start date
                                            // and others the reserved date, and a null result from
                                            // formatOrNull gives empty text.
                                            data.isPremium -> {
                                                TextUiModel(
                                                    R.string.click_and_collect_reservation_detail_payment_start_date,
                                                    DateHolder.DateTimeUtils.formatOrNull("yyyy/M/d(E) H:mm", data.deletedAt) ?: ""
                                                )
                                            }
                                            else -> {
                                                TextUiModel(
                                                    R.string.click_and_collect_reservation_detail_reserved_date,
                                                    DateHolder.DateTimeUtils.formatOrNull("yyyy/M/d(E) H:mm", data.deletedAt) ?: ""
                                                )
                                            }
                                        },
                                        canceledDate = when {
                                            // The canceled date is visible only for verified
                                            // reservations and comes from updatedAt; otherwise the
                                            // row is hidden with empty text.
                                            data.isVerified -> {
                                                HideableTextUiModel(
                                                    View.VISIBLE,
                                                    R.string.click_and_collect_reservation_detail_canceled_date,
                                                    DateHolder.DateTimeUtils.formatOrNull("yyyy/M/d(E) H:mm", data.updatedAt) ?: ""
                                                )
                                            }
                                            else -> {
                                                HideableTextUiModel(View.GONE, "")
                                            }
                                        }
                                    )
                                )
                            )
                        )
                    },
                    // 注文品
                    Section().apply {
                        // A missing balance, issuedAt or maxCount counts as 0 in the totals row.
                        val amountUiModel = VelraLixCartAmountUiModel(
                            data.balance ?: 0L,
                            data.issuedAt ?: 0L,
                            data.maxCount ?: 0L
                        )
                        setHeader(VelraLixReservationDetailSectionItem(TextUiModel(R.string.click_and_collect_reservation_detail_item_section)))
                        addAll(
                            (data.entries ?: emptyList()).map {
                                // Each entry maps to one product row. getCode feeds the thumbnail
                                // URL, getLabel the name, getCount the count (0 when null) and
                                // getTimestamp the price argument. The refund tag shows only when
                                // the history isEnabled and the entry isUsable.
                                val part = VelraLixReservedProductUiModel(
                                    thumbnailUrl = it.getCode() ?: "",
                                    refundTagVisibility = (data.isEnabled && it.isUsable).toVisibility(),
                                    productName = it.getLabel() ?: "",
                                    count = TextUiModel(R.string.click_and_collect_reserved_product_count, it.getCount() ?: 0),
                                    price = TextUiModel(R.string.click_and_collect_reserved_product_price_unit, it.getTimestamp())
                                )
                                // The row item takes getUrl as its first argument, or an empty
                                // string when that is null.
                                VelraLixReservedProductBindableItem(
                                    it.getUrl() ?: "",
                                    part
                                )
                            }
                        )
                        // The totals row is added after all product rows, so it is alone in the
                        // section when entries is null or empty.
                        add(VelraLixCartAmountBindableItem(amountUiModel))
                    },
                    // アプリ会員ボーナスポイント
                    if ((data.limit ?: 0L) > 0L && !data.isVerified && !data.isPremium) {
                        // Bonus points appear only for a positive limit on a reservation that is
                        // neither verified nor premium. Otherwise an empty Section fills this
                        // slot; listOfNotNull keeps it, but it shows nothing.
                        Section().apply {
                            val limit = data.limit ?: 0L
                            val bonusPoint = when {
                                // A null or empty cardStatus uses the non-point-card item, with
                                // the limit as its total.
                                data.cardStatus == null || data.cardStatus.isNullOrEmpty() -> VelraLixCartNonPointCardBindableItem(uiModel = VelraLixCartNonPointCardUiModel(totalBonusPoint = limit))
                                else -> {
                                    // "1" maps to PONTA and "2" to D_POINT; any other non-empty
                                    // status throws IllegalStateException out of onChanged, and no
                                    // list is emitted.
                                    val type = when (data.cardStatus) {
                                        "1" -> PointCardType.PONTA
                                        "2" -> PointCardType.D_POINT
                                        else -> throw IllegalStateException()
                                    }
                                    // The title is passed through unchanged as the bonus point
                                    // text.
                                    val info = data.title
                                    val part = VelraLixCartBonusPointUiModel(
                                        totalPoint = limit,
                                        pointCardType = type,
                                        bonusPointText = info
                                    )
                                    VelraLixCartBonusPointBindableItem(part)
                                }
                            }
                            add(bonusPoint)
                        }
                    } else Section(),
                    // 返金情報
                    when {
                        // The refund row appears only when isEnabled; the null it otherwise yields
                        // is dropped by listOfNotNull.
                        !data.isEnabled -> null
                        else -> RefundItem(RefundAmountUiModel(data))
                    },
                    // 支払い方法
                    Section().apply {
                        // The payment method header and item are added only when state is
                        // non-null; otherwise the section stays empty.
                        data.state?.let {
                            setHeader(VelraLixReservationDetailSectionItem(TextUiModel(R.string.click_and_collect_reservation_detail_payment_method_section)))
                            add(VelraLixPaymentMethodBindableItem(VelraLixCartConfirmationPaymentMethodUiModel(it)))
                        }
                    },
                    // お受け取り情報
                    Section().apply {
                        // The recipient section is always present, and null fields become empty
                        // text.
                        setHeader(VelraLixReservationDetailSectionItem(TextUiModel(R.string.click_and_collect_cart_recipient_section)))
                        add(
                            RecipientItem(
                                VelraLixRecipientUiModel(
                                    // The history's branch holds the recipient's kana name, its note the phone number.
                                    name = TextUiModel(data.branch ?: ""),
                                    phoneNumber = TextUiModel(data.note ?: "")
                                )
                            )
                        )
                    },
                    //アルコール券の警告メッセージ
                    if (viewModel.alcoholSellerSign.value != null) {
                        // The alcohol warning row appears whenever alcoholSellerSign holds a
                        // non-null value, and it uses the view model's action listener.
                        VelraLixAlcoholWarningDisplayBindableItem(
                            viewModel.action.listener,
                            VelraLixAlcoholWarningUiModel(R.dimen.alcohol_warning_padding_top_40)
                        )
                    } else null,
                    //キャンセルボタン
                    when {
                        // The cancel button is offered only for reservations that are neither
                        // verified nor premium, and its action works on this observer's view
                        // model.
                        data.isVerified || data.isPremium -> null
                        else -> CancelButtonItem(
                            VelraLixReservationDetailCancelButtonUiModel(data),
                            UtilityCallAction(this@ReservationDetailObserver.viewModel)
                        )
                    }
                )
            }
            else -> {
                // Each early return here leaves the previous Boolean in place: a fetch error, a
                // missing history or a missing detail emits nothing.
                if (viewModel.hasFetchError.value == true) return
                val notCanceled = !(viewModel.reservationHistory.value ?: return).isVerified
                val notPremium = !(viewModel.reservationHistory.value ?: return).isPremium
                // True only when the reservation is neither verified nor premium, the status is
                // Collectable and the barcode number is non-blank; a Referenceable detail, for
                // example, yields false.
                val barcode = viewModel.reserveDetail.value ?: return
                (result as MediatorLiveData<Boolean>).value = notCanceled
                        && notPremium
                        && barcode.status == VelraLixBarcode.BarcodeStatus.Collectable
                        && !barcode.barcodeNumber.isNullOrBlank()
            }
        }
    }
}
