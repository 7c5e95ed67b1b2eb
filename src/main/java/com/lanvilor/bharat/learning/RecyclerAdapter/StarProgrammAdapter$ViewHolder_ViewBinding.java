/*
 * Connects the name, score, rank and school TextViews of a StarProgrammAdapter.ViewHolder to its
 * row view by id, and clears them on unbind. The constructor must run before the holder's views
 * are used, and unbind can run only once.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class StarProgrammAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StarProgrammAdapter.ViewHolder target;

  public StarProgrammAdapter$ViewHolder_ViewBinding(StarProgrammAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or holds another view
    // type.
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
    target.tvscore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvscore'", TextView.class);
    target.tvrank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvrank'", TextView.class);
    target.tvschool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvschool'", TextView.class);
  }

  @Override
  public void unbind() {
    StarProgrammAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvname = null;
    target.tvscore = null;
    target.tvrank = null;
    target.tvschool = null;
  }
}
