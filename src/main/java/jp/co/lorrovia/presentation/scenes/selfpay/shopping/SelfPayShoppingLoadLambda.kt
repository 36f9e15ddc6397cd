package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import app.model.WebViewSession
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.cancellation.CancellationException

/**
 * 指定したコードで取得し、結果またはエラーをイベントとして通知します。
 *
 * @param itemCode 取得に使用するコード
 */
internal suspend fun SelfPayShoppingViewModel.loadItem(itemCode: String) {
    try {
        // On success the token is posted as an Event; any thrown failure other than
        // cancellation goes to the error LiveData instead.
        val accountStatus: WebViewSession  =  repository.fetchOrderStatus(itemCode)
        authTokenLiveData.value = Event2(accountStatus)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // 失敗時は発生したExceptionを保持したイベントを設定する
        errorLiveData.value = Event2(e as Exception)
    }
}
