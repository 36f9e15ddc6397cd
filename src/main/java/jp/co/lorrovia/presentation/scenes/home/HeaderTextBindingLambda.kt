/*
 * Shows the catalog description in textTwelfth, or "-" when the catalog or its description is
 * null.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.coupon2.CouponCatalog

internal class HeaderTextBindingLambda(private val fragment: HomeFragment) : (CouponCatalog?) -> Unit {
    override fun invoke(headerTitle: CouponCatalog?) {
        fragment.binding.textTwelfth.text = headerTitle?.getDescription() ?: "-"
    }
}
