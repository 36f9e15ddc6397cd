/*
 * Turns a scanned QR code into a payment confirmation and then a payment, and reports the outcomes
 * to the screen through one-shot LiveEvent channels. readQrCode sends the code, the user status
 * code and the coupon display flag on the IO dispatcher, and finishReadQrCode then forwards a URL,
 * raises an error code, or stores the result and asks for confirmation. qrPay depends on that
 * stored result: it reuses its process number, one-time code and coupon id, and finishQrPay maps
 * the payment response to settlementEvent. Both finish methods pass token problems to MagiHelper
 * listeners that request a forced logout or a retry of the same API, and reset RetryHelper once a
 * final outcome is reached.
 */
package jp.bravovel.calbeza.ui.home

import android.content.DialogInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.model.QrPayModel
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.data.model.ReadQrCodeModel
import jp.bravovel.calbeza.data.repository.QrPayRepository
import jp.bravovel.calbeza.data.repository.ReadQrCodeRepository
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.request.QrPayRequest
import jp.bravovel.calbeza.data.source.remote.api.request.ReadQrCodeRequest
import jp.bravovel.calbeza.data.source.remote.api.response.CalbeZaInfoInquiryResponse
import jp.bravovel.calbeza.data.source.remote.api.response.ReadQrCodeResponse
import jp.bravovel.calbeza.di.LiveEvent
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.AuthInfoComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty
import jp.bravovel.calbeza.util.extension.requestParameterToString
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.CalbeZaAppDialogTarget

/**
 * Holds no view references; every result leaves through the LiveEvent fields, so the observer
 * decides how each outcome is shown.
 */
