/*
 * Connects DownloadContentActivity to its layout by looking up five views by id and storing them
 * in the activity's fields, then releases them on unbind. The one-argument constructor uses the
 * window's decor view as the lookup root, so it must run after the activity's content view is set.
 * Unbind may be called once, and afterwards the binding holds no target.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class DownloadContentActivity_ViewBinding implements Unbinder {
  private DownloadContentActivity target;

  @UiThread
  public DownloadContentActivity_ViewBinding(DownloadContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadContentActivity_ViewBinding(DownloadContentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the view tree or the view is not of the given
    // class; the quoted text names the field in that error.
    target.noresourseavailable = Utils.findRequiredViewAsType(source, R.id.tv_novideo, "field 'noresourseavailable'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvHeading'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noresourseavailable = null;
    target.tvHeading = null;
    target.progressBar = null;
    target.ivBack = null;
    target.recyclerView = null;
  }
}
