/*
 * Once completion arrives while the flag is true, it detaches the loading source and clears the
 * flag, so later signals change nothing.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.lifecycle.MediatorLiveData

class CompleteObserver(private val data: MediatorLiveData<Boolean>, private val model: MyBoxTopViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isComplete: Boolean) {
        if (!isComplete) return
        if (data.value == true) {
            // Stop following the loading state once it has completed
            data.removeSource(model.loading)
            data.value = false
        }
    }
}
