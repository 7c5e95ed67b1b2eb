/*
 * Binds the views of a SingleCourseActivity layout to that activity's fields, and later clears
 * them. The constructor looks up each view id under a source view, casts the view to the field's
 * declared type and assigns it. unbind reverses this by setting every field to null. Binding must
 * complete before the fields are used, and unbind may run only once per binding.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class SingleCourseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is held until unbind sets it to null, which also marks
   * this binding as used up.
   */
  private SingleCourseActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below will fail.
   */
  public SingleCourseActivity_ViewBinding(SingleCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent or the view has another type, and
   * the quoted string names the field in that error. If one lookup fails, the fields assigned
   * before it stay assigned.
   */
  public SingleCourseActivity_ViewBinding(SingleCourseActivity target, View source) {
    this.target = target;

    target.recyclerViewInclusions = Utils.findRequiredViewAsType(source, R.id.recycler_view_inclusions, "field 'recyclerViewInclusions'", RecyclerView.class);
    target.recyclerViewWhatYouGet = Utils.findRequiredViewAsType(source, R.id.recycler_view_you_get, "field 'recyclerViewWhatYouGet'", RecyclerView.class);
    target.recyclerViewCourseContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_content, "field 'recyclerViewCourseContent'", RecyclerView.class);
    // The field recyclerViewCourseFeatures is filled from the recycler_view_related_course id, not
    // from an id matching its own name.
    target.recyclerViewCourseFeatures = Utils.findRequiredViewAsType(source, R.id.recycler_view_related_course, "field 'recyclerViewCourseFeatures'", RecyclerView.class);
    target.rlredbuy = Utils.findRequiredViewAsType(source, R.id.rl_red_buy, "field 'rlredbuy'", RelativeLayout.class);
    target.rladdcart = Utils.findRequiredViewAsType(source, R.id.rl_add_cart, "field 'rladdcart'", RelativeLayout.class);
    // These three fields are bound as LinearLayout, so the layout must declare those ids as
    // LinearLayout or a subclass.
    target.tvOverviewText = Utils.findRequiredViewAsType(source, R.id.tv_overview_text, "field 'tvOverviewText'", LinearLayout.class);
    target.tvWhatWillYouGet = Utils.findRequiredViewAsType(source, R.id.tv_what, "field 'tvWhatWillYouGet'", LinearLayout.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvOverview = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'tvOverview'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvinclusions = Utils.findRequiredViewAsType(source, R.id.tv_inclusions, "field 'tvinclusions'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleCourseActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // This list must match the constructor's assignments, because a field bound above but left out
    // here keeps its view after unbind.
    target.recyclerViewInclusions = null;
    target.recyclerViewWhatYouGet = null;
    target.recyclerViewCourseContent = null;
    target.recyclerViewCourseFeatures = null;
    target.rlredbuy = null;
    target.rladdcart = null;
    target.tvOverviewText = null;
    target.tvWhatWillYouGet = null;
    target.tvCourseContent = null;
    target.progressBar = null;
    target.back = null;
    target.ivCourse = null;
    target.ivPlay = null;
    target.ivHome = null;
    target.tvOverview = null;
    target.tvCoursePrice = null;
    target.tvBuyNow = null;
    target.tvCourseName = null;
    target.tvinclusions = null;
    target.tvPreview = null;
  }
}
