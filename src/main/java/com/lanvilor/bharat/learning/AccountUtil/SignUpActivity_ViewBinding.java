/*
 * Looks up the views of the SignUpActivity form by id, assigns them to its fields, and clears them
 * again in unbind. The form holds text inputs, a sign-up layout, a terms checkbox, a country code
 * picker, and five spinners for state, district, vertical, category and course. Each spinner is
 * paired with a label TextView and a FrameLayout. Binding must happen before the activity touches
 * any of these fields, and after unbind they are all null.
 */
package com.lanvilor.bharat.learning.AccountUtil;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;
import com.hbb20.CountryCodePicker;

/**
 * Holds the activity only between construction and unbind. A null value afterwards marks the
 * binding as released.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Convenience constructor that searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class makes construction
    // throw, with the field name in the message.
    target.emailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordET'", EditText.class);
    target.renterYourPasswordET = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'renterYourPasswordET'", EditText.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'phoneET'", EditText.class);
    target.cityET = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'cityET'", EditText.class);
    target.Register = Utils.findRequiredViewAsType(source, R.id.ll_signup, "field 'Register'", LinearLayout.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    // Label ids text1 and text3 pair with frame ids frame1 and frame3 below, for state and
    // district respectively.
    target.textState = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textState'", TextView.class);
    target.textDistrict = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textDistrict'", TextView.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.textcategory, "field 'textCategory'", TextView.class);
    target.textCourse = Utils.findRequiredViewAsType(source, R.id.textcourse, "field 'textCourse'", TextView.class);
    target.textVertical = Utils.findRequiredViewAsType(source, R.id.textvertical, "field 'textVertical'", TextView.class);
    target.Iagree = Utils.findRequiredViewAsType(source, R.id.agreeTerms, "field 'Iagree'", CheckBox.class);
    // ccp is bound as a CountryCodePicker, so the layout must use that view class for this id.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    // spinnerDistrict and spinnerState are Spinners, so a layout that uses EditText for these ids
    // breaks binding.
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.district, "field 'spinnerDistrict'", Spinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.state, "field 'spinnerState'", Spinner.class);
    // Vertical, category and course use descriptive ids for spinner, label and frame alike, unlike
    // state and district.
    target.spinnerVertical = Utils.findRequiredViewAsType(source, R.id.spinner_vertical, "field 'spinnerVertical'", Spinner.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinnerCategory'", Spinner.class);
    target.spinnerCourse = Utils.findRequiredViewAsType(source, R.id.spinner_course, "field 'spinnerCourse'", Spinner.class);
    // Each spinner group's frame is bound as a FrameLayout, one per group.
    target.frameDistrict = Utils.findRequiredViewAsType(source, R.id.frame3, "field 'frameDistrict'", FrameLayout.class);
    target.frameState = Utils.findRequiredViewAsType(source, R.id.frame1, "field 'frameState'", FrameLayout.class);
    target.frameVertical = Utils.findRequiredViewAsType(source, R.id.frame_vertical, "field 'frameVertical'", FrameLayout.class);
    target.frameCategory = Utils.findRequiredViewAsType(source, R.id.frame_category, "field 'frameCategory'", FrameLayout.class);
    target.frameCourse = Utils.findRequiredViewAsType(source, R.id.frame_course, "field 'frameCourse'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so the activity must not use these
    // views after unbind.
    target.emailET = null;
    target.passwordET = null;
    target.renterYourPasswordET = null;
    target.nameET = null;
    target.phoneET = null;
    target.cityET = null;
    target.Register = null;
    target.terms = null;
    target.tvSignIn = null;
    target.textState = null;
    target.textDistrict = null;
    target.textCategory = null;
    target.textCourse = null;
    target.textVertical = null;
    target.Iagree = null;
    target.ccp = null;
    target.spinnerDistrict = null;
    target.spinnerState = null;
    target.spinnerVertical = null;
    target.spinnerCategory = null;
    target.spinnerCourse = null;
    target.frameDistrict = null;
    target.frameState = null;
    target.frameVertical = null;
    target.frameCategory = null;
    target.frameCourse = null;
  }
}
