/*
 * Turns a successful payments page into list rows. It removes the load-more row, then, for each
 * date key of the PaymentData map, appends a DateItemBinding header followed by one
 * PaymentItemBinding per payment. It also counts payments into itemCount and, for the organizer,
 * attaches the award each payment selected. Nothing is added when the response, its data or the
 * payment map is null.
 */
package app.paymentlist;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.payment.Payment;
import pl.dormevia.api.model.payment.PaymentData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.model.LoadMoreItemBinding;
import pl.dormevia.model.paymentlist.DateItemBinding;
import pl.dormevia.model.paymentlist.PaymentItemBinding;

import com.orhanobut.hawk.Hawk;

public final class PaymentsLoadListener implements DataSuccessListener {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onSuccess(Object result) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        Response response = (Response) result;
        paymentListViewModel.items.remove(LoadMoreItemBinding.instance());
        if (!(response == null || response.getData() == null || ((PaymentData) response.getData()).getPayments() == null)) {
            for (Map.Entry<String, List<Payment>> entry : ((PaymentData) response.getData()).getPayments().entrySet()) {
                // Rows within a date group alternate between the odd and even index
                boolean odd = false;
                // Headers follow the map's entry order, so dates appear on screen in whatever
                // order the map iterates.
                paymentListViewModel.items.add(new DateItemBinding(entry.getKey()));
                for (Payment payment : entry.getValue()) {
                    // itemCount keeps growing across pages and is reset only by reload.
                    paymentListViewModel.itemCount.set(paymentListViewModel.itemCount.get() + 1);
                    // A fresh Award is the default whenever the lookup is skipped or finds no
                    // match.
                    Award award = new Award();
                    // The lookup runs only if the Hawk USER_ID matches the organizer id, the
                    // payment names an award id and the collection has an awards list.
                    if (!(paymentListViewModel.chipinData.get().getOrganizer() == null || paymentListViewModel.chipinData.get().getOrganizer().getId() == null || !paymentListViewModel.chipinData.get().getOrganizer().getId().equals((String) Hawk.get("USER_ID", null)) || TextUtils.isEmpty(payment.getSelectedAwardId()) || paymentListViewModel.chipinData.get().getAwards() == null)) {
                        Iterator<Award> iterator = paymentListViewModel.chipinData.get().getAwards().iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Award candidate = iterator.next();
                            // The first award whose id equals the payment's selected id is used.
                            if (candidate.getId().equals(payment.getSelectedAwardId())) {
                                award = candidate;
                                break;
                            }
                        }
                    }
                    // For example, a group of three payments uses the even, odd, even indexes. odd
                    // restarts as false for each date, so every group begins with the even index.
                    // Each index is set to -1 on first use while it is still null.
                    int rowIndex;
                    if (odd) {
                        if (paymentListViewModel.oddIndex == null) {
                            paymentListViewModel.oddIndex = -1;
                        }
                        rowIndex = paymentListViewModel.oddIndex;
                    } else {
                        if (paymentListViewModel.evenIndex == null) {
                            paymentListViewModel.evenIndex = -1;
                        }
                        rowIndex = paymentListViewModel.evenIndex;
                    }
                    paymentListViewModel.items.add(new PaymentItemBinding(payment, rowIndex, award));
                    odd = !odd;
                }
            }
        }
    }

    public PaymentsLoadListener(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
