package jp.co.lorrovia.presentation.scenes.velralix.cart;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class VelraLixCartViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // Never yields an instance; always throws a NullPointerException.
    throw null;
  }
}
