package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TorsaVikBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel
import jp.co.lorrovia.utils.EventObserver

/**
 * トップ画面: the lottery start button (primaryAnimation) and the lottery animation
 * (secondaryAnimation). A tap starts the lottery; when the animation ends, a finished result opens
 * the lottery screen and a won result opens the result screen.
 */
class TorsaVikTopFragment : BaseSceneFragment() {

    internal val viewModel: TorsaVikViewModel by activityViewModels()
    lateinit var binding: TorsaVikBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instant_win_top, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.primaryAnimation.setOnClickListener { onViewClicked() }
        // アニメーションの終了を検知
        binding.secondaryAnimation.addAnimatorListener(TopAnimationEndListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.error.observe(viewLifecycleOwner, EventObserver(TopErrorLambda(this)))
        // A result that arrives after the animation has ended is handled here; during the
        // animation, TopAnimationEndListener handles it when the animation ends.
        viewModel.winEvent.observe(viewLifecycleOwner) {
            if (!binding.secondaryAnimation.isAnimating) handleWinEvent()
        }
        // Observed plainly: handleClaimEvent marks the event handled itself, once it navigates.
        viewModel.claimEvent.observe(viewLifecycleOwner) { TopAnimationIdleLambda(this)(Unit) }
    }

    override fun onResume() {
        super.onResume()
        // スクリーン計測
        logFirebaseEvent("screen_view", "screen_name", "torsavik_top")
    }

    /**
     * The start button was tapped: logs the tap, starts the lottery and plays its animation. A tap
     * while a lottery is running is ignored.
     */
    fun onViewClicked() {
        if (viewModel.processing.value == true) return
        logFirebaseEventWithBuilder("select_content", StartButtonEventLambda)
        viewModel.loadLotteryResult()
        startAnimation()
    }

    /**
     * Plays the lottery animation from its start.
     */
    fun startAnimation() {
        binding.secondaryAnimation.frame = 0
        binding.secondaryAnimation.playAnimation()
    }

    /**
     * A finished lottery: opens the lottery screen once per result.
     */
    fun handleWinEvent() {
        val event = viewModel.winEvent.value ?: return
        if (event.handled) return
        event.handled = true
        navigateTo(
            view?.let { Navigation.findNavController(it) },
            R.id.torsaVikTopFragment,
            R.id.action_torsaVikTopFragment_to_torsaVikLotteryFragment,
        )
    }

    companion object {
        /**
         * A won lottery: opens the result screen once per result.
         */
        fun handleClaimEvent(fragment: TorsaVikTopFragment) {
            val event = fragment.viewModel.claimEvent.value ?: return
            if (event.handled) return
            event.handled = true
            fragment.navigateTo(
                fragment.view?.let { Navigation.findNavController(it) },
                R.id.torsaVikTopFragment,
                R.id.action_torsaVikTopFragment_to_torsaVikLotteryResultFragment,
            )
        }
    }
}
