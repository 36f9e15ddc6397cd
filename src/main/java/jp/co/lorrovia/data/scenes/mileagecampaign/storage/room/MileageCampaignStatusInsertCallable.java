/*
 * Package-private Callable whose call result is typed only as Object here.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room;

import java.util.concurrent.Callable;

class MileageCampaignStatusInsertCallable implements Callable {
  @Override
  public final Object call() {
    throw null;
  }
}
