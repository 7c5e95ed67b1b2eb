/*
 * Lists the quizzes the user took on one date. The list comes from QuizTakenViewModel, which is
 * called with the stored token, the constant 2 and a yyyy-MM-dd date. The date starts as today.
 * Picking a date in the dialog updates myCalendar and refetches through updateLabel, and
 * swipe-to-refresh refetches the current date. Results arrive only through LiveData: isloading
 * toggles the progress bar and stops the swipe spinner, the list reply fills the adapter or shows
 * the empty message, and checkResponse reports errors. Tapping an entry opens TestReviewActivity
 * for that video.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvilor.bharat.learning.Activities.TestReviewActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelVideo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.YourPerformanceAdapter;
import com.lanvilor.bharat.learning.ViewModels.QuizTakenViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QuizTakenFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private QuizTakenViewModel quizTakenViewModel;
    private SharedPreference sharedPreference;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private YourPerformanceAdapter mRecyclerAdapter;
    /**
     * The last list received with a true status. It is assigned only after setAdapter has built
     * mRecyclerAdapter, so a non-empty arrayList guarantees the adapter exists when updateLabel or
     * onRefresh clears it.
     */
    private List<HomeModel> arrayList;
    private TextView novideoavailable;
    LinearLayout layoutcalender;
    /**
     * Holds the date chosen in the picker, starting at the current moment. The picker always opens
     * on it.
     */
    Calendar myCalendar = Calendar.getInstance();
    private SwipeRefreshLayout swipe;
    /**
     * The yyyy-MM-dd date sent with every fetch. onRefresh reuses it, so a refresh keeps the date
     * last picked.
     */
    private String date = "";
    private TextView tvdate;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz_taken, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        novideoavailable = view.findViewById(R.id.tv_novideo);
        layoutcalender = view.findViewById(R.id.ll_calender);
        tvdate = view.findViewById(R.id.tv_date);
        swipe = view.findViewById(R.id.swipe);
        arrayList = new ArrayList<>();
        sharedPreference = new SharedPreference(requireContext());
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(c);
        // Dates go to the server as yyyy-MM-dd, for example 2024-03-05, in Locale.US like
        // updateLabel.
        date = df.format(c);
        tvdate.setText(formattedDate);

        // The ViewModel is created even when offline, since updateLabel and onRefresh use it.
        quizTakenViewModel = ViewModelProviders.of(this).get(QuizTakenViewModel.class);
        observeViewModel();
        if (!CommonObjects.isNetworkAvailable(requireActivity())) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // The first fetch starts only when a network is available. Otherwise the progress bar
            // is hidden and only the toast is shown, and the user must refresh or pick a date to
            // load data.
            quizTakenViewModel.getquiztakendata(sharedPreference.getToken(), 2, date);

        }
        /*Refresh */
        swipe.setOnRefreshListener(this);

        // This local name shadows the date field within onViewCreated. Picker months and
        // Calendar.MONTH are both zero-based, so the values are copied straight across. For
        // example, choosing 5 March 2024 arrives as monthOfYear 2 and updateLabel formats it as
        // 2024-03-05.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // The picker is seeded from myCalendar each time, so it reopens on the date picked last
        // rather than on today.
        layoutcalender.setOnClickListener(v -> new DatePickerDialog(getActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    private void observeViewModel() {

        quizTakenViewModel.isloading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isloading) {
                // A false value ends both loading indicators, so the swipe spinner stops after
                // success or failure alike.
                if (isloading) progressBar.setVisibility(View.VISIBLE);
                else {
                    progressBar.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                }
            }
        });

        quizTakenViewModel.homeModelPOJOMutableLiveData.observe(getViewLifecycleOwner(), new Observer<HomeModelPOJO>() {
            @Override
            public void onChanged(HomeModelPOJO homeModelPOJO) {

                // A reply is applied only while the view is RESUMED. One delivered in any other
                // active state is ignored.
                if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {

                    // A false status hides the progress bar and shows the empty message. The
                    // previous items and arrayList are not changed here.
                    if (!homeModelPOJO.getStatus()) {
                        progressBar.setVisibility(View.GONE);
                        novideoavailable.setVisibility(View.VISIBLE);
                    } else {
                        novideoavailable.setVisibility(View.GONE);
                        setAdapter(homeModelPOJO.getData());
                        // Assigned after setAdapter so that the adapter exists whenever this list
                        // is non-empty.
                        arrayList=homeModelPOJO.getData();
                    }
                }
            }
        });

        quizTakenViewModel.checkResponse.observe(getViewLifecycleOwner(), new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse checkResponse) {
                FragmentActivity context = QuizTakenFragment.this.getActivity();
                if (context != null) {
                    if (checkResponse.getMessage() != null) {
                        Toast.makeText(getActivity(), "" + checkResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (!CommonObjects.isNetworkAvailable(context))
                        Toast.makeText(context, R.string.network_failure, Toast.LENGTH_SHORT).show();
                    else Toast.makeText(context, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Runs after a date is picked. It clears the shown entries when a list had loaded, shows the
     * progress bar, stores the new date in the field and on screen, and refetches without checking
     * the network first.
     */
    private void updateLabel() {

        if(!arrayList.isEmpty())
            mRecyclerAdapter.clearApplications();

        progressBar.setVisibility(View.VISIBLE);
        novideoavailable.setVisibility(View.GONE);

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        date = sdf.format(myCalendar.getTime());

        tvdate.setText(sdf.format(myCalendar.getTime()));

        quizTakenViewModel.getquiztakendata(sharedPreference.getToken(), 2, date);

    }


    /**
     * A manual refresh for the current date. When offline it stops the spinner itself, because no
     * isloading change will arrive to do it.
     */
    @Override
    public void onRefresh() {

        swipe.setRefreshing(true);

        if (!CommonObjects.isNetworkAvailable(requireContext())) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            swipe.setRefreshing(false);
        } else {

            if (!arrayList.isEmpty())
                mRecyclerAdapter.clearApplications();

            progressBar.setVisibility(View.VISIBLE);
            novideoavailable.setVisibility(View.GONE);

            quizTakenViewModel.getquiztakendata(sharedPreference.getToken(), 2, date);
        }
    }


    /**
     * Each call copies the list into a new ArrayList and builds a new adapter and layout manager,
     * replacing whatever the RecyclerView showed. It also hides the progress bar, since data is
     * now on screen.
     */
    public void setAdapter(List<HomeModel> videosList) {
        ArrayList<HomeModel> homeModelArrayList = new ArrayList<>(videosList);
        mRecyclerAdapter = new YourPerformanceAdapter(getContext(), homeModelArrayList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerAdapter.updateList(homeModelArrayList);
        recyclerView.setAdapter(mRecyclerAdapter);
        progressBar.setVisibility(View.GONE);

        mRecyclerAdapter.SetOnItemClickListener(new YourPerformanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int parentPosition, HomeModelVideo homeModelVideo, int uniqueid) {
                // The review screen gets the tapped video's id and title, the marker
                // "fromPerformance", the unique id reported by the adapter for that row, and the
                // signed-in user's id from preferences.
                Intent intent = new Intent(getActivity(), TestReviewActivity.class);
                intent.putExtra("VideoId", homeModelVideo.getId());
                intent.putExtra("videoname", homeModelVideo.getTitle());
                intent.putExtra("fromactivity", "fromPerformance");
                intent.putExtra("unique_id", uniqueid);
                intent.putExtra("user_id", sharedPreference.getUserId());
                startActivity(intent);
            }
        });
    }

}
