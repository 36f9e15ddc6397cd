/*
 * Turns two enqueued backend calls, one registering a device token and one removing it, into
 * suspend functions. Each method builds a request, enqueues it through apiService, and wraps a
 * success handler and a failure handler in ApiCallback together with okHttpSingleton. The
 * coroutine stays suspended until one of the handlers runs. Success handlers resume with Unit, and
 * failure handlers resume with the AppException, so that exception is thrown from the suspend
 * call.
 */
package jp.co.lorrovia.data.scenes.fcm

import app.network.callback.ApiCallback
import javax.inject.Inject
import app.error.AppException
import jp.co.lorrovia.data.scenes.fcm.api.FcmApiService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.network.ApiClient
import data.push.ApiErrorResult
import data.push.ApiSuccessResult
import data.push.FcmTokenRequest
import data.push.FcmTokenUpdateRequest
import app.session2.ProfileRepository

/**
 * FCM 디바이스 토큰을 백엔드와 등록/해제하는 서비스.
 */
class DeviceTokenRegistrar @Inject constructor(
    val apiService: FcmApiService,
    val okHttpSingleton: ApiClient
): ProfileRepository {

    /**
     * The token may be null and is sent as it is. A failure reaches the caller as the
     * AppException.
     */
    override suspend fun saveProfile(memberNo: String, fcmToken: String?) {
        return suspendCoroutine { continuation ->
            val request = FcmTokenUpdateRequest(memberNo, fcmToken)

            // suspendCoroutine allows only one resume, so ApiCallback must call exactly one of the
            // two handlers for each request.
            apiService.registerDeviceToken(request).enqueue(
                ApiCallback(
                    RegisterSuccessCallback(continuation),
                    RegisterFailureCallback(continuation),
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Sends only the token, with no member number, and suspends in the same way as saveProfile.
     */
    override suspend fun deleteProfile(fcmToken: String) {
        return suspendCoroutine { continuation ->
            val request = FcmTokenRequest(fcmToken)

            apiService.unregisterDeviceToken(request).enqueue(
                ApiCallback(
                    UnregisterSuccessCallback(continuation),
                    UnregisterFailureCallback(continuation),
                    okHttpSingleton
                )
            )
        }
    }

    private class RegisterSuccessCallback(
        val continuation: Continuation<Unit>
    ) : (ApiSuccessResult) -> Unit {

        override fun invoke(response: ApiSuccessResult) {
            continuation.resume(Unit)
        }

    }

    private class RegisterFailureCallback(
        val continuation: Continuation<Unit>
    ) : (AppException) -> Unit {

        override fun invoke(e: AppException) {
            continuation.resumeWithException(e)
        }

    }

    private class UnregisterSuccessCallback(
        val continuation: Continuation<Unit>
    ) : (ApiErrorResult) -> Unit {

        override fun invoke(response: ApiErrorResult) {
            continuation.resume(Unit)
        }

    }

    private class UnregisterFailureCallback(
        val continuation: Continuation<Unit>
    ) : (AppException) -> Unit {

        override fun invoke(e: AppException) {
            continuation.resumeWithException(e)
        }

    }

}
