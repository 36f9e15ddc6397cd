package app.converter

/**
 * Retrofitでレスポンスをの文字列をJsonからパースした後の処理やレスポンス文字列の加工などパース後のレスポンスに対する処理を実装するためのインタフェース。
 */
interface ParsedResponse {
    /**
     * Retrofitからの引数のレスポンス文字列に対する処理を実装する。
     * @param responseBase Retrofitから引数のレスポンス文字列。
     */
    fun validate(responseBase: String?)
}
