/*
 * Groups shared constants in one object: four distinct integer request codes numbered 0 to 3,
 * string keys for Intent extras, and default values for boolean, long, int and string types.
 */
package jp.bravovel.calbeza.ui

object PayConstants {
    const val REQUEST_CONTACTS = 0
    const val REQUEST_LOCATION = 1
    const val REQUEST_CAMERA = 2
    const val REQUEST_STORAGE = 3

    const val INTENT_KEY_SELECTED_TAB = "selectedTab"
    const val INTENT_KEY_POSA_CODE = "POSA_CODE"
    const val INTENT_KEY_CHARGE_BANK_TYPE = "chargeBankType"
    const val INTENT_KEY_CONTINUE_CHARGE = "continueCharge"

    const val DEFAULT_VALUE_BOOLEAN = false
    const val DEFAULT_VALUE_LONG = -1L
    const val DEFAULT_VALUE_INT = -1
    const val DEFAULT_VALUE_STR = ""
}
