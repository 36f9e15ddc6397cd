/*
 * Runnable that SubscribeSuccessListener posts after retryDelaySeconds; it reaches the scanner
 * through that listener. If scanning is still set with a listener present, it stops the scan and
 * calls onScanFinished.
 */
package jp.lanrara.makuhari.ibeacon;

class SubscribeRetryTask implements Runnable {

    public final SubscribeSuccessListener subscribeListener;

    public SubscribeRetryTask(SubscribeSuccessListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    @Override
    public final void run() {
        if (subscribeListener.scanner.scanning && subscribeListener.scanner.listener != null) {
            subscribeListener.scanner.stopScan();
            subscribeListener.scanner.listener.onScanFinished();
        }
    }

}
