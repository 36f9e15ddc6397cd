/*
 * Shows the TorsaVik lottery animation. It picks one of three Lottie files from the remaining
 * chance count in the activity-scoped view model and hands completion to LotteryAnimationListener.
 * A lottery result not yet set in the view model falls back to the single-chance file, and
 * onResume logs a screen view each time the fragment resumes.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieAnimationBinding3
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel

/**
 * 抽選画面
 */
class TorsaVikLotteryFragment : BaseSceneFragment() {

    /**
     * Shared with the activity, so this fragment reads the same lotteryResult that the other
     * TorsaVik screens use.
     */
    private val viewModel: TorsaVikViewModel by activityViewModels()
    internal lateinit var binding: LottieAnimationBinding3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instant_win_lottery, container, false)
        binding.lifecycleOwner = this

        // アニメーションリソースID
        val animationId = when (viewModel.lotteryResult.value?.remainingChances) {
            // Only 1, 2 and 5 have their own file; any other count, for example 3, plays the _1
            // file.
            1 -> R.raw.lottie_torsavik_02_lottery_1
            2 -> R.raw.lottie_torsavik_02_lottery_2
            5 -> R.raw.lottie_torsavik_02_lottery_5
            else -> R.raw.lottie_torsavik_02_lottery_1
        }
        binding.animationView.setAnimation(animationId)

        // アニメーションの終了を検知
        binding.animationView.addAnimatorListener(LotteryAnimationListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // スクリーン計測
        logFirebaseEvent("screen_view", "screen_name", "torsavik_lottery")
    }

    companion object
}
