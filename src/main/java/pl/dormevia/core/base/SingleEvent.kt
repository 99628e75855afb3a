/*
 * Marker type for one-shot events carried by EventWrapper.
 */
package pl.dormevia.core.base

interface SingleEvent
