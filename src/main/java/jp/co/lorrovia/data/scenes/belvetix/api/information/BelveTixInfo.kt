/*
 * Gson model of one campaign entry from the BelveTix information reply, offered to the app through
 * the BelveTix interface. The raw JSON fields stay private. Getters read them, turning null lists
 * into empty ones, mapping integer codes to StampPlanType and BelveTixType, and reformatting date
 * text for display. Start and end timestamps are parsed as yyyyMMddHHmmss and compared in epoch
 * milliseconds to decide whether the campaign has started, has expired or is available.
 */
package jp.co.lorrovia.data.scenes.belvetix.api.information

import app.analytics.Identifiable
import app.analytics.Labeled
import app.analytics.Pointable
import app.analytics.ShopFilter
import app.analytics.StampPlanType
import app.analytics.BelveTix
import app.analytics.BelveTixType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.Date
import jp.co.lorrovia.data.scenes.belvetix.api.BelveTixResponse
import jp.co.lorrovia.utils.DateTimeUtils
import jp.co.lorrovia.utils.DateTimeUtils.Companion.convertDateFormat
import jp.co.lorrovia.utils.DateTimeUtils.Companion.isInRange
import jp.co.lorrovia.utils.DateTimeUtils.Companion.offsetDate

class BelveTixInfo : BelveTix {

    @Expose
    @SerializedName("CAMPAIGN_ID")
    private var _campaignId: String? = null

    @Expose
    @SerializedName("TITLE")
    private var _title: String? = null

    @Expose
    @SerializedName("DESIGNATED_AREA")
    private var _designatedArea: List<DesignatedArea>? = null

    @Expose
    @SerializedName("MAIN_IMAGE")
    private var _mainImage: String? = null

    @Expose
    @SerializedName("THUMBNAIL_IMAGE")
    private var _thumbnailImage: String? = null

    @Expose
    @SerializedName("EX_TEXT_MYPAGE_UP")
    private var _exTextMypageUp: String? = null

    @Expose
    @SerializedName("EX_TEXT_MYPAGE_UNDER")
    private var _exTextMypageUnder: String? = null

    /**
     * Stamp period start: hasStarted and isRecentlyStarted parse it as yyyyMMddHHmmss, and
     * getStampPeriodStartText reformats it for display.
     */
    @Expose
    @SerializedName("STAMP_PERIOD_START")
    private var _stampPeriodStart: String? = null

    /**
     * Stamp period end: both isExpired overloads and getExpiresAtMillis parse it as
     * yyyyMMddHHmmss, and a missing or unparsable value counts as expired.
     */
    @Expose
    @SerializedName("STAMP_PERIOD_END")
    private var _stampPeriodEnd: String? = null

    @Expose
    @SerializedName("DESIGNATED_PLAN")
    private var _designatedPlan: List<DesignatedPlan>? = null

    @Expose
    @SerializedName("DESIGNATED_CHARACTER")
    private var _designatedCharacter: List<DesignatedCharacter>? = null

    @Expose
    @SerializedName("STORE_TYPE_LAWSON")
    private var _storeTypeLawson: Int = 0

    @Expose
    @SerializedName("STORE_TYPE_NL")
    private var _storeTypeNl: Int = 0

    @Expose
    @SerializedName("STORE_TYPE_LS100")
    private var _storeTypeLs100: Int = 0

    @Expose
    @SerializedName("MAX_TURN")
    private var _maxTurn: Int = 0

    @Expose
    @SerializedName("SHEET_STAMP_COUNT")
    private var _sheetStampCount: Int = 0

    @Expose
    @SerializedName("CAMPAIGN_TOP_URL")
    private var _campaignTopUrl: String? = null

    @Expose
    @SerializedName("STAMP_GET_IMG_URL")
    private var _stampGetImgUrl: String? = null

    @Expose
    @SerializedName("ENTRY_DUE_DATE")
    private var _entryDueDate: String? = null

    /**
     * Kept as text; getPriorityNo converts it on each call, so a non-numeric value yields null
     * instead of an exception.
     */
    @Expose
    @SerializedName("PRIORITY_NO")
    private var _rawPriorityNo: String? = null

    /**
     * getPlanType maps 0 to 5 onto plan types and any other value to null.
     */
    @Expose
    @SerializedName("DESIGNATION_TYPE")
    private var _designationType: Int = 0

