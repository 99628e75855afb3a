/*
 * Marker interface, contravariant in T, that declares no members.
 */
package pl.dormevia.core.base.data.specification

interface Specification<in T>
