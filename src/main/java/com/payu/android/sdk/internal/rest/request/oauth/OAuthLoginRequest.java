/*
 * Exchanges a user's username and password for an OAuth user token, authorised by a valid merchant
 * access token, and stores that token. A RequestInjector built with the services and stores copies
 * them onto the request's collaborator fields. Only the credentials and useMerchantUser travel
 * through the parcel, so injectMembers must run on a restored request before execute. On success,
 * execute calls the token service, parses the response, replaces any stored PAYU_USER token and
 * posts events. On failure it maps the error to a LoginError result, or throws it as a
 * DetailedErrorEvent for INVALID_CLIENT.
 */
package com.payu.android.sdk.internal.rest.request.oauth;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.ErrorMapper;
import com.payu.android.sdk.internal.ErrorType2;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.OAuthApi;
import com.payu.android.sdk.internal.OAuthResponse;
import com.payu.android.sdk.internal.OAuthToken;
import com.payu.android.sdk.internal.OAuthTokenFactory;
import com.payu.android.sdk.internal.AccessTokenManager;
import com.payu.android.sdk.internal.Credentials;
import com.payu.android.sdk.internal.LoginError;
import com.payu.android.sdk.internal.LoginSuccessEvent;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.Preconditions2;
import com.payu.android.sdk.internal.ResultStore;
import com.payu.android.sdk.internal.SdkException;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.UserType;
import com.payu.android.sdk.internal.Optional;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodChangedEvent;

public class OAuthLoginRequest implements Request {
    public static final Parcelable.Creator<OAuthLoginRequest> CREATOR = new Parcelable.Creator<OAuthLoginRequest>() {
        @Override
        public final OAuthLoginRequest createFromParcel(Parcel in) {
            return new OAuthLoginRequest(in);
        }

        @Override
        public final OAuthLoginRequest[] newArray(int size) {
            return new OAuthLoginRequest[size];
        }
    };
    public static final String TAG = OAuthLoginRequest.class.getSimpleName();
    public AccessTokenManager credentialsStore;
    public Credentials credentials;
    public ErrorMapper errorMapper;
    public EventBus eventPoster;
    public ResultStore primaryTokenStore;
    public EventBus2 resultBus;
    public ResultStore secondaryTokenStore;
    public OAuthApi tokenService;
    public OAuthTokenFactory tokenParser;
    /**
     * Picks the store for the new user token. When true, the token goes into the primary store
     * alongside the merchant token; when false, it goes into the secondary store.
     */
    public boolean useMerchantUser;

    /**
     * Holds one set of collaborators and copies it onto every request it injects. It leaves
     * credentials and useMerchantUser untouched.
     */
    public static final class RequestInjector implements MembersInjector<OAuthLoginRequest> {
        public AccessTokenManager credentialsStore;
        public OAuthApi tokenService;
        public ErrorMapper errorMapper;
        public ResultStore primaryTokenStore;
        public ResultStore secondaryTokenStore;
        public OAuthTokenFactory tokenParser;
        public EventBus2 resultBus;
        public EventBus eventPoster;

        public RequestInjector(OAuthApi tokenService, ErrorMapper errorMapper, ResultStore primaryTokenStore, ResultStore secondaryTokenStore, OAuthTokenFactory tokenParser, AccessTokenManager credentialsStore, EventBus2 resultBus, EventBus eventPoster) {
            this.tokenService = tokenService;
            this.errorMapper = errorMapper;
            this.primaryTokenStore = primaryTokenStore;
            this.secondaryTokenStore = secondaryTokenStore;
            this.tokenParser = tokenParser;
            this.credentialsStore = credentialsStore;
            this.resultBus = resultBus;
            this.eventPoster = eventPoster;
        }

