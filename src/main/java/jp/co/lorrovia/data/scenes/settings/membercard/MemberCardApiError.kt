/*
 * Wraps a result code string and its status response so that callers can read both through the
 * ErrorBody interface.
 */
package jp.co.lorrovia.data.scenes.settings.membercard

import app.error.ErrorBody
import app.bratetec.MemberCardStatusResponse

/**
 * 所持者カード登録状況API の ErrorBody 実装型
 */
class MemberCardApiError(
    val code: String,
    val response: MemberCardStatusResponse
) : ErrorBody {

    /**
     * toInt throws NumberFormatException when the code string is not a plain decimal integer.
     */
    override val resultCode: Int get() = code.toInt()

    override val resultCodeString: String get() = code

    override val errorMessage: String? get() = response.getMessage()
}
