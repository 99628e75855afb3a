/*
 * Acts on the profile verification status before a withdrawal. An unverified status shows an error
 * dialog, and a missing status closes the dialog and stops. Any other status closes the dialog and
 * opens the withdrawal form, passing it the amounts requested per chipin.
 */
package e.a.a.withdraw;

import android.content.Context;
import android.content.Intent;

import pl.dormevia.R;
import pl.dormevia.api.model.verification.VerificationStatusData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.feature.withdraw.form.WithdrawFormActivity;

public final class VerificationStatusListener implements DataSuccessListener {

    public final WithdrawViewModel viewModel;

    public VerificationStatusListener(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object object) {
        WithdrawViewModel viewModel = this.viewModel;
        Response<VerificationStatusData> response = (Response<VerificationStatusData>) object;

        if (response.getData() != null && response.getData().getStatus() != null) {
            // Only status 0 counts as unverified; every other value goes on to the form.
            if (response.getData().getStatus().intValue() == 0) {
                DialogHelper.getInstance().showErrorDialog(viewModel.getContext(), R.string.profile_not_verified);
                return;
            }
        } else {
            // When the response has no status, the form is not opened.
            DialogHelper.getInstance().hideDialog();
            return;
        }

        DialogHelper.getInstance().hideDialog();

        Context activity = viewModel.getActivity();
        Intent intent = new Intent(activity, WithdrawFormActivity.class);
        // The whole map is sent as a serializable extra, including chipins still at zero.
        intent.putExtra("WithdrawFormActivity:WITHDRAWAL_MAP", viewModel.amountsByUid);
        activity.startActivity(intent);
    }
}
