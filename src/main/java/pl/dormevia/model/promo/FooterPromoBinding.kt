/*
 * Marker interface with no members that extends CommonPromoBinding as a separate subtype.
 */
package pl.dormevia.model.promo

interface FooterPromoBinding : CommonPromoBinding
