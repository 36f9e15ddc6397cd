/*
 * Factory whose get() returns VelraLixCartViewModel's fully qualified name as a String, not a view
 * model.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class VelraLixCartViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartViewModel";
  }

  public static final class KeyHolder {
    static {
      // Runs only while KeyHolder initializes; the instance is not kept.
      new VelraLixCartViewModelKey();
    }
  }
}
