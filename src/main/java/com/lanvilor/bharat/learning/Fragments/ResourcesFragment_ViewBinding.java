/*
 * Generated ButterKnife binding for ResourcesFragment. The constructor finds both required views
 * by id in the source view and assigns them to the fragment's fields, failing if a view is missing
 * or of the wrong type. unbind clears the fields, and a second call throws.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class ResourcesFragment_ViewBinding implements Unbinder {
  private ResourcesFragment target;

  @UiThread
  public ResourcesFragment_ViewBinding(ResourcesFragment target, View source) {
    this.target = target;

    target.noresourseavailable = Utils.findRequiredViewAsType(source, R.id.tv_novideo, "field 'noresourseavailable'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResourcesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call sees null and throws
    // instead of clearing twice.
    this.target = null;

    target.noresourseavailable = null;
    target.recyclerView = null;
  }
}
