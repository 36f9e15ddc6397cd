/*
 * Drives a login form whose mail address, password and captcha fields are bound to a
 * LoginViewModel shared at activity scope. onCreateView inflates the binding, styles the inputs
 * and starts with the login button disabled. onViewCreated then registers the options menu, the
 * observers on the view model's events, and a text watcher and focus listener for each field.
 * Every text change clears that field's error and calls updateSubmitState, which enables the
 * button only when all three values validate. onViewStateRestored runs after those listeners
 * exist, so its refill and clearing also pass through the watchers.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LoginBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.extensions.addMenu
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.utils.EventObserver

/**
 * The binding is lateinit and set only in onCreateView, so the listeners, observers and
 * updateSubmitState all depend on that method having run first.
 */
class LoginFormFragment : BaseSceneFragment() {

    /** Fragmentへの引数を構築するメソッドを持つオブジェクトです。 */
    object ArgsFactory {

        /**
         * Builds the bundle that onViewCreated reads. The key strings must match the ones passed
         * to getBoolean there; if they differ, both flags fall back to false, the menu is shown
         * and skip may navigate to the main screen.
         */
        fun createArguments(modeModal: Boolean, isFromSettings: Boolean): Bundle = bundleOf(
            "ARGS_KEY_MODE_MODAL" to modeModal,
            "ARGS_KEY_IS_FROM_SETTINGS" to isFromSettings
        )
    }

    /** ViewModelを参照します。 */
    val viewModel: LoginViewModel by activityViewModels()

    /** ViewBindingクラスを参照します。 */
    lateinit var binding: LoginBinding

    /** 入力状態保存メールアドレス */
    var savedEmail: MailAddress? = null

    /** NavControllerを取得します。Viewが未生成の場合はnullを返します。 */
    val navController: NavController?
        get() = if (view != null) {
            // The controller is found through the activity's navHostFragment, not through this
            // fragment's own view. The view check only returns null before onCreateView or after
            // the view has been destroyed.
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        } else {
            null
        }

    /** ビュー生成時の処理 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /** Bindingクラス生成 */
        binding = DataBindingUtil.inflate<LoginBinding>(inflater, R.layout.fragment_login_form, container, false)

        /** Bindingオブジェクトにライフサイクルオーナーをセット */
        binding.setLifecycleOwner(this)

        /** BindingクラスにViewModelをセット */
        binding.setLoginViewModel(viewModel)

        /** ヘッダタイトルセット */
        requireActivity().setTitle(R.string.login_header_title)

        /** テキストフィールドにスタイルを適用 */
        binding.txtMailAddress.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        binding.txtPassword.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        binding.txtCaptcha.textInputEditText.setTextAppearance(R.style.ListTitleUiView)

        /** メールアドレスINPUT_TYPEのセット(TYPE_CLASS_TEXTとTYPE_TEXT_VARIATION_EMAIL_ADDRESS) */
        binding.txtMailAddress.textInputEditText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        /** キャプチャコードINPUT_TYPEのセット(TYPE_CLASS_TEXTとTYPE_TEXT_VARIATION_VISIBLE_PASSWORD) */
        binding.txtCaptcha.textInputEditText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

        /** ログインボタンのアクティベート状態をオフ */
        binding.loginButton.setEnabled(false)

        /** InputMethodManagerを取得 */
        val req: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        /** タッチ時のイベントリスナーを登録 */
        binding.rootLayout.setOnTouchListener(InputMethodHideTouchListener(req, 0))

