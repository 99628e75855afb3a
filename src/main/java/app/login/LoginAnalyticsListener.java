package app.login;

import android.app.Activity;

import pl.dormevia.DormeviaApplication;
import pl.dormevia.api.model.success.SuccessData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.util.AnalyticsManager;
import pl.dormevia.feature.login.LoginActivity;
import pl.dormevia.model.DormeviaAnalyticsEvent;
import pl.dormevia.util.HawkManager;

public final class LoginAnalyticsListener implements DataSuccessListener<Response<SuccessData>> {
    public final LoginViewModel viewModel;

    public LoginAnalyticsListener(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Last step of login, run after sendFcmId succeeds. It logs the LOGIN analytics event and
     * closes the login screen with RESULT_OK. It requires the activity to be a LoginActivity and
     * the application to be a DormeviaApplication.
     */
    @Override public void onSuccess(Response<SuccessData> response) {
        LoginActivity activity = (LoginActivity) viewModel.getActivity();
        activity.hideDialog();

        DormeviaApplication application = (DormeviaApplication) viewModel.getApplicationContext();
        AnalyticsManager manager = AnalyticsManager.Companion.instance(application);
        manager.logEvent(HawkManager.INSTANCE, DormeviaAnalyticsEvent.LOGIN, null);
        viewModel.getActivity().setResult(Activity.RESULT_OK);
        viewModel.getActivity().finish();
    }
}
