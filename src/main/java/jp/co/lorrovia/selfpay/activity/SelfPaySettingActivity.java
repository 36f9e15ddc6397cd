/*
 * Shows the self-pay settings screen: onCreate binds the layout to a new SelfPaySettingPresenter,
 * leaves only the header's back button visible, fills a RecyclerView with a section heading, one
 * menu row and a note, and sends an analytics screen view. The menu row starts from the
 * presenter's current open-menu value, and a tap on it goes through handleMenuClick back to the
 * presenter, so the presenter both supplies and receives that setting.
 */
package jp.co.lorrovia.selfpay.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import jp.co.lorrovia.android.LawsonApplication;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.ActivitySelfpaySettingBinding;
import jp.co.lorrovia.selfpay.adapter.SelfPaySettingAdapter;
import jp.co.lorrovia.selfpay.adapter.SelfPaySettingAdapter.MenuItem;
import jp.co.lorrovia.selfpay.adapter.SelfPaySettingAdapter.NoteItem;
import jp.co.lorrovia.selfpay.adapter.SelfPaySettingAdapter.SectionItem;
import jp.co.lorrovia.selfpay.presenter.SelfPaySettingPresenter;

/**
 * セルフペイ設定画面
 */
public class SelfPaySettingActivity extends BaseActivity {

    private ActivitySelfpaySettingBinding binding;
    private SelfPaySettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingの初期化データをセット
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfpay_setting);
        // The presenter has to exist before the list is built, because the menu row reads its
        // initial value from presenter.getOpenMenuValue().
        presenter = new SelfPaySettingPresenter(this, binding);
        binding.setPresenter(presenter);

        // ヘッダータイトル設定
        binding.header.backButton.setVisibility(View.VISIBLE);
        binding.header.closeButton.setVisibility(View.INVISIBLE);
        binding.header.historyButton.setVisibility(View.INVISIBLE);
        binding.header.menuButton.setVisibility(View.INVISIBLE);
        binding.header.titleText.setText(R.string.selfpay_setting_title);

        // RecyclerViewの生成
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items are shown in the order they are added: the heading, then the open-menu row, then
        // its note.
        ArrayList items = new ArrayList<>();
        items.add(new SectionItem(getString(R.string.selfpay_setting_show_setting_section)));
        items.add(new MenuItem(getString(R.string.selfpay_setting_open_menu), presenter.getOpenMenuValue(),
                null, menuItem -> SelfPaySettingActivity.this.handleMenuClick(menuItem)));
        items.add(new NoteItem(getString(R.string.selfpay_setting_open_menu_note)));
        SelfPaySettingAdapter selfPaySettingAdapter = new SelfPaySettingAdapter(this, items);
        binding.recyclerView.setAdapter(selfPaySettingAdapter);

        // GA計測
        Tracker tracker = ((LawsonApplication) getApplication()).getTracker();
        tracker.setScreenName("selfpay_setting");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * メニュータップ時処理（ViewでCallback経由）
     *
     * @param item 対象のメニューアイテム
     */
    private void handleMenuClick(MenuItem item) {
        // Passes on the value carried by the tapped row; what is stored is left to the presenter.
        presenter.updateOpenMenu(item.getValue());
    }
}
