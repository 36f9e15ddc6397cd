/*
 * Dagger factory whose get() returns the fully qualified class name of
 * MyBoxDeletionNoticeViewModel as a string key; InstanceHolder's static initializer constructs one
 * key.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class MyBoxDeletionNoticeViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxDeletionNoticeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new MyBoxDeletionNoticeViewModelKey();
    }
  }
}
