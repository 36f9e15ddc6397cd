package jp.co.lorrovia.presentation.scenes.mystore.setting

import jp.co.lorrovia.utils.Event2

class LoadMyStoreByCodeCoroutine(
    private val viewModel: MyStoreSettingViewModel,
    private val storeId: String
) {

    /**
     * Replaces the list, then posts UnregisteredEvent; unlike the by-id load, registeredStoreId is
     * left untouched.
     */
    suspend operator fun invoke() {
        runCatching {
            viewModel.repository.fetchMyStoreDetail(storeId)
        }.onSuccess {
            viewModel.myStores.value = it
            viewModel.events.value = Event2(MyStoreSettingEvent.UnregisteredEvent)
            viewModel.storeSaver.save(it)
        }.onFailure {
            viewModel.errorEvent.value = Event2(it as Exception)
        }
    }
}
