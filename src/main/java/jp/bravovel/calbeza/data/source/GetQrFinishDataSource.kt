package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.GetQrFinishModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

/**
 * Returns the QR finish result wrapped in Result, so callers branch on Success or Error.
 */
interface GetQrFinishDataSource {
        /**
         * QR完了受信API を呼び出し、
         * 最終的には [Result] を返す
         * @return [GetQrFinishModel] をラップした [Result] を返す
         */
        suspend fun getQrFinish(requestParameter: RequestParameter): Result<GetQrFinishModel>
        suspend fun cancel()
}
