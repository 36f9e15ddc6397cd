/*
 * Shows the member card settings screen by binding an activity-scoped view model to the layout and
 * turning its LiveData into UI changes. onCreateView inflates the binding and gives it the view
 * model. onViewCreated then observes the state, the loading flag and the one-shot event streams. A
 * torteBexResults event opens the web view through webViewLauncher, and a finished launch result
 * or request code 1 closes the host activity. onResume asks the view model to check messages and
 * logs a screen view each time the fragment comes back to the foreground.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MemberCardSettingBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.webview.BrateTecSettingContract
import jp.co.lorrovia.presentation.scenes.webview.BrateTecSettingWebViewParams
import jp.co.lorrovia.utils.EventObserver

class MemberCardSettingFragment : BaseSceneFragment() {

    // Shared with the hosting activity
    private val viewModel: MemberCardSettingViewModel by activityViewModels()

    lateinit var binding: MemberCardSettingBinding

    /**
     * Passes the three values straight to logFirebaseEvent, so callers can log an event with one
     * parameter without using the base class directly.
     */
    fun sendAnalyticsEvent(event: String, paramKey: String, paramValue: String) =
        logFirebaseEvent(event, paramKey, paramValue)

    /**
     * Registered as a property initializer so the contract is in place before the fragment starts,
     * which the Activity Result API requires. The first value of the result is ignored.
     */
    val webViewLauncher: ActivityResultLauncher<BrateTecSettingWebViewParams> =
        registerForActivityResult(BrateTecSettingContract()) { launchResult ->
            // The second value reports a completed card registration, which finishes the screen.
            val (_, isFinished) = launchResult
            if (isFinished) requireActivity().finish()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<MemberCardSettingBinding>(
            inflater,
            R.layout.fragment_member_card_setting,
            container,
            false
        )
            .apply {
                // Lets binding expressions in the layout observe LiveData from the view model.
                lifecycleOwner = this@MemberCardSettingFragment
                memberCardSettingViewModel = viewModel
            }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the launched web view, so messages are
        // checked again after each visit.
        viewModel.checkMessage()
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", "settings_digital_ponta")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer keeps the binding of this view
        val binding = binding
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        viewModel.state.observe(viewLifecycleOwner) { uiModel ->
            binding.memberCardDetail = uiModel
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }

        // The event's params are wrapped in BrateTecSettingWebViewParams and launched. What
        // happens next is decided by the launcher callback.
        viewModel.torteBexResults.observe(viewLifecycleOwner, EventObserver { params ->
            webViewLauncher.launch(BrateTecSettingWebViewParams(params))
        })

        // Error results and exception results are both passed to the same handleError.
        viewModel.errorResults.observe(viewLifecycleOwner, EventObserver {
            handleError(it)
        })

        viewModel.exceptionResults.observe(viewLifecycleOwner, EventObserver {
            handleError(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1 finishes the host activity whatever the resultCode is. Other codes do
            // nothing beyond the super call.
            1 -> requireActivity().finish()
        }
    }

    /**
     * Hides the progress dialog shown while loading.
     */
    fun hideProgress() = dismissProgress()

    companion object
}
