/*
 * Package-private Callable typed only as Object that also overrides finalize, which the JVM may
 * call before reclaiming the object.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import java.util.concurrent.Callable;

class MileageCampaignStatusFinalizingCallable implements Callable {
  @Override
  public final Object call() {
    throw null;
  }

  @Override
  public final void finalize() {
    throw null;
  }
}
