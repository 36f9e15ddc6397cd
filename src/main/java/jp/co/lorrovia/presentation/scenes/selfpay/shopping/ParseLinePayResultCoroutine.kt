/*
 * Reads a transaction id from a LINE Pay result URI, fetches the product for it through the
 * repository and hands the result to postCartValidation. Failures are split by type into separate
 * LiveData events on the view model.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.net.Uri
import app.error.ErrorBodyException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.parseLinePayResult(
    uri: Uri,
    viewModel: SelfPayShoppingViewModel
) {
    try {
        val transactionId = uri.getQueryParameter(viewModel.context.getString(R.string.selfpay_linepay_transactionId))
        // A missing or empty id posts true to loadingLiveData and returns without calling the
        // repository.
        if (transactionId.isNullOrEmpty()) {
            viewModel.loadingLiveData.value = Event2(true)
            return
        }
        val dst = viewModel.repository.fetchProduct(transactionId)
        SelfPayShoppingViewModel.postCartValidation(viewModel, dst)
    } catch (e: ErrorBodyException) {
        // Result code 1 or 9 goes to paymentMethodLiveData; any other code posts Pair(true, e) to
        // paymentResultLiveData.
        when (e.errorBody.resultCode) {
            1,
            9 -> {
                //支払いに失敗。
                viewModel.paymentMethodLiveData.value = Event2(e)
            }
            else -> {
                //支払いに失敗。
                viewModel.paymentResultLiveData.value = Event2(Pair(true, e))
            }
        }
    } catch (e: Exception) {
        // Any other exception goes to errorLiveData; ErrorBodyException is caught first, so it is
        // handled above instead.
        viewModel.errorLiveData.value = Event2(e)
    }
}
