/*
 * Stores Settlement objects locally, inheriting all behaviour from LocalDataSource.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.source.local.LocalDataSource

class SettlementsLocalDataSource : LocalDataSource<Settlement>()
