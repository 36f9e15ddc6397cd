/*
 * Handles clicks on the two-step verification screen, called as a function with the clicked view's
 * id. The info label opens a fixed page in an external viewer. The submit button hides the
 * keyboard, reads the PIN, marks the view model as processing, launches registerCoroutine and logs
 * an analytics event. Any other id is ignored.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin
import kotlinx.coroutines.launch

internal class TwoStepVerificationClickHandler(private val fragment: RegisterTwoStepVerificationFragment) :
    (Int) -> Unit {
    override fun invoke(id: Int) {
        when (id) {
            R.id.labelAboutVerify -> {
                val uri = Uri.parse("https://www.shop.example/info/20180928_lid_sp.html")
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            R.id.btnSubmitPin -> {
                // Hide the soft keyboard before submitting
                val activity = fragment.activity
                // Activity is null while the fragment is detached; keyboard hiding is then skipped
                // but the submission still goes ahead.
                if (activity != null) {
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        val inputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                }
                val viewModel = fragment.viewModel
                val pin = Pin(fragment.binding.inputField.textInputEditText.editableText)
                // Set before the coroutine is launched; nothing in this handler sets it back.
                viewModel.isProcessing.value = true
                viewModel.launch { registerCoroutine(viewModel, pin) }
                // Logged right after launching, before the submission finishes, so it is recorded
                // whatever the outcome.
                fragment.logFirebaseEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    FirebaseAnalytics.Param.ITEM_ID,
                    "twoauth_send",
                )
            }
        }
    }
}
