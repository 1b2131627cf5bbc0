/*
 * Shows the quiz score, received from QuizActivity as a string in Intent.EXTRA_TEXT, on a progress
 * bar with an "n/10" label. A background thread counts pStatus up from 0 to score*10, posting each
 * step to the main thread through handler and sleeping 25 ms between steps. A score of 0 skips the
 * animation and shows the label directly. The two buttons either close the screen or start a fresh
 * QuizActivity.
 */
package id.torvovan.tesaurusindonesia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ResultActivity extends AppCompatActivity {

    TextView tv;
    ProgressBar pBar;
    Button btnMainLagi, btnKembali;

    /**
     * Animation step, written only by the counting thread once it starts.
     */
    int pStatus = 0;
    int score;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tv = findViewById(R.id.textView1);
        pBar = findViewById(R.id.progressBar1);

        Intent intent = getIntent();
        // A missing or unparsable extra leaves score at 0, which takes the no-animation branch.
        if (intent != null && intent.hasExtra(Intent.EXTRA_TEXT)) {
            try{
                score = Integer.parseInt(intent.getStringExtra(Intent.EXTRA_TEXT));
            }
            catch(Exception ex)
            {
                score = 0;
            }
        }

        if(score != 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // For example, a score of 7 runs steps 0 through 70 inclusive: 71 posts taking
                    // about 1.8 s.
                    while (pStatus <= score * 10) {
                        // Views are touched only on the main thread. The posted code shows the
                        // step it was posted for.
                        final int step = pStatus;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                pBar.setProgress(step);
                                pBar.setSecondaryProgress(100);
                                // Shows step/10 over max/10, so a max of 100 with progress 70
                                // reads "7/10".
                                tv.setText((step / 10) + "/" + (pBar.getMax() / 10));
                            }
                        });
                        try {
                            Thread.sleep(25);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        pStatus++;
                    }
                }
            }).start();
        }
        else
        {
            // pStatus is still 0 here, so the label reads 0 over the bar's max divided by ten.
            tv.setText((pStatus / 10) + "/" + (pBar.getMax() / 10));
        }

        btnKembali = findViewById(R.id.btnResultKembali);
        btnKembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnMainLagi = findViewById(R.id.btnResultMainLagi);
        btnMainLagi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new quiz runs its own setData, so it gets newly drawn questions.
                Intent intent = new Intent(getBaseContext(), QuizActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
