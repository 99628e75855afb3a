/*
 * Mirrors WebView loading progress onto a ProgressBar. The bar is shown while a page loads and
 * hidden once loading reaches 100.
 */
package com.payu.android.sdk.internal;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public final class ProgressWebChromeClient extends WebChromeClient {

    /**
     * Held weakly so this client does not keep the bar alive. Once the bar is collected, updates
     * are ignored.
     */
    public WeakReference<ProgressBar> progressBarRef;

    public ProgressWebChromeClient(ProgressBar progressBar) {
        this.progressBarRef = new WeakReference<ProgressBar>(progressBar);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = progressBarRef.get();
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // Only exactly 100 hides the bar. For example, 40 sets the progress to 40 and shows
            // the bar.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
