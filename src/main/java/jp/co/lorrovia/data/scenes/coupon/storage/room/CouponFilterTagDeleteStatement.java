/*
 * Holds the single SQL statement that empties coupon_filter_tags; Room compiles it once, and
 * callers acquire and release it to reuse it.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class CouponFilterTagDeleteStatement extends SharedSQLiteStatement {
  public CouponFilterTagDeleteStatement(LaxDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM coupon_filter_tags";
  }
}
