package app.error

/**
 * Only READY is not a failure. Both BLE scan exceptions default to FAIL_OTHER.
 */
enum class ScanState {
    READY, // 準備ができている状態
    FAIL_SCAN_TIMEOUT, // スキャンタイムアウトの場合
    FAIL_SCAN_NOT_FOUND,
    FAIL_SCAN_NOT_ENABLE,
    FAIL_LOCATION_AND_BLUETOOTH_DISABLE, // 位置情報OFF、Bluetooth OFFの場合
    FAIL_LOCATION_DISABLE, // 位置情報OFFの場合
    FAIL_BLUETOOTH_DISABLE, // Bluetooth OFFの場合
    FAIL_ALL_LOCATION_PERMISSION_DISABLE, // 位置情報の権限が全く取れていない場合
    FAIL_FINE_LOCATION_PERMISSION_DISABLE,
    FAIL_BLUETOOTH_PERMISSION_DISABLE, // Bluetooth の権限が取れていない場合
    FAIL_NEARBY_ERROR,
    FAIL_OTHER // その他のエラーの場合
}
