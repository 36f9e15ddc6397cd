/*
 * Shows the self-pay order history, which the presenter loads once in onCreate, and records a
 * screen view with the analytics tracker. Each resume checks the app session and restarts at an
 * entry screen if it has ended. While started, the screen listens on EventBus for a leave-QR-code
 * request and opens LeaveQRCodeActivity for that visit.
 */
package jp.co.lorrovia.selfpay.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.lorrovia.android.LawsonApplication;
import jp.co.lorrovia.android.MainActivity;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.SplashActivity;
import jp.co.lorrovia.android.databinding.ActivityOrderHistoryBinding;
import jp.co.lorrovia.android.preference.AppPreferences;
import jp.co.lorrovia.selfpay.event.LeaveQRCodeEvent;
import jp.co.lorrovia.selfpay.presenter.OrderHistoryPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHistoryActivity extends BaseActivity {
    private ActivityOrderHistoryBinding binding;
    private OrderHistoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_history);
        presenter = new OrderHistoryPresenter(this, binding);
        binding.setPresenter(presenter);

        // header menu.
        binding.header.backButton.setVisibility(View.VISIBLE);
        binding.header.actionButton.setVisibility(View.INVISIBLE);
        binding.header.menuButton.setVisibility(View.INVISIBLE);
        binding.header.closeButton.setVisibility(View.INVISIBLE);
        binding.header.titleText.setText(getString(R.string.selfpay_order_history_title));

        presenter.loadOrderHistory();

        // GAトッラキング.
        Tracker tracker = ((LawsonApplication)getApplication()).getTracker();
        tracker.setScreenName("selfpay_list");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // セッションチェック.
        if (! AppPreferences.getInstance().isSessionActive()) {
            // An ended session goes to MainActivity when tracking is enabled and to SplashActivity
            // otherwise. It switches with no transition animation and finishes this screen.
            Intent intent = LawsonApplication.getInstance().getTrackingEnabled() ?
                    new Intent(this, MainActivity.class) : new Intent(this, SplashActivity.class);
            startActivity(intent);
            overridePendingTransition(0 ,0);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCLicLeaveQRCode(LeaveQRCodeEvent event) {
        Intent intent = new Intent(this, LeaveQRCodeActivity.class);
        // LeaveQRCodeActivity reads the visit back from this "DTO" key; if there is no visit it
        // falls back to the presenter's check-out state.
        intent.putExtra("DTO", event.getDto());
        startActivity(intent);
    }
}
