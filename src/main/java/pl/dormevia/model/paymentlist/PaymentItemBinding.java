/*
 * Row binding for one payment, exposing the payment, a colour, its award and the payer's email as
 * observables filled once in the constructor.
 */
package pl.dormevia.model.paymentlist;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.payment.Payment;
import pl.dormevia.model.BaseItemBinding;

public class PaymentItemBinding extends BaseItemBinding {
    public final ObservableField<Payment> payment = new ObservableField<>();
    public final ObservableInt            color   = new ObservableInt(0);
    public final ObservableField<Award> award = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>("");

    public PaymentItemBinding(Payment payment, int color, Award award) {
        super();
        this.payment.set(payment);
        // Colour starts at 0, so passing 0 leaves it unchanged with no notification; any other
        // value is set and then notified explicitly.
        if (color != this.color.get()) {
            this.color.set(color);
            this.color.notifyChange();
        }
        this.award.set(award);
        // The payment must not be null, since its email is read here.
        this.email.set(payment.getEmail());
    }
}
