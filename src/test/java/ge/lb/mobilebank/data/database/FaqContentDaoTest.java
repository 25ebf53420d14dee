/*
 * Runs the app's Room database under Robolectric and checks the FAQ DAO. One test inserts rows,
 * overwrites one by id and clears them in an in-memory database. The other builds a version-2
 * database file by hand with raw SQL, then checks that Room opens it and reads its row through the
 * same DAO.
 */
package ge.lb.mobilebank.data.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ge.lb.mobilebank.data.database.faq.FaqContentDao;
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel;

/** The FAQ cache in the app's Room database (Database_Impl and the DAO as the app builds them). */
@RunWith(RobolectricTestRunner.class)
public class FaqContentDaoTest {

    @Test
    public void anInsertWithAKnownIdReplacesTheRowAndClearEmptiesTheTable() {
        // An in-memory database disappears on close, so the test leaves no file behind.
        // allowMainThreadQueries lets the synchronous DAO calls run on the test's own thread,
        // which Room would otherwise refuse.
        Database database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database.class)
                .allowMainThreadQueries().build();
        FaqContentDao dao = database.getFaqDao();
        dao.insert(Arrays.asList(new FAQContentModel(1, "How do I pay?", "From Payments."),
                new FAQContentModel(2, "Where are ATMs?", "On the map.")));
        // Id 1 comes again with a new answer, and the test expects this insert to replace the
        // first row, leaving two rows rather than three.
        dao.insert(Arrays.asList(new FAQContentModel(1, "How do I pay?", "From the Payments tab.")));

        // blockingFirst takes the table's contents from the first emission of the DAO's stream, so
        // the read reflects both inserts above.
        List<FAQContentModel> rows = dao.getFaqContents().blockingFirst();
        assertEquals(2, rows.size());
        assertEquals("From the Payments tab.", rows.get(0).getAnswer());

        dao.clear();
        assertEquals(0, dao.getFaqContents().blockingFirst().size());
        database.close();
    }

    @Test
    public void aDatabaseCreatedAtTheDeclaredVersion2OpensWithItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // openOrCreateDatabase writes a plain SQLite file under the name Room is given later, so
        // Room finds an existing database instead of creating one.
        SQLiteDatabase installed = context.openOrCreateDatabase("installed.db", Context.MODE_PRIVATE, null);
        installed.execSQL("CREATE TABLE `faq_content_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL)");
        // Room compares the identity hash stored in this table with the schema it was built with,
        // so the value inserted below must match it or the open fails.
        installed.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        installed.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'bbdf8e6f9e8ddf516731bc8dc798776b')");
        installed.execSQL("INSERT INTO faq_content_model (id,question,answer) VALUES(1, 'How do I pay?', 'From Payments.')");
        // With user_version equal to the version Database declares, Room runs neither a migration
        // nor a creation, so the row inserted above survives.
        installed.setVersion(2);
        installed.close();

        Database database = Room.databaseBuilder(context, Database.class, "installed.db").allowMainThreadQueries().build();
        List<FAQContentModel> rows = database.getFaqDao().getFaqContents().blockingFirst();
        assertEquals(1, rows.size());
        assertEquals("From Payments.", rows.get(0).getAnswer());
        database.close();
    }
}
