/*
 * Holds the loading state of a coupon screen; result is the same LiveData object as loading, so
 * observers of either see every value.
 */
package jp.co.lorrovia.presentation.scenes.belrarix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.lorrovia.utils.Event

class BelraRixLoadingViewModel2 : ViewModel() {

    val loading = MutableLiveData<Event<Unit>>()
    val result: MutableLiveData<Event<Unit>> = loading
    var isPending: Boolean = false
    var transitionFlow: TransitionFlowType? = null
}
