package jp.bravovel.calbeza.ui.home

import jp.bravovel.calbeza.data.model.AutoChargeUseInquiryModel

class AutoChargeUseInquiryFetch(viewModel: CalbeZaViewModel) {

    private val viewModel = viewModel

    /**
     * Runs with silentError set to true, like the agreements request. (The repository of this SDK
     * version has no silentError parameter.)
     */
    suspend fun invoke(): AutoChargeUseInquiryModel {
        return viewModel.autoChargeUseInquiryRepository.autoChargeUseInquiry()!!
    }
}
