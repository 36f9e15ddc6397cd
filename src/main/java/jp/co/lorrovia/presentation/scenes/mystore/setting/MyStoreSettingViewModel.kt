/*
 * Loads the member's my store list and turns each new list into header, footer and row models for
 * the settings screen. One MutableLiveData holds the list, and three mediators rebuild their UI
 * models whenever it changes. Row and footer taps travel back through FilteredLiveData listeners.
 * Store selection stores shopCode as a side effect, and unregister later reads it. Work runs in
 * viewModelScope coroutines, which stop when the view model is cleared.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.MemberCardActions
import jp.co.lorrovia.domain.scenes.mystore.model.MyStoreRepository
import app.product.ProductCategory
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch

@HiltViewModel
class MyStoreSettingViewModel @Inject constructor(
    val repository: MyStoreRepository,
    val storeSaver: MemberCardActions,
): ViewModel() {
    fun initial() {
        // A failed fetch shows the error dialog, and the list stays unset.
        viewModelScope.launch(block = LoadDefaultMyStoreCoroutine(this))
    }

    /**
     * Set when a store row is selected, cleared by onBackPressed, and saved and restored by the
     * fragment across recreation.
     */
    var shopCode: String? = null

    private val backEvent = FilteredLiveData<Unit>()
    val backNavigation = backEvent

    /**
     * The filter lambda stores every selected code in shopCode and returns true for each one.
     */
    private val shopCodeEvent = FilteredLiveData<String> { shopCode ->
        this.shopCode = shopCode
        true
    }
    val shopCodeSelection = shopCodeEvent

    private val myStoreEvent = FilteredLiveData<MyStore>()
    val myStoreSelection = myStoreEvent

    private val myStoreListSource = MutableLiveData<MyStoreList>()
    val myStores get() = myStoreListSource
    val myStoreList: LiveData<MyStoreList> get() = myStoreListSource

    /**
     * Rebuilt from maxRegistrableCount each time a new list arrives.
     */
    val settingsState = MediatorLiveData<StoreSettingHeaderItem>().apply {
        addSource(myStoreListSource) {
            value = StoreSettingHeaderItem(it.maxRegistrableCount)
        }
    }

    /**
     * The register button is visible only while isRegistrable is true. Its listener fires
     * backEvent, which the fragment observes as backNavigation.
     */
    val storeItems = MediatorLiveData<RegisterButtonListItem>().apply {
        addSource(myStoreListSource){
            value = RegisterButtonListItem(
                if(it.isRegistrable){
                    RegisterButtonState.VisibleRegisterButtonState
                }else{
                    RegisterButtonState.GoneRegisterButtonState
                },
                backEvent.listener
            )
        }
    }

    val storeItemList = MediatorLiveData<List<Group>>().apply {
        addSource(myStoreListSource){
            // An empty list yields a single placeholder item rather than an empty section.
            value = if (it.myStores.isEmpty()){
                listOf(EmptyMyStoreListItem())
            } else {
                // Each store becomes one row, so three stores give three MyStoreListItem entries.
                it.myStores.map {
                    MyStoreListItem(
                        when(it.storeStatus){
                            // Available rows carry two flags, one for whether ALCOHOL is among the
                            // store's categories and one for FF.
                            MyStore.StoreStatus.AVAILABLE -> {
                                StoreItemUiModel.Available(
                                    it.storeName,
                                    it.productCategories.contains(ProductCategory.ALCOHOL),
                                    it.productCategories.contains(ProductCategory.FF)
                                )
                            }
                            // Closed and unsupported stores both collapse to an Unavailable model
                            // that shows only the name.
                            MyStore.StoreStatus.CLOSED, MyStore.StoreStatus.UNSUPPORTED -> {
                                StoreItemUiModel.Unavailable(
                                    it.storeName
                                )
                            }
                        },
                        it,
                        shopCodeEvent.listener,
                        myStoreEvent.listener
                    )
                }
            }
        }
    }

    private val toastMessage = MutableLiveData<Event2<String>>()
    val toastMessageSource: LiveData<Event2<String>>
        get() = toastMessage
    /**
     * Exposes the same MutableLiveData as toastMessageSource, but writable.
     */
    val registeredStoreId get() = toastMessage

    private val dialogEvent = MutableLiveData<Event2<Unit>>()
    val dialogEventSource: LiveData<Event2<Unit>>
        get() = dialogEvent
    /**
     * Also writable, and backed by the same LiveData as dialogEventSource.
     */
    val failureEvent get() = dialogEvent

    private val navigationEvent = MutableLiveData<Event2<MyStoreSettingEvent>>()
    val navigationEventSource: LiveData<Event2<MyStoreSettingEvent>>
        get() = navigationEvent
    /**
     * events and event both point at navigationEvent, so a post through either one reaches
     * navigationEventSource observers.
     */
    val events get() = navigationEvent
    val event get() = navigationEvent

    val errorEvent = MutableLiveData<Event2<Exception>>()

    fun unregister(){
        // Does nothing unless a store row has been selected since the last back press.
        shopCode?.let { unregisterStoreFromMyStoreList(it) }
    }

    fun onBackPressed(){
        // Dropping the selection makes a later unregister call do nothing.
        shopCode = null
    }

    /**
     * MyStoreを登録
     */
    fun registerStoreToMyStoreList(shopCode: String?) {
        // A null code returns silently with no event.
        shopCode ?: return
        viewModelScope.launch(block = LoadMyStoreByIdCoroutine(this, shopCode))
    }

    /**
     * MyStoreを登録解除
     */
    private fun unregisterStoreFromMyStoreList(shopCode: String?) {
        shopCode ?: return
        // Launched per call, so repeated confirmations can start overlapping coroutines.
        viewModelScope.launch(block = LoadMyStoreByCodeCoroutine(this, shopCode))
    }
}

/** Keeps the member's my store list as the analytics user property. */
fun MemberCardActions.save(list: MyStoreList?) { list?.let(::showStoreList) }
