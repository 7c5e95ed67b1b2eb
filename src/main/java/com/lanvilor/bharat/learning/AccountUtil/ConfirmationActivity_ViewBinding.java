/*
 * Connects ConfirmationActivity's congrats and cont fields to views found by id in a source view,
 * and clears both fields on unbind.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    // With no source view given, the activity window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
    this.target = target;

    target.congrats = Utils.findRequiredViewAsType(source, R.id.tv_congrats, "field 'congrats'", TextView.class);
    target.cont = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'cont'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.congrats = null;
    target.cont = null;
  }
}
