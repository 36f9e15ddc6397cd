/*
 * A Callable that begins composing a DELETE on operation_logs, restricted by an id list, with a
 * builder from Room's StringUtil.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import androidx.room.util.StringUtil;

import java.util.concurrent.Callable;

class OperationLogDeleteByIdsCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringUtil.newStringBuilder().append("DELETE FROM operation_logs WHERE id IN (");
        throw null;
    }
}
