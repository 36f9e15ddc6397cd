/*
 * Handles clicks on the login verification screen by view id. The PIN submit button starts a PIN
 * check in the view model and logs an analytics event. The about-verify label opens an info page
 * through a view intent. Any other id is ignored.
 */
package jp.co.lorrovia.presentation.scenes.lid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin

internal class LoginVerifyClickListener(private val fragment: LoginVerifyFragment) : (@kotlin.ParameterName(name = "id") Int) -> Unit {
    override fun invoke(id: Int) {
        if (id == R.id.btnSubmitPin) {
            with (fragment.loginViewModel) {
                // The PIN is built from the input field's text at the moment of the click.
                val pinCode = Pin(fragment.binding.inputField.textInputEditText.editableText)
                // Loading is set before launching, so the indicator is already on while the check
                // runs on the IO dispatcher.
                imageLoading.value = true
                // Run the PIN check as a coroutine of the view model
                launch(Dispatchers.IO) { pinCodeSubmitCoroutine(this@with, pinCode) }
            }

            // This is logged right after the launch, without waiting for the PIN result.
            fragment.logFirebaseEvent("select_content", "item_id", "twoauth_send")
        } else if (id == R.id.labelAboutVerify) {
            val webUri = Uri.parse("https://www.store-info.example/info/20180928_lid_sp.html")
            // An ACTION_VIEW intent lets the system choose an app that can open the page.
            val intent = Intent(Intent.ACTION_VIEW, webUri)
            fragment.startActivity(intent)
        }
    }
}
