/*
 * Turns an inquiry response into AutoChargeUseInquiryModel, taking HTTP success and magiState from
 * codeisyif and the usable flag from authif.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.model.AutoChargeUseInquiryModel
import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState

data class AutoChargeUseInquiryResponse(
    val createDate: String = "",
    val resultCd: String = "",
    val codeisyif: Codeisyif = Codeisyif(-1, null),
    val authif: Authif? = null
) {
    private val magiState: MagiState
        get() = codeisyif.magiState

    private fun isHttpResponseSuccess(): Boolean {
        return codeisyif.isHttpResponseOk()
    }

    fun toModel(): AutoChargeUseInquiryModel {
        return AutoChargeUseInquiryModel(
            MagiItem(isHttpResponseSuccess(), magiState),
            AutoChargeUseInquiryModel.AuthItem(authif?.authUsable)
        )
    }

    data class Authif(
        val authUsable: String? = null
    )
}
