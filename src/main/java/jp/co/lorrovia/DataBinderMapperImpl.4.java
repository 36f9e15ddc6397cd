package jp.co.lorrovia;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.lorrovia.databinding.AlcoholStoreBinding;
import jp.co.lorrovia.databinding.AttentionLabelBindingImpl;
import jp.co.lorrovia.databinding.BannerBinding;
import jp.co.lorrovia.databinding.CampaignCardBindingImpl;
import jp.co.lorrovia.databinding.CampaignCardBinding;
import jp.co.lorrovia.databinding.CampaignItemBinding;
import jp.co.lorrovia.databinding.ContainerBinding;
import jp.co.lorrovia.databinding.CouponCardBinding;
import jp.co.lorrovia.databinding.CouponIconBinding;
import jp.co.lorrovia.databinding.CouponTagBinding;
import jp.co.lorrovia.databinding.CrewCardBinding;
import jp.co.lorrovia.databinding.DPointCardBinding;
import jp.co.lorrovia.databinding.DpointCardBinding;
import jp.co.lorrovia.databinding.DpointCardSelectionItemBinding;
import jp.co.lorrovia.databinding.EmptyCampaignBinding;
import jp.co.lorrovia.databinding.EmptyCampaignBinding2;
import jp.co.lorrovia.databinding.ExAuthButtonBinding;
import jp.co.lorrovia.databinding.GuidelinesBinding;
import jp.co.lorrovia.databinding.HomeCouponItemBinding;
import jp.co.lorrovia.databinding.LabelAttentionBinding;
import jp.co.lorrovia.databinding.LabelButtonBinding;
import jp.co.lorrovia.databinding.LinkDialogBinding;
import jp.co.lorrovia.databinding.LoadMoreBinding;
import jp.co.lorrovia.databinding.MailMagazineTextBinding;
import jp.co.lorrovia.databinding.MileageStampCardBinding;
import jp.co.lorrovia.databinding.MyBoxBarcodeBinding;
import jp.co.lorrovia.databinding.MyBoxCouponItemBinding;
import jp.co.lorrovia.databinding.MyBoxCouponItemBinding2;
import jp.co.lorrovia.databinding.MyBoxEmptyItemBinding;
import jp.co.lorrovia.databinding.MyBoxErrorBinding;
import jp.co.lorrovia.databinding.MyBoxListItemBinding2;
import jp.co.lorrovia.databinding.MyBoxListItemBinding5;
import jp.co.lorrovia.databinding.MyBoxListItemBinding7;
import jp.co.lorrovia.databinding.MyBoxPaymentBinding2;
import jp.co.lorrovia.databinding.MyBoxTopListItemBinding;
import jp.co.lorrovia.databinding.MyStoreMaxCountBinding;
import jp.co.lorrovia.databinding.MyStoreSelectBindingImpl;
import jp.co.lorrovia.databinding.MyStoreSelectItemBinding;
import jp.co.lorrovia.databinding.MyStoreSettingBinding;
import jp.co.lorrovia.databinding.MyStoreSettingBinding2;
import jp.co.lorrovia.databinding.NewProductBinding;
import jp.co.lorrovia.databinding.NoticeBinding3;
import jp.co.lorrovia.databinding.NotFoundBinding;
import jp.co.lorrovia.databinding.PaymentBalanceBinding;
import jp.co.lorrovia.databinding.PointCouponItemBinding;
import jp.co.lorrovia.databinding.BrateTecSettingBinding;
import jp.co.lorrovia.databinding.SimpleContainerBinding;
import jp.co.lorrovia.databinding.ThumbnailCardBinding;
import jp.co.lorrovia.databinding.TitleImageListBinding;
import jp.co.lorrovia.databinding.TrialCouponBinding4;

