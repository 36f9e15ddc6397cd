/*
 * Ignores the Event2 it receives and sends a select_content analytics event from the fragment,
 * with parameters filled in by PayButtonAnalyticsLambda.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.utils.Event2

internal class ContentSelectionResultLambda(val fragment: MyBoxTopFragment) :
    kotlin.jvm.functions.Function1<Event2<*>, kotlin.Unit> {
    override operator fun invoke(it: Event2<*>) {
        fragment.sendFirebaseAnalyticsEvent(
            "select_content",
            jp.co.lorrovia.presentation.scenes.mybox.top.PayButtonAnalyticsLambda
        )
    }
}
