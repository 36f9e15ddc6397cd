/*
 * Holds the tutorial screen's session model, error and event LiveData, and a main-thread coroutine
 * scope that lasts as long as the view model.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.session3.SessionListener

/**
 * チュートリアル画面のViewModel
 */
@HiltViewModel
class FirstTimeTutorialViewModel @Inject constructor(
        val model: SessionListener
) : ViewModel(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope.
     */
    val job = SupervisorJob()

    /**
     * Rebuilt on each access from the same job, so every coroutine launched here shares one
     * cancellation point.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutines still running once the view model is discarded.
        job.cancel(null)
    }

    /** 例外 */
    val error = MutableLiveData<Exception>()

    /** イベント（ボタンタップなど） */
    val event = MutableLiveData<Event2<Int>>()
}