        @Override
        public final void injectMembers(Request request) {
            // The cast is unchecked, so passing any other Request type throws ClassCastException.
            OAuthLoginRequest oAuthLoginRequest = (OAuthLoginRequest) request;
            oAuthLoginRequest.tokenService = this.tokenService;
            oAuthLoginRequest.errorMapper = this.errorMapper;
            oAuthLoginRequest.primaryTokenStore = this.primaryTokenStore;
            oAuthLoginRequest.secondaryTokenStore = this.secondaryTokenStore;
            oAuthLoginRequest.tokenParser = this.tokenParser;
            oAuthLoginRequest.credentialsStore = this.credentialsStore;
            oAuthLoginRequest.resultBus = this.resultBus;
            oAuthLoginRequest.eventPoster = this.eventPoster;
        }
    }

    public OAuthLoginRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String password = null;
        String username = this.credentials == null ? null : this.credentials.username;
        dest.writeString(username);
        if (this.credentials != null) {
            password = this.credentials.password;
        }
        dest.writeString(password);
        // Stores the boolean as a byte, 1 for true and 0 for false; the reader treats only 1 as
        // true.
        dest.writeByte((byte) (this.useMerchantUser ? 1 : 0));
    }

    public OAuthLoginRequest(Parcel in) {
        // Java evaluates arguments left to right, so the first read becomes the username, matching
        // the write order. After a round trip, credentials is never null: even two null strings
        // get wrapped in a new Credentials.
        this.credentials = new Credentials(in.readString(), in.readString());
        this.useMerchantUser = in.readByte() == (byte) 1;
    }

    @Override
    public final void execute() throws DetailedErrorEvent {
        // Fails here, before any network call, if credentials were never set.
        Preconditions2.checkState(this.credentials != null, "Request cannot be sent without credentials");
        new StringBuilder("Sending OAuth login request for user: ").append(this.credentials.username);
        try {
            // The merchant's valid access token authorises the password grant. If no token is
            // present, execute returns without a request, a stored token or any event.
            Optional<OAuthToken> accessToken = this.credentialsStore.getValidToken();
            if (accessToken.isPresent()) {
                OAuthResponse response = this.tokenService.requestToken("trusted_merchant_access_token_password", ((OAuthToken) accessToken.get()).mAccessToken, this.credentials.username, this.credentials.password);
                OAuthToken userToken = this.tokenParser.createToken(response);
                // Clears the previous user token from both stores first, so that after the branch
                // below exactly one store holds a PAYU_USER token.
                this.primaryTokenStore.remove(UserType.PAYU_USER);
                this.secondaryTokenStore.remove(UserType.PAYU_USER);
                if (this.useMerchantUser) {
                    // Moves the merchant token into the primary store next to the new user token
                    this.primaryTokenStore.save(UserType.MERCHANT_USER, (OAuthToken) this.secondaryTokenStore.load(UserType.MERCHANT_USER).get());
                    this.primaryTokenStore.save(UserType.PAYU_USER, userToken);
                } else {
                    this.secondaryTokenStore.save(UserType.PAYU_USER, userToken);
                }
                // Both events are posted only after the stores are updated: first the
                // payment-method change, then success on the result bus with the useMerchantUser
                // flag.
                this.eventPoster.post(new SelectedPaymentMethodChangedEvent());
                this.resultBus.post(new LoginSuccessEvent(this.useMerchantUser));
            }
        } catch (CheckedException e) {
            // An INVALID_CLIENT error escapes to the caller as a DetailedErrorEvent. Every other
            // mapped type is posted as a LoginError carrying that type, and execute then returns
            // normally.
            ErrorType2 errorType = ErrorMapper.mapError(e);
            if (errorType.equals(ErrorType2.INVALID_CLIENT)) {
                throw new DetailedErrorEvent(e, new LoginError());
            }
            this.resultBus.post(new LoginError(errorType));
        } catch (SdkException e2) {
            // A non-checked SDK failure still reports through the result bus, using the
            // no-argument LoginError.
            this.resultBus.post(new LoginError());
        }
    }
}
