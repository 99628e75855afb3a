/*
 * Common marker base for chip-in creation items, adding nothing to BaseModel.
 */
package pl.dormevia.settlements.data.model.createchipinfromsettlement

import pl.dormevia.core.base.data.BaseModel

interface ChipinCreationRelation : BaseModel
