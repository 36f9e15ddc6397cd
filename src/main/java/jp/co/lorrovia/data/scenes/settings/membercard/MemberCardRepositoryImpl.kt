/*
 * Turns callback-based calls on MemberCardApiService into suspend functions. Each method enqueues
 * one request with an ApiCallback and resumes its continuation from onSuccess or onError.
 * Transport failures from onError are rethrown to the suspended caller unchanged, while delivered
 * responses are mapped through their isSuccess, isError or isSuccessOrPending flags into domain
 * values or into MembershipCardException, ErrorBodyException or CodedException. issueLid builds a
 * TorteBex from the token response, and formatLid turns such a token into a JSON string through
 * SingletonHolder. lookupLid and deleteLid send the same PontaIdRequest to the status endpoint but
 * treat a non-success result differently.
 */
package jp.co.lorrovia.data.scenes.settings.membercard

import android.net.Uri
import app.network.callback.ApiCallback
import javax.inject.Inject
import app.error.CodedException
import app.error.ErrorBodyException
import java.util.Date
import jp.co.lorrovia.data.scenes.settings.membercard.api.service.MemberCardApiService
import jp.co.lorrovia.domain.scenes.settings.membercard.CardAuthResult
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppState
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import lid.LidRepository
import app.network.ApiClient
import app.bratetec.LoginRequest
import app.bratetec.PontaIdRequest

class MemberCardRepositoryImpl @Inject constructor(
    val memberCardApi: MemberCardApiService,
    val okHttpSingleton: ApiClient
) : LidRepository {
    companion object {}

    /**
     * Runs locally without a request, so it can be called outside a coroutine.
     */
    override fun formatLid(token: TorteBex): String =
        SingletonHolder.toJson(token)

    override suspend fun lookupLid(pontaId: String): DPointAppState =
        suspendCoroutine { continuation ->
            memberCardApi.getBrateTecStatus(PontaIdRequest(pontaId))
                .enqueue(
                    ApiCallback(
                        onSuccess = { response ->
                            if (response.isSuccessOrPending) {
                                // A pending response passes the outer check but fails isSuccess,
                                // so it yields DISABLED; only a full success yields ENABLED.
                                val status =
                                    if (response.isSuccess) DPointAppState.ENABLED else DPointAppState.DISABLED
                                continuation.resume(status)
                            } else {
                                // Any response that is neither success nor pending becomes a
                                // MembershipCardException that carries only the message and drops
                                // the result code.
                                continuation.resumeWithException(
                                    MembershipCardException(
                                        response.getMessage()
                                    )
                                )
                            }
                        },
                        onError = { continuation.resumeWithException(it) },
                        okHttpSingleton = okHttpSingleton
                    )
                )
        }

    /**
     * None of the three branches below throws, so fetchCard fails only when onError delivers a
     * transport error.
     */
    override suspend fun fetchCard(): CardAuthResult =
        suspendCoroutine { continuation ->
            memberCardApi.getBrateTecBarcodeStatus().enqueue(
                ApiCallback(
                    onSuccess = { response ->
                        // APIの実行日時
                        val execTimestamp = Date()

                        val cardAuthResult = when {
                            // Both caution fields are null when the entity or its values are
                            // missing, and Uri.parse runs only on a non-null URL string.
                            response.isSuccess -> {
                                // 取得成功
                                CardAuthResult.Available(
                                    resultCode = response.getResult(),
                                    message = response.getMessage(),
                                    highBalanceCaution = response.getEntity()?.getHighBalancePrecautions(),
                                    highBalanceCautionUri = response.getEntity()?.getHighBalancePrecautionsUrl()?.let { Uri.parse(it) },
                                    authenticatedAt = execTimestamp
                                )
                            }
                            // isError is tested only after isSuccess has failed, so a response
                            // with both flags set is treated as Available.
                            response.isError -> {
                                CardAuthResult.SettingRequired(
                                    resultCode = response.getResult(),
                                    message = response.getMessage()
                                )
                            }
                            else -> {
                                // Any other outcome, for example a response with neither flag set,
                                // maps to Error with the same code and message.
                                CardAuthResult.Error(
                                    resultCode = response.getResult(),
                                    message = response.getMessage()
                                )
                            }
                        }

                        continuation.resume(cardAuthResult)
                    },
                    onError = { continuation.resumeWithException(it) },
                    okHttpSingleton = okHttpSingleton
                )
            )
        }

    override suspend fun issueLid(
        loginId: String,
        password: String,
        secret: String
    ): TorteBex = suspendCoroutine { continuation ->
        memberCardApi.getBrateTecToken(LoginRequest(loginId, password, secret)).enqueue(
            ApiCallback(
                onSuccess = { response ->
                    val auth = response.getEntity()
                    if (response.isSuccess && auth != null) {
                        // A token is built only when isSuccess holds and the entity is non-null,
                        // and the secret argument is stored as userAgent.
                        continuation.resume(
                            TorteBex(
                                sid = auth.getSid(),
                                sid2 = auth.getSid2(),
                                accessToken = auth.getAccessToken(),
                                userAgent = secret
                            )
                        )
                    } else {
                        continuation.resumeWithException(
                            MembershipCardException(
                                response.getMessage()
                            )
                        )
                    }
                },
                onError = { continuation.resumeWithException(it) },
                okHttpSingleton = okHttpSingleton
            )
        )
    }

    /**
     * The caller receives only completion or an exception, and a successful response body is
     * otherwise ignored.
     */
    override suspend fun deleteLid(pontaId: String) = suspendCoroutine<Unit> { continuation ->
        memberCardApi.getBrateTecStatus(PontaIdRequest(pontaId)).enqueue(
            ApiCallback(
                onSuccess = { response ->
                    if (response.isSuccess) {
                        continuation.resume(Unit)
                    } else {
                        // 処理結果が失敗の場合、異常系として返却する
                        val resultCode = response.getResult()
                        // A present result code is wrapped in MemberCardApiError so that callers
                        // see the code and message through ErrorBody.
                        if (resultCode != null) {
                            continuation.resumeWithException(
                                ErrorBodyException(
                                    MemberCardApiError(resultCode, response)
                                )
                            )
                        } else {
                            // Without a result code there is nothing to attach, so a
                            // CodedException with code 0 is raised instead.
                            continuation.resumeWithException(CodedException(0))
                        }
                    }
                },
                onError = { continuation.resumeWithException(it) },
                okHttpSingleton = okHttpSingleton
            )
        )
    }
}
