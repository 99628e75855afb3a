/*
 * Calls the bottom-reached callback whenever a scroll leaves the end of a list of more than one
 * item in view.
 */
package app.forms.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.BottomReachedAdapter

class BottomReachedScrollListener(val recyclerView: RecyclerView, val callback: ValueCallback?) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The layout manager is taken from the list this listener was created for
        val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount

        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

        // For example, first visible item 17, 3 visible and 20 total gives 20 ≥ 20, so it fires;
        // it fires again on every later scroll event while the end stays visible.
        if (pastVisibleItems + visibleItemCount >= totalItemCount && totalItemCount > 1) {
            recyclerView.post(object : Runnable {
                override fun run() {
                    (callback as BottomReachedAdapter).callback._internalCallbackBottomReached(1)
                }

            })
        }
    }
}
