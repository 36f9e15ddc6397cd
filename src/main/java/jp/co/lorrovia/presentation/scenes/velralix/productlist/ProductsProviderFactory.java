/*
 * Implements Dagger's untyped Factory interface through a single get() method.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ProductsProviderFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
