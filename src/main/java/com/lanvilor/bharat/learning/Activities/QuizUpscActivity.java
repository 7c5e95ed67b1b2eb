package com.lanvilor.bharat.learning.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Fragments.QuizResultFragment;
import com.lanvilor.bharat.learning.Models.Quiz.QuizDataNew;
import com.lanvilor.bharat.learning.Models.Quiz.QuizQuestionData;
import com.lanvilor.bharat.learning.Models.Quiz.SubmitQuizPOJO;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.QuizNewAdapter;
import com.lanvilor.bharat.learning.ViewModels.QuizUpscViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Runs one attempt at a video's quiz: starts it through startquiz, lists the questions, saves each
 * answer as it is given and counts down the quiz time. The preview grid (QuizResultFragment) jumps
 * back to a question or submits the quiz; when the time is up the quiz is submitted from here.
 */
public class QuizUpscActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_preview)
    Button btPreview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private QuizUpscViewModel quizUpscViewModel;
    private SharedPreference sharedPreference;
    /**
     * Intent extras. Each stays 0 when its extra is missing.
     */
    private int videoid = 0;
    private int courseid = 0;
    /**
     * Stays 0 until the quiz reply gives the attempt's id. Every saved answer, the preview and the
     * submit carry it.
     */
    private int uniqueid = 0;
    private String videoname;
    /**
     * The quiz time in minutes, as the start dialog showed it.
     */
    private String totaltime;
    private ArrayList<QuizQuestionData> questions = new ArrayList<>();
    /**
     * One entry per question: its 1-based "position", "question_id", "answer" (0 for none, 1 to 4
     * for A to D) and "review" (100 when marked for review). The preview grid colours its markers
     * from it and the submit sends it.
     */
    private final JSONArray jsonArray = new JSONArray();
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_upsc);
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);

        if (getIntent() != null) {
            videoid = getIntent().getIntExtra("video_id", 0);
            courseid = getIntent().getIntExtra("courseid", 0);
            videoname = getIntent().getStringExtra("videoname");
            totaltime = getIntent().getStringExtra("totaltime");
        }
        tvTitle.setText(videoname);

        quizUpscViewModel = ViewModelProviders.of(this).get(QuizUpscViewModel.class);
        observeViewModel();
        // A unique id of 0 asks the server for a new attempt; the reply carries its id.
        quizUpscViewModel.getquiz(sharedPreference.getToken(), videoid, 0);

        btPreview.setOnClickListener(v -> openPreview());
    }

    private void observeViewModel() {
        quizUpscViewModel.isloading.observe(this, isloading -> {
            if (isloading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        quizUpscViewModel.quizDataNewMutableLiveData.observe(this, this::setQuiz);
        quizUpscViewModel.submitQuizPOJOMutableLiveData.observe(this, this::showResult);
        // A server message wins. Without one, the network state picks between the two failure
        // texts.
        quizUpscViewModel.checkResponse.observe(this, pojoCheckResponse -> {
            if (pojoCheckResponse.getMessage() != null) {
                Toast.makeText(QuizUpscActivity.this, "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                Toast.makeText(QuizUpscActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(QuizUpscActivity.this, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setQuiz(QuizDataNew quizDataNew) {
        // Stored before any answer can be given, since every answer save sends it.
        uniqueid = quizDataNew.getUniqueId();
        questions = quizDataNew.getQuestions();
        try {
            for (int i = 0; i < questions.size(); i++) {
                JSONObject answer = new JSONObject();
                answer.put("position", i + 1);
                answer.put("question_id", questions.get(i).getId());
                // An answer already saved in this attempt comes back in useranswer and is kept.
                // Review always starts at 0.
                answer.put("answer", questions.get(i).getUseranswer() == null ? 0 : questions.get(i).getUseranswer());
                answer.put("review", 0);
                jsonArray.put(answer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // from = 1 numbers the questions from "Q 1".
        QuizNewAdapter quizNewAdapter = new QuizNewAdapter(this, questions, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(quizNewAdapter);
        // Each answer, clear or mark for review is kept for the preview and saved on the server
        // at once.
        quizNewAdapter.SetOnSubmitAnswerClickListener((position, ansid, isfromflag, qid) -> {
            try {
                // position is the adapter's 0-based index. It matches jsonArray because entries
                // were added in question order, so question 3 is entry 2.
                JSONObject answer = jsonArray.getJSONObject(position);
                answer.put("answer", ansid);
                answer.put("review", isfromflag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            quizUpscViewModel.submitAnswer(qid, uniqueid, ansid, isfromflag);
        });
        // The countdown starts only once the questions are shown.
        startTimer();
    }

    private void startTimer() {
        // totaltime must be a whole number of minutes, and anything else makes parseInt throw. For
        // example, "30" gives 1,800,000 ms, ticking once a second.
        countDownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(Integer.parseInt(totaltime)), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 125,000 ms left shows "02:05". Minutes are not wrapped, so 100 or more show
                // three digits.
                tvTimer.setText(String.format(Locale.US, "%02d:%02d",
                        millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                tvTimer.setText("00:00");
                Toast.makeText(QuizUpscActivity.this, "Time is up, your quiz is submitted", Toast.LENGTH_SHORT).show();
                // Submits whatever jsonArray holds at this moment. Unanswered questions go with
                // answer 0.
                quizUpscViewModel.submitQuiz(sharedPreference.getToken(), jsonArray, videoid, courseid, uniqueid);
            }
        }.start();
    }

    /**
     * Shows the preview grid over the questions. It is put on the back stack, so Back, or a tap on
     * a marker, returns to the questions.
     */
    private void openPreview() {
        // Before the quiz reply arrives, uniqueid is still 0 and questions is empty.
        QuizResultFragment quizResultFragment = new QuizResultFragment(jsonArray, questions, courseid);
        Bundle args = new Bundle();
        args.putInt("videoid", videoid);
        args.putInt("uniqueid", uniqueid);
        args.putInt("userid", sharedPreference.getUserId());
        quizResultFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, quizResultFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Brings the question with this 1-based number to the top of the list.
     */
    public void openpreviewquestion(int questionNo) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // No layout manager is set until the questions arrive, so a jump before then does nothing.
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(questionNo - 1, 0);
        }
    }

    /**
     * The same result screen the preview's submit opens; the quiz cannot be reopened with Back.
     */
    private void showResult(SubmitQuizPOJO submitQuizPOJO) {
        Intent intent = new Intent(this, ResultActivity.class);
        // Extra keys are case-sensitive, so "Correct" and "correct" would be different extras.
        intent.putExtra("Correct", submitQuizPOJO.getCorrect());
        intent.putExtra("VideoId", videoid);
        intent.putExtra("unique_id", uniqueid);
        intent.putExtra("user_id", sharedPreference.getUserId());
        intent.putExtra("videoname", videoname);
        intent.putExtra("InCorrect", submitQuizPOJO.getIncorrect());
        intent.putExtra("result", submitQuizPOJO.getResult());
        intent.putExtra("resultoutof", submitQuizPOJO.getResultoutof());
        intent.putExtra("Total", submitQuizPOJO.getTotalquestion());
        intent.putExtra("Unattempt", submitQuizPOJO.getUnattempt());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from submitting once the screen is gone, including after
        // showResult has finished it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
