/*
 * Applies a queued batch of index swaps to the edit screen's media list, then redraws the media
 * recycler. It marks the edit view model dirty. On the first change it also flags that a change
 * occurred and runs validation.
 */
package app.chipin.edit;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;

import pl.dormevia.feature.chipinedit.ChipinEditActivity;

public final class SwapPairsRunnable implements Runnable {

    private final ChipinEditActivity.ReorderCallback activity;
    private final ArrayList<Pair<Integer, Integer>> pairs;

    public SwapPairsRunnable(final ChipinEditActivity.ReorderCallback activity,
                             final ArrayList<Pair<Integer, Integer>> pairs) {

        this.activity = activity;
        this.pairs = pairs;
    }

    @Override
    public final void run() {

        final ChipinEditActivity.ReorderCallback activity = this.activity;
        final ArrayList<Pair<Integer, Integer>> pairs = this.pairs;

        // Swaps are applied in list order, so each works on the result of the previous one. With
        // pairs (0,1),(1,2), the list [A,B,C] becomes [B,A,C] and then [B,C,A].
        for (final Pair<Integer, Integer> pair : pairs) {

            Collections.swap(
                    activity.editActivity.getViewModel().getMediaItems(),

                    pair.first,
                    pair.second
            );
        }
        // Empties the caller's list object itself, so a later run with the same list does not
        // apply these swaps again.
        pairs.clear();

        // The whole adapter is refreshed because the swaps may touch any number of positions.
        activity.editActivity.getBinding()
                .mediaRecycler
                .getAdapter()
                .notifyDataSetChanged();

        activity.editActivity.getViewModel().isDirty = true;
        // Validation runs only on the change from false to true; later reorders just keep isDirty
        // set.
        if (!activity.editActivity.getViewModel().getHasChangeOccurred().get()) {

            activity.editActivity.getViewModel().getHasChangeOccurred().set(true);

            activity.editActivity.getViewModel().conductValidation();
        }
    }
}
