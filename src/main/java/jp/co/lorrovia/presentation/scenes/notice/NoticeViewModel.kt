/*
 * Holds the notice screen state and runs its loading in its own coroutine scope on the main
 * dispatcher. That scope is tied to a job that is cancelled when the view model is cleared.
 * loadNotices fetches on the IO dispatcher and stores the result in noticeList. noticeItems maps
 * that list into bindable items, and a tap on an item posts a one-shot selectedNotice event.
 */
package jp.co.lorrovia.presentation.scenes.notice

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.ServiceApi
import dagger.hilt.android.lifecycle.HiltViewModel
import app.model2.Notice
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * おしらせ取得処理を担うViewModel。
 *
 * @property model リポジトリ, Hiltによる注入
 */
@HiltViewModel
class NoticeViewModel @javax.inject.Inject constructor(
    val model: ServiceApi
) : ViewModel(), CoroutineScope {

    internal val serviceApi: ServiceApi get() = model

    private val job = kotlinx.coroutines.Job()

    /**
     * The context is built on each access but always uses the same job, so cancelling that job in
     * onCleared stops every coroutine launched in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * エラーイベント。
     */
    val errorEvents = MutableLiveData<Event2<java.lang.Exception>>()

    /**
     * 待ちステータス。
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * おしらせレスポンスの保持。
     */
    private val noticeList = MutableLiveData<List<Notice>>()

    /**
     * 表示用リスト。
     */
    val noticeItems = MediatorLiveData<List<com.xwray.groupie.Group>>().apply {
        // Each new list rebuilds every item. All items share helper functions bound to this view
        // model.
        addSource(noticeList) { notifications ->
            value = notifications.map { notification ->
                NoticeBindableItem(
                    notification = notification,
                    loadImage = InvokeGetImageTaskFunction(this@NoticeViewModel),
                    keyGetter = GetImageCacheKeyFunction(this@NoticeViewModel),
                    clickCallback = this@NoticeViewModel::loadSelectedNotice
                )
            }
        }
    }

    /**
     * リストアイテムタップ時イベント。
     */
    val selectedNotice = MutableLiveData<Event2<Notice>>()

    /**
     * リフレッシュイベント。
     */
    val clickEvents = MutableLiveData<Event2<Unit>>()

    /**
     * リフレッシュイベント仲介。
     */
    val refreshEvents: MutableLiveData<Event2<Unit>> = clickEvents

    override fun onCleared() {
        super.onCleared()
        job.cancel(null)
    }

    /**
     * リスナー。
     * @param notification お知らせ情報
     */
    private fun loadSelectedNotice(notification: Notice) {
        // postValue can be called from any thread; the value is delivered to observers on the main
        // thread afterwards.
        selectedNotice.postValue(Event2(notification))
    }

    /**
     * おしらせの取得コルーチン。
     *
     * @param forced 都度取得フラグ
     */
    internal suspend fun loadNotices(forced: Boolean) {
        // The assignment runs after withContext returns, back on the caller's dispatcher. Setting
        // value needs the main thread, which this scope's Main dispatcher gives when the call
        // comes from its coroutines.
        noticeList.value = withContext(Dispatchers.IO) {
            markNoticeRead(forced)
        }
    }

}
