/*
 * Shows the videos watched on one chosen day, fetched through VideoWatchedViewModel with the
 * stored token, page 1 and a yyyy-MM-dd date. onViewCreated sets today's date, starts the first
 * fetch when online, and subscribes to three LiveData streams. The loading flag drives the
 * progress bar and swipe spinner, the result either shows the no-video text or rebuilds the list
 * through setAdapter, and checkResponse turns failures into toasts. Pull-to-refresh and the date
 * picker both clear the current rows and request again for the shared date field. Tapping a row
 * opens SingleVideoNewActivity.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.lanvilor.bharat.learning.Activities.SingleVideoNewActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModel;
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelPOJO;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.VideoHistoryAdapter;
import com.lanvilor.bharat.learning.ViewModels.VideoWatchedViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoWatchedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    TextView novideoavailable;
    /**
     * Holds the date picker's current choice; it starts at now and keeps the last pick, so the
     * dialog reopens on it.
     */
    Calendar myCalendar = Calendar.getInstance();
    RecyclerView recyclerView;
    private VideoWatchedViewModel videoWatchedViewModel;
    private VideoHistoryAdapter mRecyclerAdapter;
    /**
     * The list from the last successful response, empty until one arrives; onRefresh and
     * updateLabel clear the adapter only when it is non-empty, because mRecyclerAdapter is created
     * only on such a response.
     */
    private List<HomeModel> arrayList;
    private SwipeRefreshLayout swipe;
    private SharedPreference sharedPreference;
    private ProgressBar progressBar;
    /**
     * The yyyy-MM-dd string sent with every request; onViewCreated and updateLabel write it and
     * onRefresh reads it, so a refresh reloads the picked day.
     */
    private String date = "";
    TextView tvdate;
    ImageView calenderopen;
    LinearLayout layoutcalender;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_video_watched, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPreference = new SharedPreference(requireContext());


        // Initializing Views
        recyclerView = view.findViewById(R.id.recycler_view);
        novideoavailable = view.findViewById(R.id.tv_novideo);
        tvdate = view.findViewById(R.id.tv_date);
        calenderopen = view.findViewById(R.id.calenderopen);
        layoutcalender = view.findViewById(R.id.ll_calender);
        swipe = view.findViewById(R.id.swipe);
        arrayList = new ArrayList<>();
        progressBar = view.findViewById(R.id.progress_bar);
        // The spinner shows at once and is hidden by the offline branch, by isloading turning
        // false, or by setAdapter.
        progressBar.setVisibility(View.VISIBLE);

        Date c = Calendar.getInstance().getTime();

        // The pattern yields zero-padded dates such as 2024-03-07 in ASCII digits, and the same
        // string is sent to the server and shown in tv_date.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        date = df.format(c);
        tvdate.setText(date);

        // The ViewModel is created even when offline, since onRefresh and updateLabel use it.
        videoWatchedViewModel = ViewModelProviders.of(this).get(VideoWatchedViewModel.class);
        // When offline no request is made, and the list stays empty until a refresh or a new date.
        if (!CommonObjects.isNetworkAvailable(requireActivity())) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            videoWatchedViewModel.getvideowatcheddata(sharedPreference.getToken(), 1, date);
        }
        // Observing the ViewModel Lifecycle Calls
        observeViewModel();
        // Setting OnRefreshListener
        swipe.setOnRefreshListener(this);

        // This local date listener hides the date field inside this method. monthOfYear is
        // zero-based like Calendar.MONTH, so it is stored unchanged before updateLabel formats the
        // date and fetches again.
        final DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };
        // The dialog opens on myCalendar's fields, which are today until a date has been picked.
        layoutcalender.setOnClickListener(v -> new DatePickerDialog(getActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

    }
    /**
     * All three observers are bound to the view lifecycle, so they stop when the view is destroyed
     * and are registered again on each onViewCreated.
     */
    private void observeViewModel() {
        // Observing the Progress Bar Visibility
        videoWatchedViewModel.isloading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // The end of loading also stops the swipe spinner that onRefresh turned on.
                if (isLoading) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                }
            }
        });
        videoWatchedViewModel.homeModelPOJOMutableLiveData.observe(getViewLifecycleOwner(), new Observer<HomeModelPOJO>() {
            @Override
            public void onChanged(HomeModelPOJO homeModelPOJO) {
                // A result that arrives while the view is only started, not resumed, is skipped
                // here.
                if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    // A false status means no videos for that date, so the message replaces the
                    // list, which onRefresh or updateLabel have already cleared.
                    if (!homeModelPOJO.getStatus()) {
                        progressBar.setVisibility(View.GONE);
                        novideoavailable.setVisibility(View.VISIBLE);
                    } else {
                        novideoavailable.setVisibility(View.GONE);
                        setAdapter(homeModelPOJO.getData());
                        // The adapter gets a copy of the list, while arrayList keeps the
                        // response's own list for the later isEmpty checks.
                        arrayList = homeModelPOJO.getData();
                    }
                }
            }
        });
        videoWatchedViewModel.checkResponse.observe(getViewLifecycleOwner(), new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse checkResponse) {
                // getActivity is null once the fragment is detached, and then no toast is shown.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // A server message is shown as given; otherwise the current connectivity
                    // decides between the network and request failure texts.
                    if (checkResponse.getMessage() != null) {
                        Toast.makeText(getActivity(), checkResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!CommonObjects.isNetworkAvailable(activity)) {
                            Toast.makeText(activity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);

        if (!CommonObjects.isNetworkAvailable(requireContext())) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            // Offline, the spinner is stopped at once because no request will arrive to stop it.
            swipe.setRefreshing(false);
        } else {
            if (!arrayList.isEmpty()) {
                mRecyclerAdapter.clearApplications();
            }
            progressBar.setVisibility(View.VISIBLE);
            novideoavailable.setVisibility(View.GONE);
            videoWatchedViewModel.getvideowatcheddata(sharedPreference.getToken(), 1,date);
        }
    }

    /**
     * Works like onRefresh but first rebuilds date from myCalendar, e.g. picking 7 March 2024
     * (month index 2) gives "2024-03-07".
     */
    private void updateLabel() {
        if (!arrayList.isEmpty()) {
            mRecyclerAdapter.clearApplications();
        }
        progressBar.setVisibility(View.VISIBLE);
        novideoavailable.setVisibility(View.GONE);
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits in ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // The field is updated before the fetch, so a later pull-to-refresh asks for the same day.
        date = sdf.format(myCalendar.getTime());
        tvdate.setText(sdf.format(myCalendar.getTime()));
        videoWatchedViewModel.getvideowatcheddata(sharedPreference.getToken(), 1, date);
    }

    /**
     * Builds a new adapter, layout manager and animator on each successful response, so the old
     * rows are dropped rather than merged.
     */
    public void setAdapter(List<HomeModel> homeModels) {
        ArrayList<HomeModel> homeModelArrayList;
        homeModelArrayList = new ArrayList<>(homeModels);
        mRecyclerAdapter = new VideoHistoryAdapter(getContext(), homeModelArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerAdapter.updateList(homeModelArrayList);
        recyclerView.setAdapter(mRecyclerAdapter);
        // The spinner is hidden here too, whether or not the loading flag has changed yet.
        progressBar.setVisibility(View.GONE);

        // The row's video id and course id are passed as the extras "videoid" and "courseid".
        mRecyclerAdapter.SetOnItemClickListener((v, position, id, video) -> {
            Intent intent = new Intent(getActivity(), SingleVideoNewActivity.class);
            intent.putExtra("videoid", video.getId());
            intent.putExtra("courseid", video.getCourseid());
            startActivity(intent);

        });
    }

    /**
     * When the tab becomes visible, detaching and re-attaching rebuilds the view, so onViewCreated
     * runs again, resets the date to today and fetches afresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refresh tab data
        if (isVisibleToUser) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
}
