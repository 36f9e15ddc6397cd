package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * http status code
 */
enum class HttpStatusCode(val code: Int) {
    // OK. リクエストの処理に成功しました。リクエストに応じて結果のリソースを送信しています。
    OK(200),
    // Created. リクエストが正常に完了し、1つ以上の新しいリソースが生成されました 。
    CREATED(201),
    // 　doRequest呼び出し時、codeセット
    TIMEOUT(0),
    // サービス利用不可
    UNAVAILABLE(503)
}
