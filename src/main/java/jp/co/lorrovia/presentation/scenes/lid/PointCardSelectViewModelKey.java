/*
 * A Dagger factory returning PointCardSelectViewModel's qualified class name as a string key, so
 * that literal must follow any rename or move of that class.
 */
package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class PointCardSelectViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.lid.PointCardSelectViewModel";
  }

  public static final class InstanceHolder {
    static {
      new PointCardSelectViewModelKey();
    }
  }
}
