/*
 * Backs the payment list screen of a collection. It loads the balance and pages of payments
 * through Api endpoints, and its listener classes fill the observable items list with date
 * headers, payment rows and a load-more row. reload resets the list state and requests the first
 * page; each page request adds the load-more row first, and its success or error listener removes
 * it. chipinData must be set before reload, loadPayments, selecting the menu download or clicking
 * an item, since they all read its id.
 */
package app.paymentlist;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.BaseViewModel;
import app.base.ItemClickHandler;
import app.databinding.PaymentListActivityBinding;
import app.form.FormAware;
import app.util2.ExternalIntents;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.feature.paymentlist.PaymentListActivity;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.LoadMoreItemBinding;
import pl.dormevia.model.paymentlist.DateItemBinding;
import pl.dormevia.model.paymentlist.EndItemBinding;
import pl.dormevia.model.paymentlist.PaymentItemBinding;
import pl.dormevia.util.TokenManager;

import com.orhanobut.hawk.Hawk;

public class PaymentListViewModel extends BaseViewModel implements ItemClickHandler, FormAware {
    /**
     * Mixed row list rendered through itemBinding, holding date, payment and load-more entries in
     * display order.
     */
    public final ObservableList<BaseItemBinding> items = new ObservableArrayList<>();
    public final ObservableField<ChipinData> chipinData = new ObservableField<>();
    /**
     * Filled by BalanceLoadListener with the balance as formatted text, while balanceAmount keeps
     * the raw number.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean publicPayments = new ObservableBoolean(false);
    public final ObservableBoolean switchOn = new ObservableBoolean(false);
    /**
     * Counts payment rows across all loaded pages; only reload sets it back to 0.
     */
    public final ObservableInt itemCount = new ObservableInt(0);
    public final ObservableField<Double> balance = new ObservableField<>(Double.valueOf(0.0));
    public final ObservableDouble balanceAmount = new ObservableDouble(0.0);
    /**
     * Maps each row class to its view: dates to item_date, load-more to item_load_more, and
     * payments through PaymentItemBinder.
     */
    public final OnItemBindClass<BaseItemBinding> itemBinding = new OnItemBindClass<BaseItemBinding>().map(DateItemBinding.class, 9, R.layout.item_date).map(PaymentItemBinding.class, new PaymentItemBinder(this)).map(LoadMoreItemBinding.class, 0, R.layout.item_load_more);
    public Set<String> seenIds = new HashSet<>();
    public HashMap<String, Boolean> flags = new HashMap<>();
    public Integer oddIndex;
    public Integer evenIndex;

    public PaymentListViewModel() {
        NumberFormat.getInstance(Locale.FRANCE);
    }

    @Override
    public void onViewAttached(boolean attached) {
        super.onViewAttached(attached);
        if (attached) {
            this.titleMiddle.set(getString(R.string.payment_list_title));
        }
    }

    /**
     * Only EndItemBinding items are expected here, and other types fail the cast. The click opens
     * a custom tab for the collection's premium page, built from its id.
     */
    @Override
    public void onItemClick(Object item) {
        EndItemBinding endItemBinding = (EndItemBinding) item;
        ExternalIntents.openCustomTab(getContext(), String.format("https://fundraiser.example/%s/premium", this.chipinData.get().getId()));
    }

    @Override
    public void onItemViewClick(Object item, View view) {
        EndItemBinding endItemBinding = (EndItemBinding) item;
    }

    @Override
    public boolean onMenuItemSelected(int itemId) {
        // Every menu id returns true, but only the XLS download starts work; both of its listeners
        // close the loading dialog shown here.
        if (itemId == R.id.action_download_xls) {
            ((PaymentListActivity) getActivity()).showLoadingDialog();
            getDataDifferentResponse(Api.endpoints().downloadPaymentsXls(this.chipinData.get().getId(), TokenManager.INSTANCE.getToken()), new DownloadXlsListener(this), new HideDialogErrorListener(this));
        }
        return true;
    }

    /**
     * Rounds to two decimals with a comma separator, so 1234.5 becomes "1234,50".
     */
    public String formatAmount(Double amount) {
        return String.format(Locale.FRANCE, "%.2f", amount).replace(".", ",");
    }

    public void reload() {
        // The balance is requested only when the organizer's id equals the USER_ID stored in Hawk.
        // Its errors are ignored, so a failed request leaves the balance fields unchanged.
        if (!(this.chipinData.get().getOrganizer() == null || this.chipinData.get().getOrganizer().getId() == null || !this.chipinData.get().getOrganizer().getId().equals((String) Hawk.get("USER_ID", null)))) {
            getData(Api.endpoints().getChipinBalance(this.chipinData.get().getId(), TokenManager.INSTANCE.getToken()), new BalanceLoadListener(this), NoOpErrorListener.NO_OP);
        }
        // List state is cleared before the first page is requested, so old rows and counts do not
        // mix with the new ones.
        this.items.clear();
        this.seenIds.clear();
        this.itemCount.set(0);
        this.balance.set(0.0);
        this.flags.clear();
        loadPayments(1);
    }

    /**
     * Pages are counted from 1 here and sent as page - 1, so loadPayments(1) asks for page 0 with
     * 10 items.
     */
    public void loadPayments(int page) {
        // Added before the request so a loading row shows; PaymentsLoadListener or
        // LoadErrorListener removes it by the same instance().
        this.items.add(LoadMoreItemBinding.instance());
        // The publicPayments flag selects the endpoint: true requests public payments with a client id,
        // false the token-authenticated list.
        boolean publicPayments = this.publicPayments.get();
        Integer pageSize = 10;
        if (publicPayments) {
            getData(Api.endpoints().getPublicPayments(this.chipinData.get().getId(), pageSize, Integer.valueOf(page - 1), "CLIENT_ID_PLACEHOLDER"), new PaymentsLoadListener(this), new LoadErrorListener(this));
        } else {
            getData(Api.endpoints().getPayments(this.chipinData.get().getId(), pageSize, Integer.valueOf(page - 1), TokenManager.INSTANCE.getToken()), new PaymentsLoadListener(this), new LoadErrorListener(this));
        }
    }

    /**
     * Sets the award on the activity binding first, then posts showAwardSheet to the bottom sheet
     * view with a 150 ms delay, so the sheet opens after the binding holds the award.
     */
    public void selectAward(Award award) {
        PaymentListActivity paymentListActivity = (PaymentListActivity) getActivity();
        paymentListActivity.binding.setAward(award);
        ((PaymentListActivityBinding) paymentListActivity.getBinding()).bottomSheet.postDelayed(() -> paymentListActivity.showAwardSheet(), 150L);
    }
}
