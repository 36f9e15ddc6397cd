package jp.co.lorrovia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.lorrovia.databinding.ListItemVelraLixCartBonusPointBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartConfirmationCautionBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartConfirmationConfirmBtnBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartConfirmationHeaderBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartConfirmationInputBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartConfirmationPaymentMethodBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartFooterBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartFormBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartFormDateBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartFormDateTimeTextBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartFormPaymentMethodAppBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartFormPaymentMethodBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartFormPaymentMethodCreditCardBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartFormTimeBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartHeaderBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartNonPointCardBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartProductBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCartRecipientBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixCommonEmptyBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixMyStoreButtonBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixPaymentMethodBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixPickUpStoreBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixProductsCategoryBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixProductsProductBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixRecipientBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailCancelButtonBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailHeaderBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailNumberBarcodeBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailPaymentErrorHeaderBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailPickUpStoreBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailRecipientBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailRefundBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailReservationNumberBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailSectionBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationListBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationListEmptyBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationListFooterBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixReservedProductBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixStockDateTimeBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixStockFooterBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixTopAppealBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixTopEventIntroductionBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixTopGroupBindingImpl;
import jp.co.lorrovia.databinding.ListItemVelraLixTopReservationsBindingImpl;
import jp.co.lorrovia.databinding.ListItemClippedCouponHeaderBindingImpl;
import jp.co.lorrovia.databinding.ListItemEasypaySettingListSecurityFooterBindingImpl;
import jp.co.lorrovia.databinding.ListItemEasypaySettingListSecurityHeaderBindingImpl;
import jp.co.lorrovia.databinding.ListItemEasypaySettingSecurityBindingImpl;
import jp.co.lorrovia.databinding.ListItemFutureTrialCouponBindingImpl;
import jp.co.lorrovia.databinding.ListItemHomeAlertBindingImpl;

