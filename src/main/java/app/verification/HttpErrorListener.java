package app.verification;

import java.io.IOException;

import pl.dormevia.R;
import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.feature.verification.VerificationActivity;

import retrofit2.HttpException;

public final class HttpErrorListener implements DataErrorListener {

    public final VerificationFragment fragment;

    public HttpErrorListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.data.model.DataErrorListener
    public final void onError(Throwable th) {
        VerificationFragment fragment = this.fragment;
        ((VerificationActivity) fragment.getActivity()).hideDialog();
        // Without an answer from the server (no connection) the app's error handler tells the user.
        if (!(th instanceof HttpException)) {
            ApiErrorHandler.handleError(fragment.getContext(), th);
            return;
        }
        // Example: the body {"errors":["Bad IBAN"]} splits on [" and then on "] to give Bad IBAN
        // as the dialog text.
        try {
            ((VerificationActivity) fragment.getActivity()).hideDialog();
            // Shows the first message of the JSON array in the error body, or http_error without one
            String[] parts = ((HttpException) th).response().errorBody().string().split("\\[\"");
            DialogHelper.getInstance().showDialog(fragment.getContext(), fragment.getString(R.string.error), parts.length > 1 ? parts[1].split("\"]")[0] : fragment.getString(R.string.http_error, ((HttpException) th).code()), null);
        } catch (IOException e) {
            // Only an IOException while reading the body is caught here. It is logged and the
            // http_error dialog is shown.
            e.printStackTrace();
            DialogHelper.getInstance().showDialog(fragment.getContext(), fragment.getString(R.string.error), fragment.getString(R.string.http_error, ((HttpException) th).code()), null);
        }
    }
}
