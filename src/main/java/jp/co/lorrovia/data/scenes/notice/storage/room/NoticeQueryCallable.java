package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the rows of getByPublisher; the mapping is the one of NoticeListQuery. Runs once, since the query is
 * released when it finishes.
 */
class NoticeQueryCallable implements Callable<List<NoticeEntity>> {
    public final RoomSQLiteQuery query;

    public final NoticeDaoImpl dao;

    public NoticeQueryCallable(final NoticeDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<NoticeEntity> call() {
        return new NoticeListQuery(dao, query).call();
    }
}
