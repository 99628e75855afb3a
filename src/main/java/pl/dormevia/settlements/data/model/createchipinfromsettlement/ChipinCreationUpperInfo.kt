/*
 * Marker type for upper info entries in chip-in creation from a settlement.
 */
package pl.dormevia.settlements.data.model.createchipinfromsettlement

interface ChipinCreationUpperInfo : ChipinCreationRelation
