package jp.co.lorrovia

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs the schema statements of one Room migration step.
 */
object MigrationHelper {
    @JvmStatic
    fun executeStatements(db: SupportSQLiteDatabase, vararg statements: String) {
        // Statements run in the given order. If one throws, the later ones do not run; the upgrade
        // runs inside the open helper's transaction, so it is rolled back as a whole.
        for (statement in statements) {
            db.execSQL(statement)
        }
    }
}
