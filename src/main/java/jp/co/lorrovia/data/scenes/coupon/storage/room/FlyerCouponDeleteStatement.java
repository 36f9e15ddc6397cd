/*
 * Holds the single SQL statement that empties flyer_coupons; Room compiles it once, and callers
 * acquire and release it to reuse it.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class FlyerCouponDeleteStatement extends SharedSQLiteStatement {
  public FlyerCouponDeleteStatement(LaxDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM flyer_coupons";
  }
}
