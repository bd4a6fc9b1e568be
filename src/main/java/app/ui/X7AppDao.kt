/*
 * Reads and writes the x7_app table of cloned apps with SQL run directly on a Room database.
 * Queries map cursor columns by name into AppEntity rows. Every write goes through one helper that
 * binds values by position, runs the statement in a transaction and returns the changed row count.
 * Rename and delete match on package name and user id together.
 */
package app.ui

import android.database.Cursor
import androidx.room.RoomDatabase
import com.px7.app.core.data.db.AppEntity

/** The `x7_app` table's DAO (also called AppDao). */
interface X7AppDao {
    fun getAll(): List<AppEntity>

    fun count(): Int

    fun insert(app: AppEntity)

    fun rename(packageName: String, userId: Int, displayName: String): Int

    fun delete(packageName: String, userId: Int): Int
}

/** X7AppDao over the Room database, every value bound as an SQL parameter. */
class X7AppDaoImpl(private val db: RoomDatabase) : X7AppDao {

    /**
     * Rows come back oldest install first; with no rows the list is empty.
     */
    override fun getAll(): List<AppEntity> =
        db.query("SELECT * FROM `x7_app` ORDER BY `installed_at`", null).use { c ->
            buildList {
                while (c.moveToNext()) {
                    // Columns are found by name, so a missing column throws instead of reading the
                    // wrong one.
                    add(AppEntity(c.text("package_name"), c.getInt(c.getColumnIndexOrThrow("user_id")), c.text("app_name"),
                        c.text("display_name"), c.getLong(c.getColumnIndexOrThrow("installed_at"))))
                }
            }
        }

    /**
     * COUNT yields one row; the 0 covers a cursor with no first row.
     */
    override fun count(): Int = db.query("SELECT COUNT(*) FROM `x7_app`", null).use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

    override fun insert(app: AppEntity) {
        write("INSERT INTO `x7_app` (`package_name`,`user_id`,`app_name`,`display_name`,`installed_at`) VALUES (?,?,?,?,?)",
            app.packageName, app.userId, app.appName, app.displayName, app.installedAt)
    }

    override fun rename(packageName: String, userId: Int, displayName: String) =
        write("UPDATE `x7_app` SET `display_name` = ? WHERE `package_name` = ? AND `user_id` = ?", displayName, packageName, userId)

    override fun delete(packageName: String, userId: Int) =
        write("DELETE FROM `x7_app` WHERE `package_name` = ? AND `user_id` = ?", packageName, userId)

    private fun Cursor.text(column: String): String = getString(getColumnIndexOrThrow(column))

    /** Runs one statement in a transaction and returns the number of rows it changed. */
    private fun write(sql: String, vararg args: Any): Int = db.runInTransaction<Int> {
        // Arguments bind to placeholders 1, 2 and on in order: Strings as text, anything else cast
        // to Number and bound as a long, so userId and installedAt both fit.
        db.compileStatement(sql).use { statement ->
            args.forEachIndexed { i, arg ->
                if (arg is String) statement.bindString(i + 1, arg) else statement.bindLong(i + 1, (arg as Number).toLong())
            }
            // Returns the rows changed, for example 0 when rename finds no row with that package
            // and user.
            statement.executeUpdateDelete()
        }
    }

    companion object {
        /** The type converters the DAO needs: none. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
