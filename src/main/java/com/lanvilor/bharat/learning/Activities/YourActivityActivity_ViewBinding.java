/*
 * Fills the activity's tab strip, title, pager, back icon and home icon fields by looking each id
 * up in a view tree, and nulls them on unbind. Each lookup throws if the id is absent or the view
 * has another type, naming the field in the message. Unbind works once, because the cleared target
 * makes a repeat call throw.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;
import com.google.android.material.tabs.TabLayout;

public class YourActivityActivity_ViewBinding implements Unbinder {
  private YourActivityActivity target;

  public YourActivityActivity_ViewBinding(YourActivityActivity target) {
    // Uses the whole window as the search root, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public YourActivityActivity_ViewBinding(YourActivityActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
  }

  @Override
  public void unbind() {
    YourActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvTitle = null;
    target.viewPager = null;
    target.ivBack = null;
    target.ivHome = null;
  }
}
