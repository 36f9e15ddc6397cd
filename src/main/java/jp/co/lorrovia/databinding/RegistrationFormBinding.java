/*
 * Declares an abstract binding that exposes eighteen views: two LDIButtonLiner buttons, three
 * LDIRadioButton views, two LDITextView labels, a RadioGroup and ten LDITextField fields. The
 * constructor only stores these references and gives ViewDataBinding zero local field slots. No
 * variables are declared, so any binding logic lives in a concrete subclass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.textfields.LDITextField;
import jp.co.evtevan.jetpack.ui.widget.LDIRadioButton;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class RegistrationFormBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonLiner buttonLinerFirst;

  @NonNull
  public final LDIButtonLiner buttonLinerSecond;

  @NonNull
  public final LDIRadioButton radioFirst;

  @NonNull
  public final LDIRadioButton radioSecond;

  @NonNull
  public final LDIRadioButton radioThird;

  @NonNull
  public final LDITextView textTitle;

  @NonNull
  public final LDITextView textSubtitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LDITextField textFieldFirst;

  @NonNull
  public final LDITextField textFieldSecond;

  @NonNull
  public final LDITextField textFieldThird;

  @NonNull
  public final LDITextField textFieldFourth;

  @NonNull
  public final LDITextField textFieldFifth;

  @NonNull
  public final LDITextField textFieldSixth;

  @NonNull
  public final LDITextField textFieldSeventh;

  @NonNull
  public final LDITextField textFieldEighth;

  @NonNull
  public final LDITextField textFieldNinth;

  @NonNull
  public final LDITextField textFieldTenth;

  /**
   * Arguments are assigned by parameter name. Two views of the same type passed in swapped order
   * still compile but end up in each other's fields.
   */
  public RegistrationFormBinding(Object _bindingComponent, View _root, LDIButtonLiner buttonLinerFirst,
      LDIButtonLiner buttonLinerSecond, LDIRadioButton radioFirst, LDIRadioButton radioSecond,
      LDIRadioButton radioThird, LDITextView textTitle, LDITextView textSubtitle,
      RadioGroup radioGroup, LDITextField textFieldFirst, LDITextField textFieldSecond,
      LDITextField textFieldThird, LDITextField textFieldFourth, LDITextField textFieldFifth,
      LDITextField textFieldSixth, LDITextField textFieldSeventh, LDITextField textFieldEighth,
      LDITextField textFieldNinth, LDITextField textFieldTenth) {
    // Zero local field slots means this binding tracks no observable field or LiveData.
    super(_bindingComponent, _root, 0);
    this.buttonLinerFirst = buttonLinerFirst;
    this.buttonLinerSecond = buttonLinerSecond;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.radioGroup = radioGroup;
    this.textFieldFirst = textFieldFirst;
    this.textFieldSecond = textFieldSecond;
    this.textFieldThird = textFieldThird;
    this.textFieldFourth = textFieldFourth;
    this.textFieldFifth = textFieldFifth;
    this.textFieldSixth = textFieldSixth;
    this.textFieldSeventh = textFieldSeventh;
    this.textFieldEighth = textFieldEighth;
    this.textFieldNinth = textFieldNinth;
    this.textFieldTenth = textFieldTenth;
  }
}
