package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertCouponStateItemCallable implements Callable<Unit> {
    public final CouponStateDaoImpl dao;
    public final CouponStateItemEntity entity;

    public InsertCouponStateItemCallable(CouponStateDaoImpl couponStateDaoImpl, CouponStateItemEntity couponStateItemEntity) {
        this.dao = couponStateDaoImpl;
        this.entity = couponStateItemEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        CouponStateDaoImpl couponStateDaoImpl = this.dao;
        RoomDatabase roomDatabase = couponStateDaoImpl.database;
        RoomDatabase roomDatabase2 = couponStateDaoImpl.database;
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back. Both locals refer to the same database.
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
