/*
 * Extension helpers on Campaign that work out positions on ten-stamp cards from stampCount and
 * answer period questions, either at a given instant or at the current time.
 */
package campaign.model

import campaign.model.Campaign.CampaignType
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateHolder

// A stamp card holds ten stamps; this is the count on the current card.
fun Campaign.getStampRemainder(): Int {
    // Null counts as zero. For example, 25 goes to 15 and then 5, while 20 stops at 10 rather than
    // 0, so a full card reports 10.
    val stampCount = this.stampCount ?: 0
    if (stampCount <= 10) {
        return stampCount
    }

    var remainder = stampCount
    do {
        remainder -= 10
    } while (remainder > 10)

    return remainder
}

// One-based index of the current ten-stamp card.
fun Campaign.getCardPage(): Int? {
    // Uses the same loop as the remainder: for example, 25 gives 3, 20 gives 2, and 0 or a
    // negative count gives 1.
    val stampCount = this.stampCount
    if (stampCount == null) {
        return null
    }

    if (stampCount <= 10) {
        return 1
    }

    var pages = 1
    var remainder = stampCount
    do {
        pages++
        remainder -= 10
    } while (remainder > 10)

    return pages
}

fun Campaign.isExpiredNow(): Boolean {
    return isExpiredAt(OffsetDateTime.now())
}

fun Campaign.isOpenNow(): Boolean {
    return isLotteryOpenAt(OffsetDateTime.now())
}

/**
 * Matches the flag by equality, so null maps to UNDEFINED, and an unknown value such as 2 also
 * falls back to UNDEFINED.
 */
fun Campaign.fromSmartphoneLotteryFlg(): CampaignType {
    val flag = this.smartphoneLotteryFlg
    return CampaignType.values().firstOrNull { it.smartphoneLotteryFlg == flag } ?: CampaignType.UNDEFINED
}

/**
 * Needs an endTime and a non-empty kikakuNo, and stays true up to and including endTime.
 */
fun Campaign.isAvailableAt(now: OffsetDateTime): Boolean {
    val endTime = this.endTime ?: return false
    val kikakuNo = this.kikakuNo
    if (kikakuNo.isNullOrEmpty()) {
        return false
    }

    return !now.isAfter(endTime)
}

fun Campaign.isReceiptEnded(now: OffsetDateTime): Boolean {
    val receiptEnd = this.receiptEnd ?: return false
    return now.isAfter(receiptEnd)
}

fun Campaign.isWithinWeek(now: OffsetDateTime): Boolean {
    val startTime = this.startTime ?: return false
    val weekLater = startTime.plusDays(7) ?: return false
    return DateHolder.DateTimeUtils.isInRange(now, startTime, weekLater)
}

/**
 * Only receipt-stamp campaigns qualify, and both the start and the end are inclusive.
 */
fun Campaign.isStampPeriod(now: OffsetDateTime): Boolean {
    val startTime = this.startTime ?: return false
    val endTime = this.endTime ?: return false
    val flag = this.smartphoneLotteryFlg

    if (flag != CampaignType.RECEIPT_STAMP.smartphoneLotteryFlg) {
        return false
    }

    return !now.isBefore(startTime) && !now.isAfter(endTime)
}
