/*
 * Runs the app's main screen: a toolbar and a bottom navigation bar that switch among fragments in
 * one container by hiding and showing them, with the `active` field tracking which one is visible.
 * On creation it reads notification extras to open a pending-payment dialog or an image
 * notification dialog, starts a flexible in-app update check and runs a chained first-use guide.
 * It also asks BannerViewModel for startup data, whose banner images fill a carousel popup.
 * Payments go through Razorpay Checkout: startpayment stores the price and plan id in fields, and
 * onPaymentSuccess passes the result and those fields to PaymentViewModel before restarting the
 * screen. The update listener is registered in checkUpdate, removed in onStop and registered again
 * in onResume.
 */
package com.lanvilor.bharat.learning.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.AccountUtil.SignInActivity;
import com.lanvilor.bharat.learning.AccountUtil.SignUpActivity;
import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Fragments.AccountFragment;
import com.lanvilor.bharat.learning.Fragments.DiscoverFragment;
import com.lanvilor.bharat.learning.Fragments.LatestNotificationsFragment;
import com.lanvilor.bharat.learning.Fragments.MyCoursesFragment;
import com.lanvilor.bharat.learning.Models.Banner.BannerData;
import com.lanvilor.bharat.learning.Models.Banner.Contact;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.Utils.TinyDB;
import com.lanvilor.bharat.learning.ViewModels.BannerViewModel;
import com.lanvilor.bharat.learning.ViewModels.PaymentViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

public class HomeActvity extends AppCompatActivity implements PaymentResultWithDataListener{
    /**
     * Banner image URLs from the last non-empty banner list. A later empty list does not reassign
     * this array, so the popup opens again with the earlier images.
     */
    String[] Image;
    private  String TAG="Demo";
    /**
     * Today's date, formatted in onCreate as four-digit year, two-digit month and two-digit day
     * joined by hyphens.
     */
    private String date="";
    /**
     * Price in whole rupees and plan id from the latest startpayment call. Both stay 0 until that
     * call; the order-id observer and paymentsuccessfullapi read them back.
     */
    private int paymentprice=0;
    private int plan_id=0;
    private SharedPreference sharedPreference;
    /**
     * Shown and dismissed by the PaymentViewModel loading observer; onCreate and onResume also
     * dismiss it when offline.
     */
    private Dialog progressDialog;

