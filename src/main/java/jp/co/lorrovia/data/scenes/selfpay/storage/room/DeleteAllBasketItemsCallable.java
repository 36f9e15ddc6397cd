/*
 * Runs the DAO's shared prepared statement held in __preparedStmtOfSetCount as one
 * update-or-delete inside a transaction, and returns Unit on success.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllBasketItemsCallable implements Callable<Unit> {
    public final BasketItemDaoImpl dao;

    public DeleteAllBasketItemsCallable(BasketItemDaoImpl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfSetCount.acquire();
        this.dao.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // change back. The statement is then released so it can be acquired again.
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfSetCount.release(acquire);
        }
    }
}
