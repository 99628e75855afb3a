/*
 * Marker interface with no members, implemented by Settlement and SettlementHeader.
 */
package pl.dormevia.settlements.data.model.settlement

interface SettlementBase
