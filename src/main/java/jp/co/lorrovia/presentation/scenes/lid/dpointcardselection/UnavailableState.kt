/*
 * Single-value enum naming the state where no usable card exists.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

enum class UnavailableState {

    /** 有効なカードがない状態 */
    Unavailable
}
