/*
 * Declares an empty class with no members, annotations or provided bindings.
 */
package pl.dormevia.settlements.di.module

class SettlementsDbModule
