package jp.co.lorrovia.presentation.scenes.mystore.select;

@z4.a_2
public final class MyStoreSelectModule {
  @dagger.Module
  @dagger.hilt.e_2
  public static final class ProvidesModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
