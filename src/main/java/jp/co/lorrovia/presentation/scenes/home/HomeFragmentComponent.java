package jp.co.lorrovia.presentation.scenes.home;

/**
 * The fragment component's name for HomeFragment_GeneratedInjector, which Hilt_HomeFragment casts
 * to.
 */
@b5.e_2
public interface HomeFragmentComponent extends HomeFragment_GeneratedInjector {}
