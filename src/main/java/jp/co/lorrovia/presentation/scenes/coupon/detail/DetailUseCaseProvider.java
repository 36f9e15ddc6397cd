/*
 * A Dagger factory for the detail use case whose get() never yields a value, so each call ends in
 * an exception.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DetailUseCaseProvider implements dagger.internal.Factory {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
