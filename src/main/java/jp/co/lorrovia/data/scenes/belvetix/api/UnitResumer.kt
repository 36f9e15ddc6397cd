/*
 * Resumes a suspended caller normally and discards the BelveTixLogItem it receives; a continuation
 * resumes only once.
 */
package jp.co.lorrovia.data.scenes.belvetix.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.log.BelveTixLogItem

internal class UnitResumer(
    private val continuation: Continuation<Unit>
) : Function1<BelveTixLogItem, Unit> {

    override fun invoke(p1: BelveTixLogItem) {
        continuation.resume(Unit)
    }
}
