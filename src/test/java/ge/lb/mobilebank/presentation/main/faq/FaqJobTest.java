/*
 * Drives the FAQ screens end to end against one BankServer that is started once for the class and
 * shared by both tests. FAQ entries are seeded on the server and the app is opened. Each screen is
 * then built by Robolectric from the Intent the previous screen started. The first test goes from
 * the main menu's FAQ item to the category list, into one category's questions, and expands an
 * answer. The second starts the questions screen with a null category and checks that the entry
 * also reaches the store read through TestApp.ralriVelService().
 */
package ge.lb.mobilebank.presentation.main.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The FAQ: the main screen's FAQ menu item lists the bank's categories; a category opens its questions, and a
 * question opens its answer. The Digipass FAQ (no category) is kept in the app's database as it arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqJobTest {

    /**
     * Static and shared by every test in the class, so users and FAQ entries seeded by one test
     * stay on the server for the tests after it.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so the server exists before any test seeds data or opens the
        // app.
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Runs once after all tests in the class have finished.
        bank.stop();
    }

    @Test
    public void aCategoryFromTheMenusFaqShowsItsQuestionsAndAnswers() throws Exception {
        // Two questions share the "cards" key and one uses "loans", so the list should show two
        // category names and Cards should hold two questions in the order they were added. This
        // answer's markup is checked as plain text further down.
        bank.addFaq("cards", "Cards", "How do I block a card?", "From the card's menu, <b>Block</b>.");
        bank.addFaq("cards", "Cards", "Where is my PIN?", "In the envelope.");
        bank.addFaq("loans", "Loans", "Can I repay early?", "Yes, without a fee.");
        // The user and one account are only there so login can reach the main screen.
        bank.registerUser("keti", "SECRET-1", "Keti", "Mchedlidze");
        bank.addAccount("keti", "GE14LB0000000000000001", "GEL", "DEBIT", "Main", 1);
        MainActivity first = TestApp.openAppAs("keti", "SECRET-1");
        // Drains every Intent the main screen started while opening. The nextScreen call after the
        // menu tap then returns the FAQ's Intent rather than an earlier one.
        while (shadowOf(first).getNextStartedActivity() != null) {
            // what the main screen started on opening
        }

        TestApp.tapMenu(first, R.id.menu_faq);
        // The menu tap starts MainActivity again with a new Intent. The activity built from that
        // Intent is the one inspected from here on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestApp.nextScreen(first)).setup().get();
        // Categories load asynchronously, so the test waits for both the FAQFragment in flContent
        // and two category rows before reading them.
        TestApp.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof FAQFragment
                && TestApp.texts(main.findViewById(R.id.rvFaqCategories), R.id.tvFaqCategoryName).size() == 2);
        assertEquals(List.of("Cards", "Loans"), TestApp.texts(main.findViewById(R.id.rvFaqCategories), R.id.tvFaqCategoryName));

        // Child 0 is the first category row, Cards, which starts FAQQuestionsActivity for that
        // category.
        TestApp.tap(main.<RecyclerView>findViewById(R.id.rvFaqCategories).getChildAt(0));
        Intent next = TestApp.nextScreen(main);
        FAQQuestionsActivity questions = Robolectric.buildActivity(FAQQuestionsActivity.class, next).setup().get();
        RecyclerView rows = questions.findViewById(R.id.rvQuestions);
        TestApp.await(() -> TestApp.texts(rows, R.id.tvQuestion).size() == 2);
        assertEquals(List.of("How do I block a card?", "Where is my PIN?"), TestApp.texts(rows, R.id.tvQuestion));
        // The category's name becomes the action bar title.
        assertEquals("Cards", questions.getSupportActionBar().getTitle().toString());

        // Tapping a question inserts its answer as a row directly below it. The child count goes
        // from 2 to 3, and the answer sits at index 1.
        TestApp.tap(rows.getChildAt(0));
        TestApp.await(() -> rows.getChildCount() == 3);
        // The <b> tags in the seeded answer are rendered, so only their text is left.
        assertEquals("From the card's menu, Block.", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void theDigipassFaqIsKeptInTheDatabase() throws Exception {
        // A null category key and name make this the entry the Digipass screen asks for.
        bank.addFaq(null, null, "What is Digipass?", "A second factor.");

        // As the Digipass screen opens it: no category.
        Activity digipass = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the same static start that the Digipass screen uses, with a null category. The
        // Intent it starts is then built into the questions screen.
        FAQQuestionsActivity.Companion.start(digipass, null);
        FAQQuestionsActivity questions = Robolectric.buildActivity(FAQQuestionsActivity.class,
                shadowOf(digipass).getNextStartedActivity()).setup().get();
        RecyclerView rows = questions.findViewById(R.id.rvQuestions);
        TestApp.await(() -> TestApp.texts(rows, R.id.tvQuestion).size() == 1);

        assertEquals(List.of("What is Digipass?"), TestApp.texts(rows, R.id.tvQuestion));
        // Reads the entries back through the service, whose blockingFirst takes the first list it
        // emits, and looks for the seeded question.
        assertTrue(TestApp.ralriVelService().getRalriVelFaq().blockingFirst().stream()
                .anyMatch(q -> q.getQuestion().equals("What is Digipass?")));
    }
}
