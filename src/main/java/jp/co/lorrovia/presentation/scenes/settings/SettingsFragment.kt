/*
 * Builds the settings screen as a flat list of rows (section headers, tappable menu items and
 * toggle switches) and hands it to SettingsAdapter. Which rows appear depends on
 * userDataModel.isMember, on whether DeviceUtils reports the plugin installed, and on
 * DeviceUtils.DeviceInfo.isCutoffReached(). Result launchers are registered while the fragment is
 * constructed, the list is built in onCreateView, and view-model observers are attached in
 * onViewCreated. On first creation only, extras on the host activity's intent can trigger
 * navigation or a view-model login check. onActivityResult separately handles request codes 1 and
 * 2.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerListRefreshBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixActivity
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.lid.LoginActivityContract
import jp.co.lorrovia.presentation.scenes.lid.LoginParams
import jp.co.lorrovia.presentation.scenes.lid.LoginRegisterContract
import jp.co.lorrovia.presentation.scenes.lid.RegisterParams
import jp.co.lorrovia.presentation.scenes.settings.viewmodel.SettingsViewModel
import jp.co.lorrovia.presentation.scenes.webview.CancelLidMembershipContract
import jp.co.lorrovia.presentation.scenes.webview.CancelLidMembershipWebViewParams
import jp.co.lorrovia.presentation.scenes.webview.BrateTecRegisterContract
import jp.co.lorrovia.presentation.scenes.webview.BrateTecRegisterWebViewParams
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.flow.StateFlow
import kotlin.properties.Delegates
import linelogin.LineLoginHandler

/**
 * 設定画面
 */
class SettingsFragment : BaseSceneFragment() {
    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreateView assigns
     * it, so handlers must not read it before the view exists.
     */
    internal var isWebPluginAvailable by Delegates.notNull<Boolean>()

