/*
 * Snapshot of the conditions that keep a scan from starting. A new instance has permissionStatus
 * None and every flag false, which means no problem, so reporters set only the failing fields.
 */
package jp.lanrara.makuhari.ibeacon;

/**
 * スキャンステート
 */
public class ScanState {

    public enum PermissionStatus {
        AllPermissionError, FinePermissionError, None
    }

    public PermissionStatus permissionStatus;
    // ブルートゥースの状態
    public boolean bluetoothDisabled;
    // ロケーションの状態
    public boolean locationDisabled;
    public boolean bluetoothScanPermissionDenied;
    public boolean playServicesUnavailable;

    public ScanState() {
        permissionStatus = PermissionStatus.None;
    }

}
