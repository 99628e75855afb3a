/*
 * Shows the account screen, bound to a ProductSwitchViewModel, and hides the soft keyboard once
 * the fragment's activity is created.
 */
package pl.dormevia.feature.account

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.databinding.FragmentAccountBinding
import home.ProductSwitchViewModel
import pl.dormevia.base.BaseFragment

class AccountFragment : BaseFragment<FragmentAccountBinding, ProductSwitchViewModel>() {

    companion object {
    }

    /**
     * Hides any open keyboard using this fragment's view window token; the non-null assertions
     * throw if the fragment has no activity or no view at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(
                view!!.windowToken,
                0
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, the same order every screen in this document uses.
        setupViewModel(
            pl.dormevia.R.layout.fragment_account,
            ProductSwitchViewModel::class.java
        )
        super.onCreate(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
