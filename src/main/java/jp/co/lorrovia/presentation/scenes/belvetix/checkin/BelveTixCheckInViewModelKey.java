package jp.co.lorrovia.presentation.scenes.belvetix.checkin;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class BelveTixCheckInViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // The key is a plain string, so renaming or moving the class it names won't fail compilation
    // here.
    return "jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreViewModel";
  }

  public static final class ViewModelKeyHolder {
    static {
      new BelveTixCheckInViewModelKey();
    }
  }
}
