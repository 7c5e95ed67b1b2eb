/*
 * Binds HomeActvity's toolbar, heading text, bottom navigation bar and content container by id
 * into its fields, and nulls them on unbind. The binding keeps the activity as its target until
 * unbind, which may run only once.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActvity_ViewBinding implements Unbinder {
  private HomeActvity target;

  @UiThread
  public HomeActvity_ViewBinding(HomeActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActvity_ViewBinding(HomeActvity target, View source) {
    this.target = target;

    // The toolbar is looked up as the AndroidX Toolbar class, so the layout must use that widget
    // for the type check to pass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvheading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvheading'", TextView.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomnavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvheading = null;
    target.bottomNavigationView = null;
    target.contentView = null;
  }
}
