package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

/**
 * Raw Callable. call() never returns normally, so no result exists.
 */
class ThrowingCallableOne implements Callable {
  // Always fails with a NullPointerException.
  @Override
  public final Object call() {
    throw null;
  }
}
