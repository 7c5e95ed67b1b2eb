/*
 * Binds a RadioPreviewAdapter.ViewHolder's radioList field to the R.id.radioans RadioButton in a
 * row view, and clears that field again on unbind. The constructor fails if the view is absent or
 * of another type.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class RadioPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RadioPreviewAdapter.ViewHolder target;

  public RadioPreviewAdapter$ViewHolder_ViewBinding(RadioPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if R.id.radioans is missing from source or is not a RadioButton; the quoted name is
    // used in that error message.
    target.radioList = Utils.findRequiredViewAsType(source, R.id.radioans, "field 'radioList'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RadioPreviewAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioList = null;
  }
}
