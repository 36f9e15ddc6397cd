/*
 * Holds the membership card repository for the confirmation dialog and gives a main-thread
 * coroutine scope that ends with this view model.
 */
package jp.co.lorrovia.presentation.scenes.mybox.dpoint

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@HiltViewModel
class DPointAppConfirmViewModel @Inject constructor(
    val memberCardSettingModel: MembershipCardRepository
) : ViewModel(),
    CoroutineScope {

    /**
     * Parent of every coroutine launched in this scope; cancelling it in onCleared stops them all
     * together.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
