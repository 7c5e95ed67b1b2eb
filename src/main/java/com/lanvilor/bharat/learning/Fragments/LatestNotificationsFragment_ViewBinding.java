/*
 * Connects each @BindView field of LatestNotificationsFragment to its view: the constructor looks
 * up every id in the given root view and assigns the result, and unbind sets all of those fields
 * back to null. findRequiredViewAsType fails with an exception naming the field when an id is
 * missing or its view has another type, so a layout change that drops one of these ids breaks
 * binding at once.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class LatestNotificationsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null here marks the bindings as already released.
   */
  private LatestNotificationsFragment target;

  @UiThread
  public LatestNotificationsFragment_ViewBinding(LatestNotificationsFragment target, View source) {
    this.target = target;

    // All nine fields are filled here, so the fragment can use any of them as soon as binding
    // returns.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewPendingPayments = Utils.findRequiredViewAsType(source, R.id.recycler_view_pending_payments, "field 'recyclerViewPendingPayments'", RecyclerView.class);
    target.recyclerViewAnnouncements = Utils.findRequiredViewAsType(source, R.id.recycler_view_announcements, "field 'recyclerViewAnnouncements'", RecyclerView.class);
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressDialog'", ProgressBar.class);
    target.rlPendingPayments = Utils.findRequiredViewAsType(source, R.id.rl_pending_payments, "field 'rlPendingPayments'", RelativeLayout.class);
    target.rlAnnouncements = Utils.findRequiredViewAsType(source, R.id.rl_announcements, "field 'rlAnnouncements'", RelativeLayout.class);
    target.rlUploads = Utils.findRequiredViewAsType(source, R.id.rl_uploads, "field 'rlUploads'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvnodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvnodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestNotificationsFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view tree.
    target.recyclerView = null;
    target.recyclerViewPendingPayments = null;
    target.recyclerViewAnnouncements = null;
    target.progressDialog = null;
    target.rlPendingPayments = null;
    target.rlAnnouncements = null;
    target.rlUploads = null;
    target.swipe = null;
    target.tvnodata = null;
  }
}
