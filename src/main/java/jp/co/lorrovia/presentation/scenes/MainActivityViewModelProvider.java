/*
 * Supplies, through a Dagger Factory, the fully qualified name of the main activity view-model
 * class; a nested Holder builds one instance on initialization.
 */
package jp.co.lorrovia.presentation.scenes;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class MainActivityViewModelProvider implements dagger.internal.Factory {
  // 読み込み時にインスタンスを生成するホルダー
  public static final class Holder {
    static {
      new MainActivityViewModelProvider();
    }
  }

  public MainActivityViewModelProvider() {
  }

  @Override
  public final Object get() {
    // Callers receive a String naming the class, not a view-model object.
    return "jp.co.lorrovia.presentation.scenes.MainActivityViewModel";
  }
}
