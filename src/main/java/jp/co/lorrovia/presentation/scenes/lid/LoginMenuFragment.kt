/*
 * Shows the first-time login menu and picks its label, options menu and back-key behavior from the
 * boolean argument ARGS_KEY_MODE_MODAL, which is treated as false when arguments are missing.
 * onCreateView binds the layout to the activity-scoped LoginMenuViewModel and attaches the main
 * button's listener. onViewCreated then adds the skip menu, observes the view model's
 * navigationEvents, and enables back-key handling outside modal mode only. In modal mode the skip
 * item is never inflated and the label says that login is required.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LoginMenuBinding
import jp.co.lorrovia.extensions.addMenu
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.EventObserver

/**
 * 初回ログイン導線用画面
 */
class LoginMenuFragment : BaseSceneFragment() {

    lateinit var binding: LoginMenuBinding
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for
     * LoginMenuViewModel gets this same instance.
     */
    private val viewModel by activityViewModels<LoginMenuViewModel>()

    /**
     * Looks up the activity's navHostFragment controller rather than this fragment's own; it
     * yields null whenever the fragment has no view, such as before onCreateView returns or after
     * the view is destroyed.
     */
    val navController: NavController?
        get() = if (view != null) {
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        } else {
            null
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate<LoginMenuBinding>(inflater, R.layout.fragment_login_menu, container, false).apply {
            lifecycleOwner = this@LoginMenuFragment
            viewModel = this@LoginMenuFragment.viewModel
            val isModalMode =
                arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
            // モーダルモードの場合はログインが必須であることの説明をする
            textView.text = if(isModalMode){
                getString(R.string.first_time_login_menu_required_login_label)
            }
            else {
                getString(R.string.first_time_login_menu_link_first)
            }
            filledButton.setOnClickListener(RegisterClickListener(this@LoginMenuFragment, 1))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another screen view.
        logFirebaseEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME,
            "login_first"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first lambda builds the menu; the second gets the selected item id and returns true
        // only for the skip item, so any other id is left unhandled here.
        addMenu(
            { menu, menuInflater ->
                // モーダルモードの場合はスキップを非表示にする
                val isModalMode =
                    arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
                if(!isModalMode) {
                    menuInflater.inflate(R.menu.menu_lid_login_menu, menu)
                }
            }, {
                if (it == R.id.action_lid_login_menu_skip) {
                    // モーダルモードではメイン画面へ遷移せずに画面を閉じる
                    val isModalMode =
                        arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
                    if(!isModalMode) {
                        navigateTo(
                            navController,
                            R.id.loginMenuFragment,
                            R.id.action_global_mainActivity
                        )
                    }

                    // Runs in both modes; outside modal mode it comes after the navigation to the
                    // main activity, so this activity does not remain behind it.
                    requireActivity().finish()

                    // finish() only requests closing and does not stop this lambda, so the skip
                    // event is still logged.
                    logFirebaseEvent(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        FirebaseAnalytics.Param.ITEM_ID,
                        "skip"
                    )
                    true
                } else {
                    false
                }
            }
        )

        // Requests posted to navigationEvents go to LoginMenuClickLambda with this fragment, and
        // observation stops when the view lifecycle ends.
        viewModel.navigationEvents.observe(
            viewLifecycleOwner, EventObserver(LoginMenuClickLambda(this))
        )

        val isModalMode =
            arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
        // In modal mode the base class's back-key handling is not turned on here.
        if(!isModalMode) enableBackKeyHandling()

    }

    companion object
}
