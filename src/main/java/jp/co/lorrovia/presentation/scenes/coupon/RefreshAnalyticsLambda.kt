/*
 * Supplies the ParametersBuilder callback for the refresh button's select_content event. It is a
 * stateless singleton that adds content_type and item_id pairs, and OpenRewardTabLambda also logs
 * with it.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

/**
 * リフレッシュボタン押下時の Analytics パラメータ
 */
internal object RefreshAnalyticsLambda : (ParametersBuilder) -> Unit {
  override fun invoke(
    p1: ParametersBuilder
  ) {
    PushModuleHelper.addParams(p1, "content_type", "otameshi_top",
        "item_id", "refresh_btn")
  }
}
