/*
 * Robolectric tests that drive the bundled payment SDK's screens: an order is paid through
 * PaymentService, results reach a subscriber on PaymentEventBus, a chosen method is kept in the
 * SDK preferences until logout, and the method widget opens a chooser with a card form.
 * PaymentEntrypointService.setAnswersPaid switches between paid and unpaid outcomes, and
 * PendingEventQueue holds events that no subscriber has taken yet; both are static, so the @After
 * method resets them. Each next screen is built from the intent that the previous activity's
 * shadow recorded as started, and then the main looper is idled.
 */
package com.payu.android.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.payu.android.sdk.internal.AddCardRequestEvent;
import com.payu.android.sdk.internal.CardFormViews;
import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.PendingEventQueue;
import com.payu.android.sdk.internal.widget.util.ViewWithIdAnimator;
import com.payu.android.sdk.payment.event.PaymentFailedEvent;
import com.payu.android.sdk.payment.event.PaymentSuccessEvent;
import com.payu.android.sdk.payment.model.Currency;
import com.payu.android.sdk.payment.model.Order;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.payu.android.sdk.payment.ui.LocalCardCheckActivity;
import com.payu.android.sdk.payment.ui.LoginActivity;
import com.payu.android.sdk.payment.ui.NewCardActivity;
import com.payu.android.sdk.payment.ui.PaymentActivity;
import com.payu.android.sdk.payment.ui.PaymentMethodListActivity;
import com.payu.android.sdk.payment.widget.PaymentMethodWidget;
import com.payu.android.sdk.widget.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.dormevia.AppDriver;

