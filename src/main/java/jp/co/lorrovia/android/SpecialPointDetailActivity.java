/*
 * Shows special point details in a fragment that gets this activity's Intent extras as its
 * arguments, under a header with back and help buttons. The help button opens PickupActivity for a
 * result when online. An OK result from it, or any view ID selected here other than the self-pay
 * button, is passed back to the caller with RESULT_OK, and this activity finishes. A screen view
 * is sent on each creation.
 */
package jp.co.lorrovia.android;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.lorrovia.android.databinding.SpecialPointDetailBinding;
import jp.co.lorrovia.ui.member.point.SpecialPointFragment;

/**
 * スペシャルポイント詳細画面
 */
public class SpecialPointDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SpecialPointDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_special_point_detail);

        // ヘッダ設定
        initHeader();
        binding.header.buttonHeaderBack.setVisibility(View.VISIBLE); // 戻るボタン
        binding.header.buttonHeaderBack.setOnClickListener(this);
        // The menu button shows a help image and is handled in onClick as the help entry.
        binding.header.buttonHeaderMenu.setImageResource(R.drawable.ticket_about_btn_02);
        binding.header.buttonHeaderMenu.setVisibility(View.VISIBLE); // メニューボタン
        binding.header.buttonHeaderMenu.setOnClickListener(this);
        binding.header.headerTitle.setText(getString(R.string.title_special_point)); // タイトル

        // ビュー追加
        Bundle args = getIntent().getExtras();
        // The extras are passed whole, so the fragment sees the same keys the caller put in the
        // Intent; when there are none, its arguments are null.
        SpecialPointFragment fragment = new SpecialPointFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().a().b(R.id.container, fragment).c();

        // トラッキング
        Tracker tracker = ((LawsonApplication)getApplication()).getTracker();
        tracker.setScreenName("member_notice/special_point");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected boolean onViewIdSelected(int viewId) {
        // Self-pay keeps the base handling. Any other ID ends this screen with RESULT_OK and the
        // ID in VIEW_ID; for example, a selected ID that is not button_selfpay goes back to the
        // caller, which acts on it.
        switch (viewId) {
            case R.id.button_selfpay:
                return super.onViewIdSelected(viewId);
            default:
                Intent data = new Intent();
                data.putExtra("VIEW_ID", viewId);
                setResult(RESULT_OK, data);
                finish();
                return true;
        }
    }

    @Override
    public void finish() {
        super.finish();

        // 0, 0 turns off the exit transition, matching the unanimated start of the help screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is forwarded, with the child's data unchanged, so a choice made in the
        // help screen closes this one as well. Other results keep it open. The request code is not
        // checked, so 1003 and any other code behave the same.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_header_back:
                finish();
                break;
            case R.id.button_header_menu:
                // When offline, the help page is not opened and the network error is shown
                // instead.
                if (isNetworkConnected()) {
                    Intent intent = new Intent(this, PickupActivity.class);
                    intent.putExtra("URL", "https://www.store.example/app/info/point.html");
                    intent.putExtra("TITLE", getString(R.string.title_help));
                    startActivityForResult(intent, 1003);
                    overridePendingTransition(0, 0);
                } else {
                    showNetworkError();
                }
                break;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // The base handler always runs. Its result is returned only for self-pay; every other item
        // reports false.
        boolean ret = super.onMenuItemSelected(item);

        switch (item.getItemId()) {
            case R.id.button_selfpay:
                return ret;
            default:
                return false;
        }
    }
}
