/*
 * Finds each view the activity needs in its layout by id, checks its type and stores it in the
 * matching activity field; unbind clears those fields again and may run only once.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.lanvilor.bharat.learning.R;

public class ForgotPassOtpActivity_ViewBinding implements Unbinder {
  private ForgotPassOtpActivity target;

  @UiThread
  public ForgotPassOtpActivity_ViewBinding(ForgotPassOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassOtpActivity_ViewBinding(ForgotPassOtpActivity target, View source) {
    this.target = target;

    target.resetpass = Utils.findRequiredViewAsType(source, R.id.ll_reset_pass, "field 'resetpass'", LinearLayout.class);
    target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", PinView.class);
    target.newpass = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'newpass'", EditText.class);
    target.confirmnewpass = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmnewpass'", EditText.class);
    target.tvotptime = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvotptime'", TextView.class);
    target.tvresend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tvresend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then nulled first, so a second call finds null and throws instead of
    // clearing twice.
    ForgotPassOtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetpass = null;
    target.pinview = null;
    target.newpass = null;
    target.confirmnewpass = null;
    target.tvotptime = null;
    target.tvresend = null;
  }
}
