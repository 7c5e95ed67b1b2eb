/*
 * Shows a monthly leaderboard for one course: a ranked list plus the user's own score, rank and
 * district above it. On view creation it asks LeaderboardViewModel for the previous month. It then
 * reacts to four LiveData streams, which drive the progress bar, the empty-list message, the list
 * itself and network error toasts. Picking a month in the dialog or swiping to refresh clears the
 * shown list and sends a new request, and each list that arrives replaces the adapter. The header
 * starts at score 0 and rank 0 and changes only when the adapter's score-and-rank callback fires.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.StarProgrammAdapter;
import com.lanvilor.bharat.learning.Utils.MonthYearPickerLeaderboardDialog;
import com.lanvilor.bharat.learning.ViewModels.LeaderboardViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LeaderBoardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Course whose leaderboard is requested; stays 0 unless a constructor or the saved arguments
     * set it.
     */
    private int courseid = 0;
    RecyclerView recyclerView;
    TextView novideoavailable,myranktv, tvdistrict,myscoretv, tvdate;
    ImageView calenderopen;
    LinearLayout layoutcalender;
    /**
     * Header values, shown as "Your Score = 0" and "Your Rank = 0" until the adapter's callback
     * replaces them.
     */
    private String myscore = "0", myrank = "0",mydistrict="";
    private SharedPreference sharedPreference;
    /**
     * Starts empty in onViewCreated and is only replaced after setAdapter has built an adapter. So
     * a non-empty list means starProgrammAdapter is non-null, which the pick and refresh paths
     * rely on before calling clearApplications.
     */
    private List<LeaderBoardData> arrayList;
    private StarProgrammAdapter starProgrammAdapter;
    private ProgressBar progressBar;
    private LeaderboardViewModel leaderboardViewModel;
    private SwipeRefreshLayout swipe;
    /**
     * Gives the month picker its starting month, day and year; it holds the time at which the
     * fragment object was built.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * The course id is set through this constructor and kept in the arguments; a fragment
     * recreated by the system uses the no-argument constructor and reads it back in onCreate.
     */
    public LeaderBoardFragment(int courseid) {
        this.courseid = courseid;
        Bundle args = new Bundle();
        args.putInt("courseid", courseid);
        setArguments(args);
    }

    public LeaderBoardFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, so a fragment built without arguments keeps
        // courseid at 0.
        if (getArguments() != null) courseid = getArguments().getInt("courseid");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leaderboard, container, false);
    }

    public void onViewCreated(@NonNull View rootViewLeaderboard, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootViewLeaderboard, savedInstanceState);

        //set the reference of the class variables :-

        swipe=rootViewLeaderboard.findViewById(R.id.swipe);
        recyclerView=rootViewLeaderboard.findViewById(R.id.recycler_view);
        layoutcalender=rootViewLeaderboard.findViewById(R.id.ll_calender);
        myranktv=rootViewLeaderboard.findViewById(R.id.tv_myrank);
        tvdistrict=rootViewLeaderboard.findViewById(R.id.tv_district);
        myscoretv=rootViewLeaderboard.findViewById(R.id.tv_myscore);
        novideoavailable=rootViewLeaderboard.findViewById(R.id.tv_novideo);
        tvdate=rootViewLeaderboard.findViewById(R.id.tv_date);
        calenderopen=rootViewLeaderboard.findViewById(R.id.calenderopen);
        progressBar= rootViewLeaderboard.findViewById(R.id.progress_bar);
        // Shown before the first request; the isloading and status observers hide it again.
        progressBar.setVisibility(View.VISIBLE);
        sharedPreference=new SharedPreference(requireContext());

        arrayList = new ArrayList<>();

        //setting the data :-
        if (sharedPreference.getIsLoggedInSchlLrng()){
            tvdistrict.setVisibility(View.VISIBLE);
        }else {
            tvdistrict.setVisibility(View.GONE);
        }
        // The default is the month before the current one. Calendar rolls the year back as well,
        // so in January this yields December of the previous year, formatted as a short month name
        // and a four-digit year in the default locale.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,-1);
        Date lastMonthDate = calendar.getTime();
        String lastMonth = new SimpleDateFormat("MMM-yyyy").format(lastMonthDate);

        // The field keeps the label shown and month the month asked for; picking a month
        // updates both.
        date = lastMonth;
        month = lastMonth;

        tvdate.setText(lastMonth);

        //setting the view model of the class :-

        leaderboardViewModel = ViewModelProviders.of(this).get(LeaderboardViewModel.class);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on each onViewCreated.
        observeViewModel();
        // The first request sends the MMM-yyyy label as the month; after a pick, requests send the
        // year-month string built in the picker listener instead.
        leaderboardViewModel.getleaderboarddata(sharedPreference.getToken(),date,courseid);

        myscoretv.setText("Your Score = "+myscore);
        myranktv.setText("Your Rank = "+myrank);
        tvdistrict.setText(mydistrict+" District");

        swipe.setOnRefreshListener(this);

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            }

        };

        // Opens the month-year picker seeded from myCalendar; Calendar months are 0-based, so 1 is
        // added before passing the month.
        layoutcalender.setOnClickListener(view -> {

            MonthYearPickerLeaderboardDialog pd = MonthYearPickerLeaderboardDialog.newInstance(myCalendar.get(Calendar.MONTH)+1,myCalendar.get(Calendar.DAY_OF_MONTH),myCalendar.get(Calendar.YEAR));
            pd.setListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int yyyy, int mm, int dd) {
                    // For month 3 of year Y this builds "Y-3" with no zero padding. Year 1904
                    // yields an empty string, while the label is still built from the year and
                    // month.
                    String mDate=yyyy==1904?"":(yyyy+"-"+mm);
                    updateLabel(mDate,yyyy,mm);
                }
            });
            pd.show(getFragmentManager(),"MonthYearPickerDialog");


        });

    }
    private void observeViewModel() {

        // False both hides the progress bar and ends a swipe refresh, so a request that finishes
        // also stops the refresh spinner.
        leaderboardViewModel.isloading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    progressBar.setVisibility(View.VISIBLE);
                }
                else {
                    progressBar.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                }
            }
        });
        leaderboardViewModel.leaderBoardPojoMutableLiveData.observe(getViewLifecycleOwner(), new Observer<LeaderBoardPojo>() {
            @Override
            public void onChanged(LeaderBoardPojo leaderBoardPojo) {
                // A false status shows the empty message and hides progress; true only hides the
                // message and leaves the list to the list observer.
                if (!leaderBoardPojo.getStatus()){
                    progressBar.setVisibility(View.GONE);
                    novideoavailable.setVisibility(View.VISIBLE);

                }else {
                    novideoavailable.setVisibility(View.GONE);
                }
            }
        });

        leaderboardViewModel.leaderboardlistdata.observe(getViewLifecycleOwner(), new Observer<List<LeaderBoardData>>() {
            @Override
            public void onChanged(List<LeaderBoardData> leaderBoardData) {
                // The adapter is rebuilt before arrayList is updated, so arrayList refers to a
                // list that already has an adapter.
                setAdapter(leaderBoardData);
                arrayList = leaderBoardData;
            }
        });
        leaderboardViewModel.checkResponse.observe(getViewLifecycleOwner(), new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // A response without a message counts as a failed call, and the toast tells a
                    // missing network apart from other failures. Nothing is shown once the
                    // fragment has no activity.
                    if (pojoCheckResponse.getMessage() == null) {
                        // it means error in api call
                        if (!CommonObjects.isNetworkAvailable(activity)) {
                            Toast.makeText(activity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                        }
                    }


                }            }
        });
    }
    private String date ="";
    private String month ="";
    /**
     * Handles a picked month: it clears the list, shows progress, writes the label for months 1 to
     * 12 and fetches. For a month outside 1..12 the previous label text stays and is saved as
     * date. The date parameter shadows the field, so the request uses the picked year-month
     * string. Example: month 4 of year Y gives the label "April-Y", this.month "Y-4" and this.date
     * "April-Y".
     */
    private void updateLabel(String date, int year, int month) {


        // Clear only when a list has been shown; while none has been shown, no adapter may exist
        // yet.
        if (!this.arrayList.isEmpty()){
            this.starProgrammAdapter.clearApplications();
        }


        progressBar.setVisibility(View.VISIBLE);

        novideoavailable.setVisibility(View.GONE);

        if(month==1) tvdate.setText("Jan-"+year);
        if(month==2) tvdate.setText("Feb-"+year);
        if(month==3) tvdate.setText("March-"+year);
        if(month==4) tvdate.setText("April-"+year);
        if(month==5) tvdate.setText("May-"+year);
        if(month==6) tvdate.setText("June-"+year);
        if(month==7) tvdate.setText("July-"+year);
        if(month==8) tvdate.setText("Aug-"+year);
        if(month==9) tvdate.setText("Sep-"+year);
        if(month==10) tvdate.setText("Oct-"+year);
        if(month==11) tvdate.setText("Nov-"+year);
        if(month==12) tvdate.setText("Dec-"+year);

        this.month = date;
        this.date = tvdate.getText().toString();
        leaderboardViewModel.getleaderboarddata(sharedPreference.getToken(), date,courseid);

    }


    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);
        // Without a network nothing is requested and the list already shown stays on screen.
        if (!CommonObjects.isNetworkAvailable(requireContext())){
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(),"Please Check Your Internet Connection",Toast.LENGTH_SHORT).show();
            swipe.setRefreshing(false);
            return;
        }
        else {
            if (!this.arrayList.isEmpty()){
                this.starProgrammAdapter.clearApplications();
            }
            progressBar.setVisibility(View.VISIBLE);

            novideoavailable.setVisibility(View.GONE);
            // Refresh repeats the last requested month value rather than sending the label text.
            leaderboardViewModel.getleaderboarddata(sharedPreference.getToken(), month,courseid);
            // The label is set again to the month asked for.
            tvdate.setText(date);
        }


    }

    /**
     * Builds a new adapter from a copy of the list each time a list is delivered, so a null list
     * makes the copy throw. The adapter receives the user id, and its score-and-rank callback, set
     * below, refreshes the header.
     */
    public void setAdapter(List<LeaderBoardData> arraList) {
        // A delivered list ends any swipe refresh even if isloading has not yet reported false.
        if (swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
        ArrayList<LeaderBoardData> dataArrayList=new ArrayList<>(arraList);
        starProgrammAdapter = new StarProgrammAdapter(getContext(), dataArrayList,sharedPreference.getUserId());
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        starProgrammAdapter.updateList(dataArrayList);
        recyclerView.setAdapter(starProgrammAdapter);
        progressBar.setVisibility(View.GONE);

        starProgrammAdapter.SetOnScoreAndRankListener(new StarProgrammAdapter.ScoreandRank() {
            @Override
            public void onScoreAndRank(String score, String rank, String district) {

                // Stored in fields so that later header writes use the latest reported values.
                myscore=score;
                myrank=rank;
                mydistrict=district;

                myscoretv.setText("Your Score = "+myscore);
                myranktv.setText("Your Rank = "+myrank);
                tvdistrict.setText(mydistrict+" District");
            }
        });
    }

}
