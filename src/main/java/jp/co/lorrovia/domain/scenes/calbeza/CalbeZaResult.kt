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
