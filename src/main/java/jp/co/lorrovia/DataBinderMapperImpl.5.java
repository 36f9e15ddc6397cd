package jp.co.lorrovia;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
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

/**
 * Maps this module's layout ids and binding resource ids to the generated binding classes. Layouts
 * the switch does not cover produce null here. The mappers listed in collectDependencies cover the
 * other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The ids run without gaps from 301 to 327, 27 layouts in all, matching the range in the method
   * name. Inserting a layout in the middle means renumbering every later constant. Two equal
   * values would not compile, because each constant is also a case label.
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

  private static final int LAYOUT_ROWINSTANTWINHISTORYEMPTY = 321;

  private static final int LAYOUT_ROWINSTANTWINHISTORYHEADER = 322;

  private static final int LAYOUT_ROWINSTANTWINHISTORYITEM = 323;

  private static final int LAYOUT_ROWSETTINGSITEM = 324;

  private static final int LAYOUT_ROWSETTINGSITEMSWITCH = 325;

  private static final int LAYOUT_ROWSETTINGSSECTION = 326;

  private static final int LAYOUT_ROWTEXTITEM = 327;

  // Creates the binding for the layouts 301 to 327 after checking the view's tag; null for other ids.
  public static ViewDataBinding createBindingInRange301To327(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  (LAYOUT_LISTITEMREGISTERFORMMAILMAGAZINE): {
        // The literal is the receiver of equals, so a null or non-String tag is simply unequal and
        // reaches the IllegalArgumentException below rather than a NullPointerException. Only the
        // "_0" tag variant is accepted, so a view tagged with any other suffix for this layout is
        // rejected.
        if ("layout/list_item_register_form_mailmagazine_0".equals(tag)) {
          // Binding class names do not follow the layout file names. For example,
          // list_item_register_form_mailmagazine builds CheckableRowBindingImpl. This switch is
          // the only place shown that pairs a layout with its binding, so a rename must be made
          // here as well.
          return new CheckableRowBindingImpl(component, view);
        }
        // The received tag is put into the message so a mismatched or stale layout can be
        // identified from the exception alone.
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_register_form_mailmagazine is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMREGISTERFORMMAILMAGAZINEHEADER): {
        if ("layout/list_item_register_form_mailmagazine_header_0".equals(tag)) {
          return new MailMagazineBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_register_form_mailmagazine_header is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMREGISTERFORMPERSONALINFO): {
        if ("layout/list_item_register_form_personal_info_0".equals(tag)) {
          return new PersonalDataFormBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_register_form_personal_info is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMREGISTERFORMSECURITYINFO): {
        if ("layout/list_item_register_form_security_info_0".equals(tag)) {
          return new PasswordCaptchaViewBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_register_form_security_info is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMREGULARCAMPAIGN): {
        if ("layout/list_item_regular_campaign_0".equals(tag)) {
          return new CampaignCardBinding2(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_regular_campaign is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMSECTIONTITLE): {
        if ("layout/list_item_section_title_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_section_title is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMSELFPAYORDERHISTORY): {
        if ("layout/list_item_self_pay_order_history_0".equals(tag)) {
          return new SelfPayOrderHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_self_pay_order_history is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMSPECIALCOUPON): {
        if ("layout/list_item_special_coupon_0".equals(tag)) {
          return new SpecialCouponBinding2(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_special_coupon is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMSPECIALCOUPONTITLE): {
        if ("layout/list_item_special_coupon_title_0".equals(tag)) {
          return new SpecialCouponHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_special_coupon_title is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMTOPICCONTENT): {
        if ("layout/list_item_topic_content_0".equals(tag)) {
          return new TopicBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_topic_content is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMTOPICDIVIDER): {
        if ("layout/list_item_topic_divider_0".equals(tag)) {
          return new DividerBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_topic_divider is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMTOPICEMPTY): {
        if ("layout/list_item_topic_empty_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_topic_empty is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMTOPICSECTION): {
        if ("layout/list_item_topic_section_0".equals(tag)) {
          return new SimpleTextViewBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_topic_section is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMTOPICUNKNOWN): {
        if ("layout/list_item_topic_unknown_0".equals(tag)) {
          return new PlainViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_topic_unknown is invalid. Received: ", tag));
      }
      // For example, id 315 with tag "layout/list_item_trial_coupon_0" returns a
      // TrialCouponBinding2. The same id with any other tag throws, and the message carries the
      // tag that was received.
      case  (LAYOUT_LISTITEMTRIALCOUPON): {
        if ("layout/list_item_trial_coupon_0".equals(tag)) {
          return new TrialCouponBinding2(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_trial_coupon is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMTRIALCOUPONPOINTSECTION): {
        if ("layout/list_item_trial_coupon_point_section_0".equals(tag)) {
          return new TrialCouponPointAreaBinding2(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_trial_coupon_point_section is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMTRIALCOUPONSECTION): {
        if ("layout/list_item_trial_coupon_section_0".equals(tag)) {
          return new RemainingPointBinding2(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_trial_coupon_section is invalid. Received: ", tag));
      }
      case  (LAYOUT_LISTITEMTRIALCOUPONUSED): {
        if ("layout/list_item_trial_coupon_used_0".equals(tag)) {
          return new CouponUsedItemBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for list_item_trial_coupon_used is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWBONUSPOINTDETAILENTRYLISTITEM): {
        if ("layout/row_bonus_point_detail_entry_list_item_0".equals(tag)) {
          return new BonusDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_bonus_point_detail_entry_list_item is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWICTITLESUBTITLEITEM): {
        if ("layout/row_ic_title_subtitle_item_0".equals(tag)) {
          return new RowItemBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_ic_title_subtitle_item is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWINSTANTWINHISTORYEMPTY): {
        if ("layout/row_torsavik_history_empty_0".equals(tag)) {
          return new EmptyMessageBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_torsavik_history_empty is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWINSTANTWINHISTORYHEADER): {
        if ("layout/row_torsavik_history_header_0".equals(tag)) {
          return new TorsaVikHistoryBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_torsavik_history_header is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWINSTANTWINHISTORYITEM): {
        if ("layout/row_torsavik_history_item_0".equals(tag)) {
          return new PointRowItemBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_torsavik_history_item is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWSETTINGSITEM): {
        if ("layout/row_settings_item_0".equals(tag)) {
          return new SettingsItemBinding3(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_settings_item is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWSETTINGSITEMSWITCH): {
        if ("layout/row_settings_item_switch_0".equals(tag)) {
          return new SettingsSwitchBinding2(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_settings_item_switch is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWSETTINGSSECTION): {
        if ("layout/row_settings_section_0".equals(tag)) {
          return new SettingsTextBinding(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_settings_section is invalid. Received: ", tag));
      }
      case  (LAYOUT_ROWTEXTITEM): {
        if ("layout/row_text_item_0".equals(tag)) {
          return new ArrowRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(androidx.databinding.a_2.a("The tag for row_text_item is invalid. Received: ", tag));
      }
    }
    // Null means the id is not one of 301 to 327. This is distinct from the exception thrown when
    // the id matches but the tag does not, so an unknown id and a mismatched view stay separate
    // outcomes.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The name comes straight from the lookup table with no fallback. An id missing from the table
    // is not replaced by any default here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Adding another only grows the list
    // and does not change the result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call builds new mapper instances and a new list, so nothing returned here is shared
    // between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new jp.bravovel.calbeza.DataBinderMapperImpl());
    result.add(new jp.co.evtevan.jetpack.ui.DataBinderMapperImpl());
    return result;
  }
}
