/*
 * Notice data bound by StoreSearchButtonItem: an Int visibility value and its text.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import jp.co.lorrovia.presentation.view.TextUiModel

class NoticeUiModel(
    val visible: Int,
    val text: TextUiModel,
) {
    companion object
}
