/*
 * Looks up the views the activity uses in its layout by id, checks their types, assigns them to
 * the activity's fields, and clears them again on a single unbind.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.lanvilor.bharat.learning.R;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'next'", LinearLayout.class);
    target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", PinView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.tvresend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tvresend'", TextView.class);
    target.tvotptime = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvotptime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // Clearing target first makes a repeat call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.pinview = null;
    target.phone = null;
    target.tvresend = null;
    target.tvotptime = null;
  }
}
