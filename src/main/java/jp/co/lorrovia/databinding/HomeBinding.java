/*
 * Collects the views of the home screen: five cards, seven lists, thirteen texts, three images,
 * layout containers, a scroll view, a spacer and two nested DualLayoutBinding sections, together
 * with the bound HomeViewModel. A concrete subclass implements setViewModel and updates these
 * views from the model, while screen code reaches each view through its public final field. The
 * base class tracks 16 observable fields here, the most of any of these bindings.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.home.HomeViewModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class HomeBinding extends ViewDataBinding {
  /**
   * No getter is declared, so the current model is read straight from this public field, which
   * starts out null.
   */
  @Bindable
  public HomeViewModel mHomeViewModel;

  @NonNull
  public final LDICardView cardFifth;

  @NonNull
  public final LDICardView cardFirst;

  @NonNull
  public final LDICardView cardFourth;

  @NonNull
  public final LDICardView cardSecond;

  @NonNull
  public final LDICardView cardThird;

  /**
   * Three ConstraintLayouts (top, middle and bottom) and two FrameLayouts (top and bottom) are
   * held as containers.
   */
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintMiddle;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final LDIImageView imageFirst;

  @NonNull
  public final LDIImageView imageSecond;

  @NonNull
  public final LDIImageView imageThird;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  /**
   * Typed as DualLayoutBinding rather than as a View. sectionTwo has the same type, so both
   * sections share one structure.
   */
  @NonNull
  public final DualLayoutBinding sectionOne;

  @NonNull
  public final DualLayoutBinding sectionTwo;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Seven RecyclerViews are held, named Top and Second through Seventh; there is no
   * recyclerViewFirst.
   */
  @NonNull
  public final RecyclerView recyclerViewFifth;

  @NonNull
  public final RecyclerView recyclerViewFourth;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final RecyclerView recyclerViewSeventh;

  @NonNull
  public final RecyclerView recyclerViewSixth;

  @NonNull
  public final RecyclerView recyclerViewThird;

  @NonNull
  public final RecyclerView recyclerViewTop;

  /**
   * A Space view only takes room in the layout and draws nothing.
   */
  @NonNull
  public final Space spacer;

  /**
   * The thirteen text fields are declared in alphabetical order of their names, not from first to
   * thirteenth.
   */
  @NonNull
  public final LDITextView textEighth;

  @NonNull
  public final LDITextView textEleventh;

  @NonNull
  public final LDITextView textFifth;

  @NonNull
  public final LDITextView textFirst;

  @NonNull
  public final LDITextView textFourth;

  @NonNull
  public final LDITextView textNinth;

  @NonNull
  public final LDITextView textSecond;

  @NonNull
  public final LDITextView textSeventh;

  @NonNull
  public final LDITextView textSixth;

  @NonNull
  public final LDITextView textTenth;

  @NonNull
  public final LDITextView textThird;

  @NonNull
  public final LDITextView textThirteenth;

  @NonNull
  public final LDITextView textTwelfth;

  /**
   * Parameters follow layout order, not the alphabetical field order above. Each of the 39 view
   * arguments is stored in the field of the same name, so adding a view means adding both a
   * parameter and an assignment.
   */
  public HomeBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerViewTop, RecyclerView recyclerViewSecond, LinearLayout linearLayout,
      DualLayoutBinding sectionOne, ConstraintLayout constraintTop, DualLayoutBinding sectionTwo,
      FrameLayout frameTop, ConstraintLayout constraintMiddle, ConstraintLayout constraintBottom,
      FrameLayout frameBottom, RecyclerView recyclerViewThird, LDICardView cardFirst,
      LDICardView cardSecond, LDICardView cardThird, LDICardView cardFourth, LDICardView cardFifth,
      LDIImageView imageFirst, LDIImageView imageSecond, LDIImageView imageThird,
      LDITextView textFirst, LDITextView textSecond, LDITextView textThird, LDITextView textFourth,
      NestedScrollView scrollView, RecyclerView recyclerViewFourth, RecyclerView recyclerViewFifth,
      RecyclerView recyclerViewSixth, Space spacer, LDITextView textFifth, LDITextView textSixth,
      LinearLayout linearLayoutSecond, RecyclerView recyclerViewSeventh, LDITextView textSeventh,
      LDITextView textEighth, LDITextView textNinth, LDITextView textTenth,
      LDITextView textEleventh, LDITextView textTwelfth, LDITextView textThirteenth) {
    // 16 listener slots are reserved for observable fields, and every index the subclass registers
    // has to be below 16.
    super(_bindingComponent, _root, 16);
    this.recyclerViewTop = recyclerViewTop;
    this.recyclerViewSecond = recyclerViewSecond;
    this.linearLayout = linearLayout;
    this.sectionOne = sectionOne;
    this.constraintTop = constraintTop;
    this.sectionTwo = sectionTwo;
    this.frameTop = frameTop;
    this.constraintMiddle = constraintMiddle;
    this.constraintBottom = constraintBottom;
    this.frameBottom = frameBottom;
    this.recyclerViewThird = recyclerViewThird;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.scrollView = scrollView;
    this.recyclerViewFourth = recyclerViewFourth;
    this.recyclerViewFifth = recyclerViewFifth;
    this.recyclerViewSixth = recyclerViewSixth;
    this.spacer = spacer;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.linearLayoutSecond = linearLayoutSecond;
    this.recyclerViewSeventh = recyclerViewSeventh;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
  }

  /**
   * The annotation allows null; how the views look without a model is left to the subclass.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
