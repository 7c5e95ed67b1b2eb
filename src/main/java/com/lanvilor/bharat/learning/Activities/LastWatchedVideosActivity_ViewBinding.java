/*
 * Binds the list, back button, heading text and header row of LastWatchedVideosActivity by id, and
 * nulls them on unbind. These four fields are the ones that activity's onCreate uses right after
 * binding, so the lookups must succeed before the adapter and click listeners are attached.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class LastWatchedVideosActivity_ViewBinding implements Unbinder {
  private LastWatchedVideosActivity target;

  @UiThread
  public LastWatchedVideosActivity_ViewBinding(LastWatchedVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastWatchedVideosActivity_ViewBinding(LastWatchedVideosActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tvlastwatched = Utils.findRequiredViewAsType(source, R.id.tv_last_watched, "field 'tvlastwatched'", TextView.class);
    target.rllast = Utils.findRequiredViewAsType(source, R.id.rl_last, "field 'rllast'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastWatchedVideosActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.tvlastwatched = null;
    target.rllast = null;
  }
}
