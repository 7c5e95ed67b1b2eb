/*
 * Copies five views found under a root view into StarProgrammActivity's package-visible fields,
 * and unbind sets those fields back to null. The one-argument constructor searches the window's
 * decor view, so it only finds the tabs and pager after setContentView has inflated the layout,
 * which is why ButterKnife.bind runs after setContentView in onCreate.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Fills the star programme screen's view fields from activity_manage_subscription and clears them
 * on unbind.
 */
public class StarProgrammActivity_ViewBinding implements Unbinder {
  private StarProgrammActivity target;

  @UiThread
  public StarProgrammActivity_ViewBinding(StarProgrammActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarProgrammActivity_ViewBinding(StarProgrammActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or of another view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind finds null
    // and throws instead of clearing twice.
    StarProgrammActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object is
    // still referenced elsewhere.
    target.tabLayout = null;
    target.tvTitle = null;
    target.viewPager = null;
    target.ivBack = null;
    target.ivHome = null;
  }
}
