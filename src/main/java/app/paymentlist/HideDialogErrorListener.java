/*
 * Error callback that only closes the PaymentListActivity loading dialog and drops the throwable,
 * so no message is shown; the XLS download relies on it.
 */
package app.paymentlist;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.feature.paymentlist.PaymentListActivity;

public final class HideDialogErrorListener implements DataErrorListener {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onError(Throwable throwable) {
        ((PaymentListActivity) this.viewModel.getActivity()).hideDialog();
    }

    public HideDialogErrorListener(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
