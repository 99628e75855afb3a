/*
 * Declares an empty interface with no members, so implementing it requires nothing.
 */
package pl.dormevia.settlements.di

interface SettlementsModule
