/*
 * Defines a Groupie data-binding list item for the store settings header, which uses the header
 * layout and passes the string resource ID into the binding.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CounterBinding

/**
 * ヘッダーのテキストのビュー定義。
 *
 * @property titleResId ヘッダータイトルのリソースIDとなるItem。
 */
class StoreSettingHeaderItem(@StringRes private val titleResId: Int) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int {
        return R.layout.list_item_my_store_setting_header
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast assumes the layout's generated binding is CounterBinding; any other binding
        // type throws ClassCastException.
        val binding = (viewBinding as CounterBinding)
        binding.count = titleResId
    }

}
