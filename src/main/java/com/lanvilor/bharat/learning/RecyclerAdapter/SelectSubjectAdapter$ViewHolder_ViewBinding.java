/*
 * Connects the subject name TextView of a SelectSubjectAdapter.ViewHolder to its row view by id,
 * and clears it again on unbind.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class SelectSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSubjectAdapter.ViewHolder target;

  public SelectSubjectAdapter$ViewHolder_ViewBinding(SelectSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the field name if the row lacks tv_subject_name.
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSubjectAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
  }
}
