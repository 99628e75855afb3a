/*
 * Outcomes of a donation flow: leaving by back, or a transaction succeeding or failing.
 */
package pl.dormevia.model;

public enum DonationEvent {
    BACK_BUTTON, TRANSACTION_SUCCESS, TRANSACTION_FAILURE
}
