/*
 * Models a home pickup banner list parsed by Gson from a banners array. Every banner field
 * defaults to null, so the entry class has a no-argument constructor. Any key missing from an
 * entry leaves that property null rather than failing.
 */
package app.pickup.banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomePickupBannerResponse(
        @SerializedName("banners")
        @Expose
        val banners: List<PickupBannerItem>
) {
    /**
     * One banner entry; every value, including no, start, end and the version and carrier fields,
     * is kept as the raw string sent, with no parsing here.
     */
    data class PickupBannerItem(
            @SerializedName("no")
            @Expose
            val no: String? = null,

            @SerializedName("title")
            @Expose
            val title: String? = null,

            @SerializedName("image")
            @Expose
            val image: String? = null,

            @SerializedName("url")
            @Expose
            val url: String? = null,

            @SerializedName("start")
            @Expose
            val start: String? = null,

            @SerializedName("end")
            @Expose
            val end: String? = null,

            @SerializedName("apli")
            @Expose
            val apli: String? = null,

            @SerializedName("platform")
            @Expose
            val platform: String? = null,

            @SerializedName("android_app_version")
            @Expose
            val androidAppVersion: String? = null,

            @SerializedName("carrier_number")
            @Expose
            val carrierNumber: String? = null
    )
}
