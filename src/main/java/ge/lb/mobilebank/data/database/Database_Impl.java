/*
 * Room database implementation with a single table, faq_content_model, which holds an id, a
 * question and an answer. createOpenHelper builds a helper whose delegate creates, drops and
 * validates that table and passes lifecycle events on to the registered callbacks. onOpen stores
 * the open handle and starts invalidation tracking. clearAllTables empties the table off the main
 * thread, and getFaqDao lazily builds one shared DAO.
 */
package ge.lb.mobilebank.data.database;

import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import ge.lb.mobilebank.data.database.faq.FaqContentDao;
import ge.lb.mobilebank.data.database.faq.FaqContentDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
    // Volatile, so a DAO published by one thread is seen fully built by other threads during the
    // unlocked check in getFaqDao.
    private volatile FaqContentDao _faqContentDao;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 2. The identity hash given here must match the value written into
        // room_master_table on create; a mismatch is treated as a schema change.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows for new inserts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `faq_content_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running creation again
                // overwrites that row rather than adding a duplicate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbdf8e6f9e8ddf516731bc8dc798776b')");
            }

            // Drops the table, then notifies each callback in mCallbacks; mCallbacks may be null when no callbacks
            // are registered.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `faq_content_model`");
                if (Database_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) Database_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Each registered callback sees the newly created database; a null list means no
                // callbacks are registered.
                if (Database_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) Database_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The open database is stored before internalInitInvalidationTracker runs and before callbacks fire, so both see
                // it as the current handle.
                Database_Impl.this.mDatabase = _db;
                Database_Impl.this.internalInitInvalidationTracker(_db);
                if (Database_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) Database_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes the full-text-search sync triggers after a migration.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsFaqContentModel = new HashMap<String, TableInfo.Column>(3);
                // The Column arguments are name, declared type, NOT NULL flag and primary-key
                // position; id has position 1, while question and answer have 0 because they are
                // not part of the key.
                _columnsFaqContentModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFaqContentModel.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                _columnsFaqContentModel.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFaqContentModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFaqContentModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFaqContentModel = new TableInfo("faq_content_model", _columnsFaqContentModel, _foreignKeysFaqContentModel, _indicesFaqContentModel);
                // Reads the columns, keys and indices of the table as it exists in the open
                // database, for comparison with the expected shape.
                final TableInfo _existingFaqContentModel = TableInfo.read(_db, "faq_content_model");
                // Any difference, such as a missing column or a changed type, fails validation
                // with a message that lists both shapes.
                if (!_infoFaqContentModel.equals(_existingFaqContentModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "faq_content_model(ge.lb.mobilebank.data.models.business.faq.FAQContentModel).\n"
                            + " Expected:\n" + _infoFaqContentModel + "\n"
                            + " Found:\n" + _existingFaqContentModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bbdf8e6f9e8ddf516731bc8dc798776b", "64ee10b17e8ed7f5dcab7caed01b3f0e");
        // Opens with the configured context and name, and the open callback, using the factory from
        // config.sqliteOpenHelperFactory.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so
        // faq_content_model is the only table watched for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "faq_content_model");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed, because the delete and
        // the VACUUM block.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so it commits or rolls back as one step.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `faq_content_model`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint moves write-ahead-log pages into the main file so the VACUUM below
            // can shrink it; the cursor is closed at once because no rows are needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO class to the converter classes it needs, so Room can check that they were
        // supplied.
        _typeConvertersMap.put(FaqContentDao.class, FaqContentDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public FaqContentDao getFaqDao() {
        // Fast path that avoids locking once the DAO exists.
        if (_faqContentDao != null) {
            return _faqContentDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads that both pass the first check
                // still build only one DAO.
                if(_faqContentDao == null) {
                    _faqContentDao = new FaqContentDaoImpl(this);
                }
                return _faqContentDao;
            }
        }
    }
}
