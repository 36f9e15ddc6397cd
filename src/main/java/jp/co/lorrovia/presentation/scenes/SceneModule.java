package jp.co.lorrovia.presentation.scenes;

@z4.a_2
public final class SceneModule {
  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class BindingModule {
  }

  @p4.h_2
  @dagger.hilt.e_2
  public static final class ComponentBuilder {
  }
}
