/*
 * Shows the detail of one entry from a serializable coupon list passed in the launching intent as
 * DTO_LIST with a selected index, picking a fragment and header title from the entry's runtime
 * type and flags. showCouponPage is the single rendering path: onCreate calls it with the intent
 * extras, and EventBus results SUCCESS or CHANGE_ITEM call it again with a new list and index, so
 * currentCoupon always holds the entry shown last. onClick and the header buttons depend on
 * currentCoupon, so a flyer coupon turns the right header button into a close button. The exit
 * paths either finish directly or hand a view ID back to the caller through returnWithViewId.
 */
package jp.co.lorrovia.android;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import jp.co.lorrovia.a.d.b.Coupon;
import jp.co.lorrovia.a.d.b.FlyerCoupon;
import jp.co.lorrovia.a.d.b.ProductCoupon;
import jp.co.lorrovia.a.d.b.SpecialCoupon;
import jp.co.lorrovia.a.d.b.TicketCoupon;
import jp.co.lorrovia.android.b.TrialCouponDetailBinding;
import jp.co.lorrovia.d.a.CouponResultEvent;
import jp.co.lorrovia.e.a.BaseFragment;
import jp.co.lorrovia.e.b.a.CouponDetailFragment;
import jp.co.lorrovia.e.b.a.ListCouponFragment;
import jp.co.lorrovia.e.b.a.ProductCouponFragment;
import jp.co.lorrovia.e.b.a.ProductListFragment;
import jp.co.lorrovia.e.b.a.SpecialCouponFragment;
import jp.co.lorrovia.e.b.a.TicketCouponFragment;
import jp.co.lorrovia.e.b.a.UsingCouponFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrialCouponDetailActivity extends BaseActivity {

    /**
     * Set in onCreate before any other method touches the header, so every header update must run
     * after onCreate.
     */
    private TrialCouponDetailBinding binding;
    
    /**
     * Entry rendered last by showCouponPage; it is typed as Object because the list mixes several
     * coupon classes, which are told apart with instanceof checks.
     */
    private Object currentCoupon;
    
    /** extras情報格納用 */
    private Bundle extras;
    
    /**
     * 選択されたビューIDを結果として返して終了する
     */
    private void returnWithViewId(int viewId){
        // The caller reads the clicked view from VIEW_ID when it started this screen with
        // startActivityForResult, as the list screen does; finish() here also unregisters from
        // EventBus.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("VIEW_ID", viewId);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * ヘッダーボタン表示部分
     */
    private void updateHeaderButtons(Object currentCoupon) {
        // The title is cleared first so that a type whose branch sets no title, such as a
        // ProductCoupon that is not a FlyerCoupon, does not keep the previous entry's title.
        binding.header.headerTitle.setText("");
        // Flyer coupons hide the back button and show the close image on the menu button; onClick
        // then treats that button as close.
        if(currentCoupon instanceof FlyerCoupon){
            binding.header.buttonHeaderBack.setVisibility(View.INVISIBLE);
            binding.header.buttonHeaderMenu.setVisibility(View.VISIBLE);
            binding.header.buttonHeaderMenu.setImageResource(R.drawable.selfpay_close_white);
        }else{
            binding.header.buttonHeaderBack.setVisibility(View.VISIBLE);
            binding.header.buttonHeaderMenu.setVisibility(View.VISIBLE);
            binding.header.buttonHeaderMenu.setImageResource(R.drawable.ticket_about_btn_02);
        }
    }
    
    /**
     * 現在のオブジェクトをレンダー
     */
    private void showCouponPage(ArrayList couponList, int index){
        // Navigation is turned off before the content changes, and refreshNavigation is called
        // once the new fragment is in place.
        setNavigationEnabled(false);
        // index must lie within couponList: an out-of-range value throws
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        currentCoupon = couponList.get(index);
        
        // ヘッダーボタンの表示
        updateHeaderButtons(currentCoupon);
        
        // The instanceof chain is tested in order and only the first matching branch runs, so an
        // object matching several types is rendered by the earliest branch.
        if(currentCoupon instanceof Coupon){
            Coupon coupon = (Coupon)currentCoupon;
            // special coupon detail
            SpecialCouponFragment fragment = new SpecialCouponFragment();
            Bundle options = new Bundle();
            options.putSerializable("DTO", coupon);
            fragment.setArguments(options);
            binding.header.headerTitle.setText(getString(R.string.special_coupon_title));
            e().a().b(R.id.container, fragment).c();
        }else if(currentCoupon instanceof TicketCoupon){
            TicketCoupon coupon = (TicketCoupon)currentCoupon;
            Bundle options = new Bundle();
            options.putSerializable("DTO", coupon);
            BaseFragment fragment;
            // isTicket chooses between the ticket view and the generic coupon detail; both receive
            // the same single DTO.
            if(coupon.isTicket()) {
                fragment = new TicketCouponFragment();
                fragment.setArguments(options);
            } else {
                fragment = new CouponDetailFragment();
                fragment.setArguments(options);
            }

            e().a().b(R.id.container, fragment).c();
            binding.header.headerTitle.setText(getString(R.string.coupon_title));
        }else if(currentCoupon instanceof SpecialCoupon){
            SpecialCoupon coupon = (SpecialCoupon)currentCoupon;
            if(coupon.isSpecial()){
                binding.header.headerTitle.setText(getString(R.string.special_coupon_title));
            }else{
                binding.header.headerTitle.setText(getString(R.string.coupon_title));
            }
            
            // クーポン詳細
            BaseFragment fragment;
            // The list and using views get the whole list plus the index instead of one DTO; when
            // both flags are true, isListType wins because of the else-if.
            if(coupon.isListType()) {
                fragment = new ListCouponFragment();
                Bundle options = new Bundle();
                options.putSerializable("DTO_LIST", couponList);
                options.putInt("DTO_LIST_SELECTED_CURRENT_INDEX", index);
                fragment.setArguments(options);
                e().a().b(R.id.container, fragment).c();
            } else if(coupon.isUsing()) {
                fragment = new UsingCouponFragment();
                Bundle options = new Bundle();
                options.putSerializable("DTO_LIST", couponList);
                options.putInt("DTO_LIST_SELECTED_CURRENT_INDEX", index);
                fragment.setArguments(options);
                e().a().b(R.id.container, fragment).c();
            }
            
        }else if(currentCoupon instanceof ProductCoupon){
            // Only a FlyerCoupon gets a title here; other product coupons keep the empty title set
            // by updateHeaderButtons.
            if(currentCoupon instanceof FlyerCoupon){
                binding.header.headerTitle.setText(getString(R.string.flyer_coupon_title));
            }
            ProductCoupon coupon = (ProductCoupon)currentCoupon;
            // A single-product coupon is passed alone as DTO, while a multi-product coupon gets
            // the list and index like the list views above.
            if(!coupon.hasMultipleProducts()){
                // 商品交換クーポン
                ProductCouponFragment fragment = new ProductCouponFragment();
                Bundle options = new Bundle();
                options.putSerializable("DTO", coupon);
                fragment.setArguments(options);
                e().a().b(R.id.container, fragment).c();
            }else{
                ProductListFragment fragment = new ProductListFragment();
                Bundle options = new Bundle();
                options.putSerializable("DTO_LIST", couponList);
                options.putInt("DTO_LIST_SELECTED_CURRENT_INDEX", index);
                fragment.setArguments(options);
                e().a().b(R.id.container, fragment).c();
            }
        }
        refreshNavigation();
    }
    
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The base handling always runs, but only the self-pay item reports its result; every
        // other item returns false, so Android does not show it as selected.
        boolean result = super.onNavigationItemSelected(item);
        if(R.id.button_selfpay == item.getItemId()){
            return result;
        }
        return false;
    }
    
    @Override
    protected boolean handleCustomAction(int viewId) {
        // Self-pay goes to the base class; any other action ends this screen and returns its ID to
        // the caller, and true marks it as handled.
        if(R.id.button_selfpay == viewId){
            return super.handleCustomAction(viewId);
        }else{
            returnWithViewId(viewId);
        }
        return true;
    }
    
    @Override
    public void finish(){
        // 登録のみ解除
        EventBus.getDefault().unregister(this);
        super.finish();
        // Zero animations drop the exit transition, matching the zero transitions used when these
        // screens are started.
        overridePendingTransition(0,0);
    }
    
    @Override
    public void onBackPressed() {
        // Back runs the same finish path, so the EventBus unregister and the no-animation exit
        // also apply here.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.button_header_back:
            finish();
            break;
        case R.id.button_header_menu:
            // With a flyer coupon the menu button shows the close image, so it closes the screen;
            // otherwise it opens help only when the network is up, using the same request code
            // 1003 as the list screen's help page.
            if(currentCoupon instanceof FlyerCoupon){
                finish();
            }else if (isNetworkAvailable()) {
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
        case R.id.button_login:
            // The login button returns its own ID so that the caller handles login.
            returnWithViewId(v.getId());
            break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The binding has to exist before setupNavigation and the header setup below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trial_coupon_detail);
        
        setupNavigation();
        
        // The launcher must supply DTO_LIST and DTO_LIST_SELECTED_CURRENT_INDEX; a missing index
        // reads as 0 from getInt.
        this.extras = this.getIntent().getExtras();
        
        // 上部のナビゲーションバー、左のボタン
        binding.header.buttonHeaderBack.setVisibility(View.VISIBLE);
        binding.header.buttonHeaderBack.setOnClickListener(this);
        
        // 上部のナビゲーションバー、右のボタン
        binding.header.buttonHeaderMenu.setImageResource(R.drawable.ticket_about_btn_02);
        binding.header.buttonHeaderMenu.setVisibility(View.VISIBLE);
        binding.header.buttonHeaderMenu.setOnClickListener(this);
        
        binding.header.headerTitle.setVisibility(View.VISIBLE);
        
        // デフォルト表示を組み立てる
        showCouponPage((ArrayList)extras.getSerializable("DTO_LIST"), extras.getInt("DTO_LIST_SELECTED_CURRENT_INDEX"));
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResultTrialCoupon(CouponResultEvent event){
        // SUCCESS and CHANGE_ITEM both re-render with the event's list and index, so the shown
        // entry changes without restarting the activity. NEED_PROMOTION returns
        // show_promotion_point_card to the caller, RESERVE_CANCEL closes the screen, and other
        // results are ignored.
        switch (event.getResult()) {
        case SUCCESS:
            showCouponPage(event.getCouponList(), event.getIndex());
            break;
        case CHANGE_ITEM:
            showCouponPage(event.getCouponList(), event.getIndex());
            break;
        case NEED_LOGIN:
            startLogin();
            break;
        case NEED_PROMOTION:
            returnWithViewId(R.id.show_promotion_point_card);
            break;
        case RESERVE_CANCEL:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events arrive on the main
        // thread only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
