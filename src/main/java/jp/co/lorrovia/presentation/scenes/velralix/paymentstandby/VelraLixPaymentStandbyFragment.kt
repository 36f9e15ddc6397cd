/*
 * Shows a looping Lottie animation while a payment is processed and turns the back button into a
 * confirm-close dialog. A back press shows the dialog and logs a screen view. The answer arrives
 * as a child fragment result under REQUEST_CONFIRM_FINISH. Yes launches the view model's
 * payment-await coroutine and runs NavigateToVelraLixAction when it completes; yes and no each log
 * a select_content event. Each resume logs the processing screen view and restarts the animation.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieViewBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import kotlinx.coroutines.launch

/**
 * ネットスーパー決済待機画面
 */
class VelraLixPaymentStandbyFragment : BaseSceneFragment() {

    /**
     * viewModels() scopes this instance to the fragment, so it is a different object from the
     * activity's own viewModel.
     */
    private val viewModel: VelraLixPaymentStandbyViewModel by viewModels()

    /**
     * Assigned in onCreateView. onResume reads it, which works because the view is created before
     * the fragment resumes.
     */
    private lateinit var binding: LottieViewBinding

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Key shared by showConfirmDialog and the result listener, which also checks requestKey
         * against it.
         */
        private const val REQUEST_CONFIRM_FINISH = "REQUEST_CONFIRM_FINISH"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_click_and_collect_payment_standby,
            container,
            false
        )
        // Binds data-binding observation to the view lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // 端末のバックボタン押下時処理
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is enabled from construction and tied to viewLifecycleOwner, so
                // every back press while the view exists shows the dialog instead of leaving the
                // screen.
                override fun handleOnBackPressed() {
                    showConfirmDialog(
                        getString(R.string.click_and_collect_payment_standby_dialog_close_message),
                        getString(R.string.dialog_btn_yes),
                        getString(R.string.dialog_btn_no),
                        REQUEST_CONFIRM_FINISH
                    )
                    // Inside this object expression, this is the OnBackPressedCallback instance,
                    // and that is what ProcessingCloseScreenParams receives.
                    logFirebaseEventWithBuilder(
                        FirebaseAnalytics.Event.SCREEN_VIEW,
                        { ProcessingCloseScreenParams(this) }
                    )
                }
            }
        )

        // リクエストキーを指定して受け取る場合は setFragmentResultListener を利用する
        childFragmentManager.setFragmentResultListener(
            REQUEST_CONFIRM_FINISH,
            viewLifecycleOwner
        ) { requestKey, result ->
            if (result.getInt("WHICH") == DialogInterface.BUTTON_POSITIVE && requestKey == REQUEST_CONFIRM_FINISH) {
                // Here this is the fragment. NavigateToVelraLixAction runs once the job ends,
                // whether it completed, failed, or was cancelled when viewModelScope closed.
                viewModel.viewModelScope.launch { viewModel.awaitPaymentCoroutine() }
                    .invokeOnCompletion(NavigateToVelraLixAction(this))

                logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    { DialogCloseYesAnalyticsParams(this) }
                )
            }
            // Any other WHICH value, such as a neutral button, logs nothing.
            if (result.getInt("WHICH") == DialogInterface.BUTTON_NEGATIVE && requestKey == REQUEST_CONFIRM_FINISH) {
                logFirebaseEventWithBuilder(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    { DialogCloseNoAnalyticsParams(this) }
                )
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW, { ProcessingScreenTracker(this) })

        val animationView = binding.animationView
        // INFINITE keeps the animation repeating with no end of its own. playAnimation runs on
        // every resume, including returns from the background.
        animationView.repeatCount = ValueAnimator.INFINITE
        animationView.playAnimation()
    }

    /**
     * Supplies screen_name for the processing screen view logged from onResume.
     */
    private object ProcessingScreenTracker : (ParametersBuilder) -> Unit {
        override fun invoke(p1: ParametersBuilder) {
            p1.param(
                "screen_name",
                "sporder_payment_processing"
            )
        }
    }
}
