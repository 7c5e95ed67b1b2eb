/*
 * Connects the eight view fields of SearchActivity to layout views and later clears them: two
 * RecyclerViews, three TextViews, two LinearLayouts and an ImageView. Each field is found by
 * resource id and cast to its declared type. A missing or mismatched view makes the lookup throw,
 * naming the field in its message. unbind nulls every field and throws IllegalStateException if it
 * runs again, because the target is cleared on the first call.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Passing the decor view means the whole window is searched, so the layout must be set before
   * binding.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The lookups run in a different order from the field declarations, which has no effect
    // because each lookup is independent of the others.
    target.recyclerViewVideos = Utils.findRequiredViewAsType(source, R.id.recycler_view_videos, "field 'recyclerViewVideos'", RecyclerView.class);
    target.recyclerViewCourses = Utils.findRequiredViewAsType(source, R.id.recycler_view_courses, "field 'recyclerViewCourses'", RecyclerView.class);
    target.tvViewAllVideos = Utils.findRequiredViewAsType(source, R.id.tv_view_all_videos, "field 'tvViewAllVideos'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvViewAllCourses = Utils.findRequiredViewAsType(source, R.id.tv_view_all_courses, "field 'tvViewAllCourses'", TextView.class);
    target.llCourses = Utils.findRequiredViewAsType(source, R.id.ll_courses, "field 'llCourses'", LinearLayout.class);
    target.llVideos = Utils.findRequiredViewAsType(source, R.id.ll_videos, "field 'llVideos'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVideos = null;
    target.recyclerViewCourses = null;
    target.tvViewAllVideos = null;
    target.tvNoData = null;
    target.tvViewAllCourses = null;
    target.llCourses = null;
    target.llVideos = null;
    target.back = null;
  }
}