    private BannerViewModel bannerViewModel;
    PaymentViewModel paymentViewModel;
    @BindView(R.id.bottomnavigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.tv_heading)
    TextView tvheading;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_view)
    RelativeLayout contentView;

    ImageListener imageListener;
    InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * Cleared on logout and after a successful payment, before the screen is restarted.
     */
    TinyDB tinydb;
    /**
     * Null until checkUpdate runs in onCreate; onResume and onStop check it before touching the
     * listener.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Shared by the banner popup and the notification dialog. Each show call replaces the
     * reference, and their close buttons read this field when clicked, so a click acts on
     * whichever dialog was created last.
     */
    Dialog dialogstartpopup;

    // initialize fragments
    final Fragment discoverFragment = new DiscoverFragment();
    final Fragment latestNotificationsFragment = new LatestNotificationsFragment();
    final Fragment myCoursesFragment = new MyCoursesFragment();
    public final Fragment accountFragment = new AccountFragment();
    /**
     * Every tab switch uses this manager: it hides `active`, shows the target and then reassigns
     * `active`.
     */
    public final FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    /**
     * The fragment now visible. Each switch passes it to hide(), so it has to name a fragment
     * already added to the container.
     */
    public Fragment active = discoverFragment;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to recognise the update
     * flow's result.
     */
    private final int MY_REQUEST_CODE = 11;
    /**
     * Setup order matters here. Views are bound before any of them is used, the toolbar becomes
     * the action bar before its title is cleared, and observers are attached before the startup
     * request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_home);
        // The fields annotated with @BindView are null until this call, so every use of toolbar,
        // tvheading or the navigation bar must come after it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.showOverflowMenu();
        getSupportActionBar().setTitle("");
        // Prepares Razorpay Checkout ahead of the first startpayment call.
        Checkout.preload(getApplicationContext());
        sharedPreference = new SharedPreference(getApplication());
        tinydb = new TinyDB(getApplicationContext());
        progressDialog = CommonObjects.createProgressDialog(this);
        Date dt = Calendar.getInstance().getTime();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        tvheading.setText(R.string.chetan_bharat_learning);

        // A launch from a notification carries from="notification". A type of "payment_link" opens
        // the pending-payment dialog with planid parsed as an int (for example "12" becomes 12).
        // Any other type opens the image dialog only when an image URL is present, and a null type
        // does nothing.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            if("notification".equals(extras.getString("from"))){
                String notification_image = extras.getString("notification_image");
                String title = extras.getString("title");
                String message = extras.getString("message");
                String coursename = extras.getString("coursename");
                String amount = extras.getString("amount");
                String planid = extras.getString("planid");
                String orderid = extras.getString("orderid");
                String type = extras.getString("type");
                if(type != null) {
                    if(type.equals("payment_link")) showPendingPaymentsDialog(coursename,message,Integer.parseInt(planid),orderid,amount);
                    else if(notification_image != null){
                        showNotificationDisplayDialog(notification_image,title,message);
                    }
                }
            }
        }


        // Guests and logged-in users each have their own guide flag. ShowIntro clears the matching
        // flag after the first hint is dismissed, so the guide runs at most until then per role.
        if(sharedPreference.getIsGuest()) {
            if(sharedPreference.getIsShowcase()){
                ShowIntro("Home","Check all courses and videos",R.id.discover,1);
            }
        } else {
            if(sharedPreference.getIsShowcaseLoggedIn()){
                ShowIntro("Home","Check all courses and videos",R.id.discover,1);
            }
        }
        // Registers the install listener and asks the Play update service whether a flexible
        // update is available.
        checkUpdate();
        date = new SimpleDateFormat("yyyy-MM-dd").format(dt);

        // ViewModelProviders.of(this) scopes both view models to this activity, so they outlive a
        // configuration change of this screen.
        paymentViewModel = ViewModelProviders.of(this).get(PaymentViewModel.class);
        bannerViewModel = ViewModelProviders.of(this).get(BannerViewModel.class);
        observeViewModel();
        // When offline, no startup request is sent, so no banner, contact or error callback
        // follows; only the toast is shown.
        if (!CommonObjects.isNetworkAvailable(this)) {
            progressDialog.dismiss();
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            bannerViewModel.getsartup();
        }
        // This runs before the selection listener is set at the end of onCreate, so it only marks
        // the discover tab and triggers none of the switch code.
        bottomNavigationView.setSelectedItemId(R.id.discover);
        Menu menu = bottomNavigationView.getMenu();

        MenuItem mItemAccount = menu.findItem(R.id.account);
        MenuItem mItemMyCourses = menu.findItem(R.id.mycourses);
        menu.findItem(R.id.search);
        // For guests the last two tabs are relabelled; their taps open the sign-in and sign-up
        // screens instead of fragments.
        if(sharedPreference.getIsGuest()){
            mItemAccount.setTitle("Login");
            mItemMyCourses.setTitle("Signup");
        }


        // The account fragment (tag "4") is added hidden and discover (tag "1") is added visible,
        // both in flFragment. My courses ("3") and notifications ("2") are added only when first
        // opened.
        fm.beginTransaction().add(R.id.flFragment,accountFragment,"4").hide(accountFragment).commit();
        fm.beginTransaction().add(R.id.flFragment,discoverFragment,"1").commit();
        transaction.addToBackStack(null);
        transaction.commit();
        // Menu positions 0 to 3 are discover, search, my courses and account. Each case makes its
        // own item checkable again, since the notification action and the guest paths turn
        // checkability off.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.discover:
                        bottomNavigationView.getMenu().getItem(0).setCheckable(true);
                        ((DiscoverFragment) discoverFragment).closesearch();
                        tvheading.setText(R.string.chetan_bharat_learning);

                        fm.beginTransaction().hide(active).show(discoverFragment).commit();
                        active = discoverFragment;
                        break;

                    // Search has no fragment of its own: it shows the discover fragment and opens
                    // its search view, so `active` stays discoverFragment.
                    case R.id.search:
                        bottomNavigationView.getMenu().getItem(1).setCheckable(true);
                        tvheading.setText(R.string.search);
                        fm.beginTransaction().hide(active).show(discoverFragment).commit();
                        active = discoverFragment;
                        ((DiscoverFragment) discoverFragment).showsearch();


                        break;

                    case R.id.mycourses:
                        ((DiscoverFragment) discoverFragment).closesearch();

                        // A guest is sent to sign-up instead. Making the tapped item uncheckable
                        // keeps the bar from marking it selected, and the heading returns to the
                        // home title.
                        if(sharedPreference.getIsGuest()) {
                            item.setCheckable(false);
                            bottomNavigationView.getMenu().getItem(0).setCheckable(true);
                            startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
                            tvheading.setText(R.string.chetan_bharat_learning);
                        } else {
                            bottomNavigationView.getMenu().getItem(2).setCheckable(true);
                            // On the first visit the fragment is added hidden with tag "3", then
                            // shown by a second transaction like the other tabs.
                            if (!myCoursesFragment.isAdded()) {
                                fm.beginTransaction().add(R.id.flFragment, myCoursesFragment, "3").hide(myCoursesFragment).commit();
                            }
                            fm.beginTransaction().hide(active).show(myCoursesFragment).commit();
                            active = myCoursesFragment;
                            tvheading.setText(R.string.my_courses);
                        }

                        break;

                    case R.id.account:
                        ((DiscoverFragment) discoverFragment).closesearch();
                        // A guest is sent to sign-in with the same uncheckable handling as the
                        // my-courses tab. Logged-in users see the account fragment that onCreate
                        // added hidden.
                        if(sharedPreference.getIsGuest()) {
                            item.setCheckable(false);
                            bottomNavigationView.getMenu().getItem(0).setCheckable(true);
                            startActivity(new Intent(getApplicationContext(), SignInActivity.class));
                            tvheading.setText(R.string.chetan_bharat_learning);
                        } else {
                            bottomNavigationView.getMenu().getItem(3).setCheckable(true);
                            fm.beginTransaction().hide(active).show(accountFragment).commit();
                            active = accountFragment;
                            tvheading.setText(R.string.account);
                        }

                        break;

                    default:
                        break;
                }
                // Returning true lets the bar show the tapped item as selected, as long as that
                // item is still checkable.
                return true;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if(extras != null){
            if("notification".equals(extras.getString("from"))){
                String notification_image = extras.getString("notification_image");
                String title = extras.getString("title");
                String message = extras.getString("message");
                String coursename = extras.getString("coursename");
                String amount = extras.getString("amount");
                String planid = extras.getString("planid");
                String orderid = extras.getString("orderid");
                String type = extras.getString("type");
                if(type == null) return;
                if(type.equals("payment_link")) showPendingPaymentsDialog(coursename,message,Integer.parseInt(planid),orderid,amount);
                else if(notification_image != null){
                    showNotificationDisplayDialog(notification_image,title,message);
                }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder)menu).setOptionalIconsVisible(true);
        }
        if(sharedPreference.getIsGuest()) {
            MenuItem mItem = menu.findItem(R.id.action_sign_out);
            mItem.setVisible(false);
            MenuItem mItem2 = menu.findItem(R.id.notification);
            mItem2.setVisible(false);

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            // The notification list has no bottom tab, so after showing it all four bottom items
            // are made uncheckable and none appears selected.
            case R.id.notification:
                if (!latestNotificationsFragment.isAdded()) {
                    fm.beginTransaction().add(R.id.flFragment, latestNotificationsFragment, "2").hide(latestNotificationsFragment).commit();
                }
                fm.beginTransaction().hide(active).show(latestNotificationsFragment).commit();
                active = latestNotificationsFragment;
                tvheading.setText(R.string.latest_notifications);
                bottomNavigationView.getMenu().getItem(0).setCheckable(false);
                bottomNavigationView.getMenu().getItem(1).setCheckable(false);
                bottomNavigationView.getMenu().getItem(2).setCheckable(false);
                bottomNavigationView.getMenu().getItem(3).setCheckable(false);
                break;

            case R.id.action_sign_out:
                showLogoutDialog();
                break;

            case R.id.action_about_us:
                startActivity(new Intent(HomeActvity.this,AboutUsActivity.class));
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * The Restart action calls completeUpdate, which installs the downloaded flexible update and
     * restarts the app.
     */
    private void showsnackbarforcompletedownload() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        "An update has been downloaded please Restart App",
                        Snackbar.LENGTH_LONG);
        snackbar.setAction("Restart", view -> {
            appUpdateManager.completeUpdate();
            snackbar.dismiss();
        });
        snackbar.show();
    }

    /**
     * Wires each LiveData to the UI and runs once from onCreate. Every observer is bound to this
     * activity's lifecycle.
     */
    private void observeViewModel() {
        bannerViewModel.bannerlistMutableLiveData.observe(this, new Observer<List<BannerData>>() {
            @Override
            public void onChanged(List<BannerData> bannerData) {
                List<String> arrList = new ArrayList<String>();
                // Null or empty image strings are skipped. For example, banners with images "a",
                // "" and null give Image = ["a"] and a one-page carousel.
                if (bannerData.size() != 0){
                    for (BannerData banner : bannerData) {
                        if(banner.getImage()==null || TextUtils.isEmpty(banner.getImage())) {

                        } else arrList.add(banner.getImage());
                    }
                    Image = arrList.toArray(new String[0]);
                }
                if (Image != null && Image.length != 0) {
                    showStartDialog(Image);
                }
            }
        });

        // Stores the office address and email from the startup response in preferences for other
        // screens.
        bannerViewModel.contactMutableLiveData.observe(this, new Observer<Contact>() {
            @Override
            public void onChanged(Contact contact) {
                sharedPreference.setOfficeaddress(contact.getAddress());
                sharedPreference.setOfficemail(contact.getEmail());
            }
        });

        // Error toasts prefer the server's message. Without one, being offline gives the
        // network-failure text and anything else gives the generic request-failure text.
        bannerViewModel.checkResponse.observe(this, new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse pojoCheckResponse) {
                if(pojoCheckResponse.getMessage()!=null){
                    Toast.makeText(getApplicationContext(), ""+pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else if(!CommonObjects.isNetworkAvailable(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                } else{
                    Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The payment view model's loading state drives the shared progress dialog.
        paymentViewModel.isloading.observe(this, isloading -> {
            if(isloading) progressDialog.show();
            else progressDialog.dismiss();

        });

        // A response without an order id starts no checkout.
        paymentViewModel.autoLogoutPojoMutableLiveData.observe(this,autoLogoutPojo -> {
            if(autoLogoutPojo.getOrderid() !=null){
                // An order id from this response starts checkout with the price and plan kept
                // by the last startpayment.
                startpayment(paymentprice,plan_id,autoLogoutPojo.getOrderid());
            }
        });

        paymentViewModel.paymentpojo.observe(this,s -> {
        });

        paymentViewModel.checkResponse.observe(this,checkResponse->{
            if(checkResponse.getMessage()!=null){
                Toast.makeText(getApplicationContext(), ""+checkResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else if(!CommonObjects.isNetworkAvailable(getApplicationContext())){
                Toast.makeText(getApplicationContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
            } else{
                Toast.makeText(getApplicationContext(), R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Like a tab switch, but it also records a back-stack entry for the change.
     */
    private void loadFragment(Fragment fragment) {
        fm.beginTransaction().hide(active).show(fragment).addToBackStack(null).commit();
        active = fragment;
    }

    /**
     * Removes the fragment and pops the back stack. It then adds the fragment to flFragment again
     * without a tag, hides the previous `active` in that same transaction and makes the fragment
     * `active`.
     */
    private void loadFragmentfromstart(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        fm.popBackStack();
        fm.beginTransaction().add(R.id.flFragment,fragment).hide(active).commit();
        active = fragment;
    }


    /**
     * Any screen other than discover returns to discover. `active` is reassigned before
     * setSelectedItemId, so the listener's discover case then hides and shows the same fragment
     * and closes search. On discover, back finishes the activity.
     */
    @Override
    public void onBackPressed() {
        MenuItem menuItem = bottomNavigationView.getMenu().getItem(0);
        if (!active.equals(discoverFragment)) {
            getFragmentManager().popBackStack();
            fm.beginTransaction().hide(active).show(discoverFragment).addToBackStack(null).commit();
            active = discoverFragment;
            bottomNavigationView.setSelectedItemId(menuItem.getItemId());
            tvheading.setText(R.string.chetan_bharat_learning);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!CommonObjects.isNetworkAvailable(this)) {
            progressDialog.dismiss();
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // onStop removed the update listener; it listens again while the screen is shown.
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(installStateUpdatedListener);
        }
    }

    /**
     * Confirming clears the login state, all preferences, the login id, both guide flags and
     * TinyDB. It then finishes and starts a new instance, so onCreate runs again against the
     * cleared data. The dialog cannot be cancelled by tapping outside it.
     */
    public void showLogoutDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView cancelView = dialog.findViewById(R.id.txt_cancle);
            TextView okView = dialog.findViewById(R.id.txt_ok);
            okView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    sharedPreference.setIsLoggedIn(false);
                    sharedPreference.clearAllPref();
                    sharedPreference.removeLoginId();
                    // The guide flags are written false after clearAllPref, so those are the
                    // values the restarted screen reads.
                    sharedPreference.setIsShowcaseLoggedIn(false);
                    sharedPreference.setIsShowcase(false);
                    tinydb.clear();
                    finish();
                    startActivity(new Intent(getApplicationContext(), HomeActvity.class));
                    dialog.dismiss();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();


        } catch (Exception e) {
            Log.e("exception is", e.toString());
        }
    }


    /**
     * Offers sign-in before a video can be played: Ok opens SignInActivity, and Cancel only closes
     * the dialog.
     */
    public void dialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("You need to Login to watch this video");
        builder.setPositiveButton("Ok", (dialog, which) -> startActivity(new Intent(this, SignInActivity.class)));
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();

    }

    /**
     * Shows the startup banners in a carousel with one page per URL. Picasso loads each page's
     * image when the carousel asks for that position. The dialog closes on an outside tap or the
     * close icon.
     */
    public void showStartDialog(String[] image) {
        try {
            dialogstartpopup = new Dialog(this);
            dialogstartpopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogstartpopup.setContentView(R.layout.dialog_start_popup);
            dialogstartpopup.setCancelable(true);
            dialogstartpopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CarouselView carouselView = dialogstartpopup.findViewById(R.id.carouselView);

            imageListener = new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Picasso.get().load(image[position]).into(imageView);
                }
            };

            carouselView.setImageListener(imageListener);
            carouselView.setPageCount(image.length);
            ImageView ivClose = dialogstartpopup.findViewById(R.id.iv_close);

            ivClose.setOnClickListener(v -> dialogstartpopup.dismiss());

            dialogstartpopup.show();

        } catch (Exception e) {
            Log.e("exception is", e.toString());
        }
    }

    /**
     * Dims the main content to 30% while the notification dialog is open. The dialog cannot be
     * cancelled, so only the close icon dismisses it, and that is also the only place the alpha
     * returns to 1.
     */
    public void showNotificationDisplayDialog(String notification_image,String title,String message) {
        try {
            contentView.setAlpha((float) 0.3);
            dialogstartpopup = new Dialog(this);
            dialogstartpopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogstartpopup.setContentView(R.layout.dialog_notification_display);
            dialogstartpopup.setCancelable(false);
            dialogstartpopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView ivnotification = dialogstartpopup.findViewById(R.id.iv_notification_thumbnail);
            ImageView ivClose = dialogstartpopup.findViewById(R.id.iv_close);
            TextView tv_message = dialogstartpopup.findViewById(R.id.tv_message);
            TextView tv_title = dialogstartpopup.findViewById(R.id.tv_title);

            Picasso.get().load(notification_image).into(ivnotification);
            tv_title.setText(title);
            tv_message.setText(message);
            ivClose.setOnClickListener(v -> {
                dialogstartpopup.dismiss();
                contentView.setAlpha(1);
            });

            dialogstartpopup.show();

        } catch (Exception e) {
            Log.e("exception is", e.toString());
        }
    }

    /**
     * Shows the course name, the message and the amount with a rupee sign in front. Pay Now
     * converts the amount string and opens checkout with the plan id and order id from the
     * notification.
     */
    public void showPendingPaymentsDialog(String coursename,String message,int planid,String orderid,String amount) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_pending_payments);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            TextView tv_message = dialog.findViewById(R.id.tv_message);
            TextView tv_course_name = dialog.findViewById(R.id.tv_course_name);
            TextView tv_total_price= dialog.findViewById(R.id.tv_total_price);
            RelativeLayout rl_pay_now = dialog.findViewById(R.id.rl_pay_now);

            tv_course_name.setText(coursename);
            tv_message.setText(message);
            tv_total_price.setText("₹ "+amount);

            rl_pay_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The amount extra must be a whole number of rupees, such as "499" or
                    // "499.00"; any other amount starts no payment and is only logged.
                    int price;
                    try {
                        // For example, "499.00" gives 499, "499.50" throws ArithmeticException
                        // because of its fraction, and a null amount throws NullPointerException.
                        price = new BigDecimal(amount).intValueExact();
                    } catch (NumberFormatException | ArithmeticException | NullPointerException e) {
                        Log.e("exception is", e.toString());
                        return;
                    }
                    startpayment(price,planid,orderid);
                }
            });

            ivClose.setOnClickListener(v -> dialog.dismiss());

            dialog.show();

        } catch (Exception e) {
            Log.e("exception is", e.toString());
        }
    }


    /**
     * Stores the price and plan id, then opens checkout for the given order. For a price of 499
     * the amount sent is 49900; the int product holds prices up to 21474836 rupees. The user's
     * name, email and phone are read from preferences.
     */
    public void startpayment(int price, int planid, String orderid) {
        this.paymentprice = price;
        // amount is sent in paise
        int amountnew = price * 100;
        this.plan_id = planid;
        final Activity activity = this;
        final Checkout co = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("name", sharedPreference.getUname());
            options.put("description", "Course Payment");
            options.put("currency", "INR");
            options.put("amount", amountnew);
            options.put("order_id", orderid);
            options.put("image", "https://cdn.example/assets/logo.jpg");


            // The checkout form starts filled with the stored email and phone.
            JSONObject preFill = new JSONObject();
            preFill.put("email", sharedPreference.getUemail());
            preFill.put("contact", sharedPreference.getuPhone());
            options.put("prefill", preFill);
            // This activity implements PaymentResultWithDataListener, so checkout reports the
            // outcome through onPaymentSuccess or onPaymentError. A JSON or open failure is only
            // printed.
            co.open(activity, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the update manager and its listener, then queries the update state. A DOWNLOADED
     * state from either the listener or the query shows the restart snackbar, so a download that
     * finished while the app was closed is still offered for install. INSTALLED unregisters the
     * listener.
     */
    private void checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    showsnackbarforcompletedownload();
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (appUpdateManager != null) {
                        appUpdateManager.unregisterListener(installStateUpdatedListener);
                    }

                } else {
                    Log.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
                }
            }
        };

        appUpdateManager.registerListener(installStateUpdatedListener);

        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {

                            // A flexible update is requested only when one is available and that
                            // type is allowed. Its result comes back to onActivityResult under
                            // MY_REQUEST_CODE.
                            if (appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.UPDATE_AVAILABLE
                                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                            ) {
                                // Request the update.
                                try {
                                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, MY_REQUEST_CODE);

                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }


                            } else if (appUpdateInfo.installStatus()
                                    == InstallStatus.DOWNLOADED) {
                                showsnackbarforcompletedownload();
                            } else {
                                Log.e(TAG, "checkForAppUpdateAvailability: something else");

                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e(TAG, "onActivityResult: app download failed");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The listener registered in checkUpdate is removed here and registered again by
        // onResume.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        startActivity(new Intent(getApplicationContext(), HomeActvity.class));
        finish();
    }
    /**
     * Shows one hint on the view with the given id. Dismissing it chains by step number: 1 goes to
     * search as 6, 6 goes to my courses as 2, and 2 goes to account as 4, which reaches the
     * default case and ends the chain. The role's flag is written false after every dismissal, so
     * leaving mid-tour doesn't bring the guide back.
     */
    private  void ShowIntro(String title, String Content, int id,int count)
    {

        // With the outside dismiss type, a tap outside the highlight closes the hint and fires
        // onDismiss.
        new GuideView.Builder(this)
                .setTitle(title)
                .setContentText(Content)
                .setTargetView(findViewById(id))
                .setContentTextSize(14)
                .setTitleTextSize(16)
                .setDismissType(GuideView.DismissType.outside)
                .setGuideListener(new GuideView.GuideListener() {
                    @Override
                    public void onDismiss(View view) {

                        // each dismissed hint chains to the next one by its step number
                        if(sharedPreference.getIsGuest()) {
                            switch (count) {

                                case 1:
                                    ShowIntro("Search","Search all Videos and Courses ",R.id.search,6);
                                    break;

                                case 6:
                                    ShowIntro("Signup","New User SignUp here",R.id.mycourses,2);
                                    break;

                                case 2:
                                    ShowIntro("Login","Existing User Login here",R.id.account,4);
                                    break;

                                case 5:
                                    sharedPreference.setIsShowcase(false);
                                    break;

                                default:
                                    break;
                            }
                            sharedPreference.setIsShowcase(false);
                        } else {
                            switch (count) {

                                case 1:
                                    ShowIntro("Search","Search all Videos and Courses ",R.id.search,6);
                                    break;

                                case 6:
                                    ShowIntro("My Courses","Check your all activated Courses",R.id.mycourses,2);
                                    break;

                                case 2:
                                    ShowIntro("Account","Check Quiz videos,Your Activity,Profile and other stuff",R.id.account,4);
                                    break;

                                case 5:
                                    sharedPreference.setIsShowcaseLoggedIn(false);
                                    break;

                                default:
                                    break;
                            }
                            sharedPreference.setIsShowcaseLoggedIn(false);
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        Toast.makeText(getApplicationContext(), "Payment Successfull", Toast.LENGTH_SHORT).show();
            paymentsuccessfullapi(sharedPreference.getToken(),paymentData.getData(),paymentData.getOrderId(),paymentData.getPaymentId(),paymentData.getUserEmail(),paymentData.getUserContact(),paymentData.getExternalWallet(),true);

        finishAffinity();
        tinydb.clear();
        startActivity(new Intent(getApplicationContext(), HomeActvity.class));
    }

    /**
     * Forwards the checkout data to PaymentViewModel. It appends the plan id and price stored by
     * the last startpayment call and a final true flag.
     */
    private void paymentsuccessfullapi(String token, JSONObject data, String orderid, String paymentid, String useremail, String userphone,String externalWallet,boolean isautologout) {
        paymentViewModel.paymentsuccessfullapi(token, data, orderid, paymentid, useremail,userphone,externalWallet,isautologout, plan_id, paymentprice, true );

    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {

    }
}
