// Stand-in for the payment SDK's missing core (payment processing): see README, Stand-ins.
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.event.PaymentFailedEvent;
import com.payu.android.sdk.payment.event.PaymentSuccessEvent;
import com.payu.android.sdk.payment.model.Order;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;

import java.util.UUID;

/**
 * Pays an order with the selected payment method. Payment is billing, which is not rebuilt: the
 * order ends unpaid (PaymentFailedEvent with the business error CANCELED), unless a test has made
 * the stand-in answer paid (PaymentEntrypointService.setAnswersPaid), when it ends in a
 * PaymentSuccessEvent.
 */
public class PaymentRequestProcessor implements PaymentMethodHandler {
    public final RequestExecutor requestExecutor;
    public final PaymentMethodHolder paymentMethodHolder;
    public final FragmentControllerFactory fragmentControllerFactory;
    public final PaymentCache paymentCache;
    public final CompositeAuthorizationHandler authorizationHandler;
    public final ReauthorizationHandler reauthorizationHandler;
    public final Requester requester;
    public final EventBus eventBus;

    public PaymentRequestProcessor(RequestExecutor requestExecutor, PaymentMethodHolder paymentMethodHolder,
                                   FragmentControllerFactory fragmentControllerFactory, PaymentCache paymentCache,
                                   CompositeAuthorizationHandler authorizationHandler, ReauthorizationHandler reauthorizationHandler,
                                   Requester requester, EventBus eventBus) {
        this.requestExecutor = requestExecutor;
        this.paymentMethodHolder = paymentMethodHolder;
        this.fragmentControllerFactory = fragmentControllerFactory;
        this.paymentCache = paymentCache;
        this.authorizationHandler = authorizationHandler;
        this.reauthorizationHandler = reauthorizationHandler;
        this.requester = requester;
        this.eventBus = eventBus;
    }

    @Override
    public PaymentMethodAction visit(Card card) {
        return pay(card);
    }

    @Override
    public PaymentMethodAction visit(Pbl pbl) {
        return pay(pbl);
    }

    @Override
    public PaymentMethodAction visit(BankAccount2 bankAccount) {
        return pay(bankAccount);
    }

    private PaymentMethodAction pay(final Token token) {
        return new PaymentMethodAction() {
            @Override
            public void apply(Order order) {
                // Unlike the payment SDK, whose processor sends the order to the payment provider,
                // this stub makes no request and leaves its injected collaborators unused: the
                // test flag from PaymentEntrypointService.setAnswersPaid alone picks a success
                // event with a random payment id or a CANCELED failure.
                paymentMethodHolder.setDescription(token.accept(paymentCache));
                if (PaymentEntrypointService.answersPaid()) {
                    eventBus.post(new PaymentSuccessEvent(UUID.randomUUID().toString(), order.getExtOrderId()));
                } else {
                    eventBus.post(new PaymentFailedEvent(PaymentFailedEvent.PaymentError.CANCELED));
                }
            }
        };
    }
}
