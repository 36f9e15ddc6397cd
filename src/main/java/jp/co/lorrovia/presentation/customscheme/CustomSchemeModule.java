package jp.co.lorrovia.presentation.customscheme;

@z4.a_2
public final class CustomSchemeModule {
  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindingModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public static final class ComponentBuilder {
  }
}
