package jp.co.lorrovia.presentation.scenes.coupon;

@z4.a_2
public final class ReducedTaxRateModuleHolder {
  /**
   * Both nested types declare no members; only their annotations carry meaning.
   */
  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindingsModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public static final class Builder {
  }
}
