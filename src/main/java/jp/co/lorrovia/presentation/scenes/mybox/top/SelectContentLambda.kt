package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

/**
 * Logs select_content with parameters from DpointAppLogger; the Unit argument is
 * ignored.
 */
internal class SelectContentLambda(val fragment: MyBoxTopFragment) :
    kotlin.jvm.functions.Function1<kotlin.Unit, kotlin.Unit> {
    override operator fun invoke(it: kotlin.Unit) {
        fragment.sendFirebaseAnalyticsEvent(
            "select_content",
            DpointAppLogger
        )
    }
}
