/*
 * Its single value's ordinal, 0, becomes the empty item's list id.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

enum class ListEmptyState {
    Empty
}
