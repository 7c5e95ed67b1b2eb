/*
 * Shows a finished test's score from intent extras and lets the user open the review screen for
 * the same test. Numeric extras default to 0 when absent. The ids the review needs are kept in
 * fields so the click listener can forward them.
 */
package com.lanvilor.bharat.learning.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.R;

public class ResultActivity extends AppCompatActivity {
    @BindView(R.id.marks)
    TextView Marks;
    @BindView(R.id.wrong)
    TextView Wrong;
    @BindView(R.id.right)
    TextView Right;
    @BindView(R.id.total)
    TextView Total;
    @BindView(R.id.review)
    TextView Review;
    @BindView(R.id.unattempted)
    TextView Unattempted;

    /**
     * Filled in onCreate and read later by the Review click, which passes them on to
     * TestReviewActivity.
     */
    private String videoname;

    private int video_id;
    private int unique_id;
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);

        if (getIntent() != null){
            int Correct = getIntent().getIntExtra("Correct",0);
            int ResultOutOf = getIntent().getIntExtra("resultoutof",0);
            String Result = getIntent().getStringExtra("result");
            videoname = getIntent().getStringExtra("videoname");
            int InCorrect = getIntent().getIntExtra("InCorrect",0);
            int total = getIntent().getIntExtra("Total",0);
            int unattempted = getIntent().getIntExtra("Unattempt",0);
            video_id = getIntent().getIntExtra("VideoId",0);
            unique_id = getIntent().getIntExtra("unique_id",0);
            user_id = getIntent().getIntExtra("user_id",0);


            // Result is a string extra and ResultOutOf an int; for example, "8" and 10 give
            // "Marks: 8/10".
            Marks.setText("Marks: "+Result+"/"+ ResultOutOf);
            // Concatenating with "" turns the int into text, because passing a bare int to setText
            // would be read as a string resource id.
            Wrong.setText(""+InCorrect);
            Total.setText(""+total);
            Right.setText(""+Correct);
            Unattempted.setText(""+unattempted);
        }

        Review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResultActivity.this,TestReviewActivity.class);
                intent.putExtra("VideoId",video_id);
                intent.putExtra("unique_id",unique_id);
                intent.putExtra("videoname",videoname);
                intent.putExtra("user_id",user_id);
                // Tells TestReviewActivity it was opened from this screen. Finishing afterwards
                // removes this screen from the back stack, so Back from the review does not return
                // here.
                intent.putExtra("fromactivity","resultactivity");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
