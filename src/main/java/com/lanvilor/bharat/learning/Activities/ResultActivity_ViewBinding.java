/*
 * Connects the six TextView fields of ResultActivity to layout views by resource id and later
 * clears them. Each lookup fails if its view is missing or is not a TextView. unbind nulls every
 * field and throws IllegalStateException if called a second time, because the target is cleared on
 * the first call.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * Searches from the window's decor view, so setContentView must already have run before binding.
   */
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    target.Marks = Utils.findRequiredViewAsType(source, R.id.marks, "field 'Marks'", TextView.class);
    target.Wrong = Utils.findRequiredViewAsType(source, R.id.wrong, "field 'Wrong'", TextView.class);
    target.Right = Utils.findRequiredViewAsType(source, R.id.right, "field 'Right'", TextView.class);
    target.Total = Utils.findRequiredViewAsType(source, R.id.total, "field 'Total'", TextView.class);
    target.Review = Utils.findRequiredViewAsType(source, R.id.review, "field 'Review'", TextView.class);
    target.Unattempted = Utils.findRequiredViewAsType(source, R.id.unattempted, "field 'Unattempted'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Marks = null;
    target.Wrong = null;
    target.Right = null;
    target.Total = null;
    target.Review = null;
    target.Unattempted = null;
  }
}
