/*
 * Holds the LiveData for the leave QR screen and serves as its own coroutine scope on the main
 * dispatcher, which the fragment uses to generate the QR bitmap.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import image.cache.BitmapCache
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.repository.SelfPayApi

@HiltViewModel
class SelfPayLeaveQrCodeViewModel @Inject constructor(
    val model: SelfPayApi,
    val barcodeCache: BitmapCache
) : ViewModel(), CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child from cancelling the others or the scope.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + scope
    val isLoading = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<Event<Exception>>()
    val barcodeBitmap = MutableLiveData<Bitmap>()

    override fun onCleared() {
        super.onCleared()
        // Cancels any QR generation still pending when the view model is cleared.
        scope.cancel()
    }

    companion object
}
