package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

/**
 * Assigns the two views of SearchAdapter.ViewHolder by id. Each view is required, so a missing id
 * fails when the holder is built.
 */
public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or of
    // another type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewItems = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageViewItems'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.textViewTitle = null;
    target.imageViewItems = null;
  }
}
