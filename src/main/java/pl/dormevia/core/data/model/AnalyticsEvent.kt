/*
 * Contract for events that expose their name as a string.
 */
package pl.dormevia.core.data.model

interface AnalyticsEvent {
    val eventName: String
}
