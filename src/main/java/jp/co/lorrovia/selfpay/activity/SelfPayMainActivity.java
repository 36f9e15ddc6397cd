/*
 * Drives the self-pay start screen: store check-in by beacon scan or shop QR code, runtime
 * permission requests, the agreement guide and the close requests other screens send. EventBus
 * events, registered between onStart and onStop, carry taps and scan results to
 * SelfPayMainPresenter. qrReaderOpened and resultReceived keep a sticky beacon scan from starting
 * while the QR reader is open. onResume checks the account, session age and agreement each time
 * the screen returns.
 */
package jp.co.lorrovia.selfpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.util.concurrent.TimeUnit;

import jp.co.lorrovia.android.MainActivity;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.ActivitySmartPaymentMainBinding;
import jp.co.lorrovia.selfpay.data.local.CardStore;
import jp.co.lorrovia.selfpay.dialog.CardRegistrationDialog;
import jp.co.lorrovia.selfpay.event.AutoScanEvent;
import jp.co.lorrovia.selfpay.event.BeaconResultEvent;
import jp.co.lorrovia.selfpay.event.BeaconScanEvent;
import jp.co.lorrovia.selfpay.event.CheckInStoreEvent;
import jp.co.lorrovia.selfpay.event.LeaveQRCodeEvent;
import jp.co.lorrovia.selfpay.event.QRCodeReaderEvent;
import jp.co.lorrovia.selfpay.util.SelfPayInitializer;
import jp.co.lorrovia.selfpay.presenter.SelfPayMainPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfPayMainActivity extends BaseActivity {
    private ActivitySmartPaymentMainBinding binding;
    private SelfPayMainPresenter presenter;
    /**
     * Set by any activity result; the next onResume uses it to clear qrReaderOpened.
     */
    private boolean resultReceived;
    /**
     * True once the QR reader starts, and blocks beacon scan events until a result comes back and
     * the screen resumes.
     */
    private boolean qrReaderOpened;
    /**
     * Set from the IS_OPEN_NOTICE extra and cleared after onResume shows the card dialog once.
     */
    private boolean isOpenNotice;
    /**
     * Read from CardStore once in onCreate and not refreshed afterwards.
     */
    private boolean hasStoredCards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_payment_main);
        binding.header.titleText.setText(getString(R.string.selfpay_title));
        binding.header.titleText.setVisibility(View.VISIBLE);
        binding.header.titleText.setOnClickListener(this);
        binding.header.backButton.setVisibility(View.INVISIBLE);
        binding.header.actionButton.setVisibility(View.INVISIBLE);
        binding.header.menuButton.setVisibility(View.VISIBLE);
        binding.header.closeButton.setVisibility(View.VISIBLE);
        presenter = new SelfPayMainPresenter(this, binding);
        binding.setPresenter(presenter);
        // applyIntent may already call finish here for a close request, and the rest of onCreate
        // still runs.
        applyIntent(getIntent());
        hasStoredCards = !CardStore.getCards(this).isEmpty();
        // Auto scan is off only when the screen was opened from a notice with cards stored; every
        // other start turns it on.
        if (this.isOpenNotice && hasStoredCards) {
            presenter.showAutoScan(false);
        } else {
            presenter.showAutoScan(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the sticky scan event so a later instance does not receive it again when it
        // registers.
        EventBus.getDefault().removeStickyEvent(BeaconScanEvent.class);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering also delivers the current sticky BeaconScanEvent, so onEventReadyScanBeacon
        // can run on every start.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String title;
        int resId;
        // Codes match the ones passed to requestPermissions: 1 for the camera and 2 for fine
        // location. A denied or empty result shows an explanation dialog instead of starting the
        // reader or the scan.
        switch (requestCode) {
            case 1: // カメラ.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    qrReaderOpened = true;
                    presenter.startQRCodeReader();
                } else {
                    title = getString(R.string.selfpay_dialog_title_camera_permission);
                    resId = R.string.selfpay_dialog_message_camera_permission;
                    showMessageDialog(title, getString(resId));
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.startBeaconScan();
                } else {
                    title = getString(R.string.selfpay_dialog_title_invalid_access_fineLocation_permission);
                    resId = R.string.selfpay_dialog_message_invalid_access_fineLocation_permission;
                    showMessageDialog(title, getString(resId));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAutoScan(AutoScanEvent event) {
        presenter.showAutoScan(event.isAutoScan());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckInStore(CheckInStoreEvent event) {
        presenter.handleCheckIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventReadyScanBeacon(BeaconScanEvent event) {
        // No scan runs before the terms are agreed or while the QR reader is open.
        // onActivityResult also calls this directly with a null event after the guide.
        if (!SelfPayInitializer.isAgreed()) {
            return;
        }
        if (qrReaderOpened) {
            return;
        }
        sendEvent("selfpay_search", "tap_button", "search_beacon");
        presenter.startBeaconScan();
    }

    /**
     * QRコードリーダー起動イベント受信処理。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickQRCodeReader(QRCodeReaderEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the camera permission the request ends here, and onRequestPermissionsResult
            // with code 1 starts the reader if it is granted.
            if (checkSelfPermission(android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1);
                return;
            }
        }

        sendEvent("selfpay_search", "tap_button", "shop_qrcode");
        qrReaderOpened = true;
        presenter.startQRCodeReader();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCLicLeaveQRCode(LeaveQRCodeEvent event) {
        Intent intent = new Intent(this, LeaveQRCodeActivity.class);
        intent.putExtra("DTO", event.getDto());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultCheckInStore(BeaconResultEvent event) {
        presenter.checkIn("beacon");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A result came back since the last resume, so the QR reader counts as closed again.
        if (resultReceived) {
            qrReaderOpened = false;
            resultReceived = false;
        }

        // LIDのチェック.
        if (!LidAccount.isLoggedIn()) {
            // Without a logged-in account a confirm dialog is shown and the session checks below
            // are skipped.
            showConfirmDialog(getString(R.string.dialog_system_confirm_title), getString(R.string.selfpay_dialog_message_require_lid_message), 2);
            return;
        }

        // セッション終了のチェック.
        long finialLogin = SelfPayInitializer.getLastAccessTime();
        // Self-pay state is cleared and auto scan turned off once the last access is 60 hours or
        // more ago. For example, an access 61 hours ago is cleared and one 59 hours ago is kept.
        if (finialLogin > 0) {
            if ((System.currentTimeMillis() - finialLogin) >= TimeUnit.HOURS.toMillis(60)) {
                SelfPayInitializer.clear();
                presenter.showAutoScan(false);
            }
        } else {
            // With no recorded access, a missing agreement opens the guide. Otherwise, arriving
            // from a notice with stored cards shows the card registration dialog once.
            if (!SelfPayInitializer.isAgreed()) {
                openGuide();
            } else {
                if (isOpenNotice && hasStoredCards) {
                    // お知らせからの遷移の場合、ダイアログを表示する.
                    CardRegistrationDialog dialog = new CardRegistrationDialog();
                    dialog.show(getSupportFragmentManager());
                    isOpenNotice = false;
                }
            }
        }
    }

    public void openGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        // The guide's result returns under request code 10002, which onActivityResult handles.
        boolean isRequireAgree = !SelfPayInitializer.isAgreed();
        intent.putExtra("isRequireAgree", isRequireAgree);
        startActivityForResult(intent, 10002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, including the QR reader's, marks the reader as closed for the next onResume.
        resultReceived = true;
        if (requestCode == 10001) {
            // Code 10001 closes this screen when the returned data asks for it, and otherwise
            // turns auto scan off.
            if (data != null && data.getBooleanExtra("CLOSE_ACTIVITY", false)) {
                finish();
                return;
            }
            presenter.showAutoScan(false);
        } else if (requestCode == com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE) {
            // No check-in happens when the reader returns no data.
            if (data != null) {
                presenter.checkIn("qrcode");
            }
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            // If the guide returns OK but the terms are still not agreed, the screen closes; if
            // they are agreed, the beacon scan path starts with a null event.
            if (!SelfPayInitializer.isAgreed()) {
                finish();
            } else {
                onEventReadyScanBeacon(null);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    @Override
    public void onBackPressed() { }

    @Override
    public void finish() {
        // Clearing here covers every finish, including the ones from applyIntent and
        // onActivityResult.
        SelfPayInitializer.clear();
        super.finish();
    }

    private void applyIntent(Intent intent) {
        if (intent != null) {
            // LeaveQRCodeActivity sends CLOSE_ACTIVITY. With IS_OPEN_HOME the main app screen
            // opens before this one finishes.
            if (intent.getBooleanExtra("CLOSE_ACTIVITY", false)) {
                if (intent.getBooleanExtra("IS_OPEN_HOME", false)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
            }

            // Read even after a close request, so the flag always follows the latest intent.
            isOpenNotice = intent.getBooleanExtra("IS_OPEN_NOTICE", false);
        }
    }
}
