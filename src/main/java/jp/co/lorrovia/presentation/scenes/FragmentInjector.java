package jp.co.lorrovia.presentation.scenes;

/**
 * The fragment component's name for FragmentEntryPoint, which InjectableFragment casts to.
 */
@b5.e_2
public interface FragmentInjector extends FragmentEntryPoint {}
