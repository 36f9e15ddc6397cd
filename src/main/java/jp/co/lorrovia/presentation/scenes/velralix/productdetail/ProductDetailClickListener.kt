/*
 * Turns a click into one action chosen by type. The actions are: opening the stock screen, logging
 * add_to_cart and opening a quantity chooser, opening the image screen, showing the unverified age
 * dialog, showing the seller admin sign dialog, or closing the image activity. Types 0 to 4 read
 * the target's view model when the click happens, so the result depends on the state at that
 * moment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholSellerAdminSignFragment
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.AgeVerificationDialogFragment.AgeVerificationState
import kotlinx.coroutines.launch

/**
 * Dispatches by type. Types 0 to 4 need target to be a VelraLixProductDetailFragment, and
 * any other type needs a VelraLixProductDetailImageActivity, or the cast throws
 * ClassCastException.
 */
class ProductDetailClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val self = target as VelraLixProductDetailFragment
                self.logEvent("select_content", VelraLixProductDetailFragment.StockButtonEvent)
                
                // Navigation happens only when both orderData and productData hold values. If
                // either is null, the click is logged and nothing else happens.
                val group = self.viewModel.orderData.value
                if (group != null) {
                    self.viewModel.productData.value?.let { product ->
                        val arg = bundleOf(
                            "GROUP" to group,
                            "PRODUCT" to product,
                        )
                        self.navigateTo(
                            self.navController,
                            R.id.velraLixProductDetailFragment,
                            R.id.action_velraLixProductDetailFragment_to_velraLixStockFragment,
                            arg,
                        )
                    }
                }
            }
            1 -> {
                val self = target as VelraLixProductDetailFragment
                // Builds the single item bundle for the event. A missing product or order field
                // becomes an empty string through orEmpty, so the key is still present.
                val params = android.os.Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, self.viewModel.product.value?.storeName.orEmpty())
                    putString(FirebaseAnalytics.Param.ITEM_NAME, self.viewModel.product.value?.displayName.orEmpty())
                    putString(FirebaseAnalytics.Param.PROMOTION_ID, self.viewModel.orderData.value?.groupId.orEmpty())
                    putString(FirebaseAnalytics.Param.PROMOTION_NAME, self.viewModel.orderData.value?.title.orEmpty())
                    putDouble(FirebaseAnalytics.Param.PRICE, 1.0)
                    putLong(FirebaseAnalytics.Param.QUANTITY, 1L)
                }
                // The item is sent as a one-element array under ITEMS. This is logged before the
                // product check below, so the event fires even when no product is loaded.
                self.logEvent("add_to_cart", {
                    param(FirebaseAnalytics.Param.ITEMS, arrayOf(params))
                })
                val model = self.viewModel
                // The quantity chooser is launched in the view model's scope, and only when a
                // product is present.
                model.product.value?.let { product ->
                    model.launch { model.openQuantityChooser() }
                }
            }
            2 -> {
                val self = target as VelraLixProductDetailFragment
                self.logEvent("select_content", VelraLixProductDetailFragment.ZoomInIconEvent)
                
                // The URI is passed unchanged, so the image screen receives null when
                // cardNumberUriData holds no value.
                val arg = bundleOf("BUNDLE_PARAMS_URI" to self.viewModel.cardNumberUriData.value)
                self.navigateTo(
                    self.navController,
                    R.id.velraLixProductDetailFragment,
                    R.id.action_velraLixProductDetailFragment_to_velraLixProductDetailImageActivity,
                    arg,
                )
            }
            3 -> {
                val self = target as VelraLixProductDetailFragment
                self.logEvent("select_content", VelraLixProductDetailFragment.DobNotSetEvent)
                self.showAgeVerificationDialog(AgeVerificationState.Unverified)
            }
            4 -> {
                val self = target as VelraLixProductDetailFragment
                // With no cart input the click returns without logging anything. With input but no
                // adminSign, nothing happens either.
                val input = self.viewModel.cartInput.value ?: return
                input.adminSign?.let { adminSign ->
                    self.logEvent("select_content", VelraLixProductDetailFragment.LiquorManageLinkEvent)
                    
                    // The dialog is shown through the parent fragment manager under its TAG, with
                    // "sporder_detail" as the first argument.
                    VelraLixAlcoholSellerAdminSignFragment.newInstance("sporder_detail", adminSign).show(
                        self.parentFragmentManager,
                        VelraLixAlcoholSellerAdminSignFragment.TAG,
                    )
                }
            }
            else -> {
                // Any type outside 0 to 4 only finishes the image activity.
                val self = target as VelraLixProductDetailImageActivity
                self.finish()
            }
        }
    }
}
