/*
 * Writes one basket item by passing it to the DAO's update adapter inside a transaction. The row
 * count from handle is discarded, so an item whose id matches no row leaves the table unchanged
 * without error.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SaveBasketItemCallable implements Callable<Unit> {
    public final BasketItemDaoImpl dao;
    public final BasketItemEntity item;

    public SaveBasketItemCallable(BasketItemDaoImpl dao, BasketItemEntity basketItemEntity) {
        this.dao = dao;
        this.item = basketItemEntity;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfBasketItemEntity.handle(this.item);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
