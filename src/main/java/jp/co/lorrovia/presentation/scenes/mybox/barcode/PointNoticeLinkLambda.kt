/*
 * Sets fixed analytics parameters, content type and item ID, that mark a tap on the point notice
 * link; it holds no state, so one shared instance serves every call.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Firebaseログ用ラムダ
 */
internal object PointNoticeLinkLambda : (ParametersBuilder) -> Unit {
    override fun invoke(params: ParametersBuilder) {
        params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "mybox_card")
        params.param(FirebaseAnalytics.Param.ITEM_ID, "point_notice_link")
    }
}
