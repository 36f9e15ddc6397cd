/*
 * Turns an Android layout resource id plus an inflated root view into the matching data-binding
 * object. A static SparseIntArray maps each of 75 layout resource ids to a dense internal id from
 * 1 to 75. getDataBinder looks that id up, requires the root view's tag to be non-null, and picks
 * one of two switch methods by splitting the ids into blocks of 50. That method compares the tag
 * with the exact string written for that layout before constructing the binding class. Unknown
 * layouts give null, a wrong tag throws IllegalArgumentException, and collectDependencies returns
 * a one-element list holding the base adapters library's mapper.
 */
package jp.co.lorrovia.android;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper with no instance fields, so every
 * instance reads the same static table and any two instances give the same results for the same
 * arguments.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * Keyed by R.layout resource id and valued by the internal id used in the switch statements
   * below. The initial capacity of 75 equals the number of puts in the static block.
   * SparseIntArray.get returns 0 for a missing key, and no entry stores 0, so a result of 0 means
   * the layout is not one this mapper handles.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(75);

  static {
    // Internal ids must stay unique, contiguous and start at 1. getDataBinder computes (id - 1) /
    // 50 to choose a group method, and each group's switch has exactly one case per id in its
    // block. Adding a layout therefore means a put here with the next id and a case in the group
    // that the division selects: a 76th layout would give (76 - 1) / 50 = 1, the second group.
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_cart, 1);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_digital_stamp_rally_get_stamp, 2);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_guide, 3);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_torsavik, 4);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_item_barcode_capture, 5);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_leave_qrcode, 6);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_linepay_in_progress, 7);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_main, 8);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_order_history, 9);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_pickup, 10);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_pin_check, 11);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_point_card_change, 12);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_review_request, 13);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_rpay_in_progress, 14);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_selfpay_menu, 15);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_selfpay_notices, 16);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_selfpay_setting, 17);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_selfpay_webview, 18);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_setting, 19);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_smart_payment_main, 20);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_special_point_detail, 21);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_trial_coupon_detail, 22);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.activity_trial_coupon_list, 23);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.dialog_confirm_message, 24);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.dialog_digital_stamp_rally_permission_message, 25);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.dialog_first_get_stamp_message, 26);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.dialog_notices, 27);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.dialog_pin_check_failure_message, 28);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.dialog_scan_shop_failure_message, 29);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.dialog_send_log_error_message, 30);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_auto_scan, 31);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_cart, 32);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_check_in_store, 33);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_check_out_complete, 34);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_coupon, 35);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_digital_stamp_rally, 36);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_digital_stamp_rally_check_in_store, 37);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_digital_stamp_rally_detail, 38);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_digital_stamp_rally_item, 39);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_digital_stamp_rally_scan_shop, 40);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_digital_stamp_rally_select_stamp, 41);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_digital_stamp_rally_select_stamp_item, 42);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_guide1, 43);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_guide2, 44);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_guide3, 45);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_guide4, 46);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_guide5, 47);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_guide6, 48);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_home, 49);
    // Id 50 is the last one in the first block: (50 - 1) / 50 = 0 with integer division, so
    // createBindingForFirstGroup handles it.
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_login, 50);
    // Id 51 opens the second block: (51 - 1) / 50 = 1, which sends it to
    // createBindingForSecondGroup.
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_logout, 51);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_notice, 52);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_order_history_list, 53);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_pin_check, 54);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_qrcode, 55);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_receipt_stamp, 56);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_receipt_stamp_item, 57);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_requestreview_dialog, 58);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.fragment_setting, 59);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.inc_main_footer, 60);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.inc_text_blue_header, 61);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.parts_header, 62);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.parts_header_barcode, 63);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.parts_header_item_barcode, 64);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.parts_header_webview, 65);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.popup_get_stamp, 66);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_menu_item, 67);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_menu_item_full_width, 68);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_pickup_item, 69);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_selfpay_notice_item, 70);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_selfpay_setting_item, 71);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_selfpay_setting_note, 72);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_selfpay_setting_section, 73);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_setting_item, 74);
    layoutIdLookup.put(jp.co.lorrovia.android.R.layout.row_setting_section, 75);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts only the one tag string
   * written for its layout and otherwise throws, so a view tagged for a different layout is
   * rejected rather than wrapped in the wrong binding class. An id with no case here returns null.
   * getDataBinder only calls this method with ids whose block index is 0, that is 1 to 50, and
   * every one of those has a case.
   */
  private final ViewDataBinding createBindingForFirstGroup(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // internalId is the dense value from layoutIdLookup, not the resource id. Passing a raw
    // R.layout value would miss every case and end at the null return.
    switch(internalId) {
      // Every case has the same shape: compare the tag, construct the binding on a match, throw on
      // a mismatch. The throw ends the case, so control never falls through into the next case.
      case  1: {
        // The literal is the receiver of equals, so a null tag would only give false and reach the
        // throw rather than a NullPointerException, although getDataBinder already throws first on
        // a null tag. The match is exact and case-sensitive: a tag of layout/activity_cart_1 or
        // layout/fragment_cart_0 fails here.
        if ("layout/activity_cart_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.CartActivityBinding(bindingComponent, view);
        }
        // The message names the layout and appends the received tag through string concatenation,
        // which uses String.valueOf, so a non-String tag object is still printed through its
        // toString.
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_digital_stamp_rally_get_stamp_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixGetStampActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_stamp_rally_get_stamp is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.GuideActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_torsavik_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.TorsavikActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_torsavik is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_item_barcode_capture_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.ItemBarcodeCaptureActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_barcode_capture is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_leave_qrcode_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.LeaveQrcodeActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_leave_qrcode is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_linepay_in_progress_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.LinepayInProgressActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_linepay_in_progress is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_main_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_order_history_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.OrderHistoryActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_pickup_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.PickupActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pickup is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_pin_check_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.PinCheckActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_check is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_point_card_change_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.PointCardChangeActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_card_change is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_review_request_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.ReviewRequestActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_request is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_rpay_in_progress_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RpayInProgressActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpay_in_progress is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_selfpay_menu_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SelfpayMenuActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_selfpay_menu is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_selfpay_notices_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SelfpayNoticesActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_selfpay_notices is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_selfpay_setting_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SelfpaySettingActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_selfpay_setting is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_selfpay_webview_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SelfpayWebviewActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_selfpay_webview is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SettingActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_smart_payment_main_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SmartPaymentMainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_payment_main is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_special_point_detail_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SpecialPointDetailActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_point_detail is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_trial_coupon_detail_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.TrialCouponDetailActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trial_coupon_detail is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_trial_coupon_list_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.TrialCouponListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trial_coupon_list is invalid. Received: " + tag);
      }
      // Dialog layouts, ids 24 to 30, pass the same tag check as the activity layouts before them;
      // the switch treats every kind of layout the same way.
      case  24: {
        if ("layout/dialog_confirm_message_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.ConfirmMessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_message is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/dialog_digital_stamp_rally_permission_message_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixPermissionMessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_digital_stamp_rally_permission_message is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/dialog_first_get_stamp_message_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.FirstGetStampMessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_get_stamp_message is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_notices_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.NoticesDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notices is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_pin_check_failure_message_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.PinCheckFailureMessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin_check_failure_message is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/dialog_scan_shop_failure_message_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.ScanShopFailureMessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_shop_failure_message is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/dialog_send_log_error_message_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SendLogErrorMessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_log_error_message is invalid. Received: " + tag);
      }
      // Fragment layouts start at id 31, and their cases keep the same exact-tag rule; only the
      // tag string and the constructed class change from case to case.
      case  31: {
        if ("layout/fragment_auto_scan_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.AutoScanFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_scan is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.CartFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_check_in_store_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.CheckInStoreFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_in_store is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_check_out_complete_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.CheckOutCompleteFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_out_complete is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.CouponFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_digital_stamp_rally_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_stamp_rally is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_digital_stamp_rally_check_in_store_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixCheckInStoreFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_stamp_rally_check_in_store is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_digital_stamp_rally_detail_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixDetailFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_stamp_rally_detail is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_digital_stamp_rally_item_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixItemFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_stamp_rally_item is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_digital_stamp_rally_scan_shop_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixScanShopFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_stamp_rally_scan_shop is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_digital_stamp_rally_select_stamp_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixSelectStampFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_stamp_rally_select_stamp is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_digital_stamp_rally_select_stamp_item_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.DigitalBelveTixSelectStampItemFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_stamp_rally_select_stamp_item is invalid. Received: " + tag);
      }
      // The six guide fragment layouts take consecutive ids 43 to 48, and each has its own tag
      // string and binding class, so one case cannot stand in for another.
      case  43: {
        if ("layout/fragment_guide1_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.Guide1FragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide1 is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_guide2_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.Guide2FragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide2 is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_guide3_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.Guide3FragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide3 is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_guide4_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.Guide4FragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide4 is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_guide5_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.Guide5FragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide5 is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_guide6_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.Guide6FragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide6 is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Last case in this method. Ids 51 and above belong to createBindingForSecondGroup, so a
      // case added here for an id outside 1 to 50 would never be reached from getDataBinder.
      case  50: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.LoginFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above. Because getDataBinder sends only ids 1
    // to 50 here, this does not happen for any id in the table.
    return null;
  }

  /**
   * Same contract as createBindingForFirstGroup, for internal ids 51 through 75. An exact tag
   * match builds the binding, a mismatch throws IllegalArgumentException, and an id without a case
   * returns null.
   */
  private final ViewDataBinding createBindingForSecondGroup(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // This block can address ids up to 100, since (100 - 1) / 50 = 1 still selects this method.
    // Ids 76 to 100 have no case and would reach the null return.
    switch(internalId) {
      case  51: {
        if ("layout/fragment_logout_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.LogoutFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_notice_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.NoticeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_order_history_list_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.OrderHistoryListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history_list is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_pin_check_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.PinCheckFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_check is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_qrcode_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.QrcodeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_receipt_stamp_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.MideTiaFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_stamp is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_receipt_stamp_item_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.MideTiaItemFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_stamp_item is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_requestreview_dialog_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RequestReviewDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_requestreview_dialog is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.SettingFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      // Layouts with the inc_ and parts_ prefixes, ids 60 to 65, get their own bindings through
      // the same path as full screens, so each of their root views must carry its own matching
      // tag.
      case  60: {
        if ("layout/inc_main_footer_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.MainFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inc_main_footer is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/inc_text_blue_header_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.TextBlueHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inc_text_blue_header is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/parts_header_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.HeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parts_header is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/parts_header_barcode_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.HeaderBarcodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parts_header_barcode is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/parts_header_item_barcode_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.HeaderItemBarcodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parts_header_item_barcode is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/parts_header_webview_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.HeaderWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parts_header_webview is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/popup_get_stamp_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.PopupGetStampBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_get_stamp is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/row_menu_item_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_menu_item is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/row_menu_item_full_width_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowMenuItemFullWidthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_menu_item_full_width is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/row_pickup_item_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowPickupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_pickup_item is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/row_selfpay_notice_item_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowSelfpayNoticeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_selfpay_notice_item is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/row_selfpay_setting_item_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowSelfpaySettingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_selfpay_setting_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/row_selfpay_setting_note_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowSelfpaySettingNoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_selfpay_setting_note is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/row_selfpay_setting_section_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowSelfpaySettingSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_selfpay_setting_section is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/row_setting_item_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowSettingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_setting_item is invalid. Received: " + tag);
      }
      // Highest id in the table, matching the last of the 75 puts in the static block.
      case  75: {
        if ("layout/row_setting_section_0".equals(tag)) {
          return new jp.co.lorrovia.android.databinding.RowSettingSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_setting_section is invalid. Received: " + tag);
      }
    }
    // Reached only for ids without a case. The block arithmetic in getDataBinder could produce
    // such ids only in the range 76 to 100, and none of those is in the table.
    return null;
  }

  /**
   * Single-root entry point: translate the resource id, check that the tag is present, then
   * delegate to a group method. Outcomes are null for an unknown layout id, RuntimeException for a
   * known layout whose root view has no tag, IllegalArgumentException from the group method for a
   * wrong tag, and otherwise a newly constructed binding on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int internalId = layoutId;
    // Overwrites the resource id with the internal id, giving 0 when the layout is missing from
    // the table. From here on the local is no longer a resource id.
    internalId = layoutIdLookup.get(internalId);
    // An unknown layout skips straight to the null return without reading the view's tag, so views
    // from layouts outside the table never throw in this method.
    if (internalId > 0) {
      // The tag is read once and passed down, so the group methods compare the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      // A missing tag is rejected for every known layout before dispatch, and it throws
      // RuntimeException rather than the IllegalArgumentException used for a non-null but wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50 layouts
      switch((internalId - 1) / 50) {
        // Ids 1 to 50: for id 1, (1 - 1) / 50 = 0, and for id 50, 49 / 50 = 0 under integer
        // division.
        case 0: {
          return createBindingForFirstGroup(bindingComponent, view, internalId, tag);
        }
        // Ids 51 to 100: for id 51, 50 / 50 = 1, and for id 75, the largest in the table, 74 / 50
        // = 1. There is no case 2, so an id of 101 or more would leave the switch and return null.
        case 1: {
          return createBindingForSecondGroup(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids not in layoutIdLookup, and for any internal id whose block has no
    // case in the switch above.
    return null;
  }

  /**
   * Overload that takes an array of root views. It maps the id the same way as the single-view
   * version, and for a known layout with a non-empty array it throws when the first view's tag is
   * null. In every other case, including a tagged first view, it returns null without constructing
   * anything.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId
      ) {
    // Same lookup as the single-view overload: 0 means the layout is not in the table, and then
    // the array is never inspected.
    final int internalId = layoutIdLookup.get(layoutId);
    if (internalId > 0) {
      // The null and length checks come before view[0] is read, so a null or empty array for a
      // known layout returns null instead of throwing. Only the first element's tag is checked;
      // later elements are never read.
      if (view != null && view.length != 0 && view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns a new list on every call, holding one new instance of the base adapters library's
   * DataBinderMapperImpl, so callers can change the list without affecting later calls.
   */
  @Override
  public List<android.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added on the next line.
    List<android.databinding.DataBinderMapper> result = new ArrayList<android.databinding.DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one, and
    // importing it would clash with the declaring class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
