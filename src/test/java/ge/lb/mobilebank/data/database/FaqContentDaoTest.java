package ge.lb.mobilebank.data.database;

import static org.junit.Assert.assertEquals;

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
        Database database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database.class)
                .allowMainThreadQueries().build();
        FaqContentDao dao = database.getFaqDao();
        dao.insert(Arrays.asList(new FAQContentModel(1, "How do I pay?", "From Payments."),
                new FAQContentModel(2, "Where are ATMs?", "On the map.")));
        dao.insert(Arrays.asList(new FAQContentModel(1, "How do I pay?", "From the Payments tab.")));

        List<FAQContentModel> rows = dao.getFaqContents().blockingFirst();
        assertEquals(2, rows.size());
        assertEquals("From the Payments tab.", rows.get(0).getAnswer());

        dao.clear();
        assertEquals(0, dao.getFaqContents().blockingFirst().size());
        database.close();
    }
}
