/*
 * Each call makes a new random UUID string and passes it to fcmLocalDataSource as the session key.
 */
package jp.co.lorrovia.presentation.scenes.settings.viewmodel

import java.util.UUID

class ResetRandomIdSuspend(
    private val viewModel: SettingsViewModel
){

    suspend fun execute(){
        val sessionKey = UUID.randomUUID().toString()
        viewModel.fcmLocalDataSource.setSessionKey(sessionKey)
    }

}
