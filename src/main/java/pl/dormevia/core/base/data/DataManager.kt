/*
 * Holds the analytics consent flag and declares a flush operation.
 */
package pl.dormevia.core.base.data

interface DataManager {
    var isAnalyticsAllowed: Boolean

    fun flush()
}
