/*
 * Fetches the signed-in user's transactions once in onCreate with the stored token and shows the
 * reply through the leaderboard view model's LiveData. Its loading flag toggles the spinner, its
 * list feeds a TransactionsAdapter, and an error response becomes a toast. The observers are
 * attached before the request starts, so every reply finds them in place.
 */
package com.lanvilor.bharat.learning.Activities;

import android.os.Bundle;
import android.view.View;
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
import com.lanvilor.bharat.learning.RecyclerAdapter.TransactionsAdapter;
import com.lanvilor.bharat.learning.ViewModels.LeaderboardViewModel;

import java.util.ArrayList;

/**
 * Lists the signed-in user's payments from the transactions endpoint.
 */
public class TransactionsActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * The list arrives on leaderboardlistdata, the same stream the test-result screen reads; here
     * its entries go to TransactionsAdapter instead.
     */
    private LeaderboardViewModel leaderboardViewModel;
    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);
        leaderboardViewModel = ViewModelProviders.of(this).get(LeaderboardViewModel.class);
        observeViewModel();

        back.setOnClickListener(view -> finish());

        // This runs on every onCreate, so a rotation fetches again, while the retained view model
        // also redelivers its last list to the new observers.
        leaderboardViewModel.gettransactions(sharedPreference.getToken());
    }

    private void observeViewModel() {
        // aBoolean is unboxed, so a null posted to isloading would throw.
        leaderboardViewModel.isloading.observe(this, aBoolean -> {
            if (aBoolean) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });

        leaderboardViewModel.leaderboardlistdata.observe(this, leaderBoardData -> {
            // Each delivery builds a new adapter over a copy of the list, so the rows shown are
            // replaced rather than added to.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new TransactionsAdapter(new ArrayList<>(leaderBoardData)));
        });

        // A server message (e.g. no transactions yet) is shown as it is; without one,
        // connectivity decides between the network and request failure texts.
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
