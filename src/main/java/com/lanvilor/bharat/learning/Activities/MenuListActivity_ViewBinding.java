/*
 * Assigns each bound view field of MenuListActivity by looking up its layout id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches under any given root. findRequiredViewAsType throws when an id is
 * absent or its view has another type, so every listed id must exist in the layout.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;
import com.synnapps.carouselview.CarouselView;

public class MenuListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is null afterwards, which is how a second unbind is detected.
   */
  private MenuListActivity target;

  public MenuListActivity_ViewBinding(MenuListActivity target) {
    // Searches the whole window, so the activity must already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MenuListActivity_ViewBinding(MenuListActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the exception message when a lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.constraintCarousel = Utils.findRequiredViewAsType(source, R.id.constraint_carousel, "field 'constraintCarousel'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvHeading'", TextView.class);
    target.rlCourses = Utils.findRequiredViewAsType(source, R.id.rl_courses, "field 'rlCourses'", RelativeLayout.class);
    target.rlDiscussions = Utils.findRequiredViewAsType(source, R.id.rl_discussions, "field 'rlDiscussions'", RelativeLayout.class);
    target.rlFreeStudymaterial = Utils.findRequiredViewAsType(source, R.id.rl_free_study_material, "field 'rlFreeStudymaterial'", RelativeLayout.class);
    target.rlDemoLectures = Utils.findRequiredViewAsType(source, R.id.rl_demo_lectures, "field 'rlDemoLectures'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MenuListActivity target = this.target;
    // unbind is single-use: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.recyclerView = null;
    target.carouselView = null;
    target.constraintCarousel = null;
    target.toolbar = null;
    target.progressBar = null;
    target.back = null;
    target.tvHeading = null;
    target.rlCourses = null;
    target.rlDiscussions = null;
    target.rlFreeStudymaterial = null;
    target.rlDemoLectures = null;
  }
}
