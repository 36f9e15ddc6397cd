/*
 * Package-private Callable whose call result is typed only as Object.
 */
package jp.co.lorrovia.data.scenes.logmonitoring.storage.room;

import java.util.concurrent.Callable;

class UidMonitoringLogTaskCallable implements Callable {
  @Override
  public final Object call() {
    throw null;
  }
}
