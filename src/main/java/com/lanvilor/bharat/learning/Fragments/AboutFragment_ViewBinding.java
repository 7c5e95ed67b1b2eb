/*
 * Copies views from the fragment's layout into AboutFragment's fields when constructed, and unbind
 * clears them again. Construction must come before unbind, and unbind can succeed only once.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Each lookup throws if source lacks the id or the view is of a different type, so the layout
   * must contain all six ids.
   */
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", LinearLayout.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.Third, "field 'license'", LinearLayout.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.tandc, "field 'terms'", LinearLayout.class);
    target.ver = Utils.findRequiredViewAsType(source, R.id.version, "field 'ver'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.officemail = Utils.findRequiredViewAsType(source, R.id.office_mail, "field 'officemail'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacy = null;
    target.license = null;
    target.terms = null;
    target.ver = null;
    target.address = null;
    target.officemail = null;
  }
}
