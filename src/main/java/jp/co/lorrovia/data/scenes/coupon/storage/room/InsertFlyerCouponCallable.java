/*
 * Inserts one FlyerCouponItemEntity through the DAO's insertionAdapter inside a transaction, and
 * returns Unit as the Callable's result.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertFlyerCouponCallable implements Callable<Unit> {
  public final FlyerCouponItemEntity entity;

  public final FlyerCouponDaoImpl dao;

  public InsertFlyerCouponCallable(FlyerCouponDaoImpl dao, FlyerCouponItemEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertionAdapter.insert(entity);
      dao.database.setTransactionSuccessful();
      kotlin.Unit _tmp = kotlin.Unit.INSTANCE;
      return _tmp;
    } finally {
      // If the insert throws, the transaction ends without the success mark and rolls back, and
      // the exception goes on to the caller.
      dao.database.endTransaction();
    }
  }
}
