/*
 * Applies the dao's updateAdapter to one NonPointMemberCouponItemEntity inside a database
 * transaction and returns Kotlin's Unit.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NonPointMemberCouponInsertCallable implements Callable<Unit> {
  public final NonPointMemberCouponDaoImpl dao;

  public final NonPointMemberCouponItemEntity entity;

  public NonPointMemberCouponInsertCallable(NonPointMemberCouponDaoImpl dao,
      NonPointMemberCouponItemEntity entity) {
    super();
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Unit call() {
    RoomDatabase database = dao.database;
    // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the change back; otherwise the change commits.
    database.beginTransaction();
    try {
      dao.updateAdapter.handle(entity);
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }
}
