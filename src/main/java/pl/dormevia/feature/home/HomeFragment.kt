/*
 * Builds the home tab on BaseFragment. onCreate hands its layout and view-model class to
 * setupViewModel before the base onCreate runs, onCreateView keeps the view the base class creates
 * and turns on the options menu, and onCreateOptionsMenu adds the search menu after whatever the
 * base class adds.
 */
package pl.dormevia.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.HomeFragmentBinding
import pl.dormevia.R
import pl.dormevia.base.BaseFragment

/**
 * The home tab: the public fundraisers by category, paged, from HomeFragmentViewModel; its toolbar
 * search (menu_dormevia_search) opens the search results.
 */
class HomeFragment : BaseFragment<HomeFragmentBinding, HomeFragmentViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.fragment_home, HomeFragmentViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the search
        // menu would not appear.
        setHasOptionsMenu(true)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_dormevia_search, menu)
    }
}
