/*
 * Hilt entry point installed in the fragment component; BatchDisplayBarcodeFragmentBase.inject()
 * calls its one method to inject the dependencies of a BatchDisplayBarcodeFragment.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BatchDisplayBarcodeFragment.class)
public interface BatchDisplayBarcodeFragmentComponent {
  void injectBatchDisplayBarcodeFragment(BatchDisplayBarcodeFragment batchdisplaybarcodefragment);
}
