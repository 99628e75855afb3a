package app.main.feature.register;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.feature.register.RegisterActivity;

/**
 * The account is not created: the loading dialog closes and the server's message is shown.
 */
public final class RegisterErrorCallback implements DataErrorListener {
    private final RegisterViewModel viewModel;

    public RegisterErrorCallback(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable error) {
        ((RegisterActivity) viewModel.getActivity()).hideDialog();
        ApiErrorHandler.handleError(viewModel.getContext(), error);
    }
}
