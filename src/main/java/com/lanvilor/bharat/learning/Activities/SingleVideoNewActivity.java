/*
 * Shows a single video lesson and its quiz entry point. onCreate reads the ids from the launching
 * intent, registers observers on SingleVideoViewModel, asks it for the video, and builds three tab
 * fragments plus a reusable quiz summary dialog. The fetched video data fills the title,
 * thumbnail, description, quick link and quiz button, and hands PDFs and related videos to the tab
 * fragments. The play button records a watch entry and opens the web player when preview access is
 * granted, or shows a purchase prompt otherwise. The quiz button asks the view model for quiz
 * data, which opens a first- or second-attempt prompt and then the summary dialog that starts the
 * quiz screen.
 */
package com.lanvilor.bharat.learning.Activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Fragments.DiscussionsFragment;
import com.lanvilor.bharat.learning.Fragments.LecturesFragment;
import com.lanvilor.bharat.learning.Fragments.ResourcesFragment;
import com.lanvilor.bharat.learning.Models.MultiplePDF;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.Quiz.QuizData;
import com.lanvilor.bharat.learning.Models.SingleVideoData;
import com.lanvilor.bharat.learning.Models.SingleVideoPOJO;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.ViewModels.SingleVideoViewModel;
import com.lanvilor.bharat.learning.ViewPagerAdapter.DasboardPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleVideoNewActivity extends AppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.btnPlay)
    ImageView playbutton;
    @BindView(R.id.takeQuiz)
    RelativeLayout bttakequiz;
    @BindView(R.id.rl_clickhere)
    RelativeLayout rlClickHere;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    /**
     * Read once in onCreate; the description is shown only when the screen started in portrait.
     */
    private int orientation;

    DasboardPagerAdapter adapter;
    LecturesFragment lecturesFragment = new LecturesFragment();
    ResourcesFragment resourcesFragment = new ResourcesFragment();
    DiscussionsFragment discussionsFragment = new DiscussionsFragment();

    /**
     * dialog is the quiz summary, built once in onCreate and reused for every quiz; firstquiz and
     * secondquiz are rebuilt each time quiz data arrives.
     */
    Dialog dialog, firstquiz, secondquiz;

    Lifecycle lifecycle;
    SingleVideoViewModel singleVideoViewModel;
    private String videoidnotification = "";

    /**
     * Views inside the summary dialog, looked up once in onCreate and refilled from each quiz's
     * data.
     */
    TextView title, totalQuest, totalTime, totalMarks, tvscorecorrect, tvscoreincorrect, tvscorenswered;
    /**
     * The yes/no buttons are reassigned each time an attempt prompt is built, so they belong to
     * the most recently built firstquiz or secondquiz.
     */
    Button cancel, start, yesfirstquiz, nofirstquiz, yessecondquiz, nosecondquiz;
    /**
     * Today's date as year-month-day, sent with each watch entry; Locale.US keeps the digits ASCII
     * whatever the device language.
     */
    private String formattedDate = null;

    @BindView(R.id.progress_bar)
    ProgressBar progressimagebar;

    private Dialog progressDialog;
    /**
     * Replaced by the parsed notification id for notification launches; used for the watch entry,
     * the quiz request and the quiz screen.
     */
    private int videoid = 0;
    private int courseid = 0;
    /**
     * Overwritten in onCreate by the intent extra, which is null when the extra is absent, hence
     * the null checks wherever it is compared.
     */
    private String from = "from";

    private List<MultiplePDF> multiplePDFList = new ArrayList<>();
    /**
     * Attempt count from the video data; 1 selects the first-attempt prompt, any other value the
     * second-attempt prompt.
     */
    private Integer attempt = 0;
    private SharedPreference sharedPreference;
    /**
     * Copied from the video data; until that arrives it is false, so a tap on play shows the
     * purchase prompt.
     */
    private boolean isVideoPreviewAccess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video);
        // Fills the @BindView fields; it must run after setContentView so the views exist, and
        // before anything below touches them.
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);

        // One progress dialog is shared by the loading, status, thumbnail and quiz code, any of
        // which may dismiss it.
        progressDialog = CommonObjects.createProgressDialog(this);


        orientation = this.getResources().getConfiguration().orientation;

        // Hidden again when the thumbnail load settles or a check response arrives.
        progressimagebar.setVisibility(View.VISIBLE);


        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        formattedDate = df.format(c);
        Log.i("formattedDate", formattedDate);

        if (getIntent() != null) {
            videoid = getIntent().getIntExtra("videoid", 0);
            courseid = getIntent().getIntExtra("courseid", 0);

            getIntent().getStringExtra("fromactivity");
            videoidnotification = getIntent().getStringExtra("videoidnotification");
            from = getIntent().getStringExtra("from");

        }


        // Observers are registered before the fetch. LiveData delivers values only once the
        // activity is started, so the fragment fields reassigned below are settled by the time the
        // video data observer runs.
        singleVideoViewModel = ViewModelProviders.of(this).get(SingleVideoViewModel.class);
        observeViewModel();

        // A notification launch takes the id from the string extra "videoidnotification" and keeps
        // it as the page's video id; parseInt throws if that extra is missing or not a number.
        // Other launches use the int extra "videoid", which is 0 when absent.
        if (from != null) {
            if (from.equals("notification")) {
                videoid = Integer.parseInt(videoidnotification);
                singleVideoViewModel.getSingleVideo(sharedPreference.getToken(), videoid, courseid, sharedPreference.getUserId());

            } else {
                singleVideoViewModel.getSingleVideo(sharedPreference.getToken(), videoid, courseid, sharedPreference.getUserId());
            }

        } else {
            singleVideoViewModel.getSingleVideo(sharedPreference.getToken(), videoid, courseid, sharedPreference.getUserId());
        }


        // Follows the same rules as onBackPressed.
        back.setOnClickListener(view -> {
            if (from != null) {
                if (from.equals("notification")) {
                    if (isActivityRunning()) {
                        this.finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), HomeActvity.class);
                        startActivity(intent);
                        this.finish();
                    }

                } else {
                    this.finish();
                }

            } else {
                this.finish();
            }
        });


        adapter = new DasboardPagerAdapter(getSupportFragmentManager());
        lecturesFragment = new LecturesFragment(courseid);
        resourcesFragment = new ResourcesFragment();
        discussionsFragment = new DiscussionsFragment(videoid);
        // A recreated screen gets its tabs back from the fragment manager, and the pager shows
        // those, so the data goes to them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LecturesFragment) lecturesFragment = (LecturesFragment) fragment;
            if (fragment instanceof ResourcesFragment) resourcesFragment = (ResourcesFragment) fragment;
            if (fragment instanceof DiscussionsFragment) discussionsFragment = (DiscussionsFragment) fragment;
        }
        // Tab order is resources, lectures, comments.
        adapter.AddFragment(resourcesFragment, "Download Resources");
        adapter.AddFragment(lecturesFragment, "Lectures");
        adapter.AddFragment(discussionsFragment, "Comments");


        // With three pages, a limit of 3 keeps every tab's fragment alive, so data handed to it
        // survives swiping between tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);


        // Tabs are linked to the pager on the next message-loop turn, after the adapter has been
        // set.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        // Quiz summary dialog; its texts are filled and its buttons wired each time the user
        // accepts an attempt prompt.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_start_quiz);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        title = dialog.findViewById(R.id.tile);
        totalQuest = dialog.findViewById(R.id.totalquestion);
        totalTime = dialog.findViewById(R.id.totaltime);
        totalMarks = dialog.findViewById(R.id.totalmarks);
        tvscorecorrect = dialog.findViewById(R.id.tv_score_correct);
        tvscoreincorrect = dialog.findViewById(R.id.tv_score_incorrect);
        tvscorenswered = dialog.findViewById(R.id.tv_score_answered);
        cancel = dialog.findViewById(R.id.wrong);
        start = dialog.findViewById(R.id.right);

    }


    private void observeViewModel() {
        // Shows or hides the shared progress dialog as the view model reports loading.
        singleVideoViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        });

        singleVideoViewModel.singleVideoPOJOMutableLiveData.observe(this, new Observer<SingleVideoPOJO>() {
            @Override
            public void onChanged(SingleVideoPOJO videoPOJO) {
                // A false status dismisses the progress dialog and toasts the server message; the
                // "" + turns a null message into the text "null" instead of failing.
                if (!videoPOJO.getStatus()) {
                    progressDialog.dismiss();
                    Toast.makeText(SingleVideoNewActivity.this, "" + videoPOJO.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        singleVideoViewModel.singleVideoData.observe(this, new Observer<SingleVideoData>() {
            @Override
            public void onChanged(SingleVideoData singleVideoData) {


                // Stored for the play button listener, which setYoutubeVideo wires further down
                // this callback.
                isVideoPreviewAccess = singleVideoData.isVideoPreviewAccess();
                attempt = singleVideoData.getAttempt();

                // Without preview access the pager and tabs are hidden; with access their
                // visibility is left as it was.
                if (!singleVideoData.isVideoPreviewAccess()) {
                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                }


                // The PDF list goes to the resources tab whenever it is non-null, even if empty;
                // related videos go to the lectures tab only when non-empty.
                if (singleVideoData.getMultiplepdf() != null) {
                    multiplePDFList = singleVideoData.getMultiplepdf();
                    resourcesFragment.getpdflist(multiplePDFList);
                }

                if (singleVideoData.getRelatedVideo() != null && !singleVideoData.getRelatedVideo().isEmpty()) {
                    lecturesFragment.getLecturelist(singleVideoData.getRelatedVideo());
                }

                if (singleVideoData.getQuicklink() != null) {
                    rlClickHere.setVisibility(View.VISIBLE);
                    rlClickHere.setOnClickListener(view -> {
                        String link = singleVideoData.getQuicklink();
                        if (!link.startsWith("http://") && !link.startsWith("https://"))
                            link = "http://" + link;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(intent);
                    });
                } else {
                    rlClickHere.setVisibility(View.GONE);
                }

                // Notification launches leave the quiz button as the layout set it; other launches
                // show it only when the video has a quiz.
                if (from != null) {
                    if (!from.equals("notification")) {

                        if (singleVideoData.getHasQuiz()) {
                            bttakequiz.setVisibility(View.VISIBLE);
                        } else {
                            bttakequiz.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (singleVideoData.getHasQuiz()) {
                        bttakequiz.setVisibility(View.VISIBLE);
                    } else {
                        bttakequiz.setVisibility(View.GONE);
                    }
                }


                // Passes the video id as the string from the data; the int field is used
                // separately for the watch entry and quiz.
                setYoutubeVideo(singleVideoData.getImage(), singleVideoData.getTitle(), singleVideoData.getVideoId(),
                        singleVideoData.getUrl());

                // Set only when a description is present and the screen started in portrait;
                // otherwise the view keeps its layout visibility.
                if (orientation == Configuration.ORIENTATION_PORTRAIT && singleVideoData.getDescription() != null && !singleVideoData.getDescription().isEmpty()) {
                    tvDescription.setVisibility(View.VISIBLE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // FROM_HTML_MODE_LEGACY is 0, so the combined flags equal
                        // FROM_HTML_MODE_COMPACT.
                        tvDescription.setText(Html.fromHtml(singleVideoData.getDescription(),
                                Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvDescription.setText(Html.fromHtml(singleVideoData.getDescription()));
                    }
                }
            }
        });

        singleVideoViewModel.quizdata.observe(this, new Observer<QuizData>() {
            @Override
            public void onChanged(QuizData quizData) {

                // For example, attempt 1 opens the first-attempt prompt, while 0 or 2 open the
                // second-attempt prompt; both paths then wire the same summary dialog.
                if (attempt == 1) {

                    // The prompt must be built before wiring, since building it assigns
                    // yesfirstquiz and nofirstquiz.
                    showfirstquizdialog();
                    progressDialog.dismiss();
                    yesfirstquiz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Shows the summary dialog and closes the prompt, then fills the
                            // summary from the quiz data this listener captured.
                            dialog.show();
                            firstquiz.dismiss();
                            title.setText("Do you want to take quiz on " + quizData.getTitle());
                            totalQuest.setText("Total Questions : " + quizData.getTotalQuestions());
                            totalTime.setText("Total Time : " + quizData.getTotaltime() + " min");
                            totalMarks.setText("Total Marks : " + quizData.getTotalmarks());
                            tvscorecorrect.setText(quizData.getEverycorrect());
                            tvscoreincorrect.setText(quizData.getEveryincorrect());
                            tvscorenswered.setText(quizData.getEveryunanswered());

                            cancel.setOnClickListener(view -> {
                                dialog.dismiss();
                                firstquiz.dismiss();
                            });

                            // Starts the quiz screen with the int video id, course id, quiz title
                            // and total time, then closes the summary.
                            start.setOnClickListener(view -> {
                                Intent intent = new Intent(SingleVideoNewActivity.this, QuizUpscActivity.class);
                                intent.putExtra("video_id", videoid);
                                intent.putExtra("courseid", courseid);
                                intent.putExtra("videoname", quizData.getTitle());
                                intent.putExtra("totaltime", quizData.getTotaltime());
                                startActivity(intent);
                                dialog.dismiss();

                            });


                        }
                    });
                    nofirstquiz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            firstquiz.dismiss();


                        }
                    });

                } else {
                    // Mirrors the first-attempt path, but the prompt closed is secondquiz.
                    showsecondquizdialog();
                    progressDialog.dismiss();
                    yessecondquiz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.show();
                            secondquiz.dismiss();
                            title.setText("Do you want to take quiz on " + quizData.getTitle());
                            totalQuest.setText("Total Questions : " + quizData.getTotalQuestions());
                            totalTime.setText("Total Time : " + quizData.getTotaltime() + " min");
                            totalMarks.setText("Total Marks : " + quizData.getTotalmarks());
                            tvscorecorrect.setText(quizData.getEverycorrect());
                            tvscoreincorrect.setText(quizData.getEveryincorrect());
                            tvscorenswered.setText(quizData.getEveryunanswered());

                            cancel.setOnClickListener(view -> {
                                dialog.dismiss();
                                secondquiz.dismiss();
                            });

                            start.setOnClickListener(view -> {
                                Intent intent = new Intent(SingleVideoNewActivity.this, QuizUpscActivity.class);
                                intent.putExtra("video_id", videoid);
                                intent.putExtra("totaltime", quizData.getTotaltime());
                                intent.putExtra("courseid", courseid);
                                intent.putExtra("videoname", quizData.getTitle());
                                startActivity(intent);
                                dialog.dismiss();
                            });
                        }
                    });

                    nosecondquiz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            secondquiz.dismiss();
                        }
                    });
                }

            }
        });

        singleVideoViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse response) {
                // Any server message is toasted; with none, a network-failure toast appears only
                // when the device is offline, and the progress bar is hidden either way.
                if (response.getMessage() != null) {
                    progressimagebar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "" + response.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    progressimagebar.setVisibility(View.GONE);
                    if (!CommonObjects.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * A notification launch finishes directly if a task rooted at the home screen exists,
     * otherwise it starts the home screen before finishing; any other launch just finishes.
     */
    @Override
    public void onBackPressed() {

        if (from != null) {
            if (from.equals("notification")) {
                if (isActivityRunning()) {
                    this.finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), HomeActvity.class);
                    startActivity(intent);
                    this.finish();
                }

            } else {
                this.finish();
            }

        } else {
            this.finish();
        }

    }

    // True when a running task has the home screen as its base activity
    protected Boolean isActivityRunning() {
        // getRunningTasks is deprecated on recent platform versions, where it reports only the
        // caller's own tasks; the match is on the base activity's class name, ignoring case.
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (HomeActvity.class.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Sets the title, loads the thumbnail and wires the play, thumbnail and quiz buttons; the
     * videoid parameter shadows the int field, so the field is reached as this.videoid.
     */
    public void setYoutubeVideo(String thumnailurl, String title, String videoid, String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The title is rendered as HTML, so tags in it format the text.
            tvVideoName.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvVideoName.setText(Html.fromHtml(title));
        }

        // Above API 25 the progress bar is hidden when Picasso reports success or error, and an
        // error sets a fallback background; below that it is hidden before the load finishes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            final Callback callback = new Callback() {
                @Override
                public void onSuccess() {
                    progressimagebar.setVisibility(View.GONE);

                }

                @Override
                public void onError(Exception e) {
                    progressimagebar.setVisibility(View.GONE);
                    thumbnail.setBackgroundResource(R.drawable.img_nt_avlble);
                }
            };
            Picasso.get().load(thumnailurl).into(thumbnail, callback);


        } else {
            progressimagebar.setVisibility(View.GONE);
            Picasso.get().load(thumnailurl).into(thumbnail);

        }
        progressDialog.dismiss();

        // A thumbnail tap runs the play button's listener.
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playbutton.callOnClick();
            }
        });

        playbutton.setOnClickListener(view -> {

            // With preview access a watch entry is recorded with the int id, course id and today's
            // date, and the web player gets the string id and URL; without it the purchase prompt
            // appears.
            if (isVideoPreviewAccess) {
                singleVideoViewModel.watchlist(this.videoid, sharedPreference.getToken(), courseid, formattedDate);

                isAppInstalled("com.google.android.youtube");
                Intent intent = new Intent(getApplicationContext(), YouTubeWebViewPlayerActivity.class);
                intent.putExtra("videoid", videoid);
                intent.putExtra("videourl", url);
                startActivity(intent);

            } else {
                showPurchaseCoursedialog();
            }
        });


        // Quiz data returned for this request reaches the quizdata observer, which opens the
        // attempt prompt.
        bttakequiz.setOnClickListener(v -> singleVideoViewModel.startQuiz(this.videoid, sharedPreference.getToken()));
    }

    /**
     * Builds and shows a new first-attempt prompt and stores its yes/no buttons; callers wire
     * those buttons after this returns.
     */
    public void showfirstquizdialog() {
        firstquiz = new Dialog(this);
        firstquiz.setContentView(R.layout.dialog_start_quiz_first_attempt);
        firstquiz.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        nofirstquiz = firstquiz.findViewById(R.id.bt_no);
        yesfirstquiz = firstquiz.findViewById(R.id.bt_yes);


        firstquiz.show();

    }

    /**
     * Like the first prompt, but also justifies its three text views by word on API 29 and above.
     */
    public void showsecondquizdialog() {
        secondquiz = new Dialog(this);
        secondquiz.setContentView(R.layout.dialog_start_quiz_second_attempt);
        secondquiz.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = secondquiz.findViewById(R.id.tile);
        TextView th = secondquiz.findViewById(R.id.th);
        TextView but = secondquiz.findViewById(R.id.but);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                title.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                th.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                but.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        }
        nosecondquiz = secondquiz.findViewById(R.id.bt_no);
        yessecondquiz = secondquiz.findViewById(R.id.bt_yes);

        secondquiz.show();


    }

    /**
     * True when the package manager has a launch intent for the given package name.
     */
    protected boolean isAppInstalled(String uri) {
        return getPackageManager().getLaunchIntentForPackage(uri) != null;
    }

    /**
     * Builds and shows a two-button alert saying the course must be bought; Cancel closes the
     * alert through the interface it is handed.
     */
    public void showPurchaseCoursedialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("You need to Purchase the Course to watch this video");

        alert.setPositiveButton("Ok", (alertDialog, whichButton) -> dialog.cancel());
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.create().show();
    }


}
