package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ExAuthBinding
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener
import o4.a_2

data class RegisterFormFooterBindableItem(
    val uiModel: RegisterFormFooterUiModel,
    val onSubmitClicked: () -> Unit
) : a_2<ExAuthBinding>(3) {

    override fun l(): Int = R.layout.list_item_register_form_footer

    override fun s(viewBinding: ExAuthBinding, position: Int) {
        // The layout's data binding reads the footer model set here.
        viewBinding.viewModel = uiModel

        // Each bind sets a new listener, replacing the one left from an earlier binding of this
        // view.
        viewBinding.submitButton.setOnClickListener(DispatchClickListener(this, 12))
    }
}
