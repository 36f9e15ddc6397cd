package jp.co.lorrovia.presentation.scenes.mybox.barcode;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BatchDisplayBarcodeFragmentMembersInjector implements dagger.MembersInjector<BatchDisplayBarcodeFragment> {}
