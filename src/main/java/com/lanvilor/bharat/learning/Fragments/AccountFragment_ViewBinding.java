/*
 * Looks up eleven views in the account layout by id and assigns them to the matching
 * AccountFragment fields in the constructor, and unbind sets those same fields back to null. One
 * binding serves one fragment: after unbind it keeps no reference, and calling unbind again
 * throws.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Each call throws when source lacks the id or the view cannot be cast to the requested class,
    // and the quoted field name goes into that error message.
    target.rlProfile = Utils.findRequiredViewAsType(source, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.rlStarProgramm = Utils.findRequiredViewAsType(source, R.id.rl_star_program, "field 'rlStarProgramm'", RelativeLayout.class);
    target.rlExtendValidity = Utils.findRequiredViewAsType(source, R.id.rl_extend_validity, "field 'rlExtendValidity'", RelativeLayout.class);
    target.rlQuizVideos = Utils.findRequiredViewAsType(source, R.id.rl_quiz_videos, "field 'rlQuizVideos'", RelativeLayout.class);
    target.rlTransactions = Utils.findRequiredViewAsType(source, R.id.rl_transactions, "field 'rlTransactions'", RelativeLayout.class);
    target.rlTestReview = Utils.findRequiredViewAsType(source, R.id.rl_test_review, "field 'rlTestReview'", RelativeLayout.class);
    target.rlAddCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlAddCart'", RelativeLayout.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the fragment's fields below can still be
    // cleared.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProfile = null;
    target.rlActivity = null;
    target.rlStarProgramm = null;
    target.rlExtendValidity = null;
    target.rlQuizVideos = null;
    target.rlTransactions = null;
    target.rlTestReview = null;
    target.rlAddCart = null;
    target.ivProfileImage = null;
    target.tvUserName = null;
    target.tvUserEmail = null;
  }
}
