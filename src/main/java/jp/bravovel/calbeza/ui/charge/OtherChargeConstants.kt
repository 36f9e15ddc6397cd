/*
 * Sentinel values for fields that have not yet been set.
 */
package jp.bravovel.calbeza.ui.charge

object OtherChargeConstants {

    const val UNINITIALIZED_VALUE_INT: Int = -1

    const val UNINITIALIZED_VALUE_LONG: Long = -1L

    const val UNINITIALIZED_VALUE_ZERO: Int = 0

}