        return binding.getRoot()
    }

    /** リジューム時の処理 */
    override fun onResume() {
        super.onResume()
        // Posting to the main looper runs the keyboard-hiding runnable as a later message, after
        // onResume has returned.
        Handler(Looper.getMainLooper()).post(LoginFormHideKeyboardRunnable(this))
        // Runs on every resume, so each return to this screen records another screen_view event.
        logFirebaseEvent("screen_view", "screen_name", "login")
    }

    /** ビューの生成後 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** メニューの生成と選択時の処理を登録 */
        addMenu(
            { menu: Menu, inflater: MenuInflater ->
                /** 設定画面からの遷移でなければメニューを生成 */
                if (arguments?.getBoolean("ARGS_KEY_IS_FROM_SETTINGS", false) != true) {
                    // The menu with the skip action is inflated only when the screen was not
                    // opened from settings; a missing flag counts as not from settings.
                    inflater.inflate(R.menu.menu_lid_login_form, menu)
                }
            },
            { itemId: Int ->
                if (itemId == R.id.action_lid_login_form_skip) {
                    /** モーダル表示でなければメイン画面へ遷移する。 */
                    if (arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) != true) {
                        /** 現在表示中の画面IDを取得する。 */
                        val fragmentId = navController?.currentDestination?.id
                        // Navigation happens only if the current destination is one of the two
                        // login form destinations. From any other destination the skip just
                        // finishes the activity.
                        if (fragmentId == R.id.loginFormFragment || fragmentId == R.id.loginFormFragmentBegin) {
                            navigateTo(navController, fragmentId, R.id.action_global_mainActivity)
                        }
                    }
                    // The activity is finished on every skip, including modal mode and cases where
                    // no navigation took place. Returning true marks the item as handled, while
                    // any other id returns false.
                    requireActivity().finish()
                    true
                } else {
                    false
                }
            }
        )

        /** 各LiveDataデータ変更時イベント定義 */
        /** エラーイベント */
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(LoginErrorHandler(this)))
        /** メッセージイベント */
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver(LoginClickHandler(this)))
        /** 処理結果通知 */
        viewModel.loginResultEvent.observe(viewLifecycleOwner, EventObserver(LoginStateHandler(this)))
        /** 処理中通知 */
        viewModel.imageLoading.observe(viewLifecycleOwner, LoginFormEnabledLambda(this))

        /** テキスト変更イベントを定義 */
        /** パスワード */
        binding.txtPassword.textInputEditText.addTextChangedListener(object : TextWatcher {
            // Any edit fires this, including the programmatic clear in onViewStateRestored, so the
            // password error is cleared and the button state is recomputed.
            override fun afterTextChanged(editable: Editable?) {
                /** エラー表示をクリア */
                binding.txtPassword.error = ""

                /** 送信ボタンのアクティベート状態を更新 */
                updateSubmitState(this@LoginFormFragment)
            }

            override fun beforeTextChanged(char: CharSequence?, first: Int, count: Int, after: Int) {
                /** nothing to do */
            }

            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                /** nothing to do */
            }
        })
        /** メールアドレス */
        binding.txtMailAddress.textInputEditText.addTextChangedListener(object : TextWatcher {
            // Works the same way as the password watcher, but clears the mail address error
            // instead.
            override fun afterTextChanged(editable: Editable?) {
                /** エラー表示をクリア */
                binding.txtMailAddress.error = ""

                /** 送信ボタンのアクティベート状態を更新 */
                updateSubmitState(this@LoginFormFragment)
            }

            override fun beforeTextChanged(char: CharSequence?, first: Int, count: Int, after: Int) {
                /** nothing to do */
            }

            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                /** nothing to do */
            }
        })
        /** キャプチャ */
        binding.txtCaptcha.textInputEditText.addTextChangedListener(object : TextWatcher {
            // Works the same way for the captcha: each edit clears its error and re-evaluates the
            // button.
            override fun afterTextChanged(editable: Editable?) {
                /** エラー表示をクリア */
                binding.txtCaptcha.error = ""

                /** 送信ボタンのアクティベート状態を更新 */
                updateSubmitState(this@LoginFormFragment)
            }

            override fun beforeTextChanged(char: CharSequence?, first: Int, count: Int, after: Int) {
                /** nothing to do */
            }

            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                /** nothing to do */
            }
        })

        /** 各画面領域のフォーカス変更イベントを設定 */
        binding.txtMailAddress.let { req -> req.textInputEditText.setOnFocusChangeListener(LoginFormFocusListener(this, req, 0)) }
        // Each field gets its own index passed to LoginFormFocusListener: mail 0, password 1,
        // captcha 2.
        binding.txtPassword.let { req -> req.textInputEditText.setOnFocusChangeListener(LoginFormFocusListener(this, req, 1)) }
        binding.txtCaptcha.let { req -> req.textInputEditText.setOnFocusChangeListener(LoginFormFocusListener(this, req, 2)) }
    }

    /**
     * Viewステート戻し時の処理。
     * 入力状態のクリアを行う。
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        /** メールアドレス */
        binding.txtMailAddress.textInputEditText.text?.clear()
        // A null savedEmail appends an empty string, which leaves the field empty. Only the mail
        // address is refilled; the password and captcha always end up cleared. Because the
        // watchers are already attached, the button state is recomputed after this step.
        binding.txtMailAddress.textInputEditText.editableText.append(savedEmail?.toString() ?: "")
        /** パスワードクリア */
        binding.txtPassword.textInputEditText.text?.clear()
        /** キャプチャ */
        binding.txtCaptcha.textInputEditText.text?.clear()
    }
    companion object {

        /**
         * 入力項目の入力状態を監視し、
         *  送信ボタンの即時制御を行います。
         */
        fun updateSubmitState(context: LoginFormFragment) {
            // Takes the fragment, despite the parameter name, and reads its binding, so it must
            // only be called once onCreateView has set it.
            with(context.binding) {
                /**
                 * 各値の取得
                 */
                val em = MailAddress(txtMailAddress.textInputEditText.editableText)
                // Each value object wraps the field's live Editable directly, so validation sees
                // the text as it is at the moment of the call.
                val pw = Password(txtPassword.textInputEditText.editableText)
                val cp = Captcha(txtCaptcha.textInputEditText.editableText)

                /**
                 * 各項目のタイプチェック
                 */
                val ise = em.isValid()
                // All three checks are evaluated before they are combined. For example, if the
                // mail address and password are valid but the captcha is not, the button stays
                // disabled.
                val isp = pw.isValid()
                val isc = cp.isValid()

                /** ボタン制御 */
                loginButton.isEnabled = (ise && isp && isc)
            }
        }
    }
}
