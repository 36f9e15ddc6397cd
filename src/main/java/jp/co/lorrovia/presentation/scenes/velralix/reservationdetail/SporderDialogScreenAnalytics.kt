/*
 * A stateless singleton function that writes one fixed screen_name value into whatever Firebase
 * ParametersBuilder it is invoked with.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * クリアンドコレクト 注文キャンセル利用不可ダイアログ分析用。
 *
 */
internal object SporderDialogScreenAnalytics : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("screen_name", "sporder_dialog_no_cancel")
    }
}
