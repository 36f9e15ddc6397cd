/*
 * Inserts one coupon state entity through the dao's insertionAdapter inside its own transaction
 * and returns Unit. The transaction commits only when the insert returns normally. If the insert
 * throws, setTransactionSuccessful is skipped and endTransaction in the finally block rolls it
 * back. The entity is fixed at construction, so every call writes that same entity.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertCouponStateItemCallable implements Callable<Unit> {
    public final CouponStateDaoImpl2 dao;
    public final CouponStateItemEntity entity;

    public InsertCouponStateItemCallable(CouponStateDaoImpl2 couponStateDaoImpl, CouponStateItemEntity couponStateItemEntity) {
        this.dao = couponStateDaoImpl;
        this.entity = couponStateItemEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        CouponStateDaoImpl2 couponStateDaoImpl = this.dao;
        RoomDatabase roomDatabase = couponStateDaoImpl.database;
        RoomDatabase roomDatabase2 = couponStateDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            couponStateDaoImpl.insertionAdapter.insert(this.entity);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
