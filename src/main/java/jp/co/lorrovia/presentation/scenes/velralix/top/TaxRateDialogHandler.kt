/*
 * Shows the reduced tax rate dialog with the given HTML as its message, then tells the reserve
 * model that the dialog was shown.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import androidx.core.os.bundleOf
import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixTaxRateDialogFragment

/**
 * C&C軽減税率ダイアログの表示を扱います。
 */
internal class TaxRateDialogHandler(private val fragment: VelraLixTopFragment) : (String) -> Unit {
    override fun invoke(html: String) {
        VelraLixTaxRateDialogFragment().apply {
            // The HTML goes under MESSAGE and a request key under ARG_REQUEST_KEY. The dialog is
            // shown in the child fragment manager with the tag reduced_tax_rate.
            arguments = bundleOf(
                "MESSAGE" to html,
                "ARG_REQUEST_KEY" to "REQUEST_TAX_RATE_DIALOG"
            )
        }.show(fragment.childFragmentManager, "reduced_tax_rate")

        fragment.viewModel.reserveModel.onTaxRateDialogShown()
    }
}
