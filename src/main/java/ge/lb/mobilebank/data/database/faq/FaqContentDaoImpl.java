/*
 * Stores and reads FAQ question-and-answer rows in the faq_content_model table through Room.
 * insert writes a whole list in one transaction and clear empties the table. getFaqContents
 * returns a Flowable that runs its SELECT again whenever that table changes, so writes made
 * through insert or clear reach its subscribers. All three work on the one RoomDatabase given to
 * the constructor.
 */
package ge.lb.mobilebank.data.database.faq;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import ge.lb.mobilebank.data.models.business.faq.FAQContentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class FaqContentDaoImpl implements FaqContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FAQContentModel> __insertionAdapterOfFAQContentModel;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FaqContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFAQContentModel = new EntityInsertionAdapter<FAQContentModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, which leaves the key to the database, while an
        // id of 7 is written as 7. OR REPLACE replaces a row whose key conflicts instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `faq_content_model` (`id`,`question`,`answer`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FAQContentModel value) {
        stmt.bindLong(1, value.getId());
        // A null question or answer is bound as SQL NULL, and getFaqContents reads that NULL back
        // as null.
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every row is deleted.
        final String _query = "DELETE from  faq_content_model";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(List<FAQContentModel> list) {
    // The transaction makes the whole list all-or-nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFAQContentModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is shared and reused between calls. It is released in the finally block after
    // endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<List<FAQContentModel>> getFaqContents() {
    final String _sql = "SELECT * FROM faq_content_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which table to watch. Each change to faq_content_model runs the
    // Callable again and emits a new list, which is empty when the table has no rows.
    return RxRoom.createFlowable(__db, new String[]{"faq_content_model"}, new Callable<List<FAQContentModel>>() {
      @Override
      public List<FAQContentModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run. A missing column throws an exception
          // rather than reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final List<FAQContentModel> _result = new ArrayList<FAQContentModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final FAQContentModel _item;
            _item = new FAQContentModel(_tmpId,_tmpQuestion,_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
