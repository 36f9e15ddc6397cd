/*
 * Shows the leave QR code for a store visit, or goes on with check-out when no visit was passed
 * in. A StoreVisit.CheckOutDto arrives under the "DTO" extra and is kept in dto. In onStart, dto
 * decides whether the presenter shows that visit's code or works from its own check-out state.
 * While started, the activity forwards EventBus check-out and leave-code events to the presenter.
 * returnHomeAndClose and closeToMain hand control back to SelfPayMainActivity through close flags.
 */
package jp.co.lorrovia.selfpay.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.ActivityLeaveQrcodeBinding;
import jp.co.lorrovia.selfpay.model.dto.StoreVisit;
import jp.co.lorrovia.selfpay.event.CheckOutStoreEvent;
import jp.co.lorrovia.selfpay.event.LeaveQRCodeEvent;
import jp.co.lorrovia.selfpay.util.SelfPayInitializer;
import jp.co.lorrovia.selfpay.presenter.LeaveQRCodePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveQRCodeActivity extends BaseActivity {
    private ActivityLeaveQrcodeBinding binding;
    private LeaveQRCodePresenter presenter;
    /**
     * Null when the screen was opened without a visit, which sends onStart down the
     * presenter-driven path.
     */
    private StoreVisit.CheckOutDto dto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_qrcode);
        presenter = new LeaveQRCodePresenter(this, binding);
        binding.setPresenter(presenter);

        // default header.
        binding.header.backButton.setVisibility(View.INVISIBLE);
        binding.header.actionButton.setVisibility(View.INVISIBLE);
        binding.header.menuButton.setVisibility(View.INVISIBLE);
        binding.header.closeButton.setVisibility(View.INVISIBLE);
        binding.header.titleText.setText(SelfPayInitializer.getHeaderTitle());

        dto = null;
        // Reset before reading the launch intent, so a visit only ever comes from the "DTO" extra;
        // without one the title set above stays.
        applyIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        applyIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        // Runs on every return to the foreground, so the code is redrawn each time; with no visit,
        // the presenter's check-out state picks between showing a code for no visit and continuing
        // the check-out.
        if (dto == null) {
            if (! presenter.isCheckingOut()) {
                presenter.showQRCode(null);
            } else {
                presenter.checkOut(dto);
            }
        } else {
            // Back is offered only when a visit was passed in, and onBackPressed reads this
            // visibility.
            binding.header.backButton.setVisibility(View.VISIBLE);
            presenter.showQRCode(dto);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckOutStore(CheckOutStoreEvent event) {
        presenter.checkOut(event.getDto());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void displayLeaveQRCode(LeaveQRCodeEvent event) {
        presenter.showQRCode(event.getDto());
    }

    @Override
    public void onBackPressed() {
        // Back does nothing unless the back button is visible and a visit is held.
        if (binding.header.backButton.getVisibility() == View.VISIBLE) {
            if (dto != null) {
                finish();
            }
        }
    }

    private void applyIntent(Intent intent) {
        // A new intent without the extra leaves the earlier visit and title as they were.
        if (intent != null && intent.getSerializableExtra("DTO") != null) {
            dto = (StoreVisit.CheckOutDto) intent.getSerializableExtra("DTO");
            binding.header.titleText.setText(dto.getTitle());
        }
    }

    /**
     * SelfPayMainActivity's applyIntent reads both flags: it starts MainActivity because of
     * IS_OPEN_HOME and then finishes itself.
     */
    public void returnHomeAndClose() {
        SelfPayInitializer.clear();
        Intent intent = new Intent(this, SelfPayMainActivity.class);
        intent.putExtra("CLOSE_ACTIVITY", true);
        intent.putExtra("IS_OPEN_HOME", true);
        startActivity(intent);
        finish();
    }

    /**
     * Without IS_OPEN_HOME, SelfPayMainActivity just finishes.
     */
    public void closeToMain() {
        SelfPayInitializer.clear();
        Intent intent = new Intent(this, SelfPayMainActivity.class);
        intent.putExtra("CLOSE_ACTIVITY", true);
        startActivity(intent);
        finish();
    }
}
