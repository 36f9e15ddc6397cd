package jp.co.lorrovia.data.scenes.lidaccesstoken.api

import javax.inject.Inject
import app.auth.model.XAuthorizationHeader
import app.network.ApiClient
import app.network.callback.ApiCallback
import com.google.gson.GsonBuilder
import jp.co.lorrovia.data.scenes.lidaccesstoken.api.service.EldaRioTokenApiService
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken
import eldario.EldaRioError
import tortebex.EldaRioTokenApi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * LID APIアクセス権限トークンAPI連携クラス（実装）
 */
class EldaRioTokenDataSource
/**
 * Built by injection; the callback gets the shared ApiClient as okHttpSingleton.
 */
@Inject
constructor(private val apiService: EldaRioTokenApiService,
            private val okHttpSingleton: ApiClient) : EldaRioTokenApi {

    /**
     * LID APIアクセス権限トークンJSON出力
     *
     * @param token APIアクセストークン
     * @return JSONの文字列
     */
    override fun toJsonString(token: EldaRioToken): String {
        var builder = GsonBuilder()
        builder.disableHtmlEscaping()
        // The JSON carries sid, sid2 and token. fetchAccessToken builds EldaRioToken as
        // (accessToken, sid, sid2), so that order must match the constructor.
        return builder.create().toJson(XAuthorizationHeader(token.sid, token.sid2, token.token))
    }

    /**
     * LID APIアクセス権限トークン取得要求
     *
     * @param mailAddress メールアドレス
     * @param password パスワード
     * @param webViewUserAgent WebViewユーザーエージェント
     * @return APIアクセス権限トークン
     */
    override suspend fun fetchAccessToken(
        mailAddress: String,
        password: String,
        webViewUserAgent: String
    ): EldaRioToken {
        // 処理開始
        return suspendCoroutine { continuation ->
            apiService.getToken(
                EldaRioTokenRequest(
                    mailAddress,
                    password,
                    webViewUserAgent
                )
            ).enqueue(ApiCallback(
                onSuccess = {
                    it.entity?.let{ entity ->
                        if (it.isSuccess) {
                            // Success needs both a non-null entity and result "0". Otherwise
                            // control falls through to EldaRioError with the server message,
                            // which may be null.
                            continuation.resume(
                                EldaRioToken(
                                    entity.accessToken,
                                    entity.sid,
                                    entity.sid2
                                )
                            )
                            // This leaves the lambda so the continuation is not resumed a second
                            // time below, because resuming it twice throws IllegalStateException.
                            return@ApiCallback
                        }
                    }
                    continuation.resumeWithException(EldaRioError(it.message))
                },
                onError = {
                    continuation.resumeWithException(it)
                },
                okHttpSingleton = okHttpSingleton))
        }
    }
}
