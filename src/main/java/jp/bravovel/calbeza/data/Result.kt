/*
 * Sealed result with Success data, an Error throwable and a Loading singleton; covariance lets the
 * Nothing-typed cases serve as any Result.
 */
package jp.bravovel.calbeza.data

/**
 * 非同期操作の結果を表します。
 *
 * - [Result.Success] - 非同期処理の成功時の値を含めることが出来ます。
 * - [Result.Error] - エラー情報を含めることが出来ます。
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()

    /**
     * The when covers all three subclasses, so it needs no else branch.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=${data}]"
            is Error -> "Error[exception=${exception}]"
            Loading -> "Loading"
        }
    }
}
