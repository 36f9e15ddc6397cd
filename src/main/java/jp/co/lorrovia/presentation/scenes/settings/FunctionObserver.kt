/*
 * LiveData Observer adapter that forwards every emitted value to the wrapped function.
 */
package jp.co.lorrovia.presentation.scenes.settings

import androidx.lifecycle.Observer

class FunctionObserver(private val fn: (Any) -> Unit) : Observer<Any> {
    override fun onChanged(it: Any) {
        fn(it)
    }
}
