/*
 * A fixed header row for the mail magazine list with stable id 1. bind only casts the binding to
 * EmptyStubBinding, which fails for any other binding type.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EmptyStubBinding

/**
 * メールマガジン選択リストヘッダ
 */
class RegisterFormMailMagazineHeaderBindableItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(1) {

    override fun getLayout(): Int = R.layout.list_item_register_form_mailmagazine_header

    override fun bind(binding: ViewDataBinding, position: Int) {
        binding as EmptyStubBinding
    }
}
