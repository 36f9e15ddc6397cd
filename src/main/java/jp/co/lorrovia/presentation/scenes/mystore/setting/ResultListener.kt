/*
 * Reacts to dialog results for the store-setting fragment, with index choosing which dialog it
 * serves. Index 0 handles the unregister confirmation: on a positive answer, and only when the
 * view model holds a shop code, it launches the load-by-code coroutine and logs the release event.
 * Any other index handles the error dialog and finishes the activity on OK.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResultListener(
    val fragment: MyStoreSettingFragment,
    val index: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing "WHICH" entry reads as 0, which is not BUTTON_POSITIVE (-1), so the answer
        // counts as negative.
        val isPositive = result.getInt("WHICH") == DialogInterface.BUTTON_POSITIVE
        when (index) {
            0 -> {
                if (requestKey == "REQUEST_UNREGISTER_DIALOG") {
                    if (isPositive) {
                        // With no shopCode nothing happens; when there is one, the analytics event
                        // is logged only after the coroutine has been launched.
                        fragment.viewModel.shopCode?.let { code ->
                            val model = fragment.viewModel
                            model.viewModelScope.launch(block = LoadMyStoreByCodeCoroutine(model, code))
                            fragment.logFirebaseEventWithBuilder("select_content", ReleaseDialogAnalytics)
                        }
                    }
                }
            }
            else -> {
                if (requestKey == "REQUEST_ERROR_DIALOG") {
                    if (isPositive) {
                        fragment.requireActivity().finish()
                    }
                }
            }
        }
    }
}
