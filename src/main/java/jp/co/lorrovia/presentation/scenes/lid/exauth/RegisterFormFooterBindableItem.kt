/*
 * Binds the registration form's footer row: the footer model becomes the layout's viewModel, and
 * the submit button gets a DispatchClickListener built from this item and 12.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ExAuthBinding
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener
import com.xwray.groupie.databinding.BindableItem

data class RegisterFormFooterBindableItem(
    val uiModel: RegisterFormFooterUiModel,
    val onSubmitClicked: () -> Unit
) : BindableItem<ExAuthBinding>(3) {

    override fun getLayout(): Int = R.layout.list_item_register_form_footer

    /**
     * Each bind replaces the button's earlier click listener, because a view holds only one.
     */
    override fun bind(viewBinding: ExAuthBinding, position: Int) {
        viewBinding.viewModel = uiModel

        viewBinding.submitButton.setOnClickListener(DispatchClickListener(this, 12))
    }
}
