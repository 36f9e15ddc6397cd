/*
 * Every field, including those of the nested AuthItem, defaults to null, so construction needs no
 * arguments.
 */
package jp.bravovel.calbeza.data.model

data class AutoChargeUseInquiryModel(
        val magiItem: MagiItem? = null,
        val authif:AuthItem? = null,
){
    data class AuthItem(
            val authUsable: String? = null
    )
}
