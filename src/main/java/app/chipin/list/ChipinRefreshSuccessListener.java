/*
 * Swaps one list row for a freshly fetched chipin once a quiet refetch succeeds. It then clears
 * the refreshing flag on the binding that started the request.
 */
package app.chipin.list;

import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;

final class ChipinRefreshSuccessListener implements DataSuccessListener<Response<ChipinData>> {

    private final ChipinListViewModel viewModel;
    private final int position;
    private final BaseItemBinding binding;

    ChipinRefreshSuccessListener(final ChipinListViewModel viewModel,
                                 final int position,
                                 final BaseItemBinding binding
    ) {

        this.viewModel = viewModel;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(final Response<ChipinData> response) {

        final ChipinListViewModel viewModel = this.viewModel;
        final int position = this.position;
        final BaseItemBinding binding = this.binding;

        // Relies on the row still being at the index recorded when it was opened. Removing and
        // then inserting at the same position puts a new binding at that index instead of changing
        // the old one.
        viewModel.items.remove(position);

        viewModel.items.add(
                position,
                new ChipinItemBinding(
                        response.getData(),
                        viewModel
                )
        );

        ((ChipinItemBinding) binding).isRefreshing.set(false);
    }
}
