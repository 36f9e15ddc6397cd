/*
 * Gives the age verification screen a coroutine scope on the main dispatcher, tied to one job, so
 * coroutines started here end when the view model is cleared.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.clickcollect.source.VelraLixSource

/**
 * 年齢確認画面のViewModel
 *
 * @property model 年齢確認画面で利用するModel
 */
@HiltViewModel
class AgeVerifyViewModel @Inject constructor(
    private val model: VelraLixSource
) : ViewModel(), CoroutineScope {
    private val job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job stops every coroutine launched in this scope.
        job.cancel()
    }

}
