/*
 * Scroll listener that asks a subclass for the next page once the last item is in view, unless the
 * subclass reports that it is already loading or has no more pages.
 */
package com.torvenex.helpme.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {



    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()



        if (!isLoading() && !isLastPage()) {
            // Example: first visible position 5 plus 5 visible children reaches a total of 10, so
            // it loads; a total under PAGE_SIZE, such as 7, never triggers a load.
            if (firstVisibleItemPosition + visibleItemCount >= totalItemCount
                && firstVisibleItemPosition >= 0 && totalItemCount>= PAGE_SIZE ) {

                loadMoreItems()
            }
        }
    }


    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    companion object {
        const val PAGE_START = 1
        private const val PAGE_SIZE = 10
    }
}
