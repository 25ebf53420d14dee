package ge.lb.mobilebank.data.database;

import androidx.room.a1.g_2;
import androidx.room.b0;
import androidx.room.h0;
import androidx.room.p0;
import androidx.room.r0;

import ge.lb.mobilebank.data.database.faq.FaqContentDao;
import ge.lb.mobilebank.data.database.faq.FaqContentDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation holding one table, faq_content_model, reached through a single DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
    // volatile so the double-checked creation in getFaqDao publishes a fully built DAO to other
    // threads.
    private volatile FaqContentDao _faqContentDao;

    @Override
    protected c.u.a.c_2 f(b0 config) {
        // Schema version 1. The identity hash given here must match the value written into
        // room_master_table on create; a mismatch is treated as a schema change.
        final r0 _openCallback = new r0(config, new r0.a(1) {
            @Override
            public void a(c.u.a.b_2 _db) {
                _db.p("CREATE TABLE IF NOT EXISTS `faq_content_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL)");
                _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is the single fixed slot for the identity hash. INSERT OR REPLACE
                // keeps it at one row when creation runs again.
                _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbdf8e6f9e8ddf516731bc8dc798776b')");
            }

            // Drops the table, then notifies each callback in h; h may be null when no callbacks
            // are registered.
            @Override
            public void b(c.u.a.b_2 _db) {
                _db.p("DROP TABLE IF EXISTS `faq_content_model`");
                if (Database_Impl.this.h != null) {
                    for (int _i = 0, _size = Database_Impl.this.h.size(); _i < _size; _i++) {
                        ((p0.b_2) Database_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void c(c.u.a.b_2 _db) {
                if (Database_Impl.this.h != null) {
                    for (int _i = 0, _size = Database_Impl.this.h.size(); _i < _size; _i++) {
                        ((p0.b_2) Database_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(c.u.a.b_2 _db) {
                // The open database is stored before r runs and before callbacks fire, so both see
                // it as the current handle.
                Database_Impl.this.a_4 = _db;
                Database_Impl.this.r(_db);
                if (Database_Impl.this.h != null) {
                    for (int _i = 0, _size = Database_Impl.this.h.size(); _i < _size; _i++) {
                        ((p0.b_2) Database_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(c.u.a.b_2 _db) {
            }

            @Override
            public void f(c.u.a.b_2 _db) {
                androidx.room.a1.c_2.a(_db);
            }

            // Checks the table on disk against the expected shape: three NOT NULL columns, id as
            // primary-key position 1, no foreign keys and no indices. Any difference returns false
            // with both shapes in the message.
            @Override
            protected r0.b_2 g(c.u.a.b_2 _db) {
                final HashMap<String, g_2.a> _columnsFaqContentModel = new HashMap<String, g_2.a>(3);
                _columnsFaqContentModel.put("id", new g_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsFaqContentModel.put("question", new g_2.a("question", "TEXT", true, 0, null, 1));
                _columnsFaqContentModel.put("answer", new g_2.a("answer", "TEXT", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysFaqContentModel = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesFaqContentModel = new HashSet<g_2.d_2>(0);
                final g_2 _infoFaqContentModel = new g_2("faq_content_model", _columnsFaqContentModel, _foreignKeysFaqContentModel, _indicesFaqContentModel);
                final g_2 _existingFaqContentModel = g_2.a(_db, "faq_content_model");
                if (!_infoFaqContentModel.equals(_existingFaqContentModel)) {
                    return new r0.b_2(false, "faq_content_model(ge.lb.mobilebank.data.models.business.faq.FAQContentModel).\n"
                            + " Expected:\n" + _infoFaqContentModel + "\n"
                            + " Found:\n" + _existingFaqContentModel);
                }
                return new r0.b_2(true, null);
            }
        }, "bbdf8e6f9e8ddf516731bc8dc798776b", "64ee10b17e8ed7f5dcab7caed01b3f0e");
        // Opens with the configured name (b) and open callback (c) using the factory from
        // config.a.
        final c.u.a.c_2.b_2 _sqliteConfig = c.u.a.c_2.b_2.a(config.b)
                .c(config.c)
                .b(_openCallback)
                .a();
        return config.a.a(_sqliteConfig);
    }

    @Override
    protected h0 e() {
        // No shadow or view tables; only faq_content_model is tracked for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h0(this, _shadowTablesMap, _viewTables, "faq_content_model");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> l() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FaqContentDao.class, FaqContentDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public FaqContentDao getFaqDao() {
        // Fast path without locking; the lock is only taken while the DAO may still be unset.
        if (_faqContentDao != null) {
            return _faqContentDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads racing past the first check still
                // create only one DAO.
                if(_faqContentDao == null) {
                    _faqContentDao = new FaqContentDaoImpl(this);
                }
                return _faqContentDao;
            }
        }
    }
}
