/*
 * Holds the views of the member card settings screen: a button, two constraint Groups and a
 * message text. It carries two bindable models, a MemberCardSettingUiModel and a
 * MemberCardSettingViewModel. Each model has a getter here and an abstract setter that a concrete
 * subclass implements. The view fields are final and set once in the constructor.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;

import jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingUiModel;
import jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * 会員カード設定画面のバインディング。
 **/
public abstract class MemberCardSettingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Starts null, and getMemberCardDetail returns it as held.
   */
  @Bindable
  public MemberCardSettingUiModel mMemberCardDetail;

  @Bindable
  public MemberCardSettingViewModel mMemberCardSettingViewModel;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner button;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references together, so
   * toggling this field affects several views at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group primaryGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Group secondaryGroup;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView messageText;

  public MemberCardSettingBinding(Object _bindingComponent, View _root,
      LDIButtonLiner button, Group primaryGroup, Group secondaryGroup, LDITextView messageText) {
    // Reserves no observable-field slots, so no field inside either model is observed by this
    // binding.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.messageText = messageText;
  }

  public abstract void setMemberCardDetail(@Nullable MemberCardSettingUiModel memberCardDetail);

  @Nullable
  public MemberCardSettingUiModel getMemberCardDetail() {
      return mMemberCardDetail;
  }

  public abstract void setMemberCardSettingViewModel(
      @Nullable MemberCardSettingViewModel memberCardSettingViewModel);

  @Nullable
  public MemberCardSettingViewModel getMemberCardSettingViewModel() {
      return mMemberCardSettingViewModel;
  }
}
