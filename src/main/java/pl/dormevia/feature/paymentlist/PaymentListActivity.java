/*
 * Lists the payments for one chipin passed in the intent, optionally only the public ones, and
 * loads further pages as the user scrolls. A separate award sheet binding is inflated in onCreate
 * and shown on demand in the activity's bottom sheet. The menu's download option is shown only to
 * the chipin's organizer.
 */
package pl.dormevia.feature.paymentlist;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseValidatedActivity;
import app.databinding.AwardSheetBinding;
import app.databinding.PaymentListActivityBinding;
import app.paymentlist.PaymentListViewModel;
import app.paymentlist.PaymentSwitchListener;
import app.util.pagination.EndlessRecyclerListener;

import com.orhanobut.hawk.Hawk;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.ChipinData;

public class PaymentListActivity extends BaseValidatedActivity<PaymentListActivityBinding, PaymentListViewModel> {
    /**
     * Intent extra keys: the chipin as a Parcelable, and a boolean that defaults to false when
     * absent.
     */
    public static final String CHIPIN_EXTRA = "PaymentListActivity:CHIPIN";
    public static final String PUBLIC_PAYMENTS_EXTRA = "PaymentListActivity:PUBLIC_PAYMENTS_EXTRA";
    public static final int NONE;
    public MenuItem downloadXlsItem = null;

    static {
        NONE = 0;
    }

    /**
     * Uses binding, which onCreate creates, so this must not be called before onCreate.
     */
    public void showAwardSheet() {
        ((PaymentListActivityBinding) getBinding()).bottomSheet.showWithSheetView(binding.getRoot(), null);
        ((PaymentListActivityBinding) getBinding()).bottomSheet.expandSheet();
    }

    @Override
    public void onViewModelInitialized(PaymentListViewModel viewModel) {
        // The extras are copied into the view model before reload, so the first load already sees
        // the chipin and the public flag.
        super.onViewModelInitialized(viewModel);

        ((PaymentListViewModel) getViewModel()).publicPayments
                .set(getIntent().getBooleanExtra(PUBLIC_PAYMENTS_EXTRA, false));
        ((PaymentListViewModel) getViewModel()).chipinData
                .set((ChipinData) getIntent().getParcelableExtra(CHIPIN_EXTRA));
        ((PaymentListViewModel) getViewModel()).reload();

        // Load more footer integration
        final PaymentListViewModel paymentViewModel = viewModel;
        RecyclerView recyclerView = getBinding().recyclerView;
        // payment item views are not kept in the shared view pool
        recyclerView.getRecycledViewPool().setMaxRecycledViews(R.layout.item_payment, 0);
        // The listener reports the page to load, and that value is passed on to loadPayments.
        recyclerView.addOnScrollListener(new EndlessRecyclerListener(recyclerView) {
            @Override
            public void onLoadMore(int current) {
                paymentViewModel.loadPayments(current);
            }
        });

        getBinding().switchView.addSwitchObserver(new PaymentSwitchListener(viewModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupViewModel(R.layout.activity_payment_list, PaymentListViewModel.class);
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so it stays detached until showAwardSheet hands its root to
        // the bottom sheet. It shares the activity's view model.
        binding = AwardSheetBinding.inflate(getLayoutInflater(), null, false);
        binding.setViewModel(getViewModel());
    }

    public AwardSheetBinding binding;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_payments, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is hidden each time the menu is prepared and shown again only when the check
        // below passes.
        downloadXlsItem = menu.findItem(R.id.action_download_xls);
        downloadXlsItem.setVisible(false);
        // Requires chipinData to be set, which onViewModelInitialized does from CHIPIN_EXTRA. A
        // missing organizer, organizer id or stored USER_ID leaves the item hidden, since equals
        // with null returns false.
        PaymentListViewModel viewModel = (PaymentListViewModel) getViewModel();
        // only the organizer of the chipin may download the payment list
        if (viewModel.chipinData.get().getOrganizer() != null && viewModel.chipinData.get().getOrganizer().getId() != null
                && viewModel.chipinData.get().getOrganizer().getId().equals((String) Hawk.get("USER_ID", null))) {
            ((PaymentListActivity) viewModel.getActivity()).downloadXlsItem.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
