/*
 * Returns, through Dagger's raw Factory interface, the fully qualified name of
 * RegisterFormWithExternalAuthViewModel as a plain String, and keeps one shared instance in a
 * nested holder.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the fully qualified name of the view model class.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegisterFormWithExternalAuthViewModelKey implements Factory {

  @Override
  public final Object get() {
    // The String is a constant, so every call returns the same value and the method keeps no
    // state.
    return "jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormWithExternalAuthViewModel";
  }

  public static final class Holder {
    /**
     * Java initialises Holder only on first use, so INSTANCE is created lazily and only once,
     * under the class-initialisation lock.
     */
    private static final RegisterFormWithExternalAuthViewModelKey INSTANCE = new RegisterFormWithExternalAuthViewModelKey();
  }
}
