/*
 * Clears local user state on logout. execute removes both user types from two result stores, then
 * removes one key from each of three preference stores, committing each removal right away. The
 * Injector supplies the stores, and parceling carries no state.
 */
package com.payu.android.sdk.internal.rest.request.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.SelectedMethodStore;
import com.payu.android.sdk.internal.CardIdSource;
import com.payu.android.sdk.internal.TokenListStore;
import com.payu.android.sdk.internal.UserType;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.ResultStore;
import com.payu.android.sdk.internal.rest.request.Request;

public class LogoutRequest implements Request {

    public ResultStore payuUserStore;

    public ResultStore merchantUserStore;

    public CardIdSource usedPblPrefs;

    public SelectedMethodStore selectedMethodPrefs;

    public TokenListStore tokenPrefs;

    @Override
    public final void execute() throws RequestException {
        // Both the PayU and the merchant store are cleared of both user types, not only their own.
        clearUserSessions(payuUserStore);
        clearUserSessions(merchantUserStore);
        // commit writes synchronously; its boolean result is ignored, so a failed write goes
        // unreported.
        usedPblPrefs.preferences.edit().remove("USED_PBL_LIST").commit();
        // Drops the remembered selected payment method so a later user does not inherit it.
        selectedMethodPrefs.prefs.edit().remove("KEY_SELECTED_METHOD").commit();
        tokenPrefs.preferences.edit().remove("NEW_TOKEN_LIST_KEY").commit();
    }

    /**
     * Static, so it can clear any ResultStore. Calling it on an already empty store just repeats
     * harmless removals.
     */
    public static void clearUserSessions(ResultStore settingsResultStore) {
        settingsResultStore.remove(UserType.PAYU_USER);
        settingsResultStore.remove(UserType.MERCHANT_USER);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a recreated request needs its stores injected again before execute.
     */
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<LogoutRequest> CREATOR = new Parcelable.Creator<LogoutRequest>() {
        @Override
        public LogoutRequest createFromParcel(Parcel source) {
            return new LogoutRequest();
        }

        @Override
        public LogoutRequest[] newArray(int size) {
            return new LogoutRequest[size];
        }
    };

    /**
     * Hands the dependencies over to a request instance.
     */
    public static final class Injector implements MembersInjector<LogoutRequest> {

        public SelectedMethodStore selectedMethodPrefs;

        public ResultStore merchantUserStore;

        public CardIdSource usedPblPrefs;

        public TokenListStore tokenPrefs;

        public ResultStore payuUserStore;

        public Injector(ResultStore payuUserStore,
                        ResultStore merchantUserStore,
                        CardIdSource usedPblPrefs,
                        SelectedMethodStore selectedMethodPrefs,
                        TokenListStore tokenPrefs) {
            this.payuUserStore = payuUserStore;
            this.merchantUserStore = merchantUserStore;
            this.usedPblPrefs = usedPblPrefs;
            this.selectedMethodPrefs = selectedMethodPrefs;
            this.tokenPrefs = tokenPrefs;
        }

        @Override
        public final void injectMembers(Request request) {
            // Casts without checking, so passing another Request type throws ClassCastException.
            LogoutRequest r = (LogoutRequest) request;
            r.payuUserStore = payuUserStore;
            r.merchantUserStore = merchantUserStore;
            r.usedPblPrefs = usedPblPrefs;
            r.selectedMethodPrefs = selectedMethodPrefs;
            r.tokenPrefs = tokenPrefs;
        }

    }
}
