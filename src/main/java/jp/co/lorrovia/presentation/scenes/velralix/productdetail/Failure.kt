package jp.co.lorrovia.presentation.scenes.velralix.productdetail

/**
 * A failure handed to the view model's processError. The exception is what the error observer
 * finally receives.
 */
sealed class Failure(val exception: Exception) {

    /** A failure nobody expected, such as no app handling a link. */
    class Unexpected(exception: Exception) : Failure(exception)

    companion object {
        /** Wraps any throwable; a non-Exception throwable is wrapped in a RuntimeException. */
        fun unexpected(throwable: Throwable): Failure =
            Unexpected(throwable as? Exception ?: RuntimeException(throwable))
    }
}
