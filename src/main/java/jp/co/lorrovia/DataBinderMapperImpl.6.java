package jp.co.lorrovia;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;
import jp.co.lorrovia.databinding.RootLayoutBinding2;
import jp.co.lorrovia.databinding.CloseButtonBinding;
import jp.co.lorrovia.databinding.MainBinding;
import jp.co.lorrovia.databinding.ToolbarNavHostBinding2;
import jp.co.lorrovia.databinding.MainActivityBinding;
import jp.co.lorrovia.databinding.NavHostCloseBindingImpl;
import jp.co.lorrovia.databinding.SelectStoreAreaBinding;
import jp.co.lorrovia.databinding.ToolbarNavHostBinding4;
import jp.co.lorrovia.databinding.ActivityMainBinding;
import jp.co.lorrovia.databinding.ToolbarBinding2;
import jp.co.lorrovia.databinding.HeaderToolbarBindingImpl;
import jp.co.lorrovia.databinding.ToolbarBinding4;
import jp.co.lorrovia.databinding.NavHostBinding;
import jp.co.lorrovia.databinding.MainNavigationBinding;
import jp.co.lorrovia.databinding.ToolbarNavHostBinding;
import jp.co.lorrovia.databinding.ToolbarNavHostBindingImpl;
import jp.co.lorrovia.databinding.ToolbarLayoutBinding5;
import jp.co.lorrovia.databinding.ToolbarNavHostBinding3;
import jp.co.lorrovia.databinding.ToolbarBinding;
import jp.co.lorrovia.databinding.FragmentContainerBinding;
import jp.co.lorrovia.databinding.ToolbarActivityBinding;
import jp.co.lorrovia.databinding.NavHostCloseBinding;
import jp.co.lorrovia.databinding.FragmentContainerViewBinding;
import jp.co.lorrovia.databinding.ToolbarBinding3;
import jp.co.lorrovia.databinding.ToolbarNavHostBinding5;
import jp.co.lorrovia.databinding.ToolbarBindingImpl;
import jp.co.lorrovia.databinding.ToolbarSnackbarBinding;
import jp.co.lorrovia.databinding.ToolbarLayoutBinding2;
import jp.co.lorrovia.databinding.ToolbarOnlyBindingImpl;
import jp.co.lorrovia.databinding.ModalCloseBinding;
import jp.co.lorrovia.databinding.ConstraintRootBinding;
import jp.co.lorrovia.databinding.ToolbarAltBinding;
import jp.co.lorrovia.databinding.KeywordSearchBinding2;
import jp.co.lorrovia.databinding.ToolbarFragmentBinding;
import jp.co.lorrovia.databinding.TransitionActivityBinding2;
import jp.co.lorrovia.databinding.CloseButtonBinding2;
import jp.co.lorrovia.databinding.ToolbarAltBinding2;
import jp.co.lorrovia.databinding.ConstraintLayoutOnlyBinding;
import jp.co.lorrovia.databinding.ConstraintLayoutBindingImpl;
import jp.co.lorrovia.databinding.BasketItemBinding2;
import jp.co.lorrovia.databinding.FilterButtonBinding;
import jp.co.lorrovia.databinding.ProductDetailBinding2;
import jp.co.lorrovia.databinding.MaintenanceInfoBinding2;
import jp.co.lorrovia.databinding.WebViewCheckBoxBinding;
import jp.co.lorrovia.databinding.HeaderCaptionBinding;
import jp.co.lorrovia.databinding.SearchingStoreAlertBinding;
import jp.co.lorrovia.databinding.WebViewCheckBoxBinding2;
import jp.co.lorrovia.databinding.ScrollIconBinding;
import jp.co.lorrovia.databinding.NoticeScrollBinding2;
import jp.co.lorrovia.databinding.TrialCouponDetailBinding4;
import jp.co.lorrovia.databinding.TrialCouponDetailBinding6;
import jp.co.lorrovia.databinding.PointCardBindingImpl;
import jp.co.lorrovia.databinding.NoticeScrollBinding;
import jp.co.lorrovia.databinding.DeleteImageScrollBinding;
import jp.co.lorrovia.databinding.PointCardRegistrationBinding;
import jp.co.lorrovia.databinding.PointCardSelectBinding;
import jp.co.lorrovia.databinding.PointSpecialCouponDetailBinding2;
import jp.co.lorrovia.databinding.RedeemCouponAlertBinding;
import jp.co.lorrovia.databinding.TextAlertCaptionBinding;
import jp.co.lorrovia.databinding.NumberPickerBinding2;
import jp.co.lorrovia.databinding.CrewBarcodeScanBinding2;
import jp.co.lorrovia.databinding.CouponDetailBinding2;
import jp.co.lorrovia.databinding.CouponBinding3;
import jp.co.lorrovia.databinding.BatchDisplayBarcodeBinding;
import jp.co.lorrovia.databinding.BonusPointDetailBindingImpl;
import jp.co.lorrovia.databinding.TitleDescriptionListBinding;
import jp.co.lorrovia.databinding.CartOutOfStockBinding;
import jp.co.lorrovia.databinding.RecyclerViewBinding2;
import jp.co.lorrovia.databinding.PaymentMethodSelectBinding;
import jp.co.lorrovia.databinding.ShopInfoBinding;
import jp.co.lorrovia.databinding.CampaignViewBinding;
import jp.co.lorrovia.databinding.ThanksOrderBinding;
import jp.co.lorrovia.databinding.RecyclerViewBinding5;
import jp.co.lorrovia.databinding.RecyclerViewBinding7;
import jp.co.lorrovia.databinding.PaymentStandbyBinding;
import jp.co.lorrovia.databinding.VelraLixProductDetailBinding2;
import jp.co.lorrovia.databinding.ProductDetailImageBinding;
import jp.co.lorrovia.databinding.FragmentVelraLixProductsBinding;
import jp.co.lorrovia.databinding.VelraLixReservationCompleteBinding;
import jp.co.lorrovia.databinding.ReservationDetailBinding2;
import jp.co.lorrovia.databinding.ReservationListBinding2;
import jp.co.lorrovia.databinding.RecyclerListBinding3;
import jp.co.lorrovia.databinding.TermsOfServiceBinding;
import jp.co.lorrovia.databinding.WebAgreementBinding2;
import jp.co.lorrovia.databinding.RecyclerListBinding6;
import jp.co.lorrovia.databinding.CouponBinding;
import jp.co.lorrovia.databinding.DetailedStoreSearchBinding2;
import jp.co.lorrovia.databinding.EasyPaySettingBinding2;
import jp.co.lorrovia.databinding.BelraRixBinding2;
import jp.co.lorrovia.databinding.BelraRixLoadingBinding;
import jp.co.lorrovia.databinding.AgreementWebViewBinding;
import jp.co.lorrovia.databinding.TutorialHeadlineBinding;
import jp.co.lorrovia.databinding.LottieTutorialBinding;
import jp.co.lorrovia.databinding.LottieTutorialBinding2;
import jp.co.lorrovia.databinding.TutorialLottieBinding;
import jp.co.lorrovia.databinding.FirstTimeTutorialBinding2;
import jp.co.lorrovia.databinding.HomeFragmentBinding;
import jp.co.lorrovia.databinding.LotteryPointBinding;
import jp.co.lorrovia.databinding.TorsaVikBinding;
import jp.co.lorrovia.databinding.LotteryAnimationBinding;

