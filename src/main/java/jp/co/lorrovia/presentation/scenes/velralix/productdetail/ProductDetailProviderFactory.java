/*
 * Implements Dagger's untyped Factory interface through a single get() method.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ProductDetailProviderFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
