package jp.co.lorrovia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.lorrovia.databinding.FragmentSpecialCouponDetailBindingImpl;
import jp.co.lorrovia.databinding.FragmentSplashBindingImpl;
import jp.co.lorrovia.databinding.FragmentBelveTixCheckInStoreBindingImpl;
import jp.co.lorrovia.databinding.FragmentBelveTixDetailBindingImpl;
import jp.co.lorrovia.databinding.FragmentBelveTixScanStoreBindingImpl;
import jp.co.lorrovia.databinding.FragmentBelveTixScanStoreQrCodeBindingImpl;
import jp.co.lorrovia.databinding.FragmentBelveTixSelectStampBindingImpl;
import jp.co.lorrovia.databinding.FragmentBelvetixAcquiredStampBindingImpl;
import jp.co.lorrovia.databinding.FragmentStoreSearchBindingImpl;
import jp.co.lorrovia.databinding.FragmentTermsRevisionBindingImpl;
import jp.co.lorrovia.databinding.FragmentTopicsBindingImpl;
import jp.co.lorrovia.databinding.FragmentTrialCouponDetailBindingImpl;
import jp.co.lorrovia.databinding.FragmentTrialCouponTabBindingImpl;
import jp.co.lorrovia.databinding.FragmentTrialCouponUsedListBindingImpl;
import jp.co.lorrovia.databinding.FragmentUnstaffedBindingImpl;
import jp.co.lorrovia.databinding.FragmentUnstaffedTutorial1BindingImpl;
import jp.co.lorrovia.databinding.FragmentUnstaffedTutorial2BindingImpl;
import jp.co.lorrovia.databinding.FragmentUnstaffedTutorial3BindingImpl;
import jp.co.lorrovia.databinding.FragmentUnstaffedTutorialBaseBindingImpl;
import jp.co.lorrovia.databinding.FragmentWebviewBindingImpl;
import jp.co.lorrovia.databinding.FragmentZenrinSearchStoreBindingImpl;
import jp.co.lorrovia.databinding.GridItemIcBindingImpl;
import jp.co.lorrovia.databinding.GridItemOtherFeatureBindingImpl;
import jp.co.lorrovia.databinding.GridItemSelectStampBindingImpl;
import jp.co.lorrovia.databinding.GridItemToggleBindingImpl;
import jp.co.lorrovia.databinding.IncludeAlcoholWarningDisplayBindingImpl;
import jp.co.lorrovia.databinding.IncludeBulletedWordingBindingImpl;
import jp.co.lorrovia.databinding.IncludeVelraLixReservationRowItemBindingImpl;
import jp.co.lorrovia.databinding.IncludeHomeCalbeZaButtonBindingImpl;
import jp.co.lorrovia.databinding.IncludeInputFixedBindingImpl;
import jp.co.lorrovia.databinding.IncludeMyboxTutorialBindingImpl;
import jp.co.lorrovia.databinding.IncludePaymentMethodTypeBindingImpl;
import jp.co.lorrovia.databinding.IncludeWebviewBindingImpl;
import jp.co.lorrovia.databinding.ItemEasypayPaymentBindingImpl;
import jp.co.lorrovia.databinding.ItemEasypaySettingBottomDescriptionBindingImpl;
import jp.co.lorrovia.databinding.ItemEasypaySettingListHeaderBindingImpl;
import jp.co.lorrovia.databinding.ItemEasypaySettingTopDescriptionBindingImpl;
import jp.co.lorrovia.databinding.ItemEasypayStatusBindingImpl;
import jp.co.lorrovia.databinding.LayoutHomeEventOrderBindingImpl;
import jp.co.lorrovia.databinding.ListItemAlcoholSellerAdminSignBindingImpl;
import jp.co.lorrovia.databinding.ListItemAppCouponBindingImpl;
import jp.co.lorrovia.databinding.ListItemAppCouponTagBindingImpl;
import jp.co.lorrovia.databinding.ListItemBonusPointCampaignBindingImpl;
import jp.co.lorrovia.databinding.ListItemBonusPointSectionHeaderBindingImpl;
import jp.co.lorrovia.databinding.ListItemCampaignSectionHeaderBindingImpl;
import jp.co.lorrovia.databinding.ListItemCampaignSectionSpacerBindingImpl;
import jp.co.lorrovia.databinding.ListItemCartBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixAlcoholWarningDisplayBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartAmountBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartAmountZeroYenBindingImpl;

