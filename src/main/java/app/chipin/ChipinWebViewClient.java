/*
 * Controls the chipin description WebView. After a page finishes loading, it asks the view and its
 * parent to lay out again. Every link the page tries to open is handed to an outside app instead
 * of being loaded in the WebView.
 */
package app.chipin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import pl.dormevia.feature.chipin.ChipinActivity;

public class ChipinWebViewClient extends WebViewClient {
    public final ChipinActivity activity;
    public final WebView webView;

    public ChipinWebViewClient(ChipinActivity chipinActivity, WebView webView) {
        this.activity = chipinActivity;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // The stored WebView is used, not the argument. Its parent is re-laid out as well, so the
        // surrounding layout is measured again against the loaded content.
        this.webView.requestLayout();
        this.webView.getParent().requestLayout();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (Uri.parse(str).getScheme() == null) {
            str = "https://" + str;
        }
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the link's scheme.
        }
        // Returning true stops the WebView from loading the link itself, even when no app could
        // open it.
        return true;
    }
}
