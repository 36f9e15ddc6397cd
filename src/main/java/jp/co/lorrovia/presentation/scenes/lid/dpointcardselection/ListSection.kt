/*
 * Ordinals 0, 1 and 2 become the header, number-area and footer item ids.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

/**
 * リスト項目のセクション
 */
enum class ListSection {
    Header,
    NumberArea,
    Footer,
}
