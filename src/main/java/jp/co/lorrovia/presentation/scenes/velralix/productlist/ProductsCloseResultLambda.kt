/*
 * Completion callback. With no error, it returns RESULT_OK plus a point card selection flag and
 * finishes the activity. When the error is non-null, nothing happens.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import android.app.Activity
import android.content.Intent

class ProductsCloseResultLambda(private val fragment: VelraLixProductsFragment): Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        if (it == null) {
            fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_POINT_CARD_SELECT", true))
            fragment.activity?.finish()
        }
    }
}
