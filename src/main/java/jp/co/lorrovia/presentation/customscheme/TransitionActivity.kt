/*
 * Handles a custom scheme launch. Only MODE "FLYER_COUPON" is handled, and every other mode,
 * including a missing one, finishes the activity at once. The campaign id goes to the view model,
 * which reports back through three one-shot events. The activity forwards these to
 * CouponDetailLauncher, TransitionErrorHandler and ExceptionReporter. Closing the activity plays
 * no transition animation.
 */
package jp.co.lorrovia.presentation.customscheme

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TransitionActivityBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.utils.EventObserver
import listeners.CancelListener
import listeners.ClickListener

/**
 * カスタムスキームを使って画面遷移させるアクティビティ
 *
 */
class TransitionActivity : ActivityBase()  {

    /** DataBinding */
    private lateinit var binding: TransitionActivityBinding

    /** ViewModel */
    private val viewModel: TransitionActivityViewModel by viewModels()

    /** イベントを受け取ったときの処理 */
    internal val clickHandler = ClickListener(this, 3)

    /** エラーハンドリング */
    internal val resultHandler = CancelListener(this, 2)

    companion object {}

    enum class CouponError {
        FLYER_COUPON_ERROR_NOT_FOUND,
        FLYER_COUPON_ERROR_EXPIRED
    }

    override fun finish() {
        super.finish()
        // Activity切り替え時に画面のアニメーションを切る
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transiton)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The observers are registered before the load starts, and each outcome goes to exactly
        // one handler.
        viewModel.couponItem.observe(this, EventObserver(CouponDetailLauncher(this)))
        viewModel.errorType.observe(this, EventObserver(TransitionErrorHandler(this)))
        viewModel.exception.observe(this, EventObserver(ExceptionReporter(this)))

        // A missing MODE extra turns into false here, so it reaches finish. When CAMPAIGN_ID is
        // missing, nothing is requested; when it is empty, the view model reports not found.
        if (intent.getStringExtra("MODE")?.equals("FLYER_COUPON") == true) {
            val campaignId = intent.getStringExtra("CAMPAIGN_ID")
            if (campaignId != null) {
                viewModel.loadFlyerCoupon(campaignId)
            }
        } else {
            finish()
        }
    }
}
