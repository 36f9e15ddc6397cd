/*
 * Inserts a batch of event area entities through the DAO's insertion adapter inside one
 * transaction, returning the row ids. It is the Callable that the DAO's insertAll hands to Room's
 * coroutine runner.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class EventAreaInformationInsertCallable implements Callable<List<? extends Long>> {
    public final EventAreaInformationDao dao;
    public final List items;

    public EventAreaInformationInsertCallable(EventAreaInformationDao dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final List<Long> call() {
        // The transaction makes the batch all-or-nothing: if any row fails to insert, none of the
        // rows stays written.
        this.dao.database.beginTransaction();
        try {
            // Returns one row id per item, in list order; an empty list inserts nothing and gives
            // an empty id list.
            List<Long> _result = this.dao.insertionAdapter.insertAndReturnIdsList(this.items);
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction is ended whether or not the insert succeeded; if
            // setTransactionSuccessful was never reached, every row inserted so far is rolled
            // back.
            this.dao.database.endTransaction();
        }
    }
}
