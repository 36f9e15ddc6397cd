/*
 * A Dagger Factory, marked with Dagger's generated, qualifier and scope metadata, that supplies
 * this binding through get().
 */
package jp.co.lorrovia.data.scenes.settings.membercard;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemberCardRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
