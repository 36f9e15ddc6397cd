/*
 * Logs the my-box top messaging screen event each time it is invoked, ignoring its Unit argument.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.presentation.scenes.logScreenEvent

internal class OpenMessagingLambda(private val outer: MyBoxTopFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        outer.logScreenEvent("mybox_top_messaging")
    }
}
