/*
 * Shows the user's courses in a two-column grid and opens the subject picker for a tapped course.
 * The list comes first from a TinyDB cache under "mycourseslist". LeaderboardViewModel is asked
 * for it only when that cache is empty and the user is not a guest. Lists delivered by the view
 * model are copied, written back to the cache and shown, and swipe refresh always asks again.
 * Loading, status and error LiveData drive the progress bar, the no-data text and failure toasts.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Activities.SelectSubjectActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.QuizVideosSelectCourseAdapter;
import com.lanvilor.bharat.learning.Utils.GridSpacingItemDecoration;
import com.lanvilor.bharat.learning.Utils.TinyDB;
import com.lanvilor.bharat.learning.ViewModels.LeaderboardViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyCoursesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.progress_bar) ProgressBar progressDialog;
    @BindView(R.id.swipe) SwipeRefreshLayout swipe;
    @BindView(R.id.tv_no_data)  TextView tvnodata;

    TinyDB tinydb;
    /**
     * The list last shown; it is replaced, and re-cached, whenever the view model delivers a
     * non-empty list.
     */
    private ArrayList<LeaderBoardData> arrayList;
    private SharedPreference sharedPreference;
    private LeaderboardViewModel leaderboardViewModel;
    private QuizVideosSelectCourseAdapter quizVideosSelectCourseAdapter;

    /**
     * True only until the first grid setup, so that setup's decoration gets spacing 50 and every
     * later one gets 0.
     */
    private boolean isspacing = true;

    public MyCoursesFragment() {
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_courses, container, false);
    }

    @Override public void onViewCreated(@NonNull View my_courses, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(my_courses, savedInstanceState);

        ButterKnife.bind(this,my_courses);

        tinydb = new TinyDB(requireContext());


        this.sharedPreference=new SharedPreference(requireContext());
        leaderboardViewModel = ViewModelProviders.of(this).get(LeaderboardViewModel.class);
        observeViewModel();

        // A null cache result skips both showing and fetching, leaving the grid empty until a
        // swipe refresh.
        arrayList = tinydb.getListCourses("mycourseslist");

        if (arrayList !=null){
            if (arrayList.size()>0){
                // The static type ArrayList selects the second overload here, so the list just
                // read from the cache is not written back.
                setAdapter(arrayList);
            }
            else {
                // Guests never fetch on open, so an empty cache leaves them with an empty grid.
                if (!sharedPreference.getIsGuest()){
                    leaderboardViewModel.getmycoursesdata(sharedPreference.getToken());
                    observeViewModel();
                }
            }

        }

        swipe.setOnRefreshListener(this);
    }

    private void observeViewModel() {
        leaderboardViewModel.isloading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    progressDialog.setVisibility(View.VISIBLE);
                }
                else {
                    progressDialog.setVisibility(View.GONE);
                }
            }
        });
        leaderboardViewModel.leaderBoardPojoMutableLiveData.observe(getViewLifecycleOwner(), new Observer<LeaderBoardPojo>() {
            @Override
            public void onChanged(LeaderBoardPojo leaderBoardPojo) {
                // A false status hides progress and shows the no-data text; true only hides the
                // text.
                if (!leaderBoardPojo.getStatus()){
                    progressDialog.setVisibility(View.GONE);
                    tvnodata.setVisibility(View.VISIBLE);

                }else {
                    tvnodata.setVisibility(View.GONE);
                }
            }
        });

        leaderboardViewModel.leaderboardlistdata.observe(getViewLifecycleOwner(), new Observer<List<LeaderBoardData>>() {
            @Override
            public void onChanged(List<LeaderBoardData> leaderBoardData) {
                // Null and empty lists both show the no-data text and keep the current adapter. A
                // non-empty list goes to the List overload, which caches it.
                if (leaderBoardData!=null) {
                    if (leaderBoardData.size() != 0) {
                        setAdapter(leaderBoardData);
                        tvnodata.setVisibility(View.GONE);

                    }
                    else{
                        tvnodata.setVisibility(View.VISIBLE);

                    }
                }else {
                    tvnodata.setVisibility(View.VISIBLE);

                }
            }
        });
        leaderboardViewModel.checkResponse.observe(getViewLifecycleOwner(), new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {

                    // A response without a message counts as a failed call; requireContext throws
                    // if the fragment is detached when the response arrives.
                    if (pojoCheckResponse.getMessage() == null) {
                        // it means error in api call
                        if (!CommonObjects.isNetworkAvailable(requireContext())) {
                            Toast.makeText(requireContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(requireContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                        }
                    }


                }
        });
    }

    /**
     * Takes the view model's list: it copies it, saves the copy to the cache, then builds the
     * grid. Each call adds another item decoration rather than replacing the earlier one.
     */
    private void setAdapter(List<LeaderBoardData> arraList) {

        arrayList = new ArrayList<>(arraList);
        tinydb.putListCourses("mycourseslist",arrayList);

        quizVideosSelectCourseAdapter = new QuizVideosSelectCourseAdapter(requireContext(), arrayList);
        recyclerView.setHasFixedSize(true);

        int spacing = 0;
        if (isspacing) {
            spacing = 50;
            isspacing=false;
        }

        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));

        if (swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
        recyclerView.setAdapter(quizVideosSelectCourseAdapter);
        quizVideosSelectCourseAdapter.SetOnItemClickListener((view, position, data) -> {
            // Passes the tapped course's id and name to the subject screen.
            Intent intent = new Intent(requireContext(), SelectSubjectActivity.class);
            intent.putExtra("courseid",data.getId());
            intent.putExtra("coursename",data.getName());
            startActivity(intent);
        });
    }

    /**
     * Same grid setup as the List overload, but it shows the given list as is, with no copy and no
     * cache write.
     */
    private void setAdapter(ArrayList<LeaderBoardData> arrayList) {

        quizVideosSelectCourseAdapter = new QuizVideosSelectCourseAdapter(requireContext(), arrayList);
        recyclerView.setHasFixedSize(true);

        int spacing = 0;
        if (isspacing) {
            spacing = 50;
            isspacing=false;
        }

        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));

        if (swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
        recyclerView.setAdapter(quizVideosSelectCourseAdapter);
        quizVideosSelectCourseAdapter.SetOnItemClickListener((view, position, data) -> {
            Intent intent = new Intent(requireContext(), SelectSubjectActivity.class);
            intent.putExtra("courseid",data.getId());
            intent.putExtra("coursename",data.getName());
            startActivity(intent);
        });
    }

    /**
     * Without a network a toast is shown, yet the request below still runs; with a network the old
     * grid is cleared first.
     */
    @Override
    public void onRefresh() {

        swipe.setRefreshing(true);
        if (!CommonObjects.isNetworkAvailable(requireContext())){
            progressDialog.setVisibility(View.GONE);
            Toast.makeText(requireContext(),"Please Check Your Internet Connection",Toast.LENGTH_SHORT).show();
            swipe.setRefreshing(false);
        }
        else {
            // arrayList can be null after a cache read, and a non-empty one means an adapter was
            // already built for it.
            if (arrayList!=null && !arrayList.isEmpty()){
                this.quizVideosSelectCourseAdapter.clearApplications();
            }
            progressDialog.setVisibility(View.VISIBLE);


        }
        // The refresh spinner is stopped right after the request is issued; from then on the
        // progress bar follows isloading.
        leaderboardViewModel.getmycoursesdata(sharedPreference.getToken());
        if (swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }

    }
}
