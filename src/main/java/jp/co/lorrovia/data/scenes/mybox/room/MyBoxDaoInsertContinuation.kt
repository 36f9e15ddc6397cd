/*
 * Extension that passes the list to insertAll and adds no behavior of its own.
 */
package jp.co.lorrovia.data.scenes.mybox.room

public suspend fun MyBoxDao.insertItems(items: List<MyBoxItemEntity>) {
    insertAll(items)
}
