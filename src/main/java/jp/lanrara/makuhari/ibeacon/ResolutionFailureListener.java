/*
 * Handles a failed Play services availability check on the Nearby path. Only AvailabilityException
 * is acted on. The listener gets a fresh ScanState in which just playServicesUnavailable is true.
 * Then Play services is asked to show its resolution screen, whose result returns to the activity
 * under resolutionRequestCode.
 */
package jp.lanrara.makuhari.ibeacon;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * この処理で何かerrorが出たり失敗したら状態を更新するスキャンステートを即時アウトプットする
 */
class ResolutionFailureListener implements OnFailureListener {

    public final BeaconScanner scanner;

    public ResolutionFailureListener(BeaconScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        if (e instanceof AvailabilityException) {
            if (scanner.listener != null) {
                ScanState scanState = new ScanState();
                scanState.playServicesUnavailable = true;
                scanner.listener.onStateChanged(scanState);
            }
            // The ConnectionResult is looked up for the same messagesClient that startScan3
            // checked; if the resolution cannot start, the earlier state report is the only
            // signal.
            ConnectionResult connectionResult = ((AvailabilityException) e).getConnectionResult(scanner.messagesClient);
            try {
                connectionResult.startResolutionForResult(scanner.activity,
                        scanner.resolutionRequestCode);
            } catch (Exception ex) {
                // 解決を開始できない場合は何もしない
            }
        }
    }

}
