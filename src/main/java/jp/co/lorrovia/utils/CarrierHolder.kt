/*
 * Maps a SIM operator code to the first CarrierType, in declaration order, whose mccCodes contain
 * it, and falls back to OTHERS when none match.
 */
package jp.co.lorrovia.utils

import jp.co.lorrovia.domain.scenes.home.entity.CarrierType

object CarrierHolder {
    object CarrierMatcher {
        fun fromSimOperator(simOperator: String): CarrierType {
            var type = CarrierType.OTHERS
            for (v in CarrierType.values()) {
                if (v.mccCodes.contains(simOperator)) {
                    type = v
                    break
                }
            }
            return type
        }
    }
}
