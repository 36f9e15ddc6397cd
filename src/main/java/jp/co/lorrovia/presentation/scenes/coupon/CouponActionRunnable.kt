/*
 * Runs one of the coupon screen's follow-up actions against the given CouponFragment, chosen by an
 * integer code. Code 0 opens a point card settings web page for the user's card type, and every
 * other code reloads point card information through the home view model.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.domain.entity.PointCardType

/**
 * [CouponFragment]のアクションとして実行可能な処理。
 *
 * @param fragment 処理対象のフラグメント
 * @param action 実行する処理の種類
 */
internal class CouponActionRunnable(
    private val fragment: CouponFragment,
    private val action: Int
) : Runnable {

    override fun run() {
        // Codes 1, 2 and any unlisted value, including negative ones, all take the same reload
        // path.
        when (action) {
            // ポイントカード設定へ
            0 -> {
                // Only PONTA and D_POINT have a page. Any other card type, including no selection,
                // throws a RuntimeException, so code 0 needs a chosen card.
                when (fragment.userDataModel.cardType) {
                    PointCardType.PONTA ->
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.store.example/app/mobile-card/select_ponta.html")
                            )
                        )
                    PointCardType.D_POINT ->
                        fragment.requireActivity().startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.store.example/app/mobile-card/select_dpoint.html")
                            )
                        )
                    else -> throw RuntimeException("ポイントカードが選択されている必要があります")
                }
            }

            // ポイント口座情報再取得
            2 -> fragment.homeViewModel.reloadPointCardInfo()

            // ポイント口座情報再取得
            1 -> fragment.homeViewModel.reloadPointCardInfo()

            // ポイント口座情報再取得
            else -> fragment.homeViewModel.reloadPointCardInfo()
        }
    }
}
