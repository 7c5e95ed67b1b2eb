/*
 * Watches scrolling of a list laid out by a LinearLayoutManager and asks the subclass for more
 * items once the last item is on screen. It does not ask while the subclass reports a load in
 * progress or the last page reached. Subclasses supply loadMoreItems, isLoading and isLastPage.
 * onScrolled runs on every scroll event, so isLoading must turn true once a load starts, or
 * loadMoreItems is called again. The layout manager passed in must be the one attached to the
 * scrolled RecyclerView.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener

{

    private static final int PAGE_SIZE = 1;
    public static final int PAGE_START = 1;

    private LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            // With 10 items, 4 visible and the first visible at index 6, 4 + 6 = 10 reaches the
            // total and triggers a load; the second test excludes the -1 returned when no item is
            // laid out.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                if(totalItemCount>=1) {
                    loadMoreItems();
                }
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
