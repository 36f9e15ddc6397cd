/*
 * Shows the instant win status screen. It inflates the layout, colors it by card type and picks a
 * Lottie animation by the lottery result's maxChances. The animation plays once its composition
 * loads. When it ends, the shared handler posts updateRunnable to open history after 5000 ms,
 * while the button opens history at once. onDestroyView removes any pending runnable, so the
 * delayed navigation cannot run after the view is gone.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import animation.AnimatorListenerAdapter2
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.databinding.LottieButtonBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel

/** インスタントウィンのステータス画面 */
class TorsaVikStatusFragment : BaseSceneFragment() {

    /** ViewModel */
    private val viewModel: TorsaVikViewModel by activityViewModels()

    /** ViewBinding */
    private lateinit var binding: LottieButtonBinding

    /** ハンドラ */
    internal val handler = Handler(Looper.getMainLooper())

    /** 履歴画面に遷移するRunnable */
    internal val updateRunnable = Runnable {
        /** 履歴画面に遷移 */
        navigateToHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        /** 画面設定 */
        binding = DataBindingUtil.inflate<LottieButtonBinding>(
            inflater, R.layout.fragment_instant_win_status, container, false
        ).apply {
            lifecycleOwner = this@TorsaVikStatusFragment
            // ポイントカードの種類に応じた色
            setCount(when (userDataModel.cardType.ordinal) {
                1 -> R.color.ponta
                2 -> R.color.dPoint
                else -> R.color.lawsonBlue
            })
            button.setOnClickListener {
                navigateToHistory()
            }
        }

        /** 表示するアニメーションを切り替え */
        val chances = viewModel.lotteryResult.value?.maxChances ?: 0

        // A negative count skips the animation, so no delayed move to history is ever scheduled;
        // only the button navigates.
        if (chances >= 0) {
            val chance = when {
                // Capped so the resource name stays within "_0" to "_10". For example, 14 chances
                // loads lottie_torsavik_04_status_10.
                chances >= 10 -> 10
                else -> chances
            }
            /** リソースID取得 */
            val id = resources.getIdentifier(
                "lottie_torsavik_04_status_$chance", "raw", requireActivity().packageName
            )

            binding.animation.apply {
                setAnimation(id)
                // Playback waits for the composition to finish loading, so playAnimation is not
                // called on an empty view.
                addLottieOnCompositionLoadedListener {
                    playAnimation()
                }
                // Tapping the button before the animation ends navigates at once; the runnable
                // posted here is dropped in onDestroyView if the view is torn down first.
                addAnimatorListener(object : AnimatorListenerAdapter2() {
                    override fun onAnimationEnd(animation: Animator) {
                        /** アニメーションが終了した場合一定時間後に履歴画面に遷移 */
                        this@TorsaVikStatusFragment.handler.postDelayed(updateRunnable, 5000)
                    }
                })
            }
        }

        // The processing flag is cleared on every view creation, whichever branch ran above.
        viewModel.processing.value = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        /** Firebase */
        logFirebaseEvent(FirebaseAnalytics.Event.SCREEN_VIEW, FirebaseAnalytics.Param.SCREEN_NAME, "torsavik_status")
    }

    override fun onDestroyView() {
        // Callbacks are removed before super so a pending updateRunnable cannot call
        // navigateToHistory against a destroyed view.
        handler.removeCallbacks(updateRunnable)
        super.onDestroyView()
    }

    /** 履歴画面に遷移 */
    internal fun navigateToHistory() {
        /** Firebase */
        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT) {
            // Every route to history, whether the button or the timed runnable, logs this same
            // select-content event before navigating.
            param(FirebaseAnalytics.Param.ITEM_NAME, "point_History")
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "history")
        }
        navigateTo(
            Navigation.findNavController(binding.root),
            R.id.torsaVikStatusFragment,
            R.id.action_torsaVikStatusFragment_to_torsaVikHistoryFragment
        )
    }

    companion object {}

    /** InstantWin結果 */
    enum class TorsaVikResultType {
        /**
         * DoubleChanceWin is the value DoubleChanceResultAnimationListener passes under
         * "instant_win_result_type" when opening this screen.
         */
        Normal,
        DoubleChanceWin,
        DoubleChanceLose,
    }
}
