/*
 * Checks ResultActivity's score screen. The bar and the "n/10" text count up to ten times the
 * score, late updates still end at the score, and a missing or non-numeric score shows zero. The
 * test also checks the two buttons. pStatus advances while a test only sleeps, and the screen
 * changes when the main looper is idled. So the tests alternate real sleeps with idling, each loop
 * bounded by a ten-second deadline.
 */
package id.torvovan.tesaurusindonesia;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Starts the screen with the score as a string extra, or with no extra when score is null, and
     * runs it to resumed.
     */
    private static ResultActivity result(String score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        if (score != null) {
            intent.putExtra(Intent.EXTRA_TEXT, score);
        }
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(ResultActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void barAndTextCountUpToTheScore() throws InterruptedException {
        // A score of 7 fills the bar to 70, ten points per right answer.
        ResultActivity activity = result("7");
        ProgressBar bar = activity.findViewById(R.id.progressBar1);
        long deadline = System.currentTimeMillis() + 10000;
        boolean countedUp = false;
        // Sleeping lets the count advance and idling applies its queued updates. countedUp records
        // a value between 0 and 70, which shows the bar climbs rather than jumping.
        while (bar.getProgress() < 70 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
            countedUp |= bar.getProgress() > 0 && bar.getProgress() < 70;
        }
        // The extra wait and idle let the text's last update arrive after the bar has reached 70.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        assertTrue(countedUp);
        assertTrue(bar.getProgress() >= 70);
        assertEquals("7/10", text(activity));
    }

    @Test
    public void stepsShownLateStillEndAtTheScore() throws InterruptedException {
        ResultActivity activity = result("7");
        long deadline = System.currentTimeMillis() + 10000;
        // Waits without idling until pStatus passes 70, so every update is still queued. One idle
        // then runs them all, and the last must leave 70 and "7/10".
        while (activity.pStatus <= 70 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(70, ((ProgressBar) activity.findViewById(R.id.progressBar1)).getProgress());
        assertEquals("7/10", text(activity));
    }

    @Test
    public void zeroMissingOrUnreadableScoreShowsZero() {
        // "tujuh" is not a number, so it falls back to zero like a missing extra.
        assertEquals("0/10", text(result("0")));
        assertEquals("0/10", text(result(null)));
        assertEquals("0/10", text(result("tujuh")));
    }

    @Test
    public void mainLagiStartsANewQuizAndKembaliCloses() {
        ResultActivity activity = result("0");
        // Main lagi starts a new quiz and closes the result screen.
        activity.findViewById(R.id.btnResultMainLagi).performClick();
        assertEquals(QuizActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ResultActivity other = result("0");
        // A second screen is used so the first one's closing does not affect this check.
        other.findViewById(R.id.btnResultKembali).performClick();
        assertTrue(other.isFinishing());
    }
}
