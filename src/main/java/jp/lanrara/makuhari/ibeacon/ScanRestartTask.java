/*
 * Runnable that startScan3 posts on API 31+, five seconds after the LE scan starts. If scanning is
 * still set and a listener exists, it stops the scan, then calls onScanFinished.
 */
package jp.lanrara.makuhari.ibeacon;

/**
 * 一定時間後にスキャンを終了し、リスナーに通知する
 */
class ScanRestartTask implements Runnable {

    public final BeaconScanner scanner;

    public ScanRestartTask(BeaconScanner scanner) {
        this.scanner = scanner;
    }


    @Override
    public final void run() {
        if (scanner.scanning && scanner.listener != null) {
            scanner.stopScan();
            scanner.listener.onScanFinished();
        }
    }

}
