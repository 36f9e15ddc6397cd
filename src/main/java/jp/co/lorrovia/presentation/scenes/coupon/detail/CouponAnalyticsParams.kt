package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

/*
 * The coupon detail's analytics builders add two parameters through the push helper, naming the
 * builder they were handed (the receiver of sendFirebaseAnalyticsEvent) for its null check.
 */
internal fun PushModuleHelper.putTwoParams(builder: ParametersBuilder?, builderName: String, k1: String, v1: String, k2: String, v2: String) {
    addParams(requireNotNull(builder) { builderName }, k1, v1, k2, v2)
}

internal fun PushModuleHelper.addParams(builder: ParametersBuilder?, builderName: String, k1: String, v1: String, k2: String, v2: String) =
    putTwoParams(builder, builderName, k1, v1, k2, v2)
