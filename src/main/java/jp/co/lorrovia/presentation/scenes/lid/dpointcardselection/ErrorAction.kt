/*
 * Lists the two ways an error can be handled: abort or retry.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

enum class ErrorAction {
    /**
     * 中断
     */
    Abort,

    /**
     * 再試行
     */
    Retry;

    companion object
}
