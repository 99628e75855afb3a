/*
 * Holds the login form fields and runs the final login step. login stores the access token,
 * uploads the stored FCM id and logs out the payment manager. onActivityResult resumes or abandons
 * login after the terms screen that UserDataListener opens with request code 1999.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableField;

import app.base.BaseViewModel;
import app.util2.PayuPaymentManager;

import com.orhanobut.hawk.Hawk;

import pl.dormevia.api.Api;
import pl.dormevia.feature.login.LoginActivity;
import pl.dormevia.util.TokenManager;

public class LoginViewModel extends BaseViewModel {
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");

    /**
     * Set by AccessTokenListener; read by login and by UserDataListener for the terms screen.
     */
    public String accessToken;

    @Override public void onViewAttached(boolean firstTime) {
        super.onViewAttached(firstTime);
        if (firstTime) {
            setTitleMiddle("Logowanie");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1999 && resultCode == Activity.RESULT_OK) {
            login();
        } else if (requestCode == 1999) {
            // Declined terms: the profile saved by UserDataListener goes, no session is kept.
            TokenManager.INSTANCE.clearSession();
        }
    }

    public final void login() {
        TokenManager tm = TokenManager.INSTANCE;
        synchronized (tm) {
            // Written under the TokenManager monitor and before sendFcmId, so the session is
            // stored even if that upload fails.
            Hawk.put("TOKEN", accessToken);
        }
        // Defaults to null when no FCM id was saved; the upload is sent with it either way.
        String fcmId = Hawk.get("FCM_TOKEN", null);
        LoginActivity activity2 = ((LoginActivity) getActivity());
        activity2.showLoadingDialog();

        getDataSilent(Api
                        .endpoints()
                        .sendFcmId(accessToken, fcmId),
                new LoginAnalyticsListener(this),
                new DismissLoginErrorListener(this));

        PayuPaymentManager payuManager = PayuPaymentManager.Companion.getInstance(getActivity());
        payuManager.logout();
    }
}
