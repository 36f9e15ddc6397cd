package jp.co.lorrovia.presentation.scenes.storesearch.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import store.search.StoreSearchConditions

/**
 * 店舗詳細検索画面用のViewModel。
 */
@HiltViewModel
class DetailedStoreSearchViewModel @Inject constructor() : ViewModel(), CoroutineScope {

    companion object

    // Job
    private val scopeJob = Job()
    /**
     * Computed on every access and always pairs the main dispatcher with scopeJob, so cancelling
     * scopeJob stops every coroutine launched from this scope. scopeJob is a plain Job, so one
     * failing child also cancels the scope and later launches never run.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + scopeJob

    // 店舗検索条件。
    val searchConditions = MutableLiveData<StoreSearchConditions>()

    // 検索時の緯度。
    var searchLatitude: String? = null

    // 検索時の経度。
    var searchLongitude: String? = null

    // 店舗種別の各チェックボックスの状態。
    val serviceFlagD =  MutableLiveData<Boolean>(true)

    val serviceFlagE = MutableLiveData<Boolean>(true)

    val serviceFlagF = MutableLiveData<Boolean>(true)

    // エリア名。
    val areaName = MutableLiveData<String>()

    // 店舗サービスの各チェックボックスの状態。
    val featureFlagD = MutableLiveData<Boolean>()

    val featureFlagE = MutableLiveData<Boolean>()

    val featureFlagF = MutableLiveData<Boolean>()

    val featureFlagG = MutableLiveData<Boolean>()

    val featureFlagU = MutableLiveData<Boolean>()

    val featureFlagH = MutableLiveData<Boolean>()

    val featureFlagI = MutableLiveData<Boolean>()

    val featureFlagJ = MutableLiveData<Boolean>()

    val featureFlagK = MutableLiveData<Boolean>()

    val featureFlagL = MutableLiveData<Boolean>()

    val featureFlagM = MutableLiveData<Boolean>()

    val featureFlagN = MutableLiveData<Boolean>()

    val featureFlagO = MutableLiveData<Boolean>()

    val featureFlagP = MutableLiveData<Boolean>()

    val featureFlagQ = MutableLiveData<Boolean>()

    val featureFlagR = MutableLiveData<Boolean>()

    val featureFlagS = MutableLiveData<Boolean>()

    val featureFlagT = MutableLiveData<Boolean>()

    val featureFlagV = MutableLiveData<Boolean>()

    val featureFlagW = MutableLiveData<Boolean>()

    // 検索条件の適用。
    fun applyConditions(conditions: StoreSearchConditions) {
        // A null lat or lon is copied as is and clears any earlier value.
        searchLatitude = conditions.lat
        searchLongitude = conditions.lon
        // Store types default to checked (true) when storeType or a field is null, matching the
        // initial values above. Services default to unchecked (false). With conditions whose
        // storeType is null, all three store-type boxes stay on.
        serviceFlagD.value = conditions.storeType?.regular ?: true
        serviceFlagE.value = conditions.storeType?.natural ?: true
        serviceFlagF.value = conditions.storeType?.store100 ?: true
        // Copied unchanged, so a null areaName clears the shown area.
        areaName.value = conditions.areaName
        featureFlagD.value = conditions.service?.atm ?: false
        featureFlagE.value = conditions.service?.alcohol ?: false
        featureFlagF.value = conditions.service?.cigarette ?: false
        featureFlagG.value = conditions.service?.medicine ?: false
        featureFlagH.value = conditions.service?.electricVehicleCharger ?: false
        featureFlagI.value = conditions.service?.cleaning ?: false
        featureFlagJ.value = conditions.service?.kitchenCorner ?: false
        featureFlagK.value = conditions.service?.yakiimo ?: false
        featureFlagL.value = conditions.service?.parking ?: false
        featureFlagM.value = conditions.service?.bookstore ?: false
        featureFlagN.value = conditions.service?.mobileShop ?: false
        featureFlagO.value = conditions.service?.halalFoods ?: false
        featureFlagP.value = conditions.service?.taxFree ?: false
        featureFlagQ.value = conditions.service?.selfpay ?: false
        featureFlagR.value = conditions.service?.eatIn ?: false
        featureFlagS.value = conditions.service?.multipurposeToilet ?: false
        featureFlagT.value = conditions.service?.smariBox ?: false
        featureFlagU.value = conditions.service?.copy ?: false
        featureFlagV.value = conditions.service?.uberEats ?: false
        featureFlagW.value = conditions.service?.muji ?: false
    }

    // ViewModelの破棄。
    override fun onCleared() {
        super.onCleared()
        // Cancels the coroutines started in this scope once the ViewModel is no longer used, so
        // none keep running or touch LiveData afterwards.
        scopeJob.cancel()
    }
}
