/*
 * Maps the QR-finish API's JSON reply into a data object for the app model, using Moshi's @Json
 * names to bind the reply's key spellings to Kotlin properties. Each section of the reply is its
 * own nested class. Several of them carry success checks that compare an HTTP status and result
 * codes against fixed values. toModel turns the codeisyif section into a MagiItem and passes every
 * other section through unchanged. The campaign detail classes can be written to an Android Parcel
 * and read back, field by field in the same order.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.io.Serializable
import jp.bravovel.calbeza.data.model.GetQrFinishModel
import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.source.remote.api.enum_.BiscuitResultCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.JichitaiCampaignCategory
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState

/**
 * A GetQrFinishResponse built without a codeisyif argument falls back to Codeisyif(-1, null).
 * Every other section is nullable and has no default.
 */
data class GetQrFinishResponse(
    val createDate: String,
    val codeisyif: Codeisyif = Codeisyif(-1, null),
    val biscuitif: Biscuitif?,
    @Json(name = "gimeif") val gachaif: Gachaif?,
    val aumarketif: Aumarketif?,
    val impartingpointif: Impartingpointif?,
    @Json(name = "santaropointbannerif") val santaroPointBannerIf: SantaroPointBannerIf?,
    @Json(name = "campaigninfoif") val campaignInfoIf: CampaignInfoIf?,
    @Json(name = "pointexclusionif") val pointExclusionIf: PointExclusionIf?,
    @Json(name = "jichitaicampaigninfoif") val jichitaiCampaignInfoIf: JichitaiCampaignInfoIf?,
    val logoif: LogoIf?,
    val animationif: AnimationIf?
) {
    /**
     * Computed from codeisyif on each read rather than stored, so it always matches the current
     * codeisyif.
     */
    private val magiState: MagiState
        get() = codeisyif.magiState

    private fun isHttpResponseSuccess(): Boolean {
        return codeisyif.isHttpResponseOk()
    }

    /**
     * The GetQrFinishModel arguments are positional, so this order must match that constructor.
     * Null sections pass through as null, and no section's success check runs here.
     */
    fun toModel(): GetQrFinishModel {
        return GetQrFinishModel(
            MagiItem(isHttpResponseSuccess(), magiState), biscuitif, gachaif,
            aumarketif, impartingpointif, santaroPointBannerIf, campaignInfoIf,
            pointExclusionIf, jichitaiCampaignInfoIf, logoif, animationif
        )
    }

    /**
     * A Biscuitif counts as successful only when the HTTP code equals HttpStatusCode.OK and
     * resultCd equals BiscuitResultCode.SUCCESS. A failure in either check makes the whole result
     * unsuccessful.
     */
    data class Biscuitif(
        val httpResCd: Int,
        val resultCd: String? = null,
        val loyaltyPgmInfAttrib: LoyaltyPgmInfAttrib? = null
    ) {
        private fun isHttpResponseOk(): Boolean {
            return HttpStatusCode.OK.code == httpResCd
        }

        private fun isResultCdSuccess(): Boolean {
            return BiscuitResultCode.SUCCESS.code == resultCd
        }

        fun isResultsSuccess(): Boolean {
            return isHttpResponseOk() && isResultCdSuccess()
        }

        data class LoyaltyPgmInfAttrib(
            val loyaltyPgmTkyKbn: String? = null
        )
    }

    /**
     * Checked against GACHA_SUCCESS_CODE, which is five characters long, not the two-character
     * RESULT_SUCCESS_CODE. For example, resultCd "00" passes for Impartingpointif but fails here.
     */
    data class Gachaif(
        val httpResCd: Int,
        val resultCd: String? = null,
        @Json(name = "Gacha") val gacha: Gacha? = null
    ) {
        private fun isHttpResponseOk(): Boolean {
            return HttpStatusCode.OK.code == httpResCd
        }

        private fun isResultCdSuccess(): Boolean {
            return GACHA_SUCCESS_CODE == resultCd
        }

        fun isResultsSuccess(): Boolean {
            return isHttpResponseOk() && isResultCdSuccess()
        }

        data class Gacha(
            @Json(name = "ticket_count") val ticketCount: Int,
            val url: String? = null
        )
    }

    /**
     * All three checks must hold. For example, resultCd "00" with reasonCd "00" fails, because the
     * reason code must be "000". The point fields are nullable and play no part in success.
     */
    data class Impartingpointif(
        val httpResCd: Int,
        val resultCd: String? = null,
        val reasonCd: String? = null,
        val impartingBasePoint: Int?,
        val impartingSmaPrePoint: Int?,
        val impartingMerchantPoint: Int?,
        val impartingStarPoint: Int?,
        val impartingSantaroPoint: Int?,
    ) {
        private fun isHttpResponseOk(): Boolean {
            return HttpStatusCode.OK.code == httpResCd
        }

        private fun isReasonCdSuccess(): Boolean {
            return REASON_SUCCESS_CODE == reasonCd
        }

        private fun isResultCdSuccess(): Boolean {
            return RESULT_SUCCESS_CODE == resultCd
        }

        /**
         * The && chain short-circuits, so once the HTTP check fails the code comparisons are never
         * evaluated.
         */
        fun isResultsSuccess(): Boolean {
            return isHttpResponseOk() && isResultCdSuccess() && isReasonCdSuccess()
        }
    }

    data class SantaroPointBannerIf(
        @Json(name = "results_returned") val resultsReturned: Int,
        @Json(name = "santaropointbanner") val santaroPointBanner: List<SantaroPointBanner>?
    )

    /**
     * Serializable, so whole banners can be carried with Java serialization. priority is the only
     * field that defaults to null when it is omitted.
     */
    data class SantaroPointBanner(
        @Json(name = "santaropointbanner_id") val santaroPointBannerId: String,
        @Json(name = "open_date") val openDate: String,
        @Json(name = "close_date") val closeDate: String,
        @Json(name = "santaropointbanner_text1") val santaroPointBannerText1: String,
        @Json(name = "santaropointbanner_text2") val santaroPointBannerText2: String?,
        @Json(name = "santaropointbanner_text3") val santaroPointBannerText3: String?,
        @Json(name = "santaropointbanner_img") val santaroPointBannerImg: String,
        @Json(name = "priority") val priority: Int? = null
    ) : Serializable

    data class CampaignInfoIf(
        @Json(name = "campaignDetailCount") val campaignDetailCount: Int,
        @Json(name = "campaigndetailif") val campaignDetailIf: List<CampaignDetailIf>?
    )

    /**
     * The Parcel constructor and writeToParcel must handle title, point and url in the same order
     * and with the same types. Otherwise values are read into the wrong fields.
     */
    data class CampaignDetailIf(
        @Json(name = "title") val title: String,
        @Json(name = "point") val point: Int,
        val url: String
    ) : Serializable, Parcelable {
        /**
         * A null string read from the Parcel becomes "", because the properties are non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: ""
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeInt(point)
            writeString(url)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
         * Parcelable machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<CampaignDetailIf> {
            override fun createFromParcel(parcel: Parcel) = CampaignDetailIf(parcel)
            override fun newArray(size: Int): Array<CampaignDetailIf?> = arrayOfNulls(size)
        }
    }

    data class JichitaiCampaignInfoIf(
        @Json(name = "campaignDetailCount") val jichitaiCampaignDetailCount: Int,
        @Json(name = "campaignDetail") val jichitaiCampaignDetail: List<JichitaiCampaignDetail>?
    )

    /**
     * Same Parcel contract as CampaignDetailIf, over nine fields. canDisplay decides whether a
     * campaign may be shown.
     */
    data class JichitaiCampaignDetail(
        val title: String,
        val category: String,
        val balance: Int,
        val point: Int,
        val name: String,
        val categoryDisplayName: String,
        val content: String,
        val image: String,
        val url: String
    ): Serializable, Parcelable {
        /**
         * Two strings, then balance and point as ints, then five strings. This order mirrors
         * writeToParcel exactly.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * First, an empty name, categoryDisplayName or content hides the campaign, whatever its
         * category. Then the category decides. A BALANCE campaign with balance 0 returns false,
         * while one with balance 5 returns true. POINT checks point the same way. LOTTERY always
         * returns true, and any other category returns false.
         */
        fun canDisplay(): Boolean {
            if (name.isEmpty() ||
                categoryDisplayName.isEmpty() ||
                content.isEmpty()
            ) return false

            return when {
                category == JichitaiCampaignCategory.BALANCE.category -> balance > 0
                category == JichitaiCampaignCategory.POINT.category -> point > 0
                category == JichitaiCampaignCategory.LOTTERY.category -> true
                else -> false
            }
        }

        override fun describeContents(): Int = 0
        /**
         * Any field added, removed or reordered here needs the same change in the Parcel
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeString(category)
            writeInt(balance)
            writeInt(point)
            writeString(name)
            writeString(categoryDisplayName)
            writeString(content)
            writeString(image)
            writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<JichitaiCampaignDetail> {
            override fun createFromParcel(parcel: Parcel) = JichitaiCampaignDetail(parcel)
            override fun newArray(size: Int): Array<JichitaiCampaignDetail?> = arrayOfNulls(size)
        }
    }

    data class PointExclusionIf(
        @Json(name = "text") val text: String?,
        @Json(name = "url") val url: String?
    )

    data class LogoIf(
        val image: String?
    ) {
        /**
         * Recomputed on each read by appending image to a fixed base path.
         */
        val imgUrl: String
        get() = "https://wallet.example/contents/sp/app/image/$image"
    }

    data class AnimationIf(
        val url: String?
    )

    /**
     * Private to the outer class, yet the nested success checks can still read these constants.
     */
    companion object {
        private const val RESULT_SUCCESS_CODE = "00"
        private const val REASON_SUCCESS_CODE = "000"
        private const val GACHA_SUCCESS_CODE = "00000" // ガチャAPIの正常レスポンスコード
    }
}
