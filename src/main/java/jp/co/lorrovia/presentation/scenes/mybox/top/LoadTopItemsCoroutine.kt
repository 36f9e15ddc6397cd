package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Section

internal suspend fun loadTopItems(viewModel: MyBoxTopViewModel, liveData: MediatorLiveData<Section>) {
    // Stored before the section is built, so buildCalbeZaSection sees it.
    viewModel.calbeZaInfo.value = viewModel.fetchCalbeZaInfo()
    liveData.value = MyBoxTopViewModel.buildCalbeZaSection(viewModel)
}
