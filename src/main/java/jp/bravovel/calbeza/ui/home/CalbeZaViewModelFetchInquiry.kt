/*
 * Builds an info-inquiry request from a fragment's request definition and passes it, with the
 * force-update flag, to the view model's repository, returning the model that comes back.
 */
package jp.bravovel.calbeza.ui.home

import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.source.remote.api.request.CalbeZaInfoInquiryRequest
import jp.bravovel.calbeza.util.extension.requestParameterToString

/**
 * Suspends, so it must run inside a coroutine. forceUpdateFlg goes to the repository unchanged.
 * The trailing !! makes a null repository result throw NullPointerException here, so callers get
 * either a non-null model or an exception.
 */
internal suspend fun CalbeZaViewModel.fetchCalbeZaInfoInquiry(
    forceUpdateFlg: Boolean,
    requestDefinition: CalbeZaFragment.RequestDefinition
): CalbeZaInfoInquiryModel {
    // The arguments are positional, so their order must match the CalbeZaInfoInquiryRequest
    // constructor. secHash and toyotaId pass through unchanged, while every flag is converted with
    // requestParameterToString.
    return calbeZaInfoInquiryRepository.calbeZaInfoInquiry(
        forceUpdateFlg,
        CalbeZaInfoInquiryRequest(
            requestDefinition.getUserFlg.requestParameterToString(),
            requestDefinition.getCampaignFlg.requestParameterToString(),
            requestDefinition.getStaticFlg.requestParameterToString(),
            requestDefinition.getAppControlFlg.requestParameterToString(),
            requestDefinition.getQrCodeFlg.requestParameterToString(),
            requestDefinition.secHash,
            requestDefinition.getPointFlg.requestParameterToString(),
            requestDefinition.getCreditFlg.requestParameterToString(),
            requestDefinition.getJbankFlg.requestParameterToString(),
            requestDefinition.toyotaId,
            requestDefinition.getPaySdkLogicalCouponFlg.requestParameterToString(),
            requestDefinition.getGachaBannerFlg.requestParameterToString()
        )
    )!!
}
