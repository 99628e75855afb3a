/*
 * Sets the given fragment's view model isSearching flag to true whenever the listened view is
 * clicked.
 */
package app.base

import android.view.View
import pl.dormevia.base.BaseFragment

class SearchClickListener(private val fragment: BaseFragment<*, *>) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.viewModel as BaseViewModel).isSearching.set(true)
    }
}
