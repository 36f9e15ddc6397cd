/*
 * Requests navigation along the home-to-web-view action, passing a new product's destination URL
 * and setting the show-title flag.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.presentation.scenes.navigateTo

// HomeFragment class body lambdas

internal class NewProductWebLambda(
    private val fragment: HomeFragment,
    private val product: NewProduct,
) : Function1<String, Boolean> {
    /**
     * The string argument is unused, because the URL comes from the product given at construction.
     * A null destination is sent as an empty string, and true is returned.
     */
    override fun invoke(it: String): Boolean {
        fragment.navigateTo(
            fragment.navController,
            R.id.homeFragment,
            R.id.action_homeFragment_to_webViewActivity,
            bundleOf(
                "URL" to product.destinationUrl.orEmpty(),
                "SHOW_CONTENT_TITLE" to true,
            ),
        )
        return true
    }
}
