/*
 * Runs a ten-question synonym quiz over the DataSinonim arrays. setData builds every question up
 * front: it picks ten random terms, takes one of each term's synonyms as the key, and mixes it
 * with the headwords of three other terms. The OK button grades the checked choice, colours the
 * key, strikes through a wrong pick and counts correct ones in score. The next button advances
 * indexPertanyaan and redraws through ShowPertanyaan. After the tenth question the score goes to
 * ResultActivity, after an interstitial ad if one has loaded.
 */
package id.torvovan.tesaurusindonesia;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import id.torvovan.tesaurusindonesia.Helpers.AdmobHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static id.torvovan.tesaurusindonesia.DataSinonim.daftarIstilah;
import static id.torvovan.tesaurusindonesia.DataSinonim.daftarSinonim;

public class QuizActivity extends AppCompatActivity {

    /**
     * Count of correctly answered questions, 0 to 10, handed to ResultActivity as a string when
     * the quiz ends.
     */
    int score;
    TextView textView;
    Button btnOk, btnLanjut;
    RadioGroup radioGroup;
    RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
    /**
     * soal, jawaban and kunciJawaban are parallel: entry n of each describes question n (term
     * index, four shown choices, key string).
     */
    List<Integer> soal;
    List<String[]> jawaban;
    List<String> kunciJawaban;
    int[] dataQuiz;
    int[] answerQuiz;
    /**
     * Index of the question on screen; -1 before the first one, and 10 means the quiz is over.
     */
    int indexPertanyaan;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textView = findViewById(R.id.quiz_textview_soal);

