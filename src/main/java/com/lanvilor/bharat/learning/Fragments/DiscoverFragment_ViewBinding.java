/*
 * Binds ten views of a DiscoverFragment's inflated layout into the fragment's fields, and releases
 * them again. The constructor looks up each id under the given root and casts it to the field's
 * type; ButterKnife fails with an exception that names the field in the quoted description if a
 * view is missing or of another type. unbind clears the binding's own reference first and then
 * every field, and it may run only once.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.synnapps.carouselview.CarouselView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", MaterialSearchBar.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cardSearch'", CardView.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progress_bar_search, "field 'progressBarSearch'", ProgressBar.class);
    // The field rlSearchBelow is filled from the view with id rl_top, not from an id of its own
    // name.
    target.rlSearchBelow = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlSearchBelow'", RelativeLayout.class);
    target.tvNoDataSearch = Utils.findRequiredViewAsType(source, R.id.tv_no_data_search, "field 'tvNoDataSearch'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second call to unbind finds the reference already cleared and throws, so each binding is
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment
    // whatever follows.
    this.target = null;

    // Nulling the fields drops the fragment's hold on the old view hierarchy, which can then be
    // collected while the fragment lives on.
    target.recyclerViewTop = null;
    target.recyclerViewBottom = null;
    target.recyclerViewSearch = null;
    target.carouselView = null;
    target.searchBar = null;
    target.cardSearch = null;
    target.progressBarSearch = null;
    target.rlSearchBelow = null;
    target.tvNoDataSearch = null;
    target.swipe = null;
  }
}
