package jp.co.lorrovia.presentation.scenes.home;

/**
 * The fragment component's name for HomeFragment_GeneratedInjector, which Hilt_HomeFragment casts
 * to.
 */
@dagger.hilt.internal.GeneratedEntryPoint
public interface HomeFragmentComponent extends HomeFragment_GeneratedInjector {}
