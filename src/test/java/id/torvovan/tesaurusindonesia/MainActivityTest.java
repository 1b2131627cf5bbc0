/*
 * Checks MainActivity under Robolectric: the full list mirrors DataSinonim entry by entry, typing
 * narrows it to matching terms with underlined matches, the quiz button starts QuizActivity, and
 * TesaurusAdapter.getResult shortens long terms. JUnit makes a new instance for each test, so
 * every test gets its own freshly started activity.
 */
package id.torvovan.tesaurusindonesia;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static id.torvovan.tesaurusindonesia.DataSinonim.daftarIstilah;
import static id.torvovan.tesaurusindonesia.DataSinonim.daftarSinonim;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setupActivity runs the activity to the resumed state, so cari has already filled the list.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ListView listView = activity.findViewById(R.id.main_listview);

    /**
     * Inflates a fresh row for the position on each call, with no view reuse, and returns the text
     * view with the given id.
     */
    private TextView rowText(int position, int id) {
        return listView.getAdapter().getView(position, null, listView).findViewById(id);
    }

    @Test
    public void listsEveryTermWithItsSynonyms() {
        ListAdapter adapter = listView.getAdapter();
        assertEquals(daftarIstilah.length, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertEquals(daftarIstilah[i], rowText(i, R.id.list_item_textview_peribahasa).getText().toString());
            // Synonyms are compared as rendered plain text, so the row must show exactly what
            // Html.fromHtml makes of the HTML.
            assertEquals(Html.fromHtml(daftarSinonim[i]).toString(),
                    rowText(i, R.id.list_item_textview_makna).getText().toString());
        }
    }

    @Test
    public void searchListsOnlyMatchingTermsWithTheMatchUnderlined() {
        EditText cari = activity.findViewById(R.id.main_edittext_cari);

        // setText fires afterTextChanged at once, so the count already reflects the query; the
        // mixed case checks the lower-casing.
        cari.setText("BiCara");
        assertEquals(1, listView.getAdapter().getCount());
        Spanned term = (Spanned) rowText(0, R.id.list_item_textview_peribahasa).getText();
        // The row drops the commas of "bicara, berbicara, membicarakan, pembicaraan".
        assertEquals("bicara berbicara membicarakan pembicaraan", term.toString());
        UnderlineSpan[] underlines = term.getSpans(0, term.length(), UnderlineSpan.class);
        // Four spans, one per occurrence of "bicara"; the first covers chars 0 to 6.
        assertEquals(4, underlines.length);
        assertEquals(0, term.getSpanStart(underlines[0]));
        assertEquals(6, term.getSpanEnd(underlines[0]));

        cari.setText("xyz");
        assertEquals(0, listView.getAdapter().getCount());

        cari.setText("");
        assertEquals(daftarIstilah.length, listView.getAdapter().getCount());
    }

    @Test
    public void kuisOpensTheQuiz() {
        activity.findViewById(R.id.btnMainKuis).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void getResultCutsALongTermBeforeTheMatchAndUnderlinesBothCasings() {
        TesaurusAdapter adapter = new TesaurusAdapter(activity);
        // "Pembicaraan" spans chars 30 to 41, so the first cut starts at 15 and gives "...a
        // membicarakan". The match keeps its capital inside the tags. "berbicara membicarakan"
        // spans 7 to 29, so the second cut starts at 7.
        String term = "bicara berbicara membicarakan Pembicaraan";
        // The match ends past char 28 and starts past 15: the text starts 15 chars before it.
        assertEquals("...a membicarakan <u>Pembicaraan</u>", adapter.getResult(term, "pembicaraan"));
        // A long match that starts before char 15 starts the text at the match itself.
        assertEquals("...<u>berbicara membicarakan</u> Pembicaraan",
                adapter.getResult(term, "berbicara membicarakan"));
        // A match that ends before char 28 leaves the text whole.
        assertEquals("<u>bicara</u> ber<u>bicara</u> mem<u>bicara</u>kan Pem<u>bicara</u>an",
                adapter.getResult(term, "bicara"));
    }
}
