/*
 * Passes each submitted search query to the fragment's view model, lowercased and trimmed of
 * leading and trailing characters up to the space character. It then collapses the action view on
 * the fragment's toolbar, if a toolbar exists.
 */
package app.base

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import pl.dormevia.R
import pl.dormevia.base.BaseFragment

class SearchQueryListener(private val fragment: BaseFragment<*, *>) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        (fragment.viewModel as BaseViewModel).onSearch(query.toLowerCase().trim { it <= ' ' })
        val toolbar: Toolbar? = fragment.binding.root.findViewById(R.id.toolbar)
        toolbar?.collapseActionView()
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Returning false leaves text changes to the SearchView's default handling, so nothing is
        // searched while the user types.
        return false
    }
}
