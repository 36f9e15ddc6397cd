package jp.co.lorrovia.presentation.scenes.mybox.barcode;

@dagger.internal.e_2
@dagger.internal.r_2
public final class BatchDisplayBarcodeFragmentMembersInjector implements p4.g_2<BatchDisplayBarcodeFragment> {}
