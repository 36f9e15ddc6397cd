/*
 * Decides what the detail screen does next for one rally by running ordered checks on login,
 * stored data, rally dates, stamp state and device settings. The first check that holds posts its
 * message on uiModelEvents and returns. When no check holds, the Bluetooth state chooses between a
 * navigation event and a refresh. Any exception is sent to exceptionEvents through postError.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import app.analytics.BelveTix
import app.analytics.Store
import app.error.ScanState
import jp.co.lorrovia.PushModuleHelper.postError
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixMessage
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixView
import jp.co.lorrovia.utils.Event

internal class CheckBelveTixAvailabilityCoroutine(
	private val viewModel: BelveTixDetailViewModel,
	private val belveTix: BelveTix,
	private val forced: Boolean,
	private val stamp: Store,
	private val deviceChecker: BelveTixView
) {
	suspend operator fun invoke() {
		try {
			// Order matters: a branch is reached only when every earlier one failed, so the
			// permission prompts never appear for an expired rally.
			when {
				viewModel.model.isLoggedIn() -> {
					viewModel.uiModelEvents.value = Event(BelveTixMessage.SEND_LOG_LIMIT)
					return
				}

				viewModel.model.isEmpty() -> {
					// If sync throws, no message is posted and the error goes to postError.
					viewModel.model.sync()
					viewModel.uiModelEvents.value = Event(BelveTixMessage.FIRST_GET_STAMP_MESSAGE)
					return
				}

				// Forced display skips only the start check; an expired rally never shows.
				!((forced || belveTix.hasStarted()) && !belveTix.isExpired()) -> {
					viewModel.uiModelEvents.value = Event(BelveTixMessage.CAN_NOT_DISPLAY)
					return
				}

				!stamp.isStampEnabled() -> {
					viewModel.uiModelEvents.value = Event(BelveTixMessage.STAMP_RALLY_DISABLED)
					return
				}

				stamp.isMatch(belveTix) -> {
					viewModel.uiModelEvents.value = Event(BelveTixMessage.IS_REACHED_MAX_STAMP)
					return
				}

				deviceChecker.isLocationDisabled() -> {
					viewModel.uiModelEvents.value = Event(BelveTixMessage.REQUEST_LOCATION_PERMISSION)
					return
				}

				deviceChecker.isBluetoothPermissionDenied() -> {
					viewModel.uiModelEvents.value = Event(BelveTixMessage.REQUEST_BLUETOOTH_PERMISSION)
					return
				}

				else -> {
					val bluetoothState = deviceChecker.getBluetoothState()
					when {
						// A state other than READY is sent to navigation unchanged; only READY
						// triggers a refresh.
						bluetoothState != ScanState.READY -> {
							viewModel.navigationEvents.value = Event(bluetoothState)
						}

						else -> {
							viewModel.refreshEvents.value = Event(Unit)
						}
					}
				}
			}
		} catch (e: Exception) {
			postError(e, viewModel.exceptionEvents)
		}
	}
}
