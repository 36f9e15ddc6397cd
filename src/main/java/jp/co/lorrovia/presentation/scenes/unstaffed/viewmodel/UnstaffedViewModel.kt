package jp.co.lorrovia.presentation.scenes.unstaffed.viewmodel

import android.graphics.drawable.BitmapDrawable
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
import app.cytanix.model.UnstaffedTokenReqParam
import app.datasource.LinePayService
import app.network.ApiClient
import app.network.callback.ApiCallback
import barcode4.BarcodeRenderer
import jp.co.lorrovia.data.scenes.unstaffed.api.service.UnstaffedApiService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import repository.CacheRepository
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines started here run on the main thread as children of `scope`.
 */
@HiltViewModel
class UnstaffedViewModel @Inject constructor(
    internal val model: CacheRepository,
    private val barcodeCache: BitmapCache,
    private val qrCodeDataSource: BarcodeRenderer,
    private val userDataModel: MemberCardView,
    private val apiService: UnstaffedApiService,
    private val selfPayApi: LinePayService,
    private val apiClient: ApiClient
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
     * Requests the member's entry token (authorised by the member's self-pay token) and posts it
     * as a QR code [size] px square, drawn once per token, its issue time (the moment it arrives)
     * recorded in [model]; a failure goes to errorEvent.
     */
    fun loadQrCode(size: Int) = launch {
        try {
            val lidSys = userDataModel.level
            val authToken = selfPayApi.requestPaymentToken(lidSys) as String
            val token = suspendCoroutine<String?> { c ->
                apiService.getToken(UnstaffedTokenReqParam(lidSys), authToken)
                    .enqueue(ApiCallback({ c.resume(it.encryptToken) }, { c.resumeWithException(it) }, apiClient))
            } ?: throw IllegalStateException("no ENCRYPT_TOKEN")
            model.setIssuedDateTime(OffsetDateTime.now())
            val key = "UNSTAFFED_$token"
            val bitmap = withContext(Dispatchers.Default) {
                barcodeCache.getBitmap(key) ?: qrCodeDataSource.encodeBitmap(size, size, token).also { barcodeCache.putBitmap(key, it) }
            }
            qrCodeImage.value = BitmapDrawable(null, bitmap).apply { setTargetDensity(bitmap.density) }
        } catch (e: Exception) {
            errorEvent.value = Event(e)
        }
    }

    /**
     * Cancelling the Job here stops any coroutine still running once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // ジョブをキャンセル
        scope.cancel()
    }
}
