/*
 * Connects each view field of ProfileActivity to the view with its id under a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup goes through findRequiredViewAsType, which fails with the
 * quoted field description when the id is absent or the view has another type. unbind may run only
 * once per instance.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings already cleared.
     */
    private ProfileActivity target;

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        // The decor view is the window's top view, so every id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a view is missing or of
        // the wrong type.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivNameEdit = Utils.findRequiredViewAsType(source, R.id.iv_name_edit, "field 'ivNameEdit'", ImageView.class);
        target.ivFatherNameEdit = Utils.findRequiredViewAsType(source, R.id.iv_father_name_edit, "field 'ivFatherNameEdit'", ImageView.class);
        target.ivAddressEdit = Utils.findRequiredViewAsType(source, R.id.iv_address_edit, "field 'ivAddressEdit'", ImageView.class);
        target.ivPinCodeEdit = Utils.findRequiredViewAsType(source, R.id.iv_pin_code_edit, "field 'ivPinCodeEdit'", ImageView.class);
        target.ivEditImage = Utils.findRequiredViewAsType(source, R.id.edit_image, "field 'ivEditImage'", ImageView.class);
        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
        target.btUpdate = Utils.findRequiredViewAsType(source, R.id.bt_update, "field 'btUpdate'", Button.class);
        target.btEditProfile = Utils.findRequiredViewAsType(source, R.id.bt_edit_profile, "field 'btEditProfile'", Button.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etFatherName = Utils.findRequiredViewAsType(source, R.id.et_father_name, "field 'etFatherName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPinCode = Utils.findRequiredViewAsType(source, R.id.et_pin_code, "field 'etPinCode'", EditText.class);
        target.etLoginId = Utils.findRequiredViewAsType(source, R.id.et_login_id, "field 'etLoginId'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileActivity target = this.target;
        // A second unbind throws instead of silently clearing fields that may already belong to a
        // new binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this instance no longer holds
        // the activity.
        this.target = null;

        // Every bound field is set to null so the activity keeps no references to views from its
        // layout.
        target.back = null;
        target.ivNameEdit = null;
        target.ivFatherNameEdit = null;
        target.ivAddressEdit = null;
        target.ivPinCodeEdit = null;
        target.ivEditImage = null;
        target.ivProfileImage = null;
        target.btUpdate = null;
        target.btEditProfile = null;
        target.etName = null;
        target.etAddress = null;
        target.etFatherName = null;
        target.etMobile = null;
        target.etPinCode = null;
        target.etLoginId = null;
        target.etEmail = null;
        target.tvUserEmail = null;
        target.tvUserName = null;
        target.progressBar = null;
    }
}
