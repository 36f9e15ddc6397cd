/*
 * Inserts a batch of special point state entities in one transaction on the DAO's database, using
 * the DAO's insertion adapter.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
class SpecialPointStateInsertCallable implements Callable<Unit> {

    public final List<SpecialPointStateEntity> entities;

    public final SpecialPointStateDaoImpl dao;

    public SpecialPointStateInsertCallable(final SpecialPointStateDaoImpl dao,
            final ArrayList<SpecialPointStateEntity> entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Unit call() {
        // If insert throws for any entity, setTransactionSuccessful is skipped and endTransaction
        // rolls back every row of the batch.
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfSpecialPointStateEntity.insert(entities);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
