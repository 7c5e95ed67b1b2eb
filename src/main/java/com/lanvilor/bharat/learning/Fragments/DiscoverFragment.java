/*
 * Shows the discover screen: a banner carousel, a two-column grid of verticals and a list of
 * course rows, all filled from DiscoverViewModel LiveData, plus an inline search bar whose typed
 * text is debounced and sent to SearchViewModel. onViewCreated binds the views, reads the
 * installed version name, registers every observer and then requests discover data with the stored
 * token and that version. Results arrive only through the observers in observeViewModel, never as
 * return values. The discover response can open an optional or a forced update dialog. A discover
 * failure while the network is up and no message came back clears the stored session and returns
 * to sign-in. Pull-to-refresh repeats the same request.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvilor.bharat.learning.AccountUtil.SignInActivity;
import com.lanvilor.bharat.learning.Activities.CoursesActivity;
import com.lanvilor.bharat.learning.Activities.MenuListActivity;
import com.lanvilor.bharat.learning.Activities.SearchActivity;
import com.lanvilor.bharat.learning.Activities.SingleCourseActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.Discover.DiscoverBanner;
import com.lanvilor.bharat.learning.Models.Discover.DiscoverData;
import com.lanvilor.bharat.learning.Models.Discover.DiscoverPojo;
import com.lanvilor.bharat.learning.Models.Discover.Vertical;
import com.lanvilor.bharat.learning.Models.SearchViewData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.SearchAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.TopCoursesAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.VerticalsListAdapter;
import com.lanvilor.bharat.learning.Utils.GridSpacingItemDecoration;
import com.lanvilor.bharat.learning.Utils.TinyDB;
import com.lanvilor.bharat.learning.ViewModels.DiscoverViewModel;
import com.lanvilor.bharat.learning.ViewModels.SearchViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DiscoverFragment extends Fragment implements MaterialSearchBar.OnSearchActionListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.search_bar)
    MaterialSearchBar searchBar;

    @BindView(R.id.card_search)
    public CardView cardSearch;
    /**
     * Holds a copy of the latest verticals. Both setVerticalAdapter and setAdapter replace it on
     * each discover result, and onRefresh checks it to decide whether the grid adapter has items
     * to clear.
     */
    private ArrayList<Vertical> verticalArrayList = new ArrayList<>();

    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.recycler_view_bottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    /**
     * The block under the search card. Its visibility tells the text watcher whether search mode
     * is on: it is hidden while searching and shown otherwise.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlSearchBelow;
    @BindView(R.id.progress_bar_search)
    ProgressBar progressBarSearch;
    @BindView(R.id.tv_no_data_search)
    TextView tvNoDataSearch;

    /**
     * Plain progress bar used instead of the shimmer on SDK levels up to N_MR1. It is also hidden
     * whenever search results are bound.
     */
    private ProgressBar progressDialog;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private SharedPreference sharedPreference;
    /**
     * Modal loading dialog, built once in onViewCreated and shown or dismissed by the
     * isPopuploading observer.
     */
    private Dialog progressDialogPopup;

    /**
     * Copy of the most recent search results, passed to setSearchAdapter.
     */
    private ArrayList<SearchViewData> list;

    VerticalsListAdapter verticalsListAdapter;
    TopCoursesAdapter mAdapter;
    private DiscoverViewModel discoverViewModel;
    SearchViewModel searchViewModel;
    ImageListener imageListener;
    @BindView(R.id.carouselView)
    CarouselView carouselView;

    private SearchAdapter mRecyclerAdapter;
    /**
     * The pending debounce timer. Each keystroke cancels it, and non-empty text starts a new one,
     * so only the last pause in typing reaches the view model. A cancelled Timer cannot schedule
     * again, which is why afterTextChanged creates a fresh one each time.
     */
    private Timer timer = new Timer();
    /**
     * Debounce delay in milliseconds. A search fires 1000 ms after the last text change.
     */
    private final long DELAY = 1000;
    private ShimmerFrameLayout mShimmerViewContainer;
    private String version;
    TinyDB tinydb;
    /**
     * True only until the first pull-to-refresh. setVerticalAdapter uses 50 px grid spacing while
     * it is true and 0 px after onRefresh sets it false.
     */
    private boolean isspacing = true;



    public DiscoverFragment() {
        // Required empty public constructor
    }

    /**
     * LinearLayoutManager whose smoothScrollToPosition swaps in a scroller that moves at a fixed
     * rate tied to screen density instead of the default speed.
     */
    public static class CustomLinearLayoutManager extends LinearLayoutManager {

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                private static final float MILLISECONDS_PER_INCH = 200f;

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates direction to the enclosing layout manager, so the scroller knows
                    // whether the target lies before or after the visible items.
                    return CustomLinearLayoutManager.this
                            .computeScrollVectorForPosition(targetPosition);
                }

                // Slows the smooth scroll down to a fixed speed per pixel
                @Override
                protected float calculateSpeedPerPixel
                (DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel are 200 divided by densityDpi. On a 420 dpi screen
                    // that is about 0.48 ms per pixel, so a 1000 px scroll takes about 476 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };

            // The target must be set before startSmoothScroll, because the scroller needs to know
            // where to stop.
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    public static class Utility {
        /**
         * Converts the screen width from pixels to dp, divides by the column width and rounds to
         * the nearest whole number. Example: 1080 px at density 2.75 is about 392.7 dp; with 180
         * dp columns, 2.18 + 0.5 truncates to 2 columns.
         */
        public static int calculateNoOfColumns(Context context, float columnWidthDp) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return (int) (displayMetrics.widthPixels / displayMetrics.density / columnWidthDp + 0.5);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_discover, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: every @BindView field used below is null until this call.
        ButterKnife.bind(this, view);
        tinydb = new TinyDB(requireContext());
        // The search card starts hidden. showsearch reveals it and onSearchStateChanged hides it
        // again.
        cardSearch.setVisibility(View.GONE);
        searchBar.setOnSearchActionListener(this);
        searchBar.getSearchEditText().setCursorVisible(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The int overload of setTextCursorDrawable exists only from API 29 (Q), hence the
            // guard.
            searchBar.getSearchEditText().setTextCursorDrawable(R.color.red);
        }

        progressDialogPopup = CommonObjects.createProgressDialog(requireContext());


        // If the package lookup fails, version stays null and that null is what getDiscoverData
        // receives.
        try {
            PackageInfo pInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        //shimmer

        progressDialog =  view.findViewById(R.id.progress_bar);
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        // Above N_MR1 (API 25) loading is shown with the shimmer, otherwise with the plain
        // progress bar. The same split recurs in the isloading observer and in onRefresh, so all
        // three places must stay consistent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            //work on upper versions
            // Start shimmer container animation
            mShimmerViewContainer.startShimmerAnimation();
        } else {
            //do something for phones ruuning on lower versions
            progressDialog.setVisibility(View.VISIBLE);
            mShimmerViewContainer.setVisibility(View.GONE);
        }




        sharedPreference = new SharedPreference(requireContext());
        // Both view models are scoped to the fragment, so they survive view recreation. Observers
        // use the view lifecycle owner, so each new view registers fresh ones that end with that
        // view.
        discoverViewModel = ViewModelProviders.of(this).get(DiscoverViewModel.class);
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);



        // Every outcome of the request below, including loading state, data and errors, is handled
        // by these observers.
        observeViewModel();
        discoverViewModel.getDiscoverData(sharedPreference.getToken(), version);

        swipe.setOnRefreshListener(this);

        searchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the shown suggestions before each edit, so old results do not stay
                // visible while the new text waits out the debounce.
                if (mRecyclerAdapter != null) {
                    mRecyclerAdapter.clearApplications();
                }

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Drops any search still waiting from the previous keystroke.
                if (timer != null) timer.cancel();

                // A visible block below means search mode is off, so the hint stays hidden. In
                // search mode, count < 1 means the change inserted no characters (for example a
                // deletion), and the keyword prompt is shown.
                if (rlSearchBelow.getVisibility() == View.VISIBLE) {
                    tvNoDataSearch.setVisibility(View.GONE);
                } else {
                    if (count < 1) {
                        tvNoDataSearch.setText("Enter Keyword to Search");
                        tvNoDataSearch.setVisibility(View.VISIBLE);
                    } else {
                        tvNoDataSearch.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the results and sends no query.
                if (s.length() > 0)
                {
                    // debounce: search only after typing pauses
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own background thread. s is the field's live
                            // Editable, so the query is whatever text the field holds when the
                            // timer fires.
                            searchViewModel.getSearchVideo(sharedPreference.getToken(), s.toString());
                        }

                    }, DELAY);
                } else {
                    if (mRecyclerAdapter != null) {
                        mRecyclerAdapter.clearApplications();
                    }
                }
            }
        });

    }

    /**
     * Shows the search card, opens the bar and empties its text. Emptying the text goes through
     * the text watcher, which clears results without querying.
     */
    public void showsearch() {
        cardSearch.setVisibility(View.VISIBLE);
        searchBar.enableSearch();
        searchBar.getSearchEditText().setText("");
    }

    /**
     * Hides the search card and closes the bar.
     */
    public void closesearch() {
        cardSearch.setVisibility(View.GONE);
        searchBar.disableSearch();
    }

    private void observeViewModel() {
        // Loading state toggles the shimmer or the progress bar, split by SDK level as in
        // onViewCreated. The shimmer animation is stopped only when loading ends.
        discoverViewModel.isloading.observe(getViewLifecycleOwner(), isloading -> {
            if (isloading) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    //work on upper versions
                    mShimmerViewContainer.setVisibility(View.VISIBLE);
                } else {
                    //do something for phones ruuning on lower versions
                    progressDialog.setVisibility(View.VISIBLE);
                }

            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    //work on upper versions
                    // Stop shimmer container animation
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                } else {
                    //do something for phones ruuning on lower versions
                    progressDialog.setVisibility(View.GONE);
                }
            }
        });
        //popup dialog loading
        discoverViewModel.isPopuploading.observe(getViewLifecycleOwner(), isPopuploading -> {
            // The popup is the single dialog built in onViewCreated, so show and dismiss act on
            // the same instance.
            if (isPopuploading) {
                progressDialogPopup.show();
            } else {
                progressDialogPopup.dismiss();
            }
        });

        discoverViewModel.discoverPojo.observe(getViewLifecycleOwner(), new Observer<DiscoverPojo>() {
            @Override
            public void onChanged(DiscoverPojo discoverPojo) {
                // An update prompt appears only when appversionstatus is TRUE. isforcedupdate TRUE
                // picks the forced dialog; null or false picks the optional one. Null is tested
                // before unboxing each Boolean.
                if (discoverPojo.getAppversionstatus() != null && discoverPojo.getAppversionstatus()) {
                    if (discoverPojo.getIsforcedupdate() != null && discoverPojo.getIsforcedupdate()) {
                        showforceUpdateDialog(discoverPojo.getAppversionmessage());
                    } else {
                        showNewUpdateAvlDialog(discoverPojo.getAppversionmessage());
                    }
                }
            }
        });


        discoverViewModel.discoverData.observe(getViewLifecycleOwner(), new Observer<DiscoverData>() {
            @Override
            public void onChanged(DiscoverData discoverData) {
                // The same verticals list feeds both the grid and the course rows, and each setter
                // stores its own copy in verticalArrayList.
                setVerticalAdapter(discoverData.getVerticals());
                setAdapter(discoverData.getVerticals());

            }
        });
        discoverViewModel.discoverBannerList.observe(getViewLifecycleOwner(), new Observer<List<DiscoverBanner>>() {

            @Override
            public void onChanged(final List<DiscoverBanner> bannerList) {

                // Only banners with non-empty image strings are kept. Example: three banners, one
                // with an empty image, give two pages. An empty list gives a one-element
                // placeholder array and so one page. If every banner has an empty image, the array
                // is empty and the page count is zero.
                String[] images = null;
                if (bannerList.size() != 0) {
                    ArrayList<String> imgList = new ArrayList<>();
                    for (DiscoverBanner discoverBanner : bannerList) {
                        if (!TextUtils.isEmpty(discoverBanner.getBannerImage())) {
                            imgList.add(discoverBanner.getBannerImage());
                        }
                    }
                    images = imgList.toArray(new String[0]);

                } else {
                    images = new String[]{"No Image Found"};
                }

                setBannerAdapter(images);
            }
        });
        //search data progress
        searchViewModel.isloading.observe(getViewLifecycleOwner(), isloading -> {
            if (isloading) {
                progressBarSearch.setVisibility(View.VISIBLE);
            } else {
                progressBarSearch.setVisibility(View.GONE);
            }
        });

        // Results are copied into list. An empty result shows the no-data text and clears the old
        // rows. Otherwise a new adapter is built and the no-data text is hidden.
        searchViewModel.searchdata.observe(getViewLifecycleOwner(), searchViewData -> {
            list = new ArrayList<>(searchViewData);

            if (searchViewData.size() == 0) {
                tvNoDataSearch.setText("No Data Available");
                tvNoDataSearch.setVisibility(View.VISIBLE);
                if (mRecyclerAdapter != null) {
                    mRecyclerAdapter.clearApplications();
                }
            } else {
                setSearchAdapter(list);
                tvNoDataSearch.setVisibility(View.GONE);
            }
        });

        // Search failures only show a toast, chosen in order: the server message, then a
        // network-failure text when offline, then a generic failure text.
        searchViewModel.checkResponse.observe(getViewLifecycleOwner(),response -> {
            FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    if (response.getMessage() != null) {
                        Toast.makeText(getActivity(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    else if (!CommonObjects.isNetworkAvailable(fragmentActivity)) {
                        Toast.makeText(fragmentActivity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(fragmentActivity, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                    }
                }

        });

        // Discover failures choose a toast like search failures do, but the last case is treated
        // as an expired session. It clears the login flag, preferences, login id and TinyDB, opens
        // SignInActivity and finishes the host activity.
        discoverViewModel.checkResponse.observe(getViewLifecycleOwner(),response -> {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                if (response.getMessage() != null) {
                    Toast.makeText(getActivity(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                }else if (!CommonObjects.isNetworkAvailable(fragmentActivity)) {
                    Toast.makeText(fragmentActivity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                }else {
                    sharedPreference.setIsLoggedIn(false);
                    sharedPreference.clearAllPref();
                    sharedPreference.removeLoginId();
                    tinydb.clear();
                    startActivity(new Intent(requireContext(), SignInActivity.class));
                    requireActivity().finish();
                    Toast.makeText(fragmentActivity, "Session Expired Please Login Again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Optional update prompt built on the exit-dialog layout with its buttons relabelled Later and
     * Update, and with the message rendered as HTML. It cannot be cancelled with back or by
     * tapping outside, so only the buttons close it. Any exception while building it is logged and
     * no dialog appears.
     */
    public void showNewUpdateAvlDialog(String message) {
        final TextView btn_later, txt_update;
        TextView tv_message;
        try {
            final Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            btn_later = dialog.findViewById(R.id.txt_cancle);
            tv_message = dialog.findViewById(R.id.tv_exit);
            txt_update = dialog.findViewById(R.id.txt_ok);

            // The two-argument Html.fromHtml exists only from API 24 (N). Older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_message.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_message.setText(Html.fromHtml(message));
            }

            btn_later.setText("Later");

            txt_update.setText("Update");

            txt_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = requireActivity().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // Tries the store app's market scheme first. If no activity handles it,
                        // the ActivityNotFoundException falls back to the store web page in a
                        // browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException error) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    dialog.dismiss();

                }
            });

            btn_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });


            dialog.show();
        }catch (Exception e){
            Log.e("exception is",e.toString());
        }
    }

    // dialog for a forced update; it cannot be dismissed
    public void showforceUpdateDialog(String message) {
        try {
            // Uses a different layout with a single update area. Only that area has a click
            // handler, and it opens the store without dismissing, so the dialog is still there
            // when the user comes back.
            final Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_force_update);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView tv_message = dialog.findViewById(R.id.tv_message);
            final RelativeLayout rl_ok = dialog.findViewById(R.id.rl_update);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_message.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_message.setText(Html.fromHtml(message));
            }

            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = requireActivity().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // Same store-then-web fallback as the optional dialog.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException error) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                }
            });

            dialog.show();
        }catch (Exception e){
            Log.e("exception is",e.toString());
        }
    }

    @Override
    public void onSearchStateChanged(boolean enabled) {
        if (enabled) {
            if (mRecyclerAdapter != null) {
                mRecyclerAdapter.clearApplications();
            }
            rlSearchBelow.setVisibility(View.GONE);
            recyclerViewSearch.setVisibility(View.VISIBLE);
        } else {
            cardSearch.setVisibility(View.GONE);
            rlSearchBelow.setVisibility(View.VISIBLE);
            recyclerViewSearch.setVisibility(View.GONE);
            tvNoDataSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchConfirmed(CharSequence query) {
        // An empty query only shows a toast. A non-empty one opens SearchActivity with the text
        // under the "keyword" extra, then hides the keyboard.
        if (query.length() == 0) {
            Toast.makeText(requireContext(), "Please Enter Keyword", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(requireContext(), SearchActivity.class);
            intent.putExtra("keyword", query.toString());
            startActivity(intent);
            hideKeyboard(requireContext());
        }

    }

    @Override
    public void onButtonClicked(int buttonCode) {

    }

    /**
     * Builds the vertical list of course rows. Visibility depends only on the first vertical: rows
     * show only when it has courses. Example: verticals [A with 0 courses, B with 5] hide the
     * list.
     */
    private void setAdapter(List<Vertical> verticalArrayList) {
        this.verticalArrayList = new ArrayList<>(verticalArrayList);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // An empty verticals list hides the rows too.
            if (this.verticalArrayList.isEmpty() || this.verticalArrayList.get(0).getCourseList().isEmpty()) {
                recyclerViewBottom.setVisibility(View.GONE);
            } else {
                recyclerViewBottom.setVisibility(View.VISIBLE);

            }
            mAdapter = new TopCoursesAdapter(activity, this.verticalArrayList);
            recyclerViewBottom.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

            recyclerViewBottom.setLayoutManager(linearLayoutManager);
            recyclerViewBottom.setAdapter(mAdapter);

        }
        // "More" opens CoursesActivity, passing the vertical's id under the "courseid" key
        // together with its name.
        mAdapter.SetOnMoreClickListener((view, position, id, verticalname) -> {
            Intent intent = new Intent(requireContext(), CoursesActivity.class);
            intent.putExtra("courseid", id);
            intent.putExtra("verticalname", verticalname);
            startActivity(intent);
        });


        // Tapping a course opens SingleCourseActivity with the course, its plan id, and "discover"
        // as the "from" extra.
        mAdapter.SetOnItemClickListener((view, position, vertical, course, planid) -> {
            Intent intent = new Intent(requireContext(), SingleCourseActivity.class);
            intent.putExtra("courseid", course);
            intent.putExtra("planid", planid);
            intent.putExtra("from", "discover");
            startActivity(intent);
        });


    }

    /**
     * Hides the soft keyboard only when context is an Activity. It uses the focused view's window
     * token, or a new View when nothing has focus.
     */
    private static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Builds a new adapter for each result set, so clearApplications elsewhere always acts on the
     * latest results.
     */
    public void setSearchAdapter(ArrayList<SearchViewData> searchList) {
        Activity activity = getActivity();
        if (activity != null) {
            mRecyclerAdapter = new SearchAdapter(activity, searchList);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
            recyclerViewSearch.setLayoutManager(mLinearLayoutManager);

            recyclerViewSearch.setItemAnimator(new DefaultItemAnimator());
            recyclerViewSearch.setAdapter(mRecyclerAdapter);

            progressDialog.setVisibility(View.GONE);
            //go to searchactivity
            mRecyclerAdapter.SetOnItemClickListener((view, position, item) -> {
                hideKeyboard(requireContext());
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("keyword", item.getTitle());
                searchBar.getSearchEditText().setText(item.getTitle());
                startActivity(intent);

            });

        }
    }


    /**
     * Builds the two-column verticals grid, with spacing decided by isspacing. Data arriving here
     * also ends the pull-to-refresh spinner if it is still running.
     */
    private void setVerticalAdapter(List<Vertical> verticalslist) {
        this.verticalArrayList = new ArrayList<>(verticalslist);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            verticalsListAdapter = new VerticalsListAdapter(activity, this.verticalArrayList);
            recyclerViewTop.setHasFixedSize(true);
            int space = 0;
            if (isspacing) {
                space = 50;
            } else {
                space = 0;
            }
            recyclerViewTop.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            recyclerViewTop.addItemDecoration(new GridSpacingItemDecoration(2, space, true));
            //for swipereferesh
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }

            recyclerViewTop.setAdapter(this.verticalsListAdapter);
        }


        // Verticals with a non-empty parentIds open MenuListActivity with id, name and parentIds.
        // A null or empty parentIds opens CoursesActivity with the id and name.
        verticalsListAdapter.SetOnItemClickListener((view, position, verticals) -> {

            if (verticals.getParentIds() != null) {
                if (!verticals.getParentIds().isEmpty()) {
                    Intent intent = new Intent(requireContext(), MenuListActivity.class);
                    intent.putExtra("verticalid", verticals.getId());
                    intent.putExtra("verticalname", verticals.getName());
                    intent.putExtra("parentids", verticals.getParentIds());
                    startActivity(intent);


                } else {
                    Intent intent = new Intent(requireContext(), CoursesActivity.class);
                    intent.putExtra("courseid", verticals.getId());

                    intent.putExtra("verticalname", verticals.getName());
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(requireContext(), CoursesActivity.class);
                intent.putExtra("courseid", verticals.getId());
                intent.putExtra("verticalname", verticals.getName());
                startActivity(intent);
            }

        });


    }


    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);
        isspacing = false;
        if (!CommonObjects.isNetworkAvailable(requireContext())) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                //work on upper versions
                progressDialog.setVisibility(View.GONE);
                mShimmerViewContainer.setVisibility(View.GONE);
            } else {
                //do something for phones ruuning on lower versions
                progressDialog.setVisibility(View.GONE);
            }
            Toast.makeText(requireContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            swipe.setRefreshing(false);
        }
        else {
            // A non-empty list means setVerticalAdapter has already created the grid adapter that
            // is cleared here.
            if (!verticalArrayList.isEmpty()) {
                verticalsListAdapter.clearApplications();
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                //work on upper versions
                mShimmerViewContainer.setVisibility(View.VISIBLE);
            } else {
                //do something for phones ruuning on lower versions
                progressDialog.setVisibility(View.VISIBLE);
            }

        }
        discoverViewModel.getDiscoverData(sharedPreference.getToken(), version);
        // The spinner is stopped right after the request is issued. setVerticalAdapter also stops
        // it when data arrives.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }

    }


    /**
     * Login prompt. Ok opens SignInActivity without finishing this screen, and Cancel just closes
     * the dialog.
     */
    public void dialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("You need to Login to watch this video");
        builder.setPositiveButton("Ok", (dialog, which) -> {
            startActivity(new Intent(requireActivity(), SignInActivity.class));
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });



        builder.create().show();
    }



    /**
     * The listener captures the array, and the carousel asks for positions from 0 up to the page
     * count minus one. FIT_XY stretches each image to fill its view regardless of aspect ratio.
     */
    private void setBannerAdapter(String[] image) {

        imageListener = new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(requireContext())
                        .asDrawable()
                        .load(image[position])
                        .into(imageView);
            }
        };


        carouselView.setImageListener(imageListener);

        // The page count is set after the listener, so the listener is in place when the carousel
        // binds its pages.
        carouselView.setPageCount(image.length);
    }

    @Override
    public void onDestroyView() {
        // A search still waiting for typing to pause is not sent once the view is gone.
        timer.cancel();
        super.onDestroyView();
    }
}
