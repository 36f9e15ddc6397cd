package jp.bravovel.calbeza.ui.home

import jp.bravovel.calbeza.data.model.AgreementsModel

class AgreementsFetch(viewModel: CalbeZaViewModel) {

    private val viewModel = viewModel

    /**
     * The agreements request runs with silentError set to true, unlike the info inquiry, which
     * passes false. (The repository of this SDK version has no silentError parameter.)
     */
    suspend fun invoke(): AgreementsModel {
        return viewModel.agreementsRepository.agreements()!!
    }
}