/**
 * Maps a layout id and the tag on that layout's root view to the binding class for the layout.
 * Each call builds a new binding instance and nothing is cached, so two calls for the same view
 * return two separate objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 151 to 200 after checking the root view's tag.
  public static ViewDataBinding getDataBinderForTag(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids and tags must stay paired one-to-one. Moving a layout name to a different case makes
    // every view of that layout throw, since its id then selects a case whose tag check fails.
    switch(internalId)  {
    // The whole string, including the "layout/" prefix and the trailing "_0", must equal the tag.
    // A tag that differs only in that suffix is rejected the same way as an unrelated one.
    case  151: {
      // equals is called on the constant, so a null tag does not throw a NullPointerException
      // here. It fails the match and reaches the IllegalArgumentException below, with "null" in
      // the message.
      if ("layout/fragment_special_coupon_detail_0".equals(tag)) {
        return new FragmentSpecialCouponDetailBindingImpl(component, view);
      }
      // A known id with a wrong tag throws instead of returning null. A view whose root tag does
      // not match the expected layout is reported at once rather than passed on as if the id were
      // unknown. The received tag is appended so the mismatch can be traced.
      throw new IllegalArgumentException("The tag for fragment_special_coupon_detail is invalid. Received: " + tag);
    }
    case  152: {
      if ("layout/fragment_splash_0".equals(tag)) {
        return new FragmentSplashBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
    }
    case  153: {
      if ("layout/fragment_stamp_rally_check_in_store_0".equals(tag)) {
        return new FragmentBelveTixCheckInStoreBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_check_in_store is invalid. Received: " + tag);
    }
    case  154: {
      if ("layout/fragment_stamp_rally_detail_0".equals(tag)) {
        return new FragmentBelveTixDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_detail is invalid. Received: " + tag);
    }
    case  155: {
      if ("layout/fragment_stamp_rally_scan_store_0".equals(tag)) {
        return new FragmentBelveTixScanStoreBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_scan_store is invalid. Received: " + tag);
    }
    case  156: {
      if ("layout/fragment_stamp_rally_scan_store_qr_code_0".equals(tag)) {
        return new FragmentBelveTixScanStoreQrCodeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_scan_store_qr_code is invalid. Received: " + tag);
    }
    case  157: {
      if ("layout/fragment_stamp_rally_select_stamp_0".equals(tag)) {
        return new FragmentBelveTixSelectStampBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_select_stamp is invalid. Received: " + tag);
    }
    case  158: {
      // This tag spells "belvetix" without an underscore, unlike the "stamp_rally" tags of cases
      // 153 to 157. The match is exact, so the string must stay as the layout's root tag has it or
      // every view of this layout throws.
      if ("layout/fragment_belvetix_acquired_stamp_0".equals(tag)) {
        return new FragmentBelvetixAcquiredStampBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_belvetix_acquired_stamp is invalid. Received: " + tag);
    }
    case  159: {
      if ("layout/fragment_store_search_0".equals(tag)) {
        return new FragmentStoreSearchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_store_search is invalid. Received: " + tag);
    }
    case  160: {
      if ("layout/fragment_terms_revision_0".equals(tag)) {
        return new FragmentTermsRevisionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_terms_revision is invalid. Received: " + tag);
    }
    case  161: {
      if ("layout/fragment_topics_0".equals(tag)) {
        return new FragmentTopicsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_topics is invalid. Received: " + tag);
    }
    case  162: {
      if ("layout/fragment_trial_coupon_detail_0".equals(tag)) {
        return new FragmentTrialCouponDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trial_coupon_detail is invalid. Received: " + tag);
    }
    case  163: {
      if ("layout/fragment_trial_coupon_tab_0".equals(tag)) {
        return new FragmentTrialCouponTabBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trial_coupon_tab is invalid. Received: " + tag);
    }
    case  164: {
      if ("layout/fragment_trial_coupon_used_list_0".equals(tag)) {
        return new FragmentTrialCouponUsedListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trial_coupon_used_list is invalid. Received: " + tag);
    }
    case  165: {
      if ("layout/fragment_unstaffed_0".equals(tag)) {
        return new FragmentUnstaffedBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed is invalid. Received: " + tag);
    }
    case  166: {
      // Cases 153 to 157 share the "stamp_rally" prefix and differ only in their endings. When a
      // layout is renamed, the id, the tag string, the binding class and the name in the message
      // have to change together.
      if ("layout/fragment_unstaffed_tutorial1_0".equals(tag)) {
        return new FragmentUnstaffedTutorial1BindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed_tutorial1 is invalid. Received: " + tag);
    }
    case  167: {
      if ("layout/fragment_unstaffed_tutorial2_0".equals(tag)) {
        return new FragmentUnstaffedTutorial2BindingImpl(component, view);
      }
      // Cases 166 to 168 are separate layouts whose tags differ only in their digit. A changed
      // digit makes the case reject the views it is meant to bind, and the other cases keep their
      // own ids.
      throw new IllegalArgumentException("The tag for fragment_unstaffed_tutorial2 is invalid. Received: " + tag);
    }
    case  168: {
      if ("layout/fragment_unstaffed_tutorial3_0".equals(tag)) {
        return new FragmentUnstaffedTutorial3BindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed_tutorial3 is invalid. Received: " + tag);
    }
    case  169: {
      if ("layout/fragment_unstaffed_tutorial_base_0".equals(tag)) {
        return new FragmentUnstaffedTutorialBaseBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed_tutorial_base is invalid. Received: " + tag);
    }
    case  170: {
      if ("layout/fragment_webview_0".equals(tag)) {
        return new FragmentWebviewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
    }
    case  171: {
      if ("layout/fragment_zenrin_search_store_0".equals(tag)) {
        return new FragmentZenrinSearchStoreBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_zenrin_search_store is invalid. Received: " + tag);
    }
    case  172: {
      if ("layout/grid_item_ic_0".equals(tag)) {
        return new GridItemIcBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for grid_item_ic is invalid. Received: " + tag);
    }
    case  173: {
      if ("layout/grid_item_other_feature_0".equals(tag)) {
        return new GridItemOtherFeatureBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for grid_item_other_feature is invalid. Received: " + tag);
    }
    case  174: {
      if ("layout/grid_item_select_stamp_0".equals(tag)) {
        return new GridItemSelectStampBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for grid_item_select_stamp is invalid. Received: " + tag);
    }
    case  175: {
      if ("layout/grid_item_toggle_0".equals(tag)) {
        return new GridItemToggleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for grid_item_toggle is invalid. Received: " + tag);
    }
    case  176: {
      if ("layout/include_alcohol_warning_display_0".equals(tag)) {
        return new IncludeAlcoholWarningDisplayBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_alcohol_warning_display is invalid. Received: " + tag);
    }
    case  177: {
      if ("layout/include_bulleted_wording_0".equals(tag)) {
        return new IncludeBulletedWordingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_bulleted_wording is invalid. Received: " + tag);
    }
    case  178: {
      if ("layout/include_click_and_collect_reservation_row_item_0".equals(tag)) {
        return new IncludeVelraLixReservationRowItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_click_and_collect_reservation_row_item is invalid. Received: " + tag);
    }
    case  179: {
      if ("layout/include_home_au_pay_button_0".equals(tag)) {
        return new IncludeHomeCalbeZaButtonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_home_au_pay_button is invalid. Received: " + tag);
    }
    case  180: {
      if ("layout/include_input_fixed_0".equals(tag)) {
        return new IncludeInputFixedBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_input_fixed is invalid. Received: " + tag);
    }
    case  181: {
      if ("layout/include_mybox_tutorial_0".equals(tag)) {
        return new IncludeMyboxTutorialBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_mybox_tutorial is invalid. Received: " + tag);
    }
    case  182: {
      if ("layout/include_payment_method_type_0".equals(tag)) {
        return new IncludePaymentMethodTypeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_payment_method_type is invalid. Received: " + tag);
    }
    case  183: {
      if ("layout/include_webview_0".equals(tag)) {
        return new IncludeWebviewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_webview is invalid. Received: " + tag);
    }
    case  184: {
      if ("layout/item_easypay_payment_0".equals(tag)) {
        return new ItemEasypayPaymentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_payment is invalid. Received: " + tag);
    }
    case  185: {
      if ("layout/item_easypay_setting_bottom_description_0".equals(tag)) {
        return new ItemEasypaySettingBottomDescriptionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_setting_bottom_description is invalid. Received: " + tag);
    }
    case  186: {
      if ("layout/item_easypay_setting_list_header_0".equals(tag)) {
        return new ItemEasypaySettingListHeaderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_setting_list_header is invalid. Received: " + tag);
    }
    case  187: {
      if ("layout/item_easypay_setting_top_description_0".equals(tag)) {
        return new ItemEasypaySettingTopDescriptionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_setting_top_description is invalid. Received: " + tag);
    }
    case  188: {
      if ("layout/item_easypay_status_0".equals(tag)) {
        return new ItemEasypayStatusBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_status is invalid. Received: " + tag);
    }
    case  189: {
      if ("layout/layout_home_event_order_0".equals(tag)) {
        return new LayoutHomeEventOrderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_home_event_order is invalid. Received: " + tag);
    }
    case  190: {
      if ("layout/list_item_alcohol_seller_admin_sign_0".equals(tag)) {
        return new ListItemAlcoholSellerAdminSignBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_alcohol_seller_admin_sign is invalid. Received: " + tag);
    }
    case  191: {
      if ("layout/list_item_app_coupon_0".equals(tag)) {
        return new ListItemAppCouponBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_app_coupon is invalid. Received: " + tag);
    }
    case  192: {
      if ("layout/list_item_app_coupon_tag_0".equals(tag)) {
        return new ListItemAppCouponTagBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_app_coupon_tag is invalid. Received: " + tag);
    }
    case  193: {
      if ("layout/list_item_bonus_point_campaign_0".equals(tag)) {
        return new ListItemBonusPointCampaignBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_bonus_point_campaign is invalid. Received: " + tag);
    }
    case  194: {
      if ("layout/list_item_bonus_point_section_header_0".equals(tag)) {
        return new ListItemBonusPointSectionHeaderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_bonus_point_section_header is invalid. Received: " + tag);
    }
    case  195: {
      if ("layout/list_item_campaign_section_header_0".equals(tag)) {
        return new ListItemCampaignSectionHeaderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_campaign_section_header is invalid. Received: " + tag);
    }
    case  196: {
      if ("layout/list_item_campaign_section_spacer_0".equals(tag)) {
        return new ListItemCampaignSectionSpacerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_campaign_section_spacer is invalid. Received: " + tag);
    }
    case  197: {
      if ("layout/list_item_cart_0".equals(tag)) {
        return new ListItemCartBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_cart is invalid. Received: " + tag);
    }
    case  198: {
      if ("layout/list_item_click_and_collect_alcohol_warning_display_0".equals(tag)) {
        return new ListItemVelraLixAlcoholWarningDisplayBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_click_and_collect_alcohol_warning_display is invalid. Received: " + tag);
    }
    case  199: {
      if ("layout/list_item_click_and_collect_cart_amount_0".equals(tag)) {
        return new ListItemVelraLixCartAmountBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_amount is invalid. Received: " + tag);
    }
    case  200: {
      // The match is exact, so this tag is never taken for the shorter cart_amount tag of case 199
      // even though it shares that prefix. The same holds for 155 and 156, for 165 to 169, and for
      // 191 and 192.
      if ("layout/list_item_click_and_collect_cart_amount_zero_yen_0".equals(tag)) {
        return new ListItemVelraLixCartAmountZeroYenBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_amount_zero_yen is invalid. Received: " + tag);
    }
    }
    // Only ids outside 151 to 200 reach this line, because every case either returns or throws.
    // Callers get null for those ids and must treat it as "not handled here", not as a binding.
    return null;
  }
}
