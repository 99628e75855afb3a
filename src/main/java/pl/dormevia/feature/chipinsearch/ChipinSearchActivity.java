/*
 * Lists chip-ins that match a search. The query arrives as a string extra and is stored on the
 * list view model once that view model exists. At the same point a scroll listener is attached to
 * the list and the first page is requested.
 */
package pl.dormevia.feature.chipinsearch;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseValidatedActivity;
import app.databinding.ChipinSearchBinding;
import app.chipin.list.ChipinListViewModel;
import app.chipin.list.ChipinScrollListener;

import pl.dormevia.R;

public class ChipinSearchActivity extends BaseValidatedActivity<ChipinSearchBinding, ChipinListViewModel> {
	public static final int INITIAL_PAGE = 0;

	// =============================================================================================
	// Activity interface - lifecycle and init callbacks
	// =============================================================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setupViewModel(R.layout.activity_chipin_search, ChipinListViewModel.class);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewModelInitialized(ChipinListViewModel viewModel) {
		super.onViewModelInitialized(viewModel);
		// This is null when the launching intent carried no query, and it is stored on the view
		// model as it is.
		String searchQuery = getIntent().getStringExtra("ChipinSearchActivity:QUERY_EXTRA");

		RecyclerView recyclerView = getBinding().recyclerView;
		// The same RecyclerView is passed as both the second and the third argument.
		recyclerView.addOnScrollListener(new ChipinScrollListener(viewModel, recyclerView, recyclerView));

		viewModel.searchQuery = searchQuery;

		// Page numbers passed here start at INITIAL_PAGE + 1, so the first request is for page 1.
		viewModel.loadPage(INITIAL_PAGE + 1);
	}
}
