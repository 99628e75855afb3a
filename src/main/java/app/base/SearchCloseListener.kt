/*
 * Clears the fragment's view model isSearching flag when its SearchView closes. It returns false
 * so the SearchView still runs its default close.
 */
package app.base

import androidx.appcompat.widget.SearchView
import pl.dormevia.base.BaseFragment

class SearchCloseListener(private val fragment: BaseFragment<*, *>) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        (fragment.viewModel as BaseViewModel).isSearching.set(false)
        return false
    }
}
