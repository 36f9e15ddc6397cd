package jp.co.lorrovia.presentation.scenes.unstaffed.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import image.cache.BitmapCache
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.auth.MemberCardView
import barcode4.BarcodeRenderer
import repository.CacheRepository
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines started here run on the main thread as children of `scope`.
 */
@HiltViewModel
class UnstaffedViewModel @Inject constructor(
    internal val model: CacheRepository,
    private val barcodeCache: BitmapCache,
    private val qrCodeDataSource: BarcodeRenderer,
    private val userDataModel: MemberCardView
) : ViewModel(), CoroutineScope {

    val qrCodeImage = MutableLiveData<Drawable>()
    val errorEvent = MutableLiveData<Event<Exception>>()

    /** Where the QR code's issue time is kept. */
    val qrRepository: CacheRepository get() = model

    /** The screen's error stream, for recording errors met while showing the QR code. */
    val errorState: MutableLiveData<Event<Exception>> get() = errorEvent
    val resultCode = MutableLiveData<Event<Int>>()

    private val scope = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    /**
     * Cancelling the Job here stops any coroutine still running once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // ジョブをキャンセル
        scope.cancel()
    }
}
