package jp.co.lorrovia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.lorrovia.databinding.NoResultListBinding;
import jp.co.lorrovia.databinding.MyboxTutorialContainerBinding;
import jp.co.lorrovia.databinding.WebAgreeBinding;
import jp.co.lorrovia.databinding.TutorialCaptionBinding;
import jp.co.lorrovia.databinding.RecyclerViewBinding;
import jp.co.lorrovia.databinding.MyboxTutorialBinding;
import jp.co.lorrovia.databinding.RegisterMenuBinding2;
import jp.co.lorrovia.databinding.TutorialBinding;
import jp.co.lorrovia.databinding.MessageDialogBinding;
import jp.co.lorrovia.databinding.TutorialPagerBinding;
import jp.co.lorrovia.databinding.RegisterBinding2;
import jp.co.lorrovia.databinding.TutorialStepBinding;
import jp.co.lorrovia.databinding.LoginViewBinding;
import jp.co.lorrovia.databinding.NoticeListBinding;
import jp.co.lorrovia.databinding.RegularCampaignDetailBinding;
import jp.co.lorrovia.databinding.TutorialBinding2;
import jp.co.lorrovia.databinding.LoginMenuBinding2;
import jp.co.lorrovia.databinding.WebViewContainerBinding;
import jp.co.lorrovia.databinding.TitleMessageBinding;
import jp.co.lorrovia.databinding.TutorialPageBinding;
import jp.co.lorrovia.databinding.LoginPinBinding;
import jp.co.lorrovia.databinding.ZalnoriaPageBindingImpl;
import jp.co.lorrovia.databinding.RecyclerLayoutBindingImpl;
import jp.co.lorrovia.databinding.SelfPayTutorialBindingImpl;
import jp.co.lorrovia.databinding.LotteryCampaignDetailBinding;
import jp.co.lorrovia.databinding.PointSpecialCouponDetailBinding4;
import jp.co.lorrovia.databinding.RecyclerViewBinding3;
import jp.co.lorrovia.databinding.SettingsBinding;
import jp.co.lorrovia.databinding.MemberCardSettingBinding2;
import jp.co.lorrovia.databinding.PointCardSelectBinding3;
import jp.co.lorrovia.databinding.SelfPayScanItemBarcodeBinding;
import jp.co.lorrovia.databinding.MileageCampaignBinding;
import jp.co.lorrovia.databinding.SingleViewBinding;
import jp.co.lorrovia.databinding.SelfPayLeaveQrCodeBinding2;
import jp.co.lorrovia.databinding.LotteryAnimationBinding2;
import jp.co.lorrovia.databinding.MyBoxTopBinding3;
import jp.co.lorrovia.databinding.ContainerWebViewBinding;
import jp.co.lorrovia.databinding.SelfPayOrderHistoryBinding3;
import jp.co.lorrovia.databinding.LotteryDoubleChanceBindingImpl;
import jp.co.lorrovia.databinding.RecyclerViewBindingImpl;
import jp.co.lorrovia.databinding.MideTiaSheetBindingImpl;
import jp.co.lorrovia.databinding.SelfPayScanItemBarcodeBindingImpl;
import jp.co.lorrovia.databinding.LotteryAnimationBinding3;
import jp.co.lorrovia.databinding.MyStoreListBinding;
import jp.co.lorrovia.databinding.RegisterFormBinding;
import jp.co.lorrovia.databinding.SelfPayScanStoreBinding;
import jp.co.lorrovia.databinding.TorsaVikBinding3;
import jp.co.lorrovia.databinding.MyboxTutorialBinding2;
import jp.co.lorrovia.databinding.RecyclerViewBinding10;
import jp.co.lorrovia.databinding.BarcodeScanBinding;

