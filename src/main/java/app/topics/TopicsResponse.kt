/*
 * Maps a topics JSON payload for Gson, which reads the root list of sections and then each
 * section's list of articles, with JSON keys renamed to Kotlin names through SerializedName.
 */
package app.topics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopicsResponse(
    @SerializedName("topics") @Expose val topics: List<TopicsItem>
) {
    /**
     * A section holds an optional number and name, plus its own list of articles.
     */
    data class TopicsItem(
        @SerializedName("no") @Expose val no: String?,
        @SerializedName("section_name") @Expose val sectionName: String?,
        @SerializedName("articles") @Expose val articles: List<TopicsArticleItem>
    )

    /**
     * Every article value, start and end included, stays a raw nullable String, so no date or
     * number parsing happens here.
     */
    data class TopicsArticleItem(
        @SerializedName("no") @Expose val no: String?,
        @SerializedName("title") @Expose val title: String?,
        @SerializedName("image") @Expose val image: String?,
        @SerializedName("url") @Expose val url: String?,
        @SerializedName("start") @Expose val start: String?,
        @SerializedName("end") @Expose val end: String?,
        @SerializedName("apli") @Expose val apli: String?,
        @SerializedName("platform") @Expose val platform: String?,
        @SerializedName("android_app_version") @Expose val androidAppVersion: String?,
        @SerializedName("carrier_number") @Expose val carrierNumber: String?
    )
}
