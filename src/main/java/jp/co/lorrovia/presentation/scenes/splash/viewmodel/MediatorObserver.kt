/*
 * Recomputes a MediatorLiveData from the splash view model's current flags whenever any source it
 * is attached to emits. Kind 0 only ever sets the target to true, and any other kind writes
 * View.VISIBLE or View.GONE.
 */
package jp.co.lorrovia.presentation.scenes.splash.viewmodel

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorObserver(
    private val viewModel: SplashViewModel,
    private val target: MediatorLiveData<*>,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val c = target as MediatorLiveData<Any?>
        when (kind) {
            0 -> {
                val value = o as Boolean?
                if (viewModel.firstLaunchFlag.value == false && viewModel.errorFlag.value == true && viewModel.clearedFlag.value == true) {
                    c.value = true
                }
            }
            else -> {
                val value = o as Boolean?
                c.value = if (viewModel.firstLaunchFlag.value == false && viewModel.errorFlag.value == false)
                    View.VISIBLE else View.GONE
            }
        }
    }
}
