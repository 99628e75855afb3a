/*
 * Shared marker base for expense list items, adding nothing to BaseModel.
 */
package pl.dormevia.settlements.data.model.expense

import pl.dormevia.core.base.data.BaseModel

interface ExpenseBase : BaseModel
