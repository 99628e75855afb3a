/*
 * Declares an empty singleton object with no members, state or behavior.
 */
package pl.dormevia.api.model.withdrawal

object DonationSortUtil
