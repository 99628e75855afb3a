/*
 * Shows the user's chipins under three tabs with a date sort spinner. The list, tabs and spinner
 * are wired to a ChipinListViewModel once it is initialized. A scroll listener stored on the view
 * model loads further pages, and each tab selection sets the view model's list type and the
 * empty-list text. The tab labels get a custom font, and the fragment adds an options menu.
 */
package pl.dormevia.feature.mychipins;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import app.chipin.list2.ChipinListViewModel;
import app.chipin.list2.ChipinRecyclerViewAdapter;
import app.chipin.list2.FilterSpinnerListener;
import app.databinding.FragmentChipinsBinding;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import pl.dormevia.R;
import pl.dormevia.base.BaseFragment;

public class MyChipinsFragment extends BaseFragment<FragmentChipinsBinding, ChipinListViewModel> {


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewModelInitialized(ChipinListViewModel viewModel) {
        super.onViewModelInitialized(viewModel);

        // Load more footer integration
        RecyclerView recyclerView = this.getBinding().chipinList;
        // Fails fast with a NullPointerException if no view model was supplied, before it is used
        // as the pagination owner.
        Objects.requireNonNull(viewModel);
        // The adapter is kept on the view model and also registered as the scroll listener, so one
        // object tracks scrolling.
        viewModel.pagination = new ChipinRecyclerViewAdapter(viewModel, recyclerView, recyclerView);
        recyclerView.addOnScrollListener(viewModel.pagination);

        // Bind tab onSelected listener
        this.getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is stored as the list type before the texts change. Positions
                // 0, 1 and 2 each get their own empty-list message, and any other position leaves
                // the texts unchanged.
                viewModel.listType.set(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0: {
                        MyChipinsFragment.this.getBinding().emptyText.setText(R.string.chipins_empty_list);
                        // Only the first tab shows the count text. The other two hide it with
                        // GONE, so it takes no space.
                        MyChipinsFragment.this.getBinding().countText.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        MyChipinsFragment.this.getBinding().emptyText.setText(R.string.chipins_empty_list_turned_off);
                        MyChipinsFragment.this.getBinding().countText.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        MyChipinsFragment.this.getBinding().emptyText.setText(R.string.chipins_empty_list_backed);
                        MyChipinsFragment.this.getBinding().countText.setVisibility(View.GONE);
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //Fonts
        for (int i = 0; i < this.getBinding().tabLayout.getTabCount(); i++) {
            // Reaches into the TabLayout's view tree: its first child holds one LinearLayout per
            // tab, and the label is taken as that tab's second child. A different tab layout would
            // make these casts fail.
            LinearLayout linearLayoutTab = (LinearLayout) ((LinearLayout) this.getBinding().tabLayout.getChildAt(0)).getChildAt(i);
            TextView labelTab = (TextView) linearLayoutTab.getChildAt(1);
            // A Typeface is created from the asset path in the string resource, once per tab.
            labelTab.setTypeface(
                    Typeface.createFromAsset(
                            getContext().getAssets(),
                            getActivity().getString(R.string.font_poppins_regular)
                    )
            );
            // 13 is in scaled pixels, so the size follows the user's font size setting.
            labelTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }

        //Date
        final AppCompatSpinner sortSpinner = this.getBinding().sortSpinner;
        // Spinner entries come from the chipin_date_filters array. The closed spinner and its
        // dropdown rows use different layouts.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.chipin_date_filters, R.layout.item_spinner_normal);
        adapter.setDropDownViewResource(R.layout.item_spinner_checked);
        sortSpinner.setAdapter(adapter);
        // Selection changes go to FilterSpinnerListener, which receives this fragment.
        sortSpinner.setOnItemSelectedListener(new FilterSpinnerListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setupViewModel(R.layout.fragment_chipins, ChipinListViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_dormevia_add, menu);
    }
}
