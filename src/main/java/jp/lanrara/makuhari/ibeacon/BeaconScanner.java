/*
 * Scans for the iBeacons listed in beacons and reports through listener. From API 31 it uses the
 * platform BLE scanner with BleScanCallback; below that it uses the Play services Nearby Messages
 * client. startScan3 first gathers location permission, location mode, Bluetooth state and, on API
 * 31+, BLUETOOTH_SCAN into a ScanState; any problem is reported through onStateChanged and no scan
 * starts. Callers set listener and fill beacons before startScan3, and must build the scanner on a
 * thread with a Looper, since handler runs the timeout tasks. The callbacks record hits in
 * beaconsByUuid, report the first match and call stopScan, which empties that map.
 */
package jp.lanrara.makuhari.ibeacon;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.MessageListener;
import com.google.android.gms.nearby.messages.MessagesClient;
import com.google.android.gms.nearby.messages.MessagesOptions;
import com.google.android.gms.nearby.messages.NearbyPermissions;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * iBeaconスキャナー
 */
public class BeaconScanner {

    public final Activity activity;
    /**
     * Target list, filled by the caller. BLE results are reported only for UUIDs listed here, and
     * the Nearby filter is built from these UUIDs.
     */
    public final ArrayList<Beacon> beacons;
    /**
     * Beacons seen during the current scan, keyed by UUID string; the BLE path uses it to skip
     * repeats, and stopScan empties it.
     */
    public final HashMap<String, Beacon> beaconsByUuid;
    /**
     * True from startScan3 until a successful stopScan; both timeout tasks act only while it is
     * set.
     */
    public boolean scanning;
    public MessageListener messageListener;
    public MessagesClient messagesClient;
    public BluetoothLeScanner leScanner;
    public ScanCallback scanCallback;
    /**
     * The initializer is overwritten by the constructor; the value is passed to
     * startResolutionForResult, so the activity can tell which result comes from the Play services
     * resolution.
     */
    public int resolutionRequestCode = REQUEST_CODE_RESOLUTION;
    /**
     * The no-argument constructor binds to the Looper of the constructing thread, and the timeout
     * tasks run there.
     */
    public final Handler handler;
    public BeaconScanListener listener;
    private static final int REQUEST_CODE_RESOLUTION = 0;