/**
 * Maps a layout id and an inflated view to the binding class generated for that layout. The lookup
 * below is static and keeps no state between calls, so the same id and tag always produce the same
 * kind of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 251 to 300 after checking the view's tag.
  public static ViewDataBinding getListItemDataBinder(DataBindingComponent component, View view,
      int layoutId, Object tag) {
      // Each case ties together one id, one tag literal and one binding class, and all three must
      // change together. The ids rise in step with the layout names in alphabetical order, from
      // list_item_home_app_coupon at 251 to list_item_register_form_footer at 300. No case falls
      // through to the next: each one either returns or throws. The component and view are passed
      // unchanged to the binding constructor, and this method checks neither of them.
      switch(layoutId) {
        case 251: {
          // The string literal is the receiver of equals, so a null tag fails the test and reaches
          // the exception instead of raising a NullPointerException. Only this exact tag, with its
          // "_0" suffix, is accepted. A tag with another suffix, or one that names a different
          // layout, is rejected. Every case below follows the same pattern.
          if ("layout/list_item_home_app_coupon_0".equals(tag)) {
            return new HomeCouponItemBinding(component, view);
          }
          // A wrong tag throws rather than returning null. That way a view inflated from some
          // other layout never gets a binding class that would look up views it does not contain.
          // The message includes the tag that was received, which may be null.
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_home_app_coupon is invalid. Received: ", tag));
        }
        case 252: {
          // The tag comes from the view, while layoutId comes from the caller. Both must name the
          // same layout for a binding to be built, so a mismatch between them surfaces as the
          // exception below rather than as a wrong binding.
          if ("layout/list_item_home_campaign_0".equals(tag)) {
            return new CampaignCardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_home_campaign is invalid. Received: ", tag));
        }
        case 253: {
          if ("layout/list_item_home_event_order_0".equals(tag)) {
            return new TitleImageListBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_home_event_order is invalid. Received: ", tag));
        }
        case 254: {
          if ("layout/list_item_home_event_order_product_image_0".equals(tag)) {
            return new ThumbnailCardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_home_event_order_product_image is invalid. Received: ", tag));
        }
        case 255: {
          if ("layout/list_item_home_new_product_0".equals(tag)) {
            return new NewProductBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_home_new_product is invalid. Received: ", tag));
        }
        case 256: {
          if ("layout/list_item_home_trial_coupon_0".equals(tag)) {
            return new TrialCouponBinding4(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_home_trial_coupon is invalid. Received: ", tag));
        }
        case 257: {
          if ("layout/list_item_lid_d_point_card_selection_available_footer_0".equals(tag)) {
            return new LabelButtonBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_lid_d_point_card_selection_available_footer is invalid. Received: ", tag));
        }
        case 258: {
          if ("layout/list_item_lid_d_point_card_selection_available_header_0".equals(tag)) {
            return new GuidelinesBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_lid_d_point_card_selection_available_header is invalid. Received: ", tag));
        }
        case 259: {
          if ("layout/list_item_lid_d_point_card_selection_available_number_area_0".equals(tag)) {
            return new DpointCardSelectionItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_lid_d_point_card_selection_available_number_area is invalid. Received: ", tag));
        }
        case 260: {
          if ("layout/list_item_lid_d_point_card_selection_empty_0".equals(tag)) {
            return new LinkDialogBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_lid_d_point_card_selection_empty is invalid. Received: ", tag));
        }
        case 261: {
          if ("layout/list_item_lid_d_point_card_selection_unavailable_0".equals(tag)) {
            // DpointCardBinding here and DPointCardBinding in case 268 differ only in letter case
            // and are separate classes, each paired with its own layout. The tag check compares
            // only the tag against the literal, so swapping the two classes would still pass it
            // but build the wrong binding.
            return new DpointCardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_lid_d_point_card_selection_unavailable is invalid. Received: ", tag));
        }
        case 262: {
          if ("layout/list_item_lottery_campaign_0".equals(tag)) {
            // CampaignCardBindingImpl serves the lottery campaign layout here, while
            // CampaignCardBinding in case 252 serves the home campaign layout. Despite the similar
            // names, the two cases are not interchangeable.
            return new CampaignCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_lottery_campaign is invalid. Received: ", tag));
        }
        case 263: {
          if ("layout/list_item_mileage_campaign_0".equals(tag)) {
            return new MileageStampCardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_mileage_campaign is invalid. Received: ", tag));
        }
        case 264: {
          if ("layout/list_item_my_box_0".equals(tag)) {
            return new CouponCardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box is invalid. Received: ", tag));
        }
        case 265: {
          if ("layout/list_item_my_box_barcode_0".equals(tag)) {
            return new MyBoxBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_barcode is invalid. Received: ", tag));
        }
        case 266: {
          if ("layout/list_item_my_box_barcode_header_0".equals(tag)) {
            return new SimpleContainerBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_barcode_header is invalid. Received: ", tag));
        }
        case 267: {
          if ("layout/list_item_my_box_campaign_coupon_0".equals(tag)) {
            return new MyBoxListItemBinding5(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_campaign_coupon is invalid. Received: ", tag));
        }
        case 268: {
          if ("layout/list_item_my_box_d_point_card_0".equals(tag)) {
            return new DPointCardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_d_point_card is invalid. Received: ", tag));
        }
        case 269: {
          if ("layout/list_item_my_box_event_coupon_0".equals(tag)) {
            return new MyBoxListItemBinding7(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_event_coupon is invalid. Received: ", tag));
        }
        case 270: {
          if ("layout/list_item_my_box_for_crew_0".equals(tag)) {
            return new CrewCardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_for_crew is invalid. Received: ", tag));
        }
        case 271: {
          if ("layout/list_item_my_box_more_campaign_coupon_0".equals(tag)) {
            return new LoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_more_campaign_coupon is invalid. Received: ", tag));
        }
        case 272: {
          if ("layout/list_item_my_box_payment_app_button_0".equals(tag)) {
            return new PaymentBalanceBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_payment_app_button is invalid. Received: ", tag));
        }
        case 273: {
          if ("layout/list_item_my_box_payment_methods_0".equals(tag)) {
            return new MyBoxPaymentBinding2(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_payment_methods is invalid. Received: ", tag));
        }
        case 274: {
          if ("layout/list_item_my_box_payment_methods_header_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_payment_methods_header is invalid. Received: ", tag));
        }
        case 275: {
          if ("layout/list_item_my_box_payment_notice_0".equals(tag)) {
            return new AttentionLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_payment_notice is invalid. Received: ", tag));
        }
        case 276: {
          if ("layout/list_item_my_box_point_special_coupon_0".equals(tag)) {
            return new CouponTagBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_point_special_coupon is invalid. Received: ", tag));
        }
        case 277: {
          if ("layout/list_item_my_box_ponta_card_0".equals(tag)) {
            return new MyBoxTopListItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_ponta_card is invalid. Received: ", tag));
        }
        case 278: {
          if ("layout/list_item_my_box_ponta_card_error_0".equals(tag)) {
            return new MyBoxListItemBinding2(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_ponta_card_error is invalid. Received: ", tag));
        }
        case 279: {
          if ("layout/list_item_my_box_ponta_card_setting_0".equals(tag)) {
            return new BrateTecSettingBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_ponta_card_setting is invalid. Received: ", tag));
        }
        case 280: {
          if ("layout/list_item_my_box_reduced_tax_0".equals(tag)) {
            return new LabelAttentionBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_reduced_tax is invalid. Received: ", tag));
        }
        case 281: {
          if ("layout/list_item_my_box_special_coupon_0".equals(tag)) {
            return new MyBoxCouponItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_special_coupon is invalid. Received: ", tag));
        }
        case 282: {
          if ("layout/list_item_my_box_system_error_0".equals(tag)) {
            return new MyBoxErrorBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_system_error is invalid. Received: ", tag));
        }
        case 283: {
          if ("layout/list_item_my_box_trial_coupon_0".equals(tag)) {
            // MyBoxCouponItemBinding in case 281 and MyBoxCouponItemBinding2 here belong to the
            // special coupon and trial coupon layouts respectively. Each must stay with its own
            // tag literal.
            return new MyBoxCouponItemBinding2(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_box_trial_coupon is invalid. Received: ", tag));
        }
        case 284: {
          if ("layout/list_item_my_store_0".equals(tag)) {
            return new MyStoreSettingBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_store is invalid. Received: ", tag));
        }
        case 285: {
          if ("layout/list_item_my_store_register_button_0".equals(tag)) {
            // MyStoreSettingBinding in case 284 and MyStoreSettingBinding2 here are distinct
            // classes for list_item_my_store and list_item_my_store_register_button. The numeric
            // suffix is part of the class name and does not mark a variant of the same binding.
            return new MyStoreSettingBinding2(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_store_register_button is invalid. Received: ", tag));
        }
        case 286: {
          if ("layout/list_item_my_store_select_0".equals(tag)) {
            return new MyStoreSelectItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_store_select is invalid. Received: ", tag));
        }
        case 287: {
          if ("layout/list_item_my_store_select_button_0".equals(tag)) {
            // Binding class names often do not follow their layout names, as in this case. The
            // pairing has to be read from the case itself, not inferred from the class name.
            // Renaming either the layout or the class must keep this pairing intact.
            return new AlcoholStoreBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_store_select_button is invalid. Received: ", tag));
        }
        case 288: {
          if ("layout/list_item_my_store_select_header_0".equals(tag)) {
            return new MyStoreSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_store_select_header is invalid. Received: ", tag));
        }
        case 289: {
          if ("layout/list_item_my_store_setting_empty_0".equals(tag)) {
            return new MailMagazineTextBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_store_setting_empty is invalid. Received: ", tag));
        }
        case 290: {
          if ("layout/list_item_my_store_setting_header_0".equals(tag)) {
            return new MyStoreMaxCountBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_my_store_setting_header is invalid. Received: ", tag));
        }
        case 291: {
          if ("layout/list_item_no_bonus_point_0".equals(tag)) {
            return new EmptyCampaignBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_no_bonus_point is invalid. Received: ", tag));
        }
        case 292: {
          if ("layout/list_item_no_campaign_0".equals(tag)) {
            // EmptyCampaignBinding in case 291 and EmptyCampaignBinding2 here are separate classes
            // for list_item_no_bonus_point and list_item_no_campaign. Exchanging them would still
            // pass the tag check.
            return new EmptyCampaignBinding2(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_no_campaign is invalid. Received: ", tag));
        }
        case 293: {
          if ("layout/list_item_no_coupon_0".equals(tag)) {
            return new CouponIconBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_no_coupon is invalid. Received: ", tag));
        }
        case 294: {
          if ("layout/list_item_no_my_box_0".equals(tag)) {
            return new MyBoxEmptyItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_no_my_box is invalid. Received: ", tag));
        }
        case 295: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new NoticeBinding3(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_notification is invalid. Received: ", tag));
        }
        case 296: {
          if ("layout/list_item_notification_empty_0".equals(tag)) {
            return new NotFoundBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_notification_empty is invalid. Received: ", tag));
        }
        case 297: {
          if ("layout/list_item_pickup_banner_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_pickup_banner is invalid. Received: ", tag));
        }
        case 298: {
          if ("layout/list_item_point_special_coupon_0".equals(tag)) {
            return new PointCouponItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_point_special_coupon is invalid. Received: ", tag));
        }
        case 299: {
          if ("layout/list_item_recommended_campaign_0".equals(tag)) {
            return new CampaignItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_recommended_campaign is invalid. Received: ", tag));
        }
        case 300: {
          if ("layout/list_item_register_form_footer_0".equals(tag)) {
            return new ExAuthButtonBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_register_form_footer is invalid. Received: ", tag));
        }
      }
    // Any layoutId outside 251 to 300 ends up here, including zero and negative values. Callers
    // must read null as "not a layout this method handles". A known id with a bad tag never
    // returns null, because it always throws.
    return null;
  }
}
