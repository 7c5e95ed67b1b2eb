/*
 * Fills and clears the view fields of CheckoutAdapter.ViewHolder for ButterKnife. The constructor
 * looks up each of the eight row views by id, and unbind sets them to null again so the holder
 * stops referencing the views.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class CheckoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckoutAdapter.ViewHolder target;

  public CheckoutAdapter$ViewHolder_ViewBinding(CheckoutAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not the named
    // type, and the quoted field text names the field in that error. The row view must therefore
    // contain all eight ids.
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDuration = Utils.findRequiredViewAsType(source, R.id.tv_course_duration, "field 'tvCourseDuration'", TextView.class);
    target.tvCourseValidity = Utils.findRequiredViewAsType(source, R.id.tv_course_validity, "field 'tvCourseValidity'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvGst = Utils.findRequiredViewAsType(source, R.id.tv_gst, "field 'tvGst'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlPayNow = Utils.findRequiredViewAsType(source, R.id.rl_pay_now, "field 'rlPayNow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseImage = null;
    target.tvCourseName = null;
    target.tvCourseDuration = null;
    target.tvCourseValidity = null;
    target.tvSubtotal = null;
    target.tvGst = null;
    target.tvTotalPrice = null;
    target.rlPayNow = null;
  }
}
