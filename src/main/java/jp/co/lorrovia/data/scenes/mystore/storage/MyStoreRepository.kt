/*
 * Implements the my-store remote data source on top of MyStoreApiService, turning each enqueued
 * Retrofit call into a suspend function. That function resumes with the mapped result or throws
 * the error the callback reports. Every method follows the same steps: build the request object,
 * serialize the token into the X-Authorization header, enqueue with an ApiCallback that also
 * receives the shared ApiClient, and resume the suspended caller from the callback. Three methods
 * turn the inquiry-type response into a MyStoreList through MyStoreListMapper, while the
 * registration check returns a Boolean.
 */
package jp.co.lorrovia.data.scenes.mystore.storage

import app.auth.model.XAuthorizationHeader
import app.network.callback.ApiCallback
import com.google.gson.GsonBuilder
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.mystore.api.service.MyStoreApiService
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import kotlin.coroutines.suspendCoroutine
import mystore.mapper.MyStoreListMapper
import app.store.PointTypeRequest
import app.store.ShopCheckRequest
import app.store.ShopCodeRequest
import app.store.ShopLookupRequest
import mystore.MyStoreRepository as MyStoreRemoteDataSource
import app.network.ApiClient

/**
 * Wraps the callback-based MyStoreApiService calls as suspend functions. Every request sends the
 * same JSON-serialized EldaRioToken fields as its X-Authorization header.
 */
class MyStoreRepository @Inject constructor(
    private val apiService: MyStoreApiService,
    private val okHttpSingleton: ApiClient,
) : MyStoreRemoteDataSource {
    /**
     * Calls the registrable endpoint and returns its isRegistrable value, so false covers a
     * response with no entity or a null flag as well as an explicit no.
     */
    override suspend fun isMyStoreRegistered(
        shopCode: String,
        token: EldaRioToken,
    ): Boolean {
        // suspendCoroutine must be resumed exactly once, and each callback path here resumes it
        // once. Cancelling the calling coroutine does not cancel the enqueued Call, so the caller
        // waits until a callback fires.
        return suspendCoroutine { continuation ->
            val code = ShopCodeRequest(shopCode)
            // X-Authorization header value: the token's fields serialized as JSON
            val xAuthorizationHeader = XAuthorizationHeader(token.sid, token.sid2, token.token)
            val gsonBuilder = GsonBuilder()
            // Only fields of XAuthorizationHeader marked with Gson's @Expose are written; without
            // this line every field would be serialized into the header.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            val authorizationValue = gsonBuilder.create().toJson(xAuthorizationHeader)
            apiService.registrable(
                reqParam = code,
                header = authorizationValue
            ).enqueue(
                ApiCallback(
                    onSuccess = { result ->
                        continuation.resumeWith(
                            Result.success(
                                result.entity?.isRegistrable ?: false,
                            )
                        )
                    },
                    onError = { error ->
                        continuation.resumeWith(Result.failure(error))
                    },
                    okHttpSingleton = okHttpSingleton,
                )
            )
        }
    }

    /**
     * Sends the shop code to the register endpoint and maps the inquiry-type response into a
     * MyStoreList; nothing in this method reads or stores a cache.
     */
    override suspend fun fetchMyStoreListCached(
        shopCode: String,
        token: EldaRioToken,
    ): MyStoreList {
        return suspendCoroutine { continuation ->
            val shopLookupRequest = ShopLookupRequest(shopCode)
            val xAuthorizationHeader = XAuthorizationHeader(token.sid, token.sid2, token.token)
            val gsonBuilder = GsonBuilder()
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            val authorizationValue = gsonBuilder.create().toJson(xAuthorizationHeader)
            apiService.register(
                reqParam = shopLookupRequest,
                header = authorizationValue,
            ).enqueue(
                ApiCallback(
                    onSuccess = { result ->
                        continuation.resumeWith(
                            Result.success(
                                MyStoreListMapper.toMyStoreList(result),
                            )
                        )
                    },
                    onError = { error ->
                        continuation.resumeWith(Result.failure(error))
                    },
                    okHttpSingleton = okHttpSingleton,
                )
            )
        }
    }

    /**
     * The only method keyed by point type; it calls the inquiry endpoint, which takes no shop
     * code.
     */
    override suspend fun fetchMyStoreList(
        pointType: String,
        token: EldaRioToken,
    ): MyStoreList {
        return suspendCoroutine { continuation ->
            val pointTypeRequest = PointTypeRequest(pointType)
            val xAuthorizationHeader = XAuthorizationHeader(token.sid, token.sid2, token.token)
            val gsonBuilder = GsonBuilder()
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            val authorizationValue = gsonBuilder.create().toJson(xAuthorizationHeader)
            // A failure reported by ApiCallback resumes with Result.failure, which makes this
            // suspend call throw that error to the caller.
            apiService.getInquiry(
                reqParam = pointTypeRequest,
                header = authorizationValue,
            ).enqueue(
                ApiCallback(
                    onSuccess = { result ->
                        continuation.resumeWith(
                            Result.success(
                                MyStoreListMapper.toMyStoreList(result),
                            )
                        )
                    },
                    onError = { error ->
                        continuation.resumeWith(
                            Result.failure(error),
                        )
                    },
                    okHttpSingleton = okHttpSingleton,
                )
            )
        }
    }

    /**
     * Sends the shop code to the unregister endpoint and returns the resulting list, mapped the
     * same way as the other list methods.
     */
    override suspend fun refreshMyStoreList(
        shopCode: String,
        token: EldaRioToken,
    ): MyStoreList {
        return suspendCoroutine { continuation ->
            val shopCheckRequest = ShopCheckRequest(shopCode)
            // Header building is repeated in all four methods, so changing the header format means
            // editing each copy.
            val xAuthorizationHeader = XAuthorizationHeader(token.sid, token.sid2, token.token)
            val gsonBuilder = GsonBuilder()
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            val authorizationValue = gsonBuilder.create().toJson(xAuthorizationHeader)
            apiService.unregister(
                reqParam = shopCheckRequest,
                header = authorizationValue,
            ).enqueue(
                ApiCallback(
                    onSuccess = { result ->
                        continuation.resumeWith(
                            Result.success(
                                MyStoreListMapper.toMyStoreList(result),
                            )
                        )
                    },
                    onError = { error ->
                        continuation.resumeWith(Result.failure(error))
                    },
                    okHttpSingleton = okHttpSingleton,
                )
            )
        }
    }
}
