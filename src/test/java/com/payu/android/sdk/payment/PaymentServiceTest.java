package com.payu.android.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.payu.android.sdk.internal.widget.util.ViewWithIdAnimator;
import com.payu.android.sdk.payment.event.PaymentFailedEvent;
import com.payu.android.sdk.payment.event.PaymentSuccessEvent;
import com.payu.android.sdk.payment.model.Currency;
import com.payu.android.sdk.payment.model.Order;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.payu.android.sdk.payment.ui.PaymentActivity;
import com.payu.android.sdk.payment.widget.PaymentMethodWidget;
import com.payu.android.sdk.widget.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Paying and choosing a method through the bundled payment SDK and its core stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentServiceTest {

    /** The app's side of the merchant bus: a subscriber like DonationFinishViewModel. */
    public static class Subscriber {
        PaymentFailedEvent failed;
        PaymentSuccessEvent succeeded;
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

    @After
    public void answerUnpaidAgain() {
        PaymentEntrypointService.setAnswersPaid(false);
    }

    private static ActivityController<PaymentActivity> pay(String extOrderId) {
        Activity donation = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentService.createInstance(donation).pay(new Order.Builder().withExtOrderId(extOrderId)
                .withAmount(2500L).withCurrency(Currency.PLN).withDescription("Chip-in").build());
        Intent started = shadowOf(donation).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PaymentActivity> screen = Robolectric.buildActivity(PaymentActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void payingEndsUnpaidWithABusinessErrorThatWaitsForTheSubscriber() {
        ActivityController<PaymentActivity> screen = pay("tx-1");
        assertTrue(screen.get().isFinishing());

        Subscriber subscriber = new Subscriber();
        PaymentEventBus bus = new PaymentEventBus();
        bus.register(subscriber);
        shadowOf(Looper.getMainLooper()).idle();
        bus.unregister(subscriber);

        assertSame(PaymentFailedEvent.PaymentError.ERROR_PAYMENT_METHOD_IS_NOT_SELECTED, subscriber.failed.getBusinessError());
        assertTrue(subscriber.onMainThread);
        assertNull(subscriber.succeeded);
    }

    @Test
    public void onlyATestsOwnCallMakesPayingEndPaid() {
        Subscriber subscriber = new Subscriber();
        PaymentEventBus bus = new PaymentEventBus();
        bus.register(subscriber);
        PaymentEntrypointService.setAnswersPaid(true);
        pay("tx-2");
        bus.unregister(subscriber);

        assertEquals("tx-2", subscriber.succeeded.getExtOrderId());
        assertNull(subscriber.failed);
    }

    @Test
    public void theWidgetShowsThatNoPaymentMethodIsChosen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentMethodWidget widget = new PaymentMethodWidget(activity);
        widget.onFinishInflate();
        activity.setContentView(widget);
        shadowOf(Looper.getMainLooper()).idle();

        ViewWithIdAnimator states = widget.findViewById(R.id.payment_method_view_animator);
        assertEquals(R.id.choose_payment_method_text_view, states.getDisplayedChildView().getId());
        assertFalse(widget.isPaymentMethodPresent());
    }
}
