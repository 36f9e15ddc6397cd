package jp.co.lorrovia;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

import jp.co.lorrovia.android.R;

/**
 * Supplies data binding with two lookup tables: layout tag to layout resource id, and binding
 * variable id to variable name. Each table sits in its own nested holder class. Java runs a
 * class's static initializer on the first use of that class, so a table is only built when it is
 * first read. The JVM's class initialization locking makes that one-time build visible to every
 * thread without extra synchronization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The capacity of 327 equals the number of layout tags registered in LayoutIdLookup (81 groups
   * of four plus three single entries). Keep this number in step with that count when layouts are
   * added or removed. A SparseIntArray treats the capacity only as a starting size and grows past
   * it, so a mismatch costs an array copy rather than correctness.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(327);

  // Maps layout tags ("layout/<name>_0") to layout resource ids.
  public static class LayoutIdLookup {
    /**
     * The initial capacity of 327 makes HashMap allocate a 512-slot table, whose resize threshold
     * is 0.75 × 512 = 384. The 327 tags below therefore fit without a rehash during the static
     * block. Up to 57 more layouts can be added before the map grows on its own. Keys are the
     * exact tag strings, so a lookup whose suffix or spelling differs from the entry returns null
     * from get rather than failing.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(327);

    static {
      // Each putLayouts call passes four id/tag pairs. The first pair is split around the map
      // argument: its id comes before layoutIds and its tag comes after. Every later pair is
      // written tag-last in id, tag order. Swapping an id and a tag within a pair would register
      // the wrong layout under that tag. Entries are kept in alphabetical order of layout name, so
      // a new layout belongs at its sorted position, and the groups of four after it shift by one.
      BindingMapHelper.putLayouts(R.layout.activity_age_verify, layoutIds, "layout/activity_age_verify_0",
          R.layout.activity_app_coupon_detail, "layout/activity_app_coupon_detail_0",
          R.layout.activity_bonus_point_detail, "layout/activity_bonus_point_detail_0",
          R.layout.activity_click_and_collect, "layout/activity_click_and_collect_0");
      // Tags follow the pattern "layout/" + resource name + "_0", with the resource name exactly
      // as it appears on R.layout. For example, R.layout.activity_easypay_setting pairs with
      // "layout/activity_easypay_setting_0". A layout renamed in resources needs both halves of
      // its pair changed here.
      BindingMapHelper.putLayouts(R.layout.activity_click_and_collect_payment_standby, layoutIds,
          "layout/activity_click_and_collect_payment_standby_0",
          R.layout.activity_click_and_collect_product_detail_image,
          "layout/activity_click_and_collect_product_detail_image_0", R.layout.activity_detailed_store_search,
          "layout/activity_detailed_store_search_0", R.layout.activity_easypay_setting,
          "layout/activity_easypay_setting_0");
      BindingMapHelper.putLayouts(R.layout.activity_event_coupon, layoutIds, "layout/activity_event_coupon_0",
          R.layout.activity_first_time, "layout/activity_first_time_0", R.layout.activity_instant_win,
          "layout/activity_instant_win_0", R.layout.activity_login, "layout/activity_login_0");
      BindingMapHelper.putLayouts(R.layout.activity_lottery_campaign, layoutIds, "layout/activity_lottery_campaign_0",
          R.layout.activity_main, "layout/activity_main_0", R.layout.activity_member_card_setting,
          "layout/activity_member_card_setting_0", R.layout.activity_mileage_campaign,
          "layout/activity_mileage_campaign_0");
      BindingMapHelper.putLayouts(R.layout.activity_my_box, layoutIds, "layout/activity_my_box_0",
          R.layout.activity_my_store, "layout/activity_my_store_0", R.layout.activity_my_store_setting,
          "layout/activity_my_store_setting_0", R.layout.activity_mybox_tutorial,
          "layout/activity_mybox_tutorial_0");
      BindingMapHelper.putLayouts(R.layout.activity_notification, layoutIds, "layout/activity_notification_0",
          R.layout.activity_point_special_coupon_detail, "layout/activity_point_special_coupon_detail_0",
          R.layout.activity_privacy_statement, "layout/activity_privacy_statement_0",
          R.layout.activity_receipt_stamp, "layout/activity_receipt_stamp_0");
      BindingMapHelper.putLayouts(R.layout.activity_regular_campaign, layoutIds, "layout/activity_regular_campaign_0",
          R.layout.activity_self_pay, "layout/activity_self_pay_0", R.layout.activity_self_pay_shopping,
          "layout/activity_self_pay_shopping_0", R.layout.activity_self_pay_tutorial,
          "layout/activity_self_pay_tutorial_0");
      BindingMapHelper.putLayouts(R.layout.activity_settings, layoutIds, "layout/activity_settings_0",
          R.layout.activity_special_coupon_detail, "layout/activity_special_coupon_detail_0",
          R.layout.activity_splash, "layout/activity_splash_0", R.layout.activity_stamp_rally,
          "layout/activity_stamp_rally_0");
      // Names are matched character for character, including unusual spellings such as
      // activity_transiton. The tag must repeat the resource name exactly as it stands, or the
      // lookup for that layout returns null.
      BindingMapHelper.putLayouts(R.layout.activity_store_search, layoutIds, "layout/activity_store_search_0",
          R.layout.activity_terms_revision, "layout/activity_terms_revision_0", R.layout.activity_transiton,
          "layout/activity_transiton_0", R.layout.activity_trial_coupon_detail,
          "layout/activity_trial_coupon_detail_0");
      BindingMapHelper.putLayouts(R.layout.activity_unstaffed, layoutIds, "layout/activity_unstaffed_0",
          R.layout.activity_unstaffed_tutorial, "layout/activity_unstaffed_tutorial_0", R.layout.activity_webview,
          "layout/activity_webview_0", R.layout.card_selfpay_basket_item, "layout/card_selfpay_basket_item_0");
      BindingMapHelper.putLayouts(R.layout.content_main, layoutIds, "layout/content_main_0",
          R.layout.dialog_age_verification, "layout/dialog_age_verification_0",
          R.layout.dialog_app_coupon_maintenance, "layout/dialog_app_coupon_maintenance_0",
          R.layout.dialog_attention_selfpay_alert, "layout/dialog_attention_selfpay_alert_0");
      // Long layout names only change the line wrapping. Each call still holds exactly four id/tag
      // pairs in the same order.
      BindingMapHelper.putLayouts(R.layout.dialog_click_and_collect_cart_confirmation_pre_payment_notice, layoutIds,
          "layout/dialog_click_and_collect_cart_confirmation_pre_payment_notice_0",
          R.layout.dialog_click_and_collect_search_store_alert,
          "layout/dialog_click_and_collect_search_store_alert_0",
          R.layout.dialog_click_and_collect_tax_rate_alert,
          "layout/dialog_click_and_collect_tax_rate_alert_0", R.layout.dialog_coupon_issue_completion,
          "layout/dialog_coupon_issue_completion_0");
      BindingMapHelper.putLayouts(R.layout.dialog_coupon_issue_confirmation, layoutIds,
          "layout/dialog_coupon_issue_confirmation_0",
          R.layout.dialog_coupon_reservation_completion, "layout/dialog_coupon_reservation_completion_0",
          R.layout.dialog_coupon_reservation_confirmation, "layout/dialog_coupon_reservation_confirmation_0",
          R.layout.dialog_home_switch_pointcard, "layout/dialog_home_switch_pointcard_0");
      BindingMapHelper.putLayouts(R.layout.dialog_my_box_coupons_issue, layoutIds,
          "layout/dialog_my_box_coupons_issue_0",
          R.layout.dialog_my_box_deletion_notice, "layout/dialog_my_box_deletion_notice_0",
          R.layout.dialog_point_card_registration, "layout/dialog_point_card_registration_0",
          R.layout.dialog_point_card_select, "layout/dialog_point_card_select_0");
      BindingMapHelper.putLayouts(R.layout.dialog_point_special_coupon_issue_confirmation, layoutIds,
          "layout/dialog_point_special_coupon_issue_confirmation_0", R.layout.dialog_reduced_tax_rate_alert,
          "layout/dialog_reduced_tax_rate_alert_0", R.layout.dialog_store_reservability_closed_alert,
          "layout/dialog_store_reservability_closed_alert_0", R.layout.dialog_text_picker,
          "layout/dialog_text_picker_0");
      BindingMapHelper.putLayouts(R.layout.fragment_age_verify_scan_barcode, layoutIds,
          "layout/fragment_age_verify_scan_barcode_0",
          R.layout.fragment_app_coupon_detail, "layout/fragment_app_coupon_detail_0",
          R.layout.fragment_app_coupon_tab, "layout/fragment_app_coupon_tab_0",
          R.layout.fragment_batch_display_barcode, "layout/fragment_batch_display_barcode_0");
      BindingMapHelper.putLayouts(R.layout.fragment_bonus_point_detail, layoutIds,
          "layout/fragment_bonus_point_detail_0",
          R.layout.fragment_bottom_sheet_dialog_click_and_collect_alcohol_seller_admin_sign,
          "layout/fragment_bottom_sheet_dialog_click_and_collect_alcohol_seller_admin_sign_0",
          R.layout.fragment_bottom_sheet_dialog_click_and_collect_cart_out_of_stock,
          "layout/fragment_bottom_sheet_dialog_click_and_collect_cart_out_of_stock_0",
          R.layout.fragment_bottom_sheet_dialog_payment_methods,
          "layout/fragment_bottom_sheet_dialog_payment_methods_0");
      BindingMapHelper.putLayouts(R.layout.fragment_bottom_sheet_dialog_self_pay_payment, layoutIds,
          "layout/fragment_bottom_sheet_dialog_self_pay_payment_0",
          R.layout.fragment_bottom_sheet_dialog_store_detail,
          "layout/fragment_bottom_sheet_dialog_store_detail_0", R.layout.fragment_campaign,
          "layout/fragment_campaign_0", R.layout.fragment_check_out_complete,
          "layout/fragment_check_out_complete_0");
      BindingMapHelper.putLayouts(R.layout.fragment_click_and_collect_cart, layoutIds,
          "layout/fragment_click_and_collect_cart_0",
          R.layout.fragment_click_and_collect_cart_confirmation,
          "layout/fragment_click_and_collect_cart_confirmation_0",
          R.layout.fragment_click_and_collect_payment_standby,
          "layout/fragment_click_and_collect_payment_standby_0",
          R.layout.fragment_click_and_collect_product_detail,
          "layout/fragment_click_and_collect_product_detail_0");
      BindingMapHelper.putLayouts(R.layout.fragment_click_and_collect_product_detail_image, layoutIds,
          "layout/fragment_click_and_collect_product_detail_image_0",
          R.layout.fragment_click_and_collect_products, "layout/fragment_click_and_collect_products_0",
          R.layout.fragment_click_and_collect_reservation_complete,
          "layout/fragment_click_and_collect_reservation_complete_0",
          R.layout.fragment_click_and_collect_reservation_detail,
          "layout/fragment_click_and_collect_reservation_detail_0");
      BindingMapHelper.putLayouts(R.layout.fragment_click_and_collect_reservation_list, layoutIds,
          "layout/fragment_click_and_collect_reservation_list_0", R.layout.fragment_click_and_collect_stock,
          "layout/fragment_click_and_collect_stock_0", R.layout.fragment_click_and_collect_terms_of_service,
          "layout/fragment_click_and_collect_terms_of_service_0",
          R.layout.fragment_click_and_collect_terms_revision,
          "layout/fragment_click_and_collect_terms_revision_0");
      BindingMapHelper.putLayouts(R.layout.fragment_click_and_collect_top, layoutIds,
          "layout/fragment_click_and_collect_top_0",
          R.layout.fragment_coupon, "layout/fragment_coupon_0", R.layout.fragment_detailed_store_search,
          "layout/fragment_detailed_store_search_0", R.layout.fragment_easypay_setting,
          "layout/fragment_easypay_setting_0");
      BindingMapHelper.putLayouts(R.layout.fragment_event_coupon, layoutIds, "layout/fragment_event_coupon_0",
          R.layout.fragment_event_coupon_loading, "layout/fragment_event_coupon_loading_0",
          R.layout.fragment_first_time_app_rule, "layout/fragment_first_time_app_rule_0",
          R.layout.fragment_first_time_tutorial1, "layout/fragment_first_time_tutorial1_0");
      BindingMapHelper.putLayouts(R.layout.fragment_first_time_tutorial2, layoutIds,
          "layout/fragment_first_time_tutorial2_0",
          R.layout.fragment_first_time_tutorial3, "layout/fragment_first_time_tutorial3_0",
          R.layout.fragment_first_time_tutorial4, "layout/fragment_first_time_tutorial4_0",
          R.layout.fragment_first_time_tutorial_base, "layout/fragment_first_time_tutorial_base_0");
      BindingMapHelper.putLayouts(R.layout.fragment_home, layoutIds, "layout/fragment_home_0",
          R.layout.fragment_instant_win_double_chance_result,
          "layout/fragment_instant_win_double_chance_result_0", R.layout.fragment_instant_win_history,
          "layout/fragment_instant_win_history_0", R.layout.fragment_instant_win_lottery,
          "layout/fragment_instant_win_lottery_0");
      BindingMapHelper.putLayouts(R.layout.fragment_instant_win_lottery_result, layoutIds,
          "layout/fragment_instant_win_lottery_result_0",
          R.layout.fragment_instant_win_start_double_chance,
          "layout/fragment_instant_win_start_double_chance_0", R.layout.fragment_instant_win_status,
          "layout/fragment_instant_win_status_0", R.layout.fragment_instant_win_top,
          "layout/fragment_instant_win_top_0");
      BindingMapHelper.putLayouts(R.layout.fragment_keyword_search_result, layoutIds,
          "layout/fragment_keyword_search_result_0",
          R.layout.fragment_lid_d_point_card_selection, "layout/fragment_lid_d_point_card_selection_0",
          R.layout.fragment_line_pay_in_progress, "layout/fragment_line_pay_in_progress_0",
          R.layout.fragment_login_form, "layout/fragment_login_form_0");
      BindingMapHelper.putLayouts(R.layout.fragment_login_menu, layoutIds, "layout/fragment_login_menu_0",
          R.layout.fragment_login_verify, "layout/fragment_login_verify_0", R.layout.fragment_lottery_campaign,
          "layout/fragment_lottery_campaign_0", R.layout.fragment_member_card_setting,
          "layout/fragment_member_card_setting_0");
      BindingMapHelper.putLayouts(R.layout.fragment_mileage_campaign, layoutIds, "layout/fragment_mileage_campaign_0",
          R.layout.fragment_my_box_top, "layout/fragment_my_box_top_0", R.layout.fragment_my_store_select,
          "layout/fragment_my_store_select_0", R.layout.fragment_my_store_setting,
          "layout/fragment_my_store_setting_0");
      BindingMapHelper.putLayouts(R.layout.fragment_mybox_tutorial1, layoutIds, "layout/fragment_mybox_tutorial1_0",
          R.layout.fragment_mybox_tutorial2, "layout/fragment_mybox_tutorial2_0",
          R.layout.fragment_mybox_tutorial3, "layout/fragment_mybox_tutorial3_0",
          R.layout.fragment_mybox_tutorial_container, "layout/fragment_mybox_tutorial_container_0");
      BindingMapHelper.putLayouts(R.layout.fragment_notification, layoutIds, "layout/fragment_notification_0",
          R.layout.fragment_open_source_license, "layout/fragment_open_source_license_0",
          R.layout.fragment_zalnoria, "layout/fragment_zalnoria_0", R.layout.fragment_point_special_coupon_detail,
          "layout/fragment_point_special_coupon_detail_0");
      BindingMapHelper.putLayouts(R.layout.fragment_pointcard_select, layoutIds, "layout/fragment_pointcard_select_0",
          R.layout.fragment_pre_splash, "layout/fragment_pre_splash_0", R.layout.fragment_privacy_statement,
          "layout/fragment_privacy_statement_0", R.layout.fragment_receipt_stamp,
          "layout/fragment_receipt_stamp_0");
      BindingMapHelper.putLayouts(R.layout.fragment_register_form, layoutIds, "layout/fragment_register_form_0",
          R.layout.fragment_register_form_with_external_auth,
          "layout/fragment_register_form_with_external_auth_0",
          R.layout.fragment_register_member_license_agreement,
          "layout/fragment_register_member_license_agreement_0", R.layout.fragment_register_menu,
          "layout/fragment_register_menu_0");
      BindingMapHelper.putLayouts(R.layout.fragment_register_two_factor_auth, layoutIds,
          "layout/fragment_register_two_factor_auth_0",
          R.layout.fragment_regular_campaign, "layout/fragment_regular_campaign_0",
          R.layout.fragment_rpay_in_progress, "layout/fragment_rpay_in_progress_0",
          R.layout.fragment_select_city, "layout/fragment_select_city_0");
      BindingMapHelper.putLayouts(R.layout.fragment_select_prefecture, layoutIds,
          "layout/fragment_select_prefecture_0",
          R.layout.fragment_self_pay_cart, "layout/fragment_self_pay_cart_0",
          R.layout.fragment_self_pay_leave_qr_code, "layout/fragment_self_pay_leave_qr_code_0",
          R.layout.fragment_self_pay_order_history, "layout/fragment_self_pay_order_history_0");
      BindingMapHelper.putLayouts(R.layout.fragment_self_pay_scan_item_barcode, layoutIds,
          "layout/fragment_self_pay_scan_item_barcode_0",
          R.layout.fragment_self_pay_scan_store, "layout/fragment_self_pay_scan_store_0",
          R.layout.fragment_self_pay_scan_store_qr_code, "layout/fragment_self_pay_scan_store_qr_code_0",
          R.layout.fragment_self_pay_tutorial1, "layout/fragment_self_pay_tutorial1_0");
      BindingMapHelper.putLayouts(R.layout.fragment_self_pay_tutorial2, layoutIds,
          "layout/fragment_self_pay_tutorial2_0",
          R.layout.fragment_self_pay_tutorial3, "layout/fragment_self_pay_tutorial3_0",
          R.layout.fragment_self_pay_tutorial4, "layout/fragment_self_pay_tutorial4_0",
          R.layout.fragment_self_pay_tutorial5, "layout/fragment_self_pay_tutorial5_0");
      BindingMapHelper.putLayouts(R.layout.fragment_self_pay_tutorial_base, layoutIds,
          "layout/fragment_self_pay_tutorial_base_0",
          R.layout.fragment_settings, "layout/fragment_settings_0", R.layout.fragment_special_coupon_detail,
          "layout/fragment_special_coupon_detail_0", R.layout.fragment_splash, "layout/fragment_splash_0");
      BindingMapHelper.putLayouts(R.layout.fragment_stamp_rally_check_in_store, layoutIds,
          "layout/fragment_stamp_rally_check_in_store_0",
          R.layout.fragment_stamp_rally_detail, "layout/fragment_stamp_rally_detail_0",
          R.layout.fragment_stamp_rally_scan_store, "layout/fragment_stamp_rally_scan_store_0",
          R.layout.fragment_stamp_rally_scan_store_qr_code,
          "layout/fragment_stamp_rally_scan_store_qr_code_0");
      BindingMapHelper.putLayouts(R.layout.fragment_stamp_rally_select_stamp, layoutIds,
          "layout/fragment_stamp_rally_select_stamp_0",
          R.layout.fragment_belvetix_acquired_stamp, "layout/fragment_belvetix_acquired_stamp_0",
          R.layout.fragment_store_search, "layout/fragment_store_search_0", R.layout.fragment_terms_revision,
          "layout/fragment_terms_revision_0");
      BindingMapHelper.putLayouts(R.layout.fragment_topics, layoutIds, "layout/fragment_topics_0",
          R.layout.fragment_trial_coupon_detail, "layout/fragment_trial_coupon_detail_0",
          R.layout.fragment_trial_coupon_tab, "layout/fragment_trial_coupon_tab_0",
          R.layout.fragment_trial_coupon_used_list, "layout/fragment_trial_coupon_used_list_0");
      BindingMapHelper.putLayouts(R.layout.fragment_unstaffed, layoutIds, "layout/fragment_unstaffed_0",
          R.layout.fragment_unstaffed_tutorial1, "layout/fragment_unstaffed_tutorial1_0",
          R.layout.fragment_unstaffed_tutorial2, "layout/fragment_unstaffed_tutorial2_0",
          R.layout.fragment_unstaffed_tutorial3, "layout/fragment_unstaffed_tutorial3_0");
      // Groups are not split by layout kind. This call mixes fragment layouts with the first
      // grid_item layout, because the groups of four simply follow the alphabetical list across
      // prefixes.
      BindingMapHelper.putLayouts(R.layout.fragment_unstaffed_tutorial_base, layoutIds,
          "layout/fragment_unstaffed_tutorial_base_0",
          R.layout.fragment_webview, "layout/fragment_webview_0", R.layout.fragment_zenrin_search_store,
          "layout/fragment_zenrin_search_store_0", R.layout.grid_item_ic, "layout/grid_item_ic_0");
      BindingMapHelper.putLayouts(R.layout.grid_item_other_feature, layoutIds, "layout/grid_item_other_feature_0",
          R.layout.grid_item_select_stamp, "layout/grid_item_select_stamp_0", R.layout.grid_item_toggle,
          "layout/grid_item_toggle_0", R.layout.include_alcohol_warning_display,
          "layout/include_alcohol_warning_display_0");
      BindingMapHelper.putLayouts(R.layout.include_bulleted_wording, layoutIds, "layout/include_bulleted_wording_0",
          R.layout.include_click_and_collect_reservation_row_item,
          "layout/include_click_and_collect_reservation_row_item_0", R.layout.include_home_au_pay_button,
          "layout/include_home_au_pay_button_0", R.layout.include_input_fixed, "layout/include_input_fixed_0");
      BindingMapHelper.putLayouts(R.layout.include_mybox_tutorial, layoutIds, "layout/include_mybox_tutorial_0",
          R.layout.include_payment_method_type, "layout/include_payment_method_type_0",
          R.layout.include_webview, "layout/include_webview_0", R.layout.item_easypay_payment,
          "layout/item_easypay_payment_0");
      BindingMapHelper.putLayouts(R.layout.item_easypay_setting_bottom_description, layoutIds,
          "layout/item_easypay_setting_bottom_description_0", R.layout.item_easypay_setting_list_header,
          "layout/item_easypay_setting_list_header_0", R.layout.item_easypay_setting_top_description,
          "layout/item_easypay_setting_top_description_0", R.layout.item_easypay_status,
          "layout/item_easypay_status_0");
      BindingMapHelper.putLayouts(R.layout.layout_home_event_order, layoutIds, "layout/layout_home_event_order_0",
          R.layout.list_item_alcohol_seller_admin_sign, "layout/list_item_alcohol_seller_admin_sign_0",
          R.layout.list_item_app_coupon, "layout/list_item_app_coupon_0", R.layout.list_item_app_coupon_tag,
          "layout/list_item_app_coupon_tag_0");
      BindingMapHelper.putLayouts(R.layout.list_item_bonus_point_campaign, layoutIds,
          "layout/list_item_bonus_point_campaign_0",
          R.layout.list_item_bonus_point_section_header, "layout/list_item_bonus_point_section_header_0",
          R.layout.list_item_campaign_section_header, "layout/list_item_campaign_section_header_0",
          R.layout.list_item_campaign_section_spacer, "layout/list_item_campaign_section_spacer_0");
      BindingMapHelper.putLayouts(R.layout.list_item_cart, layoutIds, "layout/list_item_cart_0",
          R.layout.list_item_click_and_collect_alcohol_warning_display,
          "layout/list_item_click_and_collect_alcohol_warning_display_0",
          R.layout.list_item_click_and_collect_cart_amount,
          "layout/list_item_click_and_collect_cart_amount_0",
          R.layout.list_item_click_and_collect_cart_amount_zero_yen,
          "layout/list_item_click_and_collect_cart_amount_zero_yen_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_cart_bonus_point, layoutIds,
          "layout/list_item_click_and_collect_cart_bonus_point_0",
          R.layout.list_item_click_and_collect_cart_confirmation_caution,
          "layout/list_item_click_and_collect_cart_confirmation_caution_0",
          R.layout.list_item_click_and_collect_cart_confirmation_confirm_btn,
          "layout/list_item_click_and_collect_cart_confirmation_confirm_btn_0",
          R.layout.list_item_click_and_collect_cart_confirmation_header,
          "layout/list_item_click_and_collect_cart_confirmation_header_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_cart_confirmation_input, layoutIds,
          "layout/list_item_click_and_collect_cart_confirmation_input_0",
          R.layout.list_item_click_and_collect_cart_confirmation_payment_method,
          "layout/list_item_click_and_collect_cart_confirmation_payment_method_0",
          R.layout.list_item_click_and_collect_cart_footer,
          "layout/list_item_click_and_collect_cart_footer_0", R.layout.list_item_click_and_collect_cart_form,
          "layout/list_item_click_and_collect_cart_form_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_cart_form_date, layoutIds,
          "layout/list_item_click_and_collect_cart_form_date_0",
          R.layout.list_item_click_and_collect_cart_form_date_time_text,
          "layout/list_item_click_and_collect_cart_form_date_time_text_0",
          R.layout.list_item_click_and_collect_cart_form_payment_method,
          "layout/list_item_click_and_collect_cart_form_payment_method_0",
          R.layout.list_item_click_and_collect_cart_form_payment_method_app,
          "layout/list_item_click_and_collect_cart_form_payment_method_app_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_cart_form_payment_method_credit_card, layoutIds,
          "layout/list_item_click_and_collect_cart_form_payment_method_credit_card_0",
          R.layout.list_item_click_and_collect_cart_form_time,
          "layout/list_item_click_and_collect_cart_form_time_0",
          R.layout.list_item_click_and_collect_cart_header,
          "layout/list_item_click_and_collect_cart_header_0",
          R.layout.list_item_click_and_collect_cart_non_point_card,
          "layout/list_item_click_and_collect_cart_non_point_card_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_cart_product, layoutIds,
          "layout/list_item_click_and_collect_cart_product_0",
          R.layout.list_item_click_and_collect_cart_recipient,
          "layout/list_item_click_and_collect_cart_recipient_0",
          R.layout.list_item_click_and_collect_common_empty,
          "layout/list_item_click_and_collect_common_empty_0",
          R.layout.list_item_click_and_collect_my_store_button,
          "layout/list_item_click_and_collect_my_store_button_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_payment_method, layoutIds,
          "layout/list_item_click_and_collect_payment_method_0",
          R.layout.list_item_click_and_collect_pick_up_store,
          "layout/list_item_click_and_collect_pick_up_store_0",
          R.layout.list_item_click_and_collect_products_category,
          "layout/list_item_click_and_collect_products_category_0",
          R.layout.list_item_click_and_collect_products_product,
          "layout/list_item_click_and_collect_products_product_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_recipient, layoutIds,
          "layout/list_item_click_and_collect_recipient_0",
          R.layout.list_item_click_and_collect_reservation_detail_cancel_button,
          "layout/list_item_click_and_collect_reservation_detail_cancel_button_0",
          R.layout.list_item_click_and_collect_reservation_detail_header,
          "layout/list_item_click_and_collect_reservation_detail_header_0",
          R.layout.list_item_click_and_collect_reservation_detail_number_barcode,
          "layout/list_item_click_and_collect_reservation_detail_number_barcode_0");
      // Here layoutIds is on its own line only because of wrapping. It is still the second
      // argument, after the first layout id and before the first tag.
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_reservation_detail_payment_error_header,
          layoutIds,
          "layout/list_item_click_and_collect_reservation_detail_payment_error_header_0",
          R.layout.list_item_click_and_collect_reservation_detail_pick_up_store,
          "layout/list_item_click_and_collect_reservation_detail_pick_up_store_0",
          R.layout.list_item_click_and_collect_reservation_detail_recipient,
          "layout/list_item_click_and_collect_reservation_detail_recipient_0",
          R.layout.list_item_click_and_collect_reservation_detail_refund,
          "layout/list_item_click_and_collect_reservation_detail_refund_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_reservation_detail_reservation_number,
          layoutIds,
          "layout/list_item_click_and_collect_reservation_detail_reservation_number_0",
          R.layout.list_item_click_and_collect_reservation_detail_section,
          "layout/list_item_click_and_collect_reservation_detail_section_0",
          R.layout.list_item_click_and_collect_reservation_list,
          "layout/list_item_click_and_collect_reservation_list_0",
          R.layout.list_item_click_and_collect_reservation_list_empty,
          "layout/list_item_click_and_collect_reservation_list_empty_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_reservation_list_footer, layoutIds,
          "layout/list_item_click_and_collect_reservation_list_footer_0",
          R.layout.list_item_click_and_collect_reserved_product,
          "layout/list_item_click_and_collect_reserved_product_0",
          R.layout.list_item_click_and_collect_stock_date_time,
          "layout/list_item_click_and_collect_stock_date_time_0",
          R.layout.list_item_click_and_collect_stock_footer,
          "layout/list_item_click_and_collect_stock_footer_0");
      BindingMapHelper.putLayouts(R.layout.list_item_click_and_collect_top_appeal, layoutIds,
          "layout/list_item_click_and_collect_top_appeal_0",
          R.layout.list_item_click_and_collect_top_event_introduction,
          "layout/list_item_click_and_collect_top_event_introduction_0",
          R.layout.list_item_click_and_collect_top_group, "layout/list_item_click_and_collect_top_group_0",
          R.layout.list_item_click_and_collect_top_reservations,
          "layout/list_item_click_and_collect_top_reservations_0");
      BindingMapHelper.putLayouts(R.layout.list_item_clipped_coupon_header, layoutIds,
          "layout/list_item_clipped_coupon_header_0",
          R.layout.list_item_easypay_setting_list_security_footer,
          "layout/list_item_easypay_setting_list_security_footer_0",
          R.layout.list_item_easypay_setting_list_security_header,
          "layout/list_item_easypay_setting_list_security_header_0",
          R.layout.list_item_easypay_setting_security, "layout/list_item_easypay_setting_security_0");
      BindingMapHelper.putLayouts(R.layout.list_item_future_trial_coupon, layoutIds,
          "layout/list_item_future_trial_coupon_0",
          R.layout.list_item_home_alert, "layout/list_item_home_alert_0", R.layout.list_item_home_app_coupon,
          "layout/list_item_home_app_coupon_0", R.layout.list_item_home_campaign,
          "layout/list_item_home_campaign_0");
      BindingMapHelper.putLayouts(R.layout.list_item_home_event_order, layoutIds,
          "layout/list_item_home_event_order_0",
          R.layout.list_item_home_event_order_product_image,
          "layout/list_item_home_event_order_product_image_0", R.layout.list_item_home_new_product,
          "layout/list_item_home_new_product_0", R.layout.list_item_home_trial_coupon,
          "layout/list_item_home_trial_coupon_0");
      BindingMapHelper.putLayouts(R.layout.list_item_lid_d_point_card_selection_available_footer, layoutIds,
          "layout/list_item_lid_d_point_card_selection_available_footer_0",
          R.layout.list_item_lid_d_point_card_selection_available_header,
          "layout/list_item_lid_d_point_card_selection_available_header_0",
          R.layout.list_item_lid_d_point_card_selection_available_number_area,
          "layout/list_item_lid_d_point_card_selection_available_number_area_0",
          R.layout.list_item_lid_d_point_card_selection_empty,
          "layout/list_item_lid_d_point_card_selection_empty_0");
      BindingMapHelper.putLayouts(R.layout.list_item_lid_d_point_card_selection_unavailable, layoutIds,
          "layout/list_item_lid_d_point_card_selection_unavailable_0", R.layout.list_item_lottery_campaign,
          "layout/list_item_lottery_campaign_0", R.layout.list_item_mileage_campaign,
          "layout/list_item_mileage_campaign_0", R.layout.list_item_my_box, "layout/list_item_my_box_0");
      BindingMapHelper.putLayouts(R.layout.list_item_my_box_barcode, layoutIds, "layout/list_item_my_box_barcode_0",
          R.layout.list_item_my_box_barcode_header, "layout/list_item_my_box_barcode_header_0",
          R.layout.list_item_my_box_campaign_coupon, "layout/list_item_my_box_campaign_coupon_0",
          R.layout.list_item_my_box_d_point_card, "layout/list_item_my_box_d_point_card_0");
      BindingMapHelper.putLayouts(R.layout.list_item_my_box_event_coupon, layoutIds,
          "layout/list_item_my_box_event_coupon_0",
          R.layout.list_item_my_box_for_crew, "layout/list_item_my_box_for_crew_0",
          R.layout.list_item_my_box_more_campaign_coupon, "layout/list_item_my_box_more_campaign_coupon_0",
          R.layout.list_item_my_box_payment_app_button, "layout/list_item_my_box_payment_app_button_0");
      BindingMapHelper.putLayouts(R.layout.list_item_my_box_payment_methods, layoutIds,
          "layout/list_item_my_box_payment_methods_0",
          R.layout.list_item_my_box_payment_methods_header,
          "layout/list_item_my_box_payment_methods_header_0", R.layout.list_item_my_box_payment_notice,
          "layout/list_item_my_box_payment_notice_0", R.layout.list_item_my_box_point_special_coupon,
          "layout/list_item_my_box_point_special_coupon_0");
      BindingMapHelper.putLayouts(R.layout.list_item_my_box_ponta_card, layoutIds,
          "layout/list_item_my_box_ponta_card_0",
          R.layout.list_item_my_box_ponta_card_error, "layout/list_item_my_box_ponta_card_error_0",
          R.layout.list_item_my_box_ponta_card_setting, "layout/list_item_my_box_ponta_card_setting_0",
          R.layout.list_item_my_box_reduced_tax, "layout/list_item_my_box_reduced_tax_0");
      BindingMapHelper.putLayouts(R.layout.list_item_my_box_special_coupon, layoutIds,
          "layout/list_item_my_box_special_coupon_0",
          R.layout.list_item_my_box_system_error, "layout/list_item_my_box_system_error_0",
          R.layout.list_item_my_box_trial_coupon, "layout/list_item_my_box_trial_coupon_0",
          R.layout.list_item_my_store, "layout/list_item_my_store_0");
      BindingMapHelper.putLayouts(R.layout.list_item_my_store_register_button, layoutIds,
          "layout/list_item_my_store_register_button_0",
          R.layout.list_item_my_store_select, "layout/list_item_my_store_select_0",
          R.layout.list_item_my_store_select_button, "layout/list_item_my_store_select_button_0",
          R.layout.list_item_my_store_select_header, "layout/list_item_my_store_select_header_0");
      BindingMapHelper.putLayouts(R.layout.list_item_my_store_setting_empty, layoutIds,
          "layout/list_item_my_store_setting_empty_0",
          R.layout.list_item_my_store_setting_header, "layout/list_item_my_store_setting_header_0",
          R.layout.list_item_no_bonus_point, "layout/list_item_no_bonus_point_0",
          R.layout.list_item_no_campaign, "layout/list_item_no_campaign_0");
      BindingMapHelper.putLayouts(R.layout.list_item_no_coupon, layoutIds, "layout/list_item_no_coupon_0",
          R.layout.list_item_no_my_box, "layout/list_item_no_my_box_0", R.layout.list_item_notification,
          "layout/list_item_notification_0", R.layout.list_item_notification_empty,
          "layout/list_item_notification_empty_0");
      BindingMapHelper.putLayouts(R.layout.list_item_pickup_banner, layoutIds, "layout/list_item_pickup_banner_0",
          R.layout.list_item_point_special_coupon, "layout/list_item_point_special_coupon_0",
          R.layout.list_item_recommended_campaign, "layout/list_item_recommended_campaign_0",
          R.layout.list_item_register_form_footer, "layout/list_item_register_form_footer_0");
      BindingMapHelper.putLayouts(R.layout.list_item_register_form_mailmagazine, layoutIds,
          "layout/list_item_register_form_mailmagazine_0",
          R.layout.list_item_register_form_mailmagazine_header,
          "layout/list_item_register_form_mailmagazine_header_0",
          R.layout.list_item_register_form_personal_info, "layout/list_item_register_form_personal_info_0",
          R.layout.list_item_register_form_security_info, "layout/list_item_register_form_security_info_0");
      BindingMapHelper.putLayouts(R.layout.list_item_regular_campaign, layoutIds,
          "layout/list_item_regular_campaign_0",
          R.layout.list_item_section_title, "layout/list_item_section_title_0",
          R.layout.list_item_self_pay_order_history, "layout/list_item_self_pay_order_history_0",
          R.layout.list_item_special_coupon, "layout/list_item_special_coupon_0");
      BindingMapHelper.putLayouts(R.layout.list_item_special_coupon_title, layoutIds,
          "layout/list_item_special_coupon_title_0",
          R.layout.list_item_topic_content, "layout/list_item_topic_content_0",
          R.layout.list_item_topic_divider, "layout/list_item_topic_divider_0",
          R.layout.list_item_topic_empty, "layout/list_item_topic_empty_0");
      BindingMapHelper.putLayouts(R.layout.list_item_topic_section, layoutIds, "layout/list_item_topic_section_0",
          R.layout.list_item_topic_unknown, "layout/list_item_topic_unknown_0",
          R.layout.list_item_trial_coupon, "layout/list_item_trial_coupon_0",
          R.layout.list_item_trial_coupon_point_section, "layout/list_item_trial_coupon_point_section_0");
      BindingMapHelper.putLayouts(R.layout.list_item_trial_coupon_section, layoutIds,
          "layout/list_item_trial_coupon_section_0",
          R.layout.list_item_trial_coupon_used, "layout/list_item_trial_coupon_used_0",
          R.layout.row_bonus_point_detail_entry_list_item, "layout/row_bonus_point_detail_entry_list_item_0",
          R.layout.row_ic_title_subtitle_item, "layout/row_ic_title_subtitle_item_0");
      // This is the last full group of four, ending the run at 81 × 4 = 324 entries. The three
      // layouts left over after row_settings_item go in with plain put calls below.
      BindingMapHelper.putLayouts(R.layout.row_torsavik_history_empty, layoutIds,
          "layout/row_torsavik_history_empty_0",
          R.layout.row_torsavik_history_header, "layout/row_torsavik_history_header_0",
          R.layout.row_torsavik_history_item, "layout/row_torsavik_history_item_0",
          R.layout.row_settings_item, "layout/row_settings_item_0");
      // These last three use layoutIds.put directly, with the tag as key and the layout id as
      // value. This is the reverse of the id-then-tag order inside putLayouts. If another layout
      // is added at the end of the alphabet, these single entries can be regrouped into one
      // four-pair call. The HashMap key is the tag, so repeating a tag would silently replace the
      // earlier id.
      layoutIds.put("layout/row_settings_item_switch_0", R.layout.row_settings_item_switch);
      layoutIds.put("layout/row_settings_section_0", R.layout.row_settings_section);
      layoutIds.put("layout/row_text_item_0", R.layout.row_text_item);
    }
  }

  // Names of the binding variables by their ids.
  public static class BindingVariableNames {
    /**
     * The variable ids are dense, running from 0 to 56, and the capacity of 57 matches that count
     * exactly. SparseArray.get returns null for any id not put here, such as a negative id or one
     * above 56.
     */
    public static final SparseArray<String> names = new SparseArray<>(57);

    static {
      // Id 0 is reserved for "_all". The remaining names are numbered in alphabetical order
      // starting at 1. Inserting a new name in sorted position therefore shifts the id of every
      // later name by one. Every id below must be renumbered together, and the capacity above
      // raised to the new count.
      names.put(0, "_all");
      names.put(1, "amountUiModel");
      names.put(2, "annotationPointCheck");
      names.put(3, "calbeZaViewModel");
      names.put(4, "backgroundResId");
      names.put(5, "barcodeViewModel");
      names.put(6, "bonusPointClickable");
      names.put(7, "caption");
      names.put(8, "captionVisibility");
      names.put(9, "cartFooterUiModel");
      names.put(10, "cartFormUiModel");
      names.put(11, "colorResId");
      names.put(12, "description");
      names.put(13, "errorMessageUiModel");
      names.put(14, "headerText");
      names.put(15, "headline");
      names.put(16, "icon");
      names.put(17, "isCheckedByDefault");
      names.put(18, "isEmpty");
      names.put(19, "isLoading");
      names.put(20, "isVisibleLabelNotice");
      names.put(21, "isWebPluginAvailable");
      names.put(22, "item");
      names.put(23, "itemBarcodeViewModel");
      names.put(24, "keywordSearchViewModel");
      names.put(25, "label");
      names.put(26, "lottieResId");
      names.put(27, "maintenance");
      // Names are stored verbatim and must match the binding variable name exactly, including
      // snake_case such as max_my_store among the camelCase names. Alphabetical position uses the
      // name as written.
      names.put(28, "max_my_store");
      names.put(29, "myBoxItemCount");
      names.put(30, "notice");
      names.put(31, "orderHistoryItem");
      names.put(32, "period");
      names.put(33, "pointCardMember");
      names.put(34, "pointCardName");
      names.put(35, "privacyPolicyViewModel");
      names.put(36, "productUiModel");
      names.put(37, "readQrCodeViewModel");
      names.put(38, "reducedTaxRateCaptionVisibility");
      names.put(39, "selectCityViewModel");
      names.put(40, "selectPrefectureViewModel");
      names.put(41, "selected");
      names.put(42, "selectedIcon");
      names.put(43, "sentence");
      names.put(44, "sentenceTextColor");
      names.put(45, "settlementViewModel");
      names.put(46, "store");
      names.put(47, "subTitle");
      names.put(48, "tagUiModel");
      names.put(49, "text");
      names.put(50, "title");
      names.put(51, "titleUiModel");
      names.put(52, "uiModel");
      names.put(53, "value");
      names.put(54, "viewModel");
      names.put(55, "visible");
      // The highest id is 56 and the last name alphabetically is "wording". A name added after it
      // takes id 57 and requires the capacity of 57 above to become 58.
      names.put(56, "wording");
    }
  }
}
