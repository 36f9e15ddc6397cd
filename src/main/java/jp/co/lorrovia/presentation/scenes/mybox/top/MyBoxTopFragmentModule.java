package jp.co.lorrovia.presentation.scenes.mybox.top;

@z4.a_2
public final class MyBoxTopFragmentModule {
  @p4.h_2
  @dagger.hilt.e_2
  public static final class ProvidesModule {
  }

  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
