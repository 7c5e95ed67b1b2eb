/*
 * Binds SearchViewAllActivity's five view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root.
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

public class SearchViewAllActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards.
   */
  private SearchViewAllActivity target;

  public SearchViewAllActivity_ViewBinding(SearchViewAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchViewAllActivity_ViewBinding(SearchViewAllActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBarBottom = Utils.findRequiredViewAsType(source, R.id.progress_bar_bottom, "field 'progressBarBottom'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchViewAllActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.tvTitle = null;
    target.progressBarBottom = null;
    target.progressBar = null;
  }
}
