package jp.co.lorrovia.presentation.scenes;

/**
 * The fragment component's name for FragmentEntryPoint, which InjectableFragment casts to.
 */
@dagger.hilt.internal.GeneratedEntryPoint
public interface FragmentInjector extends FragmentEntryPoint {}