        btnOk = findViewById(R.id.btnKuisOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK only becomes visible after the group reports a checked button, so a selection
                // exists here.
                RadioButton tesButton = findViewById(radioGroup.getCheckedRadioButtonId());

                // The four children are expected in the same order as the columns of the jawaban
                // row.
                for (int i = 0; i < 4; i++) {
                    RadioButton btn = (RadioButton) radioGroup.getChildAt(i);
                    // The key is the very string object stored in both jawaban and kunciJawaban,
                    // so the identity comparison finds its column.
                    if (jawaban.get(indexPertanyaan)[i] == kunciJawaban.get(indexPertanyaan)) {
                        btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimaryDark));

                        // A pick other than the key gets struck through; a pick equal to the key
                        // adds one point.
                        if (tesButton != btn) {
                            tesButton.setPaintFlags(tesButton.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        else{
                            score += 1;
                        }
                    }
                    // Every button is disabled so the choice cannot change after grading.
                    btn.setEnabled(false);
                }

                btnLanjut.setVisibility(View.VISIBLE);
                btnOk.setVisibility(View.GONE);
            }
        });

        btnLanjut = findViewById(R.id.btnKuisLanjut);
        btnLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnLanjut.setVisibility(View.GONE);

                // Moving past index 9 makes ShowPertanyaan end the quiz instead of drawing a
                // question.
                indexPertanyaan += 1;
                ShowPertanyaan();
            }
        });

        radioGroup = findViewById(R.id.radioGrupQuiz);
        radioButton1 = findViewById(R.id.radio1);
        radioButton2 = findViewById(R.id.radio2);
        radioButton3 = findViewById(R.id.radio3);
        radioButton4 = findViewById(R.id.radio4);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports no id, so the lookup is null and OK stays hidden until a
                // real pick.
                RadioButton tesButton = findViewById(checkedId);
                if (tesButton != null) {
                    btnOk.setVisibility(View.VISIBLE);
                }
            }
        });

        // The banner stays hidden until onAdLoaded shows it, and hides again if loading fails.
        final AdView adView = findViewById(R.id.adViewQuiz);
        adView.setVisibility(View.GONE);
        AdRequest adRequest = AdmobHelper.AdRequestBuilderBanner();
        adView.loadAd(adRequest);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        };
        adView.setAdListener(adListener);

        // The interstitial starts loading now so it may be ready when the tenth question is
        // answered.
        createInterstitial();

        setData();
    }

    private void setData()
    {
        // Starting at -1 makes the first advance land on question 0.
        indexPertanyaan = -1;

        soal = new ArrayList<>();
        jawaban = new ArrayList<>();
        kunciJawaban = new ArrayList<>();

        // All term indices are shuffled and the first ten become questions, so daftarIstilah needs
        // at least ten entries.
        List<Integer> nomorSoal = new ArrayList<>();
        for (int i = 0; i < daftarIstilah.length; i++) {
            nomorSoal.add(i);
        }
        //get questions
        Collections.shuffle(nomorSoal);
        for (int i = 0; i < 10; i++) {
            soal.add(nomorSoal.get(i));

            //get answers
            List<String> strJawaban = new ArrayList<>();
            List<String> strSemuaSinonim = new ArrayList<>();
            // The synonym entry's HTML tags are stripped and the rest is split into lines.
            String[] barisSinonim = daftarSinonim[nomorSoal.get(i)]
                    .replace("<p>", "")
                    .replace("</p>", "")
                    .replace("<ol>", "")
                    .replace("</ol>", "")
                    .replace("<li>", "")
                    .replace("</li>", "")
                    .split("\n");
            for (String baris : barisSinonim) {
                //get only "sinonim" not "sinonim; v"
                for(String sinonim: baris.split(" ant ")[0].split("[;,]")) {
                    strSemuaSinonim.add(sinonim
                            .replace(";","")
                            .replace(" ki ", "")
                            .replace("(ki)", "")
                            .replace(" v ", "")
                            .replace("(v)", "")
                            .replace(" n ", "")
                            .replace("(n)", "")
                            .replace(" a ", "")
                            .replace("(a)", "")
                            .replace(" adv ", "")
                            .replace("(adv)", "")
                            .replace(" cak ", "")
                            .replace("(cak)", "")
                            .replace(" dsb ", "")
                            .replace("(dsb)", "")
                            .replace(" num ", "")
                            .replace("(num)", "")
                            .replace(" p ", "")
                            .replace("(p)", "")
                            .replace(" pron ", "")
                            .replace("(pron)", "")
                            .replaceAll("[\\d.]", "").trim()
                    );
                }
            }
            // A random synonym becomes the key, and the same object goes into both the choice list
            // and kunciJawaban.
            Collections.shuffle(strSemuaSinonim);
            strJawaban.add(strSemuaSinonim.get(0));
            kunciJawaban.add(strSemuaSinonim.get(0));

            //random copy untuk cari 3 jawaban lain
            List<Integer> nomorSoal2 = new ArrayList<>(nomorSoal);
            // nomorSoal.get(i) is an Integer, so this removes the current term by value, not by
            // position.
            nomorSoal2.remove(nomorSoal.get(i));
            Collections.shuffle(nomorSoal2);

            //cari pertanyaan yang kata "sinonimnya" tidak sama dengan pertanyaan soal
            int k = 0;
            // For each distractor, terms are skipped while their headword is already one of the
            // key's synonyms. k only moves forward, so no term is used twice.
            for (int j = 0; j < 3; j++) {
                while (sudahAda(strSemuaSinonim, daftarIstilah[nomorSoal2.get(k)].split(",")[0].trim())) {
                    k+=1;
                }
                strJawaban.add(daftarIstilah[nomorSoal2.get(k)].split(",")[0]);
                k+=1;
            }
            // Shuffling puts the key at a random position among the four choices before they are
            // copied into the row.
            Collections.shuffle(strJawaban);
            String[] jawabanToAdd = new String[4];
            for (int j = 0; j < 4; j++) {
                jawabanToAdd[j] = strJawaban.get(j);
            }
            jawaban.add(jawabanToAdd);
        }
    }

    private void ShowPertanyaan(){
        // After the tenth question the index is reset and the score is handed over through
        // showInterstitial.
        if(indexPertanyaan >= 10){
            indexPertanyaan = 0;
            showInterstitial();
        }
        else
        {
            setTitle("Pertanyaan #" + (indexPertanyaan + 1));

            // The question shows the term's headword, the text before its first comma, in upper
            // case.
            textView.setText(daftarIstilah[soal.get(indexPertanyaan)].split(",")[0].trim().toUpperCase());

            // Styles left by the previous grading (colour, strike-through, disabled state) are
            // undone below.
            radioGroup.clearCheck();
            radioButton1.setText(jawaban.get(indexPertanyaan)[0].toUpperCase());
            radioButton2.setText(jawaban.get(indexPertanyaan)[1].toUpperCase());
            radioButton3.setText(jawaban.get(indexPertanyaan)[2].toUpperCase());
            radioButton4.setText(jawaban.get(indexPertanyaan)[3].toUpperCase());
            radioGroup.setVisibility(View.VISIBLE);

            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton btn = (RadioButton) radioGroup.getChildAt(i);
                btn.setEnabled(true);
                btn.setTextColor(Color.BLACK);
                btn.setPaintFlags(btn.getPaintFlags() &  ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            btnOk.setVisibility(View.GONE);
        }
    }

    /**
     * Exact, case-sensitive membership test over the list.
     */
    boolean sudahAda(List<String> daftar, String kata)
    {
        for(String item : daftar) {
            if (kata.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public void createInterstitial()
    {
        // Created once per quiz; its listener is attached only when it is shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitial();
    }
    public void loadInterstitial() {
        AdRequest interstitialRequest = AdmobHelper.AdRequestBuilderInterstitial();
        interstitialAd.loadAd(interstitialRequest);
    }
    public void showInterstitial()
    {
        // When an ad is ready, opening the results waits for onAdClosed; otherwise results open at
        // once. Either way a new ad load is started.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();

            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    loadInterstitial();

                    // The score travels as a string because ResultActivity parses
                    // Intent.EXTRA_TEXT.
                    String sScore = "" + score;
                    Intent intent = new Intent(getBaseContext(), ResultActivity.class)
                            .putExtra(Intent.EXTRA_TEXT, sScore);
                    startActivity(intent);
                    finish();
                }
            };
            interstitialAd.setAdListener(adListener);
        }
        else
        {
            loadInterstitial();
            String sScore = "" + score;
            Intent intent = new Intent(getBaseContext(), ResultActivity.class)
                    .putExtra(Intent.EXTRA_TEXT, sScore);
            startActivity(intent);
            finish();
        }
    }
}
