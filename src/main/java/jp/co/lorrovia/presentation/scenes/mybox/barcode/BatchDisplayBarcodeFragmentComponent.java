package jp.co.lorrovia.presentation.scenes.mybox.barcode;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface BatchDisplayBarcodeFragmentComponent {
  /**
   * Reached at most once per fragment instance through BatchDisplayBarcodeFragmentBase.inject.
   */
  void injectBatchDisplayBarcodeFragment(BatchDisplayBarcodeFragment batchdisplaybarcodefragment);
}
