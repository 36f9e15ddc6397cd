/*
 * Turns an agreements-update response into ModAgreementsModel, reading overall success from
 * modagreements and the HTTP check and magiState from codeisyif.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.model.ModAgreementsModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState

data class ModAgreementsResponse(
    val codeisyif: Codeisyif,
    val createDate: String?,
    val modagreements: Modagreements?
) {

    private val magiState: MagiState get() = codeisyif.magiState

    private fun isHttpResponseSuccess(): Boolean = codeisyif.isHttpResponseOk()

    private fun isResultsSuccess(): Boolean {
        // The null check smart-casts modagreements for the reads that follow; a missing block
        // gives false, and otherwise either the OK or the Created flag counts as success.
        return null != modagreements && (modagreements.isHttpResponseOk || modagreements.isHttpResponseCreated)
    }

    fun toModel(): ModAgreementsModel {
        return ModAgreementsModel(
            isResultsSuccess(),
            MagiItem(isHttpResponseSuccess(), magiState)
        )
    }
}
