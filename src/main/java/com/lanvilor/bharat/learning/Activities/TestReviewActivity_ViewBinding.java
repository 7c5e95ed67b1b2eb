/*
 * Resolves the review screen's back arrow, title, list and both progress bars under a root view
 * into TestReviewActivity's fields, and nulls them again on unbind. The single-argument
 * constructor searches the window's decor view, so the layout must be set before it runs, as
 * onCreate does by calling setContentView before ButterKnife.bind. Each binding can be unbound
 * once; any later call throws.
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

/**
 * Fills the answer-review screen's view fields from activity_test_review and clears them on unbind.
 */
public class TestReviewActivity_ViewBinding implements Unbinder {
  private TestReviewActivity target;

  @UiThread
  public TestReviewActivity_ViewBinding(TestReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReviewActivity_ViewBinding(TestReviewActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or of another view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // progressBarBottom is kept apart from progressBar because the activity drives it from the
    // view model's separate bottom loading flag.
    target.progressBarBottom = Utils.findRequiredViewAsType(source, R.id.progress_bar_bottom, "field 'progressBarBottom'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling the field first means a repeated unbind throws instead of
    // passing silently.
    TestReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.progressBarBottom = null;
  }
}
