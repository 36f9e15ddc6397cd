/*
 * Maps the inherited resultCode to a variant wrapping this response: 1, 2, 9 and 99 pick
 * NetworkError, Timeout, Unauthorized and ServerError, and any other code, e.g. 0, returns this
 * response itself.
 */
package app.data.shop

import app.error.ErrorBody
import app.result.ApiResult
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse

/**
 * 結果コードに対応する結果型を返し、該当しない場合は自身を返すレスポンス。
 */
class ResultStepResolver : VelraLixResponse() {
    override val responseData: ErrorBody get() {
        val result: ErrorBody? = when (resultCode) {
            // 以降は特殊ケース（各サブクラスを返す）
            1  -> ApiResult.NetworkError(this)
            2  -> ApiResult.Timeout(this)
            9  -> ApiResult.Unauthorized(this)
            99 -> ApiResult.ServerError(this)
            else -> null
        }
        return result ?: this
    }
}
