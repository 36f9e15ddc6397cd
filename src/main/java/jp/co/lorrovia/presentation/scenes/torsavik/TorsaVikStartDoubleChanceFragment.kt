/*
 * Drives the double chance status screen through three Lottie views. A secondary status animation
 * is chosen by the current point total, a primary animation starts the reveal when tapped, and a
 * tertiary result animation is chosen by whether the shared lottery result holds a double chance
 * type. The result layout stays hidden until showResultAnimation makes it visible and plays the
 * tertiary animation. That call also switches screenName, so later screen_view events report the
 * win or lose animation. Each animation's completion is handed to its own listener class.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieLayoutBinding4
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel

/**
 * エントリ時のダブルチャンスのステータス画面
 */
class TorsaVikStartDoubleChanceFragment : BaseSceneFragment() {

    private val viewModel: TorsaVikViewModel by activityViewModels()
    internal lateinit var binding: LottieLayoutBinding4

    // 当選しているかどうか
    internal var isWin = false

    /**
     * Starts as the status screen name; showResultAnimation overwrites it, and onResume logs
     * whichever value is current.
     */
    private var screenName = "torsavik_status"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instant_win_start_double_chance, container, false)
        binding.lifecycleOwner = this

        // A double chance result is only present when points were won (a GET_*_ prefix); no
        // result counts as a loss.
        val pointType = viewModel.lotteryResult.value?.doubleChance?.type
        // ダブルチャンスの結果が当選であれば、trueになる
        isWin = pointType != null

        // A missing result counts as 0 points, so it plays the _0 status file.
        val currentPoint = viewModel.lotteryResult.value?.currentPoint ?: 0

        // A negative point sets no status animation; 10 or more share the _10 file, e.g. 14 gives
        // lottie_torsavik_04_status_10.
        if (currentPoint >= 0) {
            // 所持ポイントが10以上の場合は10のアニメーションにする
            val point = if (currentPoint >= 10) 10 else currentPoint
            val animationName = "lottie_torsavik_04_status_$point"
            // The resource name is built at runtime, so the id is looked up by name in the app's
            // raw resources instead of being referenced through R.
            val animationId = resources.getIdentifier(animationName, "raw", requireActivity().packageName)
            binding.secondaryAnimation.setAnimation(animationId)
        }

        // ステータスアニメーションの終了を検知
        binding.secondaryAnimation.addAnimatorListener(DoubleChanceStartAnimationListener(this))

        // Tapping the primary animation does the same as onSelectContent.
        binding.primaryAnimation.setOnClickListener {
            logFirebaseEventWithBuilder("select_content", WChanceButtonEventLambda)
            showResultAnimation()
        }

        // 最初のアニメーションの終了を検知
        binding.primaryAnimation.addAnimatorListener(DoubleChanceStartEndListener(this))

        // 結果アニメーションの設定
        val animationId = if (isWin) R.raw.lottie_torsavik_05_doublechance_success else R.raw.lottie_torsavik_05_doublechance_failure
        binding.tertiaryAnimation.setAnimation(animationId)

        // ログインユーザ種別毎のロゴ画像表示
        when {
            // Card types other than these two leave the logo image unchanged.
            userDataModel.cardType == PointCardType.PONTA -> {
                binding.logoImage.setImageResource(R.drawable.ic_image_torsavik_05_dc_success_ponta)
            }
            userDataModel.cardType == PointCardType.D_POINT -> {
                binding.logoImage.setImageResource(R.drawable.ic_image_torsavik_05_dc_success_dpoint)
            }
        }

        // 結果アニメーションの終了を検知
        binding.tertiaryAnimation.addAnimatorListener(DoubleChanceNavigationListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // スクリーン計測
        logFirebaseEvent("screen_view", "screen_name", screenName)
    }

    /**
     * The start button was tapped: logs the tap and shows the result.
     */
    fun onSelectContent() {
        logFirebaseEventWithBuilder("select_content", WChanceButtonEventLambda)
        showResultAnimation()
    }

    /**
     * 結果表示処理
     */
    fun showResultAnimation() {
        // The visibility check turns repeated calls into no-ops once the result is shown, so the
        // result animation and its screen_view event fire only once per view.
        if (binding.rootLayout.visibility != View.VISIBLE) {
            binding.rootLayout.visibility = View.VISIBLE
            // 結果アニメーション再生
            binding.tertiaryAnimation.playAnimation()

            // スクリーン計測
            screenName = if (isWin) "torsavik_win_animation" else "torsavik_lose_animation"
            logFirebaseEvent("screen_view", "screen_name", screenName)
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
