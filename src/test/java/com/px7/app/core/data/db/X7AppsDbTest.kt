/*
 * Tests the Room database X7AppsDb under Robolectric. One test shows that the DAO keeps one row
 * per package and user pair, and that clearAllTables empties the table. The other writes an x7_app
 * table into a plain file first, then checks that Room opens it when the columns match the entity
 * and throws when a column is missing.
 */
package com.px7.app.core.data.db

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class X7AppsDbTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * allowMainThreadQueries lets the DAO calls run directly on the test thread; without it Room
     * throws on main-thread queries.
     */
    private fun open(name: String) = Room.databaseBuilder(context, X7AppsDb::class.java, name).allowMainThreadQueries().build()

    /** Room opens a file that already holds `x7_app` only if the Delegate's schema check accepts the table. */
    private fun openOver(tableSql: String): X7AppsDb {
        // Writes the table through the plain Android database API and closes that connection
        // before Room opens the same file.
        context.openOrCreateDatabase("pre.db", 0, null).use { it.execSQL(tableSql) }
        // Room opens the file lazily, so asking for writableDatabase forces the open and the
        // schema check to happen here.
        return open("pre.db").also { it.openHelper.writableDatabase }
    }

    @Test
    fun daoKeepsOneRowPerPackageAndUserAndClearAllTablesEmptiesIt() {
        val db = open("x7_apps_db")
        val dao = db.dao
        dao.insert(AppEntity("com.chat", 0, "Chat", "Chat", 1))
        dao.insert(AppEntity("com.chat", 1, "Chat", "Chat", 2))
        // A second row for the same package and user is refused with an exception rather than
        // replacing the first, so the row still holds installed time 2.
        assertThrows(Exception::class.java) { dao.insert(AppEntity("com.chat", 1, "Chat", "Again", 3)) }
        assertEquals(1, dao.rename("com.chat", 1, "Work"))
        assertEquals(1, dao.delete("com.chat", 0))
        assertEquals(listOf(AppEntity("com.chat", 1, "Chat", "Work", 2)), dao.getAll())
        db.clearAllTables()
        assertEquals(0, dao.count())
    }

    @Test
    fun schemaCheckAcceptsTheEntityTableAndRejectsAnotherOne() {
        openOver("CREATE TABLE `x7_app` (`package_name` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `app_name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `installed_at` INTEGER NOT NULL, PRIMARY KEY(`package_name`, `user_id`))").close()
        // Deleting the file makes the next openOver create pre.db afresh instead of reusing the
        // valid table.
        context.deleteDatabase("pre.db")
        val e = assertThrows(IllegalStateException::class.java) {
            openOver("CREATE TABLE `x7_app` (`package_name` TEXT NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`package_name`, `user_id`))")
        }
        assertTrue(e.message!!.contains("installed_at"))
    }
}
