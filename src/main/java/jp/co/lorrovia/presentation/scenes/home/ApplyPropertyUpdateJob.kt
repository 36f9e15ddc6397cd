package jp.co.lorrovia.presentation.scenes.home

import app.payment.PaymentType

internal suspend fun HomeFragment.applyPropertyUpdate(property: PaymentType, updated: Boolean) {
    // Suspends to fetch the aaid first, then passes it with the card update.
    userPropertyModel.updateCard(property, updated, homeViewModel.aaidModel.fetch())
}
