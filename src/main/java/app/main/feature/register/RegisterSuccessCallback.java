package app.main.feature.register;

import pl.dormevia.R;
import pl.dormevia.api.model.message.MessageData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.register.RegisterActivity;

/**
 * The account is created: the server's message (confirm by the e-mailed link) is shown, and the
 * screen closes when it is dismissed.
 */
public final class RegisterSuccessCallback implements DataSuccessListener<Response<MessageData>> {
    private final RegisterViewModel viewModel;

    public RegisterSuccessCallback(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<MessageData> response) {
        RegisterActivity activity = (RegisterActivity) viewModel.getActivity();
        activity.hideDialog();
        activity.getDialogDepository().showDialog(viewModel.getString(R.string.success),
                response.getData().getMessage(), () -> activity.finishActivitySuccess(null));
    }
}
