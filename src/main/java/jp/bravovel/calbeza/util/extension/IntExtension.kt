/*
 * Int helpers that convert dp-style values to pixels, map numeric status codes to enum constants
 * and format numbers with thousands separators.
 */
package jp.bravovel.calbeza.util.extension

import android.content.res.Resources
import jp.bravovel.calbeza.data.source.remote.api.enum_.CreditCardContractStatus
import jp.bravovel.calbeza.data.source.remote.api.enum_.CreditCardStatus
import jp.bravovel.calbeza.data.source.remote.api.enum_.JbankStatus

/**
 * Multiplies by the system display density and truncates, so 16 at density 2.75 gives 44.
 */
val Int.toPx get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Codes that match no constant's status fall back to ERROR, as in the two lookups below.
 */
fun Int.getValueOfCreditCardContractStatus() =
    CreditCardContractStatus.values().find { it.status == this } ?: CreditCardContractStatus.ERROR

fun Int.getValueOfCreditCardStatus() =
    CreditCardStatus.values().find { it.status == this } ?: CreditCardStatus.ERROR

fun Int.getValueOfJbankStatus() = JbankStatus.values().find { it.status == this } ?: JbankStatus.ERROR

fun Int.toStringWithComma(): String =  String.format("%,d", this)
