/*
 * Sends the typed test code, with the stored token, to the leaderboard view model and shows the
 * reply through three LiveData streams. A loading flag toggles the spinner, a row list builds the
 * adapter, and an error response becomes a toast. Observers are attached once in onCreate, and
 * each submit only starts a request whose outcome reaches the screen through them. The adapter
 * field is replaced on every delivered list, which lets the next submit empty the rows currently
 * shown.
 */
package com.lanvilor.bharat.learning.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.TestReviewSidebarAdapter;
import com.lanvilor.bharat.learning.ViewModels.LeaderboardViewModel;

import java.util.ArrayList;

/**
 * Takes a test code and lists that test's results (rank, name, roll no and marks), with the
 * signed-in user's own row highlighted.
 */
public class TestResultByCodeActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.et_test_code)
    EditText etTestCode;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * It is obtained through ViewModelProviders, so it is kept across configuration changes and
     * new observers receive its last values again.
     */
    private LeaderboardViewModel leaderboardViewModel;
    private SharedPreference sharedPreference;
    /**
     * This stays null until the first list arrives, which is why the submit handler checks it
     * before clearing.
     */
    private TestReviewSidebarAdapter testReviewSidebarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result_by_code);
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);
        leaderboardViewModel = ViewModelProviders.of(this).get(LeaderboardViewModel.class);
        observeViewModel();

        back.setOnClickListener(view -> finish());

        btSubmit.setOnClickListener(view -> {
            // The rows of an earlier code are cleared, so a refused code leaves no old result.
            if (testReviewSidebarAdapter != null) {
                testReviewSidebarAdapter.clearApplications();
            }
            // The code is sent exactly as typed, with no trimming, and an empty field is still
            // submitted; any refusal comes back through checkResponse.
            leaderboardViewModel.gettestreviwdata(sharedPreference.getToken(), etTestCode.getText().toString());
        });
    }

    private void observeViewModel() {
        // aBoolean is unboxed here, so a null posted to isloading would throw.
        leaderboardViewModel.isloading.observe(this, aBoolean -> {
            if (aBoolean) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });

        leaderboardViewModel.leaderboardlistdata.observe(this, leaderBoardData -> {
            // A new adapter is built for each delivery from a fresh copy of the list. The user id
            // is passed so the adapter can mark the signed-in user's own row.
            testReviewSidebarAdapter = new TestReviewSidebarAdapter(this, new ArrayList<>(leaderBoardData), sharedPreference.getUserId());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(testReviewSidebarAdapter);
        });

        // A server message (e.g. an invalid code) is shown as it is; without one, connectivity
        // decides between the network and request failure texts.
        leaderboardViewModel.checkResponse.observe(this, pojoCheckResponse -> {
            if (pojoCheckResponse.getMessage() != null) {
                Toast.makeText(getApplicationContext(), "" + pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
