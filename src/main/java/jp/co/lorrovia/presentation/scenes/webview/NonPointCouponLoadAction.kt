/*
 * Reads the coupon_id query parameter from the URI and fetches that non-member coupon through the
 * view model's couponModel on the IO dispatcher. The result is posted to couponItem, or null is
 * posted when the parameter is missing. The loading flag brackets the call, and any exception is
 * delivered as an Event2 on errorEvent.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.net.Uri
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 非会員クーポンを取得します
 */
internal class NonPointCouponLoadAction(
    private val viewModel: WebViewViewModel,
    private val uri: Uri
) {
    suspend fun load() {
        try {
            try {
                // loading is set directly, so load() must run on the main thread; inside
                // Dispatchers.IO only postValue is used.
                viewModel.loading.value = true
                withContext(Dispatchers.IO) {
                    viewModel.couponItem.postValue(
                        uri.getQueryParameter("coupon_id")?.let {
                            viewModel.couponModel.fetchNonPointMemberCouponById(it)
                        }
                    )
                }
            } catch (e: Exception) {
                // Exceptions from the fetch propagate out of withContext to here, so a failure
                // becomes one error event instead of escaping load().
                viewModel.errorEvent.value = Event2(e)
            }
        } finally {
            // The finally runs on both paths, so loading is cleared even when the error path runs.
            viewModel.loading.value = false
        }
    }
}
