/*
 * Sends a card update event, using TriState.UNKNOWN when the aaidModel fetch yields null.
 */
package jp.co.lorrovia.presentation.scenes.home

import toggles.TriState

import app.payment.PaymentType

internal suspend fun HomeFragment.applyPropertyUpdate(property: PaymentType, updated: Boolean) {
    eventTracker.updateCard(property, updated, homeViewModel.aaidModel.fetch() ?: TriState.UNKNOWN)
}
