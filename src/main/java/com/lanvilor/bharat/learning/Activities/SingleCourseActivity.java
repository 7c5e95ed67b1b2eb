/*
 * Shows one course's detail screen from a course id and plan id passed in the launching intent.
 * onCreate registers LiveData observers first, then asks CourseDetailViewModel for the details;
 * the details observer fills the header, price, buy button, content lists and a collapsible
 * overview. Buy and cart taps either send guests to sign-in or act on the label the details
 * observer wrote into the buy button. Expanding a content row asks SubjectListViewModel for that
 * row's videos; the row's list and progress views are kept in fields so the shared video observers
 * draw into that row. serviceMap and videosPosition track which rows have already been requested.
 */
package com.lanvilor.bharat.learning.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.AccountUtil.SignInActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.AutoLogoutPojo;
import com.lanvilor.bharat.learning.Models.CourseDetails.Content;
import com.lanvilor.bharat.learning.Models.CourseDetails.CourseDetailsData;
import com.lanvilor.bharat.learning.Models.CourseDetails.FeatureData;
import com.lanvilor.bharat.learning.Models.CourseDetails.Include;
import com.lanvilor.bharat.learning.Models.CourseDetails.WhatYouWillGet;
import com.lanvilor.bharat.learning.Models.Discover.Planset;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.CourseContentAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.CourseFeaturesAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.SingleCourseAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.SubjectListInsideAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.WhatWillYouGetInCourseAdapter;
import com.lanvilor.bharat.learning.Utils.MySpannable;
import com.lanvilor.bharat.learning.Utils.TinyDB;
import com.lanvilor.bharat.learning.ViewModels.CourseDetailViewModel;
import com.lanvilor.bharat.learning.ViewModels.SubjectListViewModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleCourseActivity extends AppCompatActivity {
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_inclusions)
    TextView tvinclusions;
    @BindView(R.id.recycler_view_inclusions)
    RecyclerView recyclerViewInclusions;
    @BindView(R.id.recycler_view_you_get)
    RecyclerView recyclerViewWhatYouGet;
    @BindView(R.id.recycler_view_related_course)
    RecyclerView recyclerViewCourseFeatures;
    @BindView(R.id.recycler_view_course_content)
    RecyclerView recyclerViewCourseContent;
    @BindView(R.id.rl_red_buy)
    RelativeLayout rlredbuy;
    @BindView(R.id.rl_add_cart)
    RelativeLayout rladdcart;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_course_content)
    LinearLayout tvCourseContent;
    @BindView(R.id.tv_overview)
    TextView tvOverview;
    @BindView(R.id.tv_overview_text)
    LinearLayout tvOverviewText;
    @BindView(R.id.tv_what)
    LinearLayout tvWhatWillYouGet;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    /**
     * Both view models come from ViewModelProviders scoped to this activity, so their LiveData
     * outlives a configuration change and is replayed to the new observers.
     */
    private CourseDetailViewModel courseDetailViewModel;
    private SubjectListViewModel subjectListViewModel;

    /**
     * These two views are not bound by ButterKnife. setCourseContentAdapter points them at the
     * expanded row's nested list and progress bar, and they stay null until the first row is
     * tapped.
     */
    RecyclerView recyclerViewVideos;
    ProgressBar progressBarVideos;
    private String youtubevideoid;
    private int plan_id = 0;
    private int course_id = 0;
    /**
     * Copied from the details response and forwarded unchanged to CheckoutActivity. They stay null
     * until the details observer has run once.
     */
    private String courseName,courseImage,coursePrice,courseValidity;
    // Content positions whose videos have already been requested
    private final HashMap<Integer,Integer> serviceMap = new HashMap<>();
    /**
     * Position of the row whose video request was sent last. The video checkResponse observer
     * removes this key from serviceMap so that row can be requested again.
     */
    private int videosPosition;

    private SharedPreference sharedPreference;

    /**
     * Launch origin from the "from" extra. "login" makes back navigation rebuild the home screen,
     * and "search" or "login" hides the home icon.
     */
    private String from;
    /**
     * Reads the intent extras, wires the view models, starts the details request, then sets the
     * click listeners. Missing "courseid" or "planid" extras default to 0, and those zeros are
     * still sent in the details request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specific_course);
        ButterKnife.bind(this);

        sharedPreference = new SharedPreference(this);

        if(getIntent() != null) {
            course_id = getIntent().getIntExtra("courseid",0);
            plan_id = getIntent().getIntExtra("planid",0);
            from = getIntent().getStringExtra("from");
            if(from != null) {
                if(from.equals("search") || from.equals("login")) {
                    ivHome.setVisibility(View.GONE);
                }
            }
        }
        // observeViewModel runs before getCourseDetailData, so the loading flag and the response
        // are always delivered to a registered observer.
        courseDetailViewModel = ViewModelProviders.of(this).get(CourseDetailViewModel.class);
        subjectListViewModel = ViewModelProviders.of(this).get(SubjectListViewModel.class);
        observeViewModel();

        courseDetailViewModel.getCourseDetailData(sharedPreference.getToken(), course_id,plan_id,sharedPreference.getUserId());

        // Matches onBackPressed: coming from "login" starts HomeActvity and clears the task with
        // finishAffinity; any other or null origin just finishes this screen.
        back.setOnClickListener(view -> {
            if(from != null) {
                if(from.equals("login")) {
                    startActivity(new Intent(getApplicationContext(),HomeActvity.class));
                    finishAffinity();
                }
                else {
                    finish();
                }
            }
            else {
                finish();
            }
        });
        // Guests are sent to SignInActivity with this course and plan id plus "from"="course".
        // Other users get the action chosen by the button label that the details observer set.
        rlredbuy.setOnClickListener(v -> {
            if(sharedPreference.getIsGuest()) {
                Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                intent.putExtra("from","course");
                intent.putExtra("courseid",course_id);
                intent.putExtra("planid",plan_id);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),"Please Login to Continue", Toast.LENGTH_SHORT).show();
            }
            else {
                // The label is compared as a literal string. "Activate" comes from a price of "0"
                // and "Already Purchased" from a purchased course; any other label, including the
                // layout's own, opens checkout.
                if(tvBuyNow.getText().toString().equals("Activate")) {
                    courseDetailViewModel.freePlanActivate(sharedPreference.getToken(), course_id,plan_id);
                }
                else if(tvBuyNow.getText().toString().equals("Already Purchased")) {
                    Toast.makeText(getApplicationContext(),"You already purchased this Course", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Checkout receives the name, image, validity, price and course id cached by
                    // the details observer, but not plan_id.
                    Intent intent = new Intent(this, CheckoutActivity.class);
                    intent.putExtra("coursename",courseName);
                    intent.putExtra("courseimage",courseImage);
                    intent.putExtra("coursevalidity",courseValidity);
                    intent.putExtra("courseprice",coursePrice);
                    intent.putExtra("courseid",course_id);
                    startActivity(intent);
                }
            }
        });
        // Uses the same guest redirect as the buy button. A purchased course shows a toast instead
        // of being added, and any other label sends addtocart with the course and plan ids.
        rladdcart.setOnClickListener(v -> {
            if(sharedPreference.getIsGuest()) {
                Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                intent.putExtra("from","course");
                intent.putExtra("courseid",course_id);
                intent.putExtra("planid",plan_id);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),"Please Login to Continue", Toast.LENGTH_SHORT).show();
            }
            else {
                if(tvBuyNow.getText().toString().equals("Already Purchased")) {
                    Toast.makeText(getApplicationContext(),"You already purchased this Course", Toast.LENGTH_SHORT).show();
                }
                else {
                    courseDetailViewModel.addtocart(sharedPreference.getToken(), course_id, plan_id);
                }
            }
        });

        // Does nothing until the details observer has stored a video id. The play icon is only
        // made visible for a non-empty id, but a tap on it still checks for null.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(youtubevideoid != null) {
                    Intent intent = new Intent(getApplicationContext(),YouTubeWebViewPlayerActivity.class);
                    intent.putExtra("videoid",youtubevideoid);
                    startActivity(intent);
                }
            }
        });

        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This finishes the activities held in the static fa references of CoursesActivity
                // and MenuListActivity (if opened), then this one, unwinding back past them.
                if (CoursesActivity.fa != null) CoursesActivity.fa.finish();
                if (MenuListActivity.fa != null) MenuListActivity.fa.finish();
                finish();
            }
        });


    }

    /**
     * Registers every LiveData observer with this activity as lifecycle owner, so each callback
     * runs only while the screen is at least started and is removed on destroy.
     */
    private void observeViewModel() {
        // Shows the page progress bar for the details, activate and cart requests that
        // CourseDetailViewModel flags through isloading.
        courseDetailViewModel.isloading.observe(this, aBoolean -> {
            if (aBoolean) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        // progressBarVideos is only assigned when a content row is first expanded. Until then it
        // belongs to no row, as when a recreated screen gets the retained values replayed.
        subjectListViewModel.isVideoloading.observe(this, aBoolean -> {
            if (progressBarVideos == null) {
                return;
            }
            if (aBoolean) {
                progressBarVideos.setVisibility(View.VISIBLE);
            } else {
                progressBarVideos.setVisibility(View.GONE);
            }
        });
        // The videos go to whichever row recyclerViewVideos was last pointed at. A replay before
        // any row is expanded is skipped because that field is still null.
        subjectListViewModel.videoListData.observe(this, videos -> {
            if (recyclerViewVideos != null) {
                setVideosAdapter(videos);
            }
        });
        subjectListViewModel.checkResponse.observe(this, pojoCheckResponse -> {
            // The row whose videos failed to load can be tapped again.
            serviceMap.remove(videosPosition);
            if(pojoCheckResponse.getMessage() != null) {
                Toast.makeText(getApplicationContext(),""+pojoCheckResponse.getMessage(),Toast.LENGTH_SHORT).show();
            }
            else {
                // A response without a message is reported as a network failure when no connection
                // is available, and otherwise as a request failure.
                boolean result = CommonObjects.isNetworkAvailable(getApplicationContext());
                if (!result) {
                    Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The response message is always toasted. On a true status the TinyDB store is cleared,
        // HomeActvity is started and finishAffinity closes every activity of this task below it.
        courseDetailViewModel.activateFreePlanPojo.observe(this, new Observer<AutoLogoutPojo>() {
            @Override
            public void onChanged(AutoLogoutPojo autoLogoutPojo) {

                Toast.makeText(SingleCourseActivity.this,""+autoLogoutPojo.getMessage(),Toast.LENGTH_SHORT).show();
                if(autoLogoutPojo.getStatus() != false) {
                    new TinyDB(getApplicationContext()).clear();
                    startActivity(new Intent(SingleCourseActivity.this, HomeActvity.class));
                    finishAffinity();
                }
            }
        });
        // Adding to cart only toasts the server message and changes nothing on this screen.
        courseDetailViewModel.addtocartPojo.observe(this, new Observer<AutoLogoutPojo>() {
            @Override
            public void onChanged(AutoLogoutPojo autoLogoutPojo) {
                Toast.makeText(SingleCourseActivity.this,""+autoLogoutPojo.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });

        // Runs on each details response, including the replay after recreation, and rebuilds every
        // section from the new data.
        courseDetailViewModel.courseDetailsData.observe(this, courseDetailsData -> {

            // Picasso loads the image asynchronously into ivCourse.
            Picasso.get().load(courseDetailsData.getImage()).into(ivCourse);
            youtubevideoid = courseDetailsData.getIntoVideoLinkID();
            // The play icon and preview label stay hidden for a null or empty video id and are
            // never hidden again here.
            if(youtubevideoid != null ) {
                if(!youtubevideoid.equals("")) {
                    ivPlay.setVisibility(View.VISIBLE);
                    tvPreview.setVisibility(View.VISIBLE);
                }
            }

            // A price string of exactly "0" turns the button into "Activate" and the price into
            // "Free". Any other value is shown with a rupee sign, so "499" becomes "₹ 499/-".
            if(courseDetailsData.getPlanPriceFormat().equals("0")) {
                tvBuyNow.setText("Activate");
                tvCoursePrice.setText("Free");
            }
            else {
                tvCoursePrice.setText("\u20B9 "+courseDetailsData.getPlanPriceFormat()+"/-");
            }
            // This check comes after the price check, so for a purchased free course "Already
            // Purchased" replaces "Activate".
            if(courseDetailsData.getPurchased() != false) {
                tvBuyNow.setText("Already Purchased");
            }
            tvCourseName.setText(courseDetailsData.getName());
            courseName = courseDetailsData.getName();
            courseImage = courseDetailsData.getImage();
            coursePrice = courseDetailsData.getPlanPriceFormat();
            courseValidity = courseDetailsData.getPlanValidity();
            // Each section header is revealed only when its list is non-empty, and the adapter is
            // attached only then. A second response with an empty list leaves the earlier header
            // and list in place.
            if(courseDetailsData.getContents().size() != 0) {
                tvCourseContent.setVisibility(View.VISIBLE);
                setCourseContentAdapter(courseDetailsData.getContents());
            }
            if(courseDetailsData.getIncludes().size() != 0) {
                tvinclusions.setVisibility(View.VISIBLE);
                setInclusionsAdapter(courseDetailsData.getIncludes());
            }
            if (courseDetailsData.getWhatYouWillGet().size() != 0) {
                tvWhatWillYouGet.setVisibility(View.VISIBLE);
                setWhatWillYouGetCourseAdapter(courseDetailsData.getWhatYouWillGet());
            }
            // The overview block is shown only for non-null, non-empty text.
            if(courseDetailsData.getOverview() != null && !courseDetailsData.getOverview().isEmpty()) {
                tvOverviewText.setVisibility(View.VISIBLE);
                tvOverview.setVisibility(View.VISIBLE);
                tvOverview.setText(courseDetailsData.getOverview());
            }
            // Collapses the overview to 3 lines with a "View More" link. This call is made even
            // when the overview block was left hidden.
            makeTextViewResizable(tvOverview,3, "View More", true);

        });
        // Reports failures of the details, activate and cart requests with the same
        // message-or-network logic as the video observer.
        courseDetailViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                if(pojoCheckResponse.getMessage() != null) {
                    Toast.makeText(SingleCourseActivity.this,""+pojoCheckResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
                else {
                    boolean result = CommonObjects.isNetworkAvailable(SingleCourseActivity.this);
                    if (!result) {
                        Toast.makeText(SingleCourseActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(SingleCourseActivity.this, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    // Truncates the text to maxLine lines and appends a clickable expand/collapse label
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        // The full text is saved in the view's tag only when no tag exists yet. Each later expand
        // or collapse restores that first saved text, not the current, already truncated one.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        // Line counts and line ends are known only after layout, so the cut is made in a one-shot
        // global layout listener.
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                // The listener removes itself first, so the text changes below do not start it
                // again, and each call of makeTextViewResizable acts only once.
                ViewTreeObserver obs = tv.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
                // Text already within maxLine lines is left untouched. For a negative maxLine this
                // test always passes, so the "View Less" link is always added.
                if (tv.getLineCount() > maxLine) {
                    // A maxLine of 0 cuts the text to the end of the first line.
                    if (maxLine == 0) {
                        int lineEndIndex = tv.getLayout().getLineEnd(0);
                        String text = tv.getText().subSequence(0, Math.max(0, lineEndIndex - expandText.length() + 1)) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(new SpannableStringBuilder(tv.getText().toString()), tv, lineEndIndex, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                        int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                        String text = tv.getText().subSequence(0, Math.max(0, lineEndIndex - expandText.length() + 1)) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(new SpannableStringBuilder(tv.getText().toString()), tv, lineEndIndex, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        // Reached only with a negative maxLine, the expanded state: the whole
                        // laid-out text is kept and " View Less" is appended after it.
                        int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                        String text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(new SpannableStringBuilder(tv.getText().toString()), tv, lineEndIndex, expandText,
                                        viewMore), TextView.BufferType.SPANNABLE);
                    }
                }
            }
        });

    }
    /**
     * Makes the first occurrence of spanableText in the string a clickable span. The text is
     * copied into a new builder, and the span covers indexOf to indexOf plus the label length. If
     * the label is absent, the copy is returned with no span.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        // Relies on the label having been appended just before. If the original text already
        // contains the label, that earlier occurrence is the one made clickable.
        if (str.contains(spanableText)) {


            ssb.setSpan(new MySpannable(false){
                @Override
                public void onClick(View widget) {
                    // viewMore chooses the direction: "View More" expands with maxLine -1 and a
                    // "View Less" label, while "View Less" collapses back to 3 lines with "View
                    // More".
                    if (viewMore) {
                        tv.setLayoutParams(tv.getLayoutParams());
                        // Both branches restore the full text from the tag before calling
                        // makeTextViewResizable again, so the new cut is measured on the complete
                        // text.
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, -1, "View Less", false);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, 3, "View More", true);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    /**
     * System back follows the same rule as the on-screen back arrow: a "login" origin leads to
     * HomeActvity with the task cleared.
     */
    @Override
    public void onBackPressed() {
        if(from != null) {
            if(from.equals("login")) {
                startActivity(new Intent(getApplicationContext(),HomeActvity.class));
                finishAffinity();
            }
            else {
                finish();
            }
        }
        else {
            finish();
        }
    }

    /**
     * Copies the includes into a new ArrayList, so the cast to ArrayList always holds, and shows
     * them vertically. Tapping any inclusion opens CourseVideosActivity with no extras.
     */
    private void setInclusionsAdapter(List<Include> includeList) {
        List<Include> courseInclusionList = new ArrayList<>(includeList);
        SingleCourseAdapter adapter = new SingleCourseAdapter(this,(ArrayList<Include>) courseInclusionList);
        recyclerViewInclusions.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewInclusions.setLayoutManager(layoutManager);
        recyclerViewInclusions.setAdapter(adapter);
        adapter.OnItemClickListener(new SingleCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SingleCourseActivity.this,CourseVideosActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Same copy-and-cast pattern. This list has no click handling.
     */
    private void setWhatWillYouGetCourseAdapter(List<WhatYouWillGet> whatYouWillGetList) {
        List<WhatYouWillGet> courseSelectList = new ArrayList<>(whatYouWillGetList);
        WhatWillYouGetInCourseAdapter adapter = new WhatWillYouGetInCourseAdapter((ArrayList<WhatYouWillGet>) courseSelectList);
        recyclerViewWhatYouGet.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewWhatYouGet.setLayoutManager(layoutManager);
        recyclerViewWhatYouGet.setAdapter(adapter);
    }
    /**
     * Fills the features list with the same copy-and-cast pattern.
     */
    private void setCourseFeaturesAdapter(List<FeatureData> featureDataList) {
        List<FeatureData> courseFeatureList = new ArrayList<>(featureDataList);
        CourseFeaturesAdapter adapter = new CourseFeaturesAdapter(this,(ArrayList<FeatureData>) courseFeatureList);
        recyclerViewCourseFeatures.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewCourseFeatures.setLayoutManager(layoutManager);
        recyclerViewCourseFeatures.setAdapter(adapter);
    }
    /**
     * Builds the expandable content list. The adapter hands each tapped row's own nested
     * RecyclerView and ProgressBar to the listener below.
     */
    private void setCourseContentAdapter(List<Content> contentList) {
        List<Content> courseContentList = new ArrayList<>(contentList);
        CourseContentAdapter adapter = new CourseContentAdapter(this,(ArrayList<Content>)courseContentList);
        recyclerViewCourseContent.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewCourseContent.setLayoutManager(layoutManager);
        recyclerViewCourseContent.setAdapter(adapter);
        adapter.SetOnItemClickListener(new CourseContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Content contents, RecyclerView recyclerView, ProgressBar progressBar) {
                // Videos for a content position are requested only once. Later taps on the same
                // position make no new request and leave the earlier list in place. A reply does
                // not name its row, so no row is requested while another row's reply is awaited.
                if(!serviceMap.containsKey(position) && !Boolean.TRUE.equals(subjectListViewModel.isVideoloading.getValue())) {
                    // The row's views are stored before the request starts, so the shared
                    // videoListData observer draws into this row.
                    recyclerViewVideos = recyclerView;
                    progressBarVideos = progressBar;
                    videosPosition = position;
                    // The request sends the token, this course id and the tapped content's id. Its
                    // reply arrives through videoListData, isVideoloading or checkResponse.
                    subjectListViewModel.getVideoListData(sharedPreference.getToken(),course_id,contents.getId());
                    // The position is recorded as soon as the request is sent; a failed request
                    // clears it again.
                    serviceMap.put(position,position);

                }
            }
        });
    }

    private void setRelatedCoursesAdapter(RecyclerView recyclerView) {
    }
    /**
     * Copies the videos and binds them to the row stored in recyclerViewVideos with a fresh
     * vertical LinearLayoutManager. This replaces any adapter that row had before.
     */
    private void setVideosAdapter(List<Planset> videos) {
        List<Planset> courseVideos = new ArrayList<>(videos);
        // The false flag is passed to SubjectListInsideAdapter as given.
        SubjectListInsideAdapter adapter = new SubjectListInsideAdapter((ArrayList<Planset>)courseVideos,false);
        recyclerViewVideos.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewVideos.setLayoutManager(layoutManager);
        recyclerViewVideos.setAdapter(adapter);
        // A preview tap plays the video in YouTubeWebViewPlayerActivity, passing the item's hash
        // id as "videoid", the same extra the header play icon uses.
        adapter.SetOnPreviewClickListener(new SubjectListInsideAdapter.OnPreviewClickListener() {
            @Override
            public void onPreviewClick(View view, int position, Planset planset) {
                Intent intent = new Intent(getApplicationContext(),YouTubeWebViewPlayerActivity.class);
                intent.putExtra("videoid",planset.getHashId());
                startActivity(intent);
            }
        });
    }

}
