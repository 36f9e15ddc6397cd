/*
 * Holds the detail screen's state as LiveData streams and exposes public getters over internal
 * mutable fields. Heavier work is handed to coroutine classes that receive this ViewModel and
 * write into its streams. uiModel starts as placeholder state. bindBelveTix stores the current
 * campaign and saves it in the background. reload, refresh and the check methods post failures to
 * exceptionEvents or throwableEvents.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.BelveTix
import app.analytics.Store
import app.cart.CartRepository
import javax.inject.Inject
import app.error.ScanState
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixMessage
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixView
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch
import campaign2.ReadCampaign

/**
 * Hilt supplies the cart and campaign repositories.
 */
@HiltViewModel
class BelveTixDetailViewModel @Inject constructor(
    internal val model: CartRepository,
    internal val campaignModel: CampaignRepository,
) : ViewModel() {

    /**
     * reload posts its failures here through PushModuleHelper.postError.
     */
    internal val exceptionEvents = MutableLiveData<Event2<Exception>>()
    internal val throwableEvents = MutableLiveData<Event2<Throwable>>()
    /**
     * An alias of throwableEvents, which throwableEvents_ exposes read-only.
     */
    private val throwables: MutableLiveData<Event2<Throwable>>
        get() = throwableEvents
    internal val loading = MutableLiveData<Boolean>()
    /**
     * Returns the same mutable instance as loading, so outside code can both observe and set it.
     */
    val loadingView: MutableLiveData<Boolean>
        get() = loading
    internal val messageEvents = MutableLiveData<Event2<String>>()
    /**
     * messages and messages_ both resolve to messageEvents, so writers and observers share one
     * LiveData.
     */
    internal val messages: MutableLiveData<Event2<String>>
        get() = messageEvents
    internal val uiModelEvents = MutableLiveData<Event2<BelveTixMessage>>()
    internal val navigationEvents = MutableLiveData<Event2<ScanState>>()
    internal val refreshEvents = MutableLiveData<Event2<Unit>>()

    val exceptionEvents_: LiveData<Event2<Exception>>
        get() = exceptionEvents
    val throwableEvents_: LiveData<Event2<Throwable>>
        get() = throwables
    val uiModelEvents_: LiveData<Event2<BelveTixMessage>>
        get() = uiModelEvents
    val messages_: MutableLiveData<Event2<String>>
        get() = messages
    val navigationEvents_: LiveData<Event2<ScanState>>
        get() = navigationEvents
    /**
     * Exposed as mutable, so code outside this class can post refresh events.
     */
    val refreshEvents_: MutableLiveData<Event2<Unit>>
        get() = refreshEvents

    /**
     * Observers get the placeholder model at once, before any campaign is mapped.
     */
    val uiModel = MutableLiveData(
        BelveTixDetailUiModel()
    )

    /**
     * Set by bindBelveTix; the click listener reads it for the detail link.
     */
    var belveTix: BelveTix? = null
    var member: Store? = null

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun reload() {
        viewModelScope.launch {
            try {
                // Any Exception thrown by addItem is caught and posted rather than crashing the
                // coroutine.
                model.addItem(null)
            } catch (e: Exception) {
                PushModuleHelper.postError(e, exceptionEvents)
            }
        }
    }

    /**
     * Reloads this campaign's stamp stock from the given campaigns and rebuilds uiModel.
     */
    suspend fun reloadStampList(stampRallies: List<BelveTix>, belveTix: BelveTix) =
        FetchBelveTixCampaignCoroutine(this, stampRallies, belveTix)()

    /**
     * Refreshes the campaigns; a failure goes to throwableEvents.
     */
    suspend fun refresh() = CampaignLoadCoroutine(this)()

    /**
     * Runs the checks before a stamp can be got and posts the first one that fails, or the
     * device state / refresh event when all pass.
     */
    suspend fun checkBelveTixAvailabilityCoroutine(
        belveTix: BelveTix,
        member: Store,
        shouldBroadcastResult: Boolean,
        deviceStatus: BelveTixView,
    ) = CheckBelveTixAvailabilityCoroutine(this, belveTix, shouldBroadcastResult, member, deviceStatus)()

    fun bindBelveTix(belveTix: BelveTix) {
        // Stored before the coroutine starts, so click handlers reading belveTix see it at once,
        // even while the save is still running.
        this.belveTix = belveTix
        viewModelScope.launch {
            // runCatching discards every failure from the check or the save, so nothing reaches
            // the error streams.
            runCatching {
                // Only campaigns whose code is valid are saved.
                val isExisting = campaignModel.isCampaignCodeValid(belveTix.getCampaignId())
                if (isExisting) {
                    // fromCampaign may return null, in which case nothing is saved.
                    val readCampaign: ReadCampaign? = ReadCampaign.fromCampaign(CampaignItem.BelveTixItem(belveTix, null))
                    readCampaign?.let {
                        campaignModel.saveCampaign(readCampaign)
                    }
                }
            }
        }
    }
}
