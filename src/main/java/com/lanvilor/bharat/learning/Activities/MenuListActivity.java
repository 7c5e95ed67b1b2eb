/*
 * Builds the screen for one learning vertical: it reads the vertical's name, parent ids and id
 * from the launching intent, asks DiscoverViewModel to load data with the stored token, and
 * renders what its LiveData streams emit. The loading flag drives the progress bar, banners fill
 * the carousel, the menu list fills the main list, and each courses emission is cached and shown
 * as a grid dialog. Tapping a menu item opens a dialog of its children, and a child either opens a
 * second dialog of sub-children or launches DownloadContentActivity or MenuPageActivity. The
 * header tiles reopen the courses dialog or open MenuPageActivity in a fixed mode.
 */
package com.lanvilor.bharat.learning.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Fragments.DiscoverFragment;
import com.lanvilor.bharat.learning.Models.Discover.DiscoverBanner;
import com.lanvilor.bharat.learning.Models.MenuList.Child;
import com.lanvilor.bharat.learning.Models.MenuList.Menu;
import com.lanvilor.bharat.learning.Models.MenuList.MenuListData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.ChildAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.CivilServicesAdapter;
import com.lanvilor.bharat.learning.RecyclerAdapter.MenuAdapter;
import com.lanvilor.bharat.learning.ViewModels.DiscoverViewModel;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.List;

