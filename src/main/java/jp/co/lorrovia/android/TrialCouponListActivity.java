/*
 * Hosts three titled pages of trial coupons (available, reserved, used) in a pager and reacts to
 * EventBus events posted by list rows and buttons. Row taps and use actions open
 * TrialCouponDetailActivity with a coupon list and index, cancel and issue actions open
 * confirmation dialogs, and the help and later buttons open PickupActivity. Tabs after the first
 * need a logged-in account with a nonzero point-card count: onPageSelected checks this on
 * selection, and onResume turns off swiping and intercepts taps on those tab views when the check
 * fails. Events are received only between onStart and onStop.
 */
package jp.co.lorrovia.android;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import jp.co.lorrovia.a.d.b.Coupon;
import jp.co.lorrovia.a.d.b.SpecialCoupon;
import jp.co.lorrovia.android.b.TrialCouponListBinding;
import jp.co.lorrovia.android.f.AppPreferences;
import jp.co.lorrovia.c.a.IssueDialog;
import jp.co.lorrovia.c.a.LoginDialog;
import jp.co.lorrovia.c.a.UseConfirmDialog;
import jp.co.lorrovia.d.a.BadgeEvent;
import jp.co.lorrovia.d.a.CouponStateListItemEvent;
import jp.co.lorrovia.d.a.SpecialCouponListItemEvent;
import jp.co.lorrovia.d.a.TrialCouponFutureButtonEvent;
import jp.co.lorrovia.d.a.TrialCouponListItemEvent;
import jp.co.lorrovia.h.a.SpecialCouponDialog;
import jp.co.lorrovia.view.BadgeTabLayout;
import jp.co.lorrovia.view.SwipeControllableViewPager;
import jp.co.lorrovia.e.b.TrialCouponPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrialCouponListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Class name used as the tag for the login dialog, so showLoginDialog can check for an
     * existing one under it.
     */
    private static final String TAG = TrialCouponListActivity.class.getName();

    /**
     * Indices of the tab views that need login and a point card; tab 0 is left out. They must stay
     * below the tab count set by the titles array, because onResume looks up child views by these
     * indices and getChildAt gives null for a missing one.
     */
    private static final int[] TAB_POSITIONS = new int[]{1, 2};

    public BadgeTabLayout tabLayout;
    private SwipeControllableViewPager viewPager;
    public TrialCouponPagerAdapter pagerAdapter;

    public void showLoginDialog() {
        // A new LoginDialog is shown under TAG only when e().a(TAG) returns null, so repeated taps
        // do not add a second dialog.
        if (e().a(TAG) == null) {
            new LoginDialog().show(e(), TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TrialCouponListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_trial_coupon_list);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        // The title order fixes the tab order (available 0, reserved 1, used 2), and the analytics
        // labels in onPageSelected follow it.
        String[] titles = new String[]{
                getString(R.string.trial_coupon_list_tab_name_available),
                getString(R.string.trial_coupon_list_tab_name_reserved),
                getString(R.string.trial_coupon_list_tab_name_used)};

        pagerAdapter = new TrialCouponPagerAdapter(e(), titles, this);

        setupNavigation();

        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps both neighbours of any page alive, so all three
        // tabs stay created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.a(this);

        // Give the TabLayout the ViewPager
        // タブの作成
        tabLayout.setupWithViewPager(viewPager);

        // 上部のナビゲーションバー、左のボタン
        binding.header.buttonHeaderBack.setVisibility(View.VISIBLE);
        binding.header.buttonHeaderBack.setOnClickListener(this);

        // 上部のナビゲーションバー、中央のタイトル
        binding.header.headerTitle.setText(getString(R.string.trial_coupon_list_title));
        binding.header.headerTitle.setVisibility(View.VISIBLE);

        // 上部のナビゲーションバー、右のボタン
        binding.header.buttonHeaderMenu.setImageResource(R.drawable.ticket_about_btn_02);
        binding.header.buttonHeaderMenu.setVisibility(View.VISIBLE);
        binding.header.buttonHeaderMenu.setOnClickListener(this);

        // One screen view is sent per onCreate, plus a current-tab event, since tab 0 is the page
        // shown first.
        Tracker t = ((LawsonApplication) this.getApplication()).getTracker();
        t.setScreenName("otameshi_coupon");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        sendEvent("otameshi_coupon", "tap_button", "current");

        // The guide appears only while the preference has not recorded it as shown; the flag is
        // read on each creation.
        if (!AppPreferences.getInstance().isTrialCouponGuideShown()) {
            showTrialCouponGuide();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean result = super.onNavigationItemSelected(item);
        if (R.id.button_selfpay == item.getItemId()) {
            return result;
        }
        return false;
    }

    /**
     * 选择Tab时设置analytics的参数
     */
    @Override
    public void onPageSelected(int position) {
        // For any tab but 0, a missing login shows the login dialog and a zero point-card count
        // shows the promotion; either return skips the analytics event. This check does not move
        // the pager back.
        if (position != 0) {
            if (!account.isLoggedIn()) {
                showLoginDialog();
                return;
            }
            if (account.getPointCardCount() == 0) {
                showPointCardPromotion();
                return;
            }
        }
        switch (position) {
            case 0:
                sendEvent("otameshi_coupon", "tap_button", "current");
                break;

            case 1:
                sendEvent("otameshi_coupon", "tap_button", "using");
                break;

            case 2:
                sendEvent("otameshi_coupon", "tap_button", "used");
                break;
        }
    }

    @Override
    protected boolean handleCustomAction(int action) {
        // Self-pay goes to the base class; any other action is returned to the caller as VIEW_ID
        // and the screen finishes.
        if (R.id.button_selfpay == action) {
            return super.handleCustomAction(action);
        } else {
            Intent intent = new Intent();
            intent.putExtra("VIEW_ID", action);
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // Unregistering before finishing stops events from reaching a finishing screen; the zero
        // transitions remove the exit animation.
        EventBus.getDefault().unregister(this);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeEvent(BadgeEvent event){
        // Position and count come straight from the event; BadgeTabLayout decides how to draw
        // them.
        tabLayout.setBadge(event.getPosition(), event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClickCouponStateListItem(CouponStateListItemEvent event){
        // The first element is cast to SpecialCoupon whatever the index is, and only the cancel
        // and issue dialogs use it. An empty list throws IndexOutOfBoundsException, and another
        // type throws ClassCastException.
        SpecialCoupon coupon = (SpecialCoupon) event.getCouponList().get(0);
        Bundle options = new Bundle();
        Intent intent = null;
        // Row tap and use both open the detail screen in the same way; cancel and issue return
        // after their dialog and never reach the intent code below.
        switch (event.getAction()) {
            case ACTION_ROW_TAP:
                intent = new Intent(TrialCouponListActivity.this, TrialCouponDetailActivity.class);
                break;
            case ACTION_USE:
                intent = new Intent(TrialCouponListActivity.this, TrialCouponDetailActivity.class);
                break;
            case ACTION_CANCEL:
                sendEvent("otameshi_coupon", "tap_button", "cancel");
                // The dialog is shown only when e().a(UseConfirmDialog.TAG) returns null, and
                // CALL_FROM_LIST_FLG marks it as opened from the list.
                if (e().a(UseConfirmDialog.TAG) == null) {
                    UseConfirmDialog dialog = new UseConfirmDialog();
                    options.putSerializable("DTO", coupon);
                    options.putBoolean("CALL_FROM_LIST_FLG", true);
                    dialog.setArguments(options);
                    dialog.showDialog(e());
                }
                return;
            case ACTION_ISSUE:
                sendEvent("otameshi_coupon", "tap_button", "hakken");
                // The same rule holds for IssueDialog: it is shown only when e().a with its TAG
                // returns null.
                if (e().a(IssueDialog.TAG) == null) {
                    IssueDialog dialog2 = new IssueDialog();
                    options.putSerializable("DTO", coupon);
                    options.putBoolean("CALL_FROM_LIST_FLG", true);
                    dialog2.setArguments(options);
                    dialog2.showDialog(e());
                }
                return;
        }
        // An action not handled above leaves intent null, so nothing happens.
        if(intent == null){
            return;
        }
        // The detail screen reads these two extras in its onCreate; request code 1000 is used for
        // every detail launch from this screen.
        intent.putExtra("DTO_LIST", event.getCouponList());
        intent.putExtra("DTO_LIST_SELECTED_CURRENT_INDEX", event.getIndex());
        startActivityForResult(intent, 1000);
        overridePendingTransition(0,0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClickSpecialCouponListItem(SpecialCouponListItemEvent event){
        Coupon coupon = event.getCoupon();
        SpecialCouponDialog dialog = new SpecialCouponDialog(TrialCouponListActivity.this, coupon, true);
        // Used coupons show nothing: the dialog is built first but shown only for unused coupons.
        if(coupon.isUsed()){
            return;
        }
        dialog.showDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClickTrialCouponFutureButton(TrialCouponFutureButtonEvent event){
        if (isNetworkAvailable()) {
            sendEvent("otameshi_coupon", "tap_button", "later");
            Intent intent = new Intent(this, PickupActivity.class);
            // The later button logs the tap only when the network is up, then opens the page
            // without the TITLE extra that the help page sets.
            intent.putExtra("URL", "https://www.store.example/ponta/tsukau/otameshi/");
            startActivityForResult(intent, 1003);
            overridePendingTransition(0,0);
        } else {
            showNetworkError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClickTrialCouponListItem(TrialCouponListItemEvent event){
        // Unavailable coupons are ignored; any other coupon goes to the detail screen as a
        // one-element list at index 0, so it is rendered through the same list-and-index path.
        if (event.getCoupon().isUnavailable()) {
            return;
        }
        Intent intent = new Intent(TrialCouponListActivity.this, TrialCouponDetailActivity.class);
        ArrayList dtoList = new ArrayList<>();
        dtoList.add(event.getCoupon());
        intent.putExtra("DTO_LIST", dtoList);
        intent.putExtra("DTO_LIST_SELECTED_CURRENT_INDEX", 0);
        startActivityForResult(intent, 1000);
        overridePendingTransition(0,0);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_header_back:
                finish();
                break;
            case R.id.button_header_menu:
                if (isNetworkAvailable()) {
                    // ヘルプ画面
                    Intent intent = new Intent(this, PickupActivity.class);
                    intent.putExtra("TITLE", getString(R.string.title_help));
                    intent.putExtra("URL", "https://www.store.example/app/info/otameshi.html");
                    startActivityForResult(intent, 1003);
                    overridePendingTransition(0,0);
                } else {
                    showNetworkError();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Child 0 of the tab layout is cast to the strip whose children TAB_POSITIONS index into.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        // This runs on every resume, so the listeners and the swipe setting follow the current
        // account state each time the screen comes back.
        if (account.isLoggedIn() && account.getPointCardCount() != 0) {
            viewPager.setSwipeEnable(true);
            for (int position : TAB_POSITIONS) {
                tabStrip.getChildAt(position).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false lets the tab handle the touch normally, and it replaces
                        // any blocking listener set on an earlier resume.
                        return false;
                    }
                });
            }
        } else {
            viewPager.setSwipeEnable(false);
            // ログインしていない、またはポイントカード未登録の場合、タブのタップで案内を表示する
            for (int position : TAB_POSITIONS) {
                tabStrip.getChildAt(position).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Only ACTION_UP shows a prompt, and returning true consumes it so the tab
                        // does not switch; other actions return false.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (!account.isLoggedIn()) {
                                showLoginDialog();
                                return true;
                            } else {
                                showPointCardPromotion();
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // As on the detail screen, registration spans onStart to onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /*--------------------------------------------------------------------------------
     *
     * LISTENER - ViewPager.OnPageChangeListener
     *
     *--------------------------------------------------------------------------------*/
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Both scroll callbacks are required by OnPageChangeListener; only onPageSelected acts on page
     * changes.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
