package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

/**
 * Deletes every row of non_point_member_coupons. There is no WHERE clause, so nothing is kept.
 */
class NonPointMemberCouponDeleteStatement extends SharedSQLiteStatement {
  /**
   * Creates a SharedSQLiteStatement that can be used to execute this statement.
   *
   * @param database The database to execute statements on.
   */
  public NonPointMemberCouponDeleteStatement(LaxDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    final String query = "DELETE FROM non_point_member_coupons";
    return query;
  }
}
