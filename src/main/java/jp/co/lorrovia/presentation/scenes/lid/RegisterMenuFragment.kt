/*
 * Shows the registration menu and binds it to RegisterMenuViewModel. Three activity-result
 * launchers, one for each sign-up route, pass their results to RegisterMenuResultCallback with
 * indexes 0, 1 and 2. In onViewCreated the fragment observes the view model's selection, message
 * and error events through helper handlers. It also observes the loading state, which enables or
 * disables the provider items. A skip menu item closes the screen, and first moves to the main
 * activity unless the screen was opened as a modal.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.databinding.RegisterMenuBinding
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementContract
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.webview.OidcRelationContract
import jp.co.lorrovia.presentation.scenes.webview.PontaLoginContract
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.android.R

class RegisterMenuFragment : BaseSceneFragment() {
    val viewModel by viewModels<RegisterMenuViewModel>()

    /**
     * Null before the view exists or after it is destroyed, and navigateTo receives it unchanged.
     */
    val navController: NavController?
        get() = view?.let { Navigation.findNavController(it) }

    // デジタル会員登録用ランチャー
    val exAuthLauncher = registerForActivityResult(PrivacyStatementContract()) { RegisterMenuResultCallback(this, 0).onActivityResult(it) }

    // Pontaログイン用ランチャー
    val webViewLauncher = registerForActivityResult(PontaLoginContract()) { RegisterMenuResultCallback(this, 1).onActivityResult(it) }

    // dアカウント用ランチャー
    val webContentLauncher = registerForActivityResult(OidcRelationContract()) { RegisterMenuResultCallback(this, 2).onActivityResult(it) }

    /**
     * Assigned in onCreateView, and setMenuStatus reads it, so setMenuStatus must not run before
     * the view is created.
     */
    private lateinit var binding: RegisterMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_menu, container, false)
        // With the view's lifecycle as owner, bound LiveData stops updating the layout once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.menuViewModel = viewModel

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a launched screen logs another screen view.
        logFirebaseEvent("screen_view", "screen_name", "first_select")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addMenuResourceDefault(R.menu.menu_lid_register_menu) {
            when (it) {
                R.id.action_lid_register_menu_skip -> {
                    // A missing arguments bundle or a missing flag counts as non-modal, so the app
                    // moves to the main activity. In modal mode the activity only finishes, which
                    // returns to whatever opened it.
                    if (arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) != true) {
                        navigateTo(
                            navController,
                            R.id.registerMenuFragment,
                            R.id.action_global_mainActivity
                        )
                    }
                    // Runs in both modes, after any navigation, so this screen's activity does not
                    // stay behind.
                    requireActivity().finish()
                    logFirebaseEvent("select_content", "item_id", "skip")
                    logScreenEvent("first_select_skip_tap")
                    // Returning true marks the skip item as handled, and every other item returns
                    // false.
                    true
                }

                // TODO 他のメニューに反応させるにはこの下に作成
                else -> false
            }
        }

        viewModel.apply {
            // Selections made through RegisterMenuViewModel.selectMethodByCode arrive here as
            // Event2 values for RegisterMenuSelectionHandler.
            registerResult.observe(viewLifecycleOwner, EventObserver(RegisterMenuSelectionHandler(this@RegisterMenuFragment)))
            // Items are disabled while loading is true and enabled again when it turns false.
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                setMenuStatus(!isLoading)
            }
            message.observe(viewLifecycleOwner, EventObserver(RegisterMenuTokenLambda(this@RegisterMenuFragment)))
            error.observe(viewLifecycleOwner, EventObserver(RegisterMenuExceptionReference(this@RegisterMenuFragment)))
        }
    }

    /** The provider items take taps only while no request runs. */
    fun setMenuStatus(isEnable: Boolean) {
        RegisterMenuVisibilityLambda(this).invoke(isEnable)
        // Looks up each AccountProviderType's itemId in the inflated layout, and the safe call
        // skips any type whose view is absent.
        AccountProviderType.entries.forEach { binding.root.findViewById<View>(it.itemId)?.isEnabled = isEnable }
    }

    companion object
}
