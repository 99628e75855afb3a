/*
 * Observer for an RMSwitch that copies each change of checked state into the view model's switchOn
 * flag.
 */
package app.paymentlist;

import com.rm.rmswitch.RMSwitch;

public final class PaymentSwitchListener implements RMSwitch.RMSwitchObserver {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onCheckStateChange(RMSwitch switchView, boolean checked) {
        this.viewModel.switchOn.set(checked);
    }

    public PaymentSwitchListener(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
