/*
 * Supplies the fully qualified class name of SelfPayLeaveQrCodeViewModel as a String through
 * Dagger's Factory interface.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LeaveQrCodeViewModelName implements Factory<Object> {
  @Override
  public final Object get() {
    // Returns the same constant on every call, with no state.
    return "jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeViewModel";
  }

  public static final class InstanceHolder {
    static {
      // The instance is not kept; this runs once, when the JVM first initializes InstanceHolder.
      new LeaveQrCodeViewModelName();
    }
  }
}
