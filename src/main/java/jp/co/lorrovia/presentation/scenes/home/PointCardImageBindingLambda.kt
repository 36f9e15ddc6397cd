/*
 * Sets imageFirst to the logo that HomeFragment.getPointCardLogo maps from the given point card
 * type.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.entity.PointCardType

internal class PointCardImageBindingLambda(private val fragment: HomeFragment) : (PointCardType) -> Unit {
    override fun invoke(pointCardType: PointCardType) {
        fragment.binding.imageFirst.setImageResource(HomeFragment.getPointCardLogo(pointCardType))
    }
}
