package app.chipin;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.feature.webview.WebviewActivity;

import app.databinding.ChipinActivityBinding;

import retrofit2.HttpException;

public final class ChipinLoadErrorListener implements DataErrorListener {
    public final ChipinViewModel viewModel;

    public ChipinLoadErrorListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        ChipinViewModel viewModel = this.viewModel;
        ((ChipinActivityBinding) ((ChipinActivity) viewModel.getActivity()).getBinding()).swipeRefresh.setRefreshing(false);
        th.printStackTrace();
        try {
            // Rethrowing the error lets the catch clauses below choose by its type.
            throw th;
        } catch (HttpException e) {
            // A 404 opens the chipin's web page by its id and closes this screen. Every other HTTP
            // code goes to the common handler.
            if (e.code() == 404) {
                // unknown chipin: show it on the web page instead
                WebviewActivity.launch(viewModel.getContext(), String.format("https://fundraiser.example/%s", viewModel.chipinId));
                viewModel.getActivity().finish();
            } else {
                ApiErrorHandler.handleError(viewModel.getActivity(), e);
            }
        } catch (Throwable e) {
            ApiErrorHandler.handleError(viewModel.getActivity(), e);
        }
    }
}
