package pl.dormevia.feature.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseValidatedActivity;
import app.databinding.WebViewBindingBase;
import e.a.a.base.WithdrawBaseViewModel;

import pl.dormevia.R;

/**
 * Generic activity for webview. Use the {@code WebviewActivity:WEBVIEW_URL_EXTRA} extra to pass the address to be loaded to this
 * activity.
 */
public class WebviewActivity extends BaseValidatedActivity<WebViewBindingBase, WithdrawBaseViewModel> {

    /**
     * Helper method to launch webview. Based on {@param context} and {@param url} launch
     * {@code WebviewActivity} and load adress from url.
     *
     * @param context to launch activity from
     * @param url to load in the webview
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("WebviewActivity:WEBVIEW_URL_EXTRA", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupViewModel(R.layout.activity_webview, WithdrawBaseViewModel.class);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String value = "";
        // Without extras the URL stays the empty string set above.
        if(extras != null) {
            value = extras.getString("WebviewActivity:WEBVIEW_URL_EXTRA");
        }

        WebView mWebView = getBinding().webView;

        // Cache and history are wiped so no earlier page is reused or reachable with back.
        mWebView.clearCache(true);
        mWebView.clearHistory();

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Form input is not stored between visits.
        mWebView.getSettings().setSaveFormData(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.loadUrl(value);
    }
}
