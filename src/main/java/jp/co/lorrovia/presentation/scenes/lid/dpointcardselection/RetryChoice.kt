/*
 * Outcome of classifying a card-use exception: abort, or offer a retry.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

/**
 * リトライ選択。
 */
enum class RetryChoice {
    /** 中断。 */
    Abort,
    
    /** リトライ。 */
    Retry;

    companion object
}
