/*
 * Final row of a payment list, carrying only whether the listed payments are public.
 */
package pl.dormevia.model.paymentlist;

import pl.dormevia.model.BaseItemBinding;

public class EndItemBinding extends BaseItemBinding {
  public final boolean publicPayments;

  public EndItemBinding(boolean publicPayments) {
    super();
    this.publicPayments = publicPayments;
  }
}
