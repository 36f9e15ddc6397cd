package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation
