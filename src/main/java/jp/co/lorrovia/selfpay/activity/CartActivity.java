/*
 * Cart screen that binds its layout to a CartPresenter, shows a header with menu and back buttons,
 * and can open the item barcode scanner. On a fresh start it asks the presenter to initialize, and
 * if the launch_barcode_reader extra is true it starts the scanner, asking for camera permission
 * first where runtime permissions apply. A RESULT_OK from the payment or coupon screen becomes a
 * CartChangedEvent posted on the default EventBus. finish() lets the presenter react before the
 * activity closes.
 */
package jp.co.lorrovia.selfpay.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.CartBinding;
import jp.co.lorrovia.selfpay.event.CartChangedEvent;
import jp.co.lorrovia.selfpay.helper.SelfPayInitializer;
import jp.co.lorrovia.selfpay.presenter.CartPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * カート画面
 *
 */
public class CartActivity extends BaseActivity {

    private static final int REQUEST_CODE_PAYMENT = 10001;
    private static final int REQUEST_CODE_COUPON = 10002;

    private static final int REQUEST_CAMERA_PERMISSIONS = 2;

    private CartBinding binding;
    private CartPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        presenter = new CartPresenter(this, binding);
        binding.setPresenter(presenter);
        binding.header.buttonCart.setVisibility(View.INVISIBLE);
        binding.header.buttonClose.setVisibility(View.INVISIBLE);
        binding.header.buttonMenu.setVisibility(View.VISIBLE);
        binding.header.buttonBack.setVisibility(View.VISIBLE);
        binding.header.headerTitle.setText(SelfPayInitializer.getHeaderTitle());

        // Skipped when the activity is recreated (savedInstanceState non-null), so the presenter
        // is not initialized a second time after a configuration change.
        if (savedInstanceState == null) {
            presenter.initialize();
        }

        Intent intent = getIntent();
        // Also limited to a fresh start, so recreation does not open the scanner again; a missing
        // extra counts as false.
        if (savedInstanceState == null && intent != null && intent.getBooleanExtra("launch_barcode_reader", false)) {
            launchBarcodeReader();
        }
    }

    @Override
    public void finish() {
        // Runs before super.finish(), so every close of this screen passes through the presenter
        // first.
        presenter.onFinish();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object event;

        // Both known request codes produce the same event; an unknown code or any result other
        // than RESULT_OK returns without posting anything.
        switch (requestCode) {
            case REQUEST_CODE_PAYMENT:
                if (resultCode != RESULT_OK) {
                    return ;
                }
                event = new CartChangedEvent();
                break ;
            case REQUEST_CODE_COUPON:
                if (resultCode != RESULT_OK) {
                    return ;
                }
                event = new CartChangedEvent();
                break ;
            default:
                return ;
        }

        // Listeners learn of the change only through the default EventBus, not through a direct
        // call.
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSIONS: {
                // An empty grantResults array counts as a denial and shows the camera-permission
                // dialog instead of starting the scan.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startBarcodeScan();
                } else {
                    showPermissionDialog(this.getString(R.string.selfpay_dialog_title_camera_permission), this.getString(R.string.selfpay_dialog_message_item_barcode_permission));
                }
                return ;
            }
        }
    }

    public void launchBarcodeReader() {
        // Below API 23 the scan starts at once; from API 23 on, a check result other than 0
        // (PERMISSION_GRANTED) requests CAMERA with code 2, and the answer arrives in
        // onRequestPermissionsResult, which starts the scan only if it was granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission("android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.CAMERA" }, REQUEST_CAMERA_PERMISSIONS);

        } else {
            startBarcodeScan();
        }
    }
    private void startBarcodeScan() {
        com.google.a.e.a.a_2 integrator = new com.google.a.e.a.a_2(this);
        integrator.a(ItemBarcodeCaptureActivity.class);
        integrator.a(com.google.a.e.a.a_2.f);
        integrator.a(true);
        integrator.b(false);
        integrator.a("");
        integrator.a(0);
        integrator.c();
    }
}
