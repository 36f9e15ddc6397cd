package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * 振替処理(Quiche)結果コード
 */
enum class QuicheResultCode(val code: String) {
    // 正常終了
    QCH10000("QCH10000"),
    // 処理成功
    QCH11000("QCH11000")
}
