package jp.co.lorrovia.data.scenes.mybox.api;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Raw Factory implementation, so get() is typed only as Object.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiServiceFactory implements Factory
{
  @Override
  public final Object get()
  {
    throw null;
  }
}
