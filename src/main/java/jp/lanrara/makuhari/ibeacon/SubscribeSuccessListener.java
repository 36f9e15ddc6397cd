/*
 * Runs once the Play services availability check passes. It builds a MessageFilter with one
 * iBeacon entry per UUID in scanner.beacons and subscribes scanner.messageListener with BLE-only
 * discovery. It then posts a SubscribeRetryTask that ends the scan after retryDelaySeconds.
 */
package jp.lanrara.makuhari.ibeacon;

import com.google.android.gms.nearby.messages.MessageFilter;
import com.google.android.gms.nearby.messages.Strategy;
import com.google.android.gms.nearby.messages.SubscribeOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Nearby APIが利用可能だった際の購読処理
 */
class SubscribeSuccessListener implements OnSuccessListener<Void> {

    public final int retryDelaySeconds;
    public final BeaconScanner scanner;

    public SubscribeSuccessListener(BeaconScanner scanner) {
        this.scanner = scanner;
        // Fixed at 5, so the timeout task is always posted.
        retryDelaySeconds = 5;
    }

    @Override
    public final void onSuccess(Void aMessagesClient) {
        MessageFilter.Builder mfBuilder = new MessageFilter.Builder();
        for (Beacon beacon : scanner.beacons) {
            // Null major and minor match any values for that UUID; UUID.fromString throws
            // IllegalArgumentException on a malformed entry, before subscribe is reached.
            mfBuilder.includeIBeaconIds(UUID.fromString(beacon.uuid), null, null);
        }

        SubscribeOptions subscribeOptions = new SubscribeOptions.Builder()
                .setStrategy(Strategy.BLE_ONLY)
                .setFilter(mfBuilder.build())
                .build();
        scanner.messagesClient.subscribe(scanner.messageListener, subscribeOptions);
        if (retryDelaySeconds > 0) {
            scanner.handler.postDelayed(new SubscribeRetryTask(this), TimeUnit.SECONDS.toMillis(retryDelaySeconds));
        }
        scanner.scanning = true;
    }

}
