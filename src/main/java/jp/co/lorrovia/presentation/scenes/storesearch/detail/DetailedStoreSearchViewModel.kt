/*
 * Holds the state of the detailed store search form as LiveData, so a screen can bind to it and
 * other screens can fill it in. The form has three store-type checkboxes, an area name, a set of
 * service checkboxes, and a latitude and longitude kept as plain fields. applyConditions copies an
 * existing StoreSearchConditions into these fields. commit reads them back into a new
 * StoreSearchConditionsImpl and publishes it through searchConditions. The class is its own
 * CoroutineScope on the main dispatcher, and onCleared cancels it.
 */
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
import store.search.StoreSearchConditionsImpl
import store.search.StoreService
import store.search.StoreType

/**
 * 店舗詳細検索画面用のViewModel。
 */
@HiltViewModel
class DetailedStoreSearchViewModel @Inject constructor() : ViewModel(), CoroutineScope {

    companion object

    // Job
    private val scopeJob = Job()
    /**
     * Coroutines launched from this ViewModel run on the main thread, and all of them are children
     * of scopeJob, so cancelling that job stops every one of them.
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

    /**
     * All three store-type flags start as true, so every store type counts as selected until
     * applyConditions or the UI changes them.
     */
    val serviceFlagE = MutableLiveData<Boolean>(true)

    val serviceFlagF = MutableLiveData<Boolean>(true)

    // エリア名。
    val areaName = MutableLiveData<String>()

    // 店舗サービスの各チェックボックスの状態。
    val featureFlagD = MutableLiveData<Boolean>()

    /**
     * The service flags start with a null value, and commit reads null as false.
     */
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
        // The coordinates are plain properties rather than LiveData, so changing them notifies no
        // observer; only commit reads them.
        searchLatitude = conditions.getLat()
        searchLongitude = conditions.getLon()
        // When getStoreType() returns null, every store-type flag is set to true. A missing store
        // type therefore means all types are selected, which matches the initial state.
        serviceFlagD.value = conditions.getStoreType()?.lawson ?: true
        serviceFlagE.value = conditions.getStoreType()?.natural ?: true
        serviceFlagF.value = conditions.getStoreType()?.store100 ?: true
        areaName.value = conditions.getAreaName()
        // When getService() returns null, every service flag is set to false.
        featureFlagD.value = conditions.getService()?.atm ?: false
        featureFlagE.value = conditions.getService()?.alcohol ?: false
        featureFlagF.value = conditions.getService()?.cigarette ?: false
        featureFlagG.value = conditions.getService()?.medicine ?: false
        featureFlagH.value = conditions.getService()?.electricVehicleCharger ?: false
        featureFlagI.value = conditions.getService()?.cleaning ?: false
        featureFlagJ.value = conditions.getService()?.kitchenCorner ?: false
        featureFlagK.value = conditions.getService()?.yakiimo ?: false
        featureFlagL.value = conditions.getService()?.parking ?: false
        featureFlagM.value = conditions.getService()?.bookstore ?: false
        featureFlagN.value = conditions.getService()?.mobileShop ?: false
        featureFlagO.value = conditions.getService()?.halalFoods ?: false
        featureFlagP.value = conditions.getService()?.taxFree ?: false
        featureFlagQ.value = conditions.getService()?.selfpay ?: false
        featureFlagR.value = conditions.getService()?.eatIn ?: false
        featureFlagS.value = conditions.getService()?.multipurposeToilet ?: false
        featureFlagT.value = conditions.getService()?.smariBox ?: false
        // featureFlagU is paired with the copy field here and in commit, even though its letter
        // falls between G and H in the declarations.
        featureFlagU.value = conditions.getService()?.copy ?: false
        featureFlagV.value = conditions.getService()?.uberEats ?: false
        featureFlagW.value = conditions.getService()?.muji ?: false
    }

    // 画面の選択状態から検索条件を作り、searchConditions に反映する。
    fun commit() {
        // Null flags fall back to the same defaults that applyConditions uses. For example,
        // serviceFlagE holding null gives true, and featureFlagD holding null gives false. A null
        // areaName gives a displayName of "". Assigning value calls LiveData.setValue, so commit
        // must run on the main thread.
        searchConditions.value = StoreSearchConditionsImpl(
            lat = searchLatitude,
            lon = searchLongitude,
            areaName = areaName.value,
            storeType = StoreType(
                lawson = serviceFlagD.value ?: true,
                natural = serviceFlagE.value ?: true,
                store100 = serviceFlagF.value ?: true
            ),
            service = StoreService(
                atm = featureFlagD.value == true,
                alcohol = featureFlagE.value == true,
                cigarette = featureFlagF.value == true,
                medicine = featureFlagG.value == true,
                electricVehicleCharger = featureFlagH.value == true,
                cleaning = featureFlagI.value == true,
                kitchenCorner = featureFlagJ.value == true,
                yakiimo = featureFlagK.value == true,
                parking = featureFlagL.value == true,
                bookstore = featureFlagM.value == true,
                mobileShop = featureFlagN.value == true,
                halalFoods = featureFlagO.value == true,
                taxFree = featureFlagP.value == true,
                selfpay = featureFlagQ.value == true,
                eatIn = featureFlagR.value == true,
                multipurposeToilet = featureFlagS.value == true,
                smariBox = featureFlagT.value == true,
                copy = featureFlagU.value == true,
                uberEats = featureFlagV.value == true,
                muji = featureFlagW.value == true
            ),
            displayName = areaName.value.orEmpty(),
            isDetailSearch = true
        )
    }

    // ViewModelの破棄。
    override fun onCleared() {
        super.onCleared()
        // scopeJob is cancelled after super.onCleared(), so no coroutine started through this
        // scope outlives the ViewModel.
        scopeJob.cancel()
    }
}
