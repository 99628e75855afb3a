/*
 * Builds a screen layer in onCreateView: a container for content, a hidden retry error view and a
 * hidden progress bar, added in that order. Content goes into the container once it exists.
 * setRefreshing toggles the progress bar, and the error view's retry button calls loadContent
 * again.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A screen that shows the user's payment methods: it loads them, shows progress while it does and
 * an error view with a retry button when it fails.
 */
public abstract class AuthenticatedScreenView extends ScreenView implements RefreshLayout.Listener {
    public final PaymentEventBus screenEventBus;
    public final SessionManager sessionManager;
    /**
     * These views are null until onCreateView runs.
     */
    public FrameLayout container;
    public ProgressBar progressBar;
    public RetryErrorView errorView;

    public AuthenticatedScreenView(Context context, PaymentEventBus eventBus, SessionManager sessionManager) {
        super(context);
        this.screenEventBus = eventBus;
        this.sessionManager = sessionManager;
    }

    @Override
    public void onCreateView() {
        // The parent's setup runs first, before these children are added.
        super.onCreateView();
        container = new FrameLayout(getContext());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = new RetryErrorView(getContext(), new ButtonStyle(new DrawableFactory()));
        // The error view starts hidden, so callers must make it visible to show a failure.
        errorView.setVisibility(View.GONE);
        errorView.setOnRetryButtonClickListener(new RetryErrorView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry calls loadContent again and does nothing else with the error view.
                loadContent();
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public android.view.ViewGroup getContainerLayout() {
        // Before onCreateView, container is null, so content is placed in this view itself.
        return container != null ? container : this;
    }

    /** Content views added with addContentView live in the container; they leave it from there. */
    @Override
    public void removeView(View view) {
        // A view is removed from the container only when the container is its direct parent; any
        // other view goes through the normal removal.
        if (view.getParent() == container) container.removeView(view); else super.removeView(view);
    }

    public void setRefreshing(boolean refreshing) {
        // Calls made before onCreateView are ignored, because progressBar is still null.
        if (progressBar != null) {
            progressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }
    }

    public View getErrorView() {
        return errorView;
    }

    public boolean isPayuUser() {
        // The result depends on whether the session's user types include PAYU_USER.
        return sessionManager.migrateSession().contains(UserType.PAYU_USER);
    }
}
