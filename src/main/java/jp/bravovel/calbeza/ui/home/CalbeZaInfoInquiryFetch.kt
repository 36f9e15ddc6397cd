/*
 * Builds the info inquiry request for CalbeZaViewModel and sends it through that view model's
 * repository, returning the model as given.
 */
package jp.bravovel.calbeza.ui.home

import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.source.remote.api.request.CalbeZaInfoInquiryRequest
import jp.bravovel.calbeza.util.extension.requestParameterToString

class CalbeZaInfoInquiryFetch(viewModel: CalbeZaViewModel) {

    private val viewModel = viewModel

    /**
     * Runs with silentError false; only paymentForecastingFunctionFlag and campaignInformationFlag
     * are requested as true, every other flag goes as false through requestParameterToString, and
     * transitionDestinationCD stays null.
     */
    suspend fun invoke(): CalbeZaInfoInquiryModel {
        return viewModel.calbeZaInfoInquiryRepository.calbeZaInfoInquiry(
            silentError = false,
            request = CalbeZaInfoInquiryRequest(
                paymentForecastingFunctionFlag = requestParameterToString(true),
                iDChargeAccountFlag = requestParameterToString(false),
                depositAccountFlag = requestParameterToString(false),
                welcomePointsFlag = requestParameterToString(false),
                finalPointUseDateFlag = requestParameterToString(false),
                lastUpdateDateFlag = requestParameterToString(false),
                campaignInformationFlag = requestParameterToString(true),
                finalOneTimePaymentFlag = requestParameterToString(false),
                finalCreditPaymentFlag = requestParameterToString(false),
                transitionDestinationCD = null,
                moneyTransitionFlag = requestParameterToString(false),
                paymentTransitionFlag = requestParameterToString(false)
            )
        )
    }
}
