/*
 * Raw Callable implementation whose call returns an untyped Object to the caller.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class CouponStateQueryCallable implements Callable {
  @Override
  public final Object call() {
    throw null;
  }
}
