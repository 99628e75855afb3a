/*
 * Reacts to the maxReached flag, on which WithdrawViewModel registers it. When the flag is true,
 * every withdraw item is set to its maximum; when it is false, every item is set to zero.
 */
package e.a.a.withdraw;

import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.WithdrawItemBinding;

public class ItemAmountCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {

    public final WithdrawViewModel viewModel;

    public ItemAmountCallback(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
        // While a sweep is running, any notification that arrives returns at once, so it cannot
        // start a second sweep.
        if (this.viewModel.updatingAmounts) {
            return;
        }
        this.viewModel.updatingAmounts = true;

        // The sender and property id are ignored; the flag is read straight from the view model.
        if (this.viewModel.maxReached.get()) {
            for (BaseItemBinding itemBinding : this.viewModel.items) {
                if (itemBinding instanceof WithdrawItemBinding) {
                    ((WithdrawItemBinding) itemBinding).setMaxAmount();
                }
            }
        } else {
            for (BaseItemBinding itemBinding : this.viewModel.items) {
                if (itemBinding instanceof WithdrawItemBinding) {
                    ((WithdrawItemBinding) itemBinding).setZeroAmount();
                }
            }
        }

        this.viewModel.updatingAmounts = false;
    }
}
