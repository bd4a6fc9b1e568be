/*
 * Declares a Room database of AppEntity rows at schema version 100, exposing AppDao; getInstance
 * builds a fresh database handle on every call.
 */
package com.px7.app.core.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [AppEntity::class],
    version = 100
) abstract class X7AppsDb : RoomDatabase() {

    abstract val dao: AppDao

    companion object {
        @JvmStatic
        fun getInstance(context: Context): X7AppsDb =
            Room.databaseBuilder(context, X7AppsDb::class.java, "x7_apps_db").build()
    }

}
