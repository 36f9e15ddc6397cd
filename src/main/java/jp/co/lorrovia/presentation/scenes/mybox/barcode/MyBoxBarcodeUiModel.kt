/*
 * Holds the text and visibility flags that a coupon barcode view binds, and builds them from raw
 * coupon data. The secondary constructor formats the expiry date, takes the spaced barcode number,
 * and maps an optional error to a message and flags through statusOf, then errorMessageOf. Only an
 * ErrorBodyException whose body is a CouponMessageResponse yields a status; any other error, or
 * none, yields null.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import android.view.View
import app.error.ErrorBodyException
import java.util.Date
import jp.co.lorrovia.android.R
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse.MessageStatusResult
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.extensions.formatDate
import jp.co.lorrovia.presentation.view.TextUiModel

data class MyBoxBarcodeUiModel(
    val couponName: String,
    val limitedAt: String,
    val barcodeNumber: String,
    val barcodeVisibility: Int,
    val errorVisibility: Int,
    val errorMessageUiModel: TextUiModel,
    val reloadButtonVisibility: Int,
    val progressVisibility: Int,
) {

    constructor(
        couponName: String,
        limitedAt: Date?,
        barcode: CouponBarcode?,
        error: Throwable?
    ) : this(
        couponName = couponName,
        limitedAt = limitedAt?.let { formatDate("yyyy年M月d日(E) H:mm", it) } ?: "",
        barcodeNumber = barcode?.spacedNumber ?: "",
        barcodeVisibility = if (barcode != null) View.VISIBLE else View.GONE,
        errorVisibility = if (error == null) View.GONE else View.VISIBLE,
        errorMessageUiModel = errorMessageOf(statusOf(error)),
        reloadButtonVisibility = if (statusOf(error) is MessageStatusResult.SuccessStatus) View.VISIBLE else View.GONE,
        progressVisibility = View.GONE,
    )

    companion object {

        private fun errorMessageOf(
            status: CouponMessageResponse.MessageStatusResult?
        ): TextUiModel = status.let {
            // A null status, from no error or a non-coupon error, falls to the system error
            // message, while UnknownStatus gives empty text.
            when (it) {
                is MessageStatusResult.MessageStatus -> TextUiModel(it.message)
                is MessageStatusResult.FailureStatus -> TextUiModel(it.message)
                MessageStatusResult.SuccessStatus -> TextUiModel(R.string.my_box_barcode_error_recoverable)
                MessageStatusResult.UnavailableStatus -> TextUiModel(R.string.my_box_barcode_error_maintenance)
                MessageStatusResult.UnknownStatus -> TextUiModel("")
                else -> TextUiModel(R.string.my_box_barcode_error_system)
            }
        }

        private fun statusOf(error: Throwable?): MessageStatusResult? = error.let {
            when (it) {
                is ErrorBodyException ->
                    when (val body = it.errorBody) {
                        is CouponMessageResponse -> body.toResult()
                        else -> null
                    }

                else -> null
            }
        }
    }
}
