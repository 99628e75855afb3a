/*
 * Builds the on-screen payment authorisation step as a RelativeLayout. An address bar sits at the
 * top, a WebView fills the space below it, and a progress bar sits at the bottom. The WebView's
 * AuthorizationWebViewClient classifies URLs with the supplied UrlMatcher and reports through
 * webViewCallback. That callback turns the reports into AuthorizationListener calls. Address
 * changes go to the address bar through addressCallback. Unverified SSL addresses also mark the
 * bar as unverified and post an UnverifiedAddressEvent on the event bus. The listener can be set
 * at any time; until then, results are dropped.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class PaymentAuthorizationView extends RelativeLayout {

    public static final String TAG = PaymentAuthorizationView.class.getSimpleName();

    public final BodyEncoder bodyEncoder;

    public final EventBus2 dataStore;

    /**
     * Absent until set. Notifications then go to AuthorizationListener.EMPTY.
     */
    public Optional<AuthorizationListener> listener = Optional.absent();

    public ProgressBar progressBar;

    public WebView webView;

    public AddressBarView addressView;

    public CookieManager cookieManager;

    /**
     * Maps the three URL outcomes: success becomes SUCCESS_AUTOMATIC, error becomes ERROR, and a
     * token URL becomes a CVV authorisation request carrying that URL.
     */
    public AuthorizationWebViewClient.UrlCallback webViewCallback =
            new AuthorizationWebViewClient.UrlCallback() {
        @Override
        public void onSuccess() {
            notifyAuthorizationFinished(AuthorizationResult.SUCCESS_AUTOMATIC);
        }

        @Override
        public void onTokenUrl(String tokenUrl) {
            notifyCvvAuthorization(tokenUrl);
        }

        @Override
        public void onError() {
            notifyAuthorizationFinished(AuthorizationResult.ERROR);
        }
    };

    public AddressCallback addressCallback = new AddressCallback() {
        @Override
        public void onAddressChanged(String address) {
            addressView.setAddress(address);
        }

        @Override
        public void onUnverifiedAddress(String address) {
            // The address is marked unverified before the event is posted, so the bar reflects the
            // state when subscribers react.
            addressView.setAddressVerified(false);
            dataStore.post(new UnverifiedAddressEvent(address));
        }
    };

    /**
     * Field initialisers run before this body, so webViewCallback and addressCallback already
     * exist when they are handed to the WebView client.
     */
    public PaymentAuthorizationView(Context context, UrlMatcher searchCriteria,
                                    EventBus2 dataStore, Picasso picasso, CookieManager cookieManager, BodyEncoder bodyEncoder) {
        super(context);
        this.dataStore = dataStore;
        this.cookieManager = cookieManager;
        this.bodyEncoder = bodyEncoder;
        // The REST environment is resolved once here for the address bar's HTTP client and again
        // below for the WebView client and token URL builder.
        EnvironmentRestClient httpClient = new EnvironmentRestClient(getCurrentRestEnvironment());
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A determinate bar, so the percentage from ProgressWebChromeClient is shown as a value.
        bar.setIndeterminate(false);
        bar.setId(15728710);
        progressBar = bar;
        WebView view = new WebView(context);
        view.setId(15728689);
        RestEnvironment environment = getCurrentRestEnvironment();
        AuthorizationWebViewClient webViewClient = new AuthorizationWebViewClient(searchCriteria, webViewCallback,
                new TokenUrlBuilder(environment), environment);
        AddressCallback callback = this.addressCallback;
        webViewClient.listener = callback == null ? AddressCallback.EMPTY : callback;
        view.setWebViewClient(webViewClient);
        view.setWebChromeClient(new ProgressWebChromeClient(bar));
        WebSettings settings = view.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // JavaScript and DOM storage are enabled for the pages loaded in the WebView. Form data
        // and passwords are not saved.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        webView = view;
        addressView = new AddressBarView(context, picasso, httpClient, new NoOpDelegate());
        addressView.setId(15728708);
        // The address bar is pinned to the top and the WebView is placed below it. The progress
        // bar is pinned to the bottom, over the WebView's lower edge.
        new RelativeLayoutBuilder(context, this)
                .addView(addressView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .addRule(RelativeLayout.ALIGN_PARENT_TOP)
                .endView()
                .addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                .alignToView(RelativeLayout.BELOW)
                .endView()
                .addView(progressBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                .endView();
    }

    /**
     * Passing null removes the current listener.
     */
    public void setOnAuthorizationFinishedListener(AuthorizationListener authorizationListener) {
        listener = Optional.fromNullable(authorizationListener);
    }

    /**
     * Maps the configured environment name to a RestEnvironment found by scanning the
     * application's classpath. A new resolver is built on each call.
     */
    private RestEnvironment getCurrentRestEnvironment() {
        RestEnvironmentResolver restResolver =
                new RestEnvironmentResolver(new EnvironmentClassPathScanner(getContext().getApplicationInfo()));
        return restResolver.get(ConfigurationDataProviderHolder.getInstance(getContext()).getEnvironment());
    }

    private void notifyCvvAuthorization(String tokenUrl) {
        listener.or(AuthorizationListener.EMPTY).onCvvAuthorization(tokenUrl);
    }

    private void notifyAuthorizationFinished(AuthorizationResult authorizationResult) {
        listener.or(AuthorizationListener.EMPTY).onAuthorizationFinished(authorizationResult);
    }

    public interface BodyEncoder {
        byte[] encode(Map<String, String> fields);
    }

    public interface AuthorizationListener {
        AuthorizationListener EMPTY = new AuthorizationListener() {
            @Override
            public void onAuthorizationFinished(AuthorizationResult authorizationResult) {
            }

            @Override
            public void onCvvAuthorization(String tokenUrl) {
            }
        };

        void onAuthorizationFinished(AuthorizationResult authorizationResult);

        void onCvvAuthorization(String tokenUrl);
    }

    public enum AuthorizationResult {
        SUCCESS_AUTOMATIC, ERROR
    }
}
