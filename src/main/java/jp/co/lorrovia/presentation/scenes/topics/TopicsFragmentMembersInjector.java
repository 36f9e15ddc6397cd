/*
 * Members injector for TopicsFragment whose injectMembers leaves the instance untouched, so no
 * field of the fragment is set through it.
 */
package jp.co.lorrovia.presentation.scenes.topics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopicsFragmentMembersInjector implements MembersInjector<TopicsFragment> {
  @Override
  public void injectMembers(TopicsFragment instance) {}
}
