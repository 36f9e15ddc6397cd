/*
 * Holds the state that MyBoxTopViewModel.refresh uses to resume: a step label, the slots spilled0
 * and spilled1, and the last result. The file-level suppression lets it extend the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.lorrovia.presentation.scenes.mybox.top

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ViewModelRefreshContinuation(
    val viewModel: jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel,
    completion: Continuation<Any?>,
) :
    ContinuationImpl(completion) {
    var spilled0: kotlin.Any? = null

    var spilled1: kotlin.Any? = null

    var label: Int = 0
    var result: kotlin.Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells refresh() that it is resumed rather than called anew.
        this.label = this.label or Integer.MIN_VALUE
        // This same object is passed back in, so refresh sees the stored result and the flagged
        // label; whatever refresh returns goes back to the resumer.
        return this.viewModel.refresh(false, this)
    }

}
