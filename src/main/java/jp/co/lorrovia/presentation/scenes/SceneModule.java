package jp.co.lorrovia.presentation.scenes;

@z4.a_2
public final class SceneModule {
  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindingModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public static final class ComponentBuilder {
  }
}