    @Expose
    @SerializedName("STAMP_RULE") // 1, 2 ... ビーコン/GPS+QR, 3 ... ビーコン/GPS, 4 ... ビーコン
    private var _stampRule: Int = -1

    /**
     * isLimited is true only for a positive value, so the initial -1 and 0 both read as not
     * limited.
     */
    @Expose
    @SerializedName("STAMP_LIMITATION")
    private var _stampLimitation: Int = -1

    inner class DesignatedArea : Identifiable {
        @Expose
        @SerializedName("DESIGNATED_AREA_CODE")
        private var designatedAreaCode: String? = null

        @Expose
        @SerializedName("DESIGNATED_AREA_NAME")
        private var designatedAreaName: String? = null

        override fun getIdentifier(): String? = designatedAreaCode
    }

    /**
     * Each plan also carries its own RESULT and ERROR_MESSAGE fields through BelveTixResponse.
     */
    inner class DesignatedPlan : BelveTixResponse(), Pointable {

        @Expose
        @SerializedName("CHARACTER_URL")
        private var characterUrl: String? = null

        @Expose
        @SerializedName("CHARACTER_NAME")
        private var characterName: String? = null

        @Expose
        @SerializedName("SHOW_PICTURE")
        private var showPicture: Int? = null

        override fun getPointLabel(): String? = characterName

        /**
         * A missing SHOW_PICTURE counts as 1, so only an explicit 0 marks the plan as pointed:
         * null gives false, 0 gives true and 2 gives false.
         */
        override fun isPointed(): Boolean = this@DesignatedPlan.showPicture.let { pic ->
            (pic ?: 1) == 0
        }

        override fun getPointSubtitle(): String? = characterUrl
    }

    inner class DesignatedCharacter : Labeled {

        @Expose
        @SerializedName("CHARACTER_URL")
        private var characterUrl: String? = null

        @Expose
        @SerializedName("CHARACTER_NAME")
        private var characterName: String? = null

        override fun getLabel(): String? = characterName

        override fun getSubtitle(): String? = characterUrl
    }

    inner class CharacterEntry {

        @Expose
        @SerializedName("CHARACTER_LIST")
        private var characterList: String? = null

        @Expose
        @SerializedName("CHARACTER_NAME")
        private var characterName: String? = null
    }

    override fun getCampaignId(): String = _campaignId ?: ""

    override fun getTitle(): String? = _title

    /**
     * Null lists from the reply become empty lists here and in getPointables and getRewards, so
     * callers never receive null.
     */
    override fun getTargets(): List<Identifiable> = _designatedArea ?: emptyList()

    override fun getMainImage(): String? = _mainImage

    override fun getThumbnailImage(): String? = _thumbnailImage

    override fun getExTextMypageUp(): String? = _exTextMypageUp

    override fun getExTextMypageUnder(): String? = _exTextMypageUnder

    override fun getStampPeriodStart(): String? = _stampPeriodStart

    override fun getStampPeriodEnd(): String? = _stampPeriodEnd

    /**
     * A null start stays null without formatting; otherwise the text is rewritten with the pattern
     * yyyy/M/d(E) H:mm, where E is the day of the week. getStampPeriodEndText and
     * getEntryDueDateText use the same pattern.
     */
    override fun getStampPeriodStartText(): String? = _stampPeriodStart?.let {
        it.convertDateFormat("yyyy/M/d(E) H:mm")
    }

    override fun getStampPeriodEndText(): String? = _stampPeriodEnd?.let {
        it.convertDateFormat("yyyy/M/d(E) H:mm")
    }

    override fun getPointables(): List<Pointable> = _designatedPlan ?: emptyList()

    override fun getRewards(): List<Labeled> = _designatedCharacter ?: emptyList()

    override fun getCurrentCount(): Int = _storeTypeLawson

    override fun getMaxCount(): Int = _storeTypeNl

    override fun getRequiredCount(): Int = _storeTypeLs100

    override fun getOrder(): Int = _maxTurn

    override fun getTotalCount(): Int = _sheetStampCount

    override fun getLinkUrl(): String? = _campaignTopUrl

    override fun getIconUrl(): String? = _stampGetImgUrl

    /**
     * Parsed on every call: "12" gives 12, while null or text such as "1a" gives null.
     */
    override fun getPriorityNo(): Long? = _rawPriorityNo?.toLongOrNull()

    override fun getEntryDueDateText(): String? = _entryDueDate?.let {
        it.convertDateFormat("yyyy/M/d(E) H:mm")
    }

