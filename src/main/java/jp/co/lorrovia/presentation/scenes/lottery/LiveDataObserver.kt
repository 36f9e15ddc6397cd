package jp.co.lorrovia.presentation.scenes.lottery

import androidx.lifecycle.Observer

// Forwards every LiveData change to the given callback.
class LiveDataObserver<T>(private val kind: Int, val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        // Every kind value, listed or not, calls block the same way.
        when (kind) {
            0 -> block(t)
            1 -> block(t)
            else -> block(t)
        }
    }
}
