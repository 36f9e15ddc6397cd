/*
 * Holds one process-wide StateFlow describing the QR-code authentication completion call, so every
 * collector sees the same latest state. sendGetQrFinishEvent runs the repository call in a new
 * coroutine and publishes Loading, then Success or Error. init and setRefresh overwrite the state
 * directly.
 */
package jp.bravovel.calbeza.data

import jp.bravovel.calbeza.data.model.GetQrFinishModel
import jp.bravovel.calbeza.data.repository.GetQrFinishRepository
import jp.bravovel.calbeza.data.source.remote.api.request.GetQrFinishRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * QRコード認証完了フラグON/OFFを保持するクラス
 */
object GetQrFinishObserver {
    /**
     * QRコード認証完了フラグON/OFF担う状態の内部管理用
     */
    private val mutableStateFlow = MutableStateFlow<GetQrFinishState>(GetQrFinishState.Init())

    /**
     * QRコード認証完了フラグON/OFFを担う状態の取得用
     */
    val getQrFinishState: StateFlow<GetQrFinishState> = mutableStateFlow

    /**
     * StateFlow drops values equal to the current one, so calling this while already in a default
     * Init state emits nothing new.
     */
    fun init() {
        mutableStateFlow.value = GetQrFinishState.Init()
    }

    /**
     * QRコード認証完了API実行
     */
    fun sendGetQrFinishEvent(
        getQrFinishRepository: GetQrFinishRepository,
        getQrFinishRequest: GetQrFinishRequest
    ) {
        // Only logs throwables that escape the launched block; failures of the repository call are
        // caught by runCatching and published as Error instead.
        val handler = CoroutineExceptionHandler { _, throwable ->
            AppLogger.e(throwable)
        }
        // Each call gets its own scope and Job, and nothing here cancels it, so overlapping calls
        // run independently and whichever finishes last sets the final state.
        val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
        coroutineScope.launch(handler) {
            mutableStateFlow.value = GetQrFinishState.Loading()
            val result = runCatching {
                getQrFinishRepository.getQrFinish(true, getQrFinishRequest)
            }
            result.onSuccess {
                mutableStateFlow.value = GetQrFinishState.Success(it)
            }
            result.onFailure {
                mutableStateFlow.value = GetQrFinishState.Error(it)
            }
        }
    }

    /**
     * Because the states are data classes, repeated calls emit only once until another state is
     * set in between.
     */
    fun setRefresh() {
        mutableStateFlow.value = GetQrFinishState.Refresh()
    }

    /**
     * Only Success requires a model and only Error carries a throwable; the other states default
     * their model to null.
     */
    sealed class GetQrFinishState {
        data class Init(
            val getQrFinishModel: GetQrFinishModel? = null,
        ) : GetQrFinishState()

        data class Loading(
            val getQrFinishModel: GetQrFinishModel? = null,
        ) : GetQrFinishState()

        data class Success(
            val getQrFinishModel: GetQrFinishModel,
        ) : GetQrFinishState()

        data class Refresh(
            val getQrFinishModel: GetQrFinishModel? = null
        ) : GetQrFinishState()

        data class Error(
            val exception: Throwable
        ) : GetQrFinishState()
    }
}
