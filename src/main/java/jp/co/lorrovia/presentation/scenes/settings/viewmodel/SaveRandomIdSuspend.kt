/*
 * Each call makes a new random UUID string and passes it to fcmLocalDataSource as the user ID.
 */
package jp.co.lorrovia.presentation.scenes.settings.viewmodel

import java.util.UUID

public class SaveRandomIdSuspend(
    private val viewModel: SettingsViewModel
){

    suspend fun execute(){
        val userId = UUID.randomUUID().toString()
        viewModel.fcmLocalDataSource.setUserId(userId)
    }

}
