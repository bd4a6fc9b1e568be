/*
 * Room database implementation for a single table, x7_app, which holds one row per package and
 * user pair with names and an install time. The open helper built in createOpenHelper creates the
 * table and validates its schema on open. It also passes create, open and destructive-migration
 * events to the registered callbacks. getDao builds the DAO lazily, once, and every later caller
 * shares that instance. The invalidation tracker watches x7_app, so observers hear about writes to
 * it.
 */
package com.px7.app.core.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import org.jetbrains.annotations.NotNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import app.ui.X7AppDao;
import app.ui.X7AppDaoImpl;

public final class X7AppsDb_Impl extends X7AppsDb {
    /**
     * The field is volatile so the unlocked read in getDao sees a fully built DAO.
     */
    private volatile X7AppDao appDao;

    @Override
    public X7AppDao getDao() {
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second check, inside the lock, stops two threads that both saw null from each building a
        // DAO.
        if (appDao != null) {
            return appDao;
        }
        synchronized (this) {
            if (appDao == null) {
                appDao = new X7AppDaoImpl(this);
            }
            return appDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call when it is made on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `x7_app`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so a failed DELETE still closes the transaction. The
            // checkpoint then copies the write-ahead log into the main database file.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The schema has no shadow tables or views, so both maps are empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "x7_app");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 100 is the schema version; RoomOpenHelper compares it with the version stored in the
        // file to decide whether a migration is needed.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(100) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The composite primary key lets one package appear once for each user id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `x7_app` (`package_name` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `app_name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `installed_at` INTEGER NOT NULL, PRIMARY KEY(`package_name`, `user_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // On later opens, RoomOpenHelper compares this identity hash with the one passed
                // to its constructor, which detects a schema change made without a version bump.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f437e6c581a7353aac5b018ffe26d21a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `x7_app`");

                // Callbacks are notified only after the table has been dropped.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored and the tracker is set up before any callback
                // runs, so the callbacks see a fully initialized database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes any leftover full-text-search sync triggers after a migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The fourth Column argument is the column's position in the primary key: 1 for
                // package_name, 2 for user_id, and 0 for columns outside the key.
                HashMap<String, TableInfo.Column> _columnsX7App = new HashMap<>(5);
                _columnsX7App.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
                _columnsX7App.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, 1));
                _columnsX7App.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, 1));
                _columnsX7App.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
                _columnsX7App.put("installed_at", new TableInfo.Column("installed_at", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysX7App = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesX7App = new HashSet<>(0);
                TableInfo _infoX7App = new TableInfo("x7_app", _columnsX7App, _foreignKeysX7App, _indicesX7App);
                TableInfo _existingX7App = TableInfo.read(db, "x7_app");
                // Any difference in columns, types, nullability or key order fails validation, and
                // the message shows both the expected and the found shape.
                if (!_infoX7App.equals(_existingX7App)) {
                    return new RoomOpenHelper.ValidationResult(false, "x7_app(com.px7.app.core.data.db.entity.X7AppEntity).\n Expected:\n" + _infoX7App + "\n" + " Found:\n" + _existingX7App);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f437e6c581a7353aac5b018ffe26d21a", "4011440a4b4a5d1229c49eeefaad4829");
        // The helper opens the file under the configured database name and routes its lifecycle
        // through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(@NotNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // The database defines no auto-migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Room checks that every converter the DAO needs has been supplied when the database is
        // built.
        _typeConvertersMap.put(X7AppDao.class, X7AppDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
