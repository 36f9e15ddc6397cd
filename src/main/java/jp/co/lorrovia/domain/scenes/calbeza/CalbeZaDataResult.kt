/*
 * Outcome of fetching customer information: either the facade's error details or the fetched
 * information.
 */
package jp.co.lorrovia.domain.scenes.calbeza

import jp.bravovel.calbeza.util.CalbeZaFacade

sealed class CalbeZaDataResult {
    data class DataAcquisitionError(val error: CalbeZaFacade.CalbeZaDataErrorInfo) : CalbeZaDataResult()
    data class Success(val calbeZaInfo: CalbeZaFacade.CalbeZaInfo) : CalbeZaDataResult()
}
