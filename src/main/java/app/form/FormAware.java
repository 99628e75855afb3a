package app.form;

/**
 * A view model whose rows hold form switches: each row's PaymentSwitchListener reports its toggles
 * to it.
 */
public interface FormAware {
}
