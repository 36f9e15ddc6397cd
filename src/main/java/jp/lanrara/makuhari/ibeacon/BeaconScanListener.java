/*
 * Callbacks from BeaconScanner: onStateChanged when a scan cannot start or Play services fails,
 * onBeaconFound for a matched beacon, and onScanFinished after the timeout.
 */
package jp.lanrara.makuhari.ibeacon;

/**
 * スキャンの状態や結果を受け取るためのリスナー
 */
public abstract class BeaconScanListener {

    public abstract void onStateChanged(ScanState scanState);

    public abstract void onBeaconFound(Beacon beacon);

    public abstract void onScanFinished();
}
