/*
 * Fills MyCoursesFragment's four view fields (the grid, progress bar, swipe layout and no-data
 * text) from a root view and sets them to null on unbind. Each lookup throws with the field name
 * in its message if the id is missing or the view has another type. unbind works once per binding;
 * calling it again throws because the target is already cleared.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class MyCoursesFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyCoursesFragment target;

  @UiThread
  public MyCoursesFragment_ViewBinding(MyCoursesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressDialog'", ProgressBar.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvnodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvnodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressDialog = null;
    target.swipe = null;
    target.tvnodata = null;
  }
}