/**
 * Binds a range of list item layouts to their binding classes. The method is static and reads no
 * fields, so it can be called without an instance of the mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 201 to 250 after checking the view's tag.
  public static ViewDataBinding createListItemBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case checks the tag first and only then builds the binding, so a view whose tag does
    // not match never gets a binding object. The check must stay ahead of the constructor in every
    // case.
    switch (layoutId) {
      // Each case id must stay paired with one tag string and one binding class. If an id is moved
      // to another case without its tag, every inflation of that layout throws instead of binding.
      case 201:
        // The string literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException. A view with no tag therefore lands in the same
        // IllegalArgumentException as a wrong tag.
        if (!"layout/list_item_click_and_collect_cart_bonus_point_0".equals(tag)) {
          // The message names the layout the id expects and includes the tag that was received.
          // That shows which side of a mismatch is wrong, for example id 201 paired with a view
          // tagged for the cart footer.
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_bonus_point is invalid. Received: ",
              tag));
        }
        // This line is reached only after the exact tag match above. The binding takes the
        // component and the root view as passed in, without checking either of them.
        return new ListItemVelraLixCartBonusPointBindingImpl(component, view);
      // The ids in this range follow the alphabetical order of the layout names. They run from
      // cart bonus point at 201 to home alert at 250.
      case 202:
        if (!"layout/list_item_click_and_collect_cart_confirmation_caution_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_confirmation_caution is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartConfirmationCautionBindingImpl(component, view);
      case 203:
        // The match is exact and case-sensitive and includes the layout/ prefix and the _0 suffix.
        // A tag such as list_item_click_and_collect_cart_confirmation_confirm_btn_0 without the
        // prefix is rejected.
        if (!"layout/list_item_click_and_collect_cart_confirmation_confirm_btn_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_confirmation_confirm_btn is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartConfirmationConfirmBtnBindingImpl(component, view);
      case 204:
        if (!"layout/list_item_click_and_collect_cart_confirmation_header_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_confirmation_header is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartConfirmationHeaderBindingImpl(component, view);
      case 205:
        if (!"layout/list_item_click_and_collect_cart_confirmation_input_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_confirmation_input is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartConfirmationInputBindingImpl(component, view);
      case 206:
        if (!"layout/list_item_click_and_collect_cart_confirmation_payment_method_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_confirmation_payment_method is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartConfirmationPaymentMethodBindingImpl(component, view);
      case 207:
        if (!"layout/list_item_click_and_collect_cart_footer_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_footer is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartFooterBindingImpl(component, view);
      // Ids 207 to 214 share the cart_ prefix but are separate layouts with separate tags. A
      // cart_form tag does not satisfy the cart_form_date case at 209, or the reverse.
      case 208:
        if (!"layout/list_item_click_and_collect_cart_form_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_form is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartFormBindingImpl(component, view);
      case 209:
        if (!"layout/list_item_click_and_collect_cart_form_date_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_form_date is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartFormDateBindingImpl(component, view);
      case 210:
        if (!"layout/list_item_click_and_collect_cart_form_date_time_text_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_form_date_time_text is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartFormDateTimeTextBindingImpl(component, view);
      // Ids 211, 212 and 213 are the generic, app and credit card payment method forms. Each
      // accepts only its own tag, so the three are not interchangeable even though their names
      // share a prefix.
      case 211:
        if (!"layout/list_item_click_and_collect_cart_form_payment_method_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_form_payment_method is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartFormPaymentMethodBindingImpl(component, view);
      case 212:
        if (!"layout/list_item_click_and_collect_cart_form_payment_method_app_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_form_payment_method_app is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartFormPaymentMethodAppBindingImpl(component, view);
      case 213:
        if (!"layout/list_item_click_and_collect_cart_form_payment_method_credit_card_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_form_payment_method_credit_card is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartFormPaymentMethodCreditCardBindingImpl(component, view);
      case 214:
        if (!"layout/list_item_click_and_collect_cart_form_time_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_form_time is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartFormTimeBindingImpl(component, view);
      case 215:
        if (!"layout/list_item_click_and_collect_cart_header_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_header is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartHeaderBindingImpl(component, view);
      case 216:
        if (!"layout/list_item_click_and_collect_cart_non_point_card_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_non_point_card is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartNonPointCardBindingImpl(component, view);
      case 217:
        if (!"layout/list_item_click_and_collect_cart_product_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_product is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartProductBindingImpl(component, view);
      case 218:
        if (!"layout/list_item_click_and_collect_cart_recipient_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_cart_recipient is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCartRecipientBindingImpl(component, view);
      case 219:
        if (!"layout/list_item_click_and_collect_common_empty_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_common_empty is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixCommonEmptyBindingImpl(component, view);
      case 220:
        if (!"layout/list_item_click_and_collect_my_store_button_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_my_store_button is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixMyStoreButtonBindingImpl(component, view);
      // The payment method item at 221 is a different layout from the cart payment method entries
      // at 206 and 211. Its tag lacks the cart_ and form_ parts and is matched separately.
      case 221:
        if (!"layout/list_item_click_and_collect_payment_method_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_payment_method is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixPaymentMethodBindingImpl(component, view);
      case 222:
        if (!"layout/list_item_click_and_collect_pick_up_store_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_pick_up_store is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixPickUpStoreBindingImpl(component, view);
      case 223:
        if (!"layout/list_item_click_and_collect_products_category_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_products_category is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixProductsCategoryBindingImpl(component, view);
      case 224:
        if (!"layout/list_item_click_and_collect_products_product_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_products_product is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixProductsProductBindingImpl(component, view);
      case 225:
        if (!"layout/list_item_click_and_collect_recipient_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_recipient is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixRecipientBindingImpl(component, view);
      case 226:
        if (!"layout/list_item_click_and_collect_reservation_detail_cancel_button_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_cancel_button is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailCancelButtonBindingImpl(component, view);
      case 227:
        if (!"layout/list_item_click_and_collect_reservation_detail_header_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_header is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailHeaderBindingImpl(component, view);
      case 228:
        if (!"layout/list_item_click_and_collect_reservation_detail_number_barcode_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_number_barcode is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailNumberBarcodeBindingImpl(component, view);
      case 229:
        if (!"layout/list_item_click_and_collect_reservation_detail_payment_error_header_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_payment_error_header is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailPaymentErrorHeaderBindingImpl(component, view);
      case 230:
        if (!"layout/list_item_click_and_collect_reservation_detail_pick_up_store_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_pick_up_store is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailPickUpStoreBindingImpl(component, view);
      // This is the first id in the range that is not a click_and_collect layout. The same
      // tag-then-construct pattern applies up to 250.
      case 231:
        if (!"layout/list_item_click_and_collect_reservation_detail_recipient_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_recipient is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailRecipientBindingImpl(component, view);
      case 232:
        if (!"layout/list_item_click_and_collect_reservation_detail_refund_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_refund is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailRefundBindingImpl(component, view);
      case 233:
        if (!"layout/list_item_click_and_collect_reservation_detail_reservation_number_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_reservation_number is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailReservationNumberBindingImpl(component, view);
      case 234:
        if (!"layout/list_item_click_and_collect_reservation_detail_section_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_detail_section is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationDetailSectionBindingImpl(component, view);
      case 235:
        if (!"layout/list_item_click_and_collect_reservation_list_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_list is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationListBindingImpl(component, view);
      case 236:
        if (!"layout/list_item_click_and_collect_reservation_list_empty_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_list_empty is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationListEmptyBindingImpl(component, view);
      case 237:
        if (!"layout/list_item_click_and_collect_reservation_list_footer_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reservation_list_footer is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservationListFooterBindingImpl(component, view);
      case 238:
        if (!"layout/list_item_click_and_collect_reserved_product_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_reserved_product is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixReservedProductBindingImpl(component, view);
      case 239:
        if (!"layout/list_item_click_and_collect_stock_date_time_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_stock_date_time is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixStockDateTimeBindingImpl(component, view);
      case 240:
        if (!"layout/list_item_click_and_collect_stock_footer_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_stock_footer is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixStockFooterBindingImpl(component, view);
      case 241:
        if (!"layout/list_item_click_and_collect_top_appeal_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_top_appeal is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixTopAppealBindingImpl(component, view);
      case 242:
        if (!"layout/list_item_click_and_collect_top_event_introduction_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_top_event_introduction is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixTopEventIntroductionBindingImpl(component, view);
      case 243:
        if (!"layout/list_item_click_and_collect_top_group_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_top_group is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixTopGroupBindingImpl(component, view);
      case 244:
        if (!"layout/list_item_click_and_collect_top_reservations_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_click_and_collect_top_reservations is invalid. Received: ",
              tag));
        }
        return new ListItemVelraLixTopReservationsBindingImpl(component, view);
      case 245:
        if (!"layout/list_item_clipped_coupon_header_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_clipped_coupon_header is invalid. Received: ",
              tag));
        }
        return new ListItemClippedCouponHeaderBindingImpl(component, view);
      case 246:
        if (!"layout/list_item_easypay_setting_list_security_footer_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_easypay_setting_list_security_footer is invalid. Received: ",
              tag));
        }
        return new ListItemEasypaySettingListSecurityFooterBindingImpl(component, view);
      case 247:
        if (!"layout/list_item_easypay_setting_list_security_header_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_easypay_setting_list_security_header is invalid. Received: ",
              tag));
        }
        return new ListItemEasypaySettingListSecurityHeaderBindingImpl(component, view);
      case 248:
        if (!"layout/list_item_easypay_setting_security_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_easypay_setting_security is invalid. Received: ",
              tag));
        }
        return new ListItemEasypaySettingSecurityBindingImpl(component, view);
      case 249:
        if (!"layout/list_item_future_trial_coupon_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_future_trial_coupon is invalid. Received: ",
              tag));
        }
        return new ListItemFutureTrialCouponBindingImpl(component, view);
      // This is the highest id handled here. Worked example: id 250 with tag
      // layout/list_item_home_alert_0 returns a ListItemHomeAlertBindingImpl. Id 251, or any id
      // below 201, falls through to the default branch.
      case 250:
        if (!"layout/list_item_home_alert_0".equals(tag)) {
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_home_alert is invalid. Received: ",
              tag));
        }
        return new ListItemHomeAlertBindingImpl(component, view);
      // An unknown id yields null, not an exception, so callers must check the result. By
      // contrast, a known id with a wrong or null tag always throws. Removing that throw would
      // make a mismatched view look like an unknown id.
      default:
        return null;
    }
  }
}
