package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

/**
 * Fills the course videos screen's view fields from its layout and clears them on unbind; every
 * id here must exist in that layout.
 */
public class CourseVideosActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind, which is what the double-unbind check tests.
   */
  private CourseVideosActivity target;

  @UiThread
  public CourseVideosActivity_ViewBinding(CourseVideosActivity target) {
    // Looks views up under the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideosActivity_ViewBinding(CourseVideosActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideosActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and touching them throws.
    target.recyclerView = null;
    target.back = null;
  }
}
