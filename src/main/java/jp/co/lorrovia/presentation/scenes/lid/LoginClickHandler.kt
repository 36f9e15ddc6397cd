/*
 * Handles clicks on the login form by view ID. The login button validates the mail address,
 * password and captcha and publishes each result to the view model. Only if all three pass does it
 * set the loading flag and request login on the IO dispatcher. Three labels open fixed web pages
 * through ACTION_VIEW, the reload icon fetches a new captcha image through loadLogo, and unknown
 * IDs do nothing.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import kotlinx.coroutines.launch

/**
 * LID（ログイン）フォーム画面のクリックイベントリスナ。
 */
internal class LoginClickHandler(val fragment: LoginFormFragment) : (Int) -> Unit {
    override fun invoke(viewId: Int) {
        when (viewId) {
            R.id.btnLogin -> {
                fragment.logFirebaseEvent("select_content", "item_id", "login_btn")
                val mailAddress = MailAddress(fragment.binding.txtMailAddress.textInputEditText.editableText)
                val password = Password(fragment.binding.txtPassword.textInputEditText.editableText)
                val captcha = Captcha(fragment.binding.txtCaptcha.textInputEditText.editableText)
                // The address is stored even when validation fails, before any request is made.
                fragment.savedEmail = mailAddress
                val viewModel = fragment.viewModel
                val mailValid = mailAddress.isValid()
                val passwordValid = password.isValid()
                val captchaValid = captcha.isValid()
                // All three flags are published before the check, so every invalid field shows its
                // state at once, not just the first one.
                viewModel.isMailAddressValid.value = mailValid
                viewModel.isPasswordValid.value = passwordValid
                viewModel.isCaptchaValid.value = captchaValid
                // 入力がすべて正しい場合のみログイン処理を開始する
                if (mailValid && passwordValid && captchaValid) {
                    // Set on the calling thread before the coroutine starts, so the loading flag
                    // is already true while requestLogin runs on the IO dispatcher.
                    viewModel.imageLoading.value = true
                    viewModel.launch(kotlinx.coroutines.Dispatchers.IO) {
                        viewModel.requestLogin(mailAddress, password, captcha)
                    }
                }
            }
            R.id.labelAboutVerify ->
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.store.example/info/20180928_lid_sp.html"),
                    )
                )
            R.id.labelForgetPassword ->
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.store.example/app/lid/remind/"),
                    )
                )
            R.id.labelChat ->
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.store.example/faq/chat/agreement.html"),
                    )
                )
            // Reloads the captcha image with the fragment's context; requireContext throws if the
            // fragment is not attached.
            R.id.imgCaptchaReload ->
                fragment.viewModel.loadLogo(fragment.requireContext())
            else -> {
            }
        }
    }
}
