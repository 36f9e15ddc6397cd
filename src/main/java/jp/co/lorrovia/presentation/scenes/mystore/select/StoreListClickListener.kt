/*
 * Routes a row click by action code. STORE_SELECT reports the row's store as a selection, and any
 * other value reports it as a detail request.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import android.view.View

/**
 *  リスト項目のクリックリスナー。
 *
 * @property item リスト項目
 * @property what アクション種別
 */
class StoreListClickListener(
    private val item: MyStoreItem,
    private val what: Int,
) : View.OnClickListener {

    companion object {
        const val STORE_SELECT = 0
    }

    override fun onClick(v: View) {
        when (what) {
            // Any other value, not one specific code, falls through to the detail callback.
            STORE_SELECT -> item.onClickSelectMyStore(item.myStore)
            // それ以外は店舗詳細
            else -> item.onClickDetail(item.myStore)
        }
    }
}
