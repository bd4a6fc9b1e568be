package com.px7.app.core.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/** X7AppsDb's DAO; one interface under both names. */
typealias AppDao = app.ui.X7AppDao

/** A row of `x7_app`: one cloned package per core user (the schema X7AppsDb_Impl creates and checks). */
@Entity(tableName = "x7_app", primaryKeys = ["package_name", "user_id"])
data class AppEntity(
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "app_name") val appName: String,
    @ColumnInfo(name = "display_name") val displayName: String,
    @ColumnInfo(name = "installed_at") val installedAt: Long
)
