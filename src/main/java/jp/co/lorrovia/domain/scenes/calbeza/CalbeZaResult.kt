package jp.co.lorrovia.domain.scenes.calbeza

/**
 * value holds either the payload or an CalbeZaUiState error; callers tell them apart by type.
 */
class CalbeZaResult<T> internal constructor(
    /**
     * The wrapped value or error.
     */
    @PublishedApi internal val value: Any?
) {

    /**
     * The payload, or null when this holds an CalbeZaUiState error.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (value is CalbeZaUiState) null else value as T?

    companion object {
        /**
         * Wraps [result] as an initialization error.
         */
        fun <R> success(
            result: LolaResult
        ): CalbeZaResult<R> =
            CalbeZaResult(CalbeZaUiState.InitializationError(result))
    }
}
