/*
 * Callable declared with a raw type, so its call method returns a plain Object.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class CouponStateLoadCallable implements Callable {
  @Override
  public final Object call() {
    throw null;
  }
}
