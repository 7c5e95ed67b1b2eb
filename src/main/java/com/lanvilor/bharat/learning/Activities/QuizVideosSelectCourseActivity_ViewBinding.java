/*
 * Connects the five view fields of QuizVideosSelectCourseActivity to views in its layout and later
 * clears them. The constructor looks up each view by resource id and casts it to the field's type,
 * failing if a view is missing. unbind nulls the fields and may run only once, because a second
 * call finds the target already cleared and throws.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class QuizVideosSelectCourseActivity_ViewBinding implements Unbinder {
  private QuizVideosSelectCourseActivity target;

  /**
   * Uses the activity window's decor view as the root to search, so the content view must already
   * be set.
   */
  public QuizVideosSelectCourseActivity_ViewBinding(QuizVideosSelectCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuizVideosSelectCourseActivity_ViewBinding(QuizVideosSelectCourseActivity target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error message when the id is not found or the view has
    // a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvnodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvnodata'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizVideosSelectCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.progressBar = null;
    target.tvnodata = null;
    target.tvTitle = null;
  }
}