/** Paying and choosing a method through the bundled payment SDK and its core stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentServiceTest {

    /** The app's side of the merchant bus: a subscriber like DonationFinishViewModel. */
    public static class Subscriber {
        PaymentFailedEvent failed;
        PaymentSuccessEvent succeeded;
        /**
         * Set by whichever handler ran last, telling whether that delivery came on the main
         * looper.
         */
        boolean onMainThread;

        public void onPaymentProcessEventMainThread(PaymentFailedEvent event) {
            failed = event;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        public void onPaymentProcessEventMainThread(PaymentSuccessEvent event) {
            succeeded = event;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    /**
     * A paid answer left on would make later payments succeed, and queued events would reach the
     * next test's subscriber.
     */
    @After
    public void answerUnpaidAgainAndForgetUndeliveredEvents() {
        PaymentEntrypointService.setAnswersPaid(false);
        PendingEventQueue.PENDING_EVENTS.clear();
    }

    /**
     * Pays an order of 2500 in PLN from a plain activity, checks that PaymentActivity was
     * requested, builds that activity from the same intent and idles the looper so its work
     * finishes before the screen is returned.
     */
    private static ActivityController<PaymentActivity> pay(String extOrderId) {
        Activity donation = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentService.createInstance(donation).pay(new Order.Builder().withExtOrderId(extOrderId)
                .withAmount(2500L).withCurrency(Currency.PLN).withDescription("Chip-in").build());
        // The shadow records the started intent without launching anything, so the test builds the
        // activity itself.
        Intent started = shadowOf(donation).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PaymentActivity> screen = Robolectric.buildActivity(PaymentActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void payingEndsUnpaidWithABusinessErrorThatWaitsForTheSubscriber() {
        ActivityController<PaymentActivity> screen = pay("tx-1");
        // Answers are unpaid by default, so the payment screen ends straight away.
        assertTrue(screen.get().isFinishing());

        // The subscriber registers only after the screen has finished; the failure still arrives
        // once the looper idles, so the event was held until then.
        Subscriber subscriber = new Subscriber();
        PaymentEventBus bus = new PaymentEventBus();
        bus.register(subscriber);
        shadowOf(Looper.getMainLooper()).idle();
        bus.unregister(subscriber);

        assertSame(PaymentFailedEvent.PaymentError.ERROR_PAYMENT_METHOD_IS_NOT_SELECTED, subscriber.failed.getBusinessError());
        // Delivery happens on the main thread even though the event was posted earlier.
        assertTrue(subscriber.onMainThread);
        assertNull(subscriber.succeeded);
    }

    @Test
    public void onlyATestsOwnCallMakesPayingEndPaid() {
        // Registering before paying lets the success event arrive during pay; setAnswersPaid(true)
        // is what makes the outcome a success.
        Subscriber subscriber = new Subscriber();
        PaymentEventBus bus = new PaymentEventBus();
        bus.register(subscriber);
        PaymentEntrypointService.setAnswersPaid(true);
        pay("tx-2");
        bus.unregister(subscriber);

        // The success event carries back the external order id given to pay.
        assertEquals("tx-2", subscriber.succeeded.getExtOrderId());
        assertNull(subscriber.failed);
    }

    @Test
    public void loggingOutForgetsTheChosenMethod() {
        // A paid run leaves the chosen method in the SDK's private preferences, which the logout
        // below must remove.
        PaymentEntrypointService.setAnswersPaid(true);
        pay("tx-3");
        SharedPreferences sdkPreferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("payu_sdk_preferences", Context.MODE_PRIVATE);
        assertTrue(sdkPreferences.contains("KEY_SELECTED_METHOD"));

        // Logout is called with the application context; idling lets the removal finish before the
        // check.
        PaymentService.createInstance(RuntimeEnvironment.getApplication()).notifyUserLogout();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sdkPreferences.contains("KEY_SELECTED_METHOD"));
    }

    /** The widget on the donation screen, tapped: the card check starts the chooser, which loads the methods. */
    private static PaymentMethodListActivity openChooser(PaymentMethodWidget widget) {
        Activity donation = (Activity) widget.getContext();
        donation.setContentView(widget);
        // Tapping the clickable container starts the local card check first, not the chooser.
        widget.findViewById(R.id.payment_widget_clickable_container).performClick();
        Activity check = Robolectric.buildActivity(LocalCardCheckActivity.class,
                shadowOf(donation).getNextStartedActivity()).setup().get();
        // The card check starts the chooser during its own setup.
        Intent chooserIntent = shadowOf(check).getNextStartedActivity();
        assertEquals(PaymentMethodListActivity.class.getName(), chooserIntent.getComponent().getClassName());
        PaymentMethodListActivity chooser = Robolectric.buildActivity(PaymentMethodListActivity.class, chooserIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chooser;
    }

    private static PaymentMethodWidget widget() {
        PaymentMethodWidget widget = new PaymentMethodWidget(Robolectric.buildActivity(Activity.class).setup().get());
        // onFinishInflate runs only when a view is inflated from XML, so a widget built in code
        // has to call it by hand.
        widget.onFinishInflate();
        return widget;
    }

    @Test
    public void theWidgetOpensTheChooserWhoseCardFormChecksNumberAndExpiry() {
        PaymentMethodListActivity chooser = openChooser(widget());

        // Posting an AddCardRequestEvent on the SDK's internal bus makes the chooser start the
        // new-card form.
        EventBusFactory.getEventBus().post(new AddCardRequestEvent());
        NewCardActivity form = Robolectric.buildActivity(NewCardActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        CardFormViews fields = form.newCardView.formViews;
        // An 8-digit number fails the number check, so confirming puts an error on the number
        // field.
        fields.cardNumberView.cardNumberEditText.setText("1234 5678");
        fields.confirmButton.performClick();
        assertTrue(fields.cardNumberView.cardNumberEditText.getError() != null);

        // A 16-digit number passing the check clears that error, but month 1 of last year has
        // already passed, so the expiry view ends up selected and no further screen starts.
        fields.cardNumberView.cardNumberEditText.setText("4111 1111 1111 1111");
        fields.expiryDateView.monthEditText.setText("1");
        fields.expiryDateView.yearEditText.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        fields.confirmButton.performClick();
        assertNull(fields.cardNumberView.cardNumberEditText.getError());
        assertTrue(fields.expiryDateView.isSelected());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void withASavedCardTheChooserListsItAndTheChoiceGoesBackToTheWidget() throws Exception {
        PaymentEntrypointService.setAnswersPaid(true);
        PaymentMethodWidget widget = widget();
        PaymentMethodListActivity chooser = openChooser(widget);
        // AppDriver.all collects the views of a class under a root; the first ListView is taken as
        // the method list.
        ListView list = AppDriver.all(chooser.getWindow().getDecorView(), ListView.class).get(0);
        int card = -1;
        for (int row = 0; row < list.getChildCount(); row++) {
            // Every row is scanned for the masked card text; the last matching row is the one
            // kept.
            for (TextView text : AppDriver.all(list.getChildAt(row), TextView.class)) if (text.getText().toString().equals("•••• 0000")) card = row;
        }
        assertTrue("the saved card is listed", card >= 0);

        list.performItemClick(list.getChildAt(card), card, 0);
        // The choice does not finish the chooser within the click, so the looper is idled every 20
        // ms for up to 5 s until it does.
        for (long end = System.currentTimeMillis() + 5000; !chooser.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(chooser.isFinishing());
        assertTrue(widget.isPaymentMethodPresent());
    }

    @Test
    public void theWidgetShowsThatNoPaymentMethodIsChosen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentMethodWidget widget = new PaymentMethodWidget(activity);
        widget.onFinishInflate();
        activity.setContentView(widget);
        // Nothing has been chosen here, so once attached and idled the animator shows the
        // choose-method text.
        shadowOf(Looper.getMainLooper()).idle();

        ViewWithIdAnimator states = widget.findViewById(R.id.payment_method_view_animator);
        assertEquals(R.id.choose_payment_method_text_view, states.getDisplayedChildView().getId());
        assertFalse(widget.isPaymentMethodPresent());
    }

    @Test
    public void aLoginWithoutTheMerchantsTokenEndsInTheLoginErrorDialog() throws Exception {
        // no payment token from the app's backend yet, so the merchant's token cannot be had
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginView.loginInput.setText("piotr@example.com");
        login.loginView.passwordInput.setText("Haslo123!");
        login.loginView.onLoginClickListener.onClick(login.loginView);
        assertEquals(DialogHelper2.PROGRESS_DIALOG_ID, (int) shadowOf(login).getLastShownDialogId());
        // The click first shows the progress dialog; this waits up to 5 s for another dialog to
        // replace it, and the next line expects the alert.
        for (long end = System.currentTimeMillis() + 5000; shadowOf(login).getLastShownDialogId() == DialogHelper2.PROGRESS_DIALOG_ID && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DialogHelper2.ALERT_DIALOG_ID, (int) shadowOf(login).getLastShownDialogId());
    }
}
