/*
 * Carries the stamp-rally settings that Gson maps from the MYPAGE_URL and GPS_RANGE keys into
 * private fields; callers read them only through the getters, and the page URL may be null.
 */
package app.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * スタンプラリー設定値
 *
 */
data class BelveTixConfig(
    /** マイページURL */
    @Expose
    @SerializedName("MYPAGE_URL")
    private var myPageUrl: String?,
    /** スタンプGPS取得範囲 */
    @Expose
    @SerializedName("GPS_RANGE")
    private var gpsRange: Int,
){

    fun getGpsRange(): Int {
        return gpsRange
    }

    fun getMyPageUrl(): String? {
        return myPageUrl
    }

    override fun toString(): String {
        return StringBuilder("BelveTixConfig(myPageUrl=$myPageUrl, gpsRange=").append(
            gpsRange
        ).append(")").toString()
    }
}
