/*
 * Sets screen_name from a mutable reference that is read when invoke runs, so the string logged is
 * whatever the ref holds at that moment, not at construction.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import com.google.firebase.analytics.ktx.ParametersBuilder
import kotlin.jvm.internal.Ref

/**
 * スクリーン名パラメーター
 */
internal class ScreenNameAnalyticsParams(
    private val screenNameRef: Ref.ObjectRef<String>
) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        param("screen_name", screenNameRef.element)
    }
}
