package jp.co.lorrovia.presentation.scenes.webview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coupon3.CouponRepository
import app.storage.StorageUpdater
import app.storage.StorageWriter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.logmonitoring.LogHeaderModel
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

@HiltViewModel
class WebViewViewModel @Inject constructor(
    val fileDownLoadModel: StorageUpdater,
    val couponModel: CouponRepository,
    val logMonitoringHeaderModel: LogHeaderModel,
    val memberCardSettingModel: MembershipCardRepository
) : ViewModel(), CoroutineScope {
    val job: Job = Job()

    val loading = MutableLiveData<Boolean?>()
    /**
     * This is a read-only view of loading, so observers cannot post to it.
     */
    val isLoading: LiveData<Boolean?> = loading
    val errorEvent = MutableLiveData<Event2<Exception>>()
    val flag = MutableLiveData<Boolean>()
    val downloadEvent = MutableLiveData<Event2<StorageWriter.WriteResult>?>()
    val couponItem = MutableLiveData<NonPointMemberCouponItem?>()
    val nonPointMemberCouponItem: LiveData<NonPointMemberCouponItem?> = couponItem
    val result = MutableLiveData<Any?>()

    /** A URL to open outside the app (an "outer" scheme link tapped in the page). */
    val openExternalEvent = MutableLiveData<Event2<Uri>>()

    /** Whether the page history can go back; set whenever the WebView's history changes. */
    val canGoBack = MutableLiveData<Boolean>()

    /** Asks the screen to reload the page (pull to refresh). */
    val reloadRequest = MutableLiveData<Unit>()

    /** The title of the page shown, as the WebView reports it. */
    val pageTitle = MutableLiveData<String?>()

    /** A message to show when the download failed with an exception. */
    val errorMessageEvent = MutableLiveData<Event2<String>>()

    fun openExternal(uri: Uri) {
        openExternalEvent.value = Event2(uri)
    }

    fun requestReload() {
        reloadRequest.value = Unit
    }

    /** Fired by the au PAY campaign button with the campaign id ("" when none was given). */
    val calbeZaCampaignEvent = MutableLiveData<Event2<String>>()

    fun onCalbeZaCampaignButtonClicked(campaignId: String?) {
        calbeZaCampaignEvent.value = Event2(campaignId.orEmpty())
    }

    /**
     * Downloads the file at url off the main thread; flag is raised while it runs and the result
     * comes as downloadEvent (a failure that throws comes as errorMessageEvent).
     */
    suspend fun download(url: String) = withContext(Dispatchers.IO) {
        flag.postValue(true)
        try {
            val path = fileDownLoadModel.update(url)
            downloadEvent.postValue(Event2(path))
        } catch (e: Exception) {
            errorMessageEvent.postValue(Event2(e.message.orEmpty()))
        }
        flag.postValue(false)
    }

    /**
     * Coroutines launched in this scope run on the main thread and are children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancelling job stops every coroutine still running in this scope once the ViewModel is
        // cleared.
        job.cancel()
    }
}
