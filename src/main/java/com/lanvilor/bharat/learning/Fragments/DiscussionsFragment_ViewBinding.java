/*
 * Binds the single tap-area layout of a DiscussionsFragment to its field and clears that field
 * again in unbind.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class DiscussionsFragment_ViewBinding implements Unbinder {
  private DiscussionsFragment target;

  public DiscussionsFragment_ViewBinding(DiscussionsFragment target, View source) {
    this.target = target;

    target.rlOpenDiscussions = Utils.findRequiredViewAsType(source, R.id.rl_open_discusions, "field 'rlOpenDiscussions'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscussionsFragment target = this.target;
    // A second unbind throws, since the reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOpenDiscussions = null;
  }
}
