/*
 * Writes a list of items through the dao's replaceAdapter in a single transaction and returns
 * Unit. Because all items share one transaction, a failure on any item skips
 * setTransactionSuccessful, and endTransaction undoes the items already written. An empty list
 * runs no statements and commits with no change.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertSpecialCouponItemsCallable implements Callable<Unit> {
    public final CouponStateDaoImpl2 dao;
    /**
     * A raw List that holds the constructor's ArrayList reference exactly as given.
     */
    public final List items;

    public InsertSpecialCouponItemsCallable(CouponStateDaoImpl2 couponStateDaoImpl, ArrayList arrayList) {
        this.dao = couponStateDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        CouponStateDaoImpl2 couponStateDaoImpl = this.dao;
        RoomDatabase roomDatabase = couponStateDaoImpl.database;
        RoomDatabase roomDatabase2 = couponStateDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            couponStateDaoImpl.replaceAdapter.insert(this.items);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
