/*
 * Holds the cart form's store section: the store name text, whether my store registration is
 * checked, and that option's visibility.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixCartFormUiModel(val storeName: TextUiModel, val checked: Boolean, val myStoreRegisterVisibility: Int) {

    /**
     * A null shopName falls back to the store option string resource.
     */
    constructor(
        inputData: VelraLixCartInputData,
        isMyStoreRegisterVisible: Boolean
    ) : this(
        inputData.shopName?.let { TextUiModel(it) }
            ?: TextUiModel(R.string.click_and_collect_cart_store_option),
        inputData.shouldRegisterMyStore,
        isMyStoreRegisterVisible.toVisibility()
    )

    companion object {}
}
