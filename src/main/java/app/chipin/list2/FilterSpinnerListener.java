/*
 * Turns a status spinner selection into the list view model's filter and updates the empty-list
 * text and the count visibility to match. The spinner position is used directly as the filter
 * value, so the entry order must match ChipinPageListener's meaning of 0, 1 and 2.
 */
package app.chipin.list2;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableInt;

import app.databinding.FragmentChipinsBinding;

import pl.dormevia.R;
import pl.dormevia.feature.mychipins.MyChipinsFragment;

public class FilterSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MyChipinsFragment fragment;

    public FilterSpinnerListener(MyChipinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                         long id) {
        ObservableInt filter = ((ChipinListViewModel) fragment
                .getViewModel()
        ).filter;

        // Only a changed value is written; a change fires FilterChangeCallback, which reloads the
        // list.
        if (position != filter.get()) {
            filter.set(position);
        }

        // Positions 0 and 1 use the general empty text and show the count, 2 uses the
        // finished-specific text and hides the count, and any other position leaves both views as
        // they are.
        switch (position) {
            case 0:
            case 1: {
                ((FragmentChipinsBinding) fragment
                        .getBinding())
                        .emptyText
                        .setText(R.string.chipins_empty_list);
                ((FragmentChipinsBinding) fragment
                        .getBinding())
                        .countText
                        .setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                ((FragmentChipinsBinding) fragment
                        .getBinding())
                        .emptyText
                        .setText(R.string.chipins_empty_list_finished);
                ((FragmentChipinsBinding) fragment
                        .getBinding())
                        .countText
                        .setVisibility(View.GONE);
            }
        }
    }

    @Override public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
