/*
 * Wraps the fragment as a Throwable callback, handing every error it receives to the fragment's
 * handleError method.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import kotlin.Unit

// same behavior as `fragment::handleException`
internal class HandleExceptionFunctionReference(private val receiver: ZenrinSearchStoreFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        receiver.handleError(p1)
    }
}
