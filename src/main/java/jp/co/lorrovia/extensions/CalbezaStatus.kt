/*
 * Turns an AuIdLoginError code into a LolaResult. Codes 6, 51 and 53 also pass the message; a
 * matching code means this is non-null, so !! cannot throw there. A null error or an unlisted
 * code, such as 3, gives LolaResultCompleted.
 */
package jp.co.lorrovia.extensions

import login.AuIdLogin
import jp.co.lorrovia.domain.scenes.calbeza.LolaResult

fun AuIdLogin.AuIdLoginError?.toCalbezaStatus() = when (this?.code) {
    0 -> LolaResult.LolaResultSuspended
    1 -> LolaResult.LolaResultLocked
    2 -> LolaResult.LolaResultDenied
    4 -> LolaResult.LolaResultServerBusy
    5 -> LolaResult.LolaResultNoNetwork
    6 -> LolaResult.LolaResultErrNoSupportAbi(this!!.message)
    7 -> LolaResult.LolaResultVersionMismatch
    8 -> LolaResult.LolaResultUnknown
    51 -> LolaResult.LolaErrDisplayText(this!!.message)
    52 -> LolaResult.LolaResultAuthRequired
    53 -> LolaResult.LolaErrConnection(this!!.message)
    55 -> LolaResult.LolaResultExpired
    56 -> LolaResult.LolaResultTimeout
    54 -> LolaResult.LolaResultCancelled
    else -> LolaResult.LolaResultCompleted
}
