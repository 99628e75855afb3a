/*
 * Chooses the row setup for payment items in the list. Every payment item gets item_payment as its
 * layout, and the view model is bound as an extra so the row's bindings can call back into it.
 */
package app.paymentlist;

import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.model.paymentlist.PaymentItemBinding;

public final class PaymentItemBinder implements OnItemBind {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object item) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        PaymentItemBinding paymentItemBinding = (PaymentItemBinding) item;
        Objects.requireNonNull(paymentListViewModel);
        // clearExtras drops extras left from the previously bound item before the view model is
        // attached again.
        itemBinding.clearExtras().set(9, R.layout.item_payment).bindExtra(83, paymentListViewModel);
    }

    public PaymentItemBinder(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