    public BeaconScanner(Activity activity, int resolutionRequestCode) {
        // 受け取ったrequest codeをここで入れる
        this.resolutionRequestCode = resolutionRequestCode;
        beacons = new ArrayList<>();
        beaconsByUuid = new HashMap<>();
        scanning = false;
        handler = new Handler();
        this.activity = activity;

        // Only one of scanCallback and messageListener is created, matching the same SDK branch
        // taken in startScan3 and stopScan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // スキャンをミニマムの内容だけで行い、sdk31用のscanCallbackを使う
            scanCallback = new BleScanCallback(this);
        } else {
            messageListener = new NearbyMessageListener(this);
        }
    }

    /**
     * Returns false and leaves scanning set when no scan is running or, on API 31+, BLUETOOTH_SCAN
     * is missing, since stopping the LE scan needs it.
     */
    public final boolean stopScan() {
        if (!scanning) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            leScanner.stopScan(scanCallback);
        } else {
            // Nearby
            messagesClient.unsubscribe(messageListener);
            // Drops any pending SubscribeRetryTask, so no onScanFinished follows a stop on this
            // path.
            handler.removeCallbacksAndMessages(null);
        }

        // Clearing lets the same beacons be reported again on the next scan.
        beaconsByUuid.clear();
        scanning = false;
        return true;
    }

    /**
     * Nearby方式とBluetooth方式はSDKバージョンで切り替え
     */
    public final void startScan3() {
        // Calls made while a scan is running do nothing, so a second subscription or LE scan is
        // not started.
        if (scanning) {
            return;
        }

        ScanState scanState = new ScanState();
        int coarse = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fine = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION);

        // There are three cases: neither location permission gives AllPermissionError, fine
        // granted gives None, and only coarse gives FinePermissionError. Only None lets the scan
        // go ahead.
        if ((coarse != PackageManager.PERMISSION_GRANTED) && fine != PackageManager.PERMISSION_GRANTED) {
            scanState.permissionStatus = ScanState.PermissionStatus.AllPermissionError;
        } else if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            scanState.permissionStatus = ScanState.PermissionStatus.None;
        } else {
            scanState.permissionStatus = ScanState.PermissionStatus.FinePermissionError;
        }

        int locationMode;
        boolean locationEnabled = false;
        try {
            // Any of the three non-off modes counts as enabled; LOCATION_MODE_OFF or a missing
            // setting leaves locationEnabled false.
            locationMode = Settings.Secure.getInt(this.activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
            locationEnabled = locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY || locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY || locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING;

        } catch (Settings.SettingNotFoundException e) {
            // 取得できない場合は無効扱い
        }

        scanState.locationDisabled = !locationEnabled;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // ブルートゥースが使えること、接続でき機器の取得が出来ること
            scanState.bluetoothScanPermissionDenied = !(ContextCompat.checkSelfPermission(this.activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED);
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter (null) is treated the same as Bluetooth switched off.
        scanState.bluetoothDisabled = !(bluetoothAdapter != null && bluetoothAdapter.isEnabled());

        // いずれかの問題があればスキャンせず状態を通知する
        boolean skipScan = scanState.permissionStatus != ScanState.PermissionStatus.None || scanState.locationDisabled || scanState.bluetoothDisabled || scanState.bluetoothScanPermissionDenied || scanState.playServicesUnavailable;

        // playServicesUnavailable is still false here, since only ResolutionFailureListener sets
        // it, on its own ScanState. scanning stays false, so the caller can fix the problem and
        // call again.
        if (skipScan) {
            if (listener != null) {
                listener.onStateChanged(scanState);
            }
            return;
        }

        // GMSCore依存/Bluetooth依存はsdk31前後で切り替え
        boolean isUpdateSdk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

        if (isUpdateSdk) {
            if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // sdk31以降の処理
            leScanner = ((BluetoothManager) this.activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
            // No filter is given, so every advertisement reaches BleScanCallback, which does its
            // own parsing and UUID matching.
            leScanner.startScan(scanCallback);
            // Five seconds later ScanRestartTask stops the scan and calls onScanFinished, if
            // scanning is still set by then.
            handler.postDelayed(new ScanRestartTask(this), TimeUnit.SECONDS.toMillis(5));
        } else {
            // 古い環境対応
            messagesClient = Nearby.getMessagesClient(this.activity, new MessagesOptions.Builder().setPermissions(NearbyPermissions.BLE).build());
            // The subscription starts only once this availability check succeeds:
            // SubscribeSuccessListener subscribes, and ResolutionFailureListener reports the
            // failure and tries a resolution. Passing the activity ties both listeners to its
            // lifecycle.
            Task<Void> connectionTask = GoogleApiAvailability.getInstance().checkApiAvailability(messagesClient);
            connectionTask.addOnSuccessListener(this.activity, new SubscribeSuccessListener(this));
            connectionTask.addOnFailureListener(this.activity, new ResolutionFailureListener(this));
        }
        // Set at once on both paths, so repeated calls are ignored while the availability check is
        // pending.
        scanning = true;
    }

    /**
     * Gives two uppercase hex digits from the low byte: 0xAB (171) gives (171 >> 4) & 15 = 10,
     * which is 'A', and 171 & 15 = 11, which is 'B', so "AB". Higher bits are dropped, which is
     * why callers pass byte & 0xff.
     */
    public static String toHex(int value) {
        char[] chars = new char[2];
        chars[0] = Character.forDigit(value >> 1 * 4 & 0x0f, 16);
        chars[1] = Character.forDigit(value & 0x0f, 16);
        return (new String(chars)).toUpperCase();
    }

    /**
     * Returns the stored instance when the UUID was already seen, so callers update it in place;
     * otherwise it returns a new Beacon, which stays out of the map until the caller puts it
     * there.
     */
    public static Beacon getOrCreateBeacon(BeaconScanner scanner, String uuid) {
        return scanner.beaconsByUuid.containsKey(uuid) ? scanner.beaconsByUuid.get(uuid) : new Beacon();
    }

}
