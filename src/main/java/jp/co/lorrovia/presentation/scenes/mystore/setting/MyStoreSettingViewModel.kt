package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.MemberCardActions
import app.mystore.repository.MyStoreRepository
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
    private val myStoreModel: MyStoreRepository,
    private val userPropertyModel: MemberCardActions,
): ViewModel() {
    fun initial() {
        viewModelScope.launch {
            // Nothing loads when no member status is available. A failed fetch goes to errorEvent,
            // and the list stays unset.
            userPropertyModel.getMemberStatus()?.let { uuid ->
                myStoreModel.getMyStores(uuid)
                    .onSuccess {
                        myStoreListSource.value = it
                    }
                    .onFailure { error ->
                        errorEvent.value = error.event
                    }
            }
        }
    }

    var shopCode: String? = null

    private val backEvent = FilteredLiveData<Unit>()
    val backNavigation = backEvent

    /**
     * Records the selected code as it passes and returns true, so every selection is still
     * emitted. unregister() later reads this field.
     */
    private val shopCodeEvent = FilteredLiveData<String> { shopCode ->
        this.shopCode = shopCode
        true
    }
    val shopCodeSelection = shopCodeEvent

    private val myStoreEvent = FilteredLiveData<MyStore>()
    val myStoreSelection = myStoreEvent

    private val myStoreListSource = MutableLiveData<MyStoreList>()

    /**
     * Header, footer and item list all derive from myStoreListSource, so one assignment refreshes
     * all three.
     */
    val settingsState = MediatorLiveData<StoreSettingHeaderItem>().apply {
        addSource(myStoreListSource) {
            value = StoreSettingHeaderItem(it.maxRegistrableCount)
        }
    }

    val storeItems = MediatorLiveData<RegisterButtonListItem>().apply {
        addSource(myStoreListSource){
            value = RegisterButtonListItem(
                if(it.isRegistrable){
                    RegisterButtonState.VisibleRegisterButtonState
                }else{
                    RegisterButtonState.GoneRegisterButtonState
                },
                backEvent.observer()
            )
        }
    }

    val storeItemList = MediatorLiveData<List<Group>>().apply {
        addSource(myStoreListSource){
            // An empty list shows a single placeholder row instead of nothing.
            value = if (it.myStores.isEmpty()){
                listOf(EmptyMyStoreListItem())
            } else {
                it.myStores.map {
                    MyStoreListItem(
                        when(it.storeStatus){
                            MyStoreStatus.ACTIVE -> {
                                StoreItemUiModel.AvailableStoreItem(
                                    it.storeName,
                                    it.productCategories.contains(ProductCategory.ALCOHOL),
                                    it.productCategories.contains(ProductCategory.FF)
                                )
                            }
                            // Closed and renovating stores are shown without the alcohol or FF
                            // flags.
                            MyStoreStatus.CLOSED, MyStoreStatus.RENOVATION -> {
                                StoreItemUiModel.UnavailableStoreItem(
                                    it.storeName
                                )
                            }
                        },
                        it,
                        shopCodeEvent.observer(),
                        myStoreEvent.observer()
                    )
                }
            }
        }
    }

    private val toastMessage = MutableLiveData<Event2<String>>()
    val toastMessageSource: LiveData<Event2<String>>
        get() = toastMessage

    private val dialogEvent = MutableLiveData<Event2<Unit>>()
    val dialogEventSource: LiveData<Event2<Unit>>
        get() = dialogEvent

    private val navigationEvent = MutableLiveData<Event2<MyStoreSettingEvent>>()
    val navigationEventSource: LiveData<Event2<MyStoreSettingEvent>>
        get() = navigationEvent

    val errorEvent = MutableLiveData<Event2<Exception>>()

    fun unregister(){
        // Does nothing when no store is selected or the selection was cleared.
        shopCode?.let { unregisterStoreFromMyStoreList(it) }
    }

    fun onBackPressed(){
        shopCode = null
    }

    /**
     * MyStoreを登録
     */
    fun registerStoreToMyStoreList(shopCode: String?) {
        // A null code, or a missing member status, returns silently with no event.
        shopCode ?: return
        userPropertyModel.getMemberStatus()?.let { uuid ->
            viewModelScope.launch {
                myStoreModel.save(uuid, shopCode)
                    .onSuccess {
                        // Checks the list from before the save, since the source is replaced
                        // below. With 2 stores it scrolls to top; with 0 or 1, to bottom. It sends
                        // no scroll event if no list was loaded yet.
                        myStoreListSource.value?.myStores?.let {
                            if (it.size > 1) {
                                navigationEvent.value = MyStoreSettingEvent.ScrollToTop().event
                            } else {
                                navigationEvent.value = MyStoreSettingEvent.ScrollToBottom().event
                            }
                        }
                        toastMessage.value = R.string.toast_my_store_setting_registered.str().event
                        myStoreListSource.value = it
                    }
                    .onFailure {
                        // A save failure shows the dialog, whereas a remove failure goes to
                        // errorEvent.
                        dialogEvent.value = Unit.event
                    }
            }
        }
    }

    /**
     * MyStoreを登録解除
     */
    private fun unregisterStoreFromMyStoreList(shopCode: String?) {
        // Only reached through unregister(), with the code kept in shopCode.
        shopCode ?: return
        userPropertyModel.getMemberStatus()?.let { uuid ->
            viewModelScope.launch {
                myStoreModel.remove(uuid, shopCode)
                    .onSuccess {
                        toastMessage.value = R.string.toast_my_store_setting_unregistered.str().event
                        myStoreListSource.value = it
                    }
                    .onFailure {
                        errorEvent.value = it.event
                    }
            }
        }
    }
}
