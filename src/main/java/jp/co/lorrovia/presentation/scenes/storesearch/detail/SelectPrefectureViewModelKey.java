package jp.co.lorrovia.presentation.scenes.storesearch.detail;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class SelectPrefectureViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // The key is a plain string, so renaming or moving the class won't fail compilation.
    return "jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectPrefectureViewModel";
  }

  public static final class ViewModelKeyHolder {
    static {
      new SelectPrefectureViewModelKey();
    }
  }
}