    /**
     * Assigned in onCreateView; anything that touches it first, including navController, fails
     * with UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerListRefreshBinding
    internal val viewModel: SettingsViewModel by viewModels()
    internal lateinit var lineLoginHandler: LineLoginHandler

    /**
     * Lazy, so the lookup from binding.root happens on first use and the result is cached. It must
     * therefore first be read after onCreateView has set binding.
     */
    internal val navController: NavController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Registered in property initializers because AndroidX requires registerForActivityResult to
     * be called before the fragment is created. Each launcher gets its own SettingsResultHandler,
     * tagged with a distinct integer from 1 to 5.
     */
    internal val lidLauncher: ActivityResultLauncher<LoginParams> =
        registerForActivityResult(LoginActivityContract(), SettingsResultHandler(this, 1))
    internal val lidLinkLauncher: ActivityResultLauncher<RegisterParams> =
        registerForActivityResult(LoginRegisterContract(), SettingsResultHandler(this, 2))
    internal val webViewLauncher: ActivityResultLauncher<CancelLidMembershipWebViewParams> =
        registerForActivityResult(
            CancelLidMembershipContract(),
            SettingsResultHandler(this, 3)
        )
    internal val webViewCompleteLauncher: ActivityResultLauncher<BrateTecRegisterWebViewParams> =
        registerForActivityResult(
            BrateTecRegisterContract(),
            SettingsResultHandler(this, 4)
        )
    /**
     * Passed to LineLoginHandler in onCreateView, so that handler starts its activities through
     * this launcher.
     */
    internal val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingsResultHandler(this, 5)
        )

    /**
     * A tappable row. action stays null for display-only rows, such as the version row, which only
     * carries detail text.
     */
    class MenuItem(
        val title: String,
        val url: String? = null,
        val detail: String? = null,
        val action: ((MenuItem) -> Unit)? = null
    ) : Row

    class SectionHeader(val title: String) : Row {
        /**
         * An empty title hides the header. For example, the blank header placed before the logout
         * row yields View.GONE.
         */
        val visibility: Int
            get() = if (title.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    class SwitchItem(
        val title: String,
        val checked: StateFlow<Boolean>,
        val onCheckedChange: ((SwitchItem, Boolean) -> Unit)?
    ) : Row {
        /**
         * Created once, when the item is constructed, and bound to this item. checked is a
         * StateFlow, so the current toggle value can be read at any time.
         */
        val listener = SwitchCheckListener(this)
    }

    /**
     * Common type for every list entry, so headers, menu items and switches can share one
     * ArrayList.
     */
    interface Row

    /**
     * Only request codes 1 and 2 with RESULT_OK do anything. Other codes, and cancelled results,
     * are ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Logs the analytics event before asking the view model to unlink, so the
                    // event is recorded even if the unlink fails.
                    logFirebaseEvent("select_content", "item_id", "release_lineid")
                    viewModel.unlinkAccount()
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Builds args whose return destination is the LinkLineId flow, then navigates
                    // from the settings destination through the global action.
                    val args = BelraRixActivity.BelraRixArgs.createArgs(
                        transitionDestination = ReturnDestination(
                            transitionFlowType = TransitionFlowType.LinkLineId
                        )
                    )
                    navigateTo(
                        navController,
                        R.id.settings,
                        R.id.action_global_belraRixActivity,
                        args
                    )
                }
            }
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers. A null url does nothing. Any
         * other value is parsed and sent as an ACTION_VIEW intent.
         */
        @JvmStatic
        fun openUrl(fragment: SettingsFragment, url: String?) {
            if (url != null) {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DataBinding
        binding = DataBindingUtil.inflate<RecyclerListRefreshBinding>(
            inflater,
            R.layout.fragment_settings,
            container,
            false
        ).apply {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views.
            lifecycleOwner = this@SettingsFragment
            refresh()
        }
        // This bare reference forces the lazy viewModels() delegate to create the view model now,
        // before any row or handler needs it.
        viewModel

        isWebPluginAvailable = DeviceUtils.DeviceInfo.isFelicaPluginInstalled(requireContext())
        lineLoginHandler = LineLoginHandler(this, startActivityLauncher)

        // RecyclerViewに表示する項目を作成
        val fragmentActivity = requireActivity()
        // Rows are added in display order, and the adapter shows them exactly in that order.
        // Example: a non-member device without the plugin gets 4 headers plus 13 menu items
        // (login, register, push, five terms rows, and help, FAQ, official site, license,
        // version), for 17 rows in total.
        val result = arrayListOf<Row>()

        // Read once for the member, easy-pay and link sections. The self-pay and logout sections
        // read userDataModel.isMember again instead of using this value.
        val isLoggedIn = userDataModel.isMember

        // 会員情報
        result.add(SectionHeader(getString(R.string.settings_label_member_section)))
        // Non-members get the login and register rows. Members get edit, point and card-setting
        // rows instead, never both sets.
        if (!isLoggedIn) {
            // 会員未ログイン状態
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_member_login),
                    action = LoginClickHandler(this)
                )
            )
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_member_register),
                    action = RegisterClickHandler(this)
                )
            )
        } else {
            // 会員ログイン状態
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_member_edit),
                    action = EditLidClickHandler(this)
                )
            )
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_member_point),
                    action = PointcardClickHandler(this)
                )
            )
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_member_ponta_card_setting),
                    action = PontaClickHandler(this)
                )
            )
        }
        // Appended after either branch, so both members and non-members see this row when the
        // plugin is detected.
        if (isWebPluginAvailable) {
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_member_kazas_folder),
                    action = KazasuClickHandler(this),
                    url = "https://kaza-s.jp/"
                )
            )
        }

        // イージーペイ
        if (isLoggedIn) {
            // Logged each time the view is created for a member, because it runs inside
            // onCreateView rather than on user action.
            logFirebaseEvent("impression", "item_id", "settings_easypay")
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_easypay_setting),
                    action = EasyPayClickHandler(this)
                )
            )
        }

        // LINE連携
        if (isLoggedIn) {
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_link_id_to_line),
                    action = LineIdClickHandler(this)
                )
            )
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_my_store),
                    action = MyStoreClickHandler(this)
                )
            )
        }

        // セルフペイ
        if (userDataModel.isMember) {
            // The whole self-pay section, header included, is skipped for non-members.
            result.add(SectionHeader(getString(R.string.settings_label_selfpay_section)))

            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_selfpay_use),
                    action = OpenSelfPayAction(this)
                )
            )
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_selfpay_order_history),
                    action = OpenSelfPayHistoryAction(this)
                )
            )
            // The switch state comes from the view model's shouldShowSelfPayButton flow, and
            // changes are passed to SelfPayToggleChangedAction.
            result.add(
                SwitchItem(
                    title = getString(R.string.settings_label_selfpay_show_button_on_home),
                    checked = viewModel.shouldShowSelfPayButton,
                    onCheckedChange = SelfPayToggleChangedAction(this)
                )
            )
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_click_and_collect_reservation_history),
                    action = OpenVelraLixHistoryAction(this)
                )
            )
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_selfpay_credit_card_register),
                    action = EditCreditCardAction(this)
                )
            )
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_selfpay_credit_card_delete),
                    action = DeleteCreditCardAction(this)
                )
            )
        }

        // 通知設定
        result.add(SectionHeader(getString(R.string.settings_label_notification_section)))
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_notification_push),
                action = OpenPushSettingsAction(this)
            )
        )

        // 利用規約
        result.add(SectionHeader(getString(R.string.settings_label_terms_section)))
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_terms_lawson_id),
                action = OpenLidTermsAction(this)
            )
        )
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_privacy_lawson_id),
                action = PrivacyPolicyClickHandler(this)
            )
        )
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_terms_app),
                action = AppTermsClickHandler(this)
            )
        )
        result.add(
            MenuItem(
                title = getString(R.string.setting_label_click_and_collect_terms_of_service),
                action = OpenReservationTermsAction(this)
            )
        )
        result.add(
            MenuItem(
                title = getString(R.string.setting_label_pecified_commercial_transactions_law),
                action = OpenTransactionsLawAction(this)
            )
        )

        // アプリ情報
        result.add(SectionHeader(getString(R.string.settings_label_app_section)))
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_app_help),
                action = OpenHelpAction(this),
                url = "https://www.store.example/faq/"
            )
        )
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_app_faq),
                action = OpenAppFaqAction(this)
            )
        )
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_app_lawson_web),
                action = OpenOfficialSiteAction(this),
                url = "https://www.store.example/sp/"
            )
        )
        // Needs both conditions: the cutoff must not yet be reached and the plugin must be
        // installed. If either check fails, the row is omitted.
        if (!DeviceUtils.DeviceInfo.isCutoffReached() && isWebPluginAvailable) {
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_app_about_mobile_card),
                    action = PointCardClickHandler(this)
                )
            )
        }
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_app_open_source_license),
                action = OpenSourceLicenseClickHandler(this)
            )
        )
        // No action is given, so tapping this row does nothing; it only shows the detail text.
        result.add(
            MenuItem(
                title = getString(R.string.settings_label_app_version),
                detail = "10.38.0"
            )
        )

        // The empty header collapses to GONE, so it separates the logout rows without showing a
        // title.
        if (userDataModel.isMember) {
            // ログアウト
            result.add(SectionHeader(""))
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_logout),
                    action = LogoutConfirmHandler(this)
                )
            )

            // 会員退会
            result.add(
                MenuItem(
                    title = getString(R.string.settings_label_cancel_lid_membership),
                    action = DeleteLidClickHandler(this)
                )
            )
        }

        // viewLifecycleOwner is passed so the adapter ties its work to the view's lifetime rather
        // than to the fragment's.
        binding.recyclerView.adapter = SettingsAdapter(fragmentActivity, result, viewLifecycleOwner)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from launched activities, so the screen-view
        // event can be logged many times for one fragment instance.
        logFirebaseEvent("screen_view", "screen_name", "settings_top")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-added when it is recreated. Each event stream except loading goes through
        // EventObserver.
        viewModel.loading.observe(viewLifecycleOwner, Observer(LoadingStateHandler(this)))
        viewModel.torteBexView.observe(viewLifecycleOwner, EventObserver(MyPageTokenHandler(this)))
        viewModel.torteBexAltView.observe(viewLifecycleOwner, EventObserver(MyPageLaunchHandler(this)))
        viewModel.barcodeData.observe(viewLifecycleOwner, EventObserver(OpenCreditCardSettingsAction(this)))
        viewModel.cardNumberData.observe(viewLifecycleOwner, EventObserver(OpenCreditCardDeleteAction(this)))
        viewModel.zalnoriaResult.observe(viewLifecycleOwner, EventObserver(RefreshAfterLoginAction(this)))
        viewModel.memberCardView.observe(viewLifecycleOwner, EventObserver(LaunchWebViewWithTokenAction(this)))
        viewModel.showProgress.observe(viewLifecycleOwner, EventObserver(ProgressDialogToggleAction(this)))
        viewModel.errorCode.observe(viewLifecycleOwner, EventObserver(ShowPointCardWithdrawErrorAction(this)))
        viewModel.errorData.observe(viewLifecycleOwner, EventObserver(MemberCardErrorHandler(this)))
        viewModel.logoutMessage.observe(viewLifecycleOwner, EventObserver(ErrorMessageHandler(this)))
        viewModel.loginResult.observe(viewLifecycleOwner, EventObserver(LineUnlinkToggleHandler(this)))
        viewModel.linkSuccess.observe(viewLifecycleOwner, EventObserver(LineLinkCompleteHandler(this)))
        viewModel.logoutSuccess.observe(viewLifecycleOwner, EventObserver(LineReleaseHandler(this)))

        // Skipped when state is restored, for example after a configuration change, so neither
        // auto-show action repeats.
        if (savedInstanceState == null) {
            // 自動表示
            val isEasyPaySettingAutoShow =
                activity?.intent?.getBooleanExtra("EASY_PAY_SETTING", false) == true
            // The extra defaults to false, and the == true comparison treats a missing activity or
            // intent as false. Non-members are never navigated.
            if (isEasyPaySettingAutoShow && userDataModel.isMember) {
                navController.navigate(R.id.action_global_easyPaySettingActivity)
            }

            // LINE連携情報を表示する
            val isLinkLidToLinesettingAutoshow =
                activity?.intent?.getBooleanExtra("LINK_LID_TO_LINE_SETTING", false) == true
            // Independent of the easy-pay check, so when both extras are set and the user is a
            // member, both actions run.
            if (isLinkLidToLinesettingAutoshow && userDataModel.isMember) {
                viewModel.checkLogin()
            }
        }
    }
}
