package jp.co.lorrovia.presentation.scenes.velralix.productdetail;

@b5.e_2
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixProductDetailFragment.class)
public interface ProductDetailInjector {
  /**
   * Takes the concrete fragment; the base class casts itself before calling this.
   */
  void inject(VelraLixProductDetailFragment fragment);
}
