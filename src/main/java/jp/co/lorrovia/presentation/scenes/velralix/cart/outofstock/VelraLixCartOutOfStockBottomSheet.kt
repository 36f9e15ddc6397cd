/*
 * Bottom sheet that tells the user about out-of-stock cart items. It reads a
 * VelraLixCartOutOfStockUiModel from its arguments into the binding, and it wires the delete and
 * back buttons to OutOfStockClickListener. Those listeners call back into this sheet's viewModel
 * and dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.OutOfStockItemBinding
import jp.co.lorrovia.presentation.scenes.BindingBottomSheetFragment
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartViewModel

/**
 * カート在庫切れボトムシート
 */
internal class VelraLixCartOutOfStockBottomSheet :
    BindingBottomSheetFragment<OutOfStockItemBinding>(
        heightRatio = 0.9f,
    ) {
    /**
     * The view model is scoped to the host activity, so removeAllBasketItems changes the same cart
     * state that the cart screen observes.
     */
    val viewModel: VelraLixCartViewModel by activityViewModels()

    /**
     * The layout is inflated with no parent and without attaching, so this method only creates the
     * binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): OutOfStockItemBinding =
        DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_sheet_dialog_click_and_collect_cart_out_of_stock,
            null,
            false,
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // The model is read under key "a". If the arguments or that entry are missing,
            // binding.item is never set and the layout shows its unbound state.
            arguments?.let {
                BundleCompat.getParcelable(it, "a", VelraLixCartOutOfStockUiModel::class.java)
            }?.let {
                binding.item = it
            }
            // Code 0 selects the remove-all branch of the listener and code 1 selects the
            // dismiss-only branch.
            binding.deleteButton.setOnClickListener(OutOfStockClickListener(this@VelraLixCartOutOfStockBottomSheet, 0))
            binding.addButton.setOnClickListener(OutOfStockClickListener(this@VelraLixCartOutOfStockBottomSheet, 1))
            // The dim is set only when a dialog and its window already exist at this point;
            // otherwise the call is skipped.
            dialog?.window?.setDimAmount(0.1f)
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen_view is logged on every resume, not only the first, so returning to the sheet
        // counts again.
        logAnalyticsEvent("screen_view") {
            param("screen_name", "sporder_cart_stock")
        }
    }

    companion object {
        /**
         * The fully qualified class name serves as a stable tag for this sheet.
         */
        val TAG: String = VelraLixCartOutOfStockBottomSheet::class.java.name
    }
}
