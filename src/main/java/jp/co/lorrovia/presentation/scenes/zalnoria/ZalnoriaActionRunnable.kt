/*
 * Runs one fragment action chosen by an integer id, so that dialogs and handlers can take it as a
 * Runnable. Id 0 closes the point card dialog and, 300 ms later on the main thread, runs a new
 * instance with id 1 or 2, which opens that card's guide page in a viewer. Ids 3, 4 and all other
 * ids refetch card info with the loading indicator.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import jp.co.lorrovia.domain.entity.PointCardType
import java.util.concurrent.TimeUnit

class ZalnoriaActionRunnable(val viewPresenter: ZalnoriaFragment, private val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            // 選択中のポイントカードに応じた案内ページを遅延して開く
            0 -> {
                Handler(Looper.getMainLooper())
                        .postDelayed(
                                when (viewPresenter.pointCard) {
                                    PointCardType.D_POINT -> ZalnoriaActionRunnable(viewPresenter, 1)
                                    PointCardType.PONTA -> ZalnoriaActionRunnable(viewPresenter, 2)
                                    else -> throw RuntimeException("ポイントカードが選択されている必要があります")
                                },
                                TimeUnit.MILLISECONDS.toMillis(300))
                viewPresenter.closePointCardDialog()
            }
            1 -> viewPresenter.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/app/mobile-card/select_dpoint.html")))
            2 -> viewPresenter.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/app/mobile-card/select_ponta.html")))
            3 -> viewPresenter.viewModel.fetchCardInfoWithLoading()
            4 -> viewPresenter.viewModel.fetchCardInfoWithLoading()
            else -> viewPresenter.viewModel.fetchCardInfoWithLoading()
        }
    }
}
