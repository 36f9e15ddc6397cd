/*
 * Hands one entity to the DAO's deletion-or-update adapter inside a Room transaction and returns
 * Unit once the transaction commits.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class CouponStateItemInsertCallable implements Callable {
    public final CouponStateDaoImpl2 dao;
    public final CouponStateItemEntity entity;

    public CouponStateItemInsertCallable(CouponStateDaoImpl2 couponStateDaoImpl2, CouponStateItemEntity couponStateItemEntity) {
        this.dao = couponStateDaoImpl2;
        this.entity = couponStateItemEntity;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the write back.
            this.dao.deleteOrUpdateAdapter.handle(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
