/*
 * Declares the notification kinds, each tied to its string value.
 */
package pl.dormevia.fcm.model

enum class NotificationType(val value: String) {
    NEW_PAYMENT_USER("new_payment_user"),
    NEW_PAYMENT_PAYER("new_payment_payer"),
    CUSTOM("custom")
}
