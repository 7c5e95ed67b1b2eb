/*
 * Binds the thirteen views that ExtendValidityActivity declares with @BindView, storing each into
 * the matching activity field, and clears those fields on unbind. The activity's
 * ButterKnife.bind(this) call reaches this class after setContentView, so the decor view already
 * holds the layout when the lookups run.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class ExtendValidityActivity_ViewBinding implements Unbinder {
  private ExtendValidityActivity target;

  @UiThread
  public ExtendValidityActivity_ViewBinding(ExtendValidityActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtendValidityActivity_ViewBinding(ExtendValidityActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, so a layout change that
    // drops any of these ids fails at bind time rather than later with a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvExtendValidity = Utils.findRequiredViewAsType(source, R.id.tv_extend, "field 'tvExtendValidity'", TextView.class);
    target.tvValidityPrice = Utils.findRequiredViewAsType(source, R.id.tv_validity_price, "field 'tvValidityPrice'", TextView.class);
    target.tvCourseStartDate = Utils.findRequiredViewAsType(source, R.id.tv_course_start_date, "field 'tvCourseStartDate'", TextView.class);
    target.tvCourseEndDate = Utils.findRequiredViewAsType(source, R.id.tv_course_end_date, "field 'tvCourseEndDate'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCourseValidity = Utils.findRequiredViewAsType(source, R.id.tv_course_validity, "field 'tvCourseValidity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rlExtendValidity = Utils.findRequiredViewAsType(source, R.id.rl_extend_validity, "field 'rlExtendValidity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendValidityActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so repeat calls throw
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any listener or observer
    // that touches them afterwards sees null.
    target.back = null;
    target.ivCourse = null;
    target.ivHome = null;
    target.tvCourseName = null;
    target.tvExtendValidity = null;
    target.tvValidityPrice = null;
    target.tvCourseStartDate = null;
    target.tvCourseEndDate = null;
    target.tvCoursePrice = null;
    target.tvCourseValidity = null;
    target.tvPrice = null;
    target.progressBar = null;
    target.rlExtendValidity = null;
  }
}
