/*
 * Hosts the external-auth registration form as one RecyclerView whose adapter stacks four Groupie
 * sections, each fed by a LiveData list from RegisterFormWithExternalAuthViewModel through
 * BlockObserver. Events observed with EventObserver drive the rest: scrolling, the prefecture
 * picker, tooltips, captcha reloads, the LID login and registration. A registration runs from
 * validationErrorEvents, which shows progress and calls register, to submitResults or
 * networkErrorEvent, both of which close that progress. The set-up flag and form data go into the
 * saved-instance bundle, with password and captcha blanked. onCreate rebuilds the item lists from
 * them, so onViewCreated can skip the first-time load.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import app.auth.PointRepository
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerViewBinding9 as FragmentRegisterFormWithExternalAuthBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.extensions.addMenu
import app.dialog2.TextDialogFragment
import app.error.WrappedException
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.NavigationDialogClickListener
import jp.co.lorrovia.presentation.scenes.lid.LoginActivityContract
import jp.co.lorrovia.presentation.scenes.lid.LoginParams
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

class RegisterFormWithExternalAuthFragment : BaseSceneFragment() {

    companion object {
        private const val KEY_HAS_SET_UP = "KEY_HAS_SET_UP"
        private const val KEY_FORM_DATA_VALUE = "KEY_FORM_DATA_VALUE"
    }

    val viewModel: RegisterFormWithExternalAuthViewModel by viewModels()

    /**
     * Section order in the adapter fixes display order: personal info, mail magazines, captcha,
     * then the remaining form items, as wired in onViewCreated.
     */
    private val firstSection = Section()
    private val secondSection = Section().apply {
        setHeader(RegisterFormMailMagazineHeaderBindableItem())
        // The mail magazine header is shown only while there are magazines to list.
        setHideWhenEmpty(true)
    }
    private val thirdSection = Section()
    private val fourthSection = Section()
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(firstSection)
        add(secondSection)
        add(thirdSection)
        add(fourthSection)
    }

    lateinit var binding: FragmentRegisterFormWithExternalAuthBinding
    /**
     * Dismissed before the picker opens, when a prefecture result arrives and when the view is
     * destroyed; the reference itself is never cleared here.
     */
    var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only after recreation: the form data and set-up flag come from the bundle and all four
        // item lists are rebuilt from them, so the first-time load in onViewCreated is skipped
        // when the flag was saved as true.
        if (savedInstanceState != null) {
            viewModel.hasSetUp = savedInstanceState.getBoolean(KEY_HAS_SET_UP)
            // A missing or differently typed entry falls back to an empty RegisterFormData.
            val formData = savedInstanceState.getSerializable(KEY_FORM_DATA_VALUE) as? RegisterFormWithExternalAuthViewModel.RegisterFormData ?: RegisterFormWithExternalAuthViewModel.RegisterFormData()
            viewModel.formData.value = formData
            viewModel.personalInfoItems.value = viewModel.createPersonalInfoItems(true)
            viewModel.extraItems.value = viewModel.createMailMagazineItems()
            viewModel.captchaItems.value = viewModel.createSecurityItems(formData, true)
            viewModel.formItems.value = viewModel.createFormItems(formData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_form_with_external_auth, container, false)
        // Lets binding expressions in the layout follow LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.apply {
            adapter = this@RegisterFormWithExternalAuthFragment.adapter

            // Listener to hide the software keyboard when a touch event occurs
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            setOnTouchListener(HideKeyboardOnTouchListener(inputMethodManager, this@RegisterFormWithExternalAuthFragment))
        }

        return binding.root
    }

    override fun onDestroyView() {
        // A popup that is still showing is dismissed here, so it does not stay open after the view
        // it belongs to is destroyed.
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // A fresh captcha image on every resume; the security section is rebuilt with it.
        viewModel.loadCaptcha(requireContext())

        logFirebaseEvent("screen_view", "screen_name", "regist_fillin_form")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A flag that was never set is saved as false, so the next onViewCreated loads the form
        // again.
        outState.putBoolean(KEY_HAS_SET_UP, viewModel.hasSetUp ?: false)
        // The password, retyped password and captcha answer are blanked, so a restored form comes
        // back without them and they must be entered again.
        outState.putSerializable(KEY_FORM_DATA_VALUE, viewModel.formData.value?.copy(password = Password(""), passwordRetype = Password(""), captchaText = Captcha("")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // スキップボタン
        val convertNameToId: (Int) -> Boolean = { id ->
            when (id) {
                // Skip: in non-modal mode it first navigates to the main activity, then in both
                // modes the hosting activity is finished, and true marks the item as handled.
                R.id.action_lid_register_form_with_external_auth_skip -> {
                    // For example, with ARGS_KEY_MODE_MODAL true the navigation is skipped and
                    // only finish runs; any other menu id returns false.
                    if (!(arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false)) {
                        navigateTo(
                            this@RegisterFormWithExternalAuthFragment.view?.let { Navigation.findNavController(it) },
                            R.id.registerFormWithExternalAuthFragment,
                            R.id.action_global_mainActivity
                        )
                    }

                    requireActivity().finish()
                    true
                }
                else -> false
            }
        }
        addMenu(R.menu.menu_lid_register_form_with_external_auth, convertNameToId)

        // ViewModelのStateを監視
        viewModel.personalInfoItems.observe(viewLifecycleOwner, BlockObserver(firstSection::update))
        viewModel.extraItems.observe(viewLifecycleOwner, BlockObserver(secondSection::update))
        viewModel.captchaItems.observe(viewLifecycleOwner, BlockObserver(thirdSection::update))
        viewModel.formItems.observe(viewLifecycleOwner, BlockObserver(fourthSection::update))

        // ViewModelのEventを監視
        viewModel.exceptionEvent.observe(viewLifecycleOwner, EventObserver(this::handleException))
        viewModel.exceptionDialogEvent.observe(viewLifecycleOwner, EventObserver(this::handleExceptionDialog))
        viewModel.dismissSceneEvent.observe(viewLifecycleOwner, EventObserver(this::dismissSceneOnError))
        viewModel.networkErrorEvent.observe(viewLifecycleOwner, EventObserver(this::showNetworkErrorMessage))
        // Loading changes go to UsedCouponChangeObserver with this fragment and the kind 3.
        viewModel.isLoading.observe(viewLifecycleOwner, UsedCouponChangeObserver(this, 3))
        viewModel.scrollEvents.observe(viewLifecycleOwner, EventObserver { position: Int ->
            binding.recyclerView.scrollToPosition(position)

            // Scrolling to a position also hides the keyboard, using the window token of the
            // fragment's view.
            context?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
        })
        viewModel.prefectureEvents.observe(viewLifecycleOwner, EventObserver { prefectures: Pair<List<String>, Int> ->
            if (childFragmentManager.findFragmentByTag("TextPickerDialog") != null) {
                // If a child fragment tagged TextPickerDialog already exists, the event is dropped
                // and no second picker is opened.
                return@EventObserver
            }

            requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)

            // Any open popup is closed before the picker shows.
            popupWindow?.dismiss()

            PrefecturePickerLambda(this).invoke(prefectures)
        })
        viewModel.infoIconClicks.observe(viewLifecycleOwner, EventObserver { tip: Pair<View, String?> ->
            requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)

            // A tooltip without text is shown with an empty string.
            MailMagazineTooltipReference(this).invoke(tip.first to (tip.second ?: ""))
        })
        viewModel.startLidEvent.observe(viewLifecycleOwner, EventObserver {
            startLid()
        })
        // The event starts viewModel.searchAddress through viewModel.launch.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            viewModel.launch { viewModel.searchAddress() }
        })
        // A reload request fetches a new captcha, as onResume and a failed registration also do.
        viewModel.reloadCaptchaEvents.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            viewModel.loadCaptcha(requireContext())
        })
        // This event starts registration: the form data is converted with toUserData and sent to
        // register, with progress shown first; with no form data nothing happens and no progress
        // appears.
        viewModel.validationErrorEvents.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            val serverProfileFormUIModel = viewModel.formData.value?.toUserData()
            if (serverProfileFormUIModel != null) {
                showProgress()
                viewModel.register(serverProfileFormUIModel)
            }
        })
        // Every result closes the progress shown when registration started; only Loading and
        // Failure lead anywhere, and other states are ignored.
        viewModel.submitResults.observe(viewLifecycleOwner, EventObserver { result: PointRepository.PointState ->
            hideProgress()

            when (result) {
                // Registered: the PIN sent for two-step verification is entered next.
                is PointRepository.PointState.Loading -> navigateTo(
                    this@RegisterFormWithExternalAuthFragment.view?.let { Navigation.findNavController(it) },
                    R.id.registerFormWithExternalAuthFragment,
                    R.id.action_registerFormWithExternalAuthFragment_to_registerTwoFactorAuthFragment,
                    bundleOf("ARGS_KEY_MODE_MODAL" to (arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false))
                )
                is PointRepository.PointState.Failure -> {
                    // The entered password and captcha are cleared so they are entered again.
                    showMessageDialog("", result.message ?: "")
                    viewModel.clearPasswordFields()
                    // A new captcha replaces the one the failed attempt used.
                    viewModel.loadCaptcha(requireContext())
                }
                else -> Unit
            }
        })

        // 初回表示時のみ、フォームデータを読み込む
        if (viewModel.hasSetUp != true) {
            // Set before loading, so that a later view creation on the same view model, or after a
            // restore, does not load again.
            viewModel.hasSetUp = true

            val formData = viewModel.formData.value
            if (formData != null) {
                // A new form starts without the birthday errors an earlier form left behind.
                viewModel.personalInfoItems.value = viewModel.createPersonalInfoItems(errorState = BirthdayErrorUiModel())
                // When form data already exists, both lists are rebuilt before the load; the
                // security items get false here, where onCreate passes true.
                viewModel.captchaItems.value = viewModel.createSecurityItems(formData, false)
            }

            // The load runs even when no form data exists yet.
            viewModel.launch { viewModel.loadFormData() }
        }

        // Receives the prefecture picked in the picker dialog under this request key.
        childFragmentManager.setFragmentResultListener("REQUEST_SELECT_PREFECTURE_CODE", viewLifecycleOwner) { _, bundle ->
            popupWindow?.dismiss()

            // Only the positive button reports a choice; RESULT_INDEX is the picked list index.
            if (bundle.getInt("RESULT_WITCH") == android.content.DialogInterface.BUTTON_POSITIVE) {
                // For example, a positive press with RESULT_INDEX 12 passes 12 to
                // selectPrefecture.
                viewModel.selectPrefecture(bundle.getInt("RESULT_INDEX"))
            }
        }
    }

    /**
     * Closes the progress dialog; the loading observer (UsedCouponChangeObserver kind 3) calls it.
     */
    fun hideProgress() = dismissProgress()

    /** LID login started when the external-auth profile is missing; the form is loaded again after a login. */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { loggedIn ->
        if (loggedIn) viewModel.launch { viewModel.loadFormData() }
    }

    /**
     * Starts the LID login, keeping this screen's modal mode.
     */
    fun startLid() {
        // The launcher is registered as a property initializer, before the fragment is created, as
        // registerForActivityResult requires; a true result reloads the form data.
        loginLauncher.launch(
            LoginParams(isFromSettings = false, isModal = arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false)
        )
    }

    /**
     * General error handling of this screen.
     */
    fun handleException(e: Throwable?) {
        // A null exception is ignored; any other goes to handleError.
        e?.let { handleError(it) }
    }

    /**
     * A failed captcha load: a network failure shows the form's network-error dialog (it can only
     * be closed with OK; the answer comes back under request code 2); anything else goes to the
     * general handling.
     */
    fun handleExceptionDialog(e: Exception?) {
        // WrappedException is the only case treated as a network failure here; null and every
        // other exception reach handleException, where null is dropped.
        when (e) {
            is WrappedException -> TextDialogFragment.Builder().apply {
                setTitle(R.string.register_form_with_external_auth_dialog_network_error_title)
                setMessage(R.string.register_form_with_external_auth_dialog_network_error_message)
                cancelable = false
                setPositiveButton(R.string.dialog_btn_ok)
                setTarget(this@RegisterFormWithExternalAuthFragment, 2)
            }.build().show(parentFragmentManager)
            else -> handleException(e)
        }
    }

    /**
     * The stored profile could not be loaded: the exception is not inspected, every failure shows
     * the same unknown-error dialog.
     */
    @Suppress("UNUSED_PARAMETER")
    fun dismissSceneOnError(e: Exception?) {
        showUnknownErrorDialog()
    }

    /**
     * A failed registration: closes the progress dialog opened when registration started. A
     * network failure shows the network error message; its button resets the form to its initial
     * state (as a refused registration does). Anything else goes to the general handling.
     */
    fun showNetworkErrorMessage(e: Exception?) {
        // Progress is closed first for every outcome, including a null exception.
        hideProgress()
        when (e) {
            is WrappedException -> showMessageDialog(
                getString(R.string.dialog_network_error_title),
                getString(R.string.dialog_network_error_message),
                NavigationDialogClickListener.SigninRegister(true, this)
            )
            else -> handleException(e)
        }
    }

    /**
     * ViewModelのStateを監視
     */
    inner class BlockObserver<T>(val block: (T) -> Unit) : Observer<T> {

        /**
         * RecyclerViewのレイアウト計算中は、計算後に反映する
         */
        override fun onChanged(value: T) {
            // RecyclerView rejects adapter changes while it computes layout, so the update is
            // posted to run after the current pass; otherwise it applies at once.
            if (binding.recyclerView.isComputingLayout) {
                binding.recyclerView.post { block(value) }
            } else {
                block(value)
            }
        }
    }
}
