package jp.co.lorrovia.presentation.scenes.webview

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
