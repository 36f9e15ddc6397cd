/*
 * Plays the lottery result animation in a win or a lose variant, chosen by a boolean argument. The
 * count that selects the Lottie file comes from the shared view model: the double chance point on
 * a loss, and the remaining chances otherwise. Completion goes to
 * LotteryResultAnimationEndListener, and onResume logs a screen name that matches the same
 * variant.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieLoadingBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel

/**
 * 抽選結果画面
 */
class TorsaVikLotteryResultFragment : BaseSceneFragment() {

    internal val viewModel: TorsaVikViewModel by activityViewModels()
    internal lateinit var binding: LottieLoadingBinding2

    // 抽選結果
    internal var isLose = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instant_win_lottery_result, container, false)
        binding.lifecycleOwner = this

        // Without arguments isLose stays false, so the screen behaves as the non-losing result.
        arguments?.let {
            isLose = it.getBoolean(ARG_IS_LOSE, false)
        }

        // アニメーションリソースID
        val remaining = if (isLose) {
            // A missing result or double chance gives 0, which plays the _1 file like any count
            // other than 1, 2 or 5; a point of 3 also shows lottie_torsavik_03_lottery_1.
            viewModel.lotteryResult.value?.doubleChance?.point ?: 0
        } else {
            viewModel.lotteryResult.value?.remainingChances ?: 0
        }

        val animationId = when (remaining) {
            1 -> R.raw.lottie_torsavik_03_lottery_1
            2 -> R.raw.lottie_torsavik_03_lottery_2
            5 -> R.raw.lottie_torsavik_03_lottery_5
            else -> R.raw.lottie_torsavik_03_lottery_1
        }

        binding.animationView.setAnimation(animationId)
        // アニメーションの終了を検知
        binding.animationView.addAnimatorListener(LotteryResultAnimationEndListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEvent("screen_view", "screen_name", if (isLose) "torsavik_lose_result" else "torsavik_lottery_result")
    }

    companion object {
        private const val ARG_IS_LOSE = "a"
    }
}
