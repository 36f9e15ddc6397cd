package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieLayoutBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel
import lottery.DoubleChance.DoubleChanceType

/**
 * エントリ時のダブルチャンスのステータス画面
 */
class TorsaVikStartDoubleChanceFragment : BaseSceneFragment() {

    private val viewModel: TorsaVikViewModel by activityViewModels()
    private lateinit var binding: LottieLayoutBinding

    // 当選しているかどうか
    private var isWin = false

    /**
     * Starts as the status screen; showResultAnimation replaces it, so onResume afterwards logs
     * the win or lose animation name instead.
     */
    private var screenName = "torsavik_status"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instant_win_start_double_chance, container, false)
        binding.lifecycleOwner = this

        // Any type other than DOUBLE_ACHIEVED or CHANCE_INCREASED, including no result, counts as
        // a loss.
        val pointType = viewModel.lotteryResult.value?.doubleChance?.type
        // ダブルチャンスの結果が当選であれば、trueになる
        isWin = pointType == DoubleChanceType.DOUBLE_ACHIEVED || pointType == DoubleChanceType.CHANCE_INCREASED

        val currentPoint = viewModel.lotteryResult.value?.currentPoint ?: 0

        // A negative point sets no status animation; 10 or more share the _10 file, e.g. 14 gives
        // lottie_torsavik_04_status_10.
        if (currentPoint >= 0) {
            // 所持ポイントが10以上の場合は10のアニメーションにする
            val point = if (currentPoint >= 10) 10 else currentPoint
            val animationName = "lottie_torsavik_04_status_$point"
            // getIdentifier returns 0 when no raw resource has this name.
            val animationId = resources.getIdentifier(animationName, "raw", requireActivity().packageName)
            binding.secondaryAnimation.setAnimation(animationId)
        }

        // ステータスアニメーションの終了を検知
        binding.secondaryAnimation.a(DoubleChanceStartAnimationListener(this))

        binding.primaryAnimation.setOnClickListener {
            logFirebaseEventWithBuilder("select_content", WChanceButtonEventLambda)
            showResultAnimation()
        }

        // 最初のアニメーションの終了を検知
        binding.primaryAnimation.a(DoubleChanceStartEndListener(this))

        // 結果アニメーションの設定
        val animationId = if (isWin) R.raw.lottie_torsavik_05_doublechance_success else R.raw.lottie_torsavik_05_doublechance_failure
        binding.tertiaryAnimation.setAnimation(animationId)

        // ログインユーザ種別毎のロゴ画像表示
        when {
            // Ponta is checked first and wins if both match; with neither, the logo keeps its
            // layout image.
            userDataModel.isPontaMember() -> {
                binding.logoImage.setImageResource(R.drawable.ic_image_torsavik_05_dc_success_ponta)
            }
            userDataModel.isDPointMember() -> {
                binding.logoImage.setImageResource(R.drawable.ic_image_torsavik_05_dc_success_dpoint)
            }
        }

        // 結果アニメーションの終了を検知
        binding.tertiaryAnimation.a(DoubleChanceNavigationListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // スクリーン計測
        logFirebaseEvent("screen_view", "screen_name", screenName)
    }

    /**
     * 結果表示処理
     */
    fun showResultAnimation() {
        // Only the first call takes effect: once rootLayout is visible, later calls neither
        // restart the result animation nor log again.
        if (binding.rootLayout.visibility != View.VISIBLE) {
            binding.rootLayout.visibility = View.VISIBLE
            // 結果アニメーション再生
            binding.tertiaryAnimation.f()

            // スクリーン計測
            screenName = if (isWin) "torsavik_win_animation" else "torsavik_lose_animation"
            logFirebaseEvent("screen_view", "screen_name", screenName)
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
