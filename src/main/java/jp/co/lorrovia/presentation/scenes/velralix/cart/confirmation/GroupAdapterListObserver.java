/*
 * Lifecycle Observer that forwards each emitted list into a Groupie Section, which updates its
 * groups to match.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation;

import androidx.lifecycle.Observer;

import java.util.List;

public final class GroupAdapterListObserver implements Observer {
  public final int selector;

  public final com.xwray.groupie.Section adapter;

  public GroupAdapterListObserver(com.xwray.groupie.Section adapter, int selector) {
    this.selector = selector;
    this.adapter = adapter;
  }

  @Override
  public final void onChanged(Object value) {
    switch (selector) {
      default:
        // value must be a List, or the cast throws ClassCastException; the section then takes this
        // list as its new contents.
        adapter.update((List) value);
        return;
    }
  }
}
