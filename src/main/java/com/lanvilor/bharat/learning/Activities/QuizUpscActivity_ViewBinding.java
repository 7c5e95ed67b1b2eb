/*
 * Gives the quiz screen its title, timer, question list, preview button and progress bar by
 * looking each up under a root view, and sets them back to null in unbind. The one-argument
 * constructor searches from the window's decor view, so setContentView must come first.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

/**
 * Fills the quiz screen's view fields from activity_quiz_upsc and clears them on unbind.
 */
public class QuizUpscActivity_ViewBinding implements Unbinder {
  private QuizUpscActivity target;

  @UiThread
  public QuizUpscActivity_ViewBinding(QuizUpscActivity target) {
    // Delegates to the two-argument constructor, so both constructors share one set of lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizUpscActivity_ViewBinding(QuizUpscActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or of another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // bt_preview must be a Button here, not just any view, or the lookup fails.
    target.btPreview = Utils.findRequiredViewAsType(source, R.id.bt_preview, "field 'btPreview'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizUpscActivity target = this.target;
    // A second call to unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTimer = null;
    target.recyclerView = null;
    target.btPreview = null;
    target.progressBar = null;
  }
}
