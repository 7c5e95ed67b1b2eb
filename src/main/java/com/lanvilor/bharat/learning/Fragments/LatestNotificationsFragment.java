/*
 * Shows the user's notifications in three sections on one screen: an uploads list whose items can
 * open a video, pending payments and announcements. onViewCreated binds the views and, for a
 * non-guest, asks LeaderboardViewModel for the data with the stored token and then observes its
 * fields. For a non-empty list, each list observer shows that section and builds a fresh adapter
 * through one of three set*Adapter methods, all of which write the one shared
 * latestNotificationsAdapter field. A tap opens a video, a payment dialog that can start a payment
 * in HomeActvity, or an announcement dialog. A swipe calls onRefresh, which empties that adapter
 * and fetches again.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Activities.HomeActvity;
import com.lanvilor.bharat.learning.Activities.SingleVideoNewActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.LatestNotificationsAdapter;
import com.lanvilor.bharat.learning.ViewModels.LeaderboardViewModel;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LatestNotificationsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Built in onViewCreated from requireContext() and read there for the guest flag, and for the
     * token on every fetch, so onRefresh relies on it being set first.
     */
    private SharedPreference sharedPreference;

    private LeaderboardViewModel leaderboardViewModel;
    /**
     * Copies of the last non-empty list each section received. Each stays null until its section
     * first gets data, and onRefresh tests them for null and emptiness.
     */
    private ArrayList<LeaderBoardData> arrayList,announcementarrayList,pendingpaymentsarrayList;
    /**
     * Reassigned by each of the three set*Adapter methods, so it refers to whichever section's
     * adapter was built most recently; the other two adapters are reachable only through their
     * RecyclerViews.
     */
    private LatestNotificationsAdapter latestNotificationsAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_pending_payments)
    RecyclerView recyclerViewPendingPayments;
    @BindView(R.id.recycler_view_announcements)
    RecyclerView recyclerViewAnnouncements;
    @BindView(R.id.progress_bar)
    ProgressBar progressDialog;
    @BindView(R.id.rl_pending_payments)
    RelativeLayout rlPendingPayments;
    @BindView(R.id.rl_announcements) RelativeLayout rlAnnouncements;
    @BindView(R.id.rl_uploads) RelativeLayout rlUploads;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;


    /**
     * Hidden as soon as any section gets a non-empty list. Nothing in this class shows it again,
     * so until then it keeps the layout's visibility.
     */
    @BindView(R.id.tv_no_data)
    TextView tvnodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_latest_notifications, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to run first, since every later step and every observer uses the bound view
        // fields.
        ButterKnife.bind(this, view);
        sharedPreference = new SharedPreference(requireContext());
        leaderboardViewModel = ViewModelProviders.of(this).get(LeaderboardViewModel.class);
        // Guests make no request and get no observers, so every section keeps the visibility the
        // layout gives it; the swipe listener is still set below.
        if (!sharedPreference.getIsGuest())
        {
            // The request starts before observing; LiveData hands an observer its latest value
            // when it becomes active, so a result that arrives first is still shown.
            leaderboardViewModel.getnotificationsdata(sharedPreference.getToken());
            observeViewModel();
        }
        swipe.setOnRefreshListener(this);
    }

    /**
     * Each observer uses the view lifecycle owner, so it stops when the view is destroyed, and a
     * recreated view gets its own observers without duplicates.
     */
    private void observeViewModel()
    {
        leaderboardViewModel.isloading.observe(getViewLifecycleOwner(), isloading -> {
            if(isloading)
            {
                progressDialog.setVisibility(View.VISIBLE);
            }
            else
            {
                progressDialog.setVisibility(View.GONE);
            }
        });
        // Only a false status acts here, hiding the progress bar; a true status is left to the
        // list observers.
        leaderboardViewModel.leaderBoardPojoMutableLiveData.observe(getViewLifecycleOwner(), leaderBoardPojo -> {
            if(!leaderBoardPojo.getStatus())
            {
                progressDialog.setVisibility(View.GONE);
            }
        });
        leaderboardViewModel.leaderboardlistdata.observe(getViewLifecycleOwner(), leaderBoardData -> {
            if(leaderBoardData!=null) {
                // An empty list hides the whole section, and a later non-empty list shows it
                // again. tvnodata is hidden as soon as any one section has data.
                if (leaderBoardData.size() != 0)
                {
                    rlUploads.setVisibility(View.VISIBLE);
                    setAdapter(leaderBoardData);
                    tvnodata.setVisibility(View.GONE);
                }
                else
                {
                    rlUploads.setVisibility(View.GONE);
                }
            }

        });
        // Same rule as the uploads list, for the pending payments section.
        leaderboardViewModel.paymentsLinkData.observe(getViewLifecycleOwner(), leaderBoardData -> {
            if(leaderBoardData!=null) {
                if (leaderBoardData.size() != 0)
                {
                    rlPendingPayments.setVisibility(View.VISIBLE);
                    setPaymentsAdapter(leaderBoardData);
                    tvnodata.setVisibility(View.GONE);
                }
                else
                {
                    rlPendingPayments.setVisibility(View.GONE);
                }
            }

        });
        // Same rule again, for the announcements section.
        leaderboardViewModel.announcementsData.observe(getViewLifecycleOwner(), leaderBoardData -> {
            if(leaderBoardData!=null) {
                if (leaderBoardData.size() != 0)
                {
                    rlAnnouncements.setVisibility(View.VISIBLE);
                    setAnnouncementsAdapter(leaderBoardData);
                    tvnodata.setVisibility(View.GONE);
                }
                else rlAnnouncements.setVisibility(View.GONE);

            }

        });

        // A null message is taken as a failed request, and the toast tells an offline device apart
        // from any other failure; a response that carries a message shows nothing.
        leaderboardViewModel.checkResponse.observe(getViewLifecycleOwner(), pojoCheckResponse -> {
            if(pojoCheckResponse.getMessage()==null)
            {
                if (!CommonObjects.isNetworkAvailable(requireContext()))
                {
                    Toast.makeText(requireContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(requireContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Each call replaces the list copy, the adapter and the layout manager, so new data rebuilds
     * the section rather than updating it in place. It also stops the swipe spinner if it is still
     * running.
     */
    public void setAdapter(List<com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData> leaderBoardData)
    {
            arrayList = new ArrayList<>(leaderBoardData);
            latestNotificationsAdapter = new LatestNotificationsAdapter(requireContext(), arrayList);

            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(latestNotificationsAdapter );
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            // Items with no video id ignore the tap. Otherwise SingleVideoNewActivity gets the
            // video id, the course id and the source tag "notifications" as extras.
            latestNotificationsAdapter.SetOnItemClickListener((view, position, item) -> {
                    if(item.getVideoId()!=null)
                    {
                        Intent intent = new Intent(requireContext(), SingleVideoNewActivity.class);
                        intent.putExtra("videoid",item.getVideoId());
                        intent.putExtra("courseid",item.getCourseId());
                        intent.putExtra("from","notifications");
                        startActivity(intent);
                    }


            });

    }

    /**
     * Same rebuild as setAdapter, for the pending payments list. A tap parses the item's plan id
     * and opens the payment dialog with that item's course name, message, order id and total
     * amount.
     */
    public void setPaymentsAdapter(List<com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData> leaderBoardData)
    {
        pendingpaymentsarrayList = new ArrayList<>(leaderBoardData);
        latestNotificationsAdapter = new LatestNotificationsAdapter(requireContext(), pendingpaymentsarrayList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerViewPendingPayments.setLayoutManager(layoutManager);
        recyclerViewPendingPayments.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPendingPayments.setAdapter(latestNotificationsAdapter);
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        latestNotificationsAdapter.SetOnItemClickListener(new LatestNotificationsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, LeaderBoardData item) {
                // A plan id that is missing or not a whole number opens no dialog and is only
                // logged.
                int planid;
                try {
                    // For example "12" gives 12, while "12.0", "" or a null id throws
                    // NumberFormatException and lands in the catch.
                    planid = Integer.parseInt(item.getPlanId());
                } catch (NumberFormatException e) {
                    Log.e("exception is", e.toString());
                    return;
                }
                showPendingPaymentsDialog(item.getCourseName(),item.getMessage(),planid,item.getOrderId(),item.getTotalAmount());
            }
        });

    }

    /**
     * Same rebuild, for announcements; a tap shows the item's icon, title and message in a dialog.
     */
    public void setAnnouncementsAdapter(List<com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData> leaderBoardData)
    {
        announcementarrayList = new ArrayList<>(leaderBoardData);
        latestNotificationsAdapter = new LatestNotificationsAdapter(requireContext(), announcementarrayList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerViewAnnouncements.setLayoutManager(layoutManager);
        recyclerViewAnnouncements.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAnnouncements.setAdapter(latestNotificationsAdapter );
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        latestNotificationsAdapter.SetOnItemClickListener((view, position, item) -> {
            showNotificationDisplayDialog(item.getIcon(),item.getTitle(),item.getMessage());
        });

    }

    /**
     * Builds a new cancelable, untitled dialog on each call. Any exception while building or
     * showing it is logged, and then no dialog appears.
     */
    public void showNotificationDisplayDialog(String imagepath, String title , String message)
    {
        try {
            final Dialog mDialog = new Dialog(requireContext());
            // requestWindowFeature must come before setContentView, because Android rejects it
            // once the content is set.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_notification_display);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView iv_icon = mDialog.findViewById(R.id.iv_notification_thumbnail);
            ImageView iv_close = mDialog.findViewById(R.id.iv_close);
            TextView tv_message = mDialog.findViewById(R.id.tv_message);
            TextView tv_title = mDialog.findViewById(R.id.tv_title);
            // Picasso loads the image in the background and fills the view when done, so the
            // dialog can appear before its icon does.
            Picasso.get().load(imagepath).into(iv_icon);
            tv_title.setText(title);
            tv_message.setText(message);

            iv_close.setOnClickListener(v -> mDialog.dismiss());

            mDialog.show();

        } catch (Exception e) {
            Log.e("exception is", e.toString());
        }
    }

    /**
     * Same dialog pattern as above. planid arrives already parsed, but the price stays a string
     * until Pay now is pressed.
     */
    public void showPendingPaymentsDialog(String coursename, String message,int planid,String orderid,String price)
    {
        try {
            final Dialog mDialog = new Dialog(requireContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_pending_payments);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView iv_close = mDialog.findViewById(R.id.iv_close);
            TextView tv_message = mDialog.findViewById(R.id.tv_message);
            TextView tv_coursename = mDialog.findViewById(R.id.tv_course_name);
            TextView tv_price = mDialog.findViewById(R.id.tv_total_price);
            RelativeLayout rl_pay = mDialog.findViewById(R.id.rl_pay_now);

            tv_coursename.setText(coursename);
            tv_message.setText(message);
            // The price is shown exactly as given, after the rupee sign and a space; for example
            // "499.00" shows as ₹ 499.00.
            tv_price.setText("\u20B9 "+price);

            rl_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the payment starts. The price must be a whole
                    // number of rupees, so "499" and "499.00" work; any other price starts no
                    // payment and is only logged. The cast requires the host activity to be
                    // HomeActvity.
                    mDialog.dismiss();
                    int amount;
                    try {
                        // intValueExact accepts only a zero fraction: "499.00" gives 499, "499.50"
                        // throws ArithmeticException and a null price throws NullPointerException.
                        amount = new BigDecimal(price).intValueExact();
                    } catch (NumberFormatException | ArithmeticException | NullPointerException e) {
                        Log.e("exception is", e.toString());
                        return;
                    }
                    ((HomeActvity)Objects.requireNonNull(requireActivity())).startpayment(amount,planid,orderid);
                }
            });

            iv_close.setOnClickListener(v -> mDialog.dismiss());

            mDialog.show();

        } catch (Exception e) {
            Log.e("exception is", e.toString());
        }
    }

    /**
     * Offline, the lists are kept and a toast is shown. Online, the most recent adapter is
     * emptied, but only once the uploads list has been filled at least once. Either way a new
     * request follows, and the spinner is stopped at the end without waiting for the response.
     */
    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);
        if (!CommonObjects.isNetworkAvailable(requireContext()))
        {
            progressDialog.setVisibility(View.GONE);
            Toast.makeText(requireContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            swipe.setRefreshing(false);
        }
        else
        {
            if (arrayList!=null)
            {
                if (!arrayList.isEmpty())
                {
                    // Each clearApplications call in this block goes to the same field, the
                    // adapter built last, whichever section that adapter belongs to.
                    latestNotificationsAdapter.clearApplications();
                }
                if (announcementarrayList!=null)
                {
                    if (!announcementarrayList.isEmpty())
                    {
                        latestNotificationsAdapter.clearApplications();
                    }
                    // The progress bar is shown only when both uploads and announcements have been
                    // filled; the isloading observer hides it again.
                    progressDialog.setVisibility(View.VISIBLE);
                }
                if (pendingpaymentsarrayList!=null)
                {
                    if (!pendingpaymentsarrayList.isEmpty())
                    {
                        latestNotificationsAdapter.clearApplications();
                    }
                }
            }
        }
        // Runs in both branches, offline included; the new results reach the observers registered
        // in observeViewModel, if any.
        leaderboardViewModel.getnotificationsdata(sharedPreference.getToken());
        // Stops the spinner right after requesting, so the set*Adapter checks normally find it
        // already stopped.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }
}
