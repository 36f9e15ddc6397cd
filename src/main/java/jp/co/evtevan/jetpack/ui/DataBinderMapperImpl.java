/*
 * Turns a layout resource id and a root view tag into the matching Android data binding object.
 * The framework resolves a tag to a resource id with getLayoutId through LayoutIdLookup.
 * getDataBinder then maps that id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * that the view tag is exactly "layout/<name>_0", and builds the binding class named in that
 * switch case. Three places must stay in step for each layout: LayoutIdLookup,
 * INTERNAL_LAYOUT_ID_LOOKUP and the switch. collectDependencies passes ids this class does not
 * know to the base adapters mapper.
 */
package jp.co.evtevan.jetpack.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.BaseImageBinding;
import app.ui.binding.IconImageBinding;
import app.ui.binding.QuantityBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.PointLabelBinding;
import app.ui.binding.CardIconBinding;
import app.ui.binding.ListIconBinding;
import app.ui.binding.BadgeIconBinding;
import app.ui.binding.TileIconBinding;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.RootBinding;
import app.ui.binding.PointBinding;
import binding.CirclePointBinding;
import binding.LabelPointBinding;
import binding.LabelStockPointBinding;

/**
 * DataBinderMapper.
 *
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above zero as an unknown layout. Each value must be
   * distinct and needs its own switch case.
   */
  private static final int LAYOUT_LDIBIGCIRCLEICON = 1;

  private static final int LAYOUT_LDIBIGCIRCLEPOINT = 2;

  private static final int LAYOUT_LDIBUTTONCIRCLE = 3;

  private static final int LAYOUT_LDIBUTTONCIRCLE48 = 4;

  private static final int LAYOUT_LDIBUTTONCIRCLEACTION = 5;

  private static final int LAYOUT_LDIBUTTONCIRCLEIMAGE40 = 6;

  private static final int LAYOUT_LDIBUTTONFOOTERICONOUTLINEDALIGNMENT = 7;

  private static final int LAYOUT_LDICIRCLEALERT = 8;

  private static final int LAYOUT_LDICIRCLEFREE = 9;

  private static final int LAYOUT_LDICIRCLEPOINT = 10;

  private static final int LAYOUT_LDILABELPOINT = 11;

  private static final int LAYOUT_LDILABELSTOCKPOINT = 12;

  private static final int LAYOUT_LDINOTIFICATION24 = 13;

  private static final int LAYOUT_LDIQUANTITY = 14;

  private static final int LAYOUT_LDISEARCHVIEW = 15;

  /**
   * Maps a layout resource id to the local constant that selects a switch case. The capacity of 15
   * matches the number of entries filled below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Adding a layout needs an entry here, a case in getDataBinder and a tag entry in
    // LayoutIdLookup. If the case is missing, a known id with a valid tag falls out of the switch
    // and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_big_circle_icon, LAYOUT_LDIBIGCIRCLEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_big_circle_point, LAYOUT_LDIBIGCIRCLEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_button_circle, LAYOUT_LDIBUTTONCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_button_circle_48, LAYOUT_LDIBUTTONCIRCLE48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_button_circle_action, LAYOUT_LDIBUTTONCIRCLEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_button_circle_image40, LAYOUT_LDIBUTTONCIRCLEIMAGE40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_button_footer_icon_outlined_alignment, LAYOUT_LDIBUTTONFOOTERICONOUTLINEDALIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_circle_alert, LAYOUT_LDICIRCLEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_circle_free, LAYOUT_LDICIRCLEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_circle_point, LAYOUT_LDICIRCLEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_label_point, LAYOUT_LDILABELPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_label_stock_point, LAYOUT_LDILABELSTOCKPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_notification_24, LAYOUT_LDINOTIFICATION24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_quantity, LAYOUT_LDIQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.lorrovia.android.R.layout.ldi_search_view, LAYOUT_LDISEARCHVIEW);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id not in the table gives 0, so control skips to return null and other mappers can try
    // the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any known layout whose root view has no tag fails
      // here with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, layoutId R.layout.ldi_quantity maps to 14, and tag "layout/ldi_quantity_0"
      // yields a QuantityBinding. Any other tag on that layout throws IllegalArgumentException,
      // with the tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_LDIBIGCIRCLEICON: {
          // equals is called on the constant string, so a tag that is not a String just fails the
          // match and reaches the throw.
          if ("layout/ldi_big_circle_icon_0".equals(tag)) {
            return new IconImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_big_circle_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LDIBIGCIRCLEPOINT: {
          if ("layout/ldi_big_circle_point_0".equals(tag)) {
            return new PointLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_big_circle_point is invalid. Received: " + tag);
        }
        case  LAYOUT_LDIBUTTONCIRCLE: {
          if ("layout/ldi_button_circle_0".equals(tag)) {
            return new BadgeIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_button_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_LDIBUTTONCIRCLE48: {
          if ("layout/ldi_button_circle_48_0".equals(tag)) {
            return new CardIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_button_circle_48 is invalid. Received: " + tag);
        }
        case  LAYOUT_LDIBUTTONCIRCLEACTION: {
          if ("layout/ldi_button_circle_action_0".equals(tag)) {
            return new ListIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_button_circle_action is invalid. Received: " + tag);
        }
        case  LAYOUT_LDIBUTTONCIRCLEIMAGE40: {
          if ("layout/ldi_button_circle_image40_0".equals(tag)) {
            return new TileIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_button_circle_image40 is invalid. Received: " + tag);
        }
        case  LAYOUT_LDIBUTTONFOOTERICONOUTLINEDALIGNMENT: {
          if ("layout/ldi_button_footer_icon_outlined_alignment_0".equals(tag)) {
            return new IconLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_button_footer_icon_outlined_alignment is invalid. Received: " + tag);
        }
        case  LAYOUT_LDICIRCLEALERT: {
          if ("layout/ldi_circle_alert_0".equals(tag)) {
            return new RootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_circle_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_LDICIRCLEFREE: {
          if ("layout/ldi_circle_free_0".equals(tag)) {
            return new PointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_circle_free is invalid. Received: " + tag);
        }
        case  LAYOUT_LDICIRCLEPOINT: {
          if ("layout/ldi_circle_point_0".equals(tag)) {
            return new CirclePointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_circle_point is invalid. Received: " + tag);
        }
        case  LAYOUT_LDILABELPOINT: {
          if ("layout/ldi_label_point_0".equals(tag)) {
            return new LabelPointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_label_point is invalid. Received: " + tag);
        }
        case  LAYOUT_LDILABELSTOCKPOINT: {
          if ("layout/ldi_label_stock_point_0".equals(tag)) {
            return new LabelStockPointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_label_stock_point is invalid. Received: " + tag);
        }
        case  LAYOUT_LDINOTIFICATION24: {
          if ("layout/ldi_notification_24_0".equals(tag)) {
            return new BaseImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_notification_24 is invalid. Received: " + tag);
        }
        case  LAYOUT_LDIQUANTITY: {
          if ("layout/ldi_quantity_0".equals(tag)) {
            return new QuantityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_LDISEARCHVIEW: {
          if ("layout/ldi_search_view_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ldi_search_view is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout is not handled by this mapper.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same unknown-layout check as the single-view variant: an id missing from the table gives
    // 0.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. A known layout whose first view is tagged still ends
    // at the null return below, because no layout here has a multi-view case.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Both a null tag and a tag missing from LayoutIdLookup give 0, which callers read as not found.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The unboxing in the return is guarded, so a missing key cannot raise a NullPointerException.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The table holds only id 0, so every other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variable ids; its single entry maps 0 to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table, the reverse direction of the tag checks in getDataBinder. The
   * capacity of 15 matches its entries.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key must equal, character for character, the string compared in the matching
      // getDataBinder case. Otherwise getLayoutId finds the layout but getDataBinder rejects its
      // tag.
      sKeys.put("layout/ldi_big_circle_icon_0", jp.co.lorrovia.android.R.layout.ldi_big_circle_icon);
      sKeys.put("layout/ldi_big_circle_point_0", jp.co.lorrovia.android.R.layout.ldi_big_circle_point);
      sKeys.put("layout/ldi_button_circle_0", jp.co.lorrovia.android.R.layout.ldi_button_circle);
      sKeys.put("layout/ldi_button_circle_48_0", jp.co.lorrovia.android.R.layout.ldi_button_circle_48);
      sKeys.put("layout/ldi_button_circle_action_0", jp.co.lorrovia.android.R.layout.ldi_button_circle_action);
      sKeys.put("layout/ldi_button_circle_image40_0", jp.co.lorrovia.android.R.layout.ldi_button_circle_image40);
      sKeys.put("layout/ldi_button_footer_icon_outlined_alignment_0", jp.co.lorrovia.android.R.layout.ldi_button_footer_icon_outlined_alignment);
      sKeys.put("layout/ldi_circle_alert_0", jp.co.lorrovia.android.R.layout.ldi_circle_alert);
      sKeys.put("layout/ldi_circle_free_0", jp.co.lorrovia.android.R.layout.ldi_circle_free);
      sKeys.put("layout/ldi_circle_point_0", jp.co.lorrovia.android.R.layout.ldi_circle_point);
      sKeys.put("layout/ldi_label_point_0", jp.co.lorrovia.android.R.layout.ldi_label_point);
      sKeys.put("layout/ldi_label_stock_point_0", jp.co.lorrovia.android.R.layout.ldi_label_stock_point);
      sKeys.put("layout/ldi_notification_24_0", jp.co.lorrovia.android.R.layout.ldi_notification_24);
      sKeys.put("layout/ldi_quantity_0", jp.co.lorrovia.android.R.layout.ldi_quantity);
      sKeys.put("layout/ldi_search_view_0", jp.co.lorrovia.android.R.layout.ldi_search_view);
    }
  }
}
