/*
 * Wraps a MagiItem with the optional sections of a QR-finish response and decides, through
 * isExcludedImpartingPoint, whether no point award applies. The private flags read only these
 * nullable sections, treating a missing value as zero or false. The Santaro campaign flag reuses
 * the star and Santaro point checks, so all three point rules feed the single public result.
 */
package jp.bravovel.calbeza.data.model

import jp.bravovel.calbeza.data.source.remote.api.enum_.AumarketBuContractFlg
import jp.bravovel.calbeza.data.source.remote.api.enum_.BiscuitLoyaltyPgmTkyKbn
import jp.bravovel.calbeza.data.source.remote.api.response.Aumarketif
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.AnimationIf
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.Biscuitif
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.CampaignInfoIf
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.Gachaif
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.Impartingpointif
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.JichitaiCampaignInfoIf
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.LogoIf
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.PointExclusionIf
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse.SantaroPointBannerIf

/**
 * Every section except magiItem defaults to null, so a model built with only magiItem makes
 * isExcludedImpartingPoint return true.
 */
data class GetQrFinishModel(
            val magiItem: MagiItem,
            val biscuitif: Biscuitif? = null,
            val gachaif: Gachaif? = null,
            val aumarketif: Aumarketif? = null,
            val impartingpointif: Impartingpointif? = null,
            val santaroPointBannerIf: SantaroPointBannerIf? = null,
            val campaignInfoIf: CampaignInfoIf? = null,
            val pointExclusionIf: PointExclusionIf? = null,
            val jichitaiCampaignInfoIf: JichitaiCampaignInfoIf? = null,
            val logoif: LogoIf? = null,
            val animationif: AnimationIf? = null
        ) {
            private val hasImpartingStarPoint: Boolean
                get() {
                    // A missing biscuit section or attribute never equals APPLY, so star points
                    // only count when the loyalty program is explicitly APPLY.
                    if (biscuitif?.loyaltyPgmInfAttrib?.loyaltyPgmTkyKbn != BiscuitLoyaltyPgmTkyKbn.APPLY.kbn) {
                        return false
                    }

                    // A null star point is read as 0, so null and 0 both give false.
                    return (impartingpointif?.impartingStarPoint ?: 0) != 0
                }

            private val hasImpartingSantaroPoint: Boolean
                get() {
                    // Santaro points are blocked only when the contract is not SMART_PREMIUM and
                    // the loyalty program is APPLY; a non-premium user with no biscuit section
                    // still reaches the point check below.
                    if ((aumarketif?.buContract?.buFlg == AumarketBuContractFlg.SMART_PREMIUM.code).not() &&
                        biscuitif?.loyaltyPgmInfAttrib?.loyaltyPgmTkyKbn == BiscuitLoyaltyPgmTkyKbn.APPLY.kbn) {
                        return false
                    }

                    return (impartingpointif?.impartingSantaroPoint ?: 0) != 0
                }

            private val hasImpartingTotalPoint: Boolean
                get() {
                    val impartingpoint = impartingpointif ?: return false

                    var basicPoint = impartingpoint.impartingBasePoint ?: 0
                    // Smart-premium points join the base only for SMART_PREMIUM contracts; with
                    // base 0, premium 5 and merchant 0, a premium user gets 5 (true) and any other
                    // user gets 0 (false).
                    if (aumarketif?.buContract?.buFlg == AumarketBuContractFlg.SMART_PREMIUM.code) {
                        basicPoint += impartingpoint.impartingSmaPrePoint ?: 0
                    }
                    val merchantPoint = impartingpoint.impartingMerchantPoint ?: 0
                    // The test is on the sum, so amounts that cancel each other out count as no
                    // point.
                    return (basicPoint + merchantPoint) != 0
                }

            private val hasSantaroCampaign: Boolean
                get() {
                    // A null or empty banner disables the campaign whatever the points are.
                    if (santaroPointBannerIf?.santaroPointBanner.isNullOrEmpty()) {
                        return false
                    }

                    return hasImpartingSantaroPoint || hasImpartingStarPoint
                }

            private val hasJichitaiCampaign: Boolean
                get() {
                    // Only details whose canDisplay() returns true count; a null section or list
                    // gives false.
                    return jichitaiCampaignInfoIf?.jichitaiCampaignDetail?.filter { it.canDisplay() }?.isNotEmpty() ?: false
                }

            fun isExcludedImpartingPoint(): Boolean {
                return pointExclusionIf == null && hasImpartingTotalPoint.not() && !hasSantaroCampaign && !hasJichitaiCampaign
            }
        }
