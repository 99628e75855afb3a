/*
 * Immutable holder for one integer resource id, compared by value.
 */
package pl.dormevia.core.data.model

data class DormeviaProduct(val productMenuRes: Int)
