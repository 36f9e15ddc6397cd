/*
 * Shows the PIN verification step of login, with the layout bound to the activity-scoped
 * LoginViewModel. The login button starts disabled, and a text watcher turns it on or off after
 * each edit, depending on whether the typed text, wrapped in Pin, passes
 * TextValidator.isAsciiWithoutSpaces. onViewCreated subscribes handlers to the view model's error,
 * message, retry and logout-result events and to imageLoading, all tied to the view lifecycle. A
 * boolean argument for auto-login swaps in a different title and message.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LoginBinding2
import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.EventObserver

class LoginVerifyFragment : BaseSceneFragment() {

    lateinit var binding: LoginBinding2
    val loginViewModel by activityViewModels<LoginViewModel>()
    val pointCardSelectViewModel by activityViewModels<PointCardSelectViewModel>()

    /**
     * Null whenever the fragment has no view; otherwise it is the controller of the activity's
     * navHostFragment.
     */
    val navController: NavController?
        get() = if (view != null) {
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        } else {
            null
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate<LoginBinding2>(inflater, R.layout.fragment_login_verify, container, false).apply {
            lifecycleOwner = this@LoginVerifyFragment
            setViewModel(loginViewModel)

            // タイトルを入れ替え
            // タイトルバーも変更
            requireActivity().setTitle(R.string.login_verify_header_title)

            // 自動ログイン時のタイトル切り替え
            if (arguments?.getBoolean("ARGS_KEY_IS_REQUIRED_VERIFY_WHEN_AUTO_LOGIN", false) == true) {
                // タイトルを変更
                titleText.text = getString(R.string.login_verify_logout_title)
                // 文言を変更
                messageText.text = getString(R.string.login_verify_send_pin_subject_auto_login)
            }

            // EditTextのテキストのスタイルを変更
            inputField.textInputEditText.setTextAppearance(R.style.ListTitleUiView)

            // The watcher runs only when the text changes, so without this the button would stay
            // enabled until the first edit.
            loginButton.isEnabled = false

            // タップ時にキーボードを閉じる
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            rootLayout.setOnTouchListener(InputMethodHideTouchListener(inputMethodManager, 1))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen records another view.
        logFirebaseEvent(FirebaseAnalytics.Event.SCREEN_VIEW, FirebaseAnalytics.Param.SCREEN_NAME, "twoauth")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // イベントの購読
        loginViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(LoginVerifyErrorHandler(this)))
        // Each event stream is wrapped in EventObserver with a handler that receives this
        // fragment, and observation ends with the view lifecycle.
        loginViewModel.messageEvent.observe(viewLifecycleOwner, EventObserver(LoginVerifyClickListener(this)))
        loginViewModel.retryEvent.observe(viewLifecycleOwner, EventObserver(LoginVerifyTrialCouponHandler(this)))
        loginViewModel.logoutResultEvent.observe(viewLifecycleOwner, EventObserver(LoginVerifyPinCheckHandler(this)))

        loginViewModel.imageLoading.observe(viewLifecycleOwner, FormObserver(this, 8))

        // Turned on in every case here, unlike the login menu, where modal mode leaves it off.
        enableBackKeyHandling()

        // Registered only after the binding exists; the callback reads the field's own editable
        // text instead of using its argument.
        binding.inputField.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Checked again after every edit, deletions included, so the button turns off again as
            // soon as the text stops passing the check.
            override fun afterTextChanged(editable: Editable?) {
                // PINが規定と一致していたらボタンを有効化
                binding.loginButton.isEnabled =
                    TextValidator.isAsciiWithoutSpaces(
                        Pin(
                            binding.inputField.textInputEditText.editableText
                        ).pin
                    )
            }
        })

        // キーボードの種類を切り替え
        binding.inputField.textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
    }

    companion object
}