public class MenuListActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    /**
     * Rebuilt on every banner emission; each new listener captures that emission's URL array.
     */
    ImageListener imageListener;
    @BindView(R.id.constraint_carousel)
    ConstraintLayout constraintCarousel;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.textView3)
    TextView tvHeading;
    @BindView(R.id.rl_courses)
    RelativeLayout rlCourses;
    @BindView(R.id.rl_demo_lectures)
    RelativeLayout rlDemoLectures;
    @BindView(R.id.rl_free_study_material)
    RelativeLayout rlFreeStudymaterial;
    @BindView(R.id.rl_discussions)
    RelativeLayout rlDiscussions;

    private DiscoverViewModel discoverViewModel;
    private SharedPreference sharedPreference;
    /**
     * Static handle to the most recently created instance, assigned in onCreate and cleared when
     * that instance is destroyed.
     */
    public static Activity fa;
    /**
     * Last list emitted by coursesData; the courses and demo-lecture tiles reopen the dialog with
     * it, and it stays null until the first emission.
     */
    private List<MenuListData> menuData;
    Dialog progressDialog;

    /**
     * Filled from intent extras in onCreate; getStringExtra returns null for a missing key, so
     * parentids and verticalname can end up null, while verticalid falls back to 0.
     */
    private String parentids;
    private String verticalname="";
    private int verticalid =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_list);
        ButterKnife.bind(this);
        // Clearing the title before installing the toolbar as the action bar keeps the default
        // title off screen; the vertical name is shown in tvHeading instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        fa = this;
        sharedPreference = new SharedPreference(this);
        // The view model is scoped to this activity, so it survives configuration changes such as
        // rotation.
        discoverViewModel = ViewModelProviders.of(this).get(DiscoverViewModel.class);
        // Observers are registered before the fetch below is requested; LiveData delivers to them
        // only while this activity is at least started.
        observeViewModel();
        if(getIntent()!=null){
            verticalname = getIntent().getStringExtra("verticalname");
            parentids = getIntent().getStringExtra("parentids");
            verticalid = getIntent().getIntExtra("verticalid",0);
        }
        tvHeading.setText(verticalname);
        // Starts the load; results come back only through the observers set up in
        // observeViewModel, which fill the carousel, the menu list and the courses dialog.
        discoverViewModel.getDiscoverVerticalPopupData(sharedPreference.getToken(),parentids,verticalid);
        back.setOnClickListener(v-> finish());
        // Courses and demo lectures both open the same dialog from the cached menuData, so they
        // show identical content.
        rlCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCivilServicesDialog(menuData);
            }
        });
        rlDemoLectures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCivilServicesDialog(menuData);
            }
        });
        // The from extra tells MenuPageActivity which address to build: "freestudy" loads BASE_URL
        // + "freestudy/" + verticalid and "discussions" loads BASE_URL + "blogs/" + verticalid.
        rlFreeStudymaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),MenuPageActivity.class);
                i.putExtra("verticalid",verticalid);
                i.putExtra("from","freestudy");
                i.putExtra("label","Free Study Material");
                startActivity(i);
            }
        });
        rlDiscussions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),MenuPageActivity.class);
                i.putExtra("verticalid",verticalid);
                i.putExtra("from","discussions");
                i.putExtra("label","Discussions");
                startActivity(i);
            }
        });

    }
    private void observeViewModel() {
        // Each observer is bound to this activity's lifecycle and removed automatically when it is
        // destroyed.
        discoverViewModel.isloading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if(isLoading){
                    progressBar.setVisibility(View.VISIBLE);
                }else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Example: three banners, one with an empty image URL, give a two-page carousel.
        discoverViewModel.discoverBannerList.observe(this,discoverBanners -> {
            String[] banners;
            ArrayList<String> images = new ArrayList<>();
            // Items with an empty image URL are dropped; when none is left the carousel is hidden.
            if(discoverBanners.size() != 0){
                for(DiscoverBanner b : discoverBanners){
                    if (!TextUtils.isEmpty(b.getBannerImage()))
                        images.add(b.getBannerImage());
                }
                banners = images.toArray(new String[0]);
                if (banners.length == 0) constraintCarousel.setVisibility(View.GONE);
            }else {
                // An empty list still hands the carousel a one-element placeholder, so its page
                // count is 1, but the whole container is hidden.
                banners = new String[]{"No Image Found"};
                constraintCarousel.setVisibility(View.GONE);
            }
            setBannerAdapter(banners);
        });
        // Every emission both updates the cache and opens a new dialog, so each delivered course
        // list, including a value redelivered to a new observer, produces one dialog.
        discoverViewModel.coursesData.observe(this, menuData -> {
                this.menuData = menuData;
                showCivilServicesDialog(menuData);
        });
        // Each menu emission replaces the main list's adapter with a fresh one.
        discoverViewModel.menu.observe(this, this::setMenuAdapter);

    }
    /**
     * The carousel asks for one image per position from 0 to page count minus one, so setting the
     * page count to the array length keeps image[position] in range. Glide is given the
     * application context, so loads follow the application lifecycle rather than this activity's.
     */
    private void setBannerAdapter(String[] image) {
        imageListener = new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                // FIT_XY stretches each banner to the view's bounds without keeping its aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getApplicationContext()).asDrawable().load(image[position]).into(imageView);
            }
        };

        carouselView.setImageListener(imageListener);
        carouselView.setPageCount(image.length);
    }

    /**
     * Back behaves like the toolbar back icon: it simply finishes this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Creates a fresh dialog on every call, so repeated taps or emissions stack separate dialogs.
     * The transparent window background lets the layout's own shape show, and the dialog can be
     * closed with back or the close icon.
     */
    public void showCivilServicesDialog(List<MenuListData> menuList ) {
        try {
            final Dialog civilservicesdialog = new Dialog(this);
            civilservicesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            civilservicesdialog.setContentView(R.layout.dialog_courses);
            civilservicesdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            civilservicesdialog.setCancelable(true);
            RecyclerView recyclerView = civilservicesdialog.findViewById(R.id.recycler_view);
            ImageView close = civilservicesdialog.findViewById(R.id.iv_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    civilservicesdialog.dismiss();
                }
            });
            // The list is copied so the adapter holds its own ArrayList rather than the cached
            // menuData; any exception while building the dialog is caught below and only logged,
            // and no dialog is shown.
            setCoursesDialogAdapter(recyclerView, civilservicesdialog,new ArrayList<>(menuList));
            civilservicesdialog.show();
        } catch (Exception e) {
            Log.e("exception is",e.toString());
        }
    }
    /**
     * Lays the courses out in a fixed two-column grid; a tap on a course starts CoursesActivity
     * with the course id and vertical name the adapter reports, leaving the dialog open behind it.
     */
    private void setCoursesDialogAdapter(RecyclerView recyclerView, Dialog civilservicesdialog, ArrayList<MenuListData> courses) {
        final CivilServicesAdapter adapter = new CivilServicesAdapter(getApplicationContext(),courses);
        recyclerView.setHasFixedSize(true);
        int widthDivider = 150;
        DiscoverFragment.Utility.calculateNoOfColumns(getApplicationContext(), widthDivider);
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.SetOnItemClickListener((view, position, courseid,verticalName) -> {
            Intent intent = new Intent(getApplicationContext(), CoursesActivity.class);
            intent.putExtra("courseid",courseid);
            intent.putExtra("verticalname",verticalName);
            startActivity(intent);
        });

    }

    /**
     * The menu list is copied into a new ArrayList for the adapter; tapping an item opens a dialog
     * listing that item's children.
     */
    private void setMenuAdapter(List<Menu> menuList) {
        final ArrayList<Menu> list = new ArrayList<>(menuList);
        MenuAdapter adapter = new MenuAdapter(this,list);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.SetOnItemClickListener((view, position, model) -> showMenuChildDialog(model.getChild()));

    }

    /**
     * Same dialog setup as the courses dialog but on the dialog_civil_services layout with no
     * close-icon handler, so it is closed by cancelling it; exceptions are logged and no dialog
     * appears.
     */
    public void showMenuChildDialog(List<Child> child){
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_civil_services);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            RecyclerView childRecycler = dialog.findViewById(R.id.recycler_view);
            setMenuChildAdapter(childRecycler,dialog,new ArrayList<>(child));
            dialog.show();
        }catch (Exception e) {
            Log.e("exception is", e.toString());
        }
    }

    /**
     * Second level of the same menu tree, identical to showMenuChildDialog except its rows use the
     * sub-child routing below; the child dialog stays open underneath.
     */
    public void showMenuSubChildDialog(List<Child> child) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_civil_services);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            RecyclerView subChildRecycler = dialog.findViewById(R.id.recycler_view);
            setMenuSubChildAdapter(subChildRecycler, dialog, new ArrayList<>(child));
            dialog.show();
        } catch (Exception e) {
            Log.e("exception is", e.toString());
        }
    }

    /**
     * A child with a non-empty subchild list opens a further dialog; a null or empty list launches
     * DownloadContentActivity with its class category, label and this screen's verticalid.
     * Example: a child with three sub-children opens a three-row dialog, while one with none goes
     * straight to download content.
     */
    private void setMenuChildAdapter(RecyclerView childRecycler, Dialog dialog, ArrayList<Child> childs) {
       ChildAdapter childAdapter  = new ChildAdapter(getApplicationContext(),childs);
       childRecycler.setHasFixedSize(true);
       childRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
       childRecycler.setAdapter(childAdapter);
       childAdapter.SetOnItemClickListener((view, position, model) -> {
           if(model.getSubchild()!=null){
               if(model.getSubchild().size()!=0)
                   showMenuSubChildDialog(model.getSubchild());
               else {
                   Intent i = new Intent(getApplicationContext(), DownloadContentActivity.class);
                   i.putExtra("classcategory",model.getClassCategory());
                   i.putExtra("verticalid",verticalid);
                   i.putExtra("label",model.getLabel());
                   startActivity(i);
               }
           }else {
               Intent i = new Intent(getApplicationContext(), DownloadContentActivity.class);
               i.putExtra("classcategory",model.getClassCategory());
               i.putExtra("verticalid",verticalid);
               i.putExtra("label",model.getLabel());
               startActivity(i);
           }

       });
    }
    /**
     * Sub-child rows route on class category: a non-empty value launches DownloadContentActivity,
     * while null or empty opens MenuPageActivity with the row's id as menuid and from set to
     * "others", which MenuPageActivity loads as BASE_URL + "webpage/" + verticalid + "/" + menuid.
     */
    private void setMenuSubChildAdapter(RecyclerView subChildRecycler, Dialog dialog, ArrayList<Child> subChilds) {
        ChildAdapter childAdapter  = new ChildAdapter(getApplicationContext(),subChilds);
        subChildRecycler.setHasFixedSize(true);
        subChildRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        subChildRecycler.setAdapter(childAdapter);
        childAdapter.SetOnItemClickListener((view, position, model) -> {
            if(model.getClassCategory()!=null){
                if(!model.getClassCategory().isEmpty()){
                    Intent i = new Intent(getApplicationContext(), DownloadContentActivity.class);
                    i.putExtra("classcategory",model.getClassCategory());
                    i.putExtra("verticalid",verticalid);
                    i.putExtra("label",model.getLabel());
                    startActivity(i);
                }else {
                    Intent i = new Intent(getApplicationContext(),MenuPageActivity.class);
                    i.putExtra("menuid",model.getId());
                    i.putExtra("from","others");
                    i.putExtra("verticalid",verticalid);
                    i.putExtra("label",model.getLabel());
                    startActivity(i);
                }
            }else {
                Intent i = new Intent(getApplicationContext(),MenuPageActivity.class);
                i.putExtra("menuid",model.getId());
                i.putExtra("verticalid",verticalid);
                i.putExtra("from","others");
                i.putExtra("label",model.getLabel());
                startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so a newer instance created before this
        // one is destroyed keeps its own reference.
        if (fa == this) fa = null;
        super.onDestroy();
    }
}
