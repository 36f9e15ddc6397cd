/*
 * Exposes a detail screen's views as final fields: three buttons, a header image, a badge, a
 * progress bar, a content layout and six text labels. It also holds a bindable
 * BelveTixDetailViewModel. The static inflate methods inflate the fragment_stamp_rally_detail
 * layout with the default binding component and cast the resulting binding to this type. A
 * concrete subclass implements setViewModel, and getViewModel returns the current mViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class BelveTixDetailBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonLiner leftButton;

  @NonNull
  public final LDIButtonFilled rightButton;

  @NonNull
  public final LDIButtonLiner bottomButton;

  @NonNull
  public final LDIImageView headerImage;

  @NonNull
  public final LDIRoundedM badge;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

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

  @NonNull
  public final FallbackLineSpacingNoneTextView label6;

  @Bindable
  public BelveTixDetailViewModel mViewModel;

  public BelveTixDetailBinding(Object _bindingComponent, View _root, LDIButtonLiner leftButton,
      LDIButtonFilled rightButton, LDIButtonLiner bottomButton, LDIImageView headerImage,
      LDIRoundedM badge, ContentLoadingProgressBar progressBar, ConstraintLayout contentLayout,
      FallbackLineSpacingNoneTextView label1, FallbackLineSpacingNoneTextView label2,
      FallbackLineSpacingNoneTextView label3, FallbackLineSpacingNoneTextView label4,
      FallbackLineSpacingNoneTextView label5, FallbackLineSpacingNoneTextView label6) {
    // Passes 2 as the count of observable fields this binding watches, unlike most bindings in
    // this package, which pass 0 or 1.
    super(_bindingComponent, _root, 2);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bottomButton = bottomButton;
    this.headerImage = headerImage;
    this.badge = badge;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    // Six labels share one text view type and are told apart only by their index, so keep their
    // order the same as the constructor arguments when changing the layout.
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  public abstract void setViewModel(@Nullable BelveTixDetailViewModel viewModel);

  @Nullable
  public BelveTixDetailViewModel getViewModel() {
      // Null until a view model has been assigned.
      return mViewModel;
  }

    @NonNull
    public static BelveTixDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters. The cast succeeds only when the layout's binding is this
        // class or a subclass; otherwise a ClassCastException is thrown.
        return (BelveTixDetailBinding) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.fragment_stamp_rally_detail, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BelveTixDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Behaves like the three-argument form with a null parent and no attaching, so the
        // inflated root gets no layout parameters from a parent.
        return (BelveTixDetailBinding) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.fragment_stamp_rally_detail, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
