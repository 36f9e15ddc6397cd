/*
 * Hilt entry point installed in FragmentComponent. ProductDetailFragmentBase casts its component
 * to this type to inject the fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixProductDetailFragment.class)
public interface ProductDetailInjector {
  void inject(VelraLixProductDetailFragment fragment);
}
