/*
 * Shows the withdraw screen with a history options menu. Once the view model is ready, it clears
 * the listed items and resets the total to zero. It then requests withdrawal chip-ins using the
 * current token, with MaxWithdrawalListener receiving results and LoadErrorListener receiving
 * errors.
 */
package pl.dormevia.feature.withdraw;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import e.a.a.withdraw.MaxWithdrawalListener;
import e.a.a.withdraw.LoadErrorListener;
import e.a.a.withdraw.WithdrawViewModel;
import app.databinding.FragmentWithdrawBinding;

import java.math.BigDecimal;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.base.BaseFragment;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.util.TokenManager;

/**
 * Implementation of withdraw screen
 */
public class WithdrawFragment extends BaseFragment<FragmentWithdrawBinding, WithdrawViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupViewModel(R.layout.fragment_withdraw, WithdrawViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment opts into the options menu here so that onCreateOptionsMenu runs and adds
        // the history menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewModelInitialized(WithdrawViewModel viewModel) {
        super.onViewModelInitialized(viewModel);
        DormeviaRecyclerView recyclerView = getBinding().paymentMethodsList;
        // Items are cleared and the total zeroed before the request, so a re-initialised view
        // model starts empty instead of showing earlier entries until the new response arrives.
        viewModel.items.clear();
        viewModel.total.set(BigDecimal.ZERO);
        viewModel.getData(Api.endpoints().getWithdrawalChipins(TokenManager.INSTANCE.getToken()),
                new MaxWithdrawalListener(viewModel),
                new LoadErrorListener(viewModel));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_history, menu);
    }
}
