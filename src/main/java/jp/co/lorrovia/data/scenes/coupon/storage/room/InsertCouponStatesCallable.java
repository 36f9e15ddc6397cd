/*
 * Inserts a list of entities through the SpecialPointsDaoImpl insertion adapter inside one
 * database transaction, returning Kotlin's Unit for callers expecting a result.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertCouponStatesCallable implements Callable<Unit> {
  public final SpecialPointsDaoImpl store;

  public final List entities;

  public InsertCouponStatesCallable(SpecialPointsDaoImpl store, ArrayList entities) {
    super();
    this.store = store;
    this.entities = entities;
  }

  @Override
  public final Unit call() {
    RoomDatabase database = store.database;
    // setTransactionSuccessful is reached only if insert does not throw, so endTransaction in
    // finally commits the whole list or rolls all of it back.
    database.beginTransaction();
    try {
      store.insertionAdapter.insert(entities);
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }
}
