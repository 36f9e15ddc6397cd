/*
 * Binds a screen with two buttons, ten image views, a badge, top and bottom containers and five
 * labels. Its one bindable variable is a MideTiaUiModel, stored in a field named mViewModel even
 * though its type is a UI model. A concrete subclass implements setViewModel; getViewModel returns
 * the stored model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.lorrovia.presentation.scenes.midetia.MideTiaUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;

public abstract class MideTiaBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonLiner secondaryButton;

  @NonNull
  public final LDIButtonFilled primaryButton;

  /**
   * stampImage1 to stampImage10 are separate fields rather than an array, so any code that walks
   * them in order has to list all ten names.
   */
  @NonNull
  public final SimpleDraweeView stampImage1;

  @NonNull
  public final SimpleDraweeView stampImage2;

  @NonNull
  public final SimpleDraweeView stampImage3;

  @NonNull
  public final SimpleDraweeView stampImage4;

  @NonNull
  public final SimpleDraweeView stampImage5;

  @NonNull
  public final SimpleDraweeView stampImage6;

  @NonNull
  public final SimpleDraweeView stampImage7;

  @NonNull
  public final SimpleDraweeView stampImage8;

  @NonNull
  public final SimpleDraweeView stampImage9;

  @NonNull
  public final SimpleDraweeView stampImage10;

  @NonNull
  public final LDIRoundedM badge;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * label1 to label5 are told apart only by their index, so their order must match the constructor
   * parameters.
   */
  @NonNull
  public final FallbackLineSpacingNoneTextView label1;

  @NonNull
  public final FallbackLineSpacingNoneTextView label2;

  @NonNull
  public final FallbackLineSpacingNoneTextView label3;

  @NonNull
  public final FallbackLineSpacingNoneTextView label4;

  @NonNull
  public final FallbackLineSpacingNoneTextView label5;

  /**
   * Despite the name mViewModel, this field holds a MideTiaUiModel, and the accessor pair keeps
   * the viewModel name.
   */
  @Bindable
  public MideTiaUiModel mViewModel;

  public MideTiaBinding(Object _bindingComponent, View _root,
      LDIButtonLiner secondaryButton, LDIButtonFilled primaryButton, SimpleDraweeView stampImage1,
      SimpleDraweeView stampImage2, SimpleDraweeView stampImage3, SimpleDraweeView stampImage4,
      SimpleDraweeView stampImage5, SimpleDraweeView stampImage6, SimpleDraweeView stampImage7,
      SimpleDraweeView stampImage8, SimpleDraweeView stampImage9, SimpleDraweeView stampImage10,
      LDIRoundedM badge, ConstraintLayout topContainer, ConstraintLayout bottomContainer,
      FallbackLineSpacingNoneTextView label1, FallbackLineSpacingNoneTextView label2,
      FallbackLineSpacingNoneTextView label3, FallbackLineSpacingNoneTextView label4,
      FallbackLineSpacingNoneTextView label5) {
    // The 0 means no observable fields are watched; new values reach the views only through
    // setViewModel.
    super(_bindingComponent, _root, 0);
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.stampImage1 = stampImage1;
    this.stampImage2 = stampImage2;
    this.stampImage3 = stampImage3;
    this.stampImage4 = stampImage4;
    this.stampImage5 = stampImage5;
    this.stampImage6 = stampImage6;
    this.stampImage7 = stampImage7;
    this.stampImage8 = stampImage8;
    this.stampImage9 = stampImage9;
    this.stampImage10 = stampImage10;
    this.badge = badge;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  /**
   * Abstract. The subclass decides how the model is stored and when the views are rebound.
   */
  public abstract void setViewModel(@Nullable MideTiaUiModel viewModel);

  @Nullable
  public MideTiaUiModel getViewModel() {
      // Null until setViewModel or a direct field write gives it a value.
      return mViewModel;
  }
}
