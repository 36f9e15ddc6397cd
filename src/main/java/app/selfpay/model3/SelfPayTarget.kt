package app.selfpay.model3

import d3.a_2
import d3.c
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

/**
 * Holds one private value with no accessor; it is written only under the key TARGET.
 */
class SelfPayTarget(
    @c("TARGET")
    @a_2
    private val target: String
) : SelfPayBase()
