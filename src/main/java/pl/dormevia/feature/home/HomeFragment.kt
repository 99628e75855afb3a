package pl.dormevia.feature.home

import android.os.Bundle
import app.databinding.HomeFragmentBinding
import pl.dormevia.R
import pl.dormevia.base.BaseFragment

/**
 * The home tab: the public fundraisers by category, paged, from HomeFragmentViewModel.
 */
class HomeFragment : BaseFragment<HomeFragmentBinding, HomeFragmentViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.fragment_home, HomeFragmentViewModel::class.java)
        super.onCreate(savedInstanceState)
    }
}
