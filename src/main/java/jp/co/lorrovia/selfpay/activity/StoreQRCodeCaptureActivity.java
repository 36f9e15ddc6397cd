/*
 * Scans a store QR code with a ZXing-based scanner and resolves it to a store before returning to
 * the caller. scanCallback takes only QR-format results carrying a new six-character code, asks
 * the store API for that id, and on a hit copies the first store into SelfPayInitializer; with no
 * API hit it searches StoreRepository's list for the same id. Either match finishes with RESULT_OK
 * and the id in the store_id extra, while lastScannedCode blocks repeated lookups until resetScan
 * or resetScanner clears it. Lifecycle, key, permission and state callbacks are forwarded to the
 * CaptureManager or the scanner view.
 */
package jp.co.lorrovia.selfpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.api.ApiClient;
import jp.co.lorrovia.api.callback.ApiCallback;
import jp.co.lorrovia.api.converter.store.StoreConverter;
import jp.co.lorrovia.api.request.store.StoreRequest;
import jp.co.lorrovia.api.response.store.StoreResponse;
import jp.co.lorrovia.selfpay.common.SelfPayInitializer;
import jp.co.lorrovia.selfpay.data.model.StoreItem;
import jp.co.lorrovia.selfpay.data.repository.StoreRepository;

import retrofit2.Call;

public class StoreQRCodeCaptureActivity extends BaseActivity {
    private static final String TAG = StoreQRCodeCaptureActivity.class.getCanonicalName();
    private com.google.a.b.a.b_2 activityTimer;

    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;
    /**
     * The last code taken from a scan; a result equal to it is ignored, and it is the store id
     * both requested and returned.
     */
    private String lastScannedCode;

    /**
     * Null until the first six-character code is looked up; created once on the main looper and
     * reused for every later reset.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_qrcode_capture);

        findViewById(R.id.dummy_barcode_frame).setVisibility(View.INVISIBLE);

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // scanCallback is set by a field initializer, so it already exists when onCreate runs.
        barcodeView.b(scanCallback);
        barcodeView.setStatusText("");
        activityTimer = new com.google.a.b.a.b_2(this);

        ((TextView) findViewById(R.id.header_title)).setText(R.string.selfpay_store_qrcode_reader_title);
        ((ImageView) findViewById(R.id.button_close)).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.e();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the scanner view first; the activity handles them only if the view
        // returns false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.d();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded straight to the capture manager; super is not called.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.c();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so the manager's entries join the same bundle that
        // initializeFromIntent reads back in onCreate.
        captureManager.onSaveInstanceState(outState);
    }

    private BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Results in any other barcode format are dropped without touching lastScannedCode.
            if (result.d() != BarcodeFormat.QR_CODE) {
                return;
            }

            // Keeps repeated callbacks for a code still in view from starting more lookups.
            if (result.b() == null || result.b().equals(lastScannedCode)) {
                return;
            }

            // Recorded before the length check, so a code of the wrong length, e.g. five
            // characters, shows the invalid dialog once and is then ignored until a different code
            // is read or resetScanner runs, since no request and so no delayed reset follows.
            lastScannedCode = result.b();
            if (lastScannedCode.length() != 6) {
                showMessageDialog(getString(R.string.dialog_system_confirm_title), getString(R.string.selfpay_dialog_message_store_qrcode_invalid));
                return;
            }

            activityTimer.a();
            barcodeView.a();

            StoreRequest request = new StoreRequest();
            request.setStoreId(lastScannedCode);
            // The request carries lastScannedCode as the store id.
            ApiClient.getService().getStores(request.build()).enqueue(new ApiCallback<StoreResponse>(StoreQRCodeCaptureActivity.this, true) {
                @Override
                public void onSuccess() {
                    super.onSuccess();

                    final StoreResponse response = getResult();
                    // A null response, a null store list and an empty list all lead to the local
                    // search below.
                    if (response != null && response.getStores() != null && !response.getStores().isEmpty()) {
                        // 取得できた場合は１件目を店舗情報として使う
                        final StoreResponse.Store selectedStore = response.getStores().get(0);

                        SelfPayInitializer.setStoreId(selectedStore.getStoreId());
                        SelfPayInitializer.setStoreName(selectedStore.getStoreName());
                        SelfPayInitializer.setStoreAddress(selectedStore.getAddress());
                        SelfPayInitializer.setStorePhone(selectedStore.getPhone());
                        SelfPayInitializer.setStoreLatitude(selectedStore.getLatitude());
                        SelfPayInitializer.setStoreLongitude(selectedStore.getLongitude());

                        // Besides the six separate values, the converted store object is kept as
                        // well.
                        SelfPayInitializer.setStore(StoreConverter.convert(selectedStore));

                        Intent intent = new Intent();
                        // The returned extra is the scanned code, not the id from the response.
                        intent.putExtra("store_id", lastScannedCode);
                        setResult(RESULT_OK, intent);
                        finish();
                        // The handler was created right after the request was queued, so it is set
                        // by now. Removing any posted reset keeps it from running after finish.
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        // 取得できた店舗がない場合は、店舗リストから該当店舗を検索する。
                        StoreRepository.loadStores(StoreQRCodeCaptureActivity.this, storeList -> {
                            // TextUtils.equals compares without failing on null; the first store
                            // whose id equals the scanned code wins and ends the search.
                            for (StoreItem storeItem: storeList) {
                                if (TextUtils.equals(lastScannedCode, storeItem.getStoreId())) {
                                    // 見つかった！
                                    SelfPayInitializer.setStoreId(storeItem.getStoreId());
                                    SelfPayInitializer.setStoreName(storeItem.getStoreName());
                                    SelfPayInitializer.setStoreAddress(storeItem.getAddress());
                                    SelfPayInitializer.setStorePhone(storeItem.getPhone());
                                    SelfPayInitializer.setStoreLatitude(storeItem.getLatitude());
                                    SelfPayInitializer.setStoreLongitude(storeItem.getLongitude());

                                    Intent intent = new Intent();
                                    intent.putExtra("store_id", lastScannedCode);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    handler.removeCallbacksAndMessages(null);
                                    return;
                                }
                            }

                            // Reached only when no listed store has the scanned id; the screen
                            // stays open.
                            showMessageDialog(getString(R.string.dialog_system_confirm_title), getString(R.string.selfpay_dialog_message_store_qrcode_not_applicable_store));
                        });
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Runs one second after the lookup is answered, whatever its outcome, unless
                    // the lookup closed this screen.
                    if (!isFinishing()) {
                        handler.postDelayed(() -> resetScan(), TimeUnit.SECONDS.toMillis(1));
                    }
                }

                @Override
                public void onFailure(Call<StoreResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });

            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }

        // 読み取り済みのコードを消して読み取りを再開する
        private void resetScan() {
            // Clearing the remembered code lets the same QR code be looked up again.
            lastScannedCode = null;
            barcodeView.c();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * The back key is swallowed; the header's close button is the way out of this screen.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void resetScanner(int requestCode) {
        lastScannedCode = null;
        barcodeView.c();
    }
}
