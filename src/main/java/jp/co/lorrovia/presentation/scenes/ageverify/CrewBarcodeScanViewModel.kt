/*
 * Holds the scan screen's state and events and runs verification work on the main thread.
 * setIdType checks the ID parameters with the repository. It then either raises a permission event
 * or stores the type and publishes the names. verifyEmpCode launches a verification coroutine
 * bound to this model's job.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.journeyapps.barcodescanner.BarcodeResult
import app.clickcollect.source.VelraLixSource
import auth.credential.IdentificationParameter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class CrewBarcodeScanViewModel @Inject constructor(
    internal val repository: VelraLixSource
) : ViewModel(), CoroutineScope {

    private val job: Job = Job()

    val barcodeResult =
        MutableLiveData<Event2<Boolean>>()
    val scanEnabled =
        MutableLiveData<Event2<Unit>>()
    val beepEvent =
        MutableLiveData<Event2<Boolean>>()
    val permissionEvent = MutableLiveData<Event2<Boolean>>()
    val uiState =
        MutableLiveData<CrewBarcodeScanUiModel>()
    internal var idType: String = ""

    /**
     * Main dispatcher plus the model's job, so launched work is cancelled in onCleared.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * データバインド用の LiveData
     */
    val uiStateLiveData: MutableLiveData<CrewBarcodeScanUiModel> = uiState

    fun setIdType(idType: String?, nameJpn: String?, nameEng: String?) {
        val parameter = IdentificationParameter(idType, nameJpn, nameEng)
        // When the parameters are not reservable, only the permission event is set, and idType and
        // uiState keep their previous values.
        if (!repository.isReservable(parameter)) {
            permissionEvent.value = Event2(true)
        } else {
            // Nulls become empty strings; for example, a null English name shows as blank.
            this.idType = idType ?: ""
            uiState.value = CrewBarcodeScanUiModel(nameJpn ?: "", nameEng ?: "")
        }
    }

    fun verifyEmpCode(context: Context, barcodeResult: BarcodeResult) {
        launch(block = BarcodeVerifyCoroutine(this, barcodeResult, context))
    }
}
