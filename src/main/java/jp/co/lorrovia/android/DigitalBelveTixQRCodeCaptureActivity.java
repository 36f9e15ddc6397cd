/*
 * Scans QR codes with the journeyapps scanner and returns the first acceptable code to the caller.
 * Camera lifecycle calls and permission results are forwarded to a CaptureManager. barcodeCallback
 * filters each decoded result: it ignores other formats and repeats of lastResult, pauses
 * scanning, and then either returns the text as "KEY_RESULT_BARCODE" with RESULT_OK or shows an
 * error and resumes a second later. lastResult is shared between the callback and resetScanning,
 * which clears it.
 */
package jp.co.lorrovia.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * スタンプラリー取得のためのQRコードキャプチャ画面
 */
public class DigitalBelveTixQRCodeCaptureActivity extends StampBaseActivity {

    private com.journeyapps.barcodescanner.CaptureManager captureManager;

    private DecoratedBarcodeView barcodeView;

    private BeepManager beepManager;

    private String lastResult;

    private final Handler resumeHandler = new Handler(Looper.getMainLooper());

    /**
     * Accepts either text of letters and digits only, or text built from four-character groups of
     * letters, digits, '+' and '/', with an optional last group padded by "==" or "=". For
     * example, "ab+/" passes the second form, while "ab+" and "ab-c" match neither.
     */
    private static final Pattern barcodePattern = Pattern.compile("^[a-zA-Z0-9]+$|^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_stamp_rally_qrcode_capture);

        // ダミーのバーコード枠を非表示にします。
        findViewById(R.id.dummy_barcode_frame).setVisibility(View.INVISIBLE);

        // Journey APIを使用してバーコードをキャプチャします。
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        captureManager = new CaptureManager(this, barcodeView);
        // Scanner settings come from the launching intent, and the saved state restores the
        // manager. The view then decodes continuously, calling barcodeCallback for every read
        // until it is paused, which is why duplicates are filtered there.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);

        // キャプチャーを続けます
        barcodeView.decodeContinuous(barcodeCallback);
        barcodeView.setStatusText("");
        beepManager = new BeepManager(this);

        ((TextView) findViewById(R.id.header_title)).setText(getString(R.string.stamp_rally_qr_code_title));

        ((ImageView) findViewById(R.id.button_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 分析トラッキング
        Tracker tracker = ((LawsonApplication) getApplication()).getTracker();
        // A screen view is sent to the application's analytics tracker under "belvetix/scan" once
        // per creation.
        tracker.setScreenName("belvetix/scan");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * バーコード解読時に呼び出されます。
     */
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            if (result.getBarcodeFormat() != BarcodeFormat.QR_CODE) {
                return;
            }

            // Comparing with lastResult stops the same text from beeping and being handled again
            // on consecutive reads.
            if (result.getText() == null || result.getText().equals(lastResult)) {
                // 重複をブロック
                return;
            }

            // 読み取り成功
            beepManager.playBeepSoundAndVibrate();

            // スキャンの一時停止
            barcodeView.pause();
            // Scanning was paused just above, so no further reads arrive while the dialog shows or
            // the activity finishes; lastResult is recorded whether or not the text passes.
            lastResult = result.getText();
            if (barcodePattern.matcher(lastResult).matches()) {
                Intent intent = new Intent();
                intent.putExtra("KEY_RESULT_BARCODE", lastResult);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showMessageDialog(getString(R.string.dialog_system_confirm_title), getString(R.string.stamp_rally_qr_code_error_message));
                // After one second, scanning resumes. lastResult stays set, so the same
                // rejected code is not read again.
                resumeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        barcodeView.resume();
                    }
                }, TimeUnit.SECONDS.toMillis(1));
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * バーコードのキャプチャーを再開します
     */
    @Override
    public void resetScanning(int delay) {
        // Clearing lastResult lets the previously rejected code be read again, and scanning
        // resumes at once.
        lastResult = null;
        barcodeView.resume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pending delayed resume is dropped, so the scanner is not restarted while the
        // activity is paused.
        resumeHandler.removeCallbacksAndMessages(null);
        captureManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // ユーザが端末の back ボタンを選択した場合、このイベントを無視します
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    public void pause(View view) {
        barcodeView.pause();
    }

    public void resume(View view) {
        barcodeView.resume();
    }

    public void triggerScan(View view) {
        // Decodes a single code with the same callback, so the same format, duplicate and pattern
        // checks apply.
        barcodeView.decodeSingle(barcodeCallback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; the activity's default handling runs only if the
        // view does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
