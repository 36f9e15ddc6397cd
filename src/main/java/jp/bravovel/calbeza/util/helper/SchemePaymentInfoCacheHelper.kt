/*
 * Holds process-wide state for a payment started by a scheme: the payment info string, a callback
 * URL and the stage of API work. Callers store values with the setters and read the callback back
 * to choose where to return (getCallBackMoveType). They build the return URL with a status query
 * through createCallBackUrl. clear() resets the payment info, callback and status together. The
 * values are plain vars in a singleton, so they last until clear() is called or the process ends.
 */
package jp.bravovel.calbeza.util.helper

import logging.AppLogger

object SchemePaymentInfoCacheHelper {

    enum class CallBackStatus(val stats: String) {
        CAPTURED("captured"),
        FAILURE("failure"),
        CANCELLED("cancelled")
    }

    enum class CallBackMoveType {
        BROWSER,
        WEBVIEW,
        CALBEZA,
        NA
    }

    enum class ApiCommunicationStatus {
        // 何も処理していないとき
        NO_COMMUNICATING,
        // QRリーダ起動時～QR取得
        READ_QR_RUNNING,
        // QR取得～決済結果表示
        QR_PAY_RUNNING
    }

    private var paymentInfo: String = ""
    private var callBack: String? = null
    private var apiCommunicationStatus: ApiCommunicationStatus = ApiCommunicationStatus.NO_COMMUNICATING

    private var isCallBackUrlAuWallet: Boolean = false

    fun clear() {
        AppLogger.d("SchemePaymentInfoCacheHelper clear()")
        paymentInfo = ""
        callBack = null
        apiCommunicationStatus = ApiCommunicationStatus.NO_COMMUNICATING
    }

    fun createCallBackUrl(callBackStatus: CallBackStatus): String? {
        if (callBack.isNullOrEmpty()) return null
        val callBackUrl = callBack ?: ""

        if (callBackUrl.endsWith("status=${callBackStatus.stats}")) {
            return callBackUrl
        }

        val separator = if (callBackUrl.indexOf("?") != -1) "&" else "?"

        return callBackUrl + "${separator}status=${callBackStatus.stats}"
    }

    fun existsPaymentInfo() = paymentInfo.isNotEmpty()

    fun getCallBack(): String? = callBack

    fun getCallBackMoveType(): CallBackMoveType {
        return if (callBack.isNullOrEmpty()) {
            CallBackMoveType.NA
        } else if (callBack?.startsWith("https") == true) {
            CallBackMoveType.WEBVIEW
        } else if (callBack?.startsWith(SchemeType.AU_WALLET.schemeUrl) == true) {
            CallBackMoveType.CALBEZA
        } else {
            CallBackMoveType.BROWSER
        }
    }

    fun getCallBackStatus(payErrMsg: String?): CallBackStatus {
        return if (payErrMsg.isNullOrEmpty()) {
            CallBackStatus.CAPTURED
        } else {
            CallBackStatus.FAILURE
        }
    }

    fun isCallBackUrlAuWallet(): Boolean {
        return (callBack?.startsWith(SchemeType.AU_WALLET.schemeUrl) == true)
    }

    fun isCommunicatingApi() = (apiCommunicationStatus != ApiCommunicationStatus.NO_COMMUNICATING)

    fun setApiCommunicationStatus(apiCommunicationStatus: ApiCommunicationStatus) {
        AppLogger.d("setApiCommunicationStatus $apiCommunicationStatus")
        this.apiCommunicationStatus = apiCommunicationStatus
    }

    fun setCallBack(callBack: String) {
        this.callBack = callBack
    }

    fun setPaymentInfo(paymentInfo: String) {
        this.paymentInfo = paymentInfo
    }

}
