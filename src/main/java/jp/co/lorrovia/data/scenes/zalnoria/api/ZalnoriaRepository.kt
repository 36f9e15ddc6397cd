/*
 * Implements RemoteService by turning callback-based calls on two injected API services into
 * suspend functions. Each method builds its request from its arguments and enqueues the call with
 * an ApiCallback that shares the one ApiClient. It then suspends until onSuccess resumes with the
 * response or onError throws the error to the caller. All fields are read-only, so calls share no
 * mutable state and need no set order.
 */
package jp.co.lorrovia.data.scenes.zalnoria.api

import app.api.RemoteService
import app.bluetooth.Checkable
import app.bluetooth.Identifiable
import app.bluetooth.Named
import app.bluetooth.Toggleable
import app.network.callback.ApiCallback
import app.config2.PointCard
import jp.co.lorrovia.data.scenes.zalnoria.api.service.ZalnoriaApliApiService
import jp.co.lorrovia.data.scenes.zalnoria.api.service.ZalnoriaWebPluginApiService
import app.network.ApiClient
import zalnoria.ZalnoriaRequest
import app.peltelin.PontaZalnoriaRequest
import app.zalnoria.BrateTecRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * All three dependencies come through constructor injection, and okHttpSingleton is passed
 * unchanged to every ApiCallback.
 */
class ZalnoriaRepository @javax.inject.Inject constructor(
    private val defaultApiService: ZalnoriaApliApiService,
    private val webPluginApiService: ZalnoriaWebPluginApiService,
    private val okHttpSingleton: ApiClient,
) : RemoteService {

    /**
     * Only the formatted card id and the type code are taken from the PointCard.
     */
    override suspend fun fetchItem(point: PointCard): Checkable = suspendCoroutine { continuation ->
        val request = BrateTecRequest(point.getFormattedPointCardId(), point.getTypeCode())
        // suspendCoroutine allows only one resume, so ApiCallback must call exactly one of
        // onSuccess or onError, and only once; a second resume throws IllegalStateException.
        defaultApiService.withdraw2(request).enqueue(ApiCallback(onSuccess = { continuation.resume(it) }, onError = { continuation.resumeWithException(it) }, okHttpSingleton = okHttpSingleton))
    }

    /**
     * Uses the web-plugin service and resolves true only when the response body, read as a string,
     * contains the fixed path text; otherwise it resolves false.
     */
    override suspend fun checkToken(tokenTicket: String, cardKind: String): Boolean = suspendCoroutine { continuation ->
        webPluginApiService.rawWebPage(tokenTicket, cardKind).enqueue(ApiCallback(
            onSuccess = { value ->
                val body = value.string()
                continuation.resume(body.contains("/m/g/S0000171?GID=6904"))
            },
            onError = { continuation.resumeWithException(it) },
            okHttpSingleton = okHttpSingleton,
        ))
    }

    override suspend fun updateItem(point: PointCard, tokenTicket: String): Identifiable = suspendCoroutine { continuation ->
        val request = ZalnoriaRequest(tokenTicket, point.getTypeCode())
        // The request object only pairs the two values; the service receives a plain map with the
        // keys tokenTicket and cardKind.
        val body = mapOf("tokenTicket" to request.tokenTicket, "cardKind" to request.cardKind)
        defaultApiService.wallet(body).enqueue(ApiCallback(onSuccess = { continuation.resume(it) }, onError = { continuation.resumeWithException(it) }, okHttpSingleton = okHttpSingleton))
    }

    /**
     * Takes no input and resolves with whatever getUUID returns.
     */
    override suspend fun fetchSession(): Named = suspendCoroutine { continuation ->
        defaultApiService.getUUID().enqueue(ApiCallback(
            onSuccess = { continuation.resume(it) },
            onError = { continuation.resumeWithException(it) },
            okHttpSingleton = okHttpSingleton,
        ))
    }

    override suspend fun fetchDetail(point: PointCard, uuid: String, deviceName: String): Toggleable = suspendCoroutine { continuation ->
        val request = PontaZalnoriaRequest(point.getFormattedPointCardId(), uuid, deviceName, point.getTypeCode())
        // The map keys are what register receives, so renaming a key changes the request sent even
        // though the request fields stay the same.
        val body = mapOf("pontaId" to request.pontaId, "uuid" to request.uuid, "deviceName" to request.deviceName, "cardKind" to request.cardKind)

        defaultApiService.register(body).enqueue(ApiCallback(
            onSuccess = { continuation.resume(it) },
            onError = { continuation.resumeWithException(it) },
            okHttpSingleton = okHttpSingleton,
        ))
    }
}
