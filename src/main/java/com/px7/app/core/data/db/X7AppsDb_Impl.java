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

import app.ui.DbUtils;
import app.ui.MigrationSpec;
import app.ui.NotNull;
import app.ui.SchemaMigration;
import app.ui.SqlDatabase;
import app.ui.SqlOpenHelper;
import app.ui.TableSchema;
import app.ui.X7AppDao;
import app.ui.X7AppDaoImpl;

public final class X7AppsDb_Impl extends X7AppsDb {
    private volatile X7AppDao appDao;

    @Override
    public X7AppDao getDao() {
        // Double-checked locking. The volatile read skips the lock once the DAO exists, and the
        // second check stops two threads from each building one.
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
    public void f() {
        super.c();
        SqlDatabase db = super.p().getWritableDatabase();
        try {
            // Deletes every row inside a transaction. The finally block ends the transaction even
            // if the delete throws.
            super.e();
            db.execSql("DELETE FROM `x7_app`");
            super.K();
        } finally {
            super.k();
            // A full WAL checkpoint moves the deleted pages into the main file before VACUUM
            // rebuilds it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when none is open.
            if (!db.inTransaction()) {
                db.execSql("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker i() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Invalidation covers only the x7_app table; there are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "x7_app");
    }

    @Override
    protected SqlOpenHelper j(DatabaseConfiguration config) {
        // 100 is the schema version. It and both hashes passed below must change together with the
        // schema.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(100) {
            @Override
            public void a(SqlDatabase db) {
                // The composite key allows one row per package per user id, so the same package
                // can appear once for each user.
                db.execSql("CREATE TABLE IF NOT EXISTS `x7_app` (`package_name` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `app_name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `installed_at` INTEGER NOT NULL, PRIMARY KEY(`package_name`, `user_id`))");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first hash passed to
                // RoomOpenHelper below, or the schema is treated as mismatched.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f437e6c581a7353aac5b018ffe26d21a')");
            }

            @Override
            public void b(SqlDatabase db) {
                // Drops the only table, then notifies each registered callback.
                db.execSql("DROP TABLE IF EXISTS `x7_app`");

                if (h != null) {
                    int _size = h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        h.get(_i).b(db);
                    }
                }
            }

            @Override
            protected void c(SqlDatabase db) {
                if (h != null) {
                    int _size = h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        h.get(_i).a(db);
                    }
                }

            }

            @Override
            public void d(SqlDatabase db) {
                a_4 = db;
                A(db);
                if (h != null) {
                    int _size = h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        h.get(_i).c(db);
                    }
                }
            }

            @Override
            public void e(SqlDatabase db) {
            }

            @Override
            public void f(SqlDatabase db) {
                DbUtils.postMigrate(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult g(SqlDatabase db) {
                HashMap<String, TableSchema.Column> _columnsX7App = new HashMap<>(5);
                // The fourth argument is the primary-key position: package_name is 1 and user_id
                // is 2, matching the PRIMARY KEY order. 0 means the column is not in the key.
                _columnsX7App.put("package_name", new TableSchema.Column("package_name", "TEXT", true, 1, null, 1));
                _columnsX7App.put("user_id", new TableSchema.Column("user_id", "INTEGER", true, 2, null, 1));
                _columnsX7App.put("app_name", new TableSchema.Column("app_name", "TEXT", true, 0, null, 1));
                _columnsX7App.put("display_name", new TableSchema.Column("display_name", "TEXT", true, 0, null, 1));
                _columnsX7App.put("installed_at", new TableSchema.Column("installed_at", "INTEGER", true, 0, null, 1));
                HashSet<TableSchema.ForeignKey> _foreignKeysX7App = new HashSet<>(0);
                HashSet<TableSchema.Index> _indicesX7App = new HashSet<>(0);
                TableSchema _infoX7App = new TableSchema("x7_app", _columnsX7App, _foreignKeysX7App, _indicesX7App);
                TableSchema _existingX7App = TableSchema.read(db, "x7_app");
                // Any difference from the live table, such as an extra column or a changed key,
                // fails validation and reports both schemas.
                if (!_infoX7App.equals(_existingX7App)) {
                    return new RoomOpenHelper.ValidationResult(false, "x7_app(com.px7.app.core.data.db.entity.X7AppEntity).\n Expected:\n" + _infoX7App + "\n" + " Found:\n" + _existingX7App);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f437e6c581a7353aac5b018ffe26d21a", "4011440a4b4a5d1229c49eeefaad4829");
        SqlOpenHelper.Configuration.Builder _builder = SqlOpenHelper.Configuration.builder(config.b).name(config.c).callback(_openCallback);
        SqlOpenHelper.Configuration _sqliteConfig = _builder.build();
        return config.a.create(_sqliteConfig);
    }

    @Override
    public List<SchemaMigration> getAutoMigrations(@NotNull Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations or migration specs are declared.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public Set<Class<? extends MigrationSpec>> r() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> s() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the converters the DAO needs, keyed by the DAO class.
        _typeConvertersMap.put(X7AppDao.class, X7AppDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
