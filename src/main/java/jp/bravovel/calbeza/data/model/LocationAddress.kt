/*
 * Produces the JSON result for the case where location is unavailable by serialising a
 * LocationAddressJson with Moshi, using reflection-based Kotlin adapters.
 */
package jp.bravovel.calbeza.data.model

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

class LocationAddress {

    /**
     * The SUCCESS code and message are the defaults, so an instance built without arguments
     * reports success with null coordinates.
     */
    data class LocationAddressJson(
        override val resultCode: String = LocationAddressResultType.SUCCESS.resultCode,
        override val message: String? = LocationAddressResultType.SUCCESS.message,
        val latitude: String? = null,
        val longitude: String? = null
    ) : DefaultLocationAddress

    enum class LocationAddressResultType(val resultCode: String, val message: String) {
        // 正常結果
        SUCCESS(
            resultCode = "000",
            message = "処理が正常に終了しました。"
        ),

        NOT_AVAILABLE(
            resultCode = "300",
            message = "位置情報機能がご利用できません。"
        )
    }

    fun toJsonFromNotAvailable(): String {
        // Any failure while building or serialising is caught and returns an empty string, so this
        // method never throws.
        return try {
            val type = LocationAddressResultType.NOT_AVAILABLE
            // A new Moshi instance is built on every call; KotlinJsonAdapterFactory lets it
            // serialise the Kotlin data class by reflection.
            Moshi.Builder().run {
                add(KotlinJsonAdapterFactory())
                build()
            }.adapter(LocationAddressJson::class.java).toJson(
                LocationAddressJson(
                    resultCode = type.resultCode,
                    message = type.message,
                )
            )
        } catch (t: Throwable) {
            ""
        }
    }
}
