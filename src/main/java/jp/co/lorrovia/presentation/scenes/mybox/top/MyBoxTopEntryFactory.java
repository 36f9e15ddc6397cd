package jp.co.lorrovia.presentation.scenes.mybox.top;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@dagger.internal.r_2
@dagger.internal.e_2
public final class MyBoxTopEntryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
