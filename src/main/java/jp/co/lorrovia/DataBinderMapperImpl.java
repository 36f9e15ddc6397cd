/*
 * Turns a layout resource id and the tag on an inflated root view into the binding object for that
 * layout, and answers the tag-to-layout and variable-name lookups of DataBinderMapper.
 * getDataBinder looks the resource id up in layoutIds to get a dense index from 1 to 327. It
 * splits that index into blocks of fifty, matches blocks 0 and 1 inline and hands blocks 2 to 6 to
 * five static helpers, where each case compares the tag with one exact string before constructing
 * its class. The static tables fill when the class loads, and their numbers and tags must stay in
 * step with every case label.
 */
package jp.co.lorrovia;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import android.util.SparseArray;
import jp.co.lorrovia.android.R;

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
import jp.co.lorrovia.databinding.PointSpecialCouponDetailBindingImpl;
import jp.co.lorrovia.databinding.RecyclerListBindingImpl;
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
import jp.co.lorrovia.databinding.SpecialCouponDetailBinding2;
import jp.co.lorrovia.databinding.SplashFragmentBinding;
import jp.co.lorrovia.databinding.BelveTixCheckInStoreBindingImpl;
import jp.co.lorrovia.databinding.BelveTixDetailBinding2;
import jp.co.lorrovia.databinding.BelveTixScanStoreBinding2;
import jp.co.lorrovia.databinding.BarcodeScanAltBinding;
import jp.co.lorrovia.databinding.BelveTixSelectStampBinding;
import jp.co.lorrovia.databinding.StampPopupBinding;
import jp.co.lorrovia.databinding.StoreSearchBinding2;
import jp.co.lorrovia.databinding.WebAgreementBinding;
import jp.co.lorrovia.databinding.TopicsViewBinding;
import jp.co.lorrovia.databinding.TrialCouponDetailBinding2;
import jp.co.lorrovia.databinding.RecyclerViewBinding4;
import jp.co.lorrovia.databinding.TrialCouponUsedListBinding2;
import jp.co.lorrovia.databinding.UnstaffedBinding2;
import jp.co.lorrovia.databinding.UnstaffedTutorialBindingImpl;
import jp.co.lorrovia.databinding.UnstaffedTutorialBinding3;
import jp.co.lorrovia.databinding.UnstaffedTutorialBinding5;
import jp.co.lorrovia.databinding.UnstaffedTutorialPagerBinding;
import jp.co.lorrovia.databinding.WebViewPageBinding;
import jp.co.lorrovia.databinding.WebViewToolbarBinding;
import jp.co.lorrovia.databinding.ResourceImageBinding;
import jp.co.lorrovia.databinding.OtherFeatureBinding;
import jp.co.lorrovia.databinding.StampCheckBinding;
import jp.co.lorrovia.databinding.ToggleImageButtonBinding;
import jp.co.lorrovia.databinding.InfoLabelsBinding;
import jp.co.lorrovia.databinding.BulletPointTextBinding;
import jp.co.lorrovia.databinding.CartItemBinding2;
import jp.co.lorrovia.databinding.ArrowLabelItemBinding;
import jp.co.lorrovia.databinding.IncludeHomeCalbeZaButtonBindingImpl;
import jp.co.lorrovia.databinding.DividedTextBinding;
import jp.co.lorrovia.databinding.LottieTextBinding;
import jp.co.lorrovia.databinding.ConfirmationPaymentMethodBinding;
import jp.co.lorrovia.databinding.WebViewBinding;
import jp.co.lorrovia.databinding.EasyPayItemBinding;
import jp.co.lorrovia.databinding.BottomLabelBinding;
import jp.co.lorrovia.databinding.TextUiModelBinding;
import jp.co.lorrovia.databinding.LabelTopBinding;
import jp.co.lorrovia.databinding.EasyPaySettingsBinding2;
import jp.co.lorrovia.databinding.EventOrderBinding;
import jp.co.lorrovia.databinding.VelraLixTextBinding;
import jp.co.lorrovia.databinding.CouponDetailItemBinding;
import jp.co.lorrovia.databinding.CouponTagBindingImpl;
import jp.co.lorrovia.databinding.ListItemBonusPointCampaignBindingImpl;
import jp.co.lorrovia.databinding.ListItemBonusPointSectionHeaderBindingImpl;
import jp.co.lorrovia.databinding.LineSpacingTextBinding;
import jp.co.lorrovia.databinding.SpaceBinding;
import jp.co.lorrovia.databinding.BasketItemBindingImpl;
import jp.co.lorrovia.databinding.VelraLixBindingImpl;
import jp.co.lorrovia.databinding.AmountSummaryBinding;
import jp.co.lorrovia.databinding.CartFooterBinding;
import jp.co.lorrovia.databinding.RootLayoutBinding2;
import jp.co.lorrovia.databinding.BonusPointBinding;
import jp.co.lorrovia.databinding.CautionListBinding;
import jp.co.lorrovia.databinding.SubmitButtonBinding;
import jp.co.lorrovia.databinding.ListItemVelraLixCartConfirmationHeaderBindingImpl;
import jp.co.lorrovia.databinding.VelraLixConfirmationBindingImpl;
import jp.co.lorrovia.databinding.PaymentConfirmationBinding;
import jp.co.lorrovia.databinding.AmountSummaryBinding;
import jp.co.lorrovia.databinding.VelraLixPickupBinding;
import jp.co.lorrovia.databinding.CartItemBinding2;
import jp.co.lorrovia.databinding.TextCaptionBinding;
import jp.co.lorrovia.databinding.CartItemBinding4;
import jp.co.lorrovia.databinding.PaymentMethodBinding;
import jp.co.lorrovia.databinding.CreditCardSettingBinding;
import jp.co.lorrovia.databinding.TimeUnitBinding;
import jp.co.lorrovia.databinding.AddItemBinding;
import jp.co.lorrovia.databinding.CartItemBinding6;
import jp.co.lorrovia.databinding.CartItemBinding2;
import jp.co.lorrovia.databinding.RecipientInputBindingImpl;
import jp.co.lorrovia.databinding.SingleTextBinding3;
import jp.co.lorrovia.databinding.MyStoreBinding;
import jp.co.lorrovia.databinding.CartConfirmationBinding;
import jp.co.lorrovia.databinding.PickUpInfoBinding;
import jp.co.lorrovia.databinding.ProductCategoryTagBinding;
import jp.co.lorrovia.databinding.ProductListItemBinding2;
import jp.co.lorrovia.databinding.VelraLixConfirmationBinding;
import jp.co.lorrovia.databinding.ReservationDetailActionBinding;
import jp.co.lorrovia.databinding.ReservationDetailTextBinding;
import jp.co.lorrovia.databinding.ReferenceBarcodeBinding;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailPaymentErrorHeaderBindingImpl;
import jp.co.lorrovia.databinding.CartConfirmationBinding;
import jp.co.lorrovia.databinding.VelraLixConfirmBinding;
import jp.co.lorrovia.databinding.ReservationDetailBinding5;
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailReservationNumberBindingImpl;
import jp.co.lorrovia.databinding.LabelTextBinding;
import jp.co.lorrovia.databinding.CollectSummaryBinding;
import jp.co.lorrovia.databinding.EmptyMessageBindingImpl;
import jp.co.lorrovia.databinding.ContainerBinding2;
import jp.co.lorrovia.databinding.ProductPriceTaxBinding;
import jp.co.lorrovia.databinding.StockInfoBinding;
import jp.co.lorrovia.databinding.StockStatusBinding;
import jp.co.lorrovia.databinding.AppealCardBinding;
import jp.co.lorrovia.databinding.NoReservationsBinding;
import jp.co.lorrovia.databinding.ReservationBinding;
import jp.co.lorrovia.databinding.ReservationItemBinding;
import jp.co.lorrovia.databinding.CouponCountBinding;
import jp.co.lorrovia.databinding.SecurityDescriptionBinding;
import jp.co.lorrovia.databinding.ConstraintTextBinding;
import jp.co.lorrovia.databinding.SecuritySwitchBinding;
import jp.co.lorrovia.databinding.FutureTrialCouponBindingImpl;
import jp.co.lorrovia.databinding.AlertCardBinding;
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
import jp.co.lorrovia.databinding.SimpleTextViewBinding;
import jp.co.lorrovia.databinding.SettingsTextBinding;
import jp.co.lorrovia.databinding.CheckableRowBindingImpl;
import jp.co.lorrovia.databinding.PlainViewBindingImpl;
import jp.co.lorrovia.databinding.ArrowRowBindingImpl;
import jp.co.lorrovia.databinding.MailMagazineBinding;
import jp.co.lorrovia.databinding.TrialCouponBinding2;
import jp.co.lorrovia.databinding.PersonalDataFormBinding;
import jp.co.lorrovia.databinding.TrialCouponPointAreaBinding2;
import jp.co.lorrovia.databinding.PasswordCaptchaViewBinding;
import jp.co.lorrovia.databinding.RemainingPointBinding2;
import jp.co.lorrovia.databinding.CampaignCardBinding2;
import jp.co.lorrovia.databinding.CouponUsedItemBinding;
import jp.co.lorrovia.databinding.TextItemBinding;
import jp.co.lorrovia.databinding.BonusDetailItemBinding;
import jp.co.lorrovia.databinding.SelfPayOrderHistoryItemBinding;
import jp.co.lorrovia.databinding.RowItemBinding;
import jp.co.lorrovia.databinding.SpecialCouponBinding2;
import jp.co.lorrovia.databinding.EmptyMessageBinding;
import jp.co.lorrovia.databinding.SpecialCouponHeaderBinding;
import jp.co.lorrovia.databinding.TorsaVikHistoryBinding;
import jp.co.lorrovia.databinding.TopicBinding;
import jp.co.lorrovia.databinding.PointRowItemBinding;
import jp.co.lorrovia.databinding.DividerBinding;
import jp.co.lorrovia.databinding.SettingsItemBinding3;
import jp.co.lorrovia.databinding.TextOnlyBinding;
import jp.co.lorrovia.databinding.SettingsSwitchBinding2;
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
import jp.co.lorrovia.databinding.JobsKt;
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
 * Has no instance fields: the index constants and both lookup tables are static and filled once at
 * class load, so every instance gives the same answers and needs no setup. The public overrides
 * come from DataBinderMapper. The five static helpers are public too, but in this file only
 * getDataBinder calls them, and each expects the dense index from layoutIds rather than an
 * R.layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  
  /**
   * Names for the dense indexes 101 to 150, the third block of fifty. internalGetViewDataBinding
   * switches on these values, so each must equal the number the static block stores for the
   * matching layout; a case label is compared only as an int, and the name plays no part. Example:
   * 101 equals the value put for R.layout.fragment_instant_win_lottery_result, and (101 - 1) / 50
   * = 2 sends that index to the helper.
   */
  private static final int LAYOUT_FRAGMENTINSTANTWINLOTTERYRESULT = 101;
  
  private static final int LAYOUT_FRAGMENTINSTANTWINSTARTDOUBLECHANCE = 102;
  
  private static final int LAYOUT_FRAGMENTINSTANTWINSTATUS = 103;
  
  private static final int LAYOUT_FRAGMENTINSTANTWINTOP = 104;
  
  private static final int LAYOUT_FRAGMENTKEYWORDSEARCHRESULT = 105;
  
  private static final int LAYOUT_FRAGMENTLIDDPOINTCARDSELECTION = 106;
  
  /**
   * If 107 here and the static block's entry for the same layout drift apart, that layout's index
   * finds no case in internalGetViewDataBinding, and getDataBinder returns null for it instead of
   * a binding or an exception.
   */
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
  
  /**
   * The name does not echo the layout it stands for: 123 is the value the static block gives
   * R.layout.fragment_zalnoria, and the case labelled with this constant checks the tag
   * layout/fragment_zalnoria_0. Renaming the constant changes nothing at run time; moving it to an
   * unused number would leave index 123 with no case, so getDataBinder would return null for that
   * layout.
   */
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
  
  /**
   * 135 and 107 both label layouts whose names end in in_progress, yet their cases construct
   * different classes, TitleMessageBinding and MessageDialogBinding, so each keeps its own case
   * and its own tag string.
   */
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
   * 150 is the top of the third block: (150 - 1) / 50 = 2, while 151 gives 3 and is handled by
   * getDataBinderForTag, whose labels are plain literals instead of named constants.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 150;
  
  

  /**
   * Names for the last block, 301 to 327: (301 - 1) / 50 = 6 and (327 - 1) / 50 = 6, so every one
   * of them reaches createBindingInRange301To327. Only 27 constants exist because 327 is the
   * highest index the static block stores.
   */
  private static final int LAYOUT_LISTITEMREGISTERFORMMAILMAGAZINE = 301;

  private static final int LAYOUT_LISTITEMREGISTERFORMMAILMAGAZINEHEADER = 302;

  private static final int LAYOUT_LISTITEMREGISTERFORMPERSONALINFO = 303;

  private static final int LAYOUT_LISTITEMREGISTERFORMSECURITYINFO = 304;

  private static final int LAYOUT_LISTITEMREGULARCAMPAIGN = 305;

  private static final int LAYOUT_LISTITEMSECTIONTITLE = 306;

  private static final int LAYOUT_LISTITEMSELFPAYORDERHISTORY = 307;

  private static final int LAYOUT_LISTITEMSPECIALCOUPON = 308;

  private static final int LAYOUT_LISTITEMSPECIALCOUPONTITLE = 309;

  private static final int LAYOUT_LISTITEMTOPICCONTENT = 310;

  private static final int LAYOUT_LISTITEMTOPICDIVIDER = 311;

  private static final int LAYOUT_LISTITEMTOPICEMPTY = 312;

  private static final int LAYOUT_LISTITEMTOPICSECTION = 313;

  private static final int LAYOUT_LISTITEMTOPICUNKNOWN = 314;

  private static final int LAYOUT_LISTITEMTRIALCOUPON = 315;

  private static final int LAYOUT_LISTITEMTRIALCOUPONPOINTSECTION = 316;

  private static final int LAYOUT_LISTITEMTRIALCOUPONSECTION = 317;

  private static final int LAYOUT_LISTITEMTRIALCOUPONUSED = 318;

  private static final int LAYOUT_ROWBONUSPOINTDETAILENTRYLISTITEM = 319;

  private static final int LAYOUT_ROWICTITLESUBTITLEITEM = 320;

  /**
   * Like the two constants after it, this name speaks of instant-win history while its case checks
   * layout/row_torsavik_history_empty_0. Only the value 321, equal to the static block's entry for
   * R.layout.row_torsavik_history_empty, connects the name to the layout.
   */
  private static final int LAYOUT_ROWINSTANTWINHISTORYEMPTY = 321;

  private static final int LAYOUT_ROWINSTANTWINHISTORYHEADER = 322;

  private static final int LAYOUT_ROWINSTANTWINHISTORYITEM = 323;

  private static final int LAYOUT_ROWSETTINGSITEM = 324;

  private static final int LAYOUT_ROWSETTINGSITEMSWITCH = 325;

  private static final int LAYOUT_ROWSETTINGSSECTION = 326;

  /**
   * 327 is the highest index anywhere in the file; layoutIds and LayoutIdLookup.layoutIds are both
   * created with an initial capacity of 327, one slot per layout.
   */
  private static final int LAYOUT_ROWTEXTITEM = 327;

  // Creates the binding for the layouts 301 to 327 after checking the view's tag; null for other ids.


    public static final SparseIntArray layoutIds = new SparseIntArray(327);

    /**
     * Builds the binding for a single inflated root. Returns null when the resource id is not in
     * layoutIds, throws RuntimeException when the root has no tag, and throws
     * IllegalArgumentException when the tag differs from the one string its index's case expects.
     * Worked example: R.layout.activity_main maps to 14, (14 - 1) / 50 = 0, case 14 compares the
     * tag with layout/activity_main_0, and on a match a MainNavigationBinding is built from
     * bindingComponent and root.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and the static block stores
        // only 1 to 327, so 0 here means the resource id is not one of this mapper's layouts and
        // the method skips to its final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The table check comes before the tag is read, so an unlisted layout yields null even
        // when its root has no tag; only listed layouts demand one.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed to whichever branch owns the index, so every
            // comparison below, inline or in a helper, sees the same object.
            final Object tag = root.getTag();
            // A missing tag and a wrong tag fail differently: null ends here with a
            // RuntimeException, while a non-null tag that does not equal its case string reaches
            // an IllegalArgumentException naming the expected layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // find which method will have it. -1 is necessary because first id starts with 1;
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Blocks 0 and 1 are matched inline below; blocks 2 to 6 return whatever their helper
            // returns. The static block stores nothing above 327, so no value reaches block 7, and
            // the switch has no default: any such value would fall out to the null at the end.
            switch(methodIndex) {
                // Block 0 holds indexes 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0, while 51
                // gives 1 and moves to the next branch.
                case 0: {
                    // The inner labels are the full index from the table, not an offset inside the
                    // block, so case 7 is the layout stored with 7,
                    // activity_detailed_store_search, and the same holds in every block.
                    switch(localizedLayoutId) {
                      // Each case follows one pattern: compare the expected string with equals
                      // called on the literal, then construct or throw. Calling equals on the
                      // literal means a tag that is not a String simply fails the comparison and
                      // leads to the throw, with no ClassCastException.
                      case 1: {
                        // The expected text is layout/, the layout name, then _0; a root tagged
                        // with anything else, for example layout/activity_age_verify_1, fails the
                        // test and lands on the throw below.
                        if ("layout/activity_age_verify_0".equals(tag)) {
                          // RootLayoutBinding2 is also built for index 200,
                          // list_item_click_and_collect_cart_amount_zero_yen, so one class serves
                          // two layouts and a change to its constructor reaches both cases.
                          return new RootLayoutBinding2(bindingComponent, root);
                        }
                        // The message carries the received tag, so when a root from one layout is
                        // passed with another layout's resource id, the log shows which layout the
                        // view really came from.
                        throw new IllegalArgumentException("The tag for activity_age_verify is invalid. Received: " + tag);
                      }
                      // Index 2 builds CloseButtonBinding and index 36,
                      // activity_trial_coupon_detail, builds CloseButtonBinding2; the names differ
                      // by one digit, and swapping them would hand each layout the other's class.
                      case 2: {
                        if ("layout/activity_app_coupon_detail_0".equals(tag)) {
                          return new CloseButtonBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_app_coupon_detail is invalid. Received: " + tag);
                      }
                      // Four classes with Main in their names appear in this block: MainBinding at
                      // 3, MainActivityBinding at 5, ActivityMainBinding at 9 and
                      // MainNavigationBinding at 14. The one for activity_main is
                      // MainNavigationBinding; the pairing is set by the tag, not by the name.
                      case 3: {
                        if ("layout/activity_bonus_point_detail_0".equals(tag)) {
                          return new MainBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_bonus_point_detail is invalid. Received: " + tag);
                      }
                      // Six ToolbarNavHost classes serve six layouts in this block, at indexes 4,
                      // 8, 15, 16, 18 and 25; here it is ToolbarNavHostBinding2. Each must stay
                      // with its own tag, since choosing by name would build the wrong class.
                      case 4: {
                        if ("layout/activity_click_and_collect_0".equals(tag)) {
                          return new ToolbarNavHostBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_click_and_collect is invalid. Received: " + tag);
                      }
                      // Index 5 builds MainActivityBinding for the payment standby activity, while
                      // fragment_click_and_collect_payment_standby at 75 builds
                      // PaymentStandbyBinding. The activity_ and fragment_ prefixes are part of
                      // the compared string, so the two roots cannot pass each other's case.
                      case 5: {
                        if ("layout/activity_click_and_collect_payment_standby_0".equals(tag)) {
                          return new MainActivityBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_click_and_collect_payment_standby is invalid. Received: " + tag);
                      }
                      // NavHostCloseBindingImpl serves index 6 and NavHostCloseBinding serves
                      // index 22; only the tag comparison keeps the two apart, and the product
                      // detail image fragment at 77 uses a third class.
                      case 6: {
                        if ("layout/activity_click_and_collect_product_detail_image_0".equals(tag)) {
                          return new NavHostCloseBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_click_and_collect_product_detail_image is invalid. Received: " + tag);
                      }
                      // Example: R.layout.activity_detailed_store_search maps to 7, (7 - 1) / 50 =
                      // 0, and a root tagged layout/activity_detailed_store_search_0 gets a
                      // SelectStoreAreaBinding; index 87, fragment_detailed_store_search, uses
                      // DetailedStoreSearchBinding2 instead.
                      case 7: {
                        if ("layout/activity_detailed_store_search_0".equals(tag)) {
                          return new SelectStoreAreaBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_detailed_store_search is invalid. Received: " + tag);
                      }
                      // Index 8, activity_easypay_setting, builds ToolbarNavHostBinding4, while
                      // fragment_easypay_setting at 88 builds EasyPaySettingBinding2; a root from
                      // either layout passes only the case whose full string it carries.
                      case 8: {
                        if ("layout/activity_easypay_setting_0".equals(tag)) {
                          return new ToolbarNavHostBinding4(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_easypay_setting is invalid. Received: " + tag);
                      }
                      // activity_event_coupon builds ActivityMainBinding, a class whose name reads
                      // like activity_main's, yet activity_main at 14 builds
                      // MainNavigationBinding. Reading the class from the tag, not from the name,
                      // is the rule throughout.
                      case 9: {
                        if ("layout/activity_event_coupon_0".equals(tag)) {
                          return new ActivityMainBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_event_coupon is invalid. Received: " + tag);
                      }
                      // Four toolbar classes with near names are used in this block:
                      // ToolbarBinding2 here at 10, ToolbarBinding4 at 12, ToolbarBinding at 19
                      // and ToolbarBinding3 at 24. Each belongs to exactly one tag.
                      case 10: {
                        if ("layout/activity_first_time_0".equals(tag)) {
                          return new ToolbarBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_first_time is invalid. Received: " + tag);
                      }
                      // Index 11 builds HeaderToolbarBindingImpl; the instant-win fragments that
                      // follow it in the table, 98 to 104, resolve in blocks 1 and 2 with their
                      // own classes.
                      case 11: {
                        if ("layout/activity_instant_win_0".equals(tag)) {
                          return new HeaderToolbarBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_instant_win is invalid. Received: " + tag);
                      }
                      // activity_login at 12 builds ToolbarBinding4, while the login fragments 108
                      // to 110 are matched in internalGetViewDataBinding with three other classes.
                      case 12: {
                        if ("layout/activity_login_0".equals(tag)) {
                          return new ToolbarBinding4(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                      }
                      // NavHostBinding at 13 is distinct from the NavHostClose classes at 6 and
                      // 22; activity_lottery_campaign gets the plain one, and
                      // fragment_lottery_campaign at 111 gets LotteryCampaignDetailBinding.
                      case 13: {
                        if ("layout/activity_lottery_campaign_0".equals(tag)) {
                          return new NavHostBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_lottery_campaign is invalid. Received: " + tag);
                      }
                      case 14: {
                        if ("layout/activity_main_0".equals(tag)) {
                          return new MainNavigationBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                      }
                      // activity_member_card_setting at 15 builds ToolbarNavHostBinding, the class
                      // without a digit; fragment_member_card_setting at 112 builds
                      // MemberCardSettingBinding2.
                      case 15: {
                        if ("layout/activity_member_card_setting_0".equals(tag)) {
                          return new ToolbarNavHostBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_member_card_setting is invalid. Received: " + tag);
                      }
                      // Index 16 builds ToolbarNavHostBindingImpl, the one Impl among the six
                      // ToolbarNavHost classes; its fragment counterpart at 113 builds
                      // MileageCampaignBinding.
                      case 16: {
                        if ("layout/activity_mileage_campaign_0".equals(tag)) {
                          return new ToolbarNavHostBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_mileage_campaign is invalid. Received: " + tag);
                      }
                      // Index 17, activity_my_box, builds ToolbarLayoutBinding5, while 26 and 28
                      // share ToolbarLayoutBinding2; two classes for three layouts.
                      case 17: {
                        if ("layout/activity_my_box_0".equals(tag)) {
                          return new ToolbarLayoutBinding5(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_box is invalid. Received: " + tag);
                      }
                      // activity_my_store at 18 builds ToolbarNavHostBinding3, and
                      // activity_my_store_setting right after it at 19 builds ToolbarBinding;
                      // adjacent indexes, unrelated classes.
                      case 18: {
                        if ("layout/activity_my_store_0".equals(tag)) {
                          return new ToolbarNavHostBinding3(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_store is invalid. Received: " + tag);
                      }
                      case 19: {
                        if ("layout/activity_my_store_setting_0".equals(tag)) {
                          return new ToolbarBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_store_setting is invalid. Received: " + tag);
                      }
                      // FragmentContainerBinding at 20 and FragmentContainerViewBinding at 23 are
                      // separate classes; a root from activity_privacy_statement must carry its
                      // own tag to get the second one.
                      case 20: {
                        if ("layout/activity_mybox_tutorial_0".equals(tag)) {
                          return new FragmentContainerBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_mybox_tutorial is invalid. Received: " + tag);
                      }
                      // activity_notification at 21 builds ToolbarActivityBinding;
                      // fragment_notification at 121 builds NoticeListBinding and
                      // list_item_notification at 295 builds NoticeBinding3, so the three
                      // notification layouts resolve in three different blocks.
                      case 21: {
                        if ("layout/activity_notification_0".equals(tag)) {
                          return new ToolbarActivityBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
                      }
                      // activity_point_special_coupon_detail at 22 builds NavHostCloseBinding, its
                      // fragment at 124 builds PointSpecialCouponDetailBindingImpl, and the
                      // issue-confirmation dialog at 57 builds PointSpecialCouponDetailBinding2.
                      case 22: {
                        if ("layout/activity_point_special_coupon_detail_0".equals(tag)) {
                          return new NavHostCloseBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_point_special_coupon_detail is invalid. Received: " + tag);
                      }
                      case 23: {
                        if ("layout/activity_privacy_statement_0".equals(tag)) {
                          return new FragmentContainerViewBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_privacy_statement is invalid. Received: " + tag);
                      }
                      // Example: index 24 gives (24 - 1) / 50 = 0; a root tagged
                      // layout/activity_receipt_stamp_0 gets a ToolbarBinding3, while the fragment
                      // of the same name, index 128, is built with MideTiaSheetBindingImpl in
                      // internalGetViewDataBinding.
                      case 24: {
                        if ("layout/activity_receipt_stamp_0".equals(tag)) {
                          return new ToolbarBinding3(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_receipt_stamp is invalid. Received: " + tag);
                      }
                      // activity_regular_campaign at 25 builds ToolbarNavHostBinding5;
                      // fragment_regular_campaign at 134 builds RegularCampaignDetailBinding and
                      // list_item_regular_campaign at 305 builds CampaignCardBinding2.
                      case 25: {
                        if ("layout/activity_regular_campaign_0".equals(tag)) {
                          return new ToolbarNavHostBinding5(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_regular_campaign is invalid. Received: " + tag);
                      }
                      case 26: {
                        if ("layout/activity_self_pay_0".equals(tag)) {
                          return new ToolbarLayoutBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_self_pay is invalid. Received: " + tag);
                      }
                      // Index 27 builds ToolbarSnackbarBinding, the one snackbar class in the
                      // file; the self-pay activities around it, 26 and 28, share a different
                      // class.
                      case 27: {
                        if ("layout/activity_self_pay_shopping_0".equals(tag)) {
                          return new ToolbarSnackbarBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_self_pay_shopping is invalid. Received: " + tag);
                      }
                      // Index 28 constructs ToolbarLayoutBinding2, the same class as index 26,
                      // activity_self_pay. The tags still differ, so a root from either layout
                      // passes only its own case.
                      case 28: {
                        if ("layout/activity_self_pay_tutorial_0".equals(tag)) {
                          return new ToolbarLayoutBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_self_pay_tutorial is invalid. Received: " + tag);
                      }
                      // ToolbarOnlyBindingImpl is built here for activity_settings;
                      // fragment_settings at 150 uses SettingsBinding. The two settings layouts
                      // resolve in different blocks, 0 and 2.
                      case 29: {
                        if ("layout/activity_settings_0".equals(tag)) {
                          return new ToolbarOnlyBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                      }
                      // activity_special_coupon_detail at 30 builds ModalCloseBinding, while
                      // fragment_special_coupon_detail at 151 builds SpecialCouponDetailBinding2
                      // in getDataBinderForTag.
                      case 30: {
                        if ("layout/activity_special_coupon_detail_0".equals(tag)) {
                          return new ModalCloseBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_special_coupon_detail is invalid. Received: " + tag);
                      }
                      // activity_splash at 31 builds ConstraintRootBinding; fragment_splash at 152
                      // builds SplashFragmentBinding and fragment_pre_splash at 126 builds
                      // SingleViewBinding, three splash-named layouts in three blocks.
                      case 31: {
                        if ("layout/activity_splash_0".equals(tag)) {
                          return new ConstraintRootBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                      }
                      // ToolbarAltBinding at 32 and ToolbarAltBinding2 at 37 differ by a digit;
                      // each is tied to its tag and not to the other's.
                      case 32: {
                        if ("layout/activity_stamp_rally_0".equals(tag)) {
                          return new ToolbarAltBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_stamp_rally is invalid. Received: " + tag);
                      }
                      // activity_store_search builds KeywordSearchBinding2, and
                      // fragment_store_search at 159 builds StoreSearchBinding2; the activity and
                      // fragment of the same name need different classes.
                      case 33: {
                        if ("layout/activity_store_search_0".equals(tag)) {
                          return new KeywordSearchBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_store_search is invalid. Received: " + tag);
                      }
                      // activity_terms_revision at 34 builds ToolbarFragmentBinding; the two
                      // fragment terms_revision layouts at 84 and 160 build WebAgreementBinding2
                      // and WebAgreementBinding.
                      case 34: {
                        if ("layout/activity_terms_revision_0".equals(tag)) {
                          return new ToolbarFragmentBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_terms_revision is invalid. Received: " + tag);
                      }
                      // The tag spells transiton, exactly as the resource
                      // R.layout.activity_transiton does in the static block and LayoutIdLookup;
                      // the comparison is exact, so changing the spelling here alone would make
                      // every root of this layout throw.
                      case 35: {
                        if ("layout/activity_transiton_0".equals(tag)) {
                          return new TransitionActivityBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_transiton is invalid. Received: " + tag);
                      }
                      // CloseButtonBinding2 at 36 is the activity's class;
                      // fragment_trial_coupon_detail at 162 builds TrialCouponDetailBinding2 and
                      // dialog_coupon_reservation_confirmation at 51 builds
                      // TrialCouponDetailBinding6.
                      case 36: {
                        if ("layout/activity_trial_coupon_detail_0".equals(tag)) {
                          return new CloseButtonBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_trial_coupon_detail is invalid. Received: " + tag);
                      }
                      // activity_unstaffed at 37 builds ToolbarAltBinding2, while
                      // fragment_unstaffed at 165 builds UnstaffedBinding2.
                      case 37: {
                        if ("layout/activity_unstaffed_0".equals(tag)) {
                          return new ToolbarAltBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_unstaffed is invalid. Received: " + tag);
                      }
                      // ConstraintLayoutOnlyBinding at 38 and ConstraintLayoutBindingImpl at 39
                      // are neighbours with near names; ConstraintRootBinding at 31 is a third
                      // class again.
                      case 38: {
                        if ("layout/activity_unstaffed_tutorial_0".equals(tag)) {
                          return new ConstraintLayoutOnlyBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_unstaffed_tutorial is invalid. Received: " + tag);
                      }
                      // Index 39, activity_webview, is the last activity_ layout; fragment_webview
                      // at 170 builds WebViewPageBinding in getDataBinderForTag.
                      case 39: {
                        if ("layout/activity_webview_0".equals(tag)) {
                          return new ConstraintLayoutBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                      }
                      // Index 40 is the first layout not named activity_; the fifty-wide blocks
                      // follow the index count only, so the dialog layouts from 42 to 60 span
                      // blocks 0 and 1.
                      case 40: {
                        if ("layout/card_selfpay_basket_item_0".equals(tag)) {
                          return new BasketItemBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for card_selfpay_basket_item is invalid. Received: " + tag);
                      }
                      // content_main at 41 builds FilterButtonBinding; class and layout names need
                      // not agree, and only the tag test decides.
                      case 41: {
                        if ("layout/content_main_0".equals(tag)) {
                          return new FilterButtonBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                      }
                      // dialog_age_verification at 42 builds ProductDetailBinding2, while
                      // activity_age_verify at 1 builds RootLayoutBinding2. The tags spell
                      // verification and verify differently, and the exact comparison keeps to
                      // each spelling.
                      case 42: {
                        if ("layout/dialog_age_verification_0".equals(tag)) {
                          return new ProductDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_age_verification is invalid. Received: " + tag);
                      }
                      // Example: (43 - 1) / 50 = 0; a root tagged
                      // layout/dialog_app_coupon_maintenance_0 gets MaintenanceInfoBinding2, and
                      // the same root passed with the id of 44 throws with this tag in the
                      // message.
                      case 43: {
                        if ("layout/dialog_app_coupon_maintenance_0".equals(tag)) {
                          return new MaintenanceInfoBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_app_coupon_maintenance is invalid. Received: " + tag);
                      }
                      // WebViewCheckBoxBinding at 44 and WebViewCheckBoxBinding2 at 47 serve two
                      // different alert dialogs; the digit is the only difference in their names.
                      case 44: {
                        if ("layout/dialog_attention_selfpay_alert_0".equals(tag)) {
                          return new WebViewCheckBoxBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_attention_selfpay_alert is invalid. Received: " + tag);
                      }
                      // The longest dialog tag in this block; the comparison covers the full
                      // string, so every character from layout/ to _0 must match for
                      // HeaderCaptionBinding to be built.
                      case 45: {
                        if ("layout/dialog_click_and_collect_cart_confirmation_pre_payment_notice_0".equals(tag)) {
                          return new HeaderCaptionBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_click_and_collect_cart_confirmation_pre_payment_notice is invalid. Received: " + tag);
                      }
                      case 46: {
                        if ("layout/dialog_click_and_collect_search_store_alert_0".equals(tag)) {
                          return new SearchingStoreAlertBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_click_and_collect_search_store_alert is invalid. Received: " + tag);
                      }
                      // Index 47 builds WebViewCheckBoxBinding2 for the tax rate alert, while
                      // dialog_reduced_tax_rate_alert at 58 builds RedeemCouponAlertBinding.
                      case 47: {
                        if ("layout/dialog_click_and_collect_tax_rate_alert_0".equals(tag)) {
                          return new WebViewCheckBoxBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_click_and_collect_tax_rate_alert is invalid. Received: " + tag);
                      }
                      // dialog_coupon_issue_completion at 48 builds ScrollIconBinding and
                      // dialog_coupon_issue_confirmation at 49 builds NoticeScrollBinding2; the
                      // tags share all but the last word.
                      case 48: {
                        if ("layout/dialog_coupon_issue_completion_0".equals(tag)) {
                          return new ScrollIconBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_coupon_issue_completion is invalid. Received: " + tag);
                      }
                      // NoticeScrollBinding2 at 49 and NoticeScrollBinding at 53 fall in different
                      // blocks, 0 and 1, yet follow the same construct-or-throw pattern.
                      case 49: {
                        if ("layout/dialog_coupon_issue_confirmation_0".equals(tag)) {
                          return new NoticeScrollBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_coupon_issue_confirmation is invalid. Received: " + tag);
                      }
                      // Index 50 closes block 0. JobsKt is built with the same (bindingComponent,
                      // root) pair as the other cases and returned as a ViewDataBinding, so it is
                      // held to the same tag rule.
                      case 50: {
                        if ("layout/dialog_coupon_reservation_completion_0".equals(tag)) {
                          return new JobsKt(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_coupon_reservation_completion is invalid. Received: " + tag);
                      }
                    }
                    // Every index from 1 to 50 has a case above, each ending in return or throw,
                    // so the break is reached only by a value this block does not list; it leads
                    // to the final return null.
                    break;
                }
                // Block 1 covers 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
                case 1: {
                    switch(localizedLayoutId) {
                      // Example: R.layout.dialog_coupon_reservation_confirmation maps to 51, (51 -
                      // 1) / 50 = 1, and a root tagged
                      // layout/dialog_coupon_reservation_confirmation_0 gets a
                      // TrialCouponDetailBinding6.
                      case 51: {
                        if ("layout/dialog_coupon_reservation_confirmation_0".equals(tag)) {
                          return new TrialCouponDetailBinding6(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_coupon_reservation_confirmation is invalid. Received: " + tag);
                      }
                      // PointCardBindingImpl at 52, PointCardSelectBinding at 56 and
                      // PointCardSelectBinding3 at 125 are separate classes for separate tags; 125
                      // is resolved in internalGetViewDataBinding.
                      case 52: {
                        if ("layout/dialog_home_switch_pointcard_0".equals(tag)) {
                          return new PointCardBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_home_switch_pointcard is invalid. Received: " + tag);
                      }
                      // dialog_my_box_coupons_issue at 53 builds NoticeScrollBinding, the class
                      // without a digit; its sibling with 2 serves index 49.
                      case 53: {
                        if ("layout/dialog_my_box_coupons_issue_0".equals(tag)) {
                          return new NoticeScrollBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_my_box_coupons_issue is invalid. Received: " + tag);
                      }
                      // dialog_my_box_deletion_notice builds DeleteImageScrollBinding, a class
                      // unrelated by name to the NoticeScroll classes at 49 and 53.
                      case 54: {
                        if ("layout/dialog_my_box_deletion_notice_0".equals(tag)) {
                          return new DeleteImageScrollBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_my_box_deletion_notice is invalid. Received: " + tag);
                      }
                      case 55: {
                        if ("layout/dialog_point_card_registration_0".equals(tag)) {
                          return new PointCardRegistrationBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_point_card_registration is invalid. Received: " + tag);
                      }
                      // dialog_point_card_select at 56 keeps an underscore between point and card,
                      // while fragment_pointcard_select at 125 does not; each exact string matches
                      // only its own root.
                      case 56: {
                        if ("layout/dialog_point_card_select_0".equals(tag)) {
                          return new PointCardSelectBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_point_card_select is invalid. Received: " + tag);
                      }
                      // PointSpecialCouponDetailBinding2 here and
                      // PointSpecialCouponDetailBindingImpl at 124 differ only in suffix; the
                      // dialog uses the first, the fragment the second.
                      case 57: {
                        if ("layout/dialog_point_special_coupon_issue_confirmation_0".equals(tag)) {
                          return new PointSpecialCouponDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_point_special_coupon_issue_confirmation is invalid. Received: " + tag);
                      }
                      // dialog_reduced_tax_rate_alert at 58 builds RedeemCouponAlertBinding, and
                      // the list row list_item_my_box_reduced_tax at 280 builds
                      // LabelAttentionBinding.
                      case 58: {
                        if ("layout/dialog_reduced_tax_rate_alert_0".equals(tag)) {
                          return new RedeemCouponAlertBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_reduced_tax_rate_alert is invalid. Received: " + tag);
                      }
                      case 59: {
                        if ("layout/dialog_store_reservability_closed_alert_0".equals(tag)) {
                          return new TextAlertCaptionBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_store_reservability_closed_alert is invalid. Received: " + tag);
                      }
                      // Index 60 is the last dialog layout; 61 starts the fragment_ layouts inside
                      // the same block, so the prefix change has no effect on routing.
                      case 60: {
                        if ("layout/dialog_text_picker_0".equals(tag)) {
                          return new NumberPickerBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for dialog_text_picker is invalid. Received: " + tag);
                      }
                      // Example: 61 gives (61 - 1) / 50 = 1; tag
                      // layout/fragment_age_verify_scan_barcode_0 gets CrewBarcodeScanBinding2.
                      case 61: {
                        if ("layout/fragment_age_verify_scan_barcode_0".equals(tag)) {
                          return new CrewBarcodeScanBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_age_verify_scan_barcode is invalid. Received: " + tag);
                      }
                      // CouponDetailBinding2 at 62 and CouponBinding3 at 63 pair with the app
                      // coupon detail and tab layouts; fragment_coupon at 86 uses CouponBinding.
                      case 62: {
                        if ("layout/fragment_app_coupon_detail_0".equals(tag)) {
                          return new CouponDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_app_coupon_detail is invalid. Received: " + tag);
                      }
                      case 63: {
                        if ("layout/fragment_app_coupon_tab_0".equals(tag)) {
                          return new CouponBinding3(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_app_coupon_tab is invalid. Received: " + tag);
                      }
                      case 64: {
                        if ("layout/fragment_batch_display_barcode_0".equals(tag)) {
                          return new BatchDisplayBarcodeBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_batch_display_barcode is invalid. Received: " + tag);
                      }
                      // fragment_bonus_point_detail at 65 builds BonusPointDetailBindingImpl,
                      // while activity_bonus_point_detail at 3 builds MainBinding.
                      case 65: {
                        if ("layout/fragment_bonus_point_detail_0".equals(tag)) {
                          return new BonusPointDetailBindingImpl(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_bonus_point_detail is invalid. Received: " + tag);
                      }
                      // The bottom-sheet layouts 66 to 70 carry the longest tags here; the
                      // comparison is on the full string, so a shortened or reworded tag on the
                      // root throws.
                      case 66: {
                        if ("layout/fragment_bottom_sheet_dialog_click_and_collect_alcohol_seller_admin_sign_0".equals(tag)) {
                          return new TitleDescriptionListBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_click_and_collect_alcohol_seller_admin_sign is invalid. Received: " + tag);
                      }
                      case 67: {
                        if ("layout/fragment_bottom_sheet_dialog_click_and_collect_cart_out_of_stock_0".equals(tag)) {
                          return new CartOutOfStockBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_click_and_collect_cart_out_of_stock is invalid. Received: " + tag);
                      }
                      // Recycler classes with digits sit near each other: RecyclerViewBinding2 at
                      // 68, RecyclerViewBinding5 at 73 and RecyclerViewBinding7 at 74, with
                      // RecyclerViewBinding4 later at 163. The digit does not match the index, so
                      // each must be read off its case.
                      case 68: {
                        if ("layout/fragment_bottom_sheet_dialog_payment_methods_0".equals(tag)) {
                          return new RecyclerViewBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_payment_methods is invalid. Received: " + tag);
                      }
                      case 69: {
                        if ("layout/fragment_bottom_sheet_dialog_self_pay_payment_0".equals(tag)) {
                          return new PaymentMethodSelectBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_self_pay_payment is invalid. Received: " + tag);
                      }
                      case 70: {
                        if ("layout/fragment_bottom_sheet_dialog_store_detail_0".equals(tag)) {
                          return new ShopInfoBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_store_detail is invalid. Received: " + tag);
                      }
                      // fragment_campaign at 71 builds CampaignViewBinding; the campaign card
                      // classes used by list rows at 252, 262 and 305 are different classes.
                      case 71: {
                        if ("layout/fragment_campaign_0".equals(tag)) {
                          return new CampaignViewBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_campaign is invalid. Received: " + tag);
                      }
                      case 72: {
                        if ("layout/fragment_check_out_complete_0".equals(tag)) {
                          return new ThanksOrderBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_check_out_complete is invalid. Received: " + tag);
                      }
                      case 73: {
                        if ("layout/fragment_click_and_collect_cart_0".equals(tag)) {
                          return new RecyclerViewBinding5(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_cart is invalid. Received: " + tag);
                      }
                      case 74: {
                        if ("layout/fragment_click_and_collect_cart_confirmation_0".equals(tag)) {
                          return new RecyclerViewBinding7(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_cart_confirmation is invalid. Received: " + tag);
                      }
                      case 75: {
                        if ("layout/fragment_click_and_collect_payment_standby_0".equals(tag)) {
                          return new PaymentStandbyBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_payment_standby is invalid. Received: " + tag);
                      }
                      // fragment_click_and_collect_product_detail at 76 builds
                      // VelraLixProductDetailBinding2, and the image fragment at 77 builds
                      // ProductDetailImageBinding.
                      case 76: {
                        if ("layout/fragment_click_and_collect_product_detail_0".equals(tag)) {
                          return new VelraLixProductDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_product_detail is invalid. Received: " + tag);
                      }
                      // product_detail_image appears twice: the activity at 6 builds
                      // NavHostCloseBindingImpl and the fragment at 77 builds
                      // ProductDetailImageBinding. The tags differ only by their activity_ or
                      // fragment_ prefix.
                      case 77: {
                        if ("layout/fragment_click_and_collect_product_detail_image_0".equals(tag)) {
                          return new ProductDetailImageBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_product_detail_image is invalid. Received: " + tag);
                      }
                      // The products fragment at 78 builds FragmentVelraLixProductsBinding, whose
                      // name starts with Fragment unlike its neighbours; the tag still decides.
                      case 78: {
                        if ("layout/fragment_click_and_collect_products_0".equals(tag)) {
                          return new FragmentVelraLixProductsBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_products is invalid. Received: " + tag);
                      }
                      case 79: {
                        if ("layout/fragment_click_and_collect_reservation_complete_0".equals(tag)) {
                          return new VelraLixReservationCompleteBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_reservation_complete is invalid. Received: " + tag);
                      }
                      // The reservation detail fragment at 80 builds ReservationDetailBinding2,
                      // while the refund row at 232 builds ReservationDetailBinding5.
                      case 80: {
                        if ("layout/fragment_click_and_collect_reservation_detail_0".equals(tag)) {
                          return new ReservationDetailBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_reservation_detail is invalid. Received: " + tag);
                      }
                      case 81: {
                        if ("layout/fragment_click_and_collect_reservation_list_0".equals(tag)) {
                          return new ReservationListBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_reservation_list is invalid. Received: " + tag);
                      }
                      // RecyclerListBinding3 at 82 and RecyclerListBinding6 at 85 are distinct
                      // from RecyclerListBindingImpl at 137.
                      case 82: {
                        if ("layout/fragment_click_and_collect_stock_0".equals(tag)) {
                          return new RecyclerListBinding3(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_stock is invalid. Received: " + tag);
                      }
                      case 83: {
                        if ("layout/fragment_click_and_collect_terms_of_service_0".equals(tag)) {
                          return new TermsOfServiceBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_terms_of_service is invalid. Received: " + tag);
                      }
                      // WebAgreementBinding2 here and WebAgreementBinding at 160 both serve
                      // terms_revision fragments, one under click_and_collect and one not; the
                      // middle of the tag decides.
                      case 84: {
                        if ("layout/fragment_click_and_collect_terms_revision_0".equals(tag)) {
                          return new WebAgreementBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_terms_revision is invalid. Received: " + tag);
                      }
                      case 85: {
                        if ("layout/fragment_click_and_collect_top_0".equals(tag)) {
                          return new RecyclerListBinding6(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_click_and_collect_top is invalid. Received: " + tag);
                      }
                      // fragment_coupon at 86 builds CouponBinding, the plain name among
                      // CouponBinding and CouponBinding3.
                      case 86: {
                        if ("layout/fragment_coupon_0".equals(tag)) {
                          return new CouponBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
                      }
                      case 87: {
                        if ("layout/fragment_detailed_store_search_0".equals(tag)) {
                          return new DetailedStoreSearchBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_detailed_store_search is invalid. Received: " + tag);
                      }
                      // fragment_easypay_setting builds EasyPaySettingBinding2, and
                      // item_easypay_status at 188 builds EasyPaySettingsBinding2, with an extra
                      // s.
                      case 88: {
                        if ("layout/fragment_easypay_setting_0".equals(tag)) {
                          return new EasyPaySettingBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_easypay_setting is invalid. Received: " + tag);
                      }
                      // Event coupon screens use BelraRixBinding2 at 89 and BelraRixLoadingBinding
                      // at 90; activity_event_coupon at 9 uses ActivityMainBinding.
                      case 89: {
                        if ("layout/fragment_event_coupon_0".equals(tag)) {
                          return new BelraRixBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_event_coupon is invalid. Received: " + tag);
                      }
                      case 90: {
                        if ("layout/fragment_event_coupon_loading_0".equals(tag)) {
                          return new BelraRixLoadingBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_event_coupon_loading is invalid. Received: " + tag);
                      }
                      // fragment_first_time_app_rule at 91 builds AgreementWebViewBinding;
                      // activity_first_time at 10 builds ToolbarBinding2.
                      case 91: {
                        if ("layout/fragment_first_time_app_rule_0".equals(tag)) {
                          return new AgreementWebViewBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_first_time_app_rule is invalid. Received: " + tag);
                      }
                      // The first-time tutorial pages 92 to 95 use four different classes
                      // (TutorialHeadlineBinding, LottieTutorialBinding, LottieTutorialBinding2,
                      // TutorialLottieBinding), and their base at 96 uses
                      // FirstTimeTutorialBinding2.
                      case 92: {
                        if ("layout/fragment_first_time_tutorial1_0".equals(tag)) {
                          return new TutorialHeadlineBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_first_time_tutorial1 is invalid. Received: " + tag);
                      }
                      case 93: {
                        if ("layout/fragment_first_time_tutorial2_0".equals(tag)) {
                          return new LottieTutorialBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_first_time_tutorial2 is invalid. Received: " + tag);
                      }
                      case 94: {
                        if ("layout/fragment_first_time_tutorial3_0".equals(tag)) {
                          return new LottieTutorialBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_first_time_tutorial3 is invalid. Received: " + tag);
                      }
                      case 95: {
                        if ("layout/fragment_first_time_tutorial4_0".equals(tag)) {
                          return new TutorialLottieBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_first_time_tutorial4 is invalid. Received: " + tag);
                      }
                      case 96: {
                        if ("layout/fragment_first_time_tutorial_base_0".equals(tag)) {
                          return new FirstTimeTutorialBinding2(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_first_time_tutorial_base is invalid. Received: " + tag);
                      }
                      // fragment_home, index 97, builds HomeFragmentBinding; a root inflated from
                      // it but passed with another resource id throws, and the message shows
                      // layout/fragment_home_0 as the received tag.
                      case 97: {
                        if ("layout/fragment_home_0".equals(tag)) {
                          return new HomeFragmentBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                      }
                      // Index 98 builds LotteryPointBinding for the double chance result; the
                      // start-double-chance fragment at 102 builds LotteryDoubleChanceBindingImpl.
                      case 98: {
                        if ("layout/fragment_instant_win_double_chance_result_0".equals(tag)) {
                          return new LotteryPointBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_instant_win_double_chance_result is invalid. Received: " + tag);
                      }
                      // instant_win_history at 99 builds TorsaVikBinding, while instant_win_top at
                      // 104 builds TorsaVikBinding3.
                      case 99: {
                        if ("layout/fragment_instant_win_history_0".equals(tag)) {
                          return new TorsaVikBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_instant_win_history is invalid. Received: " + tag);
                      }
                      // Last index of bucket 1: (100 - 1) / 50 = 1. Index 101 goes to
                      // internalGetViewDataBinding instead.
                      case 100: {
                        // LotteryAnimationBinding here, LotteryAnimationBinding2 at 101 and
                        // LotteryAnimationBinding3 at 103 are three classes for three tags.
                        if ("layout/fragment_instant_win_lottery_0".equals(tag)) {
                          return new LotteryAnimationBinding(bindingComponent, root);
                        }
                        throw new IllegalArgumentException("The tag for fragment_instant_win_lottery is invalid. Received: " + tag);
                      }
                    }
                    // As in block 0, cases 51 to 100 are all present and each returns or throws,
                    // so this break only runs for a value the block does not list.
                    break;
                }
                // Block 2 is delegated with the full index; the helper's constants hold the values
                // 101 to 150, so nothing is subtracted before the call.
                case 2: {
                    return internalGetViewDataBinding(bindingComponent, root, localizedLayoutId, tag);
                }
                // Block 3, 151 to 200. Example: 158 gives (158 - 1) / 50 = 3 and reaches the
                // belvetix case in getDataBinderForTag.
                case 3: {
                    return getDataBinderForTag(bindingComponent, root, localizedLayoutId, tag);
                }
                // Block 4, 201 to 250. Example: (217 - 1) / 50 = 4, so
                // list_item_click_and_collect_cart_product is matched in createListItemBinding.
                case 4: {
                    return createListItemBinding(bindingComponent, root, localizedLayoutId, tag);
                }
                // Block 5, 251 to 300. Example: (300 - 1) / 50 = 5 while 301 gives 6, so
                // list_item_register_form_footer is the last layout handed to
                // getListItemDataBinder.
                case 5: {
                    return getListItemDataBinder(bindingComponent, root, localizedLayoutId, tag);
                }
                // Block 6, 301 to 327. Example: (327 - 1) / 50 = 6 for row_text_item, the highest
                // index.
                case 6: {
                    return createBindingInRange301To327(bindingComponent, root, localizedLayoutId, tag);
                }
            }
        }
        // Reached for resource ids absent from layoutIds and for a block value with no matching
        // branch; a binding is only built after its tag matches.
        return null;
    }

    /**
     * Variant for roots made of several views. It returns null for a null or empty array and for
     * an unlisted layout; for a listed layout it checks only that the first view has a tag,
     * throwing RuntimeException when it does not, and then returns null, since none of this
     * mapper's layouts is matched on this path.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The array checks come first so views[0] below cannot fail on a null or zero-length
        // array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same table as the single-view method; 0 again means a layout this mapper does not list,
        // and the method goes straight to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root's tag to the R.layout id, returning 0 for a null or unknown tag.
     * Example: layout/activity_main_0 gives R.layout.activity_main, but layout/activity_main
     * without _0 gives 0, because the suffix is part of the key.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The null test gives 0 without touching the HashMap, which would otherwise be asked for a
        // null key.
        if (tag == null) {
            return 0;
        }
        // Reads the nested class's HashMap, not this class's SparseIntArray of the same name: the
        // nested one maps tag to resource id, the outer one maps resource id to dense index.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // Unboxing happens only after the null test; unboxing a missed lookup directly would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    static {
        // Dense index of each layout, as used by the cases of getDataBinder and its helpers.
        layoutIds.put(R.layout.activity_age_verify, 1);
        // From index 1 above to 327 at the end, indexes rise by one with no gaps in the order of
        // these lines. Block numbers and every case label depend on that, so inserting a layout in
        // the middle would shift all later indexes and require every later constant and literal to
        // shift with them.
        layoutIds.put(R.layout.activity_app_coupon_detail, 2);
        layoutIds.put(R.layout.activity_bonus_point_detail, 3);
        layoutIds.put(R.layout.activity_click_and_collect, 4);
        layoutIds.put(R.layout.activity_click_and_collect_payment_standby, 5);
        layoutIds.put(R.layout.activity_click_and_collect_product_detail_image, 6);
        layoutIds.put(R.layout.activity_detailed_store_search, 7);
        layoutIds.put(R.layout.activity_easypay_setting, 8);
        layoutIds.put(R.layout.activity_event_coupon, 9);
        layoutIds.put(R.layout.activity_first_time, 10);
        layoutIds.put(R.layout.activity_instant_win, 11);
        layoutIds.put(R.layout.activity_login, 12);
        layoutIds.put(R.layout.activity_lottery_campaign, 13);
        layoutIds.put(R.layout.activity_main, 14);
        layoutIds.put(R.layout.activity_member_card_setting, 15);
        layoutIds.put(R.layout.activity_mileage_campaign, 16);
        layoutIds.put(R.layout.activity_my_box, 17);
        layoutIds.put(R.layout.activity_my_store, 18);
        layoutIds.put(R.layout.activity_my_store_setting, 19);
        layoutIds.put(R.layout.activity_mybox_tutorial, 20);
        layoutIds.put(R.layout.activity_notification, 21);
        layoutIds.put(R.layout.activity_point_special_coupon_detail, 22);
        layoutIds.put(R.layout.activity_privacy_statement, 23);
        layoutIds.put(R.layout.activity_receipt_stamp, 24);
        layoutIds.put(R.layout.activity_regular_campaign, 25);
        layoutIds.put(R.layout.activity_self_pay, 26);
        layoutIds.put(R.layout.activity_self_pay_shopping, 27);
        layoutIds.put(R.layout.activity_self_pay_tutorial, 28);
        layoutIds.put(R.layout.activity_settings, 29);
        layoutIds.put(R.layout.activity_special_coupon_detail, 30);
        layoutIds.put(R.layout.activity_splash, 31);
        layoutIds.put(R.layout.activity_stamp_rally, 32);
        layoutIds.put(R.layout.activity_store_search, 33);
        layoutIds.put(R.layout.activity_terms_revision, 34);
        layoutIds.put(R.layout.activity_transiton, 35);
        layoutIds.put(R.layout.activity_trial_coupon_detail, 36);
        layoutIds.put(R.layout.activity_unstaffed, 37);
        layoutIds.put(R.layout.activity_unstaffed_tutorial, 38);
        layoutIds.put(R.layout.activity_webview, 39);
        layoutIds.put(R.layout.card_selfpay_basket_item, 40);
        layoutIds.put(R.layout.content_main, 41);
        layoutIds.put(R.layout.dialog_age_verification, 42);
        layoutIds.put(R.layout.dialog_app_coupon_maintenance, 43);
        layoutIds.put(R.layout.dialog_attention_selfpay_alert, 44);
        layoutIds.put(R.layout.dialog_click_and_collect_cart_confirmation_pre_payment_notice, 45);
        layoutIds.put(R.layout.dialog_click_and_collect_search_store_alert, 46);
        layoutIds.put(R.layout.dialog_click_and_collect_tax_rate_alert, 47);
        layoutIds.put(R.layout.dialog_coupon_issue_completion, 48);
        layoutIds.put(R.layout.dialog_coupon_issue_confirmation, 49);
        // Index 50 is the last of block 0; the next line starts block 1.
        layoutIds.put(R.layout.dialog_coupon_reservation_completion, 50);
        layoutIds.put(R.layout.dialog_coupon_reservation_confirmation, 51);
        layoutIds.put(R.layout.dialog_home_switch_pointcard, 52);
        layoutIds.put(R.layout.dialog_my_box_coupons_issue, 53);
        layoutIds.put(R.layout.dialog_my_box_deletion_notice, 54);
        layoutIds.put(R.layout.dialog_point_card_registration, 55);
        layoutIds.put(R.layout.dialog_point_card_select, 56);
        layoutIds.put(R.layout.dialog_point_special_coupon_issue_confirmation, 57);
        layoutIds.put(R.layout.dialog_reduced_tax_rate_alert, 58);
        layoutIds.put(R.layout.dialog_store_reservability_closed_alert, 59);
        layoutIds.put(R.layout.dialog_text_picker, 60);
        layoutIds.put(R.layout.fragment_age_verify_scan_barcode, 61);
        layoutIds.put(R.layout.fragment_app_coupon_detail, 62);
        layoutIds.put(R.layout.fragment_app_coupon_tab, 63);
        layoutIds.put(R.layout.fragment_batch_display_barcode, 64);
        layoutIds.put(R.layout.fragment_bonus_point_detail, 65);
        layoutIds.put(R.layout.fragment_bottom_sheet_dialog_click_and_collect_alcohol_seller_admin_sign, 66);
        layoutIds.put(R.layout.fragment_bottom_sheet_dialog_click_and_collect_cart_out_of_stock, 67);
        layoutIds.put(R.layout.fragment_bottom_sheet_dialog_payment_methods, 68);
        layoutIds.put(R.layout.fragment_bottom_sheet_dialog_self_pay_payment, 69);
        layoutIds.put(R.layout.fragment_bottom_sheet_dialog_store_detail, 70);
        layoutIds.put(R.layout.fragment_campaign, 71);
        layoutIds.put(R.layout.fragment_check_out_complete, 72);
        layoutIds.put(R.layout.fragment_click_and_collect_cart, 73);
        layoutIds.put(R.layout.fragment_click_and_collect_cart_confirmation, 74);
        layoutIds.put(R.layout.fragment_click_and_collect_payment_standby, 75);
        layoutIds.put(R.layout.fragment_click_and_collect_product_detail, 76);
        layoutIds.put(R.layout.fragment_click_and_collect_product_detail_image, 77);
        layoutIds.put(R.layout.fragment_click_and_collect_products, 78);
        layoutIds.put(R.layout.fragment_click_and_collect_reservation_complete, 79);
        layoutIds.put(R.layout.fragment_click_and_collect_reservation_detail, 80);
        layoutIds.put(R.layout.fragment_click_and_collect_reservation_list, 81);
        layoutIds.put(R.layout.fragment_click_and_collect_stock, 82);
        layoutIds.put(R.layout.fragment_click_and_collect_terms_of_service, 83);
        layoutIds.put(R.layout.fragment_click_and_collect_terms_revision, 84);
        layoutIds.put(R.layout.fragment_click_and_collect_top, 85);
        layoutIds.put(R.layout.fragment_coupon, 86);
        layoutIds.put(R.layout.fragment_detailed_store_search, 87);
        layoutIds.put(R.layout.fragment_easypay_setting, 88);
        layoutIds.put(R.layout.fragment_event_coupon, 89);
        layoutIds.put(R.layout.fragment_event_coupon_loading, 90);
        layoutIds.put(R.layout.fragment_first_time_app_rule, 91);
        layoutIds.put(R.layout.fragment_first_time_tutorial1, 92);
        layoutIds.put(R.layout.fragment_first_time_tutorial2, 93);
        layoutIds.put(R.layout.fragment_first_time_tutorial3, 94);
        layoutIds.put(R.layout.fragment_first_time_tutorial4, 95);
        layoutIds.put(R.layout.fragment_first_time_tutorial_base, 96);
        layoutIds.put(R.layout.fragment_home, 97);
        layoutIds.put(R.layout.fragment_instant_win_double_chance_result, 98);
        layoutIds.put(R.layout.fragment_instant_win_history, 99);
        // 100 ends block 1, the last index whose case sits inside getDataBinder itself.
        layoutIds.put(R.layout.fragment_instant_win_lottery, 100);
        // 101 must equal LAYOUT_FRAGMENTINSTANTWINLOTTERYRESULT; from here to 150 the entries and
        // the named constants mirror each other one for one.
        layoutIds.put(R.layout.fragment_instant_win_lottery_result, 101);
        layoutIds.put(R.layout.fragment_instant_win_start_double_chance, 102);
        layoutIds.put(R.layout.fragment_instant_win_status, 103);
        layoutIds.put(R.layout.fragment_instant_win_top, 104);
        layoutIds.put(R.layout.fragment_keyword_search_result, 105);
        layoutIds.put(R.layout.fragment_lid_d_point_card_selection, 106);
        layoutIds.put(R.layout.fragment_line_pay_in_progress, 107);
        layoutIds.put(R.layout.fragment_login_form, 108);
        layoutIds.put(R.layout.fragment_login_menu, 109);
        layoutIds.put(R.layout.fragment_login_verify, 110);
        layoutIds.put(R.layout.fragment_lottery_campaign, 111);
        layoutIds.put(R.layout.fragment_member_card_setting, 112);
        layoutIds.put(R.layout.fragment_mileage_campaign, 113);
        layoutIds.put(R.layout.fragment_my_box_top, 114);
        layoutIds.put(R.layout.fragment_my_store_select, 115);
        layoutIds.put(R.layout.fragment_my_store_setting, 116);
        layoutIds.put(R.layout.fragment_mybox_tutorial1, 117);
        layoutIds.put(R.layout.fragment_mybox_tutorial2, 118);
        layoutIds.put(R.layout.fragment_mybox_tutorial3, 119);
        layoutIds.put(R.layout.fragment_mybox_tutorial_container, 120);
        layoutIds.put(R.layout.fragment_notification, 121);
        layoutIds.put(R.layout.fragment_open_source_license, 122);
        // fragment_zalnoria gets 123, the value of LAYOUT_FRAGMENTOSAIFU; this number is the only
        // link between the two.
        layoutIds.put(R.layout.fragment_zalnoria, 123);
        layoutIds.put(R.layout.fragment_point_special_coupon_detail, 124);
        layoutIds.put(R.layout.fragment_pointcard_select, 125);
        layoutIds.put(R.layout.fragment_pre_splash, 126);
        layoutIds.put(R.layout.fragment_privacy_statement, 127);
        layoutIds.put(R.layout.fragment_receipt_stamp, 128);
        layoutIds.put(R.layout.fragment_register_form, 129);
        layoutIds.put(R.layout.fragment_register_form_with_external_auth, 130);
        layoutIds.put(R.layout.fragment_register_member_license_agreement, 131);
        layoutIds.put(R.layout.fragment_register_menu, 132);
        layoutIds.put(R.layout.fragment_register_two_factor_auth, 133);
        layoutIds.put(R.layout.fragment_regular_campaign, 134);
        layoutIds.put(R.layout.fragment_rpay_in_progress, 135);
        layoutIds.put(R.layout.fragment_select_city, 136);
        layoutIds.put(R.layout.fragment_select_prefecture, 137);
        layoutIds.put(R.layout.fragment_self_pay_cart, 138);
        layoutIds.put(R.layout.fragment_self_pay_leave_qr_code, 139);
        layoutIds.put(R.layout.fragment_self_pay_order_history, 140);
        layoutIds.put(R.layout.fragment_self_pay_scan_item_barcode, 141);
        layoutIds.put(R.layout.fragment_self_pay_scan_store, 142);
        layoutIds.put(R.layout.fragment_self_pay_scan_store_qr_code, 143);
        layoutIds.put(R.layout.fragment_self_pay_tutorial1, 144);
        layoutIds.put(R.layout.fragment_self_pay_tutorial2, 145);
        layoutIds.put(R.layout.fragment_self_pay_tutorial3, 146);
        layoutIds.put(R.layout.fragment_self_pay_tutorial4, 147);
        layoutIds.put(R.layout.fragment_self_pay_tutorial5, 148);
        layoutIds.put(R.layout.fragment_self_pay_tutorial_base, 149);
        // 150, the value of LAYOUT_FRAGMENTSETTINGS, ends the range of internalGetViewDataBinding.
        layoutIds.put(R.layout.fragment_settings, 150);
        // 151 starts block 3; from here to 300 the helpers label cases with literals, which must
        // equal these numbers.
        layoutIds.put(R.layout.fragment_special_coupon_detail, 151);
        layoutIds.put(R.layout.fragment_splash, 152);
        layoutIds.put(R.layout.fragment_stamp_rally_check_in_store, 153);
        layoutIds.put(R.layout.fragment_stamp_rally_detail, 154);
        layoutIds.put(R.layout.fragment_stamp_rally_scan_store, 155);
        layoutIds.put(R.layout.fragment_stamp_rally_scan_store_qr_code, 156);
        layoutIds.put(R.layout.fragment_stamp_rally_select_stamp, 157);
        // 158 sits among the stamp_rally layouts but is named fragment_belvetix_acquired_stamp;
        // its tag in getDataBinderForTag and in LayoutIdLookup uses the same spelling.
        layoutIds.put(R.layout.fragment_belvetix_acquired_stamp, 158);
        layoutIds.put(R.layout.fragment_store_search, 159);
        layoutIds.put(R.layout.fragment_terms_revision, 160);
        layoutIds.put(R.layout.fragment_topics, 161);
        layoutIds.put(R.layout.fragment_trial_coupon_detail, 162);
        layoutIds.put(R.layout.fragment_trial_coupon_tab, 163);
        layoutIds.put(R.layout.fragment_trial_coupon_used_list, 164);
        layoutIds.put(R.layout.fragment_unstaffed, 165);
        layoutIds.put(R.layout.fragment_unstaffed_tutorial1, 166);
        layoutIds.put(R.layout.fragment_unstaffed_tutorial2, 167);
        layoutIds.put(R.layout.fragment_unstaffed_tutorial3, 168);
        layoutIds.put(R.layout.fragment_unstaffed_tutorial_base, 169);
        layoutIds.put(R.layout.fragment_webview, 170);
        layoutIds.put(R.layout.fragment_zenrin_search_store, 171);
        layoutIds.put(R.layout.grid_item_ic, 172);
        layoutIds.put(R.layout.grid_item_other_feature, 173);
        layoutIds.put(R.layout.grid_item_select_stamp, 174);
        layoutIds.put(R.layout.grid_item_toggle, 175);
        layoutIds.put(R.layout.include_alcohol_warning_display, 176);
        layoutIds.put(R.layout.include_bulleted_wording, 177);
        layoutIds.put(R.layout.include_click_and_collect_reservation_row_item, 178);
        layoutIds.put(R.layout.include_home_au_pay_button, 179);
        layoutIds.put(R.layout.include_input_fixed, 180);
        layoutIds.put(R.layout.include_mybox_tutorial, 181);
        layoutIds.put(R.layout.include_payment_method_type, 182);
        layoutIds.put(R.layout.include_webview, 183);
        layoutIds.put(R.layout.item_easypay_payment, 184);
        layoutIds.put(R.layout.item_easypay_setting_bottom_description, 185);
        layoutIds.put(R.layout.item_easypay_setting_list_header, 186);
        layoutIds.put(R.layout.item_easypay_setting_top_description, 187);
        layoutIds.put(R.layout.item_easypay_status, 188);
        layoutIds.put(R.layout.layout_home_event_order, 189);
        layoutIds.put(R.layout.list_item_alcohol_seller_admin_sign, 190);
        layoutIds.put(R.layout.list_item_app_coupon, 191);
        layoutIds.put(R.layout.list_item_app_coupon_tag, 192);
        layoutIds.put(R.layout.list_item_bonus_point_campaign, 193);
        layoutIds.put(R.layout.list_item_bonus_point_section_header, 194);
        layoutIds.put(R.layout.list_item_campaign_section_header, 195);
        layoutIds.put(R.layout.list_item_campaign_section_spacer, 196);
        layoutIds.put(R.layout.list_item_cart, 197);
        layoutIds.put(R.layout.list_item_click_and_collect_alcohol_warning_display, 198);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_amount, 199);
        // 200 ends block 3, and its case shares RootLayoutBinding2 with index 1.
        layoutIds.put(R.layout.list_item_click_and_collect_cart_amount_zero_yen, 200);
        // 201 starts block 4, handled by createListItemBinding.
        layoutIds.put(R.layout.list_item_click_and_collect_cart_bonus_point, 201);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_confirmation_caution, 202);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_confirmation_confirm_btn, 203);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_confirmation_header, 204);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_confirmation_input, 205);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_confirmation_payment_method, 206);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_footer, 207);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_form, 208);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_form_date, 209);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_form_date_time_text, 210);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_form_payment_method, 211);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_form_payment_method_app, 212);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_form_payment_method_credit_card, 213);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_form_time, 214);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_header, 215);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_non_point_card, 216);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_product, 217);
        layoutIds.put(R.layout.list_item_click_and_collect_cart_recipient, 218);
        layoutIds.put(R.layout.list_item_click_and_collect_common_empty, 219);
        layoutIds.put(R.layout.list_item_click_and_collect_my_store_button, 220);
        layoutIds.put(R.layout.list_item_click_and_collect_payment_method, 221);
        layoutIds.put(R.layout.list_item_click_and_collect_pick_up_store, 222);
        layoutIds.put(R.layout.list_item_click_and_collect_products_category, 223);
        layoutIds.put(R.layout.list_item_click_and_collect_products_product, 224);
        layoutIds.put(R.layout.list_item_click_and_collect_recipient, 225);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_cancel_button, 226);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_header, 227);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_number_barcode, 228);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_payment_error_header, 229);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_pick_up_store, 230);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_recipient, 231);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_refund, 232);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_reservation_number, 233);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_detail_section, 234);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_list, 235);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_list_empty, 236);
        layoutIds.put(R.layout.list_item_click_and_collect_reservation_list_footer, 237);
        layoutIds.put(R.layout.list_item_click_and_collect_reserved_product, 238);
        layoutIds.put(R.layout.list_item_click_and_collect_stock_date_time, 239);
        layoutIds.put(R.layout.list_item_click_and_collect_stock_footer, 240);
        layoutIds.put(R.layout.list_item_click_and_collect_top_appeal, 241);
        layoutIds.put(R.layout.list_item_click_and_collect_top_event_introduction, 242);
        layoutIds.put(R.layout.list_item_click_and_collect_top_group, 243);
        layoutIds.put(R.layout.list_item_click_and_collect_top_reservations, 244);
        layoutIds.put(R.layout.list_item_clipped_coupon_header, 245);
        layoutIds.put(R.layout.list_item_easypay_setting_list_security_footer, 246);
        layoutIds.put(R.layout.list_item_easypay_setting_list_security_header, 247);
        layoutIds.put(R.layout.list_item_easypay_setting_security, 248);
        layoutIds.put(R.layout.list_item_future_trial_coupon, 249);
        // 250 is the last index of createListItemBinding.
        layoutIds.put(R.layout.list_item_home_alert, 250);
        // 251 starts block 5, handled by getListItemDataBinder.
        layoutIds.put(R.layout.list_item_home_app_coupon, 251);
        layoutIds.put(R.layout.list_item_home_campaign, 252);
        layoutIds.put(R.layout.list_item_home_event_order, 253);
        layoutIds.put(R.layout.list_item_home_event_order_product_image, 254);
        layoutIds.put(R.layout.list_item_home_new_product, 255);
        layoutIds.put(R.layout.list_item_home_trial_coupon, 256);
        layoutIds.put(R.layout.list_item_lid_d_point_card_selection_available_footer, 257);
        layoutIds.put(R.layout.list_item_lid_d_point_card_selection_available_header, 258);
        layoutIds.put(R.layout.list_item_lid_d_point_card_selection_available_number_area, 259);
        layoutIds.put(R.layout.list_item_lid_d_point_card_selection_empty, 260);
        layoutIds.put(R.layout.list_item_lid_d_point_card_selection_unavailable, 261);
        layoutIds.put(R.layout.list_item_lottery_campaign, 262);
        layoutIds.put(R.layout.list_item_mileage_campaign, 263);
        layoutIds.put(R.layout.list_item_my_box, 264);
        layoutIds.put(R.layout.list_item_my_box_barcode, 265);
        layoutIds.put(R.layout.list_item_my_box_barcode_header, 266);
        layoutIds.put(R.layout.list_item_my_box_campaign_coupon, 267);
        layoutIds.put(R.layout.list_item_my_box_d_point_card, 268);
        layoutIds.put(R.layout.list_item_my_box_event_coupon, 269);
        layoutIds.put(R.layout.list_item_my_box_for_crew, 270);
        layoutIds.put(R.layout.list_item_my_box_more_campaign_coupon, 271);
        layoutIds.put(R.layout.list_item_my_box_payment_app_button, 272);
        layoutIds.put(R.layout.list_item_my_box_payment_methods, 273);
        layoutIds.put(R.layout.list_item_my_box_payment_methods_header, 274);
        layoutIds.put(R.layout.list_item_my_box_payment_notice, 275);
        layoutIds.put(R.layout.list_item_my_box_point_special_coupon, 276);
        layoutIds.put(R.layout.list_item_my_box_ponta_card, 277);
        layoutIds.put(R.layout.list_item_my_box_ponta_card_error, 278);
        layoutIds.put(R.layout.list_item_my_box_ponta_card_setting, 279);
        layoutIds.put(R.layout.list_item_my_box_reduced_tax, 280);
        layoutIds.put(R.layout.list_item_my_box_special_coupon, 281);
        layoutIds.put(R.layout.list_item_my_box_system_error, 282);
        layoutIds.put(R.layout.list_item_my_box_trial_coupon, 283);
        layoutIds.put(R.layout.list_item_my_store, 284);
        layoutIds.put(R.layout.list_item_my_store_register_button, 285);
        layoutIds.put(R.layout.list_item_my_store_select, 286);
        layoutIds.put(R.layout.list_item_my_store_select_button, 287);
        layoutIds.put(R.layout.list_item_my_store_select_header, 288);
        layoutIds.put(R.layout.list_item_my_store_setting_empty, 289);
        layoutIds.put(R.layout.list_item_my_store_setting_header, 290);
        layoutIds.put(R.layout.list_item_no_bonus_point, 291);
        layoutIds.put(R.layout.list_item_no_campaign, 292);
        layoutIds.put(R.layout.list_item_no_coupon, 293);
        layoutIds.put(R.layout.list_item_no_my_box, 294);
        layoutIds.put(R.layout.list_item_notification, 295);
        layoutIds.put(R.layout.list_item_notification_empty, 296);
        layoutIds.put(R.layout.list_item_pickup_banner, 297);
        layoutIds.put(R.layout.list_item_point_special_coupon, 298);
        layoutIds.put(R.layout.list_item_recommended_campaign, 299);
        // 300 ends block 5.
        layoutIds.put(R.layout.list_item_register_form_footer, 300);
        // 301 equals LAYOUT_LISTITEMREGISTERFORMMAILMAGAZINE; the last block's constants mirror
        // these entries through 327.
        layoutIds.put(R.layout.list_item_register_form_mailmagazine, 301);
        layoutIds.put(R.layout.list_item_register_form_mailmagazine_header, 302);
        layoutIds.put(R.layout.list_item_register_form_personal_info, 303);
        layoutIds.put(R.layout.list_item_register_form_security_info, 304);
        layoutIds.put(R.layout.list_item_regular_campaign, 305);
        layoutIds.put(R.layout.list_item_section_title, 306);
        layoutIds.put(R.layout.list_item_self_pay_order_history, 307);
        layoutIds.put(R.layout.list_item_special_coupon, 308);
        layoutIds.put(R.layout.list_item_special_coupon_title, 309);
        layoutIds.put(R.layout.list_item_topic_content, 310);
        layoutIds.put(R.layout.list_item_topic_divider, 311);
        layoutIds.put(R.layout.list_item_topic_empty, 312);
        layoutIds.put(R.layout.list_item_topic_section, 313);
        layoutIds.put(R.layout.list_item_topic_unknown, 314);
        layoutIds.put(R.layout.list_item_trial_coupon, 315);
        layoutIds.put(R.layout.list_item_trial_coupon_point_section, 316);
        layoutIds.put(R.layout.list_item_trial_coupon_section, 317);
        layoutIds.put(R.layout.list_item_trial_coupon_used, 318);
        layoutIds.put(R.layout.row_bonus_point_detail_entry_list_item, 319);
        layoutIds.put(R.layout.row_ic_title_subtitle_item, 320);
        // The torsavik rows, 321 to 323, are labelled in their helper with the
        // LAYOUT_ROWINSTANTWINHISTORY constants; only the numbers tie the two.
        layoutIds.put(R.layout.row_torsavik_history_empty, 321);
        layoutIds.put(R.layout.row_torsavik_history_header, 322);
        layoutIds.put(R.layout.row_torsavik_history_item, 323);
        layoutIds.put(R.layout.row_settings_item, 324);
        layoutIds.put(R.layout.row_settings_item_switch, 325);
        layoutIds.put(R.layout.row_settings_section, 326);
        // 327 is the final entry; the capacity of layoutIds and the top of the last block both
        // match it.
        layoutIds.put(R.layout.row_text_item, 327);
    }


  // Creates the binding for internal layout ids 101..150 after checking the root view's tag.
  public static ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels are named constants with values 101 to 150; any other index returns null after
    // the switch instead of throwing, so a wrong index from a caller would surface as a missing
    // binding rather than an exception.
    switch(internalId) {
      // Example: index 101 with tag layout/fragment_instant_win_lottery_result_0 yields
      // LotteryAnimationBinding2; the same tag arriving at any other index reaches a different
      // case and throws there.
      case  LAYOUT_FRAGMENTINSTANTWINLOTTERYRESULT: {
        if ("layout/fragment_instant_win_lottery_result_0".equals(tag)) {
          return new LotteryAnimationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_win_lottery_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTANTWINSTARTDOUBLECHANCE: {
        if ("layout/fragment_instant_win_start_double_chance_0".equals(tag)) {
          return new LotteryDoubleChanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_win_start_double_chance is invalid. Received: " + tag);
      }
      // LotteryAnimationBinding3 for instant_win_status at 103 is distinct from
      // LotteryAnimationBinding2 at 101 even though both names start the same way.
      case  LAYOUT_FRAGMENTINSTANTWINSTATUS: {
        if ("layout/fragment_instant_win_status_0".equals(tag)) {
          return new LotteryAnimationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_win_status is invalid. Received: " + tag);
      }
      // instant_win_top builds TorsaVikBinding3 and instant_win_history at 99 builds
      // TorsaVikBinding; the constant names say instant win while the classes do not, and only the
      // tag ties each pair.
      case  LAYOUT_FRAGMENTINSTANTWINTOP: {
        if ("layout/fragment_instant_win_top_0".equals(tag)) {
          return new TorsaVikBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_win_top is invalid. Received: " + tag);
      }
      // Example: 105 gives (105 - 1) / 50 = 2; a root tagged
      // layout/fragment_keyword_search_result_0 gets NoResultListBinding, while
      // activity_store_search at 33 builds KeywordSearchBinding2.
      case  LAYOUT_FRAGMENTKEYWORDSEARCHRESULT: {
        if ("layout/fragment_keyword_search_result_0".equals(tag)) {
          return new NoResultListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keyword_search_result is invalid. Received: " + tag);
      }
      // Several list screens use different classes with similar names: RecyclerViewBinding here,
      // RecyclerViewBindingImpl for my-store select, RecyclerListBindingImpl for prefecture,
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
      // Login form, menu and verify, indexes 108 to 110, build LoginViewBinding, LoginMenuBinding2
      // and LoginPinBinding; a root from one of them passed with another's resource id throws
      // rather than receiving the neighbour's class.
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
      // fragment_lottery_campaign at 111 builds LotteryCampaignDetailBinding, the activity at 13
      // builds NavHostBinding and list_item_lottery_campaign at 262 builds
      // CampaignCardBindingImpl.
      case  LAYOUT_FRAGMENTLOTTERYCAMPAIGN: {
        if ("layout/fragment_lottery_campaign_0".equals(tag)) {
          return new LotteryCampaignDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lottery_campaign is invalid. Received: " + tag);
      }
      // member_card_setting at 112 builds MemberCardSettingBinding2 here, while
      // activity_member_card_setting at 15 builds ToolbarNavHostBinding.
      case  LAYOUT_FRAGMENTMEMBERCARDSETTING: {
        if ("layout/fragment_member_card_setting_0".equals(tag)) {
          return new MemberCardSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_card_setting is invalid. Received: " + tag);
      }
      // fragment_mileage_campaign at 113 builds MileageCampaignBinding, and
      // list_item_mileage_campaign at 263 builds MileageStampCardBinding.
      case  LAYOUT_FRAGMENTMILEAGECAMPAIGN: {
        if ("layout/fragment_mileage_campaign_0".equals(tag)) {
          return new MileageCampaignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mileage_campaign is invalid. Received: " + tag);
      }
      // fragment_my_box_top at 114 builds MyBoxTopBinding3; the digit is part of the class name
      // and unrelated to the index.
      case  LAYOUT_FRAGMENTMYBOXTOP: {
        if ("layout/fragment_my_box_top_0".equals(tag)) {
          return new MyBoxTopBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_box_top is invalid. Received: " + tag);
      }
      // fragment_my_store_select builds RecyclerViewBindingImpl; the list_item_my_store_select
      // layouts at 286 and 288 build MyStoreSelectItemBinding and MyStoreSelectBindingImpl.
      case  LAYOUT_FRAGMENTMYSTORESELECT: {
        if ("layout/fragment_my_store_select_0".equals(tag)) {
          return new RecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_store_select is invalid. Received: " + tag);
      }
      // fragment_my_store_setting builds MyStoreListBinding, while list_item_my_store at 284
      // builds MyStoreSettingBinding; names do not follow layouts.
      case  LAYOUT_FRAGMENTMYSTORESETTING: {
        if ("layout/fragment_my_store_setting_0".equals(tag)) {
          return new MyStoreListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_store_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOXTUTORIAL1: {
        if ("layout/fragment_mybox_tutorial1_0".equals(tag)) {
          return new MyboxTutorialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mybox_tutorial1 is invalid. Received: " + tag);
      }
      // Class names do not follow the page numbers: tutorial1 builds MyboxTutorialBinding2,
      // tutorial2 MyboxTutorialContainerBinding, tutorial3 MyboxTutorialBinding, and the container
      // at 120 TutorialPagerBinding. Keep each class with its tag when editing.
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
      // fragment_notification at 121 builds NoticeListBinding; 121 is also the first index in the
      // LayoutIdLookup call that holds the fragment_zalnoria tag.
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new NoticeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      // open_source_license at 122 builds WebViewContainerBinding; privacy_statement at 127 builds
      // ContainerWebViewBinding, the same words in the other order.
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
      // Example: 124 gives (124 - 1) / 50 = 2; tag layout/fragment_point_special_coupon_detail_0
      // gets PointSpecialCouponDetailBindingImpl.
      case  LAYOUT_FRAGMENTPOINTSPECIALCOUPONDETAIL: {
        if ("layout/fragment_point_special_coupon_detail_0".equals(tag)) {
          return new PointSpecialCouponDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_point_special_coupon_detail is invalid. Received: " + tag);
      }
      // fragment_pointcard_select is spelled without an underscore between point and card, unlike
      // dialog_point_card_select at 56; each tag must keep its own spelling to match.
      case  LAYOUT_FRAGMENTPOINTCARDSELECT: {
        if ("layout/fragment_pointcard_select_0".equals(tag)) {
          return new PointCardSelectBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pointcard_select is invalid. Received: " + tag);
      }
      // fragment_pre_splash at 126 builds SingleViewBinding; fragment_splash at 152 is matched in
      // the next helper.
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
      // register_form at 129 builds RegisterFormBinding, and register_form_with_external_auth at
      // 130 builds RecyclerViewBinding10; the shorter tag is not a prefix match, since equals
      // compares the whole string.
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
      // The license agreement fragment at 131 builds WebAgreeBinding, a shorter name than
      // WebAgreementBinding at 160; the two are separate classes.
      case  LAYOUT_FRAGMENTREGISTERMEMBERLICENSEAGREEMENT: {
        if ("layout/fragment_register_member_license_agreement_0".equals(tag)) {
          return new WebAgreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_member_license_agreement is invalid. Received: " + tag);
      }
      // register_menu builds RegisterMenuBinding2 and register_two_factor_auth at 133 builds
      // RegisterBinding2.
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
      // fragment_regular_campaign at 134 builds RegularCampaignDetailBinding; the activity at 25
      // and the list row at 305 use other classes.
      case  LAYOUT_FRAGMENTREGULARCAMPAIGN: {
        if ("layout/fragment_regular_campaign_0".equals(tag)) {
          return new RegularCampaignDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regular_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRPAYINPROGRESS: {
        if ("layout/fragment_rpay_in_progress_0".equals(tag)) {
          return new TitleMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rpay_in_progress is invalid. Received: " + tag);
      }
      // select_city at 136 builds RecyclerLayoutBindingImpl and select_prefecture at 137
      // RecyclerListBindingImpl; the two neighbours must not trade classes.
      case  LAYOUT_FRAGMENTSELECTCITY: {
        if ("layout/fragment_select_city_0".equals(tag)) {
          return new RecyclerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPREFECTURE: {
        if ("layout/fragment_select_prefecture_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_prefecture is invalid. Received: " + tag);
      }
      // self_pay_cart at 138 builds SelfPayScanItemBarcodeBinding, while
      // self_pay_scan_item_barcode at 141 builds SelfPayScanItemBarcodeBindingImpl; only the Impl
      // suffix separates the two classes.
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
      // fragment_self_pay_order_history at 140 builds SelfPayOrderHistoryBinding3, while the list
      // row at 307 builds SelfPayOrderHistoryItemBinding.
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
      // self_pay_scan_store at 142 builds SelfPayScanStoreBinding, and the stamp-rally scan store
      // at 155 builds BelveTixScanStoreBinding2.
      case  LAYOUT_FRAGMENTSELFPAYSCANSTORE: {
        if ("layout/fragment_self_pay_scan_store_0".equals(tag)) {
          return new SelfPayScanStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_scan_store is invalid. Received: " + tag);
      }
      // self_pay_scan_store_qr_code at 143 builds BarcodeScanBinding; the stamp-rally counterpart
      // at 156 builds BarcodeScanAltBinding.
      case  LAYOUT_FRAGMENTSELFPAYSCANSTOREQRCODE: {
        if ("layout/fragment_self_pay_scan_store_qr_code_0".equals(tag)) {
          return new BarcodeScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_pay_scan_store_qr_code is invalid. Received: " + tag);
      }
      // The self-pay tutorial pages 144 to 148 use five classes (TutorialCaptionBinding,
      // TutorialBinding, TutorialStepBinding, TutorialBinding2, TutorialPageBinding), and their
      // base at 149 uses SelfPayTutorialBindingImpl.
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
      // LAYOUT_FRAGMENTSETTINGS, 150, is the last label here; 151 would fall through to the null
      // below because its case lives in getDataBinderForTag.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
    }
    // Reached only for an index without a case here; getDataBinder passes the null straight to its
    // caller.
    return null;
  }
  


  // Creates the binding for internal layout ids 151 to 200 after checking the root view's tag.
  public static ViewDataBinding getDataBinderForTag(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Literal labels 151 to 200, one per layout in the static block's order; any other value
    // returns null after the switch.
    switch(internalId)  {
    // Example: (151 - 1) / 50 = 3 sends fragment_special_coupon_detail here, and
    // SpecialCouponDetailBinding2 is built only when the tag is
    // layout/fragment_special_coupon_detail_0.
    case  151: {
      if ("layout/fragment_special_coupon_detail_0".equals(tag)) {
        return new SpecialCouponDetailBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_special_coupon_detail is invalid. Received: " + tag);
    }
    // fragment_splash at 152 builds SplashFragmentBinding; activity_splash at 31 and
    // fragment_pre_splash at 126 each have their own classes.
    case  152: {
      if ("layout/fragment_splash_0".equals(tag)) {
        return new SplashFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
    }
    // Cases 153, 154, 155 and 157 carry stamp_rally tags and build BelveTix classes; 156 builds
    // BarcodeScanAltBinding and 158 StampPopupBinding.
    case  153: {
      if ("layout/fragment_stamp_rally_check_in_store_0".equals(tag)) {
        return new BelveTixCheckInStoreBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_check_in_store is invalid. Received: " + tag);
    }
    case  154: {
      if ("layout/fragment_stamp_rally_detail_0".equals(tag)) {
        return new BelveTixDetailBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_detail is invalid. Received: " + tag);
    }
    case  155: {
      if ("layout/fragment_stamp_rally_scan_store_0".equals(tag)) {
        return new BelveTixScanStoreBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_scan_store is invalid. Received: " + tag);
    }
    case  156: {
      if ("layout/fragment_stamp_rally_scan_store_qr_code_0".equals(tag)) {
        return new BarcodeScanAltBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_scan_store_qr_code is invalid. Received: " + tag);
    }
    // grid_item_select_stamp at 174 builds StampCheckBinding, separate from
    // BelveTixSelectStampBinding built here for the select-stamp fragment.
    case  157: {
      if ("layout/fragment_stamp_rally_select_stamp_0".equals(tag)) {
        return new BelveTixSelectStampBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_stamp_rally_select_stamp is invalid. Received: " + tag);
    }
    case  158: {
      // This tag spells "belvetix" without an underscore, unlike the "stamp_rally" tags of cases
      // 153 to 157. The match is exact, so the string must stay as the layout's root tag has it or
      // every view of this layout throws.
      if ("layout/fragment_belvetix_acquired_stamp_0".equals(tag)) {
        return new StampPopupBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_belvetix_acquired_stamp is invalid. Received: " + tag);
    }
    case  159: {
      if ("layout/fragment_store_search_0".equals(tag)) {
        return new StoreSearchBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_store_search is invalid. Received: " + tag);
    }
    // terms_revision at 160 builds WebAgreementBinding; activity_terms_revision at 34 builds
    // ToolbarFragmentBinding, and the click_and_collect variant at 84 builds WebAgreementBinding2.
    case  160: {
      if ("layout/fragment_terms_revision_0".equals(tag)) {
        return new WebAgreementBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_terms_revision is invalid. Received: " + tag);
    }
    // Example: 161 gives (161 - 1) / 50 = 3; tag layout/fragment_topics_0 gets TopicsViewBinding,
    // and the topic rows 310 to 314 use five other classes.
    case  161: {
      if ("layout/fragment_topics_0".equals(tag)) {
        return new TopicsViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_topics is invalid. Received: " + tag);
    }
    // fragment_trial_coupon_detail at 162 builds TrialCouponDetailBinding2, distinct from
    // TrialCouponDetailBinding6 at 51.
    case  162: {
      if ("layout/fragment_trial_coupon_detail_0".equals(tag)) {
        return new TrialCouponDetailBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trial_coupon_detail is invalid. Received: " + tag);
    }
    // trial_coupon_tab builds RecyclerViewBinding4; the digit belongs to the class and is
    // unrelated to the index 163.
    case  163: {
      if ("layout/fragment_trial_coupon_tab_0".equals(tag)) {
        return new RecyclerViewBinding4(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trial_coupon_tab is invalid. Received: " + tag);
    }
    // The used-list fragment at 164 builds TrialCouponUsedListBinding2, and each used row at 318
    // builds CouponUsedItemBinding.
    case  164: {
      if ("layout/fragment_trial_coupon_used_list_0".equals(tag)) {
        return new TrialCouponUsedListBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trial_coupon_used_list is invalid. Received: " + tag);
    }
    case  165: {
      if ("layout/fragment_unstaffed_0".equals(tag)) {
        return new UnstaffedBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed is invalid. Received: " + tag);
    }
    // The unstaffed tutorial pages 166 to 168 build UnstaffedTutorialBindingImpl,
    // UnstaffedTutorialBinding3 and UnstaffedTutorialBinding5, and their base at 169 builds
    // UnstaffedTutorialPagerBinding.
    case  166: {
      if ("layout/fragment_unstaffed_tutorial1_0".equals(tag)) {
        return new UnstaffedTutorialBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed_tutorial1 is invalid. Received: " + tag);
    }
    case  167: {
      if ("layout/fragment_unstaffed_tutorial2_0".equals(tag)) {
        return new UnstaffedTutorialBinding3(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed_tutorial2 is invalid. Received: " + tag);
    }
    case  168: {
      if ("layout/fragment_unstaffed_tutorial3_0".equals(tag)) {
        return new UnstaffedTutorialBinding5(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed_tutorial3 is invalid. Received: " + tag);
    }
    case  169: {
      if ("layout/fragment_unstaffed_tutorial_base_0".equals(tag)) {
        return new UnstaffedTutorialPagerBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_unstaffed_tutorial_base is invalid. Received: " + tag);
    }
    case  170: {
      if ("layout/fragment_webview_0".equals(tag)) {
        return new WebViewPageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
    }
    // Three web-view classes serve three tags: WebViewPageBinding at 170, WebViewToolbarBinding
    // here at 171 and WebViewBinding at 183.
    case  171: {
      if ("layout/fragment_zenrin_search_store_0".equals(tag)) {
        return new WebViewToolbarBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_zenrin_search_store is invalid. Received: " + tag);
    }
    // 172 starts the grid_item_ layouts, 172 to 175; their tags follow the same layout/<name>_0
    // form as whole screens and are matched the same way.
    case  172: {
      if ("layout/grid_item_ic_0".equals(tag)) {
        return new ResourceImageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for grid_item_ic is invalid. Received: " + tag);
    }
    case  173: {
      if ("layout/grid_item_other_feature_0".equals(tag)) {
        return new OtherFeatureBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for grid_item_other_feature is invalid. Received: " + tag);
    }
    case  174: {
      if ("layout/grid_item_select_stamp_0".equals(tag)) {
        return new StampCheckBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for grid_item_select_stamp is invalid. Received: " + tag);
    }
    case  175: {
      if ("layout/grid_item_toggle_0".equals(tag)) {
        return new ToggleImageButtonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for grid_item_toggle is invalid. Received: " + tag);
    }
    // 176 starts the include_ layouts, 176 to 183, matched exactly like screens; a root inflated
    // through an include still needs its own tag for its case.
    case  176: {
      if ("layout/include_alcohol_warning_display_0".equals(tag)) {
        return new InfoLabelsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_alcohol_warning_display is invalid. Received: " + tag);
    }
    case  177: {
      if ("layout/include_bulleted_wording_0".equals(tag)) {
        return new BulletPointTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_bulleted_wording is invalid. Received: " + tag);
    }
    // The reservation row include at 178 builds ArrowLabelItemBinding, while the list row for
    // reservations at 244 builds ReservationItemBinding.
    case  178: {
      if ("layout/include_click_and_collect_reservation_row_item_0".equals(tag)) {
        return new ArrowLabelItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_click_and_collect_reservation_row_item is invalid. Received: " + tag);
    }
    // The class name and the tag use different wording; the tag is the one the static block and
    // LayoutIdLookup give this layout's R.layout id, and it alone decides the match.
    case  179: {
      if ("layout/include_home_au_pay_button_0".equals(tag)) {
        return new IncludeHomeCalbeZaButtonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for include_home_au_pay_button is invalid. Received: " + tag);
    }
    case  180: {
      if ("layout/include_input_fixed_0".equals(tag)) {
        return new DividedTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_input_fixed is invalid. Received: " + tag);
    }
    // include_mybox_tutorial at 181 builds LottieTextBinding; the mybox tutorial fragments 117 to
    // 120 use four other classes.
    case  181: {
      if ("layout/include_mybox_tutorial_0".equals(tag)) {
        return new LottieTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_mybox_tutorial is invalid. Received: " + tag);
    }
    case  182: {
      if ("layout/include_payment_method_type_0".equals(tag)) {
        return new ConfirmationPaymentMethodBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_payment_method_type is invalid. Received: " + tag);
    }
    case  183: {
      if ("layout/include_webview_0".equals(tag)) {
        return new WebViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_webview is invalid. Received: " + tag);
    }
    // 184 to 188 are item_easypay_ layouts, each with its own class; item_easypay_status builds
    // EasyPaySettingsBinding2, with an s, unlike EasyPaySettingBinding2 at 88.
    case  184: {
      if ("layout/item_easypay_payment_0".equals(tag)) {
        return new EasyPayItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_payment is invalid. Received: " + tag);
    }
    case  185: {
      if ("layout/item_easypay_setting_bottom_description_0".equals(tag)) {
        return new BottomLabelBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_setting_bottom_description is invalid. Received: " + tag);
    }
    case  186: {
      if ("layout/item_easypay_setting_list_header_0".equals(tag)) {
        return new TextUiModelBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_setting_list_header is invalid. Received: " + tag);
    }
    case  187: {
      if ("layout/item_easypay_setting_top_description_0".equals(tag)) {
        return new LabelTopBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_setting_top_description is invalid. Received: " + tag);
    }
    case  188: {
      if ("layout/item_easypay_status_0".equals(tag)) {
        return new EasyPaySettingsBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for item_easypay_status is invalid. Received: " + tag);
    }
    // layout_home_event_order at 189 builds EventOrderBinding, while list_item_home_event_order at
    // 253 builds TitleImageListBinding.
    case  189: {
      if ("layout/layout_home_event_order_0".equals(tag)) {
        return new EventOrderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_home_event_order is invalid. Received: " + tag);
    }
    // The alcohol seller sign row at 190 builds VelraLixTextBinding; the bottom sheet of the same
    // subject at 66 builds TitleDescriptionListBinding.
    case  190: {
      if ("layout/list_item_alcohol_seller_admin_sign_0".equals(tag)) {
        return new VelraLixTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_alcohol_seller_admin_sign is invalid. Received: " + tag);
    }
    // list_item_app_coupon builds CouponDetailItemBinding and list_item_app_coupon_tag at 192
    // builds CouponTagBindingImpl; CouponTagBinding without Impl is used at 276.
    case  191: {
      if ("layout/list_item_app_coupon_0".equals(tag)) {
        return new CouponDetailItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_app_coupon is invalid. Received: " + tag);
    }
    case  192: {
      if ("layout/list_item_app_coupon_tag_0".equals(tag)) {
        return new CouponTagBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_app_coupon_tag is invalid. Received: " + tag);
    }
    // 193 and 194 build classes named after their own layouts,
    // ListItemBonusPointCampaignBindingImpl and ListItemBonusPointSectionHeaderBindingImpl; they
    // follow the same tag rule as the others.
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
        return new LineSpacingTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_campaign_section_header is invalid. Received: " + tag);
    }
    case  196: {
      if ("layout/list_item_campaign_section_spacer_0".equals(tag)) {
        return new SpaceBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_campaign_section_spacer is invalid. Received: " + tag);
    }
    // list_item_cart builds BasketItemBindingImpl, and card_selfpay_basket_item at 40 builds
    // BasketItemBinding2.
    case  197: {
      if ("layout/list_item_cart_0".equals(tag)) {
        return new BasketItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_cart is invalid. Received: " + tag);
    }
    // The click-and-collect alcohol warning row at 198 builds VelraLixBindingImpl, while
    // include_alcohol_warning_display at 176 builds InfoLabelsBinding.
    case  198: {
      if ("layout/list_item_click_and_collect_alcohol_warning_display_0".equals(tag)) {
        return new VelraLixBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_click_and_collect_alcohol_warning_display is invalid. Received: " + tag);
    }
    // AmountSummaryBinding is built here for cart_amount at 199, while the zero_yen variant at 200
    // builds RootLayoutBinding2.
    case  199: {
      if ("layout/list_item_click_and_collect_cart_amount_0".equals(tag)) {
        return new AmountSummaryBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_amount is invalid. Received: " + tag);
    }
    // 200 is the last case of this helper; 201 belongs to createListItemBinding.
    case  200: {
      if ("layout/list_item_click_and_collect_cart_amount_zero_yen_0".equals(tag)) {
        return new RootLayoutBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_amount_zero_yen is invalid. Received: " + tag);
    }
    }
    // Reached for any index outside 151 to 200.
    return null;
  }


  // Creates the binding for internal layout ids 201 to 250 after checking the view's tag.
  public static ViewDataBinding createListItemBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Despite its name, layoutId here is the dense index from 201 to 250, not an R.layout id; a
    // resource id would miss every case and return null through default.
    switch (layoutId) {
      // The cases have no braces, yet none falls through: each ends in a throw or a return before
      // the next label.
      case 201:
        // The test is inverted compared with the other helpers, throwing on a mismatch and
        // returning after it; the outcome per tag is the same. Example: tag
        // layout/list_item_click_and_collect_cart_bonus_point_0 gives BonusPointBinding, while the
        // same text without _0 throws.
        if (!"layout/list_item_click_and_collect_cart_bonus_point_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_bonus_point is invalid. Received: " + tag);
        }
        return new BonusPointBinding(component, view);
      case 202:
        if (!"layout/list_item_click_and_collect_cart_confirmation_caution_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_confirmation_caution is invalid. Received: " + tag);
        }
        return new CautionListBinding(component, view);
      case 203:
        if (!"layout/list_item_click_and_collect_cart_confirmation_confirm_btn_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_confirmation_confirm_btn is invalid. Received: " + tag);
        }
        return new SubmitButtonBinding(component, view);
      // Classes named with VelraLix recur through this block, at 204, 205, 208, 225, 229, 231 and
      // 233, and each is a different class; VelraLixConfirmationBindingImpl at 205 and
      // VelraLixConfirmationBinding at 225 differ only in the suffix.
      case 204:
        if (!"layout/list_item_click_and_collect_cart_confirmation_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_confirmation_header is invalid. Received: " + tag);
        }
        return new ListItemVelraLixCartConfirmationHeaderBindingImpl(component, view);
      case 205:
        if (!"layout/list_item_click_and_collect_cart_confirmation_input_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_confirmation_input is invalid. Received: " + tag);
        }
        return new VelraLixConfirmationBindingImpl(component, view);
      // PaymentConfirmationBinding is built both here at 206 and at 221,
      // list_item_click_and_collect_payment_method; two tags, one class.
      case 206:
        if (!"layout/list_item_click_and_collect_cart_confirmation_payment_method_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_confirmation_payment_method is invalid. Received: " + tag);
        }
        return new PaymentConfirmationBinding(component, view);
      case 207:
        if (!"layout/list_item_click_and_collect_cart_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_footer is invalid. Received: " + tag);
        }
        return new CartFooterBinding(component, view);
      case 208:
        if (!"layout/list_item_click_and_collect_cart_form_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_form is invalid. Received: " + tag);
        }
        return new VelraLixPickupBinding(component, view);
      // Cart item classes with even digits come in sequence: CartItemBinding2 at 209,
      // CartItemBinding4 at 212, CartItemBinding6 at 216 and CartItemBinding8 at 217.
      case 209:
        if (!"layout/list_item_click_and_collect_cart_form_date_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_form_date is invalid. Received: " + tag);
        }
        return new CartItemBinding2(component, view);
      case 210:
        if (!"layout/list_item_click_and_collect_cart_form_date_time_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_form_date_time_text is invalid. Received: " + tag);
        }
        return new TextCaptionBinding(component, view);
      // The payment method form row at 211 builds PaymentMethodBinding, while its app and credit
      // card variants at 212 and 213 build CartItemBinding4 and CreditCardSettingBinding.
      case 211:
        if (!"layout/list_item_click_and_collect_cart_form_payment_method_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_form_payment_method is invalid. Received: " + tag);
        }
        return new PaymentMethodBinding(component, view);
      case 212:
        if (!"layout/list_item_click_and_collect_cart_form_payment_method_app_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_form_payment_method_app is invalid. Received: " + tag);
        }
        return new CartItemBinding4(component, view);
      case 213:
        if (!"layout/list_item_click_and_collect_cart_form_payment_method_credit_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_form_payment_method_credit_card is invalid. Received: " + tag);
        }
        return new CreditCardSettingBinding(component, view);
      case 214:
        if (!"layout/list_item_click_and_collect_cart_form_time_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_form_time is invalid. Received: " + tag);
        }
        return new TimeUnitBinding(component, view);
      case 215:
        if (!"layout/list_item_click_and_collect_cart_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_header is invalid. Received: " + tag);
        }
        return new AddItemBinding(component, view);
      case 216:
        if (!"layout/list_item_click_and_collect_cart_non_point_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_non_point_card is invalid. Received: " + tag);
        }
        return new CartItemBinding6(component, view);
      case 217:
        if (!"layout/list_item_click_and_collect_cart_product_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_product is invalid. Received: " + tag);
        }
        // CartItemBinding8 is written with its package because no import names it; the result is
        // the same class the short name would give.
        return new jp.co.lorrovia.databinding.CartItemBinding8(component, view);
      case 218:
        if (!"layout/list_item_click_and_collect_cart_recipient_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_cart_recipient is invalid. Received: " + tag);
        }
        return new RecipientInputBindingImpl(component, view);
      case 219:
        if (!"layout/list_item_click_and_collect_common_empty_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_common_empty is invalid. Received: " + tag);
        }
        return new SingleTextBinding3(component, view);
      case 220:
        if (!"layout/list_item_click_and_collect_my_store_button_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_my_store_button is invalid. Received: " + tag);
        }
        return new MyStoreBinding(component, view);
      // Second use of PaymentConfirmationBinding, also built at 206; a change to that class
      // affects both layouts.
      case 221:
        if (!"layout/list_item_click_and_collect_payment_method_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_payment_method is invalid. Received: " + tag);
        }
        return new PaymentConfirmationBinding(component, view);
      case 222:
        if (!"layout/list_item_click_and_collect_pick_up_store_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_pick_up_store is invalid. Received: " + tag);
        }
        return new PickUpInfoBinding(component, view);
      case 223:
        if (!"layout/list_item_click_and_collect_products_category_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_products_category is invalid. Received: " + tag);
        }
        return new ProductCategoryTagBinding(component, view);
      case 224:
        if (!"layout/list_item_click_and_collect_products_product_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_products_product is invalid. Received: " + tag);
        }
        return new ProductListItemBinding2(component, view);
      // The recipient layouts use three classes: RecipientInputBindingImpl at 218,
      // VelraLixConfirmationBinding here at 225 and VelraLixConfirmBinding at 231.
      case 225:
        if (!"layout/list_item_click_and_collect_recipient_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_recipient is invalid. Received: " + tag);
        }
        return new VelraLixConfirmationBinding(component, view);
      case 226:
        if (!"layout/list_item_click_and_collect_reservation_detail_cancel_button_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_cancel_button is invalid. Received: " + tag);
        }
        return new ReservationDetailActionBinding(component, view);
      case 227:
        if (!"layout/list_item_click_and_collect_reservation_detail_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_header is invalid. Received: " + tag);
        }
        return new ReservationDetailTextBinding(component, view);
      case 228:
        if (!"layout/list_item_click_and_collect_reservation_detail_number_barcode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_number_barcode is invalid. Received: " + tag);
        }
        return new ReferenceBarcodeBinding(component, view);
      case 229:
        if (!"layout/list_item_click_and_collect_reservation_detail_payment_error_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_payment_error_header is invalid. Received: " + tag);
        }
        return new ListItemVelraLixReservationDetailPaymentErrorHeaderBindingImpl(component, view);
      // reservation_detail_pick_up_store builds CartConfirmationBinding, while
      // list_item_click_and_collect_pick_up_store at 222 builds PickUpInfoBinding.
      case 230:
        if (!"layout/list_item_click_and_collect_reservation_detail_pick_up_store_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_pick_up_store is invalid. Received: " + tag);
        }
        return new CartConfirmationBinding(component, view);
      case 231:
        if (!"layout/list_item_click_and_collect_reservation_detail_recipient_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_recipient is invalid. Received: " + tag);
        }
        return new VelraLixConfirmBinding(component, view);
      case 232:
        if (!"layout/list_item_click_and_collect_reservation_detail_refund_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_refund is invalid. Received: " + tag);
        }
        return new ReservationDetailBinding5(component, view);
      case 233:
        if (!"layout/list_item_click_and_collect_reservation_detail_reservation_number_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_reservation_number is invalid. Received: " + tag);
        }
        return new ListItemVelraLixReservationDetailReservationNumberBindingImpl(component, view);
      case 234:
        if (!"layout/list_item_click_and_collect_reservation_detail_section_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_detail_section is invalid. Received: " + tag);
        }
        return new LabelTextBinding(component, view);
      case 235:
        if (!"layout/list_item_click_and_collect_reservation_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_list is invalid. Received: " + tag);
        }
        return new CollectSummaryBinding(component, view);
      // list_item_click_and_collect_reservation_list_empty builds EmptyMessageBindingImpl;
      // row_torsavik_history_empty at 321 builds EmptyMessageBinding, the same name without Impl.
      case 236:
        if (!"layout/list_item_click_and_collect_reservation_list_empty_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_list_empty is invalid. Received: " + tag);
        }
        return new EmptyMessageBindingImpl(component, view);
      case 237:
        if (!"layout/list_item_click_and_collect_reservation_list_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reservation_list_footer is invalid. Received: " + tag);
        }
        return new ContainerBinding2(component, view);
      case 238:
        if (!"layout/list_item_click_and_collect_reserved_product_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_reserved_product is invalid. Received: " + tag);
        }
        return new ProductPriceTaxBinding(component, view);
      // The stock rows 239 and 240 build StockInfoBinding and StockStatusBinding; the stock
      // fragment at 82 uses RecyclerListBinding3.
      case 239:
        if (!"layout/list_item_click_and_collect_stock_date_time_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_stock_date_time is invalid. Received: " + tag);
        }
        return new StockInfoBinding(component, view);
      case 240:
        if (!"layout/list_item_click_and_collect_stock_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_stock_footer is invalid. Received: " + tag);
        }
        return new StockStatusBinding(component, view);
      // The top rows 241 to 244 build AppealCardBinding, NoReservationsBinding, ReservationBinding
      // and ReservationItemBinding, each bound to one tag.
      case 241:
        if (!"layout/list_item_click_and_collect_top_appeal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_top_appeal is invalid. Received: " + tag);
        }
        return new AppealCardBinding(component, view);
      case 242:
        if (!"layout/list_item_click_and_collect_top_event_introduction_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_top_event_introduction is invalid. Received: " + tag);
        }
        return new NoReservationsBinding(component, view);
      case 243:
        if (!"layout/list_item_click_and_collect_top_group_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_top_group is invalid. Received: " + tag);
        }
        return new ReservationBinding(component, view);
      case 244:
        if (!"layout/list_item_click_and_collect_top_reservations_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_click_and_collect_top_reservations is invalid. Received: " + tag);
        }
        return new ReservationItemBinding(component, view);
      case 245:
        if (!"layout/list_item_clipped_coupon_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_clipped_coupon_header is invalid. Received: " + tag);
        }
        return new CouponCountBinding(component, view);
      // The easypay security rows 246 to 248 build SecurityDescriptionBinding,
      // ConstraintTextBinding and SecuritySwitchBinding.
      case 246:
        if (!"layout/list_item_easypay_setting_list_security_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_easypay_setting_list_security_footer is invalid. Received: " + tag);
        }
        return new SecurityDescriptionBinding(component, view);
      case 247:
        if (!"layout/list_item_easypay_setting_list_security_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_easypay_setting_list_security_header is invalid. Received: " + tag);
        }
        return new ConstraintTextBinding(component, view);
      case 248:
        if (!"layout/list_item_easypay_setting_security_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_easypay_setting_security is invalid. Received: " + tag);
        }
        return new SecuritySwitchBinding(component, view);
      // Example: (249 - 1) / 50 = 4; a root tagged layout/list_item_future_trial_coupon_0 gets
      // FutureTrialCouponBindingImpl.
      case 249:
        if (!"layout/list_item_future_trial_coupon_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_future_trial_coupon is invalid. Received: " + tag);
        }
        return new FutureTrialCouponBindingImpl(component, view);
      // This is the highest id handled here. Worked example: id 250 with tag
      // layout/list_item_home_alert_0 returns a AlertCardBinding. Id 251, or any id
      // below 201, falls through to the default branch.
      case 250:
        if (!"layout/list_item_home_alert_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_home_alert is invalid. Received: " + tag);
        }
        return new AlertCardBinding(component, view);
      // Any index outside 201 to 250 returns null, which getDataBinder returns as is.
      default:
        return null;
    }
  }


  // Creates the binding for layout ids 251 to 300 after checking the view's tag.
  public static ViewDataBinding getListItemDataBinder(DataBindingComponent component, View view,
      int layoutId, Object tag) {
      // Full indexes 251 to 300 with braces and a construct-or-throw per case; an unmatched index
      // reaches the return null after the switch.
      switch(layoutId) {
        // Example: (251 - 1) / 50 = 5, so list_item_home_app_coupon lands here and, with tag
        // layout/list_item_home_app_coupon_0, gets HomeCouponItemBinding.
        case 251: {
          if ("layout/list_item_home_app_coupon_0".equals(tag)) {
            return new HomeCouponItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_app_coupon is invalid. Received: " + tag);
        }
        // Three campaign card classes are spread over the last blocks: CampaignCardBinding here at
        // 252, CampaignCardBindingImpl at 262 and CampaignCardBinding2 at 305.
        case 252: {
          if ("layout/list_item_home_campaign_0".equals(tag)) {
            return new CampaignCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_campaign is invalid. Received: " + tag);
        }
        case 253: {
          if ("layout/list_item_home_event_order_0".equals(tag)) {
            return new TitleImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_event_order is invalid. Received: " + tag);
        }
        case 254: {
          if ("layout/list_item_home_event_order_product_image_0".equals(tag)) {
            return new ThumbnailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_event_order_product_image is invalid. Received: " + tag);
        }
        case 255: {
          if ("layout/list_item_home_new_product_0".equals(tag)) {
            return new NewProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_new_product is invalid. Received: " + tag);
        }
        // The home trial coupon row at 256 builds TrialCouponBinding4, while
        // list_item_trial_coupon at 315 builds TrialCouponBinding2.
        case 256: {
          if ("layout/list_item_home_trial_coupon_0".equals(tag)) {
            return new TrialCouponBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_trial_coupon is invalid. Received: " + tag);
        }
        // The card selection rows 257 to 261 use five classes, none sharing a name with its
        // layout; the tag is the only key.
        case 257: {
          if ("layout/list_item_lid_d_point_card_selection_available_footer_0".equals(tag)) {
            return new LabelButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lid_d_point_card_selection_available_footer is invalid. Received: " + tag);
        }
        case 258: {
          if ("layout/list_item_lid_d_point_card_selection_available_header_0".equals(tag)) {
            return new GuidelinesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lid_d_point_card_selection_available_header is invalid. Received: " + tag);
        }
        case 259: {
          if ("layout/list_item_lid_d_point_card_selection_available_number_area_0".equals(tag)) {
            return new DpointCardSelectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lid_d_point_card_selection_available_number_area is invalid. Received: " + tag);
        }
        case 260: {
          if ("layout/list_item_lid_d_point_card_selection_empty_0".equals(tag)) {
            return new LinkDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lid_d_point_card_selection_empty is invalid. Received: " + tag);
        }
        // DpointCardBinding here and DPointCardBinding at 268 differ only in the case of one
        // letter; Java treats them as two classes and both are imported, so each case must keep
        // its exact spelling.
        case 261: {
          if ("layout/list_item_lid_d_point_card_selection_unavailable_0".equals(tag)) {
            return new DpointCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lid_d_point_card_selection_unavailable is invalid. Received: " + tag);
        }
        case 262: {
          if ("layout/list_item_lottery_campaign_0".equals(tag)) {
            return new CampaignCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lottery_campaign is invalid. Received: " + tag);
        }
        case 263: {
          if ("layout/list_item_mileage_campaign_0".equals(tag)) {
            return new MileageStampCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mileage_campaign is invalid. Received: " + tag);
        }
        // list_item_my_box at 264 builds CouponCardBinding, a class name that does not mention the
        // layout; the tag alone selects it.
        case 264: {
          if ("layout/list_item_my_box_0".equals(tag)) {
            return new CouponCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box is invalid. Received: " + tag);
        }
        case 265: {
          if ("layout/list_item_my_box_barcode_0".equals(tag)) {
            return new MyBoxBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_barcode is invalid. Received: " + tag);
        }
        case 266: {
          if ("layout/list_item_my_box_barcode_header_0".equals(tag)) {
            return new SimpleContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_barcode_header is invalid. Received: " + tag);
        }
        // MyBoxListItemBinding5 at 267, MyBoxListItemBinding7 at 269 and MyBoxListItemBinding2 at
        // 278 are three classes; the digit does not track the index.
        case 267: {
          if ("layout/list_item_my_box_campaign_coupon_0".equals(tag)) {
            return new MyBoxListItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_campaign_coupon is invalid. Received: " + tag);
        }
        case 268: {
          if ("layout/list_item_my_box_d_point_card_0".equals(tag)) {
            return new DPointCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_d_point_card is invalid. Received: " + tag);
        }
        case 269: {
          if ("layout/list_item_my_box_event_coupon_0".equals(tag)) {
            return new MyBoxListItemBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_event_coupon is invalid. Received: " + tag);
        }
        case 270: {
          if ("layout/list_item_my_box_for_crew_0".equals(tag)) {
            return new CrewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_for_crew is invalid. Received: " + tag);
        }
        case 271: {
          if ("layout/list_item_my_box_more_campaign_coupon_0".equals(tag)) {
            return new LoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_more_campaign_coupon is invalid. Received: " + tag);
        }
        case 272: {
          if ("layout/list_item_my_box_payment_app_button_0".equals(tag)) {
            return new PaymentBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_payment_app_button is invalid. Received: " + tag);
        }
        case 273: {
          if ("layout/list_item_my_box_payment_methods_0".equals(tag)) {
            return new MyBoxPaymentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_payment_methods is invalid. Received: " + tag);
        }
        case 274: {
          if ("layout/list_item_my_box_payment_methods_header_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_payment_methods_header is invalid. Received: " + tag);
        }
        case 275: {
          if ("layout/list_item_my_box_payment_notice_0".equals(tag)) {
            return new AttentionLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_payment_notice is invalid. Received: " + tag);
        }
        // CouponTagBinding here at 276 and CouponTagBindingImpl at 192 are separate classes.
        case 276: {
          if ("layout/list_item_my_box_point_special_coupon_0".equals(tag)) {
            return new CouponTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_point_special_coupon is invalid. Received: " + tag);
        }
        case 277: {
          if ("layout/list_item_my_box_ponta_card_0".equals(tag)) {
            return new MyBoxTopListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_ponta_card is invalid. Received: " + tag);
        }
        case 278: {
          if ("layout/list_item_my_box_ponta_card_error_0".equals(tag)) {
            return new MyBoxListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_ponta_card_error is invalid. Received: " + tag);
        }
        // 277 to 279 share a name stem but build MyBoxTopListItemBinding, MyBoxListItemBinding2
        // and BrateTecSettingBinding.
        case 279: {
          if ("layout/list_item_my_box_ponta_card_setting_0".equals(tag)) {
            return new BrateTecSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_ponta_card_setting is invalid. Received: " + tag);
        }
        case 280: {
          if ("layout/list_item_my_box_reduced_tax_0".equals(tag)) {
            return new LabelAttentionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_reduced_tax is invalid. Received: " + tag);
        }
        case 281: {
          if ("layout/list_item_my_box_special_coupon_0".equals(tag)) {
            return new MyBoxCouponItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_special_coupon is invalid. Received: " + tag);
        }
        case 282: {
          if ("layout/list_item_my_box_system_error_0".equals(tag)) {
            return new MyBoxErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_system_error is invalid. Received: " + tag);
        }
        // MyBoxCouponItemBinding at 281 and MyBoxCouponItemBinding2 at 283 serve the special and
        // trial coupon rows.
        case 283: {
          if ("layout/list_item_my_box_trial_coupon_0".equals(tag)) {
            return new MyBoxCouponItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_box_trial_coupon is invalid. Received: " + tag);
        }
        case 284: {
          if ("layout/list_item_my_store_0".equals(tag)) {
            return new MyStoreSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_store is invalid. Received: " + tag);
        }
        case 285: {
          if ("layout/list_item_my_store_register_button_0".equals(tag)) {
            return new MyStoreSettingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_store_register_button is invalid. Received: " + tag);
        }
        case 286: {
          if ("layout/list_item_my_store_select_0".equals(tag)) {
            return new MyStoreSelectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_store_select is invalid. Received: " + tag);
        }
        // The select button row at 287 builds AlcoholStoreBinding; neither the layout name nor its
        // neighbours share that name, and only the tag links them.
        case 287: {
          if ("layout/list_item_my_store_select_button_0".equals(tag)) {
            return new AlcoholStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_store_select_button is invalid. Received: " + tag);
        }
        // my_store_select_header builds MyStoreSelectBindingImpl, and my_store_select at 286
        // builds MyStoreSelectItemBinding.
        case 288: {
          if ("layout/list_item_my_store_select_header_0".equals(tag)) {
            return new MyStoreSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_store_select_header is invalid. Received: " + tag);
        }
        // list_item_my_store_setting_empty builds MailMagazineTextBinding, though the
        // mail-magazine rows at 301 and 302 build CheckableRowBindingImpl and MailMagazineBinding.
        case 289: {
          if ("layout/list_item_my_store_setting_empty_0".equals(tag)) {
            return new MailMagazineTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_store_setting_empty is invalid. Received: " + tag);
        }
        case 290: {
          if ("layout/list_item_my_store_setting_header_0".equals(tag)) {
            return new MyStoreMaxCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_store_setting_header is invalid. Received: " + tag);
        }
        // EmptyCampaignBinding at 291 and EmptyCampaignBinding2 at 292 serve the no-bonus-point
        // and no-campaign rows.
        case 291: {
          if ("layout/list_item_no_bonus_point_0".equals(tag)) {
            return new EmptyCampaignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_no_bonus_point is invalid. Received: " + tag);
        }
        case 292: {
          if ("layout/list_item_no_campaign_0".equals(tag)) {
            return new EmptyCampaignBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_no_campaign is invalid. Received: " + tag);
        }
        case 293: {
          if ("layout/list_item_no_coupon_0".equals(tag)) {
            return new CouponIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_no_coupon is invalid. Received: " + tag);
        }
        case 294: {
          if ("layout/list_item_no_my_box_0".equals(tag)) {
            return new MyBoxEmptyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_no_my_box is invalid. Received: " + tag);
        }
        // list_item_notification at 295 builds NoticeBinding3, and the empty row at 296 builds
        // NotFoundBinding.
        case 295: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new NoticeBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case 296: {
          if ("layout/list_item_notification_empty_0".equals(tag)) {
            return new NotFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_empty is invalid. Received: " + tag);
        }
        case 297: {
          if ("layout/list_item_pickup_banner_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_pickup_banner is invalid. Received: " + tag);
        }
        case 298: {
          if ("layout/list_item_point_special_coupon_0".equals(tag)) {
            return new PointCouponItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_point_special_coupon is invalid. Received: " + tag);
        }
        case 299: {
          if ("layout/list_item_recommended_campaign_0".equals(tag)) {
            return new CampaignItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recommended_campaign is invalid. Received: " + tag);
        }
        // 300 ends this helper; its tag is the register form footer, while the other register form
        // rows start at 301 in the next block.
        case 300: {
          if ("layout/list_item_register_form_footer_0".equals(tag)) {
            return new ExAuthButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_register_form_footer is invalid. Received: " + tag);
        }
      }
    // Reached for any index outside 251 to 300.
    return null;
  }

  /**
   * Handles the last block, full indexes 301 to 327, by switching on the constants declared above;
   * any index outside that range returns null. Example: 327 with tag layout/row_text_item_0 builds
   * ArrowRowBindingImpl.
   */
  public static ViewDataBinding createBindingInRange301To327(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The parenthesised labels are still constant expressions, so two constants sharing a value
    // would not compile instead of hiding a case.
    switch(localizedLayoutId) {
      // Example: 301 gives (301 - 1) / 50 = 6; tag layout/list_item_register_form_mailmagazine_0
      // gets CheckableRowBindingImpl.
      case  (LAYOUT_LISTITEMREGISTERFORMMAILMAGAZINE): {
        if ("layout/list_item_register_form_mailmagazine_0".equals(tag)) {
          return new CheckableRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_register_form_mailmagazine is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMREGISTERFORMMAILMAGAZINEHEADER): {
        if ("layout/list_item_register_form_mailmagazine_header_0".equals(tag)) {
          return new MailMagazineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_register_form_mailmagazine_header is invalid. Received: " + tag);
      }
      // personal_info and security_info at 303 and 304 build PersonalDataFormBinding and
      // PasswordCaptchaViewBinding.
      case  (LAYOUT_LISTITEMREGISTERFORMPERSONALINFO): {
        if ("layout/list_item_register_form_personal_info_0".equals(tag)) {
          return new PersonalDataFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_register_form_personal_info is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMREGISTERFORMSECURITYINFO): {
        if ("layout/list_item_register_form_security_info_0".equals(tag)) {
          return new PasswordCaptchaViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_register_form_security_info is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMREGULARCAMPAIGN): {
        if ("layout/list_item_regular_campaign_0".equals(tag)) {
          return new CampaignCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_regular_campaign is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMSECTIONTITLE): {
        if ("layout/list_item_section_title_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section_title is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMSELFPAYORDERHISTORY): {
        if ("layout/list_item_self_pay_order_history_0".equals(tag)) {
          return new SelfPayOrderHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_self_pay_order_history is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMSPECIALCOUPON): {
        if ("layout/list_item_special_coupon_0".equals(tag)) {
          return new SpecialCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_special_coupon is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMSPECIALCOUPONTITLE): {
        if ("layout/list_item_special_coupon_title_0".equals(tag)) {
          return new SpecialCouponHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_special_coupon_title is invalid. Received: " + tag);
      }
      // The topic rows 310 to 314 build TopicBinding, DividerBinding, TextOnlyBinding,
      // SimpleTextViewBinding and PlainViewBindingImpl, one class per tag.
      case  (LAYOUT_LISTITEMTOPICCONTENT): {
        if ("layout/list_item_topic_content_0".equals(tag)) {
          return new TopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_topic_content is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMTOPICDIVIDER): {
        if ("layout/list_item_topic_divider_0".equals(tag)) {
          return new DividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_topic_divider is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMTOPICEMPTY): {
        if ("layout/list_item_topic_empty_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_topic_empty is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMTOPICSECTION): {
        if ("layout/list_item_topic_section_0".equals(tag)) {
          return new SimpleTextViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_topic_section is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMTOPICUNKNOWN): {
        if ("layout/list_item_topic_unknown_0".equals(tag)) {
          return new PlainViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_topic_unknown is invalid. Received: " + tag);
      }
      // Trial coupon rows 315 to 318 build TrialCouponBinding2, TrialCouponPointAreaBinding2,
      // RemainingPointBinding2 and CouponUsedItemBinding.
      case  (LAYOUT_LISTITEMTRIALCOUPON): {
        if ("layout/list_item_trial_coupon_0".equals(tag)) {
          return new TrialCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_trial_coupon is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMTRIALCOUPONPOINTSECTION): {
        if ("layout/list_item_trial_coupon_point_section_0".equals(tag)) {
          return new TrialCouponPointAreaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_trial_coupon_point_section is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMTRIALCOUPONSECTION): {
        if ("layout/list_item_trial_coupon_section_0".equals(tag)) {
          return new RemainingPointBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_trial_coupon_section is invalid. Received: " + tag);
      }
      case  (LAYOUT_LISTITEMTRIALCOUPONUSED): {
        if ("layout/list_item_trial_coupon_used_0".equals(tag)) {
          return new CouponUsedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_trial_coupon_used is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROWBONUSPOINTDETAILENTRYLISTITEM): {
        if ("layout/row_bonus_point_detail_entry_list_item_0".equals(tag)) {
          return new BonusDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_bonus_point_detail_entry_list_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROWICTITLESUBTITLEITEM): {
        if ("layout/row_ic_title_subtitle_item_0".equals(tag)) {
          return new RowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ic_title_subtitle_item is invalid. Received: " + tag);
      }
      // The constant says instant-win history but the tag checked is
      // layout/row_torsavik_history_empty_0; the value 321 is the only link.
      case  (LAYOUT_ROWINSTANTWINHISTORYEMPTY): {
        if ("layout/row_torsavik_history_empty_0".equals(tag)) {
          return new EmptyMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_torsavik_history_empty is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROWINSTANTWINHISTORYHEADER): {
        if ("layout/row_torsavik_history_header_0".equals(tag)) {
          return new TorsaVikHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_torsavik_history_header is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROWINSTANTWINHISTORYITEM): {
        if ("layout/row_torsavik_history_item_0".equals(tag)) {
          return new PointRowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_torsavik_history_item is invalid. Received: " + tag);
      }
      // Settings rows 324 to 326 build SettingsItemBinding3, SettingsSwitchBinding2 and
      // SettingsTextBinding.
      case  (LAYOUT_ROWSETTINGSITEM): {
        if ("layout/row_settings_item_0".equals(tag)) {
          return new SettingsItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for row_settings_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROWSETTINGSITEMSWITCH): {
        if ("layout/row_settings_item_switch_0".equals(tag)) {
          return new SettingsSwitchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_settings_item_switch is invalid. Received: " + tag);
      }
      case  (LAYOUT_ROWSETTINGSSECTION): {
        if ("layout/row_settings_section_0".equals(tag)) {
          return new SettingsTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_settings_section is invalid. Received: " + tag);
      }
      // 327 is the highest index in the file; nothing in layoutIds reaches past this case.
      case  (LAYOUT_ROWTEXTITEM): {
        if ("layout/row_text_item_0".equals(tag)) {
          return new ArrowRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_text_item is invalid. Received: " + tag);
      }
    }
    // Reached for any index outside 301 to 327.
    return null;
  }

  /**
   * Turns a binding variable id into its name from BindingVariableNames. Ids 0 to 56 have names;
   * any other id gives null, since SparseArray.get returns null for a missing key. Example: 54
   * gives viewModel and 0 gives _all.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // No fallback: a null for an unknown id reaches the caller unchanged.
    String tmpVal = BindingVariableNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on for layouts it does not cover. A new list and new
   * mapper objects are made on each call, so a caller that changes the list does not affect later
   * callers.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 matches the four additions below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first; the other three belong to packages outside
    // this one, and each is built with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new jp.bravovel.calbeza.DataBinderMapperImpl());
    result.add(new jp.co.evtevan.jetpack.ui.DataBinderMapperImpl());
    return result;
  }


  // Maps layout tags ("layout/<name>_0") to layout resource ids.
  public static class LayoutIdLookup {
    /**
     * Keyed by the whole tag string, _0 included, with the R.layout id as the value; capacity 327,
     * one per layout. getLayoutId is its only reader in this file.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(327);

    static {
      // Calls to BindingMapHelper.putLayouts take the first layout id ahead of the map and its tag
      // right after, then further id and tag pairs. The calls run in the same order as the index
      // table, four layouts each: this one covers indexes 1 to 4.
      BindingMapHelper.putLayouts(R.layout.activity_age_verify, layoutIds, "layout/activity_age_verify_0",
          R.layout.activity_app_coupon_detail, "layout/activity_app_coupon_detail_0",
          R.layout.activity_bonus_point_detail, "layout/activity_bonus_point_detail_0",
          R.layout.activity_click_and_collect, "layout/activity_click_and_collect_0");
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
      // This call covers indexes 101 to 104, the first four layouts of internalGetViewDataBinding.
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
      // Covers 121 to 124; the fragment_zalnoria tag here is the string the LAYOUT_FRAGMENTOSAIFU
      // case compares, so the two must stay identical.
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
      // Covers 157 to 160, including the belvetix tag that case 158 compares with an exact equals.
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
      // The last grouped call covers 321 to 324; after it, 81 calls have placed 324 layouts.
      BindingMapHelper.putLayouts(R.layout.row_torsavik_history_empty, layoutIds,
          "layout/row_torsavik_history_empty_0",
          R.layout.row_torsavik_history_header, "layout/row_torsavik_history_header_0",
          R.layout.row_torsavik_history_item, "layout/row_torsavik_history_item_0",
          R.layout.row_settings_item, "layout/row_settings_item_0");
      // The last three layouts, 325 to 327, go in directly, keyed by tag with the resource id as
      // the value, the reverse direction of the outer table.
      layoutIds.put("layout/row_settings_item_switch_0", R.layout.row_settings_item_switch);
      layoutIds.put("layout/row_settings_section_0", R.layout.row_settings_section);
      layoutIds.put("layout/row_text_item_0", R.layout.row_text_item);
    }
  }

  // Names of the binding variables by their ids.
  public static class BindingVariableNames {
    /**
     * Names for binding variable ids 0 to 56, 57 entries, the capacity given here;
     * convertBrIdToString is its only reader in this file.
     */
    public static final SparseArray<String> names = new SparseArray<>(57);

    static {
      // Id 0 is _all, the name data binding uses when every property of a binding is reported as
      // changed; the named variables start at 1.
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
      // max_my_store keeps its underscores; names come back exactly as stored, with no case
      // conversion.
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
      // 56 is the highest id; 57 or above gives null from convertBrIdToString.
      names.put(56, "wording");
    }
  }

}
