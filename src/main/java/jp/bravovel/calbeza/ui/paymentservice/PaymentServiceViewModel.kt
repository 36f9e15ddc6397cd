/*
 * Runs a two-step QR payment: readQrCode sends the scanned code to ReadQrCodeRepository, and
 * finishReadQrCode checks the MAGI item and the result before storing it in readQrCodeInfo and
 * raising the confirm dialog. pay then builds a QrPayRequest from that stored result, and
 * finishQrPay turns the response into a settlementEvent value, where null means failure.
 * setPaymentServiceModel should be called first, since both requests read userStatusCode from that
 * model. Around each request the shared SchemePaymentInfoCacheHelper status is set to a running
 * value and then back to NO_COMMUNICATING. The progress dialog is shown before each request and
 * hidden after it.
 */
package jp.bravovel.calbeza.ui.paymentservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.model.PaymentServiceModel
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
import jp.bravovel.calbeza.util.component.AuthInfoComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.requestParameterToString
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.SchemePaymentInfoCacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State persists between the read and pay steps, and both repositories are called only from
 * viewModelScope coroutines, with the network work moved to Dispatchers.IO.
 */
class PaymentServiceViewModel(
        private val readQrCodeRepository: ReadQrCodeRepository
        , private val qrPayRepository: QrPayRepository) : ViewModel() {
    /**
     * パラメータ情報
     */
    private var paymentServiceModel: PaymentServiceModel? = null
    /**
     * QR読み取り結果
     */
    private var readQrCodeInfo: ReadQrCodeModel? = null

    /**
     * QR APIエラーイベント
     */
    val showErrorEvent = LiveEvent<Int>()

    /**
     * 確定確認ダイアログ発動イベント
     */
    val showConfirmDialogEvent = LiveEvent<ConfirmDialogInfo>()

    /**
     * 決済情報セットイベント
     */
    val settlementEvent = LiveEvent<QrSettlementInfoModel?>()

    /**
     * リトライ情報通知イベント
     */
    val retryInfoEvent = LiveEvent<RetryHelper.APIType?>()

    /**
     * 画面制御イベント
     */
    val showProgressDialogEvent = LiveEvent<Boolean>()

    /**
     * 強制ログアウトイベント
     */
    val isNeedForceLogoutEvent = LiveEvent<Boolean>()

    /**
     * クーポン設定情報解除イベント
     * 同じクーポンを異なるQRコードで読み取った場合は、クーポンを継続して使用するが、
     * 異なるクーポンの場合や、クーポンが存在しないQRコードだった場合はクーポンの設定を解除する
     */
    val clearSetCouponEvent = LiveEvent<CalbeZaInfoInquiryModel.CouponSetItem>()

    /**
     * パラメータ情報セットアップ
     * @param model パラメータ情報
     */
    fun setPaymentServiceModel(model: PaymentServiceModel?) {
        // Null is accepted, and later requests then send an empty status code.
        paymentServiceModel = model
    }

    /**
     * QR読み取り起動
     * @param qrCode QRコード
     */
    fun readQrCode(qrCode: String) {
        AppLogger.d("readQrCode $qrCode")
        // MAGIトークン期限切れ
        if (MagiHelper.isInvalidToken()) {
            // 強制ログアウト発動
            isNeedForceLogoutEvent.call(true)
            // Returning here, before the coroutine starts, means no progress dialog is shown and
            // the status is not changed when the token is already invalid.
            return
        }

        viewModelScope.launch {
            // Only exceptions from the request block are caught; an exception thrown inside
            // finishReadQrCode in onSuccess is not turned into an error event.
            runCatching {
                showProgressDialogEvent.call(true)
                // The running status is set before the IO call so other code can see a read is in
                // progress; either outcome returns it to NO_COMMUNICATING.
                SchemePaymentInfoCacheHelper.setApiCommunicationStatus(SchemePaymentInfoCacheHelper.ApiCommunicationStatus.READ_QR_RUNNING)
                // A missing model sends an empty status code rather than skipping the request.
                val statusCode = paymentServiceModel?.userStatusCode ?: ""
                // The repository call runs on the IO dispatcher, and the result comes back to the
                // viewModelScope dispatcher, so the LiveEvent calls after it are not made from the
                // IO thread.
                withContext(Dispatchers.IO) {
                    readQrCodeRepository.readQrCode(true, ReadQrCodeRequest(
                            qrCode, statusCode, HomeComponent().shouldShowCoupon().requestParameterToString()))
                }
            }.onSuccess {
                AppLogger.d("result")
                SchemePaymentInfoCacheHelper.setApiCommunicationStatus(SchemePaymentInfoCacheHelper.ApiCommunicationStatus.NO_COMMUNICATING)
                showProgressDialogEvent.call(false)
                // Result handling starts only after the status is reset and the dialog is hidden,
                // so a confirm or error event is never shown over the progress dialog.
                finishReadQrCode(it)
            }.onFailure {
                AppLogger.d("Throwable readQrCode method $it")
                SchemePaymentInfoCacheHelper.setApiCommunicationStatus(SchemePaymentInfoCacheHelper.ApiCommunicationStatus.NO_COMMUNICATING)
                showProgressDialogEvent.call(false)
                // The exception's localizedMessage decides between a forced logout and error code
                // 1, and only the error branch resets the retry state.
                if (ApiHelper.shouldLogoutForApiStatus(it.localizedMessage)) {
                    isNeedForceLogoutEvent.call(true)
                } else {
                    showErrorEvent.call(1)
                    RetryHelper.resetRetry()
                }
            }
        }
    }

    /**
     * QR読み取り結果通知
     * @param readQrCodeModel QR読み取り結果
     */
    private fun finishReadQrCode(readQrCodeModel: ReadQrCodeModel) {
        // MAGI結果確認
        readQrCodeModel.magiItem?.let { magi ->
            if (magi.isHttpResponseSuccess == false) {
                // This path does not return: after error 1, the same MAGI item still goes through
                // validation below.
                showErrorEvent.call(1)
                RetryHelper.resetRetry()
            }
            // onRefreshToken reports QR_READ so the screen knows it is the read that should be
            // retried after the token refresh.
            val listener = object : MagiHelper.OnMagiErrorListener {
                override fun onForceLogout() {
                    // 強制ログアウト発動
                    isNeedForceLogoutEvent.call(true)
                }
                override fun onRefreshToken() {
                    // リトライ情報通知
                    retryInfoEvent.call(RetryHelper.APIType.QR_READ)
                }
            }
            // リトライ判定
            if (!MagiHelper.validateErrorFromMagiItemResponse(magi, listener)) {
                // When validation fails, processing stops: readQrCodeInfo keeps its old value and
                // the retry state is not reset, so a token-refresh retry can follow.
                return
            }
        }

        // MAGIトークンエラーからのリトライではない場合
        RetryHelper.resetRetry()
        // リトライ情報終了
        retryInfoEvent.call(null)

        // For example, resultsSuccess == false gives error 11, while a null resultsSuccess falls
        // through to the url check, where a non-null url also gives error 11.
        if (readQrCodeModel.resultsSuccess == false) {
            showErrorEvent.call(11)
        } else {
            if (readQrCodeModel.url != null) {
                showErrorEvent.call(11)
            } else {
                // コールバックURL保持
                readQrCodeModel.callBackUrl?.let { callBackUrl ->
                    SchemePaymentInfoCacheHelper.setCallBack(callBackUrl)
                }
                // QRコード読み取り結果保持
                readQrCodeInfo = readQrCodeModel
                // クーポン設定情報判定
                readQrCodeModel.couponInfoif?.let { item ->
                    // クーポンロジック
                    clearLogicalCouponInfoIfNeed(item)
                }
                // A null payAmt stays null after the safe call, so the dialog receives no amount.
                showConfirm(readQrCodeModel.storeName, readQrCodeModel.payAmt?.toString(),
                        readQrCodeModel.isStaticPayAmount, readQrCodeModel.couponInfoif)
            }
        }
    }

    private fun showConfirm(storeName: String?, payAmt: String?, isStaticPayAmount: Boolean,
                            couponInfoIf: ReadQrCodeResponse.CouponInfoIf?) {
        AppLogger.d("showConfirm")

        // isStaticPayAmount is a non-null Boolean, so exactly one branch fires: static codes pass
        // a null payment and dynamic codes pass the amount that was read.
        if (isStaticPayAmount == true) {
            // 静的・金額入力時
            showConfirmDialogEvent.call(ConfirmDialogInfo(storeName, null, couponInfoIf?.logicalCid,
                    couponInfoIf?.setCouponMsg, couponInfoIf?.setCouponMsgColor))
        } else if (isStaticPayAmount == false) {
            // 動的
            showConfirmDialogEvent.call(ConfirmDialogInfo(storeName, payAmt, couponInfoIf?.logicalCid,
                    couponInfoIf?.setCouponMsg, couponInfoIf?.setCouponMsgColor))
        }
    }

    /**
     * paymentServiceModelを渡す
     */
    fun loadPaymentServiceModel(): PaymentServiceModel? = paymentServiceModel

    /**
     * QR決済開始
     */
    fun pay(payAmt: String) {
        AppLogger.d("pay payAmt value$payAmt")
        // MAGIトークン期限切れ
        if (MagiHelper.isInvalidToken()) {
            // 強制ログアウト発動
            isNeedForceLogoutEvent.call(true)
            return
        }

        // QR読み取り結果が無い場合は通信異常終了処理
        readQrCodeInfo?.let { code ->
            if (code.procNo == null && code.oneTimeCode == null) {
                // A stored result with neither procNo nor oneTimeCode returns silently: no event
                // fires and the status is not touched.
                return
            }
            viewModelScope.launch {
                runCatching {
                    showProgressDialogEvent.call(true)
                    SchemePaymentInfoCacheHelper.setApiCommunicationStatus(SchemePaymentInfoCacheHelper.ApiCommunicationStatus.QR_PAY_RUNNING)
                    val status = paymentServiceModel?.userStatusCode ?: ""
                    withContext(Dispatchers.IO) {
                        // A missing procNo or oneTimeCode is sent as an empty string, and the
                        // coupon id is sent only when isApplyCoupon() returns true; otherwise the
                        // last argument is null.
                        qrPayRepository.qrPay(true, QrPayRequest(code.procNo ?: "",
                                code.oneTimeCode ?: "",
                                payAmt, status, AuthInfoComponent.loadAuthID(),
                                if (code.couponInfoif?.isApplyCoupon() == true) code.couponInfoif?.logicalCid else null))
                    }
                }.onSuccess {
                    AppLogger.d("finish qrPay api.$it")
                    SchemePaymentInfoCacheHelper.setApiCommunicationStatus(SchemePaymentInfoCacheHelper.ApiCommunicationStatus.NO_COMMUNICATING)
                    showProgressDialogEvent.call(false)
                    finishQrPay(it)
                }.onFailure {
                    AppLogger.d("Throwable pay method $it")
                    SchemePaymentInfoCacheHelper.setApiCommunicationStatus(SchemePaymentInfoCacheHelper.ApiCommunicationStatus.NO_COMMUNICATING)
                    showProgressDialogEvent.call(false)
                    if (ApiHelper.shouldLogoutForApiStatus(it.localizedMessage)) {
                        isNeedForceLogoutEvent.call(true)
                    } else {
                        // On pay failures, observers get a null settlement, not showErrorEvent.
                        settlementEvent.call(null)
                        RetryHelper.resetRetry()
                    }
                }
            }
        } ?: run {
            // If no read result is stored, the status is reset and error 1 is raised, the same
            // code used for read failures.
            communicationAbnormalTermination()
        }
    }

    /**
     * QR決済結果通知
     */
    private fun finishQrPay(qrPayModel: QrPayModel) {
        AppLogger.d("start checkPayResult")

        // QR決済アプリ決済処理.HTTPレスポンスコードが正常ではない場合
        if (qrPayModel.magiItem.isHttpResponseSuccess == false) {
            settlementEvent.call(null)
            RetryHelper.resetRetry()
            return
        }

        val magiErrorListener = object : MagiHelper.OnMagiErrorListener {
            override fun onForceLogout() {
                // 強制ログアウト発動
                isNeedForceLogoutEvent.call(true)
            }

            override fun onRefreshToken() {
                // リトライ情報通知
                retryInfoEvent.call(RetryHelper.APIType.QR_PAY)
            }
        }

        // True means no token retry is pending. When it is false, the listener has already
        // signalled a logout or a QR_PAY retry, and nothing else is emitted.
        if (MagiHelper.validateErrorFromMagiItemResponse(qrPayModel.magiItem, magiErrorListener)) { // MAGIトークンエラーからのリトライではない場合
            RetryHelper.resetRetry()
            // リトライ情報終了
            retryInfoEvent.call(null)
            // The full settlement model is sent only when both the HTTP code and the result code
            // succeed. Otherwise a model carrying only payErrMsg is sent, or null when that
            // message is empty. For example, an HTTP success, a failed result code and payErrMsg
            // "" give null.
            if (qrPayModel.isResultHttpResCdSuccess) {
                if (qrPayModel.isResultResultCdSuccess) {
                    settlementEvent.call(QrSettlementInfoModel(
                            payErrMsg = qrPayModel.payErrMsg,
                            procDtime = qrPayModel.payDtime,
                            voucherNo = qrPayModel.voucherNo,
                            merchantId = qrPayModel.merchantId,
                            merchantName = qrPayModel.merchantName,
                            storeId = qrPayModel.storeId,
                            storeName = qrPayModel.storeName,
                            payAmt = qrPayModel.payAmt,
                            dscntAmt = qrPayModel.dscntAmt,
                            cpnId = qrPayModel.cpnId,
                            cpnErrCd = qrPayModel.cpnErrCd,
                            cpnApplyErrMsg = qrPayModel.cpnApplyErrMsg,
                            paymntAmt = qrPayModel.paymntAmt,
                            inqTo = qrPayModel.inqTo
                    ))
                } else {
                    if (qrPayModel.payErrMsg.isNullOrEmpty()) {
                        settlementEvent.call(null)
                    } else {
                        settlementEvent.call(QrSettlementInfoModel(payErrMsg = qrPayModel.payErrMsg))
                    }
                }
            } else {
                if (qrPayModel.payErrMsg.isNullOrEmpty()) {
                    settlementEvent.call(null)
                } else {
                    settlementEvent.call(QrSettlementInfoModel(payErrMsg = qrPayModel.payErrMsg))
                }
            }
        }
    }

    /**
     * 通信異常発生終了処理
     */
    private fun communicationAbnormalTermination() {
        // API通信エラー発生が発生した場合は、原点リセット
        SchemePaymentInfoCacheHelper.setApiCommunicationStatus(SchemePaymentInfoCacheHelper.ApiCommunicationStatus.NO_COMMUNICATING)
        // The status is reset here because this path is reached without any request having been
        // started.
        showErrorEvent.call(1)
    }

    /**
     * payment is null for static-amount codes, so the dialog can tell when the user has to enter
     * an amount.
     */
    data class ConfirmDialogInfo(val storeName: String?, val payment: String?, val logicalCouponId: String?,
                                 val setCouponMsg: String?, val setCouponMsgColor: String?)

    data class RetryData(val qrCode: String, val payment: String)

    /**
     * 処理停止
     */
    fun stop() {
        /**
         * Both repositories are asked to cancel, read first and then pay, whichever one is in
         * flight. Neither the communication status nor the progress dialog is changed here.
         */
        viewModelScope.launch {
            readQrCodeRepository.cancelReadQrCode()
            qrPayRepository.cancelQrPay()
        }
    }
    /**
     * クーポン設定情報解除処理
     */
    private fun clearLogicalCouponInfoIfNeed(couponInfoIf: ReadQrCodeResponse.CouponInfoIf) {
        // A new HomeComponent is created for each check, so the coupon id is read fresh each time.
        val componet = HomeComponent()
        // When coupons are not shown, nothing is cleared, whatever the QR response contains.
        if (componet.shouldShowCoupon()) {
            // 正常レスポンスかつ、設定しているクーポンIDが同じ場合
            if (couponInfoIf.isResultsSuccess && componet.getLogicalCouponId() ?: "" == couponInfoIf.logicalCid ?: "") {
                return
            }
            // クーポン情報クリア
            componet.clearPayCode()
            // After the stored pay code and coupon id are cleared, observers receive an item with
            // all fields null and the NO_COUPON status.
            componet.clearLogicalCouponId()
            // クーポン設定情報解除
            clearSetCouponEvent.call(CalbeZaInfoInquiryModel.CouponSetItem(null, null, null,
                    null, null, null,
                    CalbeZaInfoInquiryResponse.CouponSetIf.Companion.CouponSetStatus.NO_COUPON))
        }
    }
}
