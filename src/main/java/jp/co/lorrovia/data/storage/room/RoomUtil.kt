package jp.co.lorrovia.data.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room 2.5 ships CursorUtil, DBUtil and StringUtil as Kotlin file facades, which Kotlin code
 * cannot name. The hand-written DAO implementations call them through these objects, each member
 * handing straight on to the library's own top-level function.
 */
object CursorUtil {
    @JvmStatic
    fun getColumnIndex(c: Cursor, name: String): Int = androidx.room.util.getColumnIndex(c, name)

    @JvmStatic
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(c, name)
}

object DBUtil {
    @JvmStatic
    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(db, sqLiteQuery, maybeCopy, signal)

    @JvmStatic
    fun createCancellationSignal(): CancellationSignal? = androidx.room.util.createCancellationSignal()
}

object StringUtil {
    @JvmStatic
    fun newStringBuilder(): StringBuilder = androidx.room.util.newStringBuilder()

    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) = androidx.room.util.appendPlaceholders(builder, count)
}
