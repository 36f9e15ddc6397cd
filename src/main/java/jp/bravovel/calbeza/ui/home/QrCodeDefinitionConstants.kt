package jp.bravovel.calbeza.ui.home

/**
 * QR code scan definition constants
 */
object QrCodeDefinitionConstants {

    const val READING_CODE_OR_SHOW_DUMMY = 0

    // Request codes
    const val REQUEST_CODE_QR_AGREEMENT = 1002
    const val REQUEST_CODE_QR_PAT_FINISH = 1005

    // Error modes
    const val MODE_ERROR = "1"

    // Error codes for QR reading
    const val ERROR_QR_PUBLIC = 1
    const val ERROR_QR_NOT_PERMISSION_CAMERA = 10
    const val ERROR_QR_READ = 11
    const val ERROR_QR_READ_SEVEN_QR_INVALID_IN_LAWSON = 12
    const val ERROR_QR_READ_QR_INVALID = 13
    const val ERROR_QR_READ_SEVEN_QR_INVALID_IN_SEVEN = 14

    // Quiche settlement info item id
    const val QUICHE_SETTLEMENT_INFO_PARAM_ID = "QrSettlementInfo"

    /**
     * Kept as a string because twenty digits exceed the Long range (maximum about 9.22e18,
     * nineteen digits).
     */
    const val APPLIED_LOGICAL_COUPON_ID = "90000000000000000000"
}
