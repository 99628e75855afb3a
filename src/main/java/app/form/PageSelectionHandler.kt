/*
 * Marker type with no members; listeners take it and cast it to the concrete handler they need.
 */
package app.form

interface PageSelectionHandler
