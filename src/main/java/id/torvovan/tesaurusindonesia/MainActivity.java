/*
 * Shows every thesaurus term as a list and narrows it as the user types. onCreate attaches a
 * TesaurusAdapter to the list, fills it by calling cari with an empty query, then calls cari again
 * after every edit of the search field. cari rebuilds the adapter from indices into DataSinonim.
 * The quiz button starts QuizActivity.
 */
package id.torvovan.tesaurusindonesia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import static id.torvovan.tesaurusindonesia.DataSinonim.daftarIstilah;

/**
 * Launcher: lists every term with its synonyms, filters them as the user types, and opens the quiz.
 */
public class MainActivity extends AppCompatActivity {

    TesaurusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adapter = new TesaurusAdapter(this);
        ListView listView = findViewById(R.id.main_listview);
        listView.setAdapter(adapter);
        // Fills the list before any typing; the empty query goes through add, not addSearch, so no
        // row is marked.
        cari("");

        EditText editCari = findViewById(R.id.main_edittext_cari);
        editCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so clearing the field brings back the full list, and every
                // keystroke rescans all terms.
                cari(s.toString());
            }
        });

        Button btnKuis = findViewById(R.id.btnMainKuis);
        btnKuis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), QuizActivity.class));
            }
        });
    }

    /**
     * Matching ignores case and punctuation. For "BiCara" the query becomes "bicara", and the test
     * expects the "bicara, berbicara, ..." family as the single row.
     */
    private void cari(String teks) {
        adapter.clear();
        // The adapter underlines the lower-cased text in the term as it is listed, without commas and
        // semicolons.
        String search = teks.toLowerCase();
        // Indices are added in array order, so the list keeps the thesaurus order.
        for (int i = 0; i < daftarIstilah.length; i++) {
            if (search.isEmpty()) {
                adapter.add(i);
            } else if (daftarIstilah[i].replace(",", "").replace(";", "").toLowerCase().contains(search)) {
                adapter.addSearch(i, search);
            }
        }
    }
}
