/*
 * Binds the activity's @BindView fields to views looked up by id, and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root. Each lookup is required: a missing view or a view of the wrong type
 * fails with a message naming the field.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;
import com.google.android.material.tabs.TabLayout;

public class SingleVideoNewActivity_ViewBinding implements Unbinder {
  private SingleVideoNewActivity target;

  public SingleVideoNewActivity_ViewBinding(SingleVideoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleVideoNewActivity_ViewBinding(SingleVideoNewActivity target, View source) {
    this.target = target;

    // Every bound field is set here from the source tree, one lookup per field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.playbutton = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'playbutton'", ImageView.class);
    target.bttakequiz = Utils.findRequiredViewAsType(source, R.id.takeQuiz, "field 'bttakequiz'", RelativeLayout.class);
    target.rlClickHere = Utils.findRequiredViewAsType(source, R.id.rl_clickhere, "field 'rlClickHere'", RelativeLayout.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.progressimagebar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressimagebar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SingleVideoNewActivity target = this.target;
    // unbind may run once per binding, since a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so repeat calls fail the check above; then each view field is nulled
    // so the activity stops holding its views.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.back = null;
    target.thumbnail = null;
    target.playbutton = null;
    target.bttakequiz = null;
    target.rlClickHere = null;
    target.tvVideoName = null;
    target.tvDescription = null;
    target.progressimagebar = null;
  }
}
