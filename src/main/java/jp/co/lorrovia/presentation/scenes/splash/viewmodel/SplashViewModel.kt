/*
 * Drives the splash screen: initialize clears local logs and then loads the campaign status off
 * the main thread, while clearCouponCache empties the coupon table. Their outcomes land in plain
 * LiveData flags, which two mediators combine through MediatorObserver. readyLiveData becomes true
 * once first launch is false, loading has failed and the cache is cleared. visibilityLiveData
 * shows content only when first launch is false and no error occurred. Nothing here writes
 * firstLaunchFlag.
 */
package jp.co.lorrovia.presentation.scenes.splash.viewmodel

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.CampaignContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import review.RequestReviewModel
import app.state.StatusProvider

@HiltViewModel
class SplashViewModel @Inject constructor(
    val db: LaxDatabase,
    val model: StatusProvider,
    val requestReviewModel: RequestReviewModel,
    val uidLogModel: LogMonitorRepository
) : ViewModel(), CoroutineScope {

    /**
     * Cancelled in onCleared, which stops every coroutine started through this scope's launch.
     */
    val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * ログ監視・ステータスの取得
     */
    fun initialize() {
        // Both steps run in one coroutine, so status loading starts only after the local logs are
        // cleared.
        launch(Dispatchers.IO) {
            uidLogModel.clearLocalLogs()
            loadData()
        }
    }

    private suspend fun loadData() {
        try {
            dataLiveData.postValue(Event(model.loadStatus()))
        } catch (e: Throwable) {
            // postValue is needed because this runs on the IO dispatcher.
            errorFlag.postValue(true)
        }
    }

    /**
     * クーポンキャッシュクリア
     */
    fun clearCouponCache() {
        viewModelScope.launch {
            try {
                db.couponDao.deleteAll()
            } catch (e: Throwable) {
                // do nothing.
            }
            // Set even when deletion throws, so a failed delete never holds back readyLiveData.
            clearedFlag.value = true
        }
    }

    val dataLiveData = MutableLiveData<Event<CampaignContent>>()

    /**
     * Has no initial value, and while it is null both mediators keep their current value.
     */
    val firstLaunchFlag = MutableLiveData<Boolean>()

    val errorFlag = MutableLiveData<Boolean>(false)

    val clearedFlag = MutableLiveData<Boolean>(false)

    // 遷移条件フラグ
    val readyLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(firstLaunchFlag, MediatorObserver(this@SplashViewModel, this, 0))
        addSource(errorFlag, MediatorObserver(this@SplashViewModel, this, 0))
        addSource(clearedFlag, MediatorObserver(this@SplashViewModel, this, 0))
    }

    // 表示状態
    val visibilityLiveData: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(firstLaunchFlag, MediatorObserver(this@SplashViewModel, this, 1))
        addSource(errorFlag, MediatorObserver(this@SplashViewModel, this, 1))
        // Starts hidden until a source emits.
        value = View.GONE
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

}
