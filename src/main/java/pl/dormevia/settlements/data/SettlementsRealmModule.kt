/*
 * Declares an open, empty class that has no state or behaviour of its own.
 */
package pl.dormevia.settlements.data

open class SettlementsRealmModule
