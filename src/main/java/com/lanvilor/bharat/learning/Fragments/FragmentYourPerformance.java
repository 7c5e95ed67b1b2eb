/*
 * Shows one month of performance entries for one course, fetched through YourPerformanceViewModel.
 * onViewCreated finds the views, sets the month to the current one, attaches four observers and
 * asks the view model for data with the token, the value 3, the month as "yyyy-MM" and the course
 * id. The observers toggle the progress bar and the no-data text, rebuild the list each time one
 * arrives, and show a toast on failed calls. Picking a month in the month-year dialog, or pulling
 * to refresh, asks again; date and month hold the shown label and the requested month, and
 * updateLabel sets both together.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.lanvilor.bharat.learning.Utils.MonthYearPickerDialog;
import com.lanvilor.bharat.learning.ViewModels.YourPerformanceViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentYourPerformance extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Last list the view model delivered; only whether it is empty is used, to decide if the
     * adapter must be cleared. When it is non-empty, setAdapter has run, so mRecyclerAdapter is
     * set.
     */
    private List<HomeModel> arrayList;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipe;
    /**
     * Replaced by a new adapter each time a list arrives.
     */
    private YourPerformanceAdapter mRecyclerAdapter;
    TextView novideoavailable , tvdate;
    RecyclerView recyclerView;
    private YourPerformanceViewModel yourPerformanceViewModel;

    /**
     * Supplies the month, day and year the picker dialog opens with; as shown it holds the time
     * the fragment was built.
     */
    Calendar myCalendar = Calendar.getInstance();
    private SharedPreference sharedPreference;
    /**
     * Holds the month label shown, as "MMM-yyyy" at first; onRefresh shows it again.
     */
    private String date = "";
    /**
     * The month asked for, as "yyyy-MM"; onRefresh asks for it again.
     */
    private String month = "";

    ImageView calenderopen;
    LinearLayout layoutcalender;
    /**
     * Kept in the arguments, so a fragment the system recreates through the no-argument
     * constructor reads it back in onCreate.
     */
    private int courseid = 0;

    public FragmentYourPerformance(){}

    public FragmentYourPerformance(int courseid){
        this.courseid = courseid;
        Bundle args = new Bundle();
        args.putInt("courseid", courseid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 if the key is absent; with no arguments at all, courseid keeps its
        // default 0.
        if (getArguments() != null) courseid = getArguments().getInt("courseid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_your_performance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        swipe = view.findViewById(R.id.swipe);
        recyclerView = view.findViewById(R.id.recycler_view);
        novideoavailable = view.findViewById(R.id.tv_novideo);
        tvdate = view.findViewById(R.id.tv_date);
        calenderopen = view.findViewById(R.id.calenderopen);
        layoutcalender = view.findViewById(R.id.ll_calender);
        progressBar = view.findViewById(R.id.progress_bar);
        // The spinner shows at once, before the first request is made.
        progressBar.setVisibility(View.VISIBLE);
        sharedPreference = new SharedPreference(requireContext());

        arrayList = new ArrayList<>();
        Date currentTime = Calendar.getInstance().getTime();
        // The label uses the device locale for the month abbreviation, while the request string
        // uses Locale.US, so its digits stay ASCII and the month is zero-padded, for example March
        // gives "-03".
        SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy");
        SimpleDateFormat mydf = new SimpleDateFormat("yyyy-MM", Locale.US);
        date = df.format(currentTime);
        month = mydf.format(currentTime);
        tvdate.setText(date);

        // The view model is scoped to this fragment, so it outlives configuration changes of the
        // view.
        yourPerformanceViewModel = ViewModelProviders.of(this).get(YourPerformanceViewModel.class);
        // Observers use the view lifecycle owner, so they stop with the view and are added again
        // for each new view.
        observeViewModel();
        yourPerformanceViewModel.getperformancedata(sharedPreference.getToken(),3,month,courseid);
        swipe.setOnRefreshListener(this);

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            }
        };

        layoutcalender.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Calendar.MONTH counts from 0, so the +1 hands the picker a month from 1 to 12,
                // for example January's 0 becomes 1.
                MonthYearPickerDialog pickerDialog = MonthYearPickerDialog.newInstance(myCalendar.get(Calendar.MONTH) + 1,
                        myCalendar.get(Calendar.DAY_OF_MONTH),myCalendar.get(Calendar.YEAR));
                pickerDialog.setListener(new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        String selectedDate;

                        // For year 1904 the month string sent is empty; updateLabel still sets the
                        // label from the month number.
                        if (year == 1904)
                        {
                            selectedDate = "";
                        }
                        else if (month == 10 || month == 11 || month == 12)
                        {
                            selectedDate = year+"-"+month;

                        }
                        else
                        {
                            selectedDate = year+"-0"+month;
                        }

                        updateLabel(selectedDate,year,month);
                    }
                });
                pickerDialog.show(getFragmentManager(), "MonthYearPickerDialog");
            }
        });
    }

    private void observeViewModel()
    {
        yourPerformanceViewModel.isloading.observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                // True shows the spinner; false hides it and also ends the pull-to-refresh
                // animation.
                if (aBoolean)
                {
                    progressBar.setVisibility(View.VISIBLE);

                }
                else
                {
                    progressBar.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                }
            }
        });
        yourPerformanceViewModel.homeModelPOJOMutableLiveData.observe(getViewLifecycleOwner(), new Observer<HomeModelPOJO>()
        {
            @Override
            public void onChanged(HomeModelPOJO homeModelPOJO)
            {
                // A false status hides the spinner and shows the no-data text; a true status only
                // hides the text, and the list observer hides the spinner.
                if(!homeModelPOJO.getStatus())
                {
                    progressBar.setVisibility(View.GONE);
                    novideoavailable.setVisibility(View.VISIBLE);
                }
                else
                {
                    novideoavailable.setVisibility(View.GONE);
                }
            }
        });
        yourPerformanceViewModel.performancevideolist.observe(getViewLifecycleOwner(), new Observer<List<HomeModel>>()
        {
            @Override
            public void onChanged(List<HomeModel> performancevideolist)
            {
                // The adapter is built from a copy; arrayList then refers to the delivered list
                // itself.
                setAdapter(performancevideolist);
                arrayList =  performancevideolist;
            }
        });
        yourPerformanceViewModel.checkResponse.observe(getViewLifecycleOwner(), new Observer<PojoCheckResponse>()
        {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse)
            {
                // getActivity is null once the fragment is detached, and then no toast is shown.
                FragmentActivity activity = getActivity();
                if(activity != null){
                    // Only a response with no message counts as a failed call here; the network
                    // check then picks which of two messages to show.
                    if(pojoCheckResponse.getMessage() == null){
                        if(!CommonObjects.isNetworkAvailable(activity)){
                            Toast.makeText(activity,R.string.network_failure,Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(activity,R.string.retrofit_failure,Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh()
    {
        swipe.setRefreshing(true);
        // Offline, no request is made: the spinner and refresh animation stop and a toast explains
        // why.
        if (!CommonObjects.isNetworkAvailable(requireContext()))
        {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            swipe.setRefreshing(false);

        }
        else
        {
            // The adapter is cleared only when an earlier list was non-empty, which also
            // guarantees the adapter exists.
            if (!arrayList.isEmpty()) {
                mRecyclerAdapter.clearApplications();

            }
            progressBar.setVisibility(View.VISIBLE);
            novideoavailable.setVisibility(View.GONE);
            // The month shown is asked for again, in the "yyyy-MM" form.
            yourPerformanceViewModel.getperformancedata(sharedPreference.getToken(), 3,month,courseid);
            // Shows the stored label again, which updateLabel kept in step with month.
            tvdate.setText(date);
        }
    }

    /**
     * Clears the old list, sets the label from the month number (1 to 12) and asks again for
     * dateformat. Labels here differ from the initial "MMM-yyyy" form for some months, for example
     * month 6 of year Y gives "June-Y". For a month outside 1 to 12 the old label stays and is
     * stored as date.
     */
    private void updateLabel(String dateformat,int year,int month)
    {
        if (!arrayList.isEmpty())
        {
            mRecyclerAdapter.clearApplications();

        }
        novideoavailable.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if(month == 1)
        {
            tvdate.setText("Jan-" + year);
        }
        if(month == 2)
        {
            tvdate.setText("Feb-" + year);
        }
        if(month == 3)
        {
            tvdate.setText("March-" + year);
        }
        if(month == 4)
        {
            tvdate.setText("April-" + year);
        }
        if(month == 5)
        {
            tvdate.setText("May-" + year);
        }
        if(month == 6)
        {
            tvdate.setText("June-" + year);
        }
        if(month == 7)
        {
            tvdate.setText("July-" + year);
        }
        if(month == 8)
        {
            tvdate.setText("Aug-" + year);

        }
        if(month == 9)
        {
            tvdate.setText("Sep-" + year);
        }
        if(month == 10)
        {
            tvdate.setText("Oct-" + year);
        }
        if(month == 11)
        {
            tvdate.setText("Nov-" + year);
        }
        if(month == 12)
        {
            tvdate.setText("Dec-" + year);
        }
        // Both fields are stored so a later refresh asks for the chosen month and shows its label.
        this.month = dateformat;
        date = tvdate.getText().toString();
        yourPerformanceViewModel.getperformancedata(sharedPreference.getToken(), 3,dateformat,courseid);
    }

    public void setAdapter(List<HomeModel> list)
    {
        // The adapter gets its own ArrayList copy of the delivered list.
        ArrayList<HomeModel>homeModels = new ArrayList<>(list);
        // A new adapter, layout manager and animator are set on each delivery instead of updating
        // the existing ones.
        mRecyclerAdapter = new YourPerformanceAdapter(getContext(),homeModels);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerAdapter.updateList(homeModels);
        recyclerView.setAdapter(mRecyclerAdapter);
        // The list has arrived, so the spinner is hidden here as well.
        progressBar.setVisibility(View.GONE);
        mRecyclerAdapter.SetOnItemClickListener(new YourPerformanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int itemPosition, HomeModelVideo video, int unique_id) {

                // Opens the test review for the tapped video with its id and title, a
                // "fromPerformance" origin marker, the unique_id the adapter passes, and the
                // stored user id.
                Intent intent = new Intent(getActivity(), TestReviewActivity.class);
                intent.putExtra("VideoId",video.getId());
                intent.putExtra("videoname",video.getTitle());
                intent.putExtra("fromactivity","fromPerformance");
                intent.putExtra("unique_id", unique_id);
                intent.putExtra("user_id",sharedPreference.getUserId());
                startActivity(intent);
            }
        });
    }
}
