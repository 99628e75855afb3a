/*
 * Marker interface with no members, used to bound repository item types.
 */
package pl.dormevia.core.base.data

interface BaseModel
