/*
 * Drives QuizActivity under Robolectric through a full ten-question round, the banner's load, and
 * the up arrow. In the round, each Lanjut click shows a question. The test finds the one choice of
 * four that appears in the term's synonym HTML, answers even questions right and odd ones wrong,
 * and checks colouring, strike-through, locked choices and the running score. It reads the
 * activity's soal and score fields directly. The ad's close arrives on the main looper, so the
 * result screen appears only after the looper is idled.
 */
package id.torvovan.tesaurusindonesia;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static id.torvovan.tesaurusindonesia.DataSinonim.daftarIstilah;
import static id.torvovan.tesaurusindonesia.DataSinonim.daftarSinonim;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Test
    public void tenQuestionsScoreTheRightPicksThenTheInterstitialOpensTheResult() {
        // Before the first Lanjut click the answer group is hidden.
        QuizActivity quiz = Robolectric.setupActivity(QuizActivity.class);
        Button lanjut = quiz.findViewById(R.id.btnKuisLanjut);
        Button ok = quiz.findViewById(R.id.btnKuisOk);
        RadioGroup group = quiz.findViewById(R.id.radioGrupQuiz);
        TextView soal = quiz.findViewById(R.id.quiz_textview_soal);
        int rightColor = quiz.getResources().getColor(R.color.colorPrimaryDark);
        assertEquals(View.GONE, group.getVisibility());

        for (int q = 0; q < 10; q++) {
            lanjut.performClick();
            assertEquals("Pertanyaan #" + (q + 1), quiz.getTitle().toString());
            // soal holds term indices in question order. A question shows its term's head word
            // upper-cased, for example "BICARA" for "bicara, berbicara, ...".
            int term = quiz.soal.get(q);
            assertEquals(daftarIstilah[term].split(",")[0].toUpperCase(), soal.getText().toString());
            assertEquals(View.VISIBLE, group.getVisibility());
            assertEquals(View.GONE, ok.getVisibility());

            int right = -1;
            for (int i = 0; i < 4; i++) {
                String choice = ((RadioButton) group.getChildAt(i)).getText().toString().toLowerCase();
                // A choice counts only as a whole word. "lelap" matches in "<p>1 v beristirahat,
                // terlelap, lelap, pulas</p>" at ", lelap," but not inside "terlelap", because "r"
                // is not a delimiter.
                if (Pattern.compile("(^|[ ,;>])" + choice + "($|[ ,;<])").matcher(daftarSinonim[term]).find()) {
                    assertEquals("one synonym among the choices", -1, right);
                    right = i;
                }
            }
            assertTrue(right >= 0);

            // Even questions are answered right, odd ones wrong.
            int pick = q % 2 == 0 ? right : (right + 1) % 4;
            // (right + 1) % 4 takes the next button, wrapping from 3 to 0; since exactly one
            // choice matched, that button is wrong.
            RadioButton picked = (RadioButton) group.getChildAt(pick);
            picked.performClick();
            // The OK button shows only once a choice is checked.
            assertEquals(View.VISIBLE, ok.getVisibility());
            ok.performClick();

            RadioButton rightButton = (RadioButton) group.getChildAt(right);
            // After OK the right choice is coloured whether or not it was picked, and only a wrong
            // pick is struck through.
            assertEquals(rightColor, rightButton.getCurrentTextColor());
            assertEquals(pick != right, (picked.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            for (int i = 0; i < 4; i++) {
                assertFalse(group.getChildAt(i).isEnabled());
            }
            // Only even questions score, so the score after question q is q / 2 + 1: 1 after q =
            // 0, 5 after q = 9.
            assertEquals(q / 2 + 1, quiz.score);
            assertEquals(View.GONE, ok.getVisibility());
            assertEquals(View.VISIBLE, lanjut.getVisibility());
        }

        // The eleventh Lanjut click ends the round.
        lanjut.performClick();
        // The result waits for the interstitial to close.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        // Idling delivers the interstitial's close, which starts ResultActivity.
        shadowOf(getMainLooper()).idle();
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The score travels as a string in EXTRA_TEXT; five right of ten gives "5".
        assertEquals("5", result.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void bannerStaysHiddenUntilItsAdLoads() {
        // Only create() runs, so the banner's loaded callback is still queued on the main looper.
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class).create();
        View banner = controller.get().findViewById(R.id.adViewQuiz);
        assertEquals(View.GONE, banner.getVisibility());
        // Idling delivers onAdLoaded, which makes the banner visible.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void upFromTheQuizAndTheResultReturnsToTheList() {
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(QuizActivity.class, ResultActivity.class)) {
            AppCompatActivity activity = Robolectric.setupActivity(screen);
            // The host does not carry out the framework's navigateUpTo: the toolbar's up arrow is handled
            // by navigating to the manifest's parent.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            // The parent comes from the manifest's parent declaration, which
            // getSupportParentActivityIntent reads.
            assertEquals(MainActivity.class.getName(),
                    activity.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
