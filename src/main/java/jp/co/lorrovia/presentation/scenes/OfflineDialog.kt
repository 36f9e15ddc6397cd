package jp.co.lorrovia.presentation.scenes

/**
 * Tells the user that the device is offline, with the network error dialog. No result is expected
 * back.
 */
fun BaseSceneFragment.showOfflineDialog() = showSimpleDialog()
