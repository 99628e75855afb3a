/*
 * Marker interface with no members, implemented by Promo and extended by FooterPromoBinding.
 */
package pl.dormevia.model.promo

interface CommonPromoBinding
