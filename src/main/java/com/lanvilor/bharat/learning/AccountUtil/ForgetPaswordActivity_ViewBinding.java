/*
 * Connects ForgetPaswordActivity's next and phone fields to views found by id in a source view,
 * and clears both fields on unbind.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class ForgetPaswordActivity_ViewBinding implements Unbinder {
  private ForgetPaswordActivity target;

  public ForgetPaswordActivity_ViewBinding(ForgetPaswordActivity target) {
    // With no source view given, the activity window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPaswordActivity_ViewBinding(ForgetPaswordActivity target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'next'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'phone'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPaswordActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.phone = null;
  }
}
