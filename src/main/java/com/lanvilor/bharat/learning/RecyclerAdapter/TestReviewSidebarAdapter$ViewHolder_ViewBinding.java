/*
 * Connects a TestReviewSidebarAdapter row holder to its four text views by required id lookups,
 * which throw when a view is missing or has the wrong type. unbind sets those fields back to null
 * and may be called only once.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class TestReviewSidebarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestReviewSidebarAdapter.ViewHolder target;

  public TestReviewSidebarAdapter$ViewHolder_ViewBinding(TestReviewSidebarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
    target.tvscore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvscore'", TextView.class);
    target.tvrank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvrank'", TextView.class);
    target.tvrollno = Utils.findRequiredViewAsType(source, R.id.tv_rollno, "field 'tvrollno'", TextView.class);
  }

  @Override
  public void unbind() {
    TestReviewSidebarAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvname = null;
    target.tvscore = null;
    target.tvrank = null;
    target.tvrollno = null;
  }
}
