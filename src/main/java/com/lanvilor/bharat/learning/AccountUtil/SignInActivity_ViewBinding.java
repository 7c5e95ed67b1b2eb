/*
 * Assigns the six view fields of SignInActivity that ButterKnife.bind fills in onCreate, and
 * releases them again. The constructor looks up each id under a root view and sets the matching
 * field, and unbind clears every field.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.userid = Utils.findRequiredViewAsType(source, R.id.yourphone, "field 'userid'", AppCompatAutoCompleteTextView.class);
    target.Password = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'Password'", EditText.class);
    target.ForgetPassword = Utils.findRequiredViewAsType(source, R.id.forgotPass, "field 'ForgetPassword'", TextView.class);
    target.Register = Utils.findRequiredViewAsType(source, R.id.rl_signUp, "field 'Register'", RelativeLayout.class);
    target.iveye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iveye'", ImageView.class);
    target.SignInButton = Utils.findRequiredViewAsType(source, R.id.signIn_btn, "field 'SignInButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userid = null;
    target.Password = null;
    target.ForgetPassword = null;
    target.Register = null;
    target.iveye = null;
    target.SignInButton = null;
  }
}