/**
 * Maps an internal layout id and the root view's tag to the binding class for that layout. It only
 * creates a binding after the id and the tag agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The internal ids form one run from 101 to 150, one per layout, so this block covers 50 layouts
   * and the switch has 50 cases. Each value must stay unique, because a duplicate constant would
   * make two case labels equal and the switch would not compile. A new layout in this range takes
   * the next free number after 150.
   */
  private static final int LAYOUT_FRAGMENTINSTANTWINLOTTERYRESULT = 101;
  
  private static final int LAYOUT_FRAGMENTINSTANTWINSTARTDOUBLECHANCE = 102;
  
  private static final int LAYOUT_FRAGMENTINSTANTWINSTATUS = 103;
  
  private static final int LAYOUT_FRAGMENTINSTANTWINTOP = 104;
  
  private static final int LAYOUT_FRAGMENTKEYWORDSEARCHRESULT = 105;
  
  private static final int LAYOUT_FRAGMENTLIDDPOINTCARDSELECTION = 106;
  
  private static final int LAYOUT_FRAGMENTLINEPAYINPROGRESS = 107;
  
  private static final int LAYOUT_FRAGMENTLOGINFORM = 108;
  
  private static final int LAYOUT_FRAGMENTLOGINMENU = 109;
  
  private static final int LAYOUT_FRAGMENTLOGINVERIFY = 110;
  
  private static final int LAYOUT_FRAGMENTLOTTERYCAMPAIGN = 111;
  
  private static final int LAYOUT_FRAGMENTMEMBERCARDSETTING = 112;
  
  private static final int LAYOUT_FRAGMENTMILEAGECAMPAIGN = 113;
  
  private static final int LAYOUT_FRAGMENTMYBOXTOP = 114;
  
  private static final int LAYOUT_FRAGMENTMYSTORESELECT = 115;
  
  private static final int LAYOUT_FRAGMENTMYSTORESETTING = 116;
  
  private static final int LAYOUT_FRAGMENTMYBOXTUTORIAL1 = 117;
  
  private static final int LAYOUT_FRAGMENTMYBOXTUTORIAL2 = 118;
  
  private static final int LAYOUT_FRAGMENTMYBOXTUTORIAL3 = 119;
  
  private static final int LAYOUT_FRAGMENTMYBOXTUTORIALCONTAINER = 120;
  
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 121;
  
  private static final int LAYOUT_FRAGMENTOPENSOURCELICENSE = 122;
  
  private static final int LAYOUT_FRAGMENTOSAIFU = 123;
  
  private static final int LAYOUT_FRAGMENTPOINTSPECIALCOUPONDETAIL = 124;
  
  private static final int LAYOUT_FRAGMENTPOINTCARDSELECT = 125;
  
  private static final int LAYOUT_FRAGMENTPRESPLASH = 126;
  
  private static final int LAYOUT_FRAGMENTPRIVACYSTATEMENT = 127;
  
  private static final int LAYOUT_FRAGMENTRECEIPTSTAMP = 128;
  
  private static final int LAYOUT_FRAGMENTREGISTERFORM = 129;
  
  private static final int LAYOUT_FRAGMENTREGISTERFORMWITHEXTERNALAUTH = 130;
  
  private static final int LAYOUT_FRAGMENTREGISTERMEMBERLICENSEAGREEMENT = 131;
  
  private static final int LAYOUT_FRAGMENTREGISTERMENU = 132;
  
  private static final int LAYOUT_FRAGMENTREGISTERTWOFACTORAUTH = 133;
  
  private static final int LAYOUT_FRAGMENTREGULARCAMPAIGN = 134;
  
  private static final int LAYOUT_FRAGMENTRPAYINPROGRESS = 135;
  
  private static final int LAYOUT_FRAGMENTSELECTCITY = 136;
  
  private static final int LAYOUT_FRAGMENTSELECTPREFECTURE = 137;
  
  private static final int LAYOUT_FRAGMENTSELFPAYCART = 138;
  
  private static final int LAYOUT_FRAGMENTSELFPAYLEAVEQRCODE = 139;
  
  private static final int LAYOUT_FRAGMENTSELFPAYORDERHISTORY = 140;
  
  private static final int LAYOUT_FRAGMENTSELFPAYSCANITEMBARCODE = 141;
  
  private static final int LAYOUT_FRAGMENTSELFPAYSCANSTORE = 142;
  
  private static final int LAYOUT_FRAGMENTSELFPAYSCANSTOREQRCODE = 143;
  
  private static final int LAYOUT_FRAGMENTSELFPAYTUTORIAL1 = 144;
  
  private static final int LAYOUT_FRAGMENTSELFPAYTUTORIAL2 = 145;
  
  private static final int LAYOUT_FRAGMENTSELFPAYTUTORIAL3 = 146;
  
  private static final int LAYOUT_FRAGMENTSELFPAYTUTORIAL4 = 147;
  
  private static final int LAYOUT_FRAGMENTSELFPAYTUTORIAL5 = 148;
  
  private static final int LAYOUT_FRAGMENTSELFPAYTUTORIALBASE = 149;
  
  /**
   * LAYOUT_FRAGMENTSETTINGS is the last id in this block. 150 - 101 + 1 = 50, which matches the
   * number of cases in the switch.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 150;
  
  /**
   * The constructor argument 327 is only an initial capacity for the SparseIntArray, not a limit.
   * It can hold more entries than that and grows when they are put. The array is public, static
   * and mutable, so any code in the process that can see this class can change its contents.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(327);
  
  // Creates the binding for internal layout ids 101..150 after checking the root view's tag.
  public static ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch picks the binding class purely by internalId; the tag is checked afterwards only
    // to confirm that the view was inflated from the layout the id claims. The view is passed
    // straight into the binding constructor as its root, and the component is passed through
    // unchanged.
    switch(internalId) {
      // Every case follows the same pattern: compare one exact tag string, build one binding class
      // from (component, view), otherwise throw with the layout name and the received tag. Keeping
      // the layout name in the message the same as the tag, minus prefix and suffix, lets a
      // failure name the layout directly.
      case  LAYOUT_FRAGMENTINSTANTWINLOTTERYRESULT: {
        // The literal is the receiver of equals, so a null tag never throws NullPointerException
        // here; it just fails the match and reaches the IllegalArgumentException below, with
        // "null" in the message. The match is exact and case-sensitive, including the "layout/"
        // prefix and the "_0" suffix, so a tag differing in any character is rejected even when
        // the id is right.
        if ("layout/fragment_instant_win_lottery_result_0".equals(tag)) {
          return new LotteryAnimationBinding2(component, view);
        }
        // Each case body either returns or throws, so no case falls through to the next one and
        // none can reach the final return. A new case must keep that shape, or a bad tag for one
        // layout would run the next case's check.
        throw new IllegalArgumentException("The tag for fragment_instant_win_lottery_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTANTWINSTARTDOUBLECHANCE: {
        if ("layout/fragment_instant_win_start_double_chance_0".equals(tag)) {
          return new LotteryDoubleChanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_win_start_double_chance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTANTWINSTATUS: {
        if ("layout/fragment_instant_win_status_0".equals(tag)) {
          return new LotteryAnimationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_win_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTANTWINTOP: {
        if ("layout/fragment_instant_win_top_0".equals(tag)) {
          return new TorsaVikBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_win_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYWORDSEARCHRESULT: {
        if ("layout/fragment_keyword_search_result_0".equals(tag)) {
          return new NoResultListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keyword_search_result is invalid. Received: " + tag);
      }
      // Several list screens use different classes with similar names: RecyclerViewBinding here,
      // RecyclerViewBindingImpl for my-store select, RecyclerViewBinding3 for prefecture,
      // RecyclerViewBinding10 for the external-auth register form, and RecyclerLayoutBindingImpl
      // for city. The class in each case must stay paired with its own tag, not be picked by name.
      case  LAYOUT_FRAGMENTLIDDPOINTCARDSELECTION: {
        if ("layout/fragment_lid_d_point_card_selection_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lid_d_point_card_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINEPAYINPROGRESS: {
        if ("layout/fragment_line_pay_in_progress_0".equals(tag)) {
          return new MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_line_pay_in_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINFORM: {
        if ("layout/fragment_login_form_0".equals(tag)) {
          return new LoginViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINMENU: {
        if ("layout/fragment_login_menu_0".equals(tag)) {
          return new LoginMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINVERIFY: {
        if ("layout/fragment_login_verify_0".equals(tag)) {
          return new LoginPinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTERYCAMPAIGN: {
        if ("layout/fragment_lottery_campaign_0".equals(tag)) {
          return new LotteryCampaignDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lottery_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERCARDSETTING: {
        if ("layout/fragment_member_card_setting_0".equals(tag)) {
          return new MemberCardSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_card_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMILEAGECAMPAIGN: {
        if ("layout/fragment_mileage_campaign_0".equals(tag)) {
          return new MileageCampaignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mileage_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOXTOP: {
        if ("layout/fragment_my_box_top_0".equals(tag)) {
          return new MyBoxTopBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_box_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSTORESELECT: {
        if ("layout/fragment_my_store_select_0".equals(tag)) {
          return new RecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_store_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSTORESETTING: {
        if ("layout/fragment_my_store_setting_0".equals(tag)) {
          return new MyStoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_store_setting is invalid. Received: " + tag);
      }
      // The mybox tutorial pages map as stated in the code: tutorial1 to MyboxTutorialBinding2,
      // tutorial2 to MyboxTutorialContainerBinding, tutorial3 to MyboxTutorialBinding, and the
      // container layout to TutorialPagerBinding. The page number in the tag does not follow the
      // class name suffix, so changes must go by tag.
      case  LAYOUT_FRAGMENTMYBOXTUTORIAL1: {
        if ("layout/fragment_mybox_tutorial1_0".equals(tag)) {
          return new MyboxTutorialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mybox_tutorial1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOXTUTORIAL2: {
        if ("layout/fragment_mybox_tutorial2_0".equals(tag)) {
          return new MyboxTutorialContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mybox_tutorial2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOXTUTORIAL3: {
        if ("layout/fragment_mybox_tutorial3_0".equals(tag)) {
          return new MyboxTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mybox_tutorial3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOXTUTORIALCONTAINER: {
        if ("layout/fragment_mybox_tutorial_container_0".equals(tag)) {
          return new TutorialPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mybox_tutorial_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new NoticeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENSOURCELICENSE: {
        if ("layout/fragment_open_source_license_0".equals(tag)) {
          return new WebViewContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_source_license is invalid. Received: " + tag);
      }
      // ZalnoriaPageBindingImpl, MideTiaSheetBindingImpl and the other *Impl classes are
      // constructed exactly like the rest, with the same (component, view) pair. Nothing here
      // depends on whether a class name ends in Impl.
      case  LAYOUT_FRAGMENTOSAIFU: {
        if ("layout/fragment_zalnoria_0".equals(tag)) {
          return new ZalnoriaPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zalnoria is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTSPECIALCOUPONDETAIL: {
        if ("layout/fragment_point_special_coupon_detail_0".equals(tag)) {
          return new PointSpecialCouponDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_point_special_coupon_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTCARDSELECT: {
        if ("layout/fragment_pointcard_select_0".equals(tag)) {
          return new PointCardSelectBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pointcard_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESPLASH: {
        if ("layout/fragment_pre_splash_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pre_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYSTATEMENT: {
        if ("layout/fragment_privacy_statement_0".equals(tag)) {
          return new ContainerWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPTSTAMP: {
        if ("layout/fragment_receipt_stamp_0".equals(tag)) {
          return new MideTiaSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_stamp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERFORM: {
        if ("layout/fragment_register_form_0".equals(tag)) {
          return new RegisterFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERFORMWITHEXTERNALAUTH: {
        if ("layout/fragment_register_form_with_external_auth_0".equals(tag)) {
          return new RecyclerViewBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_form_with_external_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERMEMBERLICENSEAGREEMENT: {
        if ("layout/fragment_register_member_license_agreement_0".equals(tag)) {
          return new WebAgreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_member_license_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERMENU: {
        if ("layout/fragment_register_menu_0".equals(tag)) {
          return new RegisterMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERTWOFACTORAUTH: {
        if ("layout/fragment_register_two_factor_auth_0".equals(tag)) {
          return new RegisterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_two_factor_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGULARCAMPAIGN: {
        if ("layout/fragment_regular_campaign_0".equals(tag)) {
          return new RegularCampaignDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regular_campaign is invalid. Received: " + tag);
      }
      // The rpay and LINE Pay in-progress layouts (see 205) use different classes,
      // TitleMessageBinding here and MessageDialogBinding there, even though their tags differ
      // only in the payment name. Each stays with its own tag.
      case  LAYOUT_FRAGMENTRPAYINPROGRESS: {
        if ("layout/fragment_rpay_in_progress_0".equals(tag)) {
          return new TitleMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpay_in_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCITY: {
        if ("layout/fragment_select_city_0".equals(tag)) {
          return new RecyclerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPREFECTURE: {
        if ("layout/fragment_select_prefecture_0".equals(tag)) {
          return new RecyclerViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_prefecture is invalid. Received: " + tag);
      }
      // The self-pay cart layout is bound with SelfPayScanItemBarcodeBinding, while the
      // scan-item-barcode layout at 409 uses SelfPayScanItemBarcodeBindingImpl. These are two
      // separate cases with two separate classes, and the pairing of tag and class is what decides
      // which fields the view gets. Swapping them would build a binding whose view lookups don't
      // match the inflated layout.
      case  LAYOUT_FRAGMENTSELFPAYCART: {
        if ("layout/fragment_self_pay_cart_0".equals(tag)) {
          return new SelfPayScanItemBarcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYLEAVEQRCODE: {
        if ("layout/fragment_self_pay_leave_qr_code_0".equals(tag)) {
          return new SelfPayLeaveQrCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_leave_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYORDERHISTORY: {
        if ("layout/fragment_self_pay_order_history_0".equals(tag)) {
          return new SelfPayOrderHistoryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYSCANITEMBARCODE: {
        if ("layout/fragment_self_pay_scan_item_barcode_0".equals(tag)) {
          return new SelfPayScanItemBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_scan_item_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYSCANSTORE: {
        if ("layout/fragment_self_pay_scan_store_0".equals(tag)) {
          return new SelfPayScanStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_scan_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYSCANSTOREQRCODE: {
        if ("layout/fragment_self_pay_scan_store_qr_code_0".equals(tag)) {
          return new BarcodeScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_scan_store_qr_code is invalid. Received: " + tag);
      }
      // The five self-pay tutorial pages and their base layout each get a distinct class (1
      // TutorialCaptionBinding, 2 TutorialBinding, 3 TutorialStepBinding, 4 TutorialBinding2, 5
      // TutorialPageBinding, base SelfPayTutorialBindingImpl). Reordering these cases is harmless,
      // but moving a class to another page's case is not.
      case  LAYOUT_FRAGMENTSELFPAYTUTORIAL1: {
        if ("layout/fragment_self_pay_tutorial1_0".equals(tag)) {
          return new TutorialCaptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_tutorial1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYTUTORIAL2: {
        if ("layout/fragment_self_pay_tutorial2_0".equals(tag)) {
          return new TutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_tutorial2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYTUTORIAL3: {
        if ("layout/fragment_self_pay_tutorial3_0".equals(tag)) {
          return new TutorialStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_tutorial3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYTUTORIAL4: {
        if ("layout/fragment_self_pay_tutorial4_0".equals(tag)) {
          return new TutorialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_tutorial4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYTUTORIAL5: {
        if ("layout/fragment_self_pay_tutorial5_0".equals(tag)) {
          return new TutorialPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_tutorial5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFPAYTUTORIALBASE: {
        if ("layout/fragment_self_pay_tutorial_base_0".equals(tag)) {
          return new SelfPayTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_tutorial_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
    }
    // Ids outside 101..150 fall out of the switch and return null instead of throwing, so callers
    // must treat null as "not handled here". A known id with a wrong tag never reaches this line;
    // it always throws.
    return null;
  }
  
}
