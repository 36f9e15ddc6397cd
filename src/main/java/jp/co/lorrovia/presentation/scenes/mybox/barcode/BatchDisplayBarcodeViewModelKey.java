/*
 * Returns the fully qualified name of BatchDisplayBarcodeViewModel as a constant String through
 * Dagger's Factory interface, and keeps one shared instance in a nested holder.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the fully qualified name of the view model class.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BatchDisplayBarcodeViewModelKey implements Factory {

  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeViewModel";
  }

  public static final class Holder {
    /**
     * Java initialises Holder only on first use, so INSTANCE is created lazily and only once,
     * under the JVM's class-initialisation lock.
     */
    private static final BatchDisplayBarcodeViewModelKey INSTANCE = new BatchDisplayBarcodeViewModelKey();
  }
}
