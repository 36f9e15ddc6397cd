/*
 * Returns, through Dagger's raw Factory interface, the fully qualified name of
 * LidDPointCardSelectionViewModel as a plain String, and keeps one shared instance in a nested
 * holder.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the fully qualified name of the view model class.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LidDPointCardSelectionViewModelKey implements Factory {

  @Override
  public final Object get() {
    // The String is a constant, so every call returns the same value and the method keeps no
    // state.
    return "jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionViewModel";
  }

  public static final class Holder {
    /**
     * Java initialises Holder only on first use, so INSTANCE is built lazily and only once, under
     * the JVM's class-initialisation lock.
     */
    private static final LidDPointCardSelectionViewModelKey INSTANCE = new LidDPointCardSelectionViewModelKey();
  }
}
