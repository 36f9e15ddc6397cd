/*
 * Hilt-injected view model that builds the campaign key through CartRepository and acts as a
 * coroutine scope whose lifetime ends with the view model.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.acquired

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.CartRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@HiltViewModel
class BelvetixAcquiredStampViewModel @Inject constructor(
    private val model: CartRepository
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched in this scope; cancelling it in onCleared stops them all.
     */
    private val job = Job()
    val errorLiveData = MutableLiveData<Event<Exception>>()

    /**
     * Address of the campaign page opened once the stamp has been shown.
     */
    fun getCampaignUrl(campaignId: String): String = model.formatKey(campaignId)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Coroutines run on the main thread as children of job, so they end when it is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
