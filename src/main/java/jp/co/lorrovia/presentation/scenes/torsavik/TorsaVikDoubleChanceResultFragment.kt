/*
 * Shows the double-chance win result. The shared view model's lottery result is read once when the
 * view is built, not observed. Its double-chance point goes into the subtitle, and the title,
 * images, text colours and Lottie animation are picked by the user's card type. The review model's
 * lottery flag is set each time the view is created. An animation listener that holds this
 * fragment is attached, and each resume logs a screen_view event.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.databinding.AnimatedBannerBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel

/**
 * ダブルチャンス獲得画面
 */
class TorsaVikDoubleChanceResultFragment : BaseSceneFragment() {

    internal lateinit var binding: AnimatedBannerBinding
    private val viewModelLazy = activityViewModels<TorsaVikViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate<AnimatedBannerBinding>(
            inflater, R.layout.fragment_instant_win_double_chance_result, container, false
        ).apply {
            lifecycleOwner = this@TorsaVikDoubleChanceResultFragment
            // This is a one-off snapshot, so later changes to lotteryResult do not update the
            // screen.
            val lotteryState = viewModelLazy.value.lotteryResult.value
            val point = lotteryState?.doubleChance?.point
            // A point of 50 shows "50". If lotteryResult or doubleChance is null, point is null
            // and Kotlin's null.toString() shows the text "null".
            subtitleView.text = point.toString()
            // This runs on every onCreateView, so recreating the view calls it again.
            viewModelLazy.value.requestReviewModel.setLotteryFlag(true)
            // A card type other than PONTA or D_POINT matches no branch and keeps the layout's
            // default images, colours and animation.
            when {
                userDataModel.cardType == PointCardType.PONTA -> {
                    imageRight.setImageResource(R.drawable.ic_image_torsavik_06_dc_title_ponta)
                    subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.ponta))
                    titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.ponta))
                    animation.setAnimation(R.raw.lottie_torsavik_06_dc_result_ponta)
                    imageLeft.setImageResource(R.drawable.ic_image_torsavik_06_dc_result_ponta)
                }
                userDataModel.cardType == PointCardType.D_POINT -> {
                    imageRight.setImageResource(R.drawable.ic_image_torsavik_06_dc_title_dpoint)
                    subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dPoint))
                    titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dPoint))
                    animation.setAnimation(R.raw.lottie_torsavik_06_dc_result_dpoint)
                    imageLeft.setImageResource(R.drawable.ic_image_torsavik_06_dc_result_dpoint)
                }
            }
        }

        // This is attached after apply returns, so binding is already assigned when the listener
        // gets this fragment.
        binding.animation.addAnimatorListener(DoubleChanceResultAnimationListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEvent("screen_view", "screen_name", "torsavik_win_result")
    }

    companion object {

    }
}
