/*
 * Pairs a Boolean HTTP success flag with a MagiState value.
 */
package jp.bravovel.calbeza.data.model

import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState

data class MagiItem(
    val isHttpResponseSuccess: Boolean,
    val magiState: MagiState
)
