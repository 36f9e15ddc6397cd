/*
 * Routes dialog results on the my-box top screen by a which code fixed at construction: 0 for the
 * reduced tax rate dialog, 1 for trial coupon issue, any other value for the deletion notice. Each
 * branch acts only when requestKey matches its own key and the result reports OK, so other results
 * are ignored.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel

/**
 * マイ BOX トップ画面で取り扱う Fragment 結果ハンドラ。
 * 軽減税率・削除のお知らせ・マイ BOX トライアルクーポン発行の各ダイアログで使用する。
 */
class FragmentResultHandler(private val outer: MyBoxTopFragment, private val which: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (which) {
            TAX_RATE_REQUEST_KEY -> {
                if (requestKey == "REQUEST_REDUCED_TAX_RATE" && result.getBoolean("RESULT_OK")) {
                    // Coupons are refreshed only when never-show-again was chosen, but the notice
                    // state is updated on every OK.
                    if (result.getBoolean("NEVER_SHOW_AGAIN")) {
                        (with(outer) { reducedTaxRateViewModel } as ReducedTaxRateViewModel).refreshCoupons()
                    }
                    outer.viewModel.updateNoticeState()
                }
            }
            TRIAL_REQUEST_KEY -> {
                // The key is read as written, RESULT_WITCH. If it is missing, the value is 0,
                // which differs from Activity.RESULT_OK (-1), so nothing happens.
                if (requestKey == "REQUEST_MY_BOX_TRIAL_COUPON_ISSUE" && result.getInt("RESULT_WITCH") == Activity.RESULT_OK) {
                    outer.viewModel.confirmCheckedItems()
                }
            }
            else -> {
                if (requestKey == "REQUEST_MY_BOX_DELETION_NOTICE" && result.getBoolean("RESULT_OK")) {
                    outer.viewModel.updateNoticeState()
                }
            }
        }
    }

    companion object {
        private const val TAX_RATE_REQUEST_KEY = 0
        private const val TRIAL_REQUEST_KEY = 1
    }
}