/**
 * Maps a layout resource id to the binding class for that layout, and a view tag back to a layout
 * id. Lookups go through layoutIds, which turns the sparse resource id into a dense index starting
 * at 1. That index selects a case below, so the index given to each layout and the case that
 * handles it must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id, valued by the dense index used in the switches below.
     * SparseIntArray.get returns 0 for a missing key, so index 0 can never be assigned and every
     * index starts at 1. The 327 is only the initial capacity; the array grows if more entries are
     * put.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(327);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // Resource ids are large and sparse, so dividing them into buckets of 50 would not work;
        // the dense index from this lookup is what the bucket arithmetic expects.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the layout is not mapped. Going straight to return null keeps unknown layouts
        // from reaching the tag check and throwing.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed to every branch, including the helper methods, so
            // they all check the same value.
            final Object tag = root.getTag();
            // An untagged root cannot be matched to any layout variant, so this fails before any
            // dispatch. Only mapped layouts get here; an untagged root for an unmapped id still
            // returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // find which method will have it. -1 is necessary because first id starts with 1;
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Buckets 0 and 1 are switched inline here, and buckets 2 to 6 (indices 101 to 350) go
            // to helper methods. An index above 350 gives a bucket with no case and ends in return
            // null. Capping each switch at 50 cases keeps any one method from growing without
            // bound, since the JVM limits a method's bytecode to 64 KB.
            switch(methodIndex) {
                case 0: {
                    // Within a bucket, every case either returns a new binding or throws. The case
                    // set must cover each index the bucket can receive; a missing case falls to
                    // the break and returns null.
                    switch(localizedLayoutId) {
                      // Index 1 is the first one assigned, because 0 is reserved for "not mapped".
                      case 1: {
                        // Calling equals on the literal rather than on tag means a tag of any
                        // non-String type fails to match and reaches the throw, never a
                        // ClassCastException. The literal is the layout file name plus a suffix,
                        // and the tag must match it character for character, suffix included.
                        if ("layout/activity_age_verify_0".equals(tag)) {
                          // Binding class names do not follow layout names, for example
                          // activity_age_verify pairs with RootLayoutBinding2. The pairing of
                          // index, tag and class in each case is the only link between them, so
                          // moving a constructor to another case binds the wrong class to a
                          // layout.
                          return new RootLayoutBinding2(bindingComponent, root);
                        }
                        // The message names the layout this index stands for and includes the tag
                        // actually found, so the exception shows both sides of the mismatch.
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_age_verify is invalid. Received: ", tag));
                      }
                      case 2: {
                        if ("layout/activity_app_coupon_detail_0".equals(tag)) {
                          return new CloseButtonBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_app_coupon_detail is invalid. Received: ", tag));
                      }
                      case 3: {
                        if ("layout/activity_bonus_point_detail_0".equals(tag)) {
                          return new MainBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_bonus_point_detail is invalid. Received: ", tag));
                      }
                      case 4: {
                        if ("layout/activity_click_and_collect_0".equals(tag)) {
                          return new ToolbarNavHostBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_click_and_collect is invalid. Received: ", tag));
                      }
                      case 5: {
                        if ("layout/activity_click_and_collect_payment_standby_0".equals(tag)) {
                          return new MainActivityBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_click_and_collect_payment_standby is invalid. Received: ", tag));
                      }
                      case 6: {
                        if ("layout/activity_click_and_collect_product_detail_image_0".equals(tag)) {
                          return new NavHostCloseBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_click_and_collect_product_detail_image is invalid. Received: ", tag));
                      }
                      case 7: {
                        if ("layout/activity_detailed_store_search_0".equals(tag)) {
                          return new SelectStoreAreaBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_detailed_store_search is invalid. Received: ", tag));
                      }
                      case 8: {
                        if ("layout/activity_easypay_setting_0".equals(tag)) {
                          return new ToolbarNavHostBinding4(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_easypay_setting is invalid. Received: ", tag));
                      }
                      case 9: {
                        if ("layout/activity_event_coupon_0".equals(tag)) {
                          return new ActivityMainBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_event_coupon is invalid. Received: ", tag));
                      }
                      case 10: {
                        if ("layout/activity_first_time_0".equals(tag)) {
                          return new ToolbarBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_first_time is invalid. Received: ", tag));
                      }
                      case 11: {
                        if ("layout/activity_instant_win_0".equals(tag)) {
                          return new HeaderToolbarBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_instant_win is invalid. Received: ", tag));
                      }
                      case 12: {
                        if ("layout/activity_login_0".equals(tag)) {
                          return new ToolbarBinding4(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_login is invalid. Received: ", tag));
                      }
                      case 13: {
                        if ("layout/activity_lottery_campaign_0".equals(tag)) {
                          return new NavHostBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_lottery_campaign is invalid. Received: ", tag));
                      }
                      case 14: {
                        if ("layout/activity_main_0".equals(tag)) {
                          return new MainNavigationBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_main is invalid. Received: ", tag));
                      }
                      case 15: {
                        if ("layout/activity_member_card_setting_0".equals(tag)) {
                          return new ToolbarNavHostBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_member_card_setting is invalid. Received: ", tag));
                      }
                      case 16: {
                        if ("layout/activity_mileage_campaign_0".equals(tag)) {
                          return new ToolbarNavHostBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_mileage_campaign is invalid. Received: ", tag));
                      }
                      case 17: {
                        if ("layout/activity_my_box_0".equals(tag)) {
                          return new ToolbarLayoutBinding5(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_my_box is invalid. Received: ", tag));
                      }
                      case 18: {
                        if ("layout/activity_my_store_0".equals(tag)) {
                          return new ToolbarNavHostBinding3(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_my_store is invalid. Received: ", tag));
                      }
                      case 19: {
                        if ("layout/activity_my_store_setting_0".equals(tag)) {
                          return new ToolbarBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_my_store_setting is invalid. Received: ", tag));
                      }
                      case 20: {
                        if ("layout/activity_mybox_tutorial_0".equals(tag)) {
                          return new FragmentContainerBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_mybox_tutorial is invalid. Received: ", tag));
                      }
                      case 21: {
                        if ("layout/activity_notification_0".equals(tag)) {
                          return new ToolbarActivityBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_notification is invalid. Received: ", tag));
                      }
                      case 22: {
                        if ("layout/activity_point_special_coupon_detail_0".equals(tag)) {
                          return new NavHostCloseBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_point_special_coupon_detail is invalid. Received: ", tag));
                      }
                      case 23: {
                        if ("layout/activity_privacy_statement_0".equals(tag)) {
                          return new FragmentContainerViewBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_privacy_statement is invalid. Received: ", tag));
                      }
                      case 24: {
                        if ("layout/activity_receipt_stamp_0".equals(tag)) {
                          return new ToolbarBinding3(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_receipt_stamp is invalid. Received: ", tag));
                      }
                      case 25: {
                        if ("layout/activity_regular_campaign_0".equals(tag)) {
                          return new ToolbarNavHostBinding5(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_regular_campaign is invalid. Received: ", tag));
                      }
                      case 26: {
                        if ("layout/activity_self_pay_0".equals(tag)) {
                          return new ToolbarBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_self_pay is invalid. Received: ", tag));
                      }
                      case 27: {
                        if ("layout/activity_self_pay_shopping_0".equals(tag)) {
                          return new ToolbarSnackbarBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_self_pay_shopping is invalid. Received: ", tag));
                      }
                      case 28: {
                        if ("layout/activity_self_pay_tutorial_0".equals(tag)) {
                          return new ToolbarLayoutBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_self_pay_tutorial is invalid. Received: ", tag));
                      }
                      case 29: {
                        if ("layout/activity_settings_0".equals(tag)) {
                          return new ToolbarOnlyBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_settings is invalid. Received: ", tag));
                      }
                      case 30: {
                        if ("layout/activity_special_coupon_detail_0".equals(tag)) {
                          return new ModalCloseBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_special_coupon_detail is invalid. Received: ", tag));
                      }
                      case 31: {
                        if ("layout/activity_splash_0".equals(tag)) {
                          return new ConstraintRootBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_splash is invalid. Received: ", tag));
                      }
                      case 32: {
                        if ("layout/activity_stamp_rally_0".equals(tag)) {
                          return new ToolbarAltBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_stamp_rally is invalid. Received: ", tag));
                      }
                      case 33: {
                        if ("layout/activity_store_search_0".equals(tag)) {
                          return new KeywordSearchBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_store_search is invalid. Received: ", tag));
                      }
                      case 34: {
                        if ("layout/activity_terms_revision_0".equals(tag)) {
                          return new ToolbarFragmentBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_terms_revision is invalid. Received: ", tag));
                      }
                      case 35: {
                        if ("layout/activity_transiton_0".equals(tag)) {
                          return new TransitionActivityBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_transiton is invalid. Received: ", tag));
                      }
                      case 36: {
                        if ("layout/activity_trial_coupon_detail_0".equals(tag)) {
                          return new CloseButtonBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_trial_coupon_detail is invalid. Received: ", tag));
                      }
                      case 37: {
                        if ("layout/activity_unstaffed_0".equals(tag)) {
                          return new ToolbarAltBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_unstaffed is invalid. Received: ", tag));
                      }
                      case 38: {
                        if ("layout/activity_unstaffed_tutorial_0".equals(tag)) {
                          return new ConstraintLayoutOnlyBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_unstaffed_tutorial is invalid. Received: ", tag));
                      }
                      case 39: {
                        if ("layout/activity_webview_0".equals(tag)) {
                          return new ConstraintLayoutBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for activity_webview is invalid. Received: ", tag));
                      }
                      case 40: {
                        if ("layout/card_selfpay_basket_item_0".equals(tag)) {
                          return new BasketItemBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for card_selfpay_basket_item is invalid. Received: ", tag));
                      }
                      case 41: {
                        if ("layout/content_main_0".equals(tag)) {
                          return new FilterButtonBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for content_main is invalid. Received: ", tag));
                      }
                      case 42: {
                        if ("layout/dialog_age_verification_0".equals(tag)) {
                          return new ProductDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_age_verification is invalid. Received: ", tag));
                      }
                      case 43: {
                        if ("layout/dialog_app_coupon_maintenance_0".equals(tag)) {
                          return new MaintenanceInfoBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_app_coupon_maintenance is invalid. Received: ", tag));
                      }
                      case 44: {
                        if ("layout/dialog_attention_selfpay_alert_0".equals(tag)) {
                          return new WebViewCheckBoxBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_attention_selfpay_alert is invalid. Received: ", tag));
                      }
                      case 45: {
                        if ("layout/dialog_click_and_collect_cart_confirmation_pre_payment_notice_0".equals(tag)) {
                          return new HeaderCaptionBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_click_and_collect_cart_confirmation_pre_payment_notice is invalid. Received: ", tag));
                      }
                      case 46: {
                        if ("layout/dialog_click_and_collect_search_store_alert_0".equals(tag)) {
                          return new SearchingStoreAlertBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_click_and_collect_search_store_alert is invalid. Received: ", tag));
                      }
                      case 47: {
                        if ("layout/dialog_click_and_collect_tax_rate_alert_0".equals(tag)) {
                          return new WebViewCheckBoxBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_click_and_collect_tax_rate_alert is invalid. Received: ", tag));
                      }
                      case 48: {
                        if ("layout/dialog_coupon_issue_completion_0".equals(tag)) {
                          return new ScrollIconBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_coupon_issue_completion is invalid. Received: ", tag));
                      }
                      case 49: {
                        if ("layout/dialog_coupon_issue_confirmation_0".equals(tag)) {
                          return new NoticeScrollBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_coupon_issue_confirmation is invalid. Received: ", tag));
                      }
                      // Last index of bucket 0: (50 - 1) / 50 = 0.
                      case 50: {
                        if ("layout/dialog_coupon_reservation_completion_0".equals(tag)) {
                          return new TrialCouponDetailBinding4(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_coupon_reservation_completion is invalid. Received: ", tag));
                      }
                    }
                    // Every index from 1 to 50 has a case above that returns or throws, so this
                    // break is reached only if a case is removed. Control then falls through to
                    // return null.
                    break;
                }
                case 1: {
                    switch(localizedLayoutId) {
                      // First index of bucket 1: (51 - 1) / 50 = 1.
                      case 51: {
                        if ("layout/dialog_coupon_reservation_confirmation_0".equals(tag)) {
                          return new TrialCouponDetailBinding6(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_coupon_reservation_confirmation is invalid. Received: ", tag));
                      }
                      case 52: {
                        if ("layout/dialog_home_switch_pointcard_0".equals(tag)) {
                          return new PointCardBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_home_switch_pointcard is invalid. Received: ", tag));
                      }
                      case 53: {
                        if ("layout/dialog_my_box_coupons_issue_0".equals(tag)) {
                          return new NoticeScrollBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_my_box_coupons_issue is invalid. Received: ", tag));
                      }
                      case 54: {
                        if ("layout/dialog_my_box_deletion_notice_0".equals(tag)) {
                          return new DeleteImageScrollBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_my_box_deletion_notice is invalid. Received: ", tag));
                      }
                      case 55: {
                        if ("layout/dialog_point_card_registration_0".equals(tag)) {
                          return new PointCardRegistrationBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_point_card_registration is invalid. Received: ", tag));
                      }
                      case 56: {
                        if ("layout/dialog_point_card_select_0".equals(tag)) {
                          return new PointCardSelectBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_point_card_select is invalid. Received: ", tag));
                      }
                      case 57: {
                        if ("layout/dialog_point_special_coupon_issue_confirmation_0".equals(tag)) {
                          return new PointSpecialCouponDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_point_special_coupon_issue_confirmation is invalid. Received: ", tag));
                      }
                      case 58: {
                        if ("layout/dialog_reduced_tax_rate_alert_0".equals(tag)) {
                          return new RedeemCouponAlertBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_reduced_tax_rate_alert is invalid. Received: ", tag));
                      }
                      case 59: {
                        if ("layout/dialog_store_reservability_closed_alert_0".equals(tag)) {
                          return new TextAlertCaptionBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_store_reservability_closed_alert is invalid. Received: ", tag));
                      }
                      case 60: {
                        if ("layout/dialog_text_picker_0".equals(tag)) {
                          return new NumberPickerBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for dialog_text_picker is invalid. Received: ", tag));
                      }
                      case 61: {
                        if ("layout/fragment_age_verify_scan_barcode_0".equals(tag)) {
                          return new CrewBarcodeScanBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_age_verify_scan_barcode is invalid. Received: ", tag));
                      }
                      case 62: {
                        if ("layout/fragment_app_coupon_detail_0".equals(tag)) {
                          return new CouponDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_app_coupon_detail is invalid. Received: ", tag));
                      }
                      case 63: {
                        if ("layout/fragment_app_coupon_tab_0".equals(tag)) {
                          return new CouponBinding3(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_app_coupon_tab is invalid. Received: ", tag));
                      }
                      case 64: {
                        if ("layout/fragment_batch_display_barcode_0".equals(tag)) {
                          return new BatchDisplayBarcodeBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_batch_display_barcode is invalid. Received: ", tag));
                      }
                      case 65: {
                        if ("layout/fragment_bonus_point_detail_0".equals(tag)) {
                          return new BonusPointDetailBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_bonus_point_detail is invalid. Received: ", tag));
                      }
                      case 66: {
                        if ("layout/fragment_bottom_sheet_dialog_click_and_collect_alcohol_seller_admin_sign_0".equals(tag)) {
                          return new TitleDescriptionListBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_bottom_sheet_dialog_click_and_collect_alcohol_seller_admin_sign is invalid. Received: ", tag));
                      }
                      case 67: {
                        if ("layout/fragment_bottom_sheet_dialog_click_and_collect_cart_out_of_stock_0".equals(tag)) {
                          return new CartOutOfStockBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_bottom_sheet_dialog_click_and_collect_cart_out_of_stock is invalid. Received: ", tag));
                      }
                      case 68: {
                        if ("layout/fragment_bottom_sheet_dialog_payment_methods_0".equals(tag)) {
                          return new RecyclerViewBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_bottom_sheet_dialog_payment_methods is invalid. Received: ", tag));
                      }
                      case 69: {
                        if ("layout/fragment_bottom_sheet_dialog_self_pay_payment_0".equals(tag)) {
                          return new PaymentMethodSelectBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_bottom_sheet_dialog_self_pay_payment is invalid. Received: ", tag));
                      }
                      case 70: {
                        if ("layout/fragment_bottom_sheet_dialog_store_detail_0".equals(tag)) {
                          return new ShopInfoBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_bottom_sheet_dialog_store_detail is invalid. Received: ", tag));
                      }
                      case 71: {
                        if ("layout/fragment_campaign_0".equals(tag)) {
                          return new CampaignViewBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_campaign is invalid. Received: ", tag));
                      }
                      case 72: {
                        if ("layout/fragment_check_out_complete_0".equals(tag)) {
                          return new ThanksOrderBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_check_out_complete is invalid. Received: ", tag));
                      }
                      case 73: {
                        if ("layout/fragment_click_and_collect_cart_0".equals(tag)) {
                          return new RecyclerViewBinding5(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_cart is invalid. Received: ", tag));
                      }
                      case 74: {
                        if ("layout/fragment_click_and_collect_cart_confirmation_0".equals(tag)) {
                          return new RecyclerViewBinding7(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_cart_confirmation is invalid. Received: ", tag));
                      }
                      case 75: {
                        if ("layout/fragment_click_and_collect_payment_standby_0".equals(tag)) {
                          return new PaymentStandbyBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_payment_standby is invalid. Received: ", tag));
                      }
                      case 76: {
                        if ("layout/fragment_click_and_collect_product_detail_0".equals(tag)) {
                          return new VelraLixProductDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_product_detail is invalid. Received: ", tag));
                      }
                      case 77: {
                        if ("layout/fragment_click_and_collect_product_detail_image_0".equals(tag)) {
                          return new ProductDetailImageBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_product_detail_image is invalid. Received: ", tag));
                      }
                      case 78: {
                        if ("layout/fragment_click_and_collect_products_0".equals(tag)) {
                          return new FragmentVelraLixProductsBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_products is invalid. Received: ", tag));
                      }
                      case 79: {
                        if ("layout/fragment_click_and_collect_reservation_complete_0".equals(tag)) {
                          return new VelraLixReservationCompleteBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_reservation_complete is invalid. Received: ", tag));
                      }
                      case 80: {
                        if ("layout/fragment_click_and_collect_reservation_detail_0".equals(tag)) {
                          return new ReservationDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_reservation_detail is invalid. Received: ", tag));
                      }
                      case 81: {
                        if ("layout/fragment_click_and_collect_reservation_list_0".equals(tag)) {
                          return new ReservationListBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_reservation_list is invalid. Received: ", tag));
                      }
                      case 82: {
                        if ("layout/fragment_click_and_collect_stock_0".equals(tag)) {
                          return new RecyclerListBinding3(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_stock is invalid. Received: ", tag));
                      }
                      case 83: {
                        if ("layout/fragment_click_and_collect_terms_of_service_0".equals(tag)) {
                          return new TermsOfServiceBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_terms_of_service is invalid. Received: ", tag));
                      }
                      case 84: {
                        if ("layout/fragment_click_and_collect_terms_revision_0".equals(tag)) {
                          return new WebAgreementBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_terms_revision is invalid. Received: ", tag));
                      }
                      case 85: {
                        if ("layout/fragment_click_and_collect_top_0".equals(tag)) {
                          return new RecyclerListBinding6(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_click_and_collect_top is invalid. Received: ", tag));
                      }
                      case 86: {
                        if ("layout/fragment_coupon_0".equals(tag)) {
                          return new CouponBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_coupon is invalid. Received: ", tag));
                      }
                      case 87: {
                        if ("layout/fragment_detailed_store_search_0".equals(tag)) {
                          return new DetailedStoreSearchBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_detailed_store_search is invalid. Received: ", tag));
                      }
                      case 88: {
                        if ("layout/fragment_easypay_setting_0".equals(tag)) {
                          return new EasyPaySettingBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_easypay_setting is invalid. Received: ", tag));
                      }
                      case 89: {
                        if ("layout/fragment_event_coupon_0".equals(tag)) {
                          return new BelraRixBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_event_coupon is invalid. Received: ", tag));
                      }
                      case 90: {
                        if ("layout/fragment_event_coupon_loading_0".equals(tag)) {
                          return new BelraRixLoadingBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_event_coupon_loading is invalid. Received: ", tag));
                      }
                      case 91: {
                        if ("layout/fragment_first_time_app_rule_0".equals(tag)) {
                          return new AgreementWebViewBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_first_time_app_rule is invalid. Received: ", tag));
                      }
                      case 92: {
                        if ("layout/fragment_first_time_tutorial1_0".equals(tag)) {
                          return new TutorialHeadlineBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_first_time_tutorial1 is invalid. Received: ", tag));
                      }
                      case 93: {
                        if ("layout/fragment_first_time_tutorial2_0".equals(tag)) {
                          return new LottieTutorialBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_first_time_tutorial2 is invalid. Received: ", tag));
                      }
                      case 94: {
                        if ("layout/fragment_first_time_tutorial3_0".equals(tag)) {
                          return new LottieTutorialBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_first_time_tutorial3 is invalid. Received: ", tag));
                      }
                      case 95: {
                        if ("layout/fragment_first_time_tutorial4_0".equals(tag)) {
                          return new TutorialLottieBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_first_time_tutorial4 is invalid. Received: ", tag));
                      }
                      case 96: {
                        if ("layout/fragment_first_time_tutorial_base_0".equals(tag)) {
                          return new FirstTimeTutorialBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_first_time_tutorial_base is invalid. Received: ", tag));
                      }
                      case 97: {
                        if ("layout/fragment_home_0".equals(tag)) {
                          return new HomeFragmentBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_home is invalid. Received: ", tag));
                      }
                      case 98: {
                        if ("layout/fragment_instant_win_double_chance_result_0".equals(tag)) {
                          return new LotteryPointBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_instant_win_double_chance_result is invalid. Received: ", tag));
                      }
                      case 99: {
                        if ("layout/fragment_instant_win_history_0".equals(tag)) {
                          return new TorsaVikBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_instant_win_history is invalid. Received: ", tag));
                      }
                      // Last index of bucket 1: (100 - 1) / 50 = 1. Index 101 goes to
                      // getDataBinder2 instead.
                      case 100: {
                        if ("layout/fragment_instant_win_lottery_0".equals(tag)) {
                          return new LotteryAnimationBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for fragment_instant_win_lottery is invalid. Received: ", tag));
                      }
                    }
                    // As in bucket 0, indices 51 to 100 all have cases, so this break leads to
                    // return null only if a case is removed.
                    break;
                }
                case 2: {
                    // Indices 101 to 150. The helper receives the dense index rather than the
                    // resource id, together with the tag already checked for null.
                    return getDataBinder2(bindingComponent, root, localizedLayoutId, tag);
                }
                case 3: {
                    // Indices 151 to 200.
                    return getDataBinder3(bindingComponent, root, localizedLayoutId, tag);
                }
                case 4: {
                    // Indices 201 to 250.
                    return getDataBinder4(bindingComponent, root, localizedLayoutId, tag);
                }
                case 5: {
                    // Indices 251 to 300.
                    return getDataBinder5(bindingComponent, root, localizedLayoutId, tag);
                }
                case 6: {
                    // Indices 301 to 350, the last bucket dispatched; higher indices skip every
                    // case.
                    return getDataBinder6(bindingComponent, root, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unmapped layout ids, for an index past bucket 6, and for a bucket switch
        // that falls through to its break.
        return null;
    }

    /**
     * Multi-root variant. For a mapped layout, only the first view's tag is checked, and it must
     * be non-null. Every path either returns null or throws, so no layout is ever bound from
     * several roots by this method.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that reading views[0] below cannot fail on an empty array; no index is
        // looked up in this case.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unmapped layouts skip the tag check entirely and return null.
        if(localizedLayoutId > 0) {
            // Only views[0] is consulted and later views are ignored. A null first element throws
            // NullPointerException on getTag.
            final Object tag = views[0].getTag();
            // Same rule as the single-root method: a mapped layout with an untagged first view is
            // an error, not a miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key. Unboxing that null straight into int would
        // throw NullPointerException, which is why the result is checked before it is returned.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeping the map in a nested class means it is initialized only when getLayoutId first reads
     * sKeys, not when the mapper class itself loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keyed by the full tag string as passed to getLayoutId, with values returned as layout
         * ids. The 327 is only an initial capacity: HashMap rounds it up to 512 buckets, so up to
         * 384 entries fit before the first resize at the default 0.75 load factor.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(327);
    }
}
