/*
 * Assigns five views of the quiz-videos screen to the activity's fields, finding each by id under
 * a root view, and sets them back to null on unbind. With one argument the root is the window's
 * decor view, so the binding must come after setContentView. It keeps its reference to the
 * activity until unbind.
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
 * Fills the quiz-videos screen's view fields from activity_quiz_only and clears them on unbind.
 */
public class QuizOnlyVideosActivity_ViewBinding implements Unbinder {
  private QuizOnlyVideosActivity target;

  @UiThread
  public QuizOnlyVideosActivity_ViewBinding(QuizOnlyVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizOnlyVideosActivity_ViewBinding(QuizOnlyVideosActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or of another view type.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.novideoavailable = Utils.findRequiredViewAsType(source, R.id.tv_novideo, "field 'novideoavailable'", TextView.class);
    // The field name recyclerViewFeed differs from the id recycler_view; only the id has to match
    // the layout.
    target.recyclerViewFeed = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewFeed'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizOnlyVideosActivity target = this.target;
    // unbind clears its reference first, so a second call throws here instead of setting the
    // fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivBack = null;
    target.novideoavailable = null;
    target.recyclerViewFeed = null;
    target.progressBar = null;
  }
}
