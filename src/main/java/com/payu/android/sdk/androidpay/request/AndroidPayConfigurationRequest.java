/*
 * Runs a request that turns the session's Android Pay configuration into an
 * AndroidPayConfigurationParcelable and publishes it on the event bus, wrapped in an
 * AndroidPayConfigWrapper. No constructor sets the dispatcher, session and converter fields; the
 * nested members injector assigns all three, and execute dereferences each one, so injection has
 * to happen before execute is called. The Parcel form carries no data, so an instance rebuilt from
 * a Parcel has null fields again and must be injected anew.
 */
package com.payu.android.sdk.androidpay.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.androidpay.model.AndroidPayConfigurationParcelable;
import com.payu.android.sdk.internal.AndroidPayConfigWrapper;
import com.payu.android.sdk.internal.AndroidPayConfigurationData;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.Converter2;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.ErrorCodeFactory;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.Session;
import com.payu.android.sdk.internal.rest.request.Request;

public class AndroidPayConfigurationRequest implements Request {

    @SuppressWarnings("unused")
    public EventBus2 dispatcher;

    @SuppressWarnings("unused")
    public Session session;

    @SuppressWarnings("unused")
    public Converter2<AndroidPayConfigurationData, AndroidPayConfigurationParcelable> converter;

    public AndroidPayConfigurationRequest() {
    }

    @Override
    public void execute() throws RequestException {
        try {
            // A CheckedException raised in any of these three steps ends up in the catch below, so
            // in that case nothing is posted.
            AndroidPayConfigurationParcelable preparedData = converter.convert(session.getAndroidPayConfigurationData());
            AndroidPayConfigWrapper configWrapper = new AndroidPayConfigWrapper(preparedData);
            dispatcher.post(configWrapper);
        } catch (CheckedException e) {
            // Rethrown as a DetailedErrorEvent built with an ErrorCodeFactory, so the caller
            // learns of the failure through execute rather than from the bus.
            throw new DetailedErrorEvent(e, new ErrorCodeFactory());
        }
    }

    @SuppressWarnings("unused")
    public final static class AndroidPayConfigurationRequestMembersInjector implements MembersInjector<AndroidPayConfigurationRequest> {
        public final Session session;
        public final EventBus2 dispatcher;
        public final Converter2<AndroidPayConfigurationData, AndroidPayConfigurationParcelable> converter;

        public AndroidPayConfigurationRequestMembersInjector(Session session, EventBus2 dispatcher, Converter2<AndroidPayConfigurationData, AndroidPayConfigurationParcelable> converter) {
            this.session = session;
            this.dispatcher = dispatcher;
            this.converter = converter;
        }

        @Override
        public void injectMembers(AndroidPayConfigurationRequest target) {
            target.dispatcher = dispatcher;
            target.session = session;
            target.converter = converter;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<AndroidPayConfigurationRequest> CREATOR = new Parcelable.Creator<AndroidPayConfigurationRequest>() {
        @Override
        public AndroidPayConfigurationRequest createFromParcel(Parcel in) {
            return new AndroidPayConfigurationRequest();
        }

        @Override
        public AndroidPayConfigurationRequest[] newArray(int size) {
            return new AndroidPayConfigurationRequest[size];
        }
    };
}