class ReadQrCodeViewModel(
    private val readQrCodeRepository: ReadQrCodeRepository,
    private val qrPayRepository: QrPayRepository
) : ViewModel(), CalbeZaAppDialogTarget {

    /**
     * payment is null when the amount is fixed by the code, and a string amount when the user is
     * shown a value to confirm; the coupon fields are copied from the read result's coupon info.
     */
    data class ConfirmDialogInfo(
        val storeName: String?,
        val payment: String?,
        val logicalCouponId: String?,
        val setCouponMsg: String?,
        val setCouponMsgColor: String?
    )

    /**
     * clickedButton is the `which` value that DialogInterface passes to the click callback.
     */
    data class CalbeZaAppDialogButtonInfo(
        val clickedButton: Int,
        val url: String
    )

    /**
     * Set only by a read that passed validation, had no URL and reported success; failed reads
     * return before the assignment, so qrPay still sees the last successful read.
     */
    private var readQrCodeInfo: ReadQrCodeModel? = null

    /**
     * Carries 1 for transport or HTTP failures of the read and 11 when the read succeeded but its
     * results flag is false.
     */
    val showErrorEvent = LiveEvent<Int>()
    val showConfirmDialogEvent = LiveEvent<ConfirmDialogInfo>()
    /**
     * A null value means the payment failed with no message to show.
     */
    val settlementEvent = LiveEvent<QrSettlementInfoModel?>()
    /**
     * Names the API to repeat after a token refresh; a successful read emits null.
     */
    val retryInfoEvent = LiveEvent<RetryHelper.APIType?>()
    val showQrReadDialogEvent = LiveEvent<Boolean>()
    val isNeedForceLogoutEvent = LiveEvent<Boolean>()
    val receiveUrlEvent = LiveEvent<String>()
    val doNotQrPayEvent = LiveEvent<Unit>()
    val clearSetCouponEvent = LiveEvent<CalbeZaInfoInquiryModel.CouponSetItem>()
    val calbeZaAppDialogButtonClickEvent = LiveEvent<CalbeZaAppDialogButtonInfo>()

    /**
     * Does nothing when coupons are not shown. Otherwise, stored coupon data is kept only when the
     * server reports success and the ids match, with null on either side treated as empty (stored
     * "A", received "A" keeps it; received "B", or a failed result with matching ids, clears it).
     * Clearing removes the pay code and logical coupon id and emits an item whose status is
     * NO_COUPON.
     */
    private fun clearLogicalCouponInfoIfNeed(couponInfoIf: ReadQrCodeResponse.CouponInfoIf) {
        val homeComponent = HomeComponent()
        if (!homeComponent.shouldShowCoupon()) {
            return
        }
        if (couponInfoIf.isResultsSuccess) {
            val appStoredLogicalCouponId = homeComponent.getLogicalCouponId() ?: ""
            val receivedLogicalCouponId = couponInfoIf.logicalCid ?: ""
            if (appStoredLogicalCouponId == receivedLogicalCouponId) {
                return
            }
        }
        homeComponent.clearPayCode()
        homeComponent.clearLogicalCouponId()
        clearSetCouponEvent.call(
            CalbeZaInfoInquiryModel.CouponSetItem(
                null, null, null, null, null, null,
                CalbeZaInfoInquiryResponse.CouponSetIf.Companion.CouponSetStatus.NO_COUPON
            )
        )
    }

    /**
     * Runs both cancellations in one coroutine and returns its Job; it cancels a read and a
     * payment alike, whichever is running.
     */
    fun cancelFetch() = viewModelScope.launch {
        readQrCodeRepository.cancelReadQrCode()
        qrPayRepository.cancelQrPay()
    }

    private fun finishQrPay(readQrCodeResult: QrPayModel) {
        AppLogger.d("start finishQrPay method.")

        // A failed HTTP response closes the read dialog, reports a settlement failure without a
        // message and resets the retry state.
        if (!readQrCodeResult.magiItem.isHttpResponseSuccess) {
            showQrReadDialogEvent.call(false)
            settlementEvent.call(null)
            RetryHelper.resetRetry()
            return
        }

        // When validation fails, the listener may already have requested a logout or a QR_PAY
        // retry; RetryHelper is left as it is on this path.
        if (!MagiHelper.validateErrorFromMagiItemResponse(
                readQrCodeResult.magiItem,
                object : MagiHelper.OnMagiErrorListener {
                    override fun onForceLogout() {
                        isNeedForceLogoutEvent.call(true)
                    }

                    override fun onRefreshToken() {
                        retryInfoEvent.call(RetryHelper.APIType.QR_PAY)
                    }
                })) {
            return
        }

        RetryHelper.resetRetry()

        // The HTTP result code and the result code are checked separately but handled the same
        // way: the server's error message if there is one, otherwise null.
        if (!readQrCodeResult.isResultHttpResCdSuccess) {
            if (!readQrCodeResult.payErrMsg.isNullOrEmpty()) {
                settlementEvent.call(
                    QrSettlementInfoModel(
                        payErrMsg = readQrCodeResult.payErrMsg
                    )
                )
            } else {
                settlementEvent.call(null)
            }
            return
        }

        if (!readQrCodeResult.isResultResultCdSuccess) {
            if (!readQrCodeResult.payErrMsg.isNullOrEmpty()) {
                settlementEvent.call(
                    QrSettlementInfoModel(
                        payErrMsg = readQrCodeResult.payErrMsg
                    )
                )
            } else {
                settlementEvent.call(null)
            }
            return
        }

        // Built only when both result codes report success; payErrMsg is still copied through.
        val qrSettlementInfoModel =
            QrSettlementInfoModel(
                payErrMsg = readQrCodeResult.payErrMsg,
                procDtime = readQrCodeResult.payDtime,
                voucherNo = readQrCodeResult.voucherNo,
                merchantId = readQrCodeResult.merchantId,
                merchantName = readQrCodeResult.merchantName,
                storeId = readQrCodeResult.storeId,
                storeName = readQrCodeResult.storeName,
                payAmt = readQrCodeResult.payAmt,
                dscntAmt = readQrCodeResult.dscntAmt,
                cpnId = readQrCodeResult.cpnId,
                cpnErrCd = readQrCodeResult.cpnErrCd,
                cpnApplyErrMsg = readQrCodeResult.cpnApplyErrMsg,
                paymntAmt = readQrCodeResult.paymntAmt,
                inqTo = readQrCodeResult.inqTo,
                tranId = readQrCodeResult.tranId
            )
        settlementEvent.call(qrSettlementInfoModel)
    }

    private fun finishReadQrCode(readQrCodeResult: ReadQrCodeModel) {
        AppLogger.d("start finishReadQrCode method.")

        // A missing magiItem skips both the HTTP check and the token validation, and processing
        // continues as if they had passed.
        readQrCodeResult.magiItem?.let {
            if (!it.isHttpResponseSuccess) {
                showQrReadDialogEvent.call(false)
                showErrorEvent.call(1)
                RetryHelper.resetRetry()
                return
            }

            // On a failed validation the listener asks either for a logout or for a QR_READ retry,
            // and the method stops without storing the result.
            if (!MagiHelper.validateErrorFromMagiItemResponse(it, object : MagiHelper.OnMagiErrorListener {
                override fun onForceLogout() {
                    isNeedForceLogoutEvent.call(true)
                }

                override fun onRefreshToken() {
                    retryInfoEvent.call(RetryHelper.APIType.QR_READ)
                }
            })) {
                return
            }
        }

        RetryHelper.resetRetry()
        // Tells the observer that no retry is pending once the read has passed validation.
        retryInfoEvent.call(null)

        // A URL is forwarded before the success flag is checked, so a response with a URL opens it
        // even when its results flag is false.
        if (readQrCodeResult.url.isNotNullOrEmpty()) {
            receiveUrlEvent.call(readQrCodeResult.url)
            return
        } else if (!readQrCodeResult.resultsSuccess) {
            showErrorEvent.call(11)
            return
        }
        // Stored before the coupon check so that qrPay can reuse the process number, one-time code
        // and coupon id.
        readQrCodeInfo = readQrCodeResult
        // クーポン関連保存情報のクリア判定
        readQrCodeInfo?.couponInfoif?.let {
            clearLogicalCouponInfoIfNeed(couponInfoIf = it)
        }
        // 楽天ペイ用QRコードの判定
        readQrCodeResult.rakutenif?.let {
            // Rakuten codes: a static total with a static pay amount shows no amount, a static
            // total with a variable pay amount shows payAmt, and a non-static total shows the
            // Rakuten totalAmount.
            if (readQrCodeResult.isStaticTotalAmount) {
                if (readQrCodeResult.isStaticPayAmount) {
                    showConfirmDialogEvent.call(ConfirmDialogInfo(readQrCodeResult.storeName, null,
                        readQrCodeResult.couponInfoif?.logicalCid, readQrCodeResult.couponInfoif?.setCouponMsg,
                        readQrCodeResult.couponInfoif?.setCouponMsgColor))
                } else {
                    showConfirmDialogEvent.call(ConfirmDialogInfo(readQrCodeResult.storeName,
                        readQrCodeResult.payAmt.toString(),
                    readQrCodeResult.couponInfoif?.logicalCid, readQrCodeResult.couponInfoif?.setCouponMsg,
                        readQrCodeResult.couponInfoif?.setCouponMsgColor))
                }
            } else {
                showConfirmDialogEvent.call(ConfirmDialogInfo(readQrCodeResult.storeName,
                    it.totalAmount.toString(), readQrCodeResult.couponInfoif?.logicalCid,
                    readQrCodeResult.couponInfoif?.setCouponMsg, readQrCodeResult.couponInfoif?.setCouponMsgColor))
            }
        } ?: run {
            // Other codes show no amount when the pay amount is static and payAmt otherwise.
            if (readQrCodeResult.isStaticPayAmount) {
                showConfirmDialogEvent.call(ConfirmDialogInfo(readQrCodeResult.storeName, null,
                    readQrCodeResult.couponInfoif?.logicalCid, readQrCodeResult.couponInfoif?.setCouponMsg,
                    readQrCodeResult.couponInfoif?.setCouponMsgColor))
            } else {
                showConfirmDialogEvent.call(ConfirmDialogInfo(readQrCodeResult.storeName,
                    readQrCodeResult.payAmt.toString(), readQrCodeResult.couponInfoif?.logicalCid,
                    readQrCodeResult.couponInfoif?.setCouponMsg, readQrCodeResult.couponInfoif?.setCouponMsgColor))
            }
        }
    }

    /**
     * payAmt is sent as given; the rest of the request comes from the stored read result and the
     * current user and auth info.
     */
    fun qrPay(payAmt: String) {
        AppLogger.d("qrPay procNo_" + this.readQrCodeInfo?.procNo)
        AppLogger.d("qrPay oneTimeCode_" + this.readQrCodeInfo?.oneTimeCode)
        AppLogger.d("qrPay payAmt_$payAmt")
        AppLogger.d("qrPay userStatusCode_" + CalbeZaInfoInquiryComponent().loadUserStatusCode())
        AppLogger.d("qrPay partnerId_" + AuthInfoComponent.loadAuthID())
        AppLogger.d("qrPay logicalCid_" + this.readQrCodeInfo?.couponInfoif?.logicalCid)

        // An invalid token forces a logout before any request is built.
        if (MagiHelper.isInvalidToken()) {
            isNeedForceLogoutEvent.call(true)
            return
        } else {
            // With no stored read result the call returns without emitting any event.
            val readQrCodeResult = this.readQrCodeInfo ?: return
            // The payment goes ahead when at least one of the two identifiers is present; a
            // missing one is sent as an empty string.
            if (readQrCodeResult.procNo == null && readQrCodeResult.oneTimeCode == null) {
                doNotQrPayEvent.call(Unit)
                return
            }

            viewModelScope.launch {
                kotlin.runCatching {
                    withContext(Dispatchers.IO) {

                        val request = QrPayRequest(
                            procNo = readQrCodeResult.procNo ?: "",
                            onetmQrCd = readQrCodeResult.oneTimeCode ?: "",
                            payAmt = payAmt,
                            userStatusCode = CalbeZaInfoInquiryComponent().loadUserStatusCode(),
                            AuthInfoComponent.loadAuthID(),
                            logicalCid = if (readQrCodeResult.couponInfoif?.isApplyCoupon() == true) {
                                readQrCodeResult.couponInfoif?.logicalCid
                            } else {
                                null
                            }
                        )

                        return@withContext qrPayRepository.qrPay(true, request)
                    }
                }.onSuccess {
                    AppLogger.d("finish qrPay api." + it)
                    finishQrPay(readQrCodeResult = it)
                }.onFailure {
                    // The exception message decides between a forced logout and a plain settlement
                    // failure; only the second branch resets RetryHelper.
                    if (ApiHelper.shouldLogoutForApiStatus(it.localizedMessage)) {
                        isNeedForceLogoutEvent.call(true)
                    } else {
                        AppLogger.d("Throwable qrPay method$it")
                        settlementEvent.call(null)
                        RetryHelper.resetRetry()
                    }
                }
            }
        }
    }

    /**
     * Mirrors qrPay: a token check, then one request on IO whose result or failure is mapped to
     * events.
     */
    fun readQrCode(qrCode: String) {
        AppLogger.d("readQrCode qrCode_$qrCode")
        AppLogger.d("readQrCode userStatusCode_" + CalbeZaInfoInquiryComponent().loadUserStatusCode())
        AppLogger.d("readQrCode getPaySdkLogicalCouponFlg_" + HomeComponent().shouldShowCoupon().requestParameterToString())

        if (MagiHelper.isInvalidToken()) {
            isNeedForceLogoutEvent.call(true)
            return
        } else {
            viewModelScope.launch {
                kotlin.runCatching {
                    // The read dialog opens inside runCatching, so every later branch closes it
                    // except the forced-logout one, which emits no close event.
                    showQrReadDialogEvent.call(true)
                    withContext(Dispatchers.IO) {
                        return@withContext readQrCodeRepository.readQrCode(
                            true, ReadQrCodeRequest(
                                qrCd = qrCode,
                                userStatusCode = CalbeZaInfoInquiryComponent().loadUserStatusCode(),
                                getPaySdkLogicalCouponFlg = HomeComponent().shouldShowCoupon().requestParameterToString()
                            )
                        )
                }
                }.onSuccess {
                    AppLogger.d("qr read api result" + it)
                    // The dialog closes before the result is examined; finishReadQrCode closes it
                    // again on an HTTP failure.
                    showQrReadDialogEvent.call(false)
                    finishReadQrCode(readQrCodeResult = it)
                }.onFailure {
                    AppLogger.d("Throwable readQrCode method$it")
                    if (ApiHelper.shouldLogoutForApiStatus(it.localizedMessage)) {
                        isNeedForceLogoutEvent.call(true)
                    } else {
                        showQrReadDialogEvent.call(false)
                        // Transport failures use the same error code 1 as an HTTP failure in
                        // finishReadQrCode.
                        showErrorEvent.call(1)
                        RetryHelper.resetRetry()
                    }
                }
            }
        }
    }

    /**
     * Builds a listener for one URL; the button index chosen in the dialog is forwarded together
     * with that URL.
     */
    fun calbeZaAppDialogButtonClickListener(url: String): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, which ->
            calbeZaAppDialogButtonClickEvent.call(CalbeZaAppDialogButtonInfo(which, url))
        }
    }

    // ResultClickListener type 0: the same as the listener above, with the url as its argument.
    override fun onCalbeZaAppDialogButtonClick(url: String, dialog: DialogInterface?, which: Int) {
        calbeZaAppDialogButtonClickEvent.call(CalbeZaAppDialogButtonInfo(which, url))
    }

    /**
     * Pairs a QR code string with a payment amount string.
     */
    data class RetryData(
        val qrcode: String,
        val payment: String
    )

    companion object {
        const val SUCCESS = 0
    }
}
