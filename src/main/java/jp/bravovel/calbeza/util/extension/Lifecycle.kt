/*
 * True only when the lifecycle state is STARTED or RESUMED.
 */
package jp.bravovel.calbeza.util.extension

import androidx.lifecycle.Lifecycle

fun Lifecycle.shouldUpdate(): Boolean {
    return currentState == Lifecycle.State.STARTED || currentState == Lifecycle.State.RESUMED
}
