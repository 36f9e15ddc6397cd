/*
 * Runs the splash screen: it plays a loading animation, checks device integrity, asks the model
 * whether stored data must be moved, and starts view model initialization. It then leaves for the
 * main activity once two conditions hold. The first is that readyLiveData has emitted
 * (firebaseDone). The second is that splashDone has been set, either by the data check or by the
 * result of the error dialog. Each of these paths calls proceedToMain, which does nothing until
 * both are true, so whichever finishes last triggers navigation. Campaign content is shown through
 * AppUpdateInfoObserver, whose dialogs call back into handleUpdateAction.
 */
package jp.co.lorrovia.presentation.scenes.splash

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import animation.AnimatorListenerAdapter2
import app.content.CampaignContent
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.TextDialogFragment
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieLoadingBinding as FragmentSplashBinding
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel
import jp.co.lorrovia.utils.CheatDetector
import jp.co.lorrovia.utils.EventObserver

@AndroidEntryPoint
class SplashFragment : InjectableSplashFragment() {

    companion object {
        /**
         * A null or blank uri, even "  ", falls back to a fixed store URL started from the
         * activity; otherwise the given uri is opened from the fragment's context. If the fragment
         * is detached, nothing is started.
         */
        fun handleUpdateAction(fragment: SplashFragment, appUpdateInfo: CampaignContent) {
            if (appUpdateInfo.uri.isNullOrBlank()) {
                fragment.activity?.let { context ->
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=YOUR_APPLICATION_ID".toUri()
                    )
                    context.startActivity(intent)
                }
            } else {
                appUpdateInfo.uri?.let { url ->
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    fragment.context?.startActivity(intent)
                }
            }
        }
    }

    /**
     * The view model is scoped to the host activity, so observers and dialog listeners that reach
     * fragment.viewModel all share one instance.
     */
    val viewModel: SplashViewModel by activityViewModels()

    /**
     * Set once the stored-data step is settled; proceedToMain needs it together with readiness.
     */
    internal var splashDone = false

    private lateinit var binding: FragmentSplashBinding

    @Inject
    lateinit var customUrlHandler: CustomSchemeRouter

    /**
     * Built lazily because requireActivity throws before the fragment is attached; it is first
     * used in onResume.
     */
    private val appUpdateChecker by lazy { CheatDetector(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.animationView.playAnimation()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        userDataModel.nickname
        logFirebaseEvent("screen_view", "screen_name", "splash")
        // A detected result shows a dialog with request code 1 and skips initialization for this
        // resume.
        val (detected, message) = appUpdateChecker.checkDeviceIntegrity(userDataModel.nickname)
        if (detected) {
            TextDialogFragment.createWithTitle("", message).apply {
                setTargetFragment(this@SplashFragment, 1)
            }.showIn(parentFragmentManager)
        } else {
            // isVisible: data stored by the earlier version waits to be moved; isEnabled moves it
            // and tells whether that worked.
            if (viewModel.model.isVisible()) {
                // A successful move marks the splash done and tries to proceed at once, using the
                // current ready value, which is false if readiness has not yet been posted.
                if (viewModel.model.isEnabled()) {
                    splashDone = true
                    proceedToMain(viewModel.readyLiveData.value ?: false, true)
                } else {
                    // A failed move shows a non-cancelable error dialog with request code 2; its
                    // result later sets splashDone and retries proceedToMain.
                    TextDialogFragment.Builder().apply {
                        setMessage(R.string.first_time_convert_error_message)
                        setPositiveButton(R.string.dialog_btn_ok)
                        cancelable = false
                        setTitle(R.string.dialog_error_title)
                        setTargetFragment(this@SplashFragment, 2)
                    }.build().showIn(parentFragmentManager)
                }
            } else {
                // Nothing to move, so only readiness is still awaited.
                splashDone = true
            }
            // Runs on every resume that passes the integrity check, including while the data-move
            // error dialog is still pending.
            viewModel.initialize()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission counts as ready, whatever its value; the splashDone field is read at the
        // time of the emission.
        viewModel.readyLiveData.observe(viewLifecycleOwner) { _ ->
            proceedToMain(true, splashDone)
        }
        val progressBar = binding.progressBar
        viewModel.visibilityLiveData.observe(viewLifecycleOwner) { visible ->
            progressBar.visibility = visible
        }
        viewModel.dataLiveData.observe(viewLifecycleOwner, EventObserver(AppUpdateInfoObserver(this)))

        viewModel.clearCouponCache()

        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter2() {
            override fun onAnimationEnd(animation: Animator) {
                viewModel.firstLaunchFlag.value = false
            }
        })
    }

    /**
     * Both arguments must be true, and the splashDone parameter shadows the field. If the
     * arguments hold a url, the custom router gets the first chance; on a match it starts
     * MainActivity with the link under BUNDLE_PARAMS_URL. Any result other than Handled, including
     * no url, runs the navigation action to the main activity instead. In every case the review
     * count goes up once and the activity finishes.
     */
    internal fun proceedToMain(firebaseDone: Boolean, splashDone: Boolean) {
        if (firebaseDone && splashDone) {
            // Returns without counting or navigating when the fragment is detached.
            val activity = this.activity ?: return
            var handled: CustomSchemeRouter.HandleResult? = null
            val context = this.context
            val url = arguments?.getString("url")
            if (context != null && url != null) {
                handled = customUrlHandler.handleUrl(context, url) { linkUrl ->
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("BUNDLE_PARAMS_URL", linkUrl)
                    startActivity(intent)
                    true
                }
            }
            if (handled != CustomSchemeRouter.HandleResult.Handled) {
                navigateTo(
                    Navigation.findNavController(binding.root),
                    R.id.SplashFragment,
                    R.id.action_SplashFragment_to_mainActivity
                )
            }
            viewModel.requestReviewModel.incrementCount()
            activity.finish()
        }
    }

    /**
     * Request code 1 is the integrity dialog, where only RESULT_OK finishes the activity. Code 2
     * is the data-move error dialog, where any result lets the splash proceed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    requireActivity().finish()
                }
            }

            2 -> {
                splashDone = true
                val firebaseDone = viewModel.readyLiveData.value ?: false
                proceedToMain(firebaseDone, true)
            }

            else -> {
                // ignore
            }
        }
    }
}