    override fun getFilter(): ShopFilter = ShopFilter(this)

    override fun getPlanType(): StampPlanType? {
        return when(_designationType) {
            0 -> StampPlanType.NONE
            1 -> StampPlanType.PLAN_1
            2 -> StampPlanType.PLAN_2
            3 -> StampPlanType.PLAN_3
            4 -> StampPlanType.PLAN_4
            5 -> StampPlanType.CHARACTER
            else -> null
        }
    }

    /**
     * Codes 1 and 2 both give BEACON_OR_GPS_AND_QR, which is what isBeaconOrGpsAndQr tests for;
     * the initial -1 and any unknown code give null.
     */
    override fun getRallyType(): BelveTixType? {
        return when(_stampRule) {
            1 -> BelveTixType.BEACON_OR_GPS_AND_QR
            2 -> BelveTixType.BEACON_OR_GPS_AND_QR
            3 -> BelveTixType.BEACON_OR_GPS
            4 -> BelveTixType.BEACON_ONLY
            else -> null
        }
    }

    /**
     * Compares the time from DateTimeUtils.calendar with the parsed end in epoch milliseconds. At
     * exactly the end millisecond the campaign is not yet expired, and an end that fails to parse
     * returns true.
     */
    override fun isExpired(): Boolean {
        val endDate = _stampPeriodEnd.offsetDate("yyyyMMddHHmmss", true)
            ?: return true

        val endTime = Date.from(endDate.toInstant())
        val currentTime = DateTimeUtils.calendar.time

        return currentTime.time > endTime.time
    }

    /**
     * Inclusive at the start, so equal milliseconds count as started; a missing or unparsable
     * start returns false.
     */
    override fun hasStarted(): Boolean {
        val startDate = _stampPeriodStart.offsetDate("yyyyMMddHHmmss", true)
            ?: return false

        val startTime = Date.from(startDate.toInstant())
        val currentTime = DateTimeUtils.calendar.time

        return !(currentTime.time < startTime.time)

    }

    /**
     * Demo mode skips only the start check and never the expiry check. A campaign that starts
     * tomorrow and ends next week is available only when isDemoMode is true, and so is one whose
     * start is missing.
     */
    fun isAvailable(isDemoMode: Boolean): Boolean {
        return (isDemoMode || hasStarted()) && !isExpired()
    }

    fun isBeaconOrGpsAndQr(): Boolean {
        return getRallyType() == BelveTixType.BEACON_OR_GPS_AND_QR
    }

    // True while now lies within seven days after the stamp period start
    fun isRecentlyStarted(now: OffsetDateTime): Boolean {
        // Parses through dateParser, which passes false as offsetDate's second argument, where the
        // start and expiry checks pass true; isInRange sets the bounds. For example, a start at
        // 10:00 on day 1 puts the window end at 10:00 on day 8.
        val startDate = dateParser(_stampPeriodStart) ?: return false
        val endDate = startDate.plusDays(7L) ?: return false
        return now.isInRange(startDate, endDate)
    }

    private val dateParser: (String?) -> OffsetDateTime? = { it.offsetDate("yyyyMMddHHmmss", false) }

    /**
     * Same rule as isExpired() but against a time the caller supplies: strictly later than the end
     * millisecond is expired, equal is not, and a null from getExpiresAtMillis gives true.
     */
    override fun isExpired(time: OffsetDateTime): Boolean =
        getExpiresAtMillis()?.let { time.toInstant().toEpochMilli() > it } ?: true

    override fun getExpiresAtMillis(): Long? =
        _stampPeriodEnd.offsetDate("yyyyMMddHHmmss", true)?.toInstant()?.toEpochMilli()

    /**
     * True when at least one plan's isPointed equals flag; with no plans it is false for either
     * flag.
     */
    override fun isPointMatch(flag: Boolean): Boolean = getPointables().any { it.isPointed() == flag }

    /**
     * Only a MAX_TURN of 2 or more counts as repeatable, so the default 0 is not.
     */
    override fun isRepeatable(): Boolean = _maxTurn > 1

    override fun isLimited(): Boolean = _stampLimitation > 0

    // The rally list carries none of these texts.
    override fun getAnalyticsGenreId(): String? = null
    override fun getDescription(): String? = null
    override fun getPointCodes(): String? = null
    override fun getHeadline(): String? = null
    override fun getImageCaption(): String? = null
    override fun getBadge(): String? = null
    override fun getHint(): String? = null
    override fun getNote(): String? = null
}
