/*
 * Holds the id, raw type code and optional period of the campaign last received. The type stays a
 * nullable Int, and the nested enum lists the codes 1 to 5 it may carry, though nothing here
 * converts between the two.
 */
package campaign2

import java.time.OffsetDateTime

data class LastReceivedCampaign(
    val campaignId: String,
    val campaignType: Int?,
    val startDate: OffsetDateTime?,
    val endDate: OffsetDateTime?,
) {
    /**
     * キャンペーン種別
     */
    enum class LastReceivedCampaignType(code: Int) {
        /**
         * 通常タイプ
         */
        Regular(1),

        /**
         * レシートスタンプ
         */
        MideTia(2),

        /**
         * 懸賞
         */
        Lottery(3),

        /**
         * スタンプラリー
         */
        BelveTix(4),

        /**
         * マイレージ
         */
        Mileage(5),
    }

    /**
     * An empty companion object; it lets extension functions be declared on
     * LastReceivedCampaign.Companion and be called through the class name.
     */
    companion object

}
