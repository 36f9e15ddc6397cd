package jp.co.lorrovia.presentation.customscheme;

@z4.a_2
public final class CustomSchemeModule {
  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class BindingModule {
  }

  @p4.h_2
  @dagger.hilt.e_2
  public static final class ComponentBuilder {
  }
}
