/*
 * Exposes the injected CartSyncUseCase as reserveModel, which the reservation-complete fragment
 * calls with updateOrder(null) on finish.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.task.CartSyncUseCase

@HiltViewModel
class VelraLixReservationCompleteViewModel @Inject constructor(
    val reserveModel: CartSyncUseCase,
) : ViewModel()
