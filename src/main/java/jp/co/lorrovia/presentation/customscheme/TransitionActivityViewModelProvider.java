/*
 * Supplies, through a Dagger Factory, the fully qualified name of the transition activity
 * view-model class, with a nested Holder that constructs one instance when initialized.
 */
package jp.co.lorrovia.presentation.customscheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransitionActivityViewModelProvider implements dagger.internal.Factory {
  // 読み込み時にインスタンスを生成するホルダー
  public static final class Holder {
    static {
      new TransitionActivityViewModelProvider();
    }
  }

  public TransitionActivityViewModelProvider() {
  }

  @Override
  public final Object get() {
    // The result is a String naming the class, not a view-model object.
    return "jp.co.lorrovia.presentation.customscheme.TransitionActivityViewModel";
  }
}
