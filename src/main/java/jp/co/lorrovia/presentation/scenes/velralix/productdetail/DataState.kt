package jp.co.lorrovia.presentation.scenes.velralix.productdetail

/**
 * State of a load on the product detail screen: still loading, loaded with data, or failed.
 */
sealed class DataState<out T> {
    object Loading : DataState<Nothing>()

    data class Succeed<out T>(val data: T) : DataState<T>()

    data class Failed(val failure: Failure) : DataState<Nothing>()
}
