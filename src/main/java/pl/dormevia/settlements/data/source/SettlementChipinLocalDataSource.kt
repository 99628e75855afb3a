/*
 * Keeps chip-in responses locally, inheriting all behaviour from LocalDataSource.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.source.local.LocalDataSource

class SettlementChipinLocalDataSource : LocalDataSource<SettlementChipinResponse>()
