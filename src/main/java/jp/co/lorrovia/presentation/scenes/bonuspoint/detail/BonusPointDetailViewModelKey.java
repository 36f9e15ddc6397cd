/*
 * Factory whose get() yields the fully qualified name of BonusPointDetailViewModel as a String
 * instead of building a view model.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BonusPointDetailViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailViewModel";
  }

  public static final class KeyHolder {
    static {
      // Happens once, when KeyHolder is initialized; the factory is not stored.
      new BonusPointDetailViewModelKey();
    }
  }
}
