/*
 * Shows the self-pay menu as a three-column grid of actions, each handing its tap to
 * SelfPayMenuPresenter. Two intent extras shape it: FROM_HEADER_MENU leaves out the buy item, and
 * MENU_SHORT_CUT makes onResume open buying and close the menu at once. Until the terms are
 * agreed, every resume opens the guide. The guide's result either closes the menu or leads to the
 * card registration prompt, which is also checked once the layout is ready.
 */
package jp.co.lorrovia.selfpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import jp.co.lorrovia.android.LawsonApplication;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.ActivitySelfpayMenuBinding;
import jp.co.lorrovia.selfpay.adapter.MenuAdapter;
import jp.co.lorrovia.selfpay.data.local.CardStore;
import jp.co.lorrovia.selfpay.dialog.CardRegistrationDialog;
import jp.co.lorrovia.selfpay.util.SelfPayInitializer;
import jp.co.lorrovia.selfpay.presenter.SelfPayMenuPresenter;

public class SelfPayMenuActivity extends BaseActivity {
    private ActivitySelfpayMenuBinding binding;
    private SelfPayMenuPresenter presenter;
    /**
     * When true, the buy item is left out of the grid; a later intent updates the flag but not the
     * grid built in onCreate.
     */
    private boolean fromHeaderMenu = false;
    /**
     * Checked on each resume once the terms are agreed, and exposed through isMenuShortcut.
     */
    private boolean menuShortcut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfpay_menu);
        presenter = new SelfPayMenuPresenter(this, binding);
        binding.setPresenter(presenter);
        binding.header.backButton.setVisibility(View.INVISIBLE);
        binding.header.actionButton.setVisibility(View.INVISIBLE);
        binding.header.menuButton.setVisibility(View.INVISIBLE);
        binding.header.closeButton.setVisibility(View.VISIBLE);
        binding.header.titleText.setText(R.string.selfpay_title);

        // Read before the items are built, since fromHeaderMenu decides whether the buy item is
        // added.
        applyIntent(getIntent());

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // With three spans per row, an item of view type 2 fills the whole row and any other type
        // takes one cell, so three ordinary items share a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 2 spans the whole row.
                if (binding.menuList.getAdapter().getItemViewType(position) != 2) {
                    return 1;
                }
                return 3;
            }
        });
        binding.menuList.setLayoutManager(layoutManager);

        binding.menuList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a 2-pixel gap on the right and bottom of each cell and none on the left
                // or top.
                outRect.set(0, 0, 2, 2);
            }
        });

        // The six action items always follow; the buy item leads only when the menu was not opened
        // from the header menu, giving seven items or six.
        ArrayList items = new ArrayList<>();
        if (!fromHeaderMenu) {
            items.add(new MenuAdapter.BuyMenuItem(R.drawable.sp_pay, getString(R.string.selfpay_menu_buy), this::onBuyClick));
        }
        items.add(new MenuAdapter.ActionMenuItem(R.drawable.file_text, getString(R.string.selfpay_menu_order_history), this::onOrderHistoryClick));
        items.add(new MenuAdapter.ActionMenuItem(R.drawable.card, getString(R.string.selfpay_menu_credit_card), this::onCreditCardClick));
        items.add(new MenuAdapter.ActionMenuItem(R.drawable.book_2, getString(R.string.selfpay_menu_about), this::onAboutClick));
        items.add(new MenuAdapter.ActionMenuItem(R.drawable.setting, getString(R.string.selfpay_menu_setting), this::onSettingClick));
        items.add(new MenuAdapter.ActionMenuItem(R.drawable.chat, getString(R.string.selfpay_menu_notices), this::onNoticesClick));
        items.add(new MenuAdapter.ActionMenuItem(R.drawable.help, getString(R.string.selfpay_menu_help), this::onHelpClick));
        MenuAdapter adapter = new MenuAdapter(this, items);
        binding.menuList.setAdapter(adapter);

        // The card prompt waits for the container's layout through runOnLayout, and runs only once
        // the terms are agreed.
        runOnLayout(binding.container, this::checkCardPrompt);

        // GA トラッキング
        Tracker tracker = ((LawsonApplication)getApplication()).getTracker();
        tracker.setScreenName("selfpay_menu");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the guide reopens each time the menu comes back without
        // agreement.
        if (!SelfPayInitializer.isAgreed()) {
            openGuide();
        } else {
            if (menuShortcut) {
                // The shortcut opens buying and finishes the menu straight away.
                presenter.openBuy();
                finish();
            }
        }
    }

    public void openGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        boolean isRequireAgree = !SelfPayInitializer.isAgreed();
        intent.putExtra("isRequireAgree", isRequireAgree);
        startActivityForResult(intent, 10002);
    }

    public void promptCardRegistration() {
        // Prompts only when CardStore holds cards and no dialog with the same tag is attached, so
        // repeated calls do not stack dialogs.
        if (!CardStore.getCards(this).isEmpty()) {
            if (getSupportFragmentManager().findFragmentByTag(CardRegistrationDialog.TAG) == null) {
                // Posted to the current thread's looper, so the dialog is shown after the current
                // callback returns.
                new Handler().post(SelfPayMenuActivity.this::showCardDialog);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the guide is handled; other results and codes are ignored.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            if (!SelfPayInitializer.isAgreed()) {
                finish();
            } else {
                promptCardRegistration();
            }
        }
    }

    @Override
    public void onBackPressed() { }

    private void onBuyClick(MenuAdapter.MenuItem menuItem) {
        presenter.openBuy();
    }

    private void onOrderHistoryClick(MenuAdapter.MenuItem menuItem) {
        presenter.openOrderHistory();
    }

    private void onCreditCardClick(MenuAdapter.MenuItem menuItem) {
        presenter.openCreditCard();
    }

    private void onAboutClick(MenuAdapter.MenuItem menuItem) {
        presenter.openAbout();
    }

    private void onSettingClick(MenuAdapter.MenuItem menuItem) {
        presenter.openSetting();
    }

    private void onNoticesClick(MenuAdapter.MenuItem menuItem) {
        presenter.openNotices();
    }

    private void onHelpClick(MenuAdapter.MenuItem menuItem) {
        presenter.openHelp();
    }

    private void applyIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Each new intent overwrites both flags, and a missing extra resets its flag to false.
        fromHeaderMenu = intent.getBooleanExtra("FROM_HEADER_MENU", false);
        menuShortcut = intent.getBooleanExtra("MENU_SHORT_CUT", false);
    }

    private void checkCardPrompt() {
        if (SelfPayInitializer.isAgreed()) {
            promptCardRegistration();
        }
    }

    public boolean isMenuShortcut() {
        return menuShortcut;
    }

    private void showCardDialog() {
        CardRegistrationDialog dialog = new CardRegistrationDialog();
        dialog.show(getSupportFragmentManager());
    }
}
