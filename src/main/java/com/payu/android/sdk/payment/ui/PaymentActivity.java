/*
 * Starts a payment for an Order in a secure, untitled, non-touch-modal window, shows a progress
 * dialog, and closes when the payment ends or is handed to AuthorizationActivity.
 * startPayment(Context, Order) puts the order into the intent. onCreate applies the theme and
 * window flags before super.onCreate, restores paymentStarted, and sends a PaymentRequest only
 * when none was sent yet, so recreating the activity does not send it twice. The event bus is
 * registered from onResume to onPause. Success and finish events hide the loading indicator and
 * finish. Authorization events finish this activity and start AuthorizationActivity with the
 * event.
 */
package com.payu.android.sdk.payment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.LoadingIndicator;
import com.payu.android.sdk.internal.PaymentFinishedEvent;
import com.payu.android.sdk.internal.Preconditions2;
import com.payu.android.sdk.internal.ThemeProviderFactory;
import com.payu.android.sdk.internal.WindowSecurity;
import com.payu.android.sdk.internal.event.CvvAuthorizationEvent;
import com.payu.android.sdk.internal.event.PaymentSuccessInternalEvent;
import com.payu.android.sdk.internal.event.WebAuthorizationEvent;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;
import com.payu.android.sdk.internal.payment.method.strategy.PexStrongAuthorizationInApplication;
import com.payu.android.sdk.internal.rest.request.payment.PaymentRequest;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.payment.model.Order;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;

public class PaymentActivity extends Activity {

    private static final String EXTRA_ORDER = "EXTRA_ORDER";
    private static final String EXTRA_PAYMENT_STARTED = "EXTRA_PAYMENT_STARTED";
    public final Translation translation = TranslationFactory.getInstance();
    public DialogHelper2 dialogHelper;
    public LoadingIndicator paymentEventHandler;
    public EventBus2 lifecycleHandler;
    /**
     * Saved in onSaveInstanceState and restored in onCreate; it guards against sending the payment
     * request again.
     */
    public boolean paymentStarted;

    public static void startPayment(Context context, Order orderData) {
        // A null order is rejected here, before any intent is built.
        Preconditions2.checkArgument(orderData != null, "Order must be provided.");
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(EXTRA_ORDER, orderData);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, because requestWindowFeature must be called before content
        // is added to the window.
        configureTheme();

        new WindowSecurity().enableSecureFlag(getWindow());
        super.onCreate(savedInstanceState);
        lifecycleHandler = new EventBusFactory().create();
        dialogHelper = new DialogHelper2();
        paymentEventHandler = LoadingIndicator.forActivity(this);
        restoreInstanceState(savedInstanceState);
        startPayment();
    }

    private void configureTheme() {
        final ThemeProviderFactory themeProviderFactory = new ThemeProviderFactory();
        setTheme(themeProviderFactory.create().getPaymentTheme());
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // On a first launch the bundle is null and paymentStarted stays false.
        if (savedInstanceState != null) {
            paymentStarted = savedInstanceState.getBoolean(EXTRA_PAYMENT_STARTED);
        }
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        if (DialogHelper2.isDialogId(id)) {
            return dialogHelper.createDialog(this, id, args);
        }
        return super.onCreateDialog(id, args);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // Lets DialogHelper2 refresh its dialogs each time they are shown.
        dialogHelper.prepareDialog(id, dialog, args);
    }

    @Override
    public void onDestroy() {
        // Dismisses helper dialogs so none outlive the activity window.
        DialogHelper2.dismissDialogs(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleHandler.unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHandler.register(this, false, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persisting the flag means that after a configuration change startPayment sees true and
        // skips the request.
        outState.putBoolean(EXTRA_PAYMENT_STARTED, paymentStarted);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside touches are reported as handled, so they are not passed on to the default touch
        // handling.
        return event.getActionMasked() == MotionEvent.ACTION_OUTSIDE || super.onTouchEvent(event);
    }

    private void startPayment() {
        // The request is sent, the progress dialog shown and the flag set only once per activity
        // lifetime, including recreations.
        if (!paymentStarted) {
            PaymentEntrypointService.send(this, new PaymentRequest(getOrderFromIntent(getIntent())));
            showProgress();
            paymentStarted = true;
        }
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(PaymentSuccessInternalEvent event) {
        paymentEventHandler.hide();
        dismissProgressAndFinish();
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(CvvAuthorizationEvent event) {
        startStrongAuthorization(event);
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(PexStrongAuthorizationInApplication pexStrongAuthorizationData) {
        startStrongAuthorization(pexStrongAuthorizationData);
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(WebAuthorizationEvent webAuthorizationData) {
        startStrongAuthorization(webAuthorizationData);
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(PaymentFinishedEvent event) {
        paymentEventHandler.hide();
        dismissProgressAndFinish();
    }

    /**
     * Removes dialog 1122 before finishing.
     */
    private void dismissProgressAndFinish() {
        removeDialog(1122);
        finish();
    }

    private Order getOrderFromIntent(Intent intent) {
        // Returns null if the extra is missing.
        return intent.getParcelableExtra(EXTRA_ORDER);
    }

    private void startStrongAuthorization(AuthorizationEvent event) {
        // This activity finishes first and then launches AuthorizationActivity using itself as the
        // context.
        finish();
        AuthorizationActivity.startAuthorization(this, true, event);
    }

    private void showProgress() {
        DialogHelper2.showProgressDialog(PaymentActivity.this, translation.translate(TranslationKey.PAYMENT_STARTED), translation.translate(TranslationKey.PLEASE_WAIT), false);
    }
}
