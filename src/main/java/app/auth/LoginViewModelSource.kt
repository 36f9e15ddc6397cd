/*
 * Exposes a mutable LiveData of unspecified type together with a suspending reload.
 */
package app.auth

import androidx.lifecycle.MutableLiveData

interface LoginViewModelSource {

    val liveState: MutableLiveData<*>
    suspend fun reload()

}
